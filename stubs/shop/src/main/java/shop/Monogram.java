package shop;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shop.Bag.Line;
import shop.Catalog.Product;

/**
 * Monogramming: the Monogramming page, the Monogram Shop, the Customize Your Monogram dialog of a
 * monogrammable product and the bag's monogram lines. A monogram line follows the line it
 * personalises, costs FEE a unit for as many units as that line, goes when that line goes, and
 * neither of the two ever merges with another line.
 */
public class Monogram {

	static final String NAME = "Personalization: Monogram";
	static final double FEE = 10.00;
	private static final String SHOP = Shop.BASE + "/monogram-shop";
	private static final String ADD = BagPage.CART + "/monogram";
	private static final String EDIT = ADD + "/edit";
	private static final String ATTACH = ADD + "/line";
	private static final List<String> PLACEMENTS = List.of("Right Center Chest", "Center Back Yoke");
	private static final List<String> STYLES = List.of("Diamond", "Circle", "Block");
	/** Thread colours, the default first, with their hex codes. */
	private static final Map<String, String> COLOURS = new LinkedHashMap<>();

	static {
		COLOURS.put("Jake Blue", "5b8fc9");
		COLOURS.put("Navy", "1f2f4f");
		COLOURS.put("White", "f4f4f4");
		COLOURS.put("Pink", "e88fb0");
	}

	String placement;
	String style;
	String colour;
	String initials;

	static void register(Router r) {
		r.get(Shop.BASE + "/monogramming", req -> req.page("Monogramming", "monogramming", Map.of("shop", SHOP)));
		r.get(SHOP, req -> Listing.show(req, SHOP, null, Listing.state(req),
				Catalog.products.stream().filter(p -> p.monogram).toList(), "Monogram Shop", ""));
		r.post(ADD, Monogram::add);
		r.post(EDIT, Monogram::edit);
		r.post(ATTACH, Monogram::attach);
	}

	/** These choices, each one not on offer replaced by the first one offered. */
	private static Monogram of(String placement, String style, String colour, String initials) {
		Monogram m = new Monogram();
		m.placement = PLACEMENTS.contains(placement) ? placement : PLACEMENTS.get(0);
		m.style = STYLES.contains(style) ? style : STYLES.get(0);
		m.colour = COLOURS.containsKey(colour) ? colour : COLOURS.keySet().iterator().next();
		m.initials = initials;
		return m;
	}

	/** The dialog's choices, or null unless the initials are one to three letters A-Z. */
	private static Monogram of(Req req) {
		Monogram m = of(req.param("placement"), req.param("style"), req.param("colour"), req.param("initials"));
		return m.initials.matches("[A-Z]{1,3}") ? m : null;
	}

	private static void add(Req req) throws Exception {
		Monogram m = of(req);
		if (m == null) {
			String referer = req.exchange.getRequestHeaders().getFirst("Referer");
			req.redirect(referer == null ? Shop.HOME : referer);
			return;
		}
		BagPage.add(req, false, m);
	}

	/** Saves the edited monogram of the bag's line i; the bag shows again as it was left. */
	private static void edit(Req req) throws Exception {
		List<Line> lines = Bag.of(req).lines;
		Monogram m = of(req);
		int i = Integer.parseInt(req.param("i"));
		if (m != null && i < lines.size() && lines.get(i).monogram != null) {
			lines.get(i).monogram = m;
		}
		req.redirect(BagPage.CART + "#");
	}

	/** Gives the bag's plain line i the monogram chosen in its edit dialog. */
	private static void attach(Req req) throws Exception {
		List<Line> lines = Bag.of(req).lines;
		Monogram m = of(req);
		int i = Integer.parseInt(req.param("i"));
		if (m != null && i < lines.size() && !personalised(lines, i)) {
			lines.add(i + 1, m.line(lines.get(i)));
		}
		req.redirect(BagPage.CART);
	}

	/** The monogram line that personalises main. */
	Line line(Line main) {
		Line l = new Line();
		l.productId = main.productId;
		l.name = NAME;
		l.colour = main.colour;
		l.size = main.size;
		l.qty = main.qty;
		l.price = FEE;
		l.monogram = this;
		return l;
	}

	/** Whether line i is a monogram line or the line one personalises. */
	static boolean personalised(List<Line> lines, int i) {
		return lines.get(i).monogram != null || i + 1 < lines.size() && lines.get(i + 1).monogram != null;
	}

	/** Gives each monogram line the size and quantity of the line it personalises. */
	static void follow(List<Line> lines) {
		for (int i = 1; i < lines.size(); i++) {
			if (lines.get(i).monogram != null) {
				lines.get(i).size = lines.get(i - 1).size;
				lines.get(i).qty = lines.get(i - 1).qty;
			}
		}
	}

	/** What the shipping page says of a bag with monogram lines. */
	static String shippingNote(Bag bag) {
		return bag.lines.stream().noneMatch(l -> l.monogram != null) ? ""
				: "<h2 class=\"bag_personalizeditems_hed\">Your Bag includes personalized items.</h2><p class=\"bag_personalizeditems_heddesc\">Please add 2-3 business"
						+ " days to your delivery time for monogrammed items\u2014monogrammed items will ship separately from the rest of your order. At this time we cannot"
						+ " ship to PO Box/Apo/FPO addresses</p>";
	}

	/** The product page's Add Monogram button and its dialog, for a monogrammable product. */
	static Map<String, String> forProduct(Product p, String colour, String size) {
		if (!p.monogram) {
			return Map.of("monogramButton", "", "monogram", "");
		}
		String hidden = "<input type=\"hidden\" name=\"pid\" value=\"" + p.id + "\"><input type=\"hidden\" name=\"color\"><input type=\"hidden\" name=\"size\">"
				+ "<input type=\"hidden\" name=\"Quantity\">";
		return Map.of("monogramButton", button("openMonogram(this)"), "monogram",
				Views.render("monogram-head", Map.of()) + of("", "", "", "").dialog("monogram-dialog", ADD, hidden, p.name, colour, size, p.currentPrice(), 1, "Add to Bag"));
	}

	/** The bag's row of monogram line i, k-th of the bag's monogram lines, and its edit dialog added to dialogs. */
	static String row(List<Line> lines, int i, String name, StringBuilder dialogs) {
		Line l = lines.get(i);
		Line main = lines.get(i - 1);
		int k = (int) lines.subList(0, i + 1).stream().filter(x -> x.monogram != null).count();
		Monogram m = l.monogram;
		String id = "monogram-dialog-" + k;
		dialogs.append(template(id, m.dialog(id, EDIT, "<input type=\"hidden\" name=\"i\" value=\"" + i + "\">", main.name, main.colour, main.size, main.unit(), main.qty, "Update")));
		return "<tr id=\"monogram" + k + "\" class=\"bag_product bag_product-addon\"><td class=\"productsummary productsummary-bag productsummary-addon\">"
				+ "<h3 class=\"productsummary_name\">" + NAME + "</h3><ul class=\"list-h bag_styles\"><li class=\"productsummary_style\">Placement: " + m.placement
				+ "</li><li class=\"productsummary_style\">Style: " + m.style + "</li><li class=\"productsummary_style\">Color: " + m.colour
				+ "</li><li class=\"productsummary_style\">Fee: " + Catalog.money(FEE) + " each</li><li class=\"productsummary_style\">Initials: " + m.initials
				+ "</li></ul><ul class=\"list-h bag_actions\"><li class=\"productsummary_action\"><a href=\"#\" onclick=\"openDialog('"
				+ id + "')\">Edit</a></li><li class=\"productsummary_action\"><button class=\"productsummary_action-remove\" name=\""
				+ name + "deleteMonogram\" value=\"Remove\">Remove</button></li></ul></td><td class=\"bag_price\"><h4 class=\"bag_pricelabel\">Price</h4>"
				+ "<p class=\"productprice productprice-bag productprice-bag_unit\">" + Catalog.money(FEE) + "</p></td><td class=\"bag_price\">"
				+ "<h4 class=\"bag_pricelabel\">Total Price</h4><p class=\"productprice productprice-bag productprice-bag_unit\">" + Catalog.money(FEE * l.qty)
				+ "</p></td></tr>";
	}

	/** The Add Monogram button of the edit dialog of the bag's plain line i, its monogram dialog (id) added to dialogs. */
	static String forLine(List<Line> lines, int i, String id, StringBuilder dialogs) {
		Line l = lines.get(i);
		dialogs.append(template(id, of("", "", "", "").dialog(id, ATTACH, "<input type=\"hidden\" name=\"i\" value=\"" + i + "\">", l.name, l.colour, l.size, l.unit(), l.qty,
				"Add to Bag")));
		return button("openDialog('" + id + "')");
	}

	/** The Add Monogram button, opening its dialog with this script. */
	private static String button(String open) {
		return "<div id=\"monogrambuttoncontainer\"><a class=\"btn btn-light btn-personalize monogram-dialog-handling\" href=\"#\" onclick=\"return " + open
				+ "\"><b>Add Monogram</b></a></div>";
	}

	/** A bag dialog, kept in a template until it is opened. */
	private static String template(String id, String dialog) {
		return "<template data-dialog=\"" + id + "\">" + dialog + "</template>";
	}

	/** The Customize Your Monogram dialog showing these choices, posting to action. */
	private String dialog(String id, String action, String hidden, String name, String itemColour, String size, double price, int qty, String button) {
		StringBuilder placements = new StringBuilder();
		PLACEMENTS.forEach(p -> placements.append(choice("placement", p, p.equals(placement), "<span class=\"personalize_radiooption_text\" title=\"" + p + "\">" + p + "</span>")));
		StringBuilder styles = new StringBuilder();
		STYLES.forEach(s -> styles.append(choice("style", s, s.equals(style), "<span class=\"personalize_radiooption_text\" title=\"" + s + "\">" + s + "</span>")));
		StringBuilder colours = new StringBuilder();
		COLOURS.keySet().forEach(c -> colours.append(choice("colour", c, c.equals(colour), "<span class=\"personalize_swatch\" title=\"" + c + "\" style=\"background:#"
				+ COLOURS.get(c) + "\"></span>")));
		Map<String, String> vars = new HashMap<>();
		vars.put("id", id);
		vars.put("action", action);
		vars.put("hidden", hidden);
		vars.put("name", Views.esc(name));
		vars.put("itemColour", Views.esc(itemColour));
		vars.put("size", size == null ? "" : size);
		vars.put("price", Catalog.money(price));
		vars.put("qty", String.valueOf(qty));
		vars.put("placements", placements.toString());
		vars.put("style", style);
		vars.put("styles", styles.toString());
		vars.put("colour", colour);
		vars.put("hex", COLOURS.get(colour));
		vars.put("colours", colours.toString());
		vars.put("initials", initials);
		vars.put("fee", Catalog.money(FEE));
		vars.put("button", button);
		return Views.render("monogram-dialog", vars);
	}

	private static String choice(String group, String value, boolean checked, String label) {
		return "<label><input type=\"radio\" name=\"" + group + "\" value=\"" + value + "\"" + (checked ? " checked" : "") + " onchange=\"monogramPreview(this.form)\">"
				+ label + "</label>";
	}

}
