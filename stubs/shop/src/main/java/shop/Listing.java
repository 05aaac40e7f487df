/*
 * Builds category and search listing pages as HTML from the in-memory catalogue. The request's
 * query parameters become a state map that refines, sorts and pages the products, and every link
 * the page emits rebuilds that state with one change. Tiles and swatches draw each colour as a
 * plain SVG square in a data URI, and badges as SVG text, so no image files are served.
 */
package shop;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.TreeSet;

import shop.Catalog.Category;
import shop.Catalog.Colour;
import shop.Catalog.Product;

/**
 * Category pages and search results: product tiles, sorted, refined by colour, size and
 * pattern, and shown a page at a time or all at once, with an optional quick view.
 */
public class Listing {

	static final String NO_MERCHANDISE = "We're unable to locate any merchandise that meets your refinement selections at this time."
			+ " Please expand your refinement selections or try your refinement for a different category.";
	static final String NO_MATCHES = "Sorry, we didn't find any matches.";

	static final String[] SORT_NAMES = { "Most Popular", "Top Rated", "Price [High - Low]", "Price [Low - High]", "A-Z", "Best Sellers", "Newly Added" };
	static final String[] SORT_KEYS = { "most-popular", "top-rated", "price-high-to-low", "price-low-to-high", "a-z", "best-sellers", "newly-added" };
	private static final Comparator<Product> A_Z = Comparator.comparing(p -> p.name.replace("&", ""), String.CASE_INSENSITIVE_ORDER);
	private static final List<Comparator<Product>> SORTS = List.of(
			Comparator.comparingInt((Product p) -> -p.popularity),
			Comparator.comparingInt((Product p) -> -p.rating).thenComparingInt(p -> -p.reviews),
			Comparator.comparingDouble((Product p) -> -p.currentPrice()),
			Comparator.comparingDouble(Product::currentPrice),
			A_Z,
			Comparator.comparingInt((Product p) -> -p.sold),
			Comparator.comparingInt((Product p) -> p.added));

	/** Query parameters that make up a listing's state and travel with its links. */
	static final String[] STATE = { "q", "sort", "color", "size", "pattern" };
	static final String[] FAMILIES = { "blue", "pink", "white", "green", "red", "yellow", "gray", "black", "orange", "purple", "brown" };
	static final String[] SIZES = { "18M", "2T", "3T", "4T", "XXS", "XS", "S", "M", "L", "XL", "XXL", "OS" };
	static final Map<String, String> HEX = Map.ofEntries(Map.entry("blue", "2b4c7e"), Map.entry("pink", "f4a6c0"),
			Map.entry("white", "eeeeee"), Map.entry("green", "3c8d5a"), Map.entry("red", "c0392b"), Map.entry("yellow", "f1c40f"),
			Map.entry("gray", "95a5a6"), Map.entry("black", "222222"), Map.entry("orange", "e67e22"), Map.entry("purple", "8e44ad"),
			Map.entry("brown", "a0784a"));
	private static final int SUGGESTIONS = 5;
	/** Sub-categories listed in the rail before its More link. */
	private static final int RAIL_SHOWN = 4;

	static void register(Router router) {
		for (Category category : Catalog.all()) {
			router.get(Catalog.url(category), req -> category(req, category));
		}
		router.get(Shop.BASE + "/search", Listing::search);
		router.get(Shop.BASE + "/search/suggest", Listing::suggest);
	}

	/** The listing state (search words, sort and refinements) a request carries. */
	static Map<String, String> state(Req req) {
		Map<String, String> state = new LinkedHashMap<>();
		for (String key : STATE) {
			if (!req.param(key).isEmpty()) {
				state.put(key, req.param(key));
			}
		}
		return state;
	}

	/** A link to path with the state, changed by name/value pairs (a null value drops the name). */
	static String link(String path, Map<String, String> state, String... changes) {
		Map<String, String> query = new LinkedHashMap<>(state);
		for (int i = 0; i < changes.length; i += 2) {
			if (changes[i + 1] == null) {
				query.remove(changes[i]);
			} else {
				query.put(changes[i], changes[i + 1]);
			}
		}
		StringJoiner joined = new StringJoiner("&", "?", "").setEmptyValue("");
		query.forEach((name, value) -> joined.add(name + "=" + URLEncoder.encode(value, StandardCharsets.UTF_8)));
		return path + joined;
	}

	/** A category's products that pass the refinements, in the chosen order. */
	static List<Product> products(Category category, Map<String, String> state) {
		List<Product> found = new ArrayList<>();
		for (Product p : Catalog.in(category)) {
			if (matches(p, state)) {
				found.add(p);
			}
		}
		found.sort(sort(state).thenComparing(A_Z));
		return found;
	}

	private static boolean matches(Product p, Map<String, String> state) {
		String family = state.get("color");
		String size = state.get("size");
		String pattern = state.get("pattern");
		return (family == null || p.colours.stream().anyMatch(c -> c.family.equals(family)))
				&& (size == null || p.stock(size) > 0)
				&& (pattern == null || pattern.equals(p.pattern));
	}

	private static Comparator<Product> sort(Map<String, String> state) {
		int i = List.of(SORT_KEYS).indexOf(state.getOrDefault("sort", SORT_KEYS[0]));
		return SORTS.get(Math.max(i, 0));
	}

	static void category(Req req, Category category) throws Exception {
		Map<String, String> state = state(req);
		state.remove("q");
		String crumbs = category.parent == null ? "" : "<a href=\"" + Catalog.url(category.parent) + "\">" + Views.esc(category.parent.name) + "</a> / ";
		show(req, Catalog.url(category), category, state, products(category, state), category.name, crumbs);
	}

	/** An exact name or style code opens that product, a category's name or id opens the category. */
	static void search(Req req) throws Exception {
		String q = req.param("q").trim();
		Product product = Catalog.byName(q);
		Category category = q.isEmpty() ? null : Catalog.category(q);
		if (product != null) {
			req.redirect(Catalog.url(product));
		} else if (category != null) {
			req.redirect(Catalog.url(category));
		} else {
			List<Product> found = Catalog.search(q);
			Map<String, String> state = state(req);
			found.sort(sort(state).thenComparing(A_Z));
			show(req, Shop.BASE + "/search", null, state, found, "Results for \u201c" + q + "\u201d", "");
		}
	}

	/** The suggestions under the header's search box for what has been typed so far. */
	static void suggest(Req req) throws Exception {
		String q = req.param("q").trim();
		List<Product> found = q.length() < 2 ? List.of() : Catalog.search(q);
		StringBuilder html = new StringBuilder();
		for (Product p : found.subList(0, Math.min(SUGGESTIONS, found.size()))) {
			html.append("<li><a href=\"").append(Catalog.url(p)).append("\"><span class=\"suggest_name\">").append(Views.esc(p.name))
					.append("</span><p class=\"productprice productprice-suggest\">").append(Catalog.money(p.currentPrice())).append("</p></a></li>");
		}
		req.html(html.length() == 0 ? "" : "<ul class=\"mast_suggest_list\">" + html + "</ul>");
	}

	static void show(Req req, String path, Category category, Map<String, String> state, List<Product> all, String title, String crumbs)
			throws Exception {
		int size = Catalog.pageSize;
		boolean viewAll = "1".equals(req.param("all"));
		int pages = viewAll ? 1 : Math.max(1, (all.size() + size - 1) / size);
		int page = Math.min(Math.max(parse(req.param("page")), 1), pages);
		List<Product> shown = viewAll ? all : all.subList((page - 1) * size, Math.min(page * size, all.size()));
		Map<String, String> at = new LinkedHashMap<>(state);
		if (page > 1 || viewAll) {
			at.put(viewAll ? "all" : "page", viewAll ? "1" : String.valueOf(page));
		}
		Map<String, String> vars = new HashMap<>();
		vars.put("crumbs", crumbs);
		vars.put("title", Views.esc(title));
		vars.put("rail", category == null ? "" : rail(category, state));
		if (all.isEmpty()) {
			vars.put("top", "");
			vars.put("grid", category == null ? "<h3 class=\"search_results_title\">" + NO_MATCHES + "</h3>" : "<div class=\"no-results\">" + NO_MERCHANDISE + "</div>");
			vars.put("pager", "");
		} else {
			String toggle = viewAll ? "<a href=\"" + Views.esc(link(path, state)) + "\">View by page</a>"
					: "<a href=\"" + Views.esc(link(path, state, "all", "1")) + "\">View all</a>";
			vars.put("top", "<p class=\"product-grid-label\">PAGE " + page + " OF " + pages + " " + toggle + "</p>" + sortSelect(path, state));
			StringBuilder grid = new StringBuilder();
			for (Product p : shown) {
				grid.append(tile(p, category, state, link(path, at, "qv", p.id)));
			}
			vars.put("grid", "<div class=\"product-grid product-grid-with-rail-4-max product-grid-alternate-small tiles-container\">" + grid + "</div>");
			vars.put("pager", "<div class=\"pagination_current\"><span>PAGE " + page + " OF " + pages + "</span> " + toggle + "</div>"
					+ (viewAll || pages == 1 ? "" : pager(path, state, page, pages)));
		}
		Product quick = Catalog.product(req.param("qv"));
		vars.put("quickview", quick == null ? "" : ProductPage.quickView(quick, req.param("colour").isEmpty() ? state.get("color") : req.param("colour"),
				link(path, at), pdpLink(quick, category, state)));
		req.page(Views.esc(title), "listing", vars);
	}

	private static int parse(String number) {
		return number.matches("\\d{1,4}") ? Integer.parseInt(number) : 1;
	}

	private static String sortSelect(String path, Map<String, String> state) {
		StringBuilder html = new StringBuilder("<select id=\"product-grid-sort\" onchange=\"location = this.value\">");
		String current = state.getOrDefault("sort", SORT_KEYS[0]);
		for (int i = 0; i < SORT_KEYS.length; i++) {
			html.append("<option value=\"").append(Views.esc(link(path, state, "sort", SORT_KEYS[i]))).append('"')
					.append(SORT_KEYS[i].equals(current) ? " selected" : "").append('>').append(Views.esc(SORT_NAMES[i])).append("</option>");
		}
		return html.append("</select>").toString();
	}

	private static String pager(String path, Map<String, String> state, int page, int pages) {
		StringBuilder html = new StringBuilder("<ol class=\"pagination_links swatches pages\">");
		for (int k = 1; k <= pages; k++) {
			html.append(k == page ? "<li class=\"selected\">" : "<li>").append("<a class=\"swatchanchor\" title=\"Go to page number: ").append(k)
					.append("\" href=\"").append(Views.esc(link(path, state, "page", String.valueOf(k)))).append("\">").append(k).append("</a></li>");
		}
		html.append("</ol>");
		if (page > 1) {
			html.append("<a class=\"btn btn-light btn-small btn-previous icon-arrow-back\" title=\"Previous Result\" href=\"")
					.append(Views.esc(link(path, state, "page", String.valueOf(page - 1)))).append("\">&lsaquo;</a>");
		}
		if (page < pages) {
			html.append("<a class=\"btn btn-light btn-small btn-next icon-arrow-forward\" title=\"Next Result\" href=\"")
					.append(Views.esc(link(path, state, "page", String.valueOf(page + 1)))).append("\">&rsaquo;</a>");
		}
		return "<div class=\"pagination\">" + html + "</div>";
	}

	/** The product page link from a listing: it carries the listing so the page can step through it. */
	static String pdpLink(Product p, Category category, Map<String, String> state) {
		return category == null ? Catalog.url(p) : link(Catalog.url(p), state, "cat", category.id);
	}

	private static String tile(Product p, Category category, Map<String, String> state, String quickLink) {
		String pdp = Views.esc(pdpLink(p, category, state));
		Colour selected = p.colour(state.get("color"));
		String priceClass = category != null && category.parent == null ? "productprice productprice-listing" : "productprice productprice-inline";
		StringBuilder swatches = new StringBuilder();
		int shown = 0;
		for (Colour c : p.colours) {
			swatches.append(c == selected ? "<li class=\"selected\"" : "<li").append(++shown > 4 ? " hidden>" : ">")
					.append("<a class=\"swatchanchor\" href=\"").append(pdp).append("\" title=\"").append(Views.esc(c.name)).append(" (")
					.append(capital(c.family)).append(")\" alt=\"").append(Views.esc(c.name)).append("\" data-image=\"").append(imageSrc(c, 180))
					.append("\" onclick=\"return pickTileColour(this)\">").append(image(c, 20)).append("</a></li>");
		}
		if (shown > 4) {
			swatches.append("<li class=\"available swatch-more-toggle icon-arrow-menu\" onclick=\"moreSwatches(this)\">More</li>");
		}
		return "<div class=\"product product-tile\"><div class=\"productimage inviewport product-grid-quick-visible js-productimage_has-alternate\">"
				+ "<a href=\"" + pdp + "\" title=\"" + Views.esc(p.name) + "\"><h2 class=\"name\">" + Views.esc(p.name) + "</h2><p class=\"" + priceClass
				+ "\">" + price(p) + "</p></a>"
				+ "<img class=\"productimage_img\" alt=\"" + Views.esc(p.name) + "\" src=\"" + imageSrc(selected, 180) + "\">"
				+ (p.badge == null ? "" : "<img class=\"badge badge-tl badge-lg\" alt=\"" + Views.esc(p.badge) + "\" src=\"" + badgeSrc(p.badge) + "\">")
				+ (p.banner == null ? "" : "<span class=\"badge badge-tl badge-banner\">" + Views.esc(p.banner) + "</span>")
				+ "<ul class=\"swatches swatches-hover\">" + swatches + "</ul>" + stars(p)
				+ "<a class=\"btn btn-micro quickviewbutton\" href=\"" + Views.esc(quickLink) + "\">Quick View</a></div></div>";
	}

	/** The listing price: sale price before the struck-out original, a range, or the price. */
	static String price(Product p) {
		if (p.salePrice != null) {
			return "<span class=\"productprice_sale\">" + Catalog.money(p.salePrice) + "</span> <del class=\"productprice_originalval\">"
					+ Catalog.money(p.price) + "</del>";
		}
		return Catalog.money(p.price) + (p.priceHigh == null ? "" : " - " + Catalog.money(p.priceHigh));
	}

	/** Five stars filled up to the rating, or nothing for a product without reviews. */
	static String stars(Product p) {
		StringBuilder html = new StringBuilder("<div class=\"product-rating\">");
		for (int i = 1; p.reviews > 0 && i <= 5; i++) {
			html.append("<div class=\"pr-star-v4 pr-star-v4-").append(i <= p.rating ? "100" : "0").append("-filled\"></div>");
		}
		return html.append(p.reviews > 0 ? "<span class=\"pr-count\">(" + p.reviews + ")</span>" : "").append("</div>").toString();
	}

	static String image(Colour c, int size) {
		return "<img alt=\"" + Views.esc(c.name) + "\" src=\"" + imageSrc(c, size) + "\">";
	}

	/** A plain square of the colour, standing in for the product photo. */
	static String imageSrc(Colour c, int size) {
		return "data:image/svg+xml,%3Csvg xmlns='http://www.w3.org/2000/svg' width='" + size + "' height='" + size
				+ "'%3E%3Crect width='100%25' height='100%25' fill='%23" + HEX.get(c.family) + "'/%3E%3C/svg%3E";
	}

	private static String badgeSrc(String text) {
		return "data:image/svg+xml,%3Csvg xmlns='http://www.w3.org/2000/svg' width='110' height='20'%3E%3Crect width='110' height='20' fill='%23fff'/%3E%3Ctext x='4' y='14' font-size='11'%3E"
				+ URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20") + "%3C/text%3E%3C/svg%3E";
	}

	static String capital(String word) {
		return word.substring(0, 1).toUpperCase(Locale.ROOT) + word.substring(1);
	}

	/** The refinement rail: what is refined, the sub-categories, and the sizes, colours and patterns on offer. */
	private static String rail(Category category, Map<String, String> state) {
		String path = Catalog.url(category);
		List<Product> offered = Catalog.in(category);
		Set<String> sizes = new LinkedHashSet<>();
		Set<String> families = new LinkedHashSet<>();
		Set<String> patterns = new TreeSet<>();
		for (String size : SIZES) {
			offered.stream().filter(p -> p.stock(size) > 0).findAny().ifPresent(p -> sizes.add(size));
		}
		for (String family : FAMILIES) {
			offered.stream().filter(p -> p.colours.stream().anyMatch(c -> c.family.equals(family))).findAny().ifPresent(p -> families.add(family));
		}
		offered.forEach(p -> patterns.add(p.pattern));
		StringBuilder feedback = new StringBuilder();
		for (String key : new String[] { "color", "size", "pattern" }) {
			if (state.containsKey(key)) {
				feedback.append("<li class=\"filterfeedback_item\"><a title=\"Remove\" href=\"").append(Views.esc(link(path, state, key, null))).append("\">")
						.append(Views.esc(key.equals("color") ? capital(state.get(key)) : state.get(key))).append(" <span class=\"icon-close\">&times;</span></a></li>");
			}
		}
		StringBuilder categories = new StringBuilder("<ul>");
		List<Category> children = category.top().children;
		for (int i = 0; i < children.size(); i++) {
			Category c = children.get(i);
			categories.append(i == RAIL_SHOWN ? "</ul><h3 class=\"collapsible-header collapsible-more-link\" aria-expanded=\"false\" onclick=\"toggleGroup(this)\">More</h3>"
					+ "<div class=\"collapsible-content\"><ul>" : "").append("<li><a title=\"Go to Category: ").append(Views.esc(c.name)).append("\" href=\"")
					.append(Catalog.url(c)).append("\">").append(Views.esc(c.name)).append("</a></li>");
		}
		categories.append(children.size() > RAIL_SHOWN ? "</ul></div>" : "</ul>");
		return "<div class=\"filterfeedback\">" + (feedback.length() == 0 ? "" : "<h3 class=\"filterfeedback_hed\">Refined by</h3><ul>" + feedback
				+ "</ul><p class=\"filterfeedback_desc\"><a href=\"" + Views.esc(link(path, state, "color", null, "size", null, "pattern", null))
				+ "\">Clear All </a></p>") + "</div>"
				+ group("Category", null, path, state, categories.toString())
				+ group("Size ", "size", path, state, values(path, state, "size", "swatches size", sizes, "swatchanchor", "Size"))
				+ group("Color ", "color", path, state, values(path, state, "color", "swatches swatches-lrg color", families, "swatchanchor swatch-color", "Color"))
				+ group("Pattern ", "pattern", path, state, values(path, state, "pattern", "swatches pattern", patterns, null, "Pattern"));
	}

	private static String group(String header, String key, String path, Map<String, String> state, String content) {
		String clear = key != null && state.containsKey(key) ? "<a class=\"filter_clear\" title=\"Show all options\" href=\"" + Views.esc(link(path, state, key, null)) + "\">Clear</a>" : "";
		return "<div class=\"product-filter-collapsible collapsible collapsible-inset collapsible-enhanced collapsible-expanded\">"
				+ "<h3 class=\"collapsible-header\" aria-expanded=\"true\" onclick=\"toggleGroup(this)\">" + header + "</h3>"
				+ "<div class=\"collapsible-content\">" + clear + content + "</div></div>";
	}

	/** One refinement's values as links; colours are listed by family and named "Color: Pink". */
	private static String values(String path, Map<String, String> state, String key, String listClass, Set<String> values, String anchorClass, String label) {
		StringBuilder html = new StringBuilder("<ul class=\"" + listClass + "\">");
		for (String value : values) {
			boolean colour = key.equals("color");
			String shown = colour ? capital(value) : value;
			html.append(value.equals(state.get(key)) ? "<li class=\"selected\">" : "<li>").append("<a")
					.append(anchorClass == null ? "" : " class=\"" + anchorClass + (colour ? " " + value : "") + "\"").append(" title=\"Refine by ").append(label)
					.append(": ").append(Views.esc(shown)).append("\" href=\"").append(Views.esc(link(path, state, key, value))).append("\">")
					.append(colour ? "Color: " : "").append(Views.esc(shown)).append("</a></li>");
		}
		return html.append("</ul>").toString();
	}

}
