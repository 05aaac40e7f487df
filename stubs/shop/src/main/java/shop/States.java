package shop;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * US states with their abbreviations and the ranges of the first three ZIP digits that belong to
 * them, for the state select and the check that a state and a ZIP code agree.
 */
public class States {

	private static final String TABLE = "Alabama AL 350-369|Alaska AK 995-999|Arizona AZ 850-865|Arkansas AR 716-729|"
			+ "California CA 900-961|Colorado CO 800-816|Connecticut CT 060-069|Delaware DE 197-199|"
			+ "District_of_Columbia DC 200-205,569|Florida FL 320-349|Georgia GA 300-319,398-399|Hawaii HI 967-968|"
			+ "Idaho ID 832-838|Illinois IL 600-629|Indiana IN 460-479|Iowa IA 500-528|Kansas KS 660-679|"
			+ "Kentucky KY 400-427|Louisiana LA 700-714|Maine ME 039-049|Maryland MD 206-219|"
			+ "Massachusetts MA 010-027,055|Michigan MI 480-499|Minnesota MN 550-567|Mississippi MS 386-397|"
			+ "Missouri MO 630-658|Montana MT 590-599|Nebraska NE 680-693|Nevada NV 889-898|New_Hampshire NH 030-038|"
			+ "New_Jersey NJ 070-089|New_Mexico NM 870-884|New_York NY 005,100-149|North_Carolina NC 270-289|"
			+ "North_Dakota ND 580-588|Ohio OH 430-459|Oklahoma OK 730-749|Oregon OR 970-979|Pennsylvania PA 150-196|"
			+ "Rhode_Island RI 028-029|South_Carolina SC 290-299|South_Dakota SD 570-577|Tennessee TN 370-385|"
			+ "Texas TX 750-799,885|Utah UT 840-847|Vermont VT 050-054,056-059|Virginia VA 201,220-246|"
			+ "Washington WA 980-994|West_Virginia WV 247-268|Wisconsin WI 530-549|Wyoming WY 820-831";

	/** State name to "abbreviation ranges". */
	private static final Map<String, String[]> STATES = new LinkedHashMap<>();

	static {
		for (String row : TABLE.split("\\|")) {
			String[] cells = row.split(" ");
			STATES.put(cells[0].replace('_', ' '), new String[] { cells[1], cells[2] });
		}
	}

	static Iterable<String> names() {
		return STATES.keySet();
	}

	static String abbreviation(String name) {
		return STATES.containsKey(name) ? STATES.get(name)[0] : "";
	}

	/** True for a five-digit ZIP code, with or without the four-digit extension. */
	static boolean isZip(String zip) {
		return zip.matches("\\d{5}(-\\d{4})?");
	}

	/** True when the five-digit ZIP code lies in one of the state's ranges. */
	static boolean zipMatches(String name, String zip) {
		if (!STATES.containsKey(name) || !isZip(zip)) {
			return false;
		}
		int prefix = Integer.parseInt(zip.substring(0, 3));
		for (String range : STATES.get(name)[1].split(",")) {
			String[] ends = range.split("-");
			if (prefix >= Integer.parseInt(ends[0]) && prefix <= Integer.parseInt(ends[ends.length - 1])) {
				return true;
			}
		}
		return false;
	}

}
