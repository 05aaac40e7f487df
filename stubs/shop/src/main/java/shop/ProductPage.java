package shop;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shop.Catalog.Category;
import shop.Catalog.Colour;
import shop.Catalog.Product;
import shop.Catalog.Size;

/**
 * The product page (options, detail sections, previous/next through the listing it was reached
 * from), the quick view shown over a listing, and the stand-in pages of the social networks.
 */
public class ProductPage {

	private static final String PATH = Shop.BASE + "/p/";
	/** The product page under the brand path as well, where the page reached from the bag is checked. */
	static final String BRAND_PATH = Shop.HOME.substring(0, Shop.HOME.indexOf("/Home")) + "/p/";
	private static final String SOCIAL = Shop.BASE + "/social/";
	private static final List<String> NETWORKS = List.of("facebook.com/examplebrand", "twitter.com/examplebrand", "instagram.com/examplebrand/",
			"pinterest.com/examplebrand/");
	/** From this many units a size shows plainly as in stock. */
	private static final int FEW = 5;
	/** How many other products the page suggests. */
	private static final int RELATED = 3;

	static void register(Router router) {
		router.get(PATH + "*", ProductPage::show);
		router.get(BRAND_PATH + "*", ProductPage::show);
		router.get(SOCIAL + "*", ProductPage::social);
	}

	static void show(Req req) throws Exception {
		Product p = Catalog.product(req.path().substring(req.path().indexOf("/p/") + 3));
		if (p == null) {
			req.notFound();
			return;
		}
		Map<String, String> state = Listing.state(req);
		Category from = Catalog.category(req.param("cat"));
		List<Product> list = from == null ? List.of() : Listing.products(from, state);
		int i = list.indexOf(p);
		Map<String, String> vars = new HashMap<>();
		vars.put("top", "");
		vars.put("bottom", "");
		if (i >= 0) {
			int page = i / Catalog.pageSize + 1;
			String back = Views.esc(Listing.link(Catalog.url(from), state, "page", page > 1 ? String.valueOf(page) : null));
			String prev = i > 0 ? Views.esc(Listing.pdpLink(list.get(i - 1), from, state)) : null;
			String next = i + 1 < list.size() ? Views.esc(Listing.pdpLink(list.get(i + 1), from, state)) : null;
			vars.put("top", "<div class=\"pdp_pagination\"><a class=\"pagination_backlink icon-arrow-back\" href=\"" + back + "\">Back to results</a>"
					+ (prev == null ? "" : "<a class=\"pagination_prev btn btn-light btn-micro btn-previous icon-arrow-back\" href=\"" + prev + "\">Previous</a>")
					+ (next == null ? "" : "<a class=\"pagination_next btn btn-light btn-micro btn-next icon-arrow-forward\" href=\"" + next + "\">Next</a>")
					+ "</div>");
			vars.put("bottom", "<div class=\"imgpagination\"><a class=\"imgpagination_back\" href=\"" + back + "\">Back to results</a>"
					+ (next == null ? "" : "<a class=\"imgpagination_link\" href=\"" + next
							+ "\"><span class=\"imgpagination_link_label\">Next</span> <i class=\"imgpagination_link_icon icon-arrow-forward\"></i></a>")
					+ (prev == null ? "" : "<a class=\"imgpagination_link\" href=\"" + prev
							+ "\"><i class=\"imgpagination_link_icon icon-arrow-back\"></i> <span class=\"imgpagination_link_label\">Previous</span></a>")
					+ "</div>");
		}
		Map<String, String> sections = Map.of("description", Views.esc(p.description), "fabrics", Views.esc(p.fabrics), "features",
				Views.esc(p.features), "social", Shop.BASE + "/social");
		vars.put("detail", detail(p, state.get("color"), Views.render("pdp-sections", sections)));
		vars.put("related", related(p));
		req.page(Views.esc(p.name), "pdp", vars);
	}

	/** A few other products of the product's first category, each a link to its page. */
	private static String related(Product p) {
		StringBuilder tiles = new StringBuilder();
		Catalog.products.stream().filter(o -> o != p && o.categories.contains(p.categories.get(0))).limit(RELATED)
				.forEach(o -> tiles.append("<div class=\"product product-tile\"><a href=\"").append(Catalog.url(o)).append("\">").append(Listing.image(o.colours.get(0), 120))
						.append("<h2 class=\"recommendation_name\">").append(Views.esc(o.name)).append("</h2><p class=\"recommendation_price\">").append(Listing.price(o)).append("</p></a></div>"));
		return tiles.length() == 0 ? "" : "<div class=\"pdetail_recommendations\"><h3>You May Also Like</h3><div class=\"recommendation_tiles\">" + tiles + "</div></div>";
	}

	/** The quick view of a product over a listing, in a colour (by name or family): its options, a link to its page and one back. */
	static String quickView(Product p, String nameOrFamily, String close, String pdp) {
		return Views.render("quickview", Map.of("close", Views.esc(close), "pdp", Views.esc(pdp), "detail", detail(p, nameOrFamily, "")));
	}

	/** Name, price, colours, sizes with their stock, quantity and the add buttons, shared by the page and the quick view. */
	static String detail(Product p, String nameOrFamily, String sections) {
		Colour colour = p.colour(nameOrFamily);
		String size = p.defaultSize();
		StringBuilder colours = new StringBuilder();
		for (Colour c : p.colours) {
			colours.append(c == colour ? "<li class=\"selected\"" : "<li").append(" data-colour=\"").append(Views.esc(c.name)).append("\" data-image=\"")
					.append(Listing.imageSrc(c, 320)).append("\" onclick=\"return pickColour(this)\"><a href=\"#\" title=\"").append(Views.esc(c.name))
					.append("\"><span class=\"a11y-only\">").append(Views.esc(c.name)).append("</span><span>").append(Listing.image(c, 28)).append("</span></a></li>");
		}
		Map<String, String> vars = new HashMap<>();
		vars.put("base", Shop.BASE);
		vars.put("id", p.id);
		vars.put("name", Views.esc(p.name));
		vars.put("style", p.style);
		vars.put("stars", Listing.stars(p));
		vars.put("price", p.salePrice == null ? Listing.price(p) : "<span class=\"productprice_sale\">" + Catalog.money(p.salePrice)
				+ "</span><br><span class=\"productprice_was\">Was " + Catalog.money(p.price) + "</span>");
		vars.put("headPriceClass", "productprice" + (p.salePrice == null ? "" : " productprice-sale") + " productprice-pdetailhed");
		vars.put("colourName", Views.esc(colour.name));
		vars.put("image", Listing.imageSrc(colour, 320));
		vars.put("colours", colours.toString());
		vars.put("sizes", sizes(p, size));
		vars.put("size", size == null ? "" : size);
		vars.put("availability", size == null ? availability(0) : availability(p.stock(size)));
		vars.put("buttons", size == null ? " hidden" : "");
		vars.put("quantities", quantities(1));
		vars.put("sections", sections);
		vars.putAll(Monogram.forProduct(p, colour.name, size));
		return Views.render("product-detail", vars);
	}

	/** The quantity options 1 to 10, the given one selected. */
	static String quantities(int selected) {
		StringBuilder quantities = new StringBuilder();
		for (int q = 1; q <= 10; q++) {
			quantities.append("<option").append(q == selected ? " selected=\"selected\"" : "").append('>').append(q).append("</option>");
		}
		return quantities.toString();
	}

	/** The size swatches with their stock, the given size selected. */
	static String sizes(Product p, String selected) {
		StringBuilder sizes = new StringBuilder();
		for (Size s : p.sizes) {
			sizes.append("<li class=\"").append(s.size.equals(selected) ? "selected" : s.stock > 0 ? "available" : "unavailable").append("\" data-size=\"")
					.append(s.size).append("\" data-stock=\"").append(s.stock).append("\" onclick=\"return pickSize(this)\"><a id=\"size-").append(s.size)
					.append("\" href=\"#\"><span class=\"a11y-only\">").append(s.size).append("</span><span>").append(s.size).append("</span></a></li>");
		}
		return sizes.toString();
	}

	/** What the page says about a size's stock; catalog-head.html's pickSize says the same. */
	static String availability(int stock) {
		return stock >= FEW ? "In Stock" : stock > 0 ? "Only " + stock + " left in stock" : "Out of Stock";
	}

	/** A stand-in for the shop's page on a social network, which cannot be reached from here. */
	static void social(Req req) throws Exception {
		String address = req.path().substring(SOCIAL.length());
		if (!NETWORKS.contains(address)) {
			req.notFound();
			return;
		}
		String network = Listing.capital(address.substring(0, address.indexOf('.')));
		req.html(Views.render("social", Map.of("network", network, "address", address, "home", Shop.HOME)));
	}

}
