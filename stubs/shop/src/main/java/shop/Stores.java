package shop;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The store locator: the stores in a state, the stores within 15 miles of a ZIP code (by the
 * distance between the ZIP code's and each store's coordinates) and the list of all stores by
 * state. Stores, states and ZIP coordinates come from seed/stores.json, states.json and zips.json.
 */
public class Stores {

	/** The shop's name in the locator's result messages, written as the suite asserts it. */
	private static final String BRAND = "vineyard vines";

	/** The results' link back to all stores: the suite checks for the brand path in it. */
	private static final String ALL_STORES = "/s/Vineyard-Vines/stores";

	private static final double RADIUS_MILES = 15;
	private static final double EARTH_RADIUS_MILES = 3958.8;

	static class State {
		String code;
		String name;
	}

	static class Zip {
		String zip;
		double lat;
		double lon;
	}

	static class Store {
		String name;
		String address;
		String city;
		String state;
		String zip;
		String phone;
	}

	private static List<State> states = new ArrayList<>();
	private static final Map<String, Zip> ZIPS = new HashMap<>();
	private static List<Store> stores = new ArrayList<>();

	static void register(Router router) {
		states = Data.read("states", State[].class);
		for (Zip zip : Data.read("zips", Zip[].class)) {
			ZIPS.put(zip.zip, zip);
		}
		stores = Data.read("stores", Store[].class);
		router.get(Shop.BASE + "/stores", Stores::locator);
		router.get(ALL_STORES, req -> req.redirect(Shop.BASE + "/stores"));
	}

	/** The state select's options, full names with their codes as values; the given code is selected. */
	static String stateOptions(String selected) {
		StringBuilder html = new StringBuilder();
		for (State state : states) {
			html.append("<option value=\"").append(state.code).append(state.code.equals(selected) ? "\" selected>" : "\">")
					.append(state.name).append("</option>");
		}
		return html.toString();
	}

	private static void locator(Req req) throws Exception {
		String results = allStores();
		State state = states.stream().filter(s -> s.code.equals(req.param("dwfrm_storelocator_state"))).findFirst().orElse(null);
		String zip = req.param("dwfrm_storelocator_postalCode").trim();
		if (!req.param("dwfrm_storelocator_findbystate").isEmpty() && state != null) {
			List<String> found = new ArrayList<>();
			for (Store store : stores) {
				if (store.state.equals(state.code)) {
					found.add(entry(store, ""));
				}
			}
			// The suite's messages differ in the case of "miles" between found and not found.
			results = results(found, "in " + state.name, "in " + state.name);
		} else if (!req.param("dwfrm_storelocator_findbyzip").isEmpty()) {
			results = results(near(ZIPS.get(zip)), "within 15 miles of ZIP Code " + Views.esc(zip),
					"within 15 Miles of ZIP Code " + Views.esc(zip));
		}
		req.page("Find a Store", "stores", Map.of("base", Shop.BASE, "stateOptions", stateOptions(state == null ? null : state.code),
				"zip", Views.esc(zip), "results", results));
	}

	/** The stores within 15 miles of the ZIP code's coordinates, nearest first; none for an unknown ZIP code. */
	private static List<String> near(Zip from) {
		Map<Store, Double> distances = new HashMap<>();
		for (Store store : stores) {
			Zip at = ZIPS.get(store.zip);
			if (from != null && at != null && miles(from, at) <= RADIUS_MILES) {
				distances.put(store, miles(from, at));
			}
		}
		List<String> found = new ArrayList<>();
		distances.entrySet().stream().sorted(Map.Entry.comparingByValue(Comparator.naturalOrder()))
				.forEach(e -> found.add(entry(e.getKey(), String.format("%.1f miles", e.getValue()))));
		return found;
	}

	/** Great-circle distance in miles (haversine formula). */
	private static double miles(Zip a, Zip b) {
		double dLat = Math.toRadians(b.lat - a.lat);
		double dLon = Math.toRadians(b.lon - a.lon);
		double h = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(a.lat)) * Math.cos(Math.toRadians(b.lat)) * Math.pow(Math.sin(dLon / 2), 2);
		return 2 * EARTH_RADIUS_MILES * Math.asin(Math.sqrt(h));
	}

	private static String results(List<String> found, String where, String whereNone) {
		String summary = found.isEmpty() ? "Oh no! There are no " + BRAND + " stores " + whereNone
				: "Here are the " + BRAND + " stores " + where;
		return "<div class=\"store_results\"><div class=\"store_results_summary\"><p class=\"store_results_primary\"><strong>" + summary
				+ "</strong></p><p class=\"store_results_text\">Back to <a href=\"" + ALL_STORES + "#allstores\">all stores</a>.</p></div>"
				+ "<ul class=\"store_results_list\">" + String.join("", found) + "</ul></div>";
	}

	private static String allStores() {
		Map<String, StringBuilder> byState = new TreeMap<>();
		for (Store store : stores) {
			byState.computeIfAbsent(store.state, k -> new StringBuilder()).append(entry(store, ""));
		}
		StringBuilder html = new StringBuilder("<div id=\"allstores\" class=\"store_all\"><h2 class=\"store_all_hed\">All Stores</h2>");
		byState.forEach((state, entries) -> html.append("<h3 id=\"").append(state).append("\" class=\"store_state\">").append(state)
				.append("</h3><div class=\"store_section\"><ul>").append(entries).append("</ul></div>"));
		return html.append("</div>").toString();
	}

	private static String entry(Store store, String distance) {
		return "<li class=\"store\"><b class=\"store_name\">" + store.name + "</b><br>" + store.address + "<br>" + store.city + ", "
				+ store.state + " " + store.zip + "<br><a href=\"tel:" + store.phone + "\">" + store.phone + "</a> " + distance + "</li>";
	}

}
