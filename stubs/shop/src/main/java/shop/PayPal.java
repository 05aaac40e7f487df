package shop;

import java.time.Year;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for PayPal, the billing service the shop's PayPal checkout goes to, which cannot be
 * reached from here. It serves the PayPal window: a login view in the injectedUl frame (only the
 * seeded PayPal account, seed/paypal.json, gets in), then the welcome view with the ship-to address
 * and the funding, the address views (choose, add, delete) and the wallet (link a card, update the
 * cards' expiry dates). Each checkout works on its own copy of the seeded account. Continue
 * returns the shop window to the shop, which asks whether the payment was approved: this stand-in
 * approves none, unless a test has asked it to through the test-only request APPROVE.
 */
public class PayPal {

	private static final String WINDOW = "/paypal/checkoutnow";
	private static final String VIEW = "/paypal/view";
	/** Test-only: approve=true makes Continue approve payments until approve=false. */
	private static final String APPROVE = "/paypal/test/approve";

	/** A PayPal account: its login, addresses (the default one is the ship-to) and cards. */
	static class Account {
		String email;
		String password;
		List<AddressBook.Address> addresses;
		List<AddressBook.Card> cards;
	}

	/** One checkout the shop began: where Continue returns to and, once continued, whether it was approved. */
	static class Payment {
		final String returnUrl;
		final Account account = Data.read("paypal", Account[].class).get(0);
		boolean loggedIn;
		boolean approved;

		Payment(String returnUrl) {
			this.returnUrl = returnUrl;
		}

		AddressBook.Address shipTo() {
			return AddressBook.defaultOf(account.addresses);
		}
	}

	private static final Map<String, Payment> PAYMENTS = new HashMap<>();
	private static boolean approve;

	static void register(Router r) {
		r.get(WINDOW, req -> req.html(Views.render("paypal-window", Map.of("frame", VIEW + "?view=login&token=" + req.param("token")))));
		r.get(VIEW, PayPal::view);
		r.post(VIEW, PayPal::act);
		r.post(APPROVE, req -> {
			approve = Boolean.parseBoolean(req.param("approve"));
			req.html("approve=" + approve);
		});
	}

	/** Begins a checkout that returns to returnUrl?token=...; the URL of its PayPal window. */
	static String begin(String returnUrl) {
		String token = UUID.randomUUID().toString();
		PAYMENTS.put(token, new Payment(returnUrl));
		return WINDOW + "?token=" + token;
	}

	/** The checkout if PayPal approved its payment, otherwise null. */
	static Payment approved(String token) {
		Payment p = PAYMENTS.get(token);
		return p != null && p.approved ? p : null;
	}

	/** A view of a checkout's window, the login view until its shopper has logged in. */
	private static void view(Req req) throws Exception {
		Payment p = PAYMENTS.get(req.param("token"));
		if (p == null) {
			req.notFound();
			return;
		}
		List<AddressBook.Address> addresses = p.account.addresses;
		if (!req.param("select").isEmpty()) {
			AddressBook.setDefault(addresses, Integer.parseInt(req.param("select")));
		}
		if (!req.param("remove").isEmpty() && addresses.size() > 1) {
			AddressBook.remove(addresses, Integer.parseInt(req.param("remove")));
		}
		show(req, p, p.loggedIn ? req.param("view") : "login", "");
	}

	private static void show(Req req, Payment p, String view, String error) throws Exception {
		String token = req.param("token");
		String link = VIEW + "?token=" + token + "&view=";
		Map<String, String> vars = new HashMap<>();
		vars.put("action", VIEW);
		vars.put("token", token);
		vars.put("link", link);
		vars.put("error", error.isEmpty() ? "" : "<p class=\"notification-critical\">" + error + "</p>");
		AddressBook.Address shipTo = p.shipTo();
		vars.put("name", Views.esc(shipTo.firstName + " " + shipTo.lastName));
		vars.put("address", Views.esc(Checkout.oneLine(shipTo)));
		vars.put("states", states());
		vars.put("addresses", addresses(p.account.addresses, link, req.param("confirm")));
		StringBuilder cards = new StringBuilder();
		StringBuilder cardForms = new StringBuilder();
		int year = Year.now().getValue();
		for (int i = 0; i < p.account.cards.size(); i++) {
			AddressBook.Card card = p.account.cards.get(i);
			String shown = "<span class=\"CARD " + Cards.type(card.number).toUpperCase() + "\">" + Cards.type(card.number) + "</span> <span class=\"digits\">•••• "
					+ Checkout.last4(card.number) + "</span>";
			cards.append("<div class=\"method PAYMENT_CARD\">").append(shown).append(card.expMonth == null ? "" : " Expires " + card.expMonth + "/" + card.expYear).append("</div>");
			cardForms.append("<form method=\"post\" action=\"").append(VIEW).append("\"><input type=\"hidden\" name=\"token\" value=\"").append(token)
					.append("\"><input type=\"hidden\" name=\"action\" value=\"updatecard\"><input type=\"hidden\" name=\"card\" value=\"").append(i).append("\"><p>")
					.append(shown).append("</p><select name=\"expMonth\">").append(MyAccount.numbers(1, 12, card.expMonth)).append("</select> <select name=\"expYear\">")
					.append(MyAccount.numbers(year, year + 10, card.expYear)).append("</select> <a class=\"updateButton\" href=\"#\" onclick=\"this.closest('form').submit(); return false;\">")
					.append("Update</a></form>");
		}
		vars.put("cards", cards.toString());
		vars.put("cardForms", cardForms.toString());
		vars.put("months", MyAccount.numbers(1, 12, null));
		vars.put("years", MyAccount.numbers(year, year + 10, null));
		String content = Views.render("paypal-" + (view.matches("welcome|addresses|add|delete|wallet|addcard|editcard|login") ? view : "welcome"), vars);
		req.html(Views.render("paypal-frame", Map.of("content", content)));
	}

	/**
	 * The addresses, each a link choosing it; on the delete view each with More Info (its full
	 * address, shown and hidden in place) and Delete, the one to delete (confirm) with Confirm.
	 */
	private static String addresses(List<AddressBook.Address> addresses, String link, String confirm) {
		StringBuilder html = new StringBuilder();
		for (int i = 0; i < addresses.size(); i++) {
			AddressBook.Address a = addresses.get(i);
			String delete = String.valueOf(i).equals(confirm) ? "<a class=\"confirmBtn\" href=\"" + link + "welcome&amp;remove=" + i + "\"><span class=\"ng-binding\">Confirm</span></a>"
					: "<a class=\"deleteBtn\" href=\"" + link + "delete&amp;confirm=" + i + "\">Delete</a>";
			String name = Views.esc(a.firstName + " " + a.lastName);
			html.append("<li><a href=\"").append(link).append("welcome&amp;select=").append(i).append("\"><span class=\"given-name\">").append(name)
					.append("</span> <span class=\"full-address\">").append(Views.esc(Checkout.oneLine(a))).append("</span></a><div class=\"addressTools\"><div class=\"moreInfo\">")
					.append("<span title=\"More Info\" role=\"button\" onclick=\"var info = this.closest('li').querySelector('.addressInfo'); info.hidden = !info.hidden\">&#9432;</span>")
					.append("</div><div class=\"delete ng-scope\">").append(delete).append("</div><div class=\"addressInfo\" hidden><div><span>").append(name).append("</span><br><span>")
					.append(Views.esc(a.address1)).append("</span><br><span>").append(Views.esc(a.city + ", " + States.abbreviation(a.state) + " " + a.zip))
					.append("</span></div></div></div></li>");
		}
		return html.toString();
	}

	private static String states() {
		StringBuilder html = new StringBuilder("<option value=\"\">State</option>");
		for (String name : States.names()) {
			html.append("<option value=\"").append(name).append("\">").append(name).append("</option>");
		}
		return html.toString();
	}

	/** Log in, add an address (it becomes the ship-to), link a card, update a card's expiry date or continue back to the shop. */
	private static void act(Req req) throws Exception {
		Payment p = PAYMENTS.get(req.param("token"));
		if (p == null) {
			req.notFound();
			return;
		}
		String link = VIEW + "?token=" + req.param("token") + "&view=";
		switch (p.loggedIn ? req.param("action") : "login") {
		case "login" -> {
			p.loggedIn = req.param("email").trim().equalsIgnoreCase(p.account.email) && req.param("password").equals(p.account.password);
			if (p.loggedIn) {
				req.redirect(link + "welcome");
			} else {
				show(req, p, "login", "Some of your info isn't correct. Please try again.");
			}
		}
		case "add" -> {
			AddressBook.Address a = new AddressBook.Address();
			a.firstName = req.param("firstName").trim();
			a.lastName = req.param("lastName").trim();
			String line2 = req.param("line2").trim();
			a.address1 = req.param("line1").trim() + (line2.isEmpty() ? "" : ", " + line2);
			a.city = req.param("city").trim();
			a.state = req.param("state");
			a.zip = req.param("zip").trim();
			a.phone = "";
			a.isDefault = true;
			if (a.firstName.isEmpty() || a.lastName.isEmpty() || req.param("line1").isBlank() || a.city.isEmpty() || !States.zipMatches(a.state, a.zip)) {
				show(req, p, "add", "Please check the name, street, city, state and ZIP code.");
				return;
			}
			AddressBook.add(p.account.addresses, a);
			req.redirect(link + "welcome");
		}
		case "addcard" -> {
			AddressBook.Card card = new AddressBook.Card();
			card.number = req.param("number").replaceAll("[\\s-]", "");
			card.expMonth = req.param("expMonth");
			card.expYear = req.param("expYear");
			if (!Cards.luhn(card.number) || !req.param("cvv").trim().matches("\\d{3,4}")) {
				show(req, p, "addcard", "Please check the card number and security code.");
				return;
			}
			p.account.cards.add(card);
			req.redirect(link + "wallet");
		}
		case "updatecard" -> {
			AddressBook.Card card = p.account.cards.get(Integer.parseInt(req.param("card")));
			card.expMonth = req.param("expMonth");
			card.expYear = req.param("expYear");
			req.redirect(link + "wallet");
		}
		default -> {
			p.approved = approve;
			req.html(Views.render("paypal-frame", Map.of("content", Views.render("paypal-return", Map.of("url", p.returnUrl + "?token=" + req.param("token"))))));
		}
		}
	}

}
