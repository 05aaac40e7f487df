package shop;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Checkout from the bag: the shipping page, the review page, placing the order and its
 * confirmation (the payment page is Billing), and express checkout: its page reviews the order with
 * the account's express address and default card and places it. One checkout lives in the session
 * from the bag's Checkout (or Express Checkout) button until the next one; after Place Order it
 * holds the placed order for the confirmation page.
 */
public class Checkout {

	static final String SHIPPING = Shop.BASE + "/shippinginfo";
	static final String REVIEW = Shop.BASE + "/review";
	private static final String PLACE = Shop.BASE + "/placeorder";
	private static final String CONFIRMATION = Shop.BASE + "/orderconfirmation";
	private static final String EXPRESS = Shop.BASE + "/expresscheckout";
	/** Sales tax on the merchandise after discounts. */
	static final double TAX_RATE = 0.06;
	private static final String FIELD = "dwfrm_singleshipping_shippingAddress_addressFields_";
	private static final String EMAIL = "dwfrm_singleshipping_shippingAddress_email_emailAddress";
	private static final String[] STEPS = { "Shipping", "Payment", "Review" };
	/** The APO/FPO form's field for each address field it has: its one name (rank and full name), its address and its ZIP Code. */
	private static final Map<String, String> APO_FIELDS = Map.of("firstName", "fullName", "address1", "apofpoaddress", "postal", "apfpopostal");
	private static final String LATER = " orders placed Monday-Friday by 12PM ET will ship out same day, Saturday-Sunday orders will ship the following Monday, all pending"
			+ " credit card verification. Orders placed on Holidays will ship the first business day following the holiday. Delivery excludes Saturday, Sunday and Holidays.";
	/** The shipping methods, UPS Ground (the default) first; a bag with monogrammed items ships by UPS Ground only. */
	private static final List<Method> METHODS = List.of(
			new Method("UPS Ground", BagPage.SHIPPING, "Usually arrives within 5-7 business days. Delivery excludes Saturday, Sunday and Holidays."),
			new Method("Next Day Air", 28.00, "Next Day Air" + LATER), new Method("UPS 2nd Day Air", 20.00, "2nd Day" + LATER));

	/** A shipping method: its cost and what the shipping page says of it. */
	record Method(String name, double cost, String note) {
	}

	AddressBook.Address shipTo;
	/** The chosen saved address (index in the address book), or -1 for a typed one. */
	int saved = -1;
	String email;
	/** The card paying what the gift cards leave; null when they pay it all. */
	AddressBook.Card card;
	/** The PayPal account paying instead, once PayPal approved the payment. */
	String payPal;
	/** Whether card is a new one, and whether it becomes the account's default card. */
	boolean newCard;
	boolean setDefault;
	/** Whether the payment page was completed, so the order can be reviewed. */
	boolean paid;
	/** The gift card numbers applied, in order. */
	final List<String> gifts = new ArrayList<>();
	/** Once placed: the order number and what was ordered. */
	String number;
	List<Bag.Line> lines;
	Bag.Totals totals;
	Map<String, BigDecimal> charged;

	static void register(Router r) {
		r.get(SHIPPING, req -> shipping(req, Map.of()));
		r.post(SHIPPING, Checkout::saveShipping);
		r.get(SHIPPING + "/default", MyAccount.signedIn((req, account, book) -> {
			AddressBook.setDefault(book.addresses, Integer.parseInt(req.param("address")));
			req.redirect(SHIPPING);
		}));
		r.get(SHIPPING + "/remove", MyAccount.signedIn((req, account, book) -> {
			AddressBook.remove(book.addresses, Integer.parseInt(req.param("address")));
			req.redirect(SHIPPING);
		}));
		r.get(REVIEW, Checkout::review);
		r.post(PLACE, Checkout::place);
		r.get(CONFIRMATION, Checkout::confirmation);
		r.get(EXPRESS, req -> express(req, null));
		r.post(EXPRESS, Checkout::placeExpress);
		Billing.register(r);
	}

	static Checkout of(Req req) {
		if (req.session.checkout == null) {
			req.session.checkout = new Checkout();
		}
		return req.session.checkout;
	}

	static Bag.Totals totals(Bag bag) {
		return bag.totals(method(bag).cost(), TAX_RATE);
	}

	/** The methods the bag can ship by. */
	private static List<Method> methods(Bag bag) {
		return bag.lines.stream().anyMatch(l -> l.monogram != null) ? METHODS.subList(0, 1) : METHODS;
	}

	/** The bag's shipping method: the one chosen if the bag can ship by it, else UPS Ground. */
	private static Method method(Bag bag) {
		return methods(bag).stream().filter(m -> m.name().equals(bag.shippingMethod)).findFirst().orElse(METHODS.get(0));
	}

	/** The shipping page's choice of the methods the bag can ship by, its method chosen. */
	private static String methodChoices(Bag bag) {
		StringBuilder html = new StringBuilder();
		Method chosen = method(bag);
		for (Method m : methods(bag)) {
			String id = "shipping-method-" + m.name().toLowerCase().replace(' ', '-');
			html.append("<label class=\"form_radio\" for=\"").append(id).append("\"><input id=\"").append(id)
					.append("\" type=\"radio\" name=\"dwfrm_singleshipping_shippingAddress_shippingMethodID\" value=\"").append(m.name()).append('"')
					.append(m == chosen ? " checked" : "").append('>').append(m.name()).append(": ").append(Catalog.money(m.cost())).append("<br>").append(m.note())
					.append("</label>");
		}
		return html.toString();
	}

	static BigDecimal money(double amount) {
		return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP);
	}

	/** What each applied gift card pays of the total: in order, as much as its balance allows of what is left. */
	Map<String, BigDecimal> giftShares(double total) {
		Map<String, BigDecimal> shares = new LinkedHashMap<>();
		BigDecimal left = money(total);
		for (String gift : gifts) {
			BigDecimal share = left.min(GiftCards.balance(gift));
			shares.put(gift, share);
			left = left.subtract(share);
		}
		return shares;
	}

	/** What is left to pay by card after the gift cards. */
	BigDecimal due(double total) {
		return giftShares(total).values().stream().reduce(money(total), BigDecimal::subtract);
	}

	/* ------------------------------ Shipping ------------------------------ */

	private static void shipping(Req req, Map<String, String> errors) throws Exception {
		Bag bag = Bag.of(req);
		if (bag.lines.isEmpty()) {
			req.redirect(BagPage.CART);
			return;
		}
		Checkout c = of(req);
		Data.Account account = req.account();
		boolean posted = req.params.containsKey("dwfrm_singleshipping_shippingAddress_save");
		boolean apo = posted && apo(req);
		AddressBook.Address typed = posted && !apo ? typed(req) : account == null && c.shipTo != null ? c.shipTo : new AddressBook.Address();
		AddressBook.Address military = apo ? typed(req) : new AddressBook.Address();
		String email = posted ? req.param(EMAIL).trim() : c.email != null ? c.email : account == null ? "" : account.email;
		Map<String, String> vars = new HashMap<>();
		vars.put("steps", steps(req, 0));
		vars.put("facebook", account == null ? "<a class=\"mast_checkout_fblink\" href=\"" + Shop.BASE + "/facebook\">Sign in with Facebook</a>" : "");
		vars.put("dialog", account == null ? "" : MyAccount.dialog(req, account, AddressBook.ALL.get(account.email)));
		vars.put("action", SHIPPING);
		vars.put("saved", account == null ? "" : savedAddresses(AddressBook.ALL.get(account.email), posted ? index(req) : c.saved));
		vars.put("mismatch", errors.containsKey("mismatch") ? "<p class=\"form-invalid\">" + MyAccount.MISMATCH + "</p>" : "");
		vars.put("heading", account == null ? "<h2 class=\"checkout_hed\">Shipping Address</h2>" : "");
		vars.put("newAddress", account == null ? ""
				: "<label class=\"form_radio\" for=\"shipToNewAdd\"><input type=\"radio\" id=\"shipToNewAdd\" name=\"ship-to-new\" value=\"true\">Ship to a new address...</label>");
		vars.put("firstName", field("firstName", "First Name", typed.firstName, errors));
		vars.put("lastName", field("lastName", "Last Name", typed.lastName, errors));
		vars.put("address1", field("address1", "Address", typed.address1, errors));
		vars.put("city", field("city", "City", typed.city, errors));
		vars.put("states", MyAccount.states(typed.state));
		vars.put("postal", field("postal", "ZIP Code", typed.zip, errors));
		vars.put("phone", field("phone", "Phone", typed.phone, errors));
		vars.put("email", input(EMAIL, "Email", email, errors.get("email")));
		vars.put("privacy", Shop.BASE + "/frequently-asked-questions#privacy");
		vars.put("apofpo", String.valueOf(apo));
		vars.put("fullName", field("fullName", "Rank and Full Name", military.firstName, errors));
		vars.put("apofpoAddress", input("form-group required", "apofpoaddress", FIELD + "address1", "Address", military.address1, errors.get("apofpoaddress")));
		vars.put("apofpoPostal", input("form-group required checkout_zip", "apfpopostal", FIELD + "postal", "ZIP Code", military.zip, errors.get("apfpopostal")));
		vars.put("methods", methodChoices(bag));
		vars.put("personalized", Monogram.shippingNote(bag));
		vars.put("summary", summary(req, bag, null));
		req.page("Checkout", "checkout-shipping", vars);
	}

	/** Whether the APO/FPO form was posted: only it has this state select (the form not shown is disabled). */
	private static boolean apo(Req req) {
		return req.params.containsKey(FIELD + "states_stateapofpo");
	}

	/** The address typed in the standard form, or in the APO/FPO form (its rank and full name as the first name, no last name or phone). */
	private static AddressBook.Address typed(Req req) {
		boolean apo = apo(req);
		AddressBook.Address a = new AddressBook.Address();
		a.firstName = req.param(FIELD + (apo ? "fullName" : "firstName")).trim();
		a.lastName = req.param(FIELD + "lastName").trim();
		a.address1 = req.param(FIELD + "address1").trim();
		a.city = req.param(FIELD + "city").trim();
		a.state = req.param(FIELD + (apo ? "states_stateapofpo" : "states_state"));
		a.zip = req.param(FIELD + "postal").trim();
		a.phone = req.param(FIELD + "phone").trim();
		return a;
	}

	private static int index(Req req) {
		String value = req.param("shipping-address");
		return value.isEmpty() ? -1 : Integer.parseInt(value);
	}

	/** A guest's address, or a signed-in shopper's typed or chosen one; its errors show on the page again. */
	private static void saveShipping(Req req) throws Exception {
		Checkout c = of(req);
		Data.Account account = req.account();
		Bag.of(req).shippingMethod = req.param("dwfrm_singleshipping_shippingAddress_shippingMethodID");
		AddressBook.Address address = typed(req);
		boolean typed = account == null || !address.firstName.isEmpty() || !address.address1.isEmpty();
		int saved = typed ? -1 : index(req);
		if (!typed) {
			List<AddressBook.Address> book = AddressBook.ALL.get(account.email).addresses;
			address = saved < 0 ? AddressBook.defaultOf(book) : book.get(saved);
		}
		String email = typed ? req.param(EMAIL).trim() : account.email;
		Map<String, String> errors = typed && apo(req) ? checkApo(address) : check(address);
		if (!EmailSignUp.isEmail(email)) {
			errors.put("email", "Please enter a valid Email Address");
		}
		if (!errors.isEmpty()) {
			shipping(req, errors);
			return;
		}
		c.shipTo = address;
		c.saved = saved;
		c.email = email;
		req.redirect(Billing.BILLING);
	}

	/** The address's mistakes by field; "mismatch" when its state and ZIP Code disagree. */
	static Map<String, String> check(AddressBook.Address a) {
		Map<String, String> errors = new HashMap<>();
		if (a.firstName.isBlank()) {
			errors.put("firstName", "Please enter a First name");
		}
		if (a.lastName.isBlank()) {
			errors.put("lastName", "Please enter a Last name");
		}
		if (a.address1.isBlank()) {
			errors.put("address1", "Please enter Address information");
		}
		if (a.city.isBlank()) {
			errors.put("city", "Please enter a City");
		}
		if (!States.isZip(a.zip)) {
			errors.put("postal", "Please enter a valid value");
		} else if (!States.zipMatches(a.state, a.zip)) {
			errors.put("mismatch", MyAccount.MISMATCH);
		}
		if (!a.phone.replaceAll("[\\s().-]", "").matches("\\d{10}")) {
			errors.put("phone", "Please enter a valid value");
		}
		return errors;
	}

	/** An APO/FPO address's mistakes, by the APO/FPO form's field: those of any address in the fields that form has (no last name, phone or state to match). */
	private static Map<String, String> checkApo(AddressBook.Address a) {
		Map<String, String> errors = new HashMap<>();
		check(a).forEach((field, error) -> {
			if (APO_FIELDS.containsKey(field)) {
				errors.put(APO_FIELDS.get(field), field.equals("firstName") ? "Please enter a valid value" : error);
			}
		});
		return errors;
	}

	private static String field(String name, String label, String value, Map<String, String> errors) {
		return input(FIELD + name, label, value, errors.get(name));
	}

	private static String input(String id, String label, String value, String error) {
		return input("form-group required", id, id, label, value, error);
	}

	/** A labelled text input; its error, under the field name, sits inside the label. */
	private static String input(String css, String id, String name, String label, String value, String error) {
		return "<label class=\"" + css + "\" for=\"" + id + "\"><span class=\"label-text\">" + label + "</span><input id=\"" + id + "\" name=\"" + name
				+ "\" type=\"text\" value=\"" + Views.esc(value) + "\">" + (error == null ? "" : "<div id=\"error-" + name + "\" class=\"error\">" + error + "</div>")
				+ "</label>";
	}

	/** The saved addresses, the default first, each with Edit, Remove and its default mark; the chosen one (or the default) is selected. */
	private static String savedAddresses(AddressBook book, int chosen) {
		List<Integer> order = defaultFirst(book.addresses);
		StringBuilder html = new StringBuilder("<div id=\"savedshippingaddresses\"><h2 class=\"checkout_hed\">Shipping Address</h2>");
		for (int n = 0; n < order.size(); n++) {
			int i = order.get(n);
			AddressBook.Address a = book.addresses.get(i);
			html.append("<label class=\"shippingaddress_option\" for=\"savedAddress_").append(n).append("\"><input type=\"radio\" id=\"savedAddress_").append(n)
					.append("\" name=\"shipping-address\" value=\"").append(i).append('"').append(chosen == i || chosen < 0 && a.isDefault ? " checked" : "")
					.append("><span class=\"checkout_addressname\">").append(Views.esc(a.firstName + " " + a.lastName))
					.append("</span><div class=\"adr\"><span class=\"street-address\">").append(Views.esc(a.address1))
					.append("</span><br><span class=\"locality\">").append(Views.esc(a.city)).append("</span>, <span class=\"region\">")
					.append(States.abbreviation(a.state)).append("</span> <span class=\"postal-code\">").append(a.zip).append("</span></div><div class=\"tel\">")
					.append(Views.esc(a.phone)).append("</div><ul class=\"list-h\"><li class=\"checkout_addresstool\"><a href=\"").append(SHIPPING).append("?dialog=address&amp;i=")
					.append(i).append("&amp;return=").append(SHIPPING).append("\">Edit</a></li><li class=\"checkout_addresstool\"><a href=\"").append(SHIPPING)
					.append("/remove?address=").append(i).append("\">Remove</a></li>").append(a.isDefault ? "<li class=\"checkout_addresstool checkout_addresstool-active\">Default Address</li>"
							: "<li class=\"checkout_addresstool\"><a href=\"" + SHIPPING + "/default?address=" + i + "\">Set as default</a></li>")
					.append("</ul></label>");
		}
		return html.append("</div>").toString();
	}

	/** The list's indexes in order, the default entry's first. */
	static List<Integer> defaultFirst(List<? extends AddressBook.Entry> list) {
		List<Integer> order = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			order.add(list.get(i).isDefault ? 0 : order.size(), i);
		}
		return order;
	}

	/** The checkout steps with the current one active, and a guest's Sign In. */
	static String steps(Req req, int active) {
		StringBuilder html = new StringBuilder("<div class=\"mast_checkout\"><ol class=\"mast_checkout_steps\">");
		for (int i = 0; i < STEPS.length; i++) {
			html.append("<li class=\"mast_checkout_step").append(i == active ? " mast_checkout_step-active" : "").append("\">").append(STEPS[i]).append("</li>");
		}
		html.append("</ol>");
		if (req.account() == null) {
			html.append("<a class=\"btn btn-primary btn-small mast_checkout_signin\" href=\"").append(Shop.BASE).append("/login\">Sign In</a>");
		}
		return html.append("</div>").toString();
	}

	/* ------------------------------ Summaries ------------------------------ */

	/** The order summary beside each page: totals, the promotion (its Remove leads back to the payment page once past shipping), gift cards once applied and where the order ships. */
	static String summary(Req req, Bag bag, Checkout c) {
		Bag.Totals t = totals(bag);
		Map<String, String> vars = new HashMap<>();
		vars.put("count", String.valueOf(Bag.count(bag.lines)));
		vars.put("subtotal", Catalog.money(t.subtotal));
		vars.put("promotion", bag.coupon == null ? "" : "<form name=\"dwfrm_cart\" method=\"post\" action=\"" + (c == null ? BagPage.CART : Billing.BILLING) + "\">"
				+ "<dl class=\"ordersummary_cost ordersummary_cost_discount\"><dt>Promotion " + bag.coupon + "</dt><dd>-" + Catalog.money(t.discount) + "</dd></dl>"
				+ "<button class=\"btn btn-light btn-micro\" name=\"dwfrm_cart_coupons_i0_deleteCoupon\" value=\"Remove\">Remove</button></form>");
		vars.put("shipping", Catalog.money(t.shipping));
		vars.put("tax", Catalog.money(t.tax));
		vars.put("total", Catalog.money(t.total));
		StringBuilder gifts = new StringBuilder();
		if (c != null && !c.gifts.isEmpty()) {
			c.giftShares(t.total).forEach((gift, share) -> gifts.append("<dl class=\"ordersummary_cost ordersummary_cost_giftcard\"><dt>Gift Card ending in ")
					.append(last4(gift)).append("</dt><dd>-").append(Catalog.money(share.doubleValue())).append("</dd></dl>"));
			gifts.append("<dl class=\"ordersummary_cost ordersummary_cost_due\"><dt>Amount Due</dt><dd>").append(Catalog.money(c.due(t.total).doubleValue())).append("</dd></dl>");
		}
		vars.put("gifts", gifts.toString());
		vars.put("shipTo", c == null || c.shipTo == null ? "" : "<div class=\"shippingsummary\"><h3 class=\"shippingsummary_hed\">Shipping To <a class=\"shippingsummary_edit btn btn-micro\" href=\""
				+ SHIPPING + "\">Edit</a></h3>" + address(c.shipTo, "shippingsummary") + "</div>");
		return Views.render("checkout-summary", vars);
	}

	/** Name, street, "City, ST ZIP" and phone, in spans classed prefix_addr_name and prefix_addr_line. */
	static String address(AddressBook.Address a, String prefix) {
		return "<span class=\"" + prefix + "_addr_name\">" + Views.esc(a.firstName + " " + a.lastName) + "</span><br><span class=\"" + prefix + "_addr_line\">"
				+ Views.esc(a.address1) + "</span><br><span class=\"" + prefix + "_addr_line\">" + Views.esc(a.city + " " + States.abbreviation(a.state) + " " + a.zip)
				+ "</span><br><span class=\"" + prefix + "_addr_line\">" + Views.esc(a.phone) + "</span>";
	}

	/** The address on one line: "742 Sample St, Exampleville, CA 90000". */
	static String oneLine(AddressBook.Address a) {
		return a.address1 + ", " + a.city + ", " + States.abbreviation(a.state) + " " + a.zip;
	}

	static String last4(String number) {
		return number.substring(number.length() - 4);
	}

	/** How the order is paid: the card and the gift cards. */
	private String payment(Map<String, BigDecimal> shares) {
		StringBuilder html = new StringBuilder();
		if (payPal != null) {
			html.append("<p class=\"paymentsummary_cc_card\">PayPal ID:</p><p class=\"paymentsummary_cc_exp\">").append(Views.esc(payPal)).append("</p>");
		}
		if (card != null) {
			html.append("<p class=\"paymentsummary_cc_card\">").append(card.label()).append("</p><span class=\"paymentsummary_cc_icon icon-card-")
					.append(Cards.type(card.number).toLowerCase().replace(' ', '-')).append("\"></span><p class=\"paymentsummary_cc_exp\">Expires ")
					.append(card.expMonth).append('/').append(card.expYear).append("</p><p class=\"paymentsummary_cc_addr\">").append(Views.esc(card.billing)).append("</p>");
		}
		shares.forEach((gift, share) -> html.append("<p class=\"paymentsummary_giftcard\">Gift Card ending in ").append(last4(gift)).append(": ")
				.append(Catalog.money(share.doubleValue())).append("</p>"));
		return html.toString();
	}

	/** The ordered lines with their total prices ('Was' and the sale price for a sale line). */
	private static String lines(List<Bag.Line> lines) {
		StringBuilder html = new StringBuilder();
		for (Bag.Line l : lines) {
			html.append("<tr class=\"bag_product\"><td class=\"productsummary\"><a href=\"").append(BagPage.pdp(l)).append("\"><h3 class=\"productsummary_name\">")
					.append(Views.esc(l.name)).append("</h3></a><ul class=\"list-h bag_styles\"><li class=\"productsummary_style\" data-attribute=\"color\">Color: ").append(Views.esc(l.colour))
					.append("</li><li class=\"productsummary_style\" data-attribute=\"size\">Size: ").append(l.size).append("</li></ul>")
					.append(l.giftBox ? Orders.GIFT_BOX : "").append("</td><td class=\"bag_qty\">Qty: ")
					.append(l.qty).append("</td><td class=\"bag_price\"><h4 class=\"bag_pricelabel\">Total Price</h4>").append(BagPage.price(l, l.qty)).append("</td></tr>");
		}
		return html.toString();
	}

	/* ------------------------------ Review, place, confirm ------------------------------ */

	private static void review(Req req) throws Exception {
		Checkout c = req.session.checkout;
		Bag bag = Bag.of(req);
		if (c == null || !c.paid || bag.lines.isEmpty()) {
			req.redirect(bag.lines.isEmpty() ? BagPage.CART : Billing.BILLING);
			return;
		}
		Map<String, String> vars = new HashMap<>();
		vars.put("steps", steps(req, 2));
		vars.put("place", PLACE);
		vars.put("billing", Billing.BILLING);
		vars.put("cart", BagPage.CART);
		vars.put("payment", c.payment(c.giftShares(totals(bag).total)));
		vars.put("lines", lines(bag.lines));
		vars.put("summary", summary(req, bag, c));
		req.page("Review Your Order", "checkout-review", vars);
	}

	/** Charges the gift cards, keeps a new card on the account, stores the order and empties the bag. */
	private static void place(Req req) throws Exception {
		Checkout c = req.session.checkout;
		Bag bag = Bag.of(req);
		if (c == null || !c.paid || bag.lines.isEmpty()) {
			req.redirect(BagPage.CART);
			return;
		}
		Bag.Totals t = totals(bag);
		c.charged = c.giftShares(t.total);
		c.charged.forEach(GiftCards::charge);
		Data.Account account = req.account();
		if (account != null && c.newCard) {
			keepCard(AddressBook.ALL.get(account.email).cards, c.card, c.setDefault);
		}
		Orders.Order order = new Orders.Order();
		order.shippingAddress = c.shipTo;
		for (Bag.Line l : bag.lines) {
			Orders.Line line = new Orders.Line();
			line.product = l.productId;
			line.name = l.name;
			line.sku = l.product().style;
			line.colour = l.colour;
			line.size = l.size;
			line.qty = l.qty;
			line.price = money(l.price);
			line.salePrice = l.salePrice == null ? null : money(l.salePrice);
			line.giftBox = l.giftBox;
			order.lines.add(line);
		}
		order.subtotal = money(t.subtotal - t.discount);
		order.shipping = money(t.shipping);
		order.tax = money(t.tax);
		order.total = money(t.total);
		c.number = Orders.add(account == null ? null : account.email, order);
		c.lines = new ArrayList<>(bag.lines);
		c.totals = t;
		bag.lines.clear();
		bag.coupon = null;
		bag.shippingMethod = null;
		req.redirect(CONFIRMATION);
	}

	/** Saves a new card on the account (a card already saved stays as it is) and makes it the default if asked. */
	private static void keepCard(List<AddressBook.Card> cards, AddressBook.Card card, boolean asDefault) {
		int saved = cards.stream().map(k -> k.number).toList().indexOf(card.number);
		if (saved < 0) {
			card.isDefault = asDefault;
			AddressBook.add(cards, card);
		} else if (asDefault) {
			AddressBook.setDefault(cards, saved);
		}
	}

	private static void confirmation(Req req) throws Exception {
		Checkout c = req.session.checkout;
		if (c == null || c.number == null) {
			req.redirect(Shop.HOME);
			return;
		}
		Map<String, String> vars = new HashMap<>();
		vars.put("number", c.number);
		vars.put("email", Views.esc(c.email));
		vars.put("count", String.valueOf(Bag.count(c.lines)));
		vars.put("lines", lines(c.lines));
		vars.put("payment", c.payment(c.charged));
		vars.put("address", address(c.shipTo, "paymentsummary"));
		costs(vars, c.totals);
		vars.put("home", Shop.HOME);
		req.page("Order Confirmation", "checkout-confirmation", vars);
	}

	/** The order's sums as the pages show them. */
	private static void costs(Map<String, String> vars, Bag.Totals t) {
		vars.put("subtotal", Catalog.money(t.subtotal));
		vars.put("discount", Catalog.money(t.discount));
		vars.put("shipping", Catalog.money(t.shipping));
		vars.put("tax", Catalog.money(t.tax));
		vars.put("total", Catalog.money(t.total));
	}

	/* ------------------------------ Express checkout ------------------------------ */

	/** Whether the shopper is signed in with express checkout on. */
	static boolean expressOn(Req req) {
		Data.Account account = req.account();
		return account != null && AddressBook.ALL.get(account.email).expressCheckout;
	}

	/** The bag's Express Checkout button: the order ships to the account's express address by UPS Ground. */
	static void startExpress(Req req) throws Exception {
		Data.Account account = req.account();
		AddressBook book = AddressBook.ALL.get(account.email);
		Bag.of(req).shippingMethod = null;
		Checkout c = new Checkout();
		c.shipTo = book.expressAddress();
		c.saved = book.addresses.indexOf(c.shipTo);
		c.email = account.email;
		req.session.checkout = c;
		req.redirect(EXPRESS);
	}

	/** The express checkout begun from the bag; null once the bag is empty or express checkout is off. */
	private static Checkout expressing(Req req) {
		Checkout c = req.session.checkout;
		return c != null && c.shipTo != null && expressOn(req) && !Bag.of(req).lines.isEmpty() ? c : null;
	}

	/** The express page: where the order ships, the default card with its security code, the lines and the sums. */
	private static void express(Req req, String cvnError) throws Exception {
		Checkout c = expressing(req);
		if (c == null) {
			req.redirect(BagPage.CART);
			return;
		}
		Bag bag = Bag.of(req);
		c.card = AddressBook.defaultOf(AddressBook.ALL.get(req.account().email).cards);
		Map<String, String> vars = new HashMap<>();
		vars.put("action", EXPRESS);
		vars.put("shippingInfo", SHIPPING);
		vars.put("billing", Billing.BILLING);
		vars.put("cart", BagPage.CART);
		vars.put("address", address(c.shipTo, "shippingsummary"));
		vars.put("payment", c.payment(Map.of()));
		vars.put("cvn", Billing.savedCvn(cvnError));
		vars.put("cvnHelp", Views.render("checkout-cvnhelp", Map.of()));
		vars.put("count", String.valueOf(Bag.count(bag.lines)));
		vars.put("lines", lines(bag.lines));
		costs(vars, totals(bag));
		req.page("Express Checkout", "checkout-express", vars);
	}

	/** Place Order on the express page pays with the default card (the security code checked as on the payment page). */
	private static void placeExpress(Req req) throws Exception {
		Checkout c = expressing(req);
		Billing.Answer a = new Billing.Answer();
		if (c != null && Billing.pay(req, c, a, totals(Bag.of(req)).total)) {
			place(req);
		} else {
			express(req, a.errors.get("cvn"));
		}
	}

}
