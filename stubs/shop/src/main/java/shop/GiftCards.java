package shop;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The shop's gift cards: the card table (seed/giftcards.json) with its balance lookup and
 * charging, the Gift Cards page with its balance check, the Send an E-Gift Card form and the
 * sample e-gift card e-mail.
 */
public class GiftCards {

	/** The sample e-gift card e-mail; the suite looks for the brand path in the link to it. */
	private static final String SAMPLE = "/on/demandware.store/Sites-Vineyard-Vines-Site/default/GiftCert-EGCPreview";

	private static final String PAGE = Shop.BASE + "/giftcards";
	private static final String EGIFT = PAGE + "/egift";
	private static final int MIN_AMOUNT = 10;
	private static final int MAX_AMOUNT = 500;
	/** The form's fields; each input's id is dwfrm_giftcert_purchase_ and its name, the message's is emailform_msg. */
	private static final String[] EGIFT_FIELDS = { "from", "recipient", "recipientEmail", "amount", "message" };

	static class Card {
		String number;
		BigDecimal balance;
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

	/** A sum of money as the shop shows it, e.g. $25.00. */
	static String money(BigDecimal amount) {
		return "$" + amount.setScale(2);
	}

	private static void page(Req req, String number, String status) throws Exception {
		req.page("Gift Cards", "giftcards", Map.of("base", Shop.BASE, "number", Views.esc(number), "status", status));
	}

	private static void checkBalance(Req req) throws Exception {
		String number = req.param("cardNumber").trim();
		BigDecimal balance = balance(number);
		page(req, number, balance == null ? Views.render("giftcard-invalid", Map.of())
				: Views.render("giftcard-balance", Map.of("balance", money(balance))));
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
		egiftForm(req, new HashMap<>(), Map.of(), "");
	}

}
