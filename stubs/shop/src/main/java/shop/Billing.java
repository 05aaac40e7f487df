/*
 * Handles the payment step of checkout, with its state kept in the session's Checkout and the
 * shopper's bag. Register routes a GET to show with an empty Answer, a POST to act, and two
 * signed-in GETs that change the saved cards and then redirect back. For each post, act picks the
 * first button found in its else-if chain (coupon, gift card balance, redeem, remove, save),
 * changes the Checkout or Bag, and records any messages in an Answer. It then renders the page
 * again through show, unless pay succeeds, in which case it redirects to the review page. Show
 * sends the shopper back to the cart or to shipping when the bag cannot be paid for yet, and
 * otherwise fills the template variables from the Answer, the request's own parameters and the
 * account's saved cards and addresses.
 */
package shop;

import java.math.BigDecimal;
import java.time.Year;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The checkout's payment page: a saved card or a new one (Luhn and security code checks), gift
 * cards (balance, apply, remove) and promo codes. Every button posts the form and the page shows
 * the result; Review, once the order is paid for, goes on to the review page.
 */
public class Billing {

	/** Ends like the shipping page's address: the payment page is where the shipping info goes on, and a refused billing address leaves the shopper there. */
	static final String BILLING = Shop.BASE + "/billing/shippinginfo";
	private static final String CARD = "dwfrm_billing_paymentMethods_creditCard_";
	private static final String ADDRESS = CARD + "addressFields_";
	/** The billing address fields and the shipping address fields (Checkout.check's names) they are checked as. */
	private static final String[][] ADDRESS_FIELDS = { { "firstname", "firstName", "First Name" }, { "lastname", "lastName", "Last Name" },
			{ "address1", "address1", "Address" }, { "city", "city", "City" }, { "postal", "postal", "ZIP Code" }, { "phone", "phone", "Phone" } };
	private static final String CVN = CARD + "cvn";
	private static final String GIFT = "dwfrm_billing_giftCertCode";
	private static final String REMOVE_GIFT = "dwfrm_billing_removeGiftCert";
	private static final String INVALID_GIFT = "Invalid gift certificate code.";
	private static final String INVALID_CVN = "Invalid Security Code";
	private static final String GIFT_FOR_GIFT = "Unfortunately, it's not possible to buy a Gift card or eGift Card using a Gift Card or eGift Card";

	/** The answers to the last button pressed and the card form's errors by field. */
	static class Answer {
		boolean newCard;
		String giftError;
		String giftBalance;
		/** Why no gift card can pay for this bag. */
		String giftRefused;
		String couponError;
		final Map<String, String> errors = new HashMap<>();
	}

	static void register(Router r) {
		r.get(BILLING, req -> show(req, new Answer()));
		r.post(BILLING, Billing::act);
		r.get(BILLING + "/default", MyAccount.signedIn((req, account, book) -> {
			AddressBook.setDefault(book.cards, Integer.parseInt(req.param("card")));
			req.redirect(BILLING);
		}));
		r.get(BILLING + "/remove", MyAccount.signedIn((req, account, book) -> {
			AddressBook.remove(book.cards, Integer.parseInt(req.param("card")));
			req.redirect(BILLING);
		}));
	}

	/** Whether the bag can be paid for: its items once the shipping address is given, or e-gift cards alone, which ship nowhere. */
	private static boolean payable(Checkout c, Bag bag) {
		return c != null && (c.shipTo != null && !bag.lines.isEmpty() || bag.eGiftsOnly());
	}

	private static void act(Req req) throws Exception {
		Checkout c = req.session.checkout;
		Bag bag = Bag.of(req);
		Answer a = new Answer();
		a.newCard = !req.param("cc-new").isEmpty();
		if (!payable(c, bag)) {
			show(req, a);
			return;
		}
		String gift = req.param(GIFT).trim();
		double total = Checkout.totals(bag).total;
		if (req.params.containsKey("dwfrm_billing_applyCoupon")) {
			a.couponError = bag.apply(req.param("dwfrm_billing_couponCode"));
		} else if (req.params.containsKey("dwfrm_billing_couponsBilling_i0_deleteCoupon") || req.params.containsKey("dwfrm_cart_coupons_i0_deleteCoupon")) {
			bag.coupon = null;
		} else if (req.params.containsKey("dwfrm_billing_checkBalance")) {
			BigDecimal balance = GiftCards.balance(gift);
			a.giftError = balance == null ? INVALID_GIFT : null;
			a.giftBalance = balance == null ? null : "Your gift card balance is " + Catalog.money(balance.doubleValue());
		} else if (req.params.containsKey("dwfrm_billing_redeemGiftCert") && !bag.gifts.isEmpty()) {
			a.giftRefused = GIFT_FOR_GIFT;
		} else if (req.params.containsKey("dwfrm_billing_redeemGiftCert")) {
			a.giftError = redeem(c, gift, total);
		} else if (req.params.containsKey(REMOVE_GIFT)) {
			c.gifts.remove(req.param(REMOVE_GIFT));
		} else if (req.params.containsKey("dwfrm_billing_save") && pay(req, c, a, total)) {
			req.redirect(Checkout.REVIEW);
			return;
		}
		show(req, a);
	}

	/** Applies a gift card with a balance while something is left to pay; otherwise says why not. */
	private static String redeem(Checkout c, String gift, double total) {
		BigDecimal balance = GiftCards.balance(gift);
		if (balance == null) {
			return INVALID_GIFT;
		}
		if (balance.signum() == 0) {
			return "Insufficient gift card balance";
		}
		if (c.due(total).signum() == 0) {
			return "Your order is already paid in full.";
		}
		if (!c.gifts.contains(gift)) {
			c.gifts.add(gift);
		}
		return null;
	}

	/** Takes the card that pays what the gift cards leave: a saved one or a new one that passes the checks, unless PayPal already pays. */
	static boolean pay(Req req, Checkout c, Answer a, double total) {
		if (c.payPal != null && req.param("payment-method").equals("PayPal")) {
			c.paid = true;
			return true;
		}
		c.paid = false;
		c.card = null;
		c.payPal = null;
		c.newCard = a.newCard;
		if (c.due(total).signum() == 0) {
			c.paid = true;
			return true;
		}
		String cvn = req.param(CVN).trim();
		if (!cvn.matches("\\d{3,4}")) {
			a.errors.put("cvn", INVALID_CVN);
		}
		AddressBook.Card card;
		if (a.newCard) {
			card = new AddressBook.Card();
			card.number = req.param(CARD + "number").replaceAll("[\\s-]", "");
			card.expMonth = req.param(CARD + "expiration_month");
			card.expYear = req.param(CARD + "expiration_year");
			card.owner = req.param(CARD + "owner").trim();
			card.cvn = cvn;
			card.billing = Checkout.oneLine(billingAddress(req, c, a.errors));
			if (!Cards.luhn(card.number)) {
				a.errors.put("number", "Invalid Credit Card Number");
			}
			if (card.owner.isEmpty()) {
				a.errors.put("owner", "Please enter the name on the card.");
			}
			c.setDefault = !req.param(CARD + "setDefault").isEmpty();
		} else {
			List<AddressBook.Card> cards = AddressBook.ALL.get(req.account().email).cards;
			String chosen = req.param("cc-card");
			card = chosen.isEmpty() ? AddressBook.defaultOf(cards) : cards.get(Integer.parseInt(chosen));
		}
		if (!a.errors.isEmpty()) {
			return false;
		}
		c.card = card;
		c.paid = true;
		return true;
	}

	/** The new card's billing address: a saved one chosen, the one typed (checked as a shipping address is), or else the shipping address. */
	private static AddressBook.Address billingAddress(Req req, Checkout c, Map<String, String> errors) {
		String choice = req.param("billing-address");
		List<AddressBook.Address> saved = req.account() == null ? List.of() : AddressBook.ALL.get(req.account().email).addresses;
		if (choice.matches("\\d{1,4}") && Integer.parseInt(choice) < saved.size()) {
			return saved.get(Integer.parseInt(choice));
		}
		AddressBook.Address shipping = c.shipTo != null ? c.shipTo : AddressBook.defaultOf(saved);
		if (!choice.equals("new") && shipping != null) {
			return shipping;
		}
		AddressBook.Address typed = new AddressBook.Address();
		typed.firstName = req.param(ADDRESS + "firstname").trim();
		typed.lastName = req.param(ADDRESS + "lastname").trim();
		typed.address1 = (req.param(ADDRESS + "address1").trim() + " " + req.param(ADDRESS + "address2").trim()).trim();
		typed.city = req.param(ADDRESS + "city").trim();
		typed.state = req.param(ADDRESS + "states_state");
		typed.zip = req.param(ADDRESS + "postal").trim();
		typed.phone = req.param(ADDRESS + "phone").trim();
		Map<String, String> wrong = Checkout.check(typed);
		wrong.replace("firstName", "Please enter a First Name");
		wrong.replace("lastName", "Please enter a Last Name");
		wrong.forEach((field, error) -> errors.put("billing-" + field, error));
		return typed;
	}

	private static void show(Req req, Answer a) throws Exception {
		Checkout c = req.session.checkout;
		Bag bag = Bag.of(req);
		if (!payable(c, bag)) {
			req.redirect(bag.lines.isEmpty() ? BagPage.CART : Checkout.SHIPPING);
			return;
		}
		Data.Account account = req.account();
		List<AddressBook.Card> cards = account == null ? List.of() : AddressBook.ALL.get(account.email).cards;
		boolean newCard = a.newCard || cards.isEmpty() || c.payPal != null;
		double total = Checkout.totals(bag).total;
		Map<String, String> vars = new HashMap<>();
		vars.put("steps", Checkout.steps(req, 1));
		vars.put("action", BILLING);
		vars.put("noBalance", c.due(total).signum() == 0
				? "<span class=\"payment_nobalance\">Your order has no balance, so no payment method is necessary to complete this order.</span>" : "");
		vars.put("cards", cards.isEmpty() ? "<input type=\"hidden\" name=\"cc-new\" value=\"no\">" : savedCards(cards, newCard));
		vars.put("savedCvn", newCard ? "" : savedCvn(a.errors.get("cvn")));
		vars.put("newHidden", newCard ? "" : " hidden");
		vars.put("number", label("", "Card Number", "<input id=\"" + CARD + "number\" name=\"" + CARD + "number\" type=\"text\" class=\"formcore-disable-spinner\" placeholder=\"0000 0000 0000 0000\" value=\""
				+ Views.esc(req.param(CARD + "number")) + "\">", a.errors.get("number")));
		vars.put("month", label("", "Month", select(CARD + "expiration_month", 1, 12, req.param(CARD + "expiration_month")), null));
		int year = Year.now().getValue();
		vars.put("year", label("", "Year", select(CARD + "expiration_year", year, year + 10, req.param(CARD + "expiration_year")), null));
		vars.put("owner", label("", "Name on Card", "<input id=\"" + CARD + "owner\" name=\"" + CARD + "owner\" type=\"text\" value=\""
				+ Views.esc(req.param(CARD + "owner")) + "\">", a.errors.get("owner")));
		vars.put("newCvn", newCard ? newCvn(a.errors.get("cvn")) : "");
		vars.put("setDefault", account == null ? "" : "<label class=\"form-check\"><input type=\"checkbox\" id=\"" + CARD + "setDefault\" name=\"" + CARD
				+ "setDefault\" value=\"true\"> Set as my default payment method</label>");
		vars.put("savedCvnTemplate", savedCvn(null));
		vars.put("newCvnTemplate", newCvn(null));
		vars.put("giftError", error("billingCertificate", a.giftError) + (a.giftRefused == null ? "" : "<p class=\"form-invalid\">" + a.giftRefused + "</p>"));
		vars.put("giftBalance", a.giftBalance == null ? "" : "<div class=\"giftcard_balance\">" + a.giftBalance + "</div>");
		vars.put("gifts", gifts(c, total));
		vars.put("couponError", error("billingCoupon", a.couponError));
		vars.put("payPalButton", PayPalExpress.button());
		vars.put("payPalAccount", c.payPal == null ? "" : "<div id=\"paypal-account\"><div><div><b>PayPal account:</b> <b>" + Views.esc(c.payPal) + "</b></div></div></div>");
		vars.put("coupon", bag.coupon == null ? "" : "<div class=\"ordersummary_promotion\"><h3 class=\"ordersummary_promotion_title ordersummary_promotion_title-payment\">Promotion "
				+ bag.coupon + " applied</h3><p class=\"ordersummary_promotion_desc ordersummary_promotion_desc-payment\">" + Views.esc(Bag.Promo.find(bag.coupon).description)
				+ "</p><button class=\"btn btn-light btn-micro ordersummary_promotion_remove\" name=\"dwfrm_billing_couponsBilling_i0_deleteCoupon\" value=\"Remove\">Remove</button></div>");
		vars.put("shipping", Checkout.SHIPPING);
		vars.put("cart", BagPage.CART);
		vars.put("summary", Checkout.summary(req, bag, c));
		billingForm(req, account, c.shipTo, a.errors, vars);
		vars.put("cvnHelp", Views.render("checkout-cvnhelp", Map.of()));
		vars.put("dialog", req.param("dialog").equals("card") ? MyAccount.cardDialog(req, cards, BILLING) : "");
		req.page("Checkout", "checkout-billing", vars);
	}

	/** The new card's billing address: the saved addresses to choose from, the shipping address to copy and the fields to type one. */
	private static void billingForm(Req req, Data.Account account, AddressBook.Address shipping, Map<String, String> errors, Map<String, String> vars) {
		StringBuilder saved = new StringBuilder();
		List<AddressBook.Address> addresses = account == null ? List.of() : AddressBook.ALL.get(account.email).addresses;
		for (int i = 0; i < addresses.size(); i++) {
			AddressBook.Address address = addresses.get(i);
			saved.append("<li><a href=\"#\" data-choice=\"").append(i).append("\">").append(Views.esc(address.firstName + " " + address.lastName + ", " + Checkout.oneLine(address)))
					.append("</a></li>");
		}
		vars.put("billingAddresses", saved.toString());
		StringBuilder copy = new StringBuilder();
		if (shipping != null) {
			String[] values = { shipping.firstName, shipping.lastName, shipping.address1, shipping.city, shipping.zip, shipping.phone };
			for (int i = 0; i < values.length; i++) {
				copy.append(" data-").append(ADDRESS_FIELDS[i][0]).append("=\"").append(Views.esc(values[i])).append('"');
			}
			copy.append(" data-states_state=\"").append(Views.esc(shipping.state)).append('"');
		}
		vars.put("shippingData", copy.toString());
		String choice = req.param("billing-address");
		vars.put("billingChoice", Views.esc(choice));
		vars.put("billingHidden", choice.equals("new") || shipping == null && addresses.isEmpty() ? "" : " hidden");
		for (String[] field : ADDRESS_FIELDS) {
			String id = ADDRESS + field[0];
			vars.put("billing-" + field[0], label("", field[2], "<input id=\"" + id + "\" name=\"" + id + "\" type=\"text\" value=\"" + Views.esc(req.param(id)) + "\">"
					+ error(id, errors.get("billing-" + field[1])), null));
		}
		vars.put("billingStates", MyAccount.states(req.param(ADDRESS + "states_state")));
		vars.put("billingMismatch", errors.containsKey("billing-mismatch") ? "<p class=\"form-invalid\">" + MyAccount.MISMATCH + "</p>" : "");
	}

	/** The saved cards, the default first and selected unless a new card is chosen, then the new card's choice. */
	private static String savedCards(List<AddressBook.Card> cards, boolean newCard) {
		StringBuilder html = new StringBuilder();
		for (int i : Checkout.defaultFirst(cards)) {
			AddressBook.Card card = cards.get(i);
			html.append("<label id=\"cc-").append(i).append("\" class=\"form_radio form_radio-payment\"><input type=\"radio\" name=\"cc-card\" value=\"").append(i)
					.append("\" data-ccid=\"cc-").append(i).append('"').append(!newCard && card.isDefault ? " checked" : "").append(" onclick=\"pickCard(false)\"><span class=\"payment_card_label\">")
					.append(card.label()).append("</span> <span class=\"payment_card_expiration\">Expires ").append(card.expMonth).append('/').append(card.expYear)
					.append("</span> <span class=\"payment_card_billingaddress\">").append(Views.esc(card.billing)).append("</span><ul class=\"list-h\">")
					.append("<li class=\"payment_cardtool\"><a href=\"").append(BILLING).append("?dialog=card&amp;i=").append(i).append("\">Edit</a></li>")
					.append("<li class=\"payment_cardtool\"><a href=\"").append(BILLING).append("/remove?card=").append(i).append("\">Remove</a></li>")
					.append(card.isDefault ? "<li class=\"payment_cardtool payment_cardtool-active\">Default card</li>"
							: "<li class=\"payment_cardtool\"><a href=\"" + BILLING + "/default?card=" + i + "\">Set as default</a></li>")
					.append("</ul></label>");
		}
		return html.append("<label class=\"form_radio form_radio-payment\"><input type=\"radio\" name=\"cc-new\" value=\"no\" data-ccid=\"no\"")
				.append(newCard ? " checked" : "").append(" onclick=\"pickCard(true)\">Add a new card...</label>").toString();
	}

	static String savedCvn(String error) {
		return label(" cccode_group", "Security Code", "<input id=\"" + CVN + "\" name=\"" + CVN + "\" type=\"number\" placeholder=\"0000\">", error);
	}

	private static String newCvn(String error) {
		return label(" payment_cccode_input", "Security Code", "<input id=\"" + CVN + "\" name=\"" + CVN + "\" type=\"number\" placeholder=\"000\">", error);
	}

	/** A required field's label; with an error it is marked invalid and shows the error. */
	private static String label(String classes, String text, String field, String error) {
		return "<label class=\"form-group required" + (error == null ? "" : " invalid") + classes + "\"><b class=\"label-text\">" + text + "</b>" + field
				+ (error == null ? "" : "<div class=\" error-msg\">" + error + "</div>") + "</label>";
	}

	/** A select of the numbers from..to, see MyAccount.numbers. */
	private static String select(String id, int from, int to, String selected) {
		return "<select id=\"" + id + "\" name=\"" + id + "\">" + MyAccount.numbers(from, to, selected) + "</select>";
	}

	private static String error(String field, String error) {
		return error == null ? "" : "<div id=\"error-" + field + "\" class=\"error\">" + error + "</div>";
	}

	/** The applied gift cards: what each pays and what is left on it. */
	private static String gifts(Checkout c, double total) {
		StringBuilder html = new StringBuilder();
		c.giftShares(total).forEach((gift, share) -> html.append("<div class=\"giftcardsummary\"><h3 class=\"giftcardsummary_title\">Gift Card ending in ")
				.append(Checkout.last4(gift)).append("</h3><p>").append(Catalog.money(share.doubleValue())).append(" applied from gift card</p><p>Remaining card balance: ")
				.append(Catalog.money(GiftCards.balance(gift).subtract(share).doubleValue())).append("</p><button class=\"btn btn-light btn-micro giftcardsummary_remove\" name=\"")
				.append(REMOVE_GIFT).append("\" value=\"").append(gift).append("\">Remove</button></div>"));
		return html.toString();
	}

}
