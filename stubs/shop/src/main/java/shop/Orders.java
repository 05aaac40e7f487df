package shop;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

/**
 * The orders each account has placed, newest first, read from seed/orders.json (keyed by account
 * e-mail), plus the orders guests place. Pages: the signed-in order history and order detail, and
 * the guest order status form with the order it finds.
 */
public class Orders {

	static final ByEmail<List<Order>> ALL = new ByEmail<>("orders", TypeToken.getParameterized(List.class, Order.class).getType(), ArrayList::new);
	static final String HISTORY = Shop.BASE + "/order-history";
	static final String DETAIL = Shop.BASE + "/order-historydetails";
	static final String STATUS = Shop.BASE + "/orderstatus";
	static final String FOUND = Shop.BASE + "/order-details";
	static final String BAD_ZIP = "Please enter a valid ZIP Code";
	/** Shown under a line packed in a free gift box. */
	static final String GIFT_BOX = "<p class=\"bag_giftbox bag_giftbox-static\">+ gift box</p>";
	static final String NO_MATCH = "Sorry, this order number and zip code combination does not match our records. Please try again.";

	/** Orders placed by guests, newest first. */
	private static final List<Order> GUESTS = new ArrayList<>();

	public static class Order {
		String number;
		String date;
		String status;
		AddressBook.Address shippingAddress;
		List<Line> lines = new ArrayList<>();
		BigDecimal subtotal;
		BigDecimal shipping;
		BigDecimal tax;
		BigDecimal total;
	}

	public static class Line {
		/** Catalog id of the product, for the link to its page. */
		String product;
		String name;
		String sku;
		String colour;
		String size;
		int qty;
		BigDecimal price;
		/** Null when the item was not on sale. */
		BigDecimal salePrice;
		/** Packed in a free gift box. */
		boolean giftBox;

		BigDecimal unitPrice() {
			return salePrice == null ? price : salePrice;
		}
	}

	/**
	 * Stores a newly placed order, of the account with this e-mail or (null) of a guest: it gets the
	 * next order number (eight digits, rising with placement), today's date and status Processing.
	 */
	static String add(String email, Order order) {
		order.number = String.valueOf(all().stream().mapToLong(o -> Long.parseLong(o.number)).max().orElse(10000000) + 1);
		order.date = LocalDate.now().toString();
		order.status = "Processing";
		(email == null ? GUESTS : ALL.get(email)).add(0, order);
		return order.number;
	}

	private static List<Order> all() {
		List<Order> all = new ArrayList<>(GUESTS);
		ALL.values().forEach(all::addAll);
		return all;
	}

	/** The order with this number shipped to this ZIP Code (compared on its first five digits), or null. */
	static Order find(String number, String zip) {
		return all().stream().filter(o -> o.number.equals(number) && o.shippingAddress.zip.startsWith(zip.substring(0, 5))).findFirst().orElse(null);
	}

	static void register(Router r) {
		r.get(HISTORY, MyAccount.signedIn((req, account, book) -> req.page("Your Orders", "orders", Map.of("rows", rows(account)))));
		r.get(DETAIL, MyAccount.signedIn((req, account, book) -> {
			Order order = ALL.get(account.email).stream().filter(o -> o.number.equals(req.param("orderNo"))).findFirst().orElse(null);
			if (order == null) {
				req.redirect(HISTORY);
			} else {
				detail(req, order, crumb(Shop.HOME, "Home") + crumb(MyAccount.ACCOUNT, "My Account") + crumb(HISTORY, "Order History"));
			}
		}));
		r.get(STATUS, req -> status(req, "", ""));
		r.post(STATUS, req -> {
			String number = req.param("dwfrm_ordertrack_orderNumber").trim();
			String zip = req.param("dwfrm_ordertrack_postalCode").trim();
			if (!States.isZip(zip)) {
				status(req, "", "<span id=\"error-dwfrm_ordertrack_postalCode\" class=\"error\">" + BAD_ZIP + "</span>");
			} else if (find(number, zip) == null) {
				status(req, "<p class=\"form-invalid\">" + NO_MATCH + "</p>", "");
			} else {
				req.redirect(FOUND + "?orderNo=" + number + "&postalCode=" + zip);
			}
		});
		r.get(FOUND, req -> {
			Order order = States.isZip(req.param("postalCode")) ? find(req.param("orderNo"), req.param("postalCode")) : null;
			if (order == null) {
				req.redirect(STATUS);
			} else {
				detail(req, order, crumb(Shop.HOME, "Home") + crumb(STATUS, "Check Order Status"));
			}
		});
	}

	private static void status(Req req, String error, String zipError) throws Exception {
		req.page("Check Order Status", "orderstatus", Map.of("status", STATUS, "error", error, "zipError", zipError,
				"number", Views.esc(req.param("dwfrm_ordertrack_orderNumber")), "zip", Views.esc(req.param("dwfrm_ordertrack_postalCode"))));
	}

	/** The history rows, newest first; the page re-sorts them in place. */
	private static String rows(Data.Account account) {
		StringBuilder rows = new StringBuilder();
		List<Order> orders = new ArrayList<>(ALL.get(account.email));
		orders.sort(Comparator.comparing((Order o) -> Long.parseLong(o.number)).reversed());
		for (Order order : orders) {
			rows.append("<tr data-order=\"").append(order.number).append("\"><td class=\"account_history_cell\"><a class=\"account_history_link\" href=\"")
					.append(DETAIL).append("?orderNo=").append(order.number).append("\">Order #").append(order.number).append("</a></td><td>")
					.append(order.date).append("</td><td>").append(Views.esc(order.status)).append("</td><td>").append(MyAccount.money(order.total))
					.append("</td></tr>");
		}
		return rows.toString();
	}

	private static String crumb(String href, String text) {
		return "<li class=\"breadcrumb_item\"><a href=\"" + href + "\">" + text + "</a></li>";
	}

	private static void detail(Req req, Order order, String breadcrumb) throws Exception {
		AddressBook.Address a = order.shippingAddress;
		Map<String, String> vars = new HashMap<>();
		vars.put("breadcrumb", breadcrumb);
		vars.put("number", order.number);
		vars.put("date", order.date);
		vars.put("status", Views.esc(order.status));
		vars.put("address", Views.esc(a.firstName + " " + a.lastName) + "<br>" + Views.esc(a.address1) + "<br>"
				+ Views.esc(a.city + ", " + States.abbreviation(a.state) + " " + a.zip));
		vars.put("lines", lines(order));
		vars.put("subtotal", MyAccount.money(order.subtotal));
		vars.put("shipping", MyAccount.money(order.shipping));
		vars.put("tax", MyAccount.money(order.tax));
		vars.put("total", MyAccount.money(order.total));
		vars.put("base", Shop.BASE);
		req.page("Order " + order.number, "order-detail", vars);
	}

	/** The order's lines as bag rows: product link and options, '+ gift box' when gift-boxed, quantity, unit price and line total. */
	static String lines(Order order) {
		StringBuilder html = new StringBuilder();
		for (Line line : order.lines) {
			Catalog.Product product = Catalog.product(line.product);
			html.append("<tr class=\"bag_product\"><td class=\"productsummary productsummary-bag \">")
					.append(product == null ? Views.esc(line.name) : "<a href=\"" + Catalog.url(product) + "\">" + Views.esc(line.name) + "</a>")
					.append("<ul class=\"productsummary_attrs\"><li>Style ").append(Views.esc(line.sku)).append("</li><li>Color: ").append(Views.esc(line.colour))
					.append("</li><li>Size: ").append(Views.esc(line.size)).append("</li></ul>")
					.append(line.giftBox ? GIFT_BOX : "")
					.append("</td><td class=\"bag_qty\">").append(line.qty).append("</td><td class=\"bag_price\"><p>Price<br>Qty ").append(line.qty)
					.append("<br>").append(MyAccount.money(line.unitPrice())).append("</p></td><td class=\"bag_total\">")
					.append(MyAccount.money(line.unitPrice().multiply(BigDecimal.valueOf(line.qty)))).append("</td></tr>");
		}
		return html.toString();
	}

}
