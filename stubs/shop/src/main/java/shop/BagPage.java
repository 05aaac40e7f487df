package shop;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import shop.Bag.Line;
import shop.Catalog.Product;

/**
 * The bag page with its wish list section, adding to either from a product page, the shareable
 * wish list and sending it to a friend.
 */
public class BagPage {

	static final String CART = Shop.BASE + "/cart";
	private static final String SHARED = Shop.BASE + "/wishlist/";
	/** Estimated standard shipping shown in the bag; checkout charges the method chosen there. */
	static final double SHIPPING = 10.00;
	private static final String BAG_ITEM = "dwfrm_cart_shipments_i0_items_i";
	private static final String WISH_ITEM = "dwfrm_wishlist_items_i";
	private static final Pattern ACTION = Pattern.compile("(" + BAG_ITEM + "|" + WISH_ITEM + ")(\\d+)_(deleteProduct|deleteMonogram|addToWishList|deleteItem|addToCart|priority)");
	private static final String[] PRIORITIES = { "Low", "Medium", "High" };

	static void register(Router r) {
		r.get(CART, BagPage::show);
		r.post(CART, BagPage::act);
		r.post(CART + "/add", req -> add(req, false, null));
		r.post(Shop.BASE + "/wishlist/add", req -> add(req, true, null));
		r.post(CART + "/edit", BagPage::edit);
		r.post(Shop.BASE + "/wishlist/send", BagPage::send);
		r.get(SHARED + "*", BagPage::shared);
	}

	/** The header's bag link with the number of items in the bag. */
	static String mast(Req req) {
		return "<a class=\"mast_bag btn btn-light icon-bag\" href=\"" + CART + "\" title=\"View Cart\">Bag <span class=\"mast_bag_q\">("
				+ Bag.count(Bag.of(req).lines) + ")</span></a>";
	}

	/** The confirmation of the last add, once. */
	static String added(Req req) {
		String html = req.session.bagAdded;
		req.session.bagAdded = null;
		return html == null ? "" : html;
	}

	/** Adds the product chosen on its page to the wish list or the bag, there with its monogram if one is given. */
	static void add(Req req, boolean toWishList, Monogram monogram) throws Exception {
		Product p = Catalog.product(req.param("pid"));
		String referer = req.exchange.getRequestHeaders().getFirst("Referer");
		if (p == null || p.stock(req.param("size")) == 0) {
			req.redirect(referer == null ? Shop.HOME : referer);
			return;
		}
		Line line = new Line();
		line.productId = p.id;
		line.name = p.name;
		line.colour = req.param("color");
		line.size = req.param("size");
		line.qty = Integer.parseInt(req.param("Quantity"));
		line.price = p.price;
		line.salePrice = p.salePrice;
		Bag bag = Bag.of(req);
		if (monogram == null) {
			Bag.add(toWishList ? bag.wish : bag.lines, line);
		} else {
			Collections.addAll(bag.lines, line, monogram.line(line));
		}
		Map<String, String> vars = new HashMap<>();
		vars.put("title", toWishList ? "Item added to wishlist" : "Item added to bag");
		vars.put("name", Views.esc(p.name));
		vars.put("size", line.size);
		vars.put("qty", String.valueOf(line.qty));
		vars.put("price", price(line, line.qty));
		vars.put("subtotal", Catalog.money(bag.totals(0, 0).subtotal));
		vars.put("cart", CART);
		req.session.bagAdded = Views.render("cart-added", vars);
		req.redirect(referer == null ? Catalog.url(p) : referer);
	}

	static void show(Req req) throws Exception {
		Bag bag = Bag.of(req);
		boolean registered = req.account() != null;
		StringBuilder dialogs = new StringBuilder();
		Map<String, String> vars = new HashMap<>();
		vars.put("base", Shop.BASE);
		vars.put("count", String.valueOf(Bag.count(bag.lines)));
		boolean empty = bag.lines.isEmpty() && bag.gifts.isEmpty();
		vars.put("bag", empty ? "<h3 class=\"bag_emptytitle\">Your shopping bag is empty.</h3>"
				: "<table class=\"bag_table\"><tbody id=\"bag_giftcerts\">" + GiftCards.rows(bag) + "</tbody></table>" + table("bag_items", bag.lines, false, false, dialogs));
		vars.put("summary", empty ? "" : summary(bag, Checkout.expressOn(req) && !bag.lines.isEmpty()));
		vars.put("wishCount", String.valueOf(Bag.count(bag.wish)));
		vars.put("share", registered && !bag.wish.isEmpty() ? "<p class=\"bag-wishlist_share\">Share your wishlist: <a id=\"share-wishlist-link\" href=\"" + SHARED
				+ bag.share + "\">" + host(req) + SHARED + bag.share + "</a></p>" : "");
		vars.put("wish", bag.wish.isEmpty() ? "<h3 class=\"bag_emptytitle\">Your wishlist bag is empty.</h3>"
				: table("wishlist_items", bag.wish, true, registered, dialogs)
						+ "<div class=\"bag-wishlist_controls\"><button class=\"btn btn-bag\" name=\"dwfrm_wishlist_addAllToCart\" value=\"Move\">Move All to Bag</button></div>");
		vars.put("send", registered ? sendDialog(bag) : "");
		vars.put("dialogs", (bag.lines.stream().anyMatch(l -> l.product().monogram) ? Views.render("monogram-head", Map.of()) : "") + dialogs);
		bag.sent = false;
		req.page("My Bag", "cart", vars);
	}

	private static String table(String id, List<Line> lines, boolean wish, boolean registered, StringBuilder dialogs) {
		StringBuilder rows = new StringBuilder("<table class=\"bag_table\"><tbody id=\"" + id + "\">");
		for (int i = 0; i < lines.size(); i++) {
			Line l = lines.get(i);
			String name = (wish ? WISH_ITEM : BAG_ITEM) + i + "_";
			if (l.monogram != null) {
				rows.append(Monogram.row(lines, i, name, dialogs));
				continue;
			}
			String dialog = id + "-" + i;
			rows.append("<tr class=\"bag_product").append(Monogram.personalised(lines, i) ? " bag_product-hasaddon" : "").append("\"><td class=\"productsummary productsummary-bag\"><a href=\"").append(pdp(l)).append("\">")
					.append(Listing.image(l.colourOf(), 60)).append("</a><a class=\"productsummary_link\" href=\"").append(pdp(l))
					.append("\"><h3 class=\"productsummary_name\">").append(Views.esc(l.name)).append("</h3></a><ul class=\"list-h bag_styles\">")
					.append("<li class=\"productsummary_style\" data-attribute=\"style\">Style: ").append(l.product().style)
					.append("</li><li class=\"productsummary_style\" data-attribute=\"color\">Color: ").append(Views.esc(l.colour))
					.append("</li><li class=\"productsummary_style\" data-attribute=\"size\">Size: ").append(l.size).append("</li></ul>")
					.append("<ul class=\"list-h bag_actions\"><li class=\"productsummary_action\"><a href=\"#\" data-dialog-addclass=\"quickview-dialog\" onclick=\"return openDialog('")
					.append(dialog).append("')\">Edit</a></li><li class=\"productsummary_action\"><button class=\"productsummary_action-remove\" name=\"").append(name)
					.append(wish ? "deleteItem" : "deleteProduct").append("\" value=\"Remove\">Remove</button></li>");
			if (wish) {
				rows.append(priority(l, name));
				if (registered) {
					rows.append("<li class=\"productsummary_action\"><a class=\"btn btn-small btn-email\" href=\"#\" onclick=\"return openDialog('sendtofriend')\">Email</a></li>");
				}
			} else if (!Monogram.personalised(lines, i)) {
				rows.append("<li class=\"productsummary_action\"><button class=\"productsummary_action-wishlist\" name=\"").append(name)
						.append("addToWishList\" value=\"Move\">Move to Wish List</button></li>");
			}
			if (!wish) {
				rows.append("<li class=\"productsummary_action\"><label><input type=\"checkbox\" name=\"").append(name).append("giftWrap\" value=\"true\"")
						.append(l.giftBox ? " checked" : "").append("> Free gift box</label></li>");
			}
			rows.append("</ul></td><td class=\"bag_qty\"><label><div class=\"btn-select custom-select btn-small\"><select class=\"")
					.append(wish ? "wishQuantity" : "cartQuantity").append("\" name=\"").append(name).append("quantity\" initqty=\"").append(l.qty).append("\">")
					.append(ProductPage.quantities(l.qty)).append("</select></div></label></td><td class=\"bag_price\"><h4 class=\"bag_pricelabel\">Price</h4>")
					.append(price(l, 1)).append("</td><td class=\"bag_price\"><h4 class=\"bag_pricelabel\">Total Price</h4>").append(price(l, l.qty)).append("</td>");
			if (wish) {
				rows.append("<td class=\"bag_move\"><button name=\"").append(name).append("addToCart\" value=\"Move\">Move to Bag</button></td>");
			}
			rows.append("</tr>");
			dialogs.append(editDialog(lines, dialog, wish, i, dialogs));
		}
		return rows.append("</tbody></table>").toString();
	}

	/** The wish-list line's priority and the menu that changes it. */
	private static String priority(Line l, String name) {
		StringBuilder html = new StringBuilder("<li class=\"productsummary_action bag_priority\" onclick=\"var menu = this.querySelector('ul'); menu.hidden = !menu.hidden\">")
				.append("<h4 class=\"bag_priority_header\" role=\"button\">").append(priorityIcon(l.priority)).append("<strong>").append(PRIORITIES[l.priority])
				.append("</strong></h4><ul class=\"bag_priority_menu\" hidden>");
		for (int p = 0; p < PRIORITIES.length; p++) {
			html.append("<li><a class=\"bag_priority_link\" href=\"#\" data-value=\"").append(p).append("\" onclick=\"return sendBag('").append(name)
					.append("priority', ").append(p).append(")\">").append(priorityIcon(p)).append(PRIORITIES[p]).append("</a></li>");
		}
		return html.append("</ul></li>").toString();
	}

	private static String priorityIcon(int p) {
		return "<span class=\"bag_priority_icon icon-priority-" + PRIORITIES[p].toLowerCase() + "\"></span>";
	}

	/** The price of qty units; a sale line shows the original struck out before the sale price. */
	static String price(Line l, int qty) {
		if (l.salePrice == null) {
			return "<p class=\"productprice productprice-bag\">" + Catalog.money(l.price * qty) + "</p>";
		}
		return "<p class=\"productprice productprice-bag productprice-sale\">Was<br><em class=\"productprice_original\">" + Catalog.money(l.price * qty)
				+ "</em><br>" + Catalog.money(l.salePrice * qty) + "</p>";
	}

	/** The line's product page, under the brand path where the page reached from the bag is checked. */
	static String pdp(Line l) {
		return ProductPage.BRAND_PATH + l.productId;
	}

	/**
	 * The dialog that edits a line's size and quantity; a bag line's Update saves at once and the
	 * dialog stays open over the bag as it now is. A plain line of a monogrammable product can be
	 * given a monogram from it, in a monogram dialog added to dialogs.
	 */
	private static String editDialog(List<Line> lines, String id, boolean wish, int i, StringBuilder dialogs) {
		Line l = lines.get(i);
		Map<String, String> vars = new HashMap<>();
		vars.put("id", id);
		vars.put("action", CART + "/edit");
		vars.put("list", wish ? "wish" : "bag");
		vars.put("i", String.valueOf(i));
		vars.put("name", Views.esc(l.name));
		vars.put("size", l.size);
		vars.put("sizes", ProductPage.sizes(l.product(), l.size));
		vars.put("availability", ProductPage.availability(l.product().stock(l.size)));
		vars.put("quantities", ProductPage.quantities(l.qty));
		vars.put("button", wish ? "<button id=\"update-wishlist\" type=\"submit\">Update</button>" : "<button id=\"add-to-cart\" name=\"updatebag\" type=\"submit\">Update</button>");
		vars.put("submit", wish ? "" : " onsubmit=\"return updateLine(this)\"");
		vars.put("monogram", wish || !l.product().monogram || Monogram.personalised(lines, i) ? "" : Monogram.forLine(lines, i, id + "-monogram", dialogs));
		return Views.render("cart-edit", vars);
	}

	private static String summary(Bag bag, boolean express) {
		Bag.Totals t = bag.totals(SHIPPING, 0);
		Map<String, String> vars = new HashMap<>();
		vars.put("count", String.valueOf(Bag.count(bag.lines)));
		vars.put("subtotal", Catalog.money(t.subtotal));
		vars.put("shipping", Catalog.money(t.shipping));
		vars.put("total", Catalog.money(t.total));
		vars.put("promotion", bag.coupon == null ? "" : "<div class=\"ordersummary_promotion\"><h3 class=\"ordersummary_promotion_title\">" + bag.coupon
				+ " applied</h3><p class=\"ordersummary_promotion_desc\">" + Views.esc(Bag.Promo.find(bag.coupon).description)
				+ "</p><button class=\"btn btn-light btn-micro ordersummary_promotion_remove\" name=\"dwfrm_cart_coupons_i0_deleteCoupon\" value=\"Remove\">Remove</button></div>"
				+ "<dl class=\"ordersummary_cost ordersummary_cost_discount\"><dt>Promotion</dt><dd>-" + Catalog.money(t.discount) + "</dd></dl>");
		vars.put("payPalButton", PayPalExpress.button());
		vars.put("error", bag.notice == null ? "" : "<p id=\"error-cart-promo-code\" class=\"form-invalid\">" + Views.esc(bag.notice) + "</p>");
		vars.put("express", express ? "<button class=\"btn btn-secondary btn-express\" name=\"dwfrm_cart_expressCheckout\" value=\"Express Checkout\">Express Checkout</button>" : "");
		bag.notice = null;
		return Views.render("cart-summary", vars);
	}

	private static String sendDialog(Bag bag) {
		return Views.render("cart-send", Map.of("action", Shop.BASE + "/wishlist/send", "hidden", bag.sent ? "" : " hidden", "formHidden", bag.sent ? " hidden" : "",
				"respHidden", bag.sent ? "" : " hidden"));
	}

	/** The bag form's buttons: quantities first, then the one action pressed. */
	static void act(Req req) throws Exception {
		Bag bag = Bag.of(req);
		quantities(req, BAG_ITEM, bag.lines);
		quantities(req, WISH_ITEM, bag.wish);
		Monogram.follow(bag.lines);
		GiftCards.remove(req, bag);
		for (String param : req.params.keySet()) {
			Matcher m = ACTION.matcher(param);
			if (!m.matches()) {
				continue;
			}
			boolean wish = m.group(1).equals(WISH_ITEM);
			int i = Integer.parseInt(m.group(2));
			if (i >= (wish ? bag.wish : bag.lines).size()) {
				break;
			}
			switch (m.group(3)) {
			case "deleteProduct", "deleteMonogram" -> bag.remove(i);
			case "addToWishList" -> {
				Bag.add(bag.wish, bag.lines.get(i));
				bag.remove(i);
			}
			case "deleteItem" -> bag.wish.remove(i);
			case "addToCart" -> Bag.add(bag.lines, bag.wish.remove(i));
			default -> bag.wish.get(i).priority = Integer.parseInt(req.param(param));
			}
			break;
		}
		if (req.params.containsKey("dwfrm_wishlist_addAllToCart")) {
			bag.wish.forEach(line -> Bag.add(bag.lines, line));
			bag.wish.clear();
		}
		if (req.params.containsKey("dwfrm_cart_addCoupon")) {
			bag.notice = bag.apply(req.param("dwfrm_cart_couponCode"));
		}
		if (req.params.containsKey("dwfrm_cart_coupons_i0_deleteCoupon")) {
			bag.coupon = null;
		}
		if (req.params.containsKey("dwfrm_cart_expressCheckout") && Checkout.expressOn(req) && !bag.lines.isEmpty()) {
			Checkout.startExpress(req);
			return;
		}
		if (req.params.containsKey("dwfrm_cart_checkoutCart")) {
			req.session.checkout = null;
			if (bag.eGiftsOnly()) {
				Checkout.of(req).email = req.account() == null ? null : req.account().email;
				req.redirect(Billing.BILLING);
				return;
			}
		}
		req.redirect(req.params.containsKey("dwfrm_cart_checkoutCart") && !bag.lines.isEmpty() ? Shop.BASE + "/shippinginfo" : CART);
	}

	private static void quantities(Req req, String prefix, List<Line> lines) {
		for (int i = 0; i < lines.size(); i++) {
			String qty = req.param(prefix + i + "_quantity");
			if (!qty.isEmpty()) {
				lines.get(i).qty = Integer.parseInt(qty);
				lines.get(i).giftBox = req.params.containsKey(prefix + i + "_giftWrap");
			}
		}
	}

	static void edit(Req req) throws Exception {
		Bag bag = Bag.of(req);
		List<Line> list = req.param("list").equals("wish") ? bag.wish : bag.lines;
		int i = Integer.parseInt(req.param("i"));
		if (i < list.size() && list.get(i).product().stock(req.param("size")) > 0) {
			Line line = list.get(i);
			line.size = req.param("size");
			line.qty = Integer.parseInt(req.param("Quantity"));
			Monogram.follow(list);
		}
		req.redirect(CART);
	}

	/** Sends the wish list to a friend's e-mail address. */
	static void send(Req req) throws Exception {
		Data.Account account = req.account();
		String to = req.param("dwfrm_sendwishlist_friendsemail").trim();
		if (account != null && to.contains("@")) {
			Bag bag = Bag.of(req);
			StringBuilder body = new StringBuilder("Hi " + req.param("dwfrm_sendwishlist_friendsname").trim() + ",\n\n" + req.param("dwfrm_sendwishlist_message")
					+ "\n\n" + account.firstName + " " + account.lastName + " would love any of these:\n");
			bag.wish.forEach(l -> body.append("- ").append(l.name).append(", ").append(l.colour).append(", size ").append(l.size).append('\n'));
			body.append("\nSee the wish list: ").append(host(req)).append(SHARED).append(bag.share).append('\n');
			req.mail.send(to, "Hint, hint\u2026", body.toString());
			bag.sent = true;
		}
		req.redirect(CART);
	}

	/** The wish list's public page. */
	static void shared(Req req) throws Exception {
		Data.Account owner = Bag.sharedBy(req.data, req.path().substring(SHARED.length()));
		if (owner == null) {
			req.notFound();
			return;
		}
		List<Line> wish = Bag.of(owner).wish;
		StringBuilder rows = new StringBuilder();
		for (Line l : wish) {
			rows.append("<tr class=\"bag_product\"><td class=\"productsummary\"><a href=\"").append(pdp(l)).append("\"><h3 class=\"productsummary_name\">")
					.append(Views.esc(l.name)).append("</h3></a><ul class=\"list-h bag_styles\"><li class=\"productsummary_style\" data-attribute=\"size\">Size: ")
					.append(l.size).append("</li></ul></td><td class=\"bag_price\">").append(price(l, l.qty)).append("</td></tr>");
		}
		String owned = Views.esc(owner.firstName + " " + owner.lastName);
		req.page(owned + "'s Wishlist", "wishlist", Map.of("owner", owned, "count", String.valueOf(Bag.count(wish)), "rows", rows.toString()));
	}

	private static String host(Req req) {
		return "http://" + req.exchange.getRequestHeaders().getFirst("Host");
	}

}
