package shop;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The shop's gift cards: the card table (seed/giftcards.json) with its balance lookup and
 * charging, the Gift Cards page with its balance check, the gift card's product page, the Send an
 * E-Gift Card form, the sample e-gift card e-mail, and the gift cards bought as lines of the bag.
 */
public class GiftCards {

	/** The sample e-gift card e-mail; the suite looks for the brand path in the link to it. */
	private static final String SAMPLE = "/on/demandware.store/Sites-Vineyard-Vines-Site/default/GiftCert-EGCPreview";

	private static final String PAGE = Shop.BASE + "/giftcards";
	private static final String EGIFT = PAGE + "/egift";
	private static final String CARD = PAGE + "/card";
	/** The amounts a gift card sent by mail comes in. */
	private static final int[] CARD_AMOUNTS = { 25, 50, 100, 250 };
	private static final int MIN_AMOUNT = 10;
	private static final int MAX_AMOUNT = 500;
	/** The form's fields; each input's id is dwfrm_giftcert_purchase_ and its name, the message's is emailform_msg. */
	private static final String[] EGIFT_FIELDS = { "from", "recipient", "recipientEmail", "amount", "message" };

	static class Card {
		String number;
		BigDecimal balance;
	}

	/** A gift card in the bag: a card sent by mail, or an e-gift card (with its recipient's e-mail) sent with a message. */
	public static class Gift {
		String from;
		String recipient;
		String email;
		String message;
		int amount;
	}

	private static final Map<String, BigDecimal> CARDS = new HashMap<>();

	static void register(Router router) {
		for (Card card : Data.read("giftcards", Card[].class)) {
			CARDS.put(card.number, card.balance);
		}
		router.get(PAGE, req -> page(req, "", ""));
		router.post(PAGE, GiftCards::checkBalance);
		router.get(EGIFT, req -> egiftForm(req, new HashMap<>(), Map.of(), ""));
		router.post(EGIFT, GiftCards::sendEGift);
		router.get(CARD, GiftCards::cardPage);
		router.post(CARD, GiftCards::addCard);
		router.get(SAMPLE, req -> req.html(Views.render("egift-sample", Map.of())));
	}

	/** The balance of a card, or null when there is no card with that number. */
	public static BigDecimal balance(String number) {
		return CARDS.get(number);
	}

	/** Takes up to amount off a card's balance and returns what it took: nothing from an unknown or empty card. */
	public static BigDecimal charge(String number, BigDecimal amount) {
		BigDecimal balance = CARDS.get(number);
		if (balance == null) {
			return BigDecimal.ZERO;
		}
		BigDecimal taken = amount.min(balance);
		CARDS.put(number, balance.subtract(taken));
		return taken;
	}

	private static void page(Req req, String number, String status) throws Exception {
		req.page("Gift Cards", "giftcards", Map.of("base", Shop.BASE, "number", Views.esc(number), "status", status));
	}

	private static void checkBalance(Req req) throws Exception {
		String number = req.param("cardNumber").trim();
		BigDecimal balance = balance(number);
		page(req, number, balance == null ? Views.render("giftcard-invalid", Map.of())
				: Views.render("giftcard-balance", Map.of("balance", Catalog.money(balance.doubleValue()))));
	}

	/** The Send an E-Gift Card form with the values typed, an error under each wrong field and what follows the form. */
	private static void egiftForm(Req req, Map<String, String> values, Map<String, String> errors, String after) throws Exception {
		Map<String, String> vars = new HashMap<>();
		for (String field : EGIFT_FIELDS) {
			vars.put(field, Views.esc(values.get(field)));
			vars.put("error-" + field, errors.containsKey(field) ? "<span id=\"error-dwfrm_giftcert_purchase_" + field + "\" class=\"form-invalid\">"
					+ errors.get(field) + "</span>" : "");
		}
		vars.put("base", Shop.BASE);
		vars.put("sample", SAMPLE);
		vars.put("confirmation", after);
		req.page("Send an E-Gift Card", "egift", vars);
	}

	/** Checks the form; a filled-in form puts an e-gift card in the bag and shows the form empty again with the bag's confirmation. */
	private static void sendEGift(Req req) throws Exception {
		Map<String, String> values = new LinkedHashMap<>();
		for (String field : EGIFT_FIELDS) {
			values.put(field, req.param(field).trim());
		}
		Map<String, String> errors = new HashMap<>();
		if (values.get("from").isEmpty()) {
			errors.put("from", "Please enter your name.");
		}
		if (values.get("recipient").isEmpty()) {
			errors.put("recipient", "Please enter your Recipient's name.");
		}
		if (!EmailSignUp.isEmail(values.get("recipientEmail"))) {
			errors.put("recipientEmail", "Please enter a valid e-mail address.");
		}
		if (!values.get("amount").matches("\\d{1,3}") || Integer.parseInt(values.get("amount")) < MIN_AMOUNT
				|| Integer.parseInt(values.get("amount")) > MAX_AMOUNT) {
			errors.put("amount", "Please enter a whole dollar amount from $" + MIN_AMOUNT + " to $" + MAX_AMOUNT + ".");
		}
		if (!errors.isEmpty()) {
			egiftForm(req, values, errors, "");
			return;
		}
		Gift gift = new Gift();
		gift.from = values.get("from");
		gift.recipient = values.get("recipient");
		gift.email = values.get("recipientEmail");
		gift.message = values.get("message");
		gift.amount = Integer.parseInt(values.get("amount"));
		addToBag(req, gift, "E-Gift Card");
		req.redirect(EGIFT);
	}

	/** The gift card's product page: an amount to choose and Add to Bag. */
	private static void cardPage(Req req) throws Exception {
		StringBuilder amounts = new StringBuilder();
		for (int amount : CARD_AMOUNTS) {
			amounts.append("<li class=\"available\" data-size=\"").append(amount).append("\" data-stock=\"99\" onclick=\"return pickSize(this)\"><a href=\"#\">$")
					.append(amount).append("</a></li>");
		}
		req.page("Gift Card", "giftcard-pdp", Map.of("base", Shop.BASE, "amounts", amounts.toString()));
	}

	/** Puts a gift card of the chosen amount in the bag; without an amount the page stays as it was. */
	private static void addCard(Req req) throws Exception {
		String size = req.param("size");
		for (int amount : CARD_AMOUNTS) {
			if (size.equals(String.valueOf(amount))) {
				Gift gift = new Gift();
				gift.amount = amount;
				addToBag(req, gift, "Gift Card");
			}
		}
		req.redirect(CARD);
	}

	/** Adds a gift card to the visitor's bag and has the next page confirm it. */
	private static void addToBag(Req req, Gift gift, String name) {
		Bag bag = Bag.of(req);
		bag.gifts.add(gift);
		Map<String, String> vars = new HashMap<>();
		vars.put("title", "Item added to bag");
		vars.put("name", name);
		vars.put("size", Catalog.money(gift.amount));
		vars.put("qty", "1");
		vars.put("price", "<p class=\"productprice productprice-bag\">" + Catalog.money(gift.amount) + "</p>");
		vars.put("subtotal", Catalog.money(bag.totals(0, 0).subtotal));
		vars.put("cart", BagPage.CART);
		req.session.bagAdded = Views.render("cart-added", vars);
	}

	/** The bag's gift card rows, e-gift cards first. */
	static String rows(Bag bag) {
		StringBuilder rows = new StringBuilder();
		for (boolean electronic : new boolean[] { true, false }) {
			for (int i = 0; i < bag.gifts.size(); i++) {
				Gift gift = bag.gifts.get(i);
				if ((gift.email != null) == electronic) {
					rows.append(Views.render("giftcard-row", Map.of("i", String.valueOf(i), "price", Catalog.money(gift.amount),
							"name", electronic ? "E-Gift Card" : "Gift Card",
							"delivery", electronic ? "E-Gift Card will be delivered by e-mail" : "Gift Card will be delivered by mail",
							"details", electronic ? "<li class=\"bag_giftcert_to\">To: " + Views.esc(gift.recipient) + " (" + Views.esc(gift.email) + ")</li><li class=\"bag_giftcert_from\">From: "
									+ Views.esc(gift.from) + "</li>" : "")));
				}
			}
		}
		return rows.toString();
	}

	/** Removes the gift card whose Remove button the bag form was sent with. */
	static void remove(Req req, Bag bag) {
		for (int i = bag.gifts.size() - 1; i >= 0; i--) {
			if (req.params.containsKey("dwfrm_cart_shipments_i0_giftcerts_i" + i + "_deleteGiftCertificate")) {
				bag.gifts.remove(i);
			}
		}
	}

}
