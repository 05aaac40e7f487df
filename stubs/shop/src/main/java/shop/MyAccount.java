package shop;

import java.math.BigDecimal;
import java.time.Year;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The signed-in My Account page: account info and its dialogs (edit account info, change password),
 * the birthday banner, express checkout, the address book and saved cards with their dialogs, recent
 * orders and Need Help; plus the Returns & Exchanges page it links to.
 * Each dialog is part of the page (?dialog=...); each change posts, then shows the page again.
 */
public class MyAccount {

	static final String ACCOUNT = Shop.BASE + "/account";
	static final String MISMATCH = "State and ZIP Code are mismatched. Please double-check!";
	static final String LENGTH = "5 - 20 characters";
	private static final String[] MONTHS = { "January", "February", "March", "April", "May", "June", "July",
			"August", "September", "October", "November", "December" };

	/** Sessions that closed the birthday banner; a sign-in starts a new session. */
	private static final Set<Session> BANNER_CLOSED = new HashSet<>();

	interface Handler {
		void handle(Req req, Data.Account account, AddressBook book) throws Exception;
	}

	static void register(Router r) {
		r.get(ACCOUNT, signedIn((req, account, book) -> show(req, account, book, dialog(req, account, book), "")));
		r.post(ACCOUNT + "/info", signedIn(MyAccount::saveInfo));
		r.post(ACCOUNT + "/password", signedIn(MyAccount::savePassword));
		r.post(ACCOUNT + "/birthday", signedIn((req, account, book) -> {
			if (List.of(MONTHS).contains(req.param("month")) && req.param("day").matches("[1-9]|[12]\\d|3[01]")) {
				account.birthMonth = req.param("month");
				account.birthDay = req.param("day");
			}
			req.redirect(ACCOUNT);
		}));
		r.get(ACCOUNT + "/birthday/close", signedIn((req, account, book) -> {
			BANNER_CLOSED.add(req.session);
			req.redirect(ACCOUNT);
		}));
		r.get(ACCOUNT + "/birthday/show", signedIn((req, account, book) -> {
			BANNER_CLOSED.remove(req.session);
			req.redirect(ACCOUNT + "#account-birthday-banner");
		}));
		r.post(ACCOUNT + "/address", signedIn(MyAccount::saveAddress));
		r.get(ACCOUNT + "/address/default", signedIn((req, account, book) -> change(req, book.addresses, true)));
		r.get(ACCOUNT + "/address/remove", signedIn((req, account, book) -> change(req, book.addresses, false)));
		r.post(ACCOUNT + "/card", signedIn(MyAccount::saveCard));
		r.get(ACCOUNT + "/card/default", signedIn((req, account, book) -> change(req, book.cards, true)));
		r.get(ACCOUNT + "/card/remove", signedIn((req, account, book) -> change(req, book.cards, false)));
		r.post(ACCOUNT + "/express", signedIn(MyAccount::saveExpress));
		r.get(Shop.BASE + "/returns-exchanges", req -> req.page("Returns & Exchanges", "returns", Map.of("base", Shop.BASE)));
		r.get(Shop.BASE + "/Sites-Seaside-Threads-Library/*", req -> standIn(req, "Returns & Exchanges form",
				"Stand-in for the returns and exchanges form kept in the shop's content library."));
		r.get(Shop.BASE + "/viewers/plugins.html", req -> standIn(req, "Viewers & Players",
				"Stand-in for the page, on another host, that lists readers and players for downloads."));
	}

	static Router.Handler signedIn(Handler handler) {
		return req -> {
			Data.Account account = req.account();
			if (account == null) {
				req.redirect(Shop.BASE + "/login");
			} else {
				handler.handle(req, account, AddressBook.ALL.get(account.email));
			}
		};
	}

	private static void standIn(Req req, String title, String text) throws Exception {
		req.html(Views.render("standin", Map.of("title", Views.esc(title), "text", Views.esc(text))));
	}

	/* ------------------------------ The page ------------------------------ */

	static void show(Req req, Data.Account account, AddressBook book, String dialog, String expressError) throws Exception {
		Map<String, String> vars = new HashMap<>();
		vars.put("account", ACCOUNT);
		vars.put("base", Shop.BASE);
		vars.put("dialog", dialog);
		vars.put("expressError", expressError.isEmpty() ? "" : "<p class=\"form-invalid\">" + expressError + "</p>");
		vars.put("name", Views.esc(account.firstName + " " + account.lastName));
		vars.put("email", Views.esc(account.email));
		boolean noBirthday = account.birthMonth == null;
		vars.put("birthday", noBirthday
				? "<div><a id=\"account-birthday-link\" href=\"" + ACCOUNT + "/birthday/show\">Tell us your birthday, get something special</a></div>"
				: "<div>Birthday: <span id=\"account-birthday\">" + Views.esc(account.birthMonth + " " + account.birthDay) + "</span></div>");
		vars.put("banner", noBirthday && !BANNER_CLOSED.contains(req.session)
				? Views.render("account-banner", Map.of("account", ACCOUNT, "months", months(""), "days", days(""))) : "");
		vars.put("expressChecked", book.expressCheckout ? " checked" : "");
		StringBuilder options = new StringBuilder();
		for (int i = 0; i < book.addresses.size(); i++) {
			AddressBook.Address address = book.addresses.get(i);
			options.append(option(String.valueOf(i), address.address1 + ", " + address.city, address == book.expressAddress()));
		}
		vars.put("expressAddresses", options.toString());
		AddressBook.Address defaultAddress = AddressBook.defaultOf(book.addresses);
		vars.put("defaultAddress", defaultAddress == null ? "" : Views.esc(summary(defaultAddress)));
		AddressBook.Card defaultCard = AddressBook.defaultOf(book.cards);
		vars.put("defaultCard", defaultCard == null ? "" : Views.esc(defaultCard.label()));
		vars.put("addresses", entries(book.addresses, "address", "Default Address", address -> "<div class=\"account_address\"><p>"
				+ Views.esc(address.firstName + " " + address.lastName) + "<br><span class=\"shippingsummary_addr_line\">"
				+ Views.esc(address.address1) + "</span><br>" + Views.esc(address.city + ", " + States.abbreviation(address.state)
				+ " " + address.zip) + "<br>" + Views.esc(address.phone) + "</p>"));
		vars.put("cards", entries(book.cards, "card", "Default card", card -> "<div class=\"account_savedcard\"><strong class=\"account_card_hed\">"
				+ Views.esc(card.label()) + "</strong><div>" + Views.esc(card.owner) + "</div><div>Expires "
				+ Views.esc(card.expMonth + "/" + card.expYear) + "</div>"));
		StringBuilder orders = new StringBuilder();
		List<Orders.Order> placed = Orders.ALL.get(account.email);
		for (Orders.Order order : placed.subList(0, Math.min(2, placed.size()))) {
			orders.append("<div class=\"account_order\">Order #").append(order.number).append(" &middot; ").append(order.date)
					.append(" &middot; ").append(Views.esc(order.status)).append(" &middot; ").append(money(order.total)).append("</div>");
		}
		vars.put("orders", orders.toString());
		req.page("My Account", "account", vars);
	}

	interface Entry<T> {
		String html(T entry);
	}

	/** Each entry, then its Edit, Remove and default links. */
	private static <T extends AddressBook.Entry> String entries(List<T> list, String kind, String defaultText, Entry<T> head) {
		StringBuilder html = new StringBuilder();
		for (int i = 0; i < list.size(); i++) {
			T entry = list.get(i);
			html.append(head.html(entry)).append("<ul><li><a href=\"").append(ACCOUNT).append("?dialog=").append(kind).append("&amp;i=").append(i)
					.append("\">Edit</a></li><li><a href=\"").append(ACCOUNT).append('/').append(kind).append("/remove?i=").append(i)
					.append("\">Remove</a></li><li>").append(entry.isDefault ? "<strong>" + defaultText + "</strong>"
							: "<a href=\"" + ACCOUNT + "/" + kind + "/default?i=" + i + "\">Set as default</a>").append("</li></ul></div>");
		}
		return html.toString();
	}

	private static String summary(AddressBook.Address address) {
		return address.firstName + " " + address.lastName + ", " + Checkout.oneLine(address);
	}

	static String money(BigDecimal amount) {
		return Catalog.money(amount.doubleValue());
	}

	private static String option(String value, String text, boolean selected) {
		return "<option value=\"" + Views.esc(value) + "\"" + (selected ? " selected" : "") + ">" + Views.esc(text) + "</option>";
	}

	private static String months(String selected) {
		StringBuilder html = new StringBuilder(option("", "Month...", false));
		for (String month : MONTHS) {
			html.append(option(month, month, month.equals(selected)));
		}
		return html.toString();
	}

	/** The options of the numbers from..to as two-digit (or four-digit) text, the value the same: card expiry months and years. */
	static String numbers(int from, int to, String selected) {
		StringBuilder html = new StringBuilder();
		for (int n = from; n <= to; n++) {
			String text = String.format("%02d", n);
			html.append(option(text, text, text.equals(selected)));
		}
		return html.toString();
	}

	/** The state select's options, for the address dialog and the checkout's shipping page. */
	static String states(String selected) {
		StringBuilder html = new StringBuilder(option("", "Select...", false));
		for (String name : States.names()) {
			html.append(option(name, name, name.equals(selected)));
		}
		return html.toString();
	}

	private static String days(String selected) {
		StringBuilder html = new StringBuilder(option("", "Day...", false));
		for (int day = 1; day <= 31; day++) {
			html.append(option(String.valueOf(day), String.valueOf(day), String.valueOf(day).equals(selected)));
		}
		return html.toString();
	}

	/* ------------------------------ Dialogs ------------------------------ */

	/** The dialog named by ?dialog=, filled from the stored values, or "" for none (the checkout's shipping page shows the address one too). */
	static String dialog(Req req, Data.Account account, AddressBook book) {
		int i = index(req, req.param("dialog").equals("card") ? book.cards : book.addresses);
		switch (req.param("dialog")) {
		case "info":
			return infoDialog(account.firstName, account.lastName, account.email, account.birthMonth, account.birthDay, "");
		case "password":
			return passwordDialog("", "");
		case "address":
			AddressBook.Address address = i < 0 ? new AddressBook.Address() : book.addresses.get(i);
			return addressDialog(i, address.firstName, address.lastName, address.address1, address.city, address.state, address.zip,
					address.phone, req.param("return"), "");
		case "card":
			return cardDialog(req, book.cards, req.param("return"));
		default:
			return "";
		}
	}

	private static String dialog(String title, String action, String apply, String close, String fields) {
		return Views.render("account-dialog", Map.of("title", title, "action", action, "apply", apply, "close", close, "fields", fields));
	}

	private static String infoDialog(String first, String last, String email, String month, String day, String error) {
		Map<String, String> vars = new HashMap<>();
		vars.put("firstname", Views.esc(first));
		vars.put("lastname", Views.esc(last));
		vars.put("email", Views.esc(email));
		vars.put("months", months(month));
		vars.put("days", days(day));
		vars.put("error", error);
		return dialog("Edit Account Info", ACCOUNT + "/info", "name=\"dwfrm_profile_confirm\"", ACCOUNT, Views.render("account-info-fields", vars));
	}

	private static String passwordDialog(String passwordError, String confirmError) {
		return dialog("Change Password", ACCOUNT + "/password", "name=\"dwfrm_profile_confirm\"", ACCOUNT,
				Views.render("account-password-fields", Map.of("passwordError", fieldError("dwfrm_profile_login_password", passwordError),
						"confirmError", fieldError("dwfrm_profile_login_passwordconfirm", confirmError))));
	}

	private static String fieldError(String field, String error) {
		return error.isEmpty() ? "" : "<span id=\"error-" + field + "\" class=\"error\">" + error + "</span>";
	}

	private static String addressDialog(int i, String first, String last, String address1, String city, String state, String zip,
			String phone, String returnTo, String error) {
		Map<String, String> vars = new HashMap<>();
		vars.put("i", i < 0 ? "" : String.valueOf(i));
		vars.put("return", Views.esc(returnTo));
		vars.put("firstname", Views.esc(first));
		vars.put("lastname", Views.esc(last));
		vars.put("address1", Views.esc(address1));
		vars.put("city", Views.esc(city));
		vars.put("states", states(state));
		vars.put("postal", Views.esc(zip));
		vars.put("phone", Views.esc(phone));
		vars.put("error", error);
		String close = returnTo.startsWith(Shop.BASE) ? returnTo : ACCOUNT;
		return dialog(i < 0 ? "Add Address" : "Edit Address", ACCOUNT + "/address",
				"class=\"btn btn-primary\" name=\"dwfrm_profile_address_apply\"", Views.esc(close), Views.render("account-address-fields", vars));
	}

	/** The card dialog for the card ?i= (or a new one); it closes to returnTo, a page of the shop, or else to My Account. */
	static String cardDialog(Req req, List<AddressBook.Card> cards, String returnTo) {
		int i = index(req, cards);
		AddressBook.Card card = i < 0 ? new AddressBook.Card() : cards.get(i);
		return cardDialog(i, card.owner, card.number, card.expMonth, card.expYear, returnTo, "");
	}

	private static String cardDialog(int i, String owner, String number, String month, String year, String returnTo, String error) {
		int thisYear = Year.now().getValue();
		Map<String, String> vars = new HashMap<>();
		vars.put("i", i < 0 ? "" : String.valueOf(i));
		vars.put("return", Views.esc(returnTo));
		vars.put("owner", Views.esc(owner));
		vars.put("number", Views.esc(number));
		vars.put("expMonths", numbers(1, 12, month));
		vars.put("expYears", numbers(thisYear, thisYear + 10, year));
		vars.put("error", error);
		String close = returnTo.startsWith(Shop.BASE) ? returnTo : ACCOUNT;
		return dialog(i < 0 ? "Add Credit Card" : "Edit Credit Card", ACCOUNT + "/card",
				"name=\"dwfrm_paymentinstruments_creditcards_create\"", Views.esc(close), Views.render("account-card-fields", vars));
	}

	/** The entry index in ?i=, or -1 when absent or out of range. */
	private static int index(Req req, List<?> list) {
		return req.param("i").matches("\\d{1,4}") && Integer.parseInt(req.param("i")) < list.size() ? Integer.parseInt(req.param("i")) : -1;
	}

	/* ------------------------------ Changes ------------------------------ */

	private static void saveInfo(Req req, Data.Account account, AddressBook book) throws Exception {
		String first = req.param("firstname").trim();
		String last = req.param("lastname").trim();
		String email = req.param("email").trim();
		String month = req.param("month");
		String day = req.param("day");
		Data.Account other = req.data.account(email);
		String error = first.isEmpty() || last.isEmpty() || !EmailSignUp.isEmail(email) ? "Please fill in every field with a valid value."
				: other != null && other != account ? "This email address is already in use." : "";
		if (!error.isEmpty()) {
			show(req, account, book, infoDialog(first, last, email, month, day, error), "");
			return;
		}
		AddressBook.ALL.rename(account.email, email);
		Orders.ALL.rename(account.email, email);
		account.email = email;
		req.session.email = email;
		account.firstName = first;
		account.lastName = last;
		boolean birthday = !month.isEmpty() && !day.isEmpty();
		account.birthMonth = birthday ? month : null;
		account.birthDay = birthday ? day : null;
		req.redirect(ACCOUNT);
	}

	private static void savePassword(Req req, Data.Account account, AddressBook book) throws Exception {
		String password = req.param("password");
		String confirm = req.param("passwordconfirm");
		String passwordError = password.length() < 5 || password.length() > 20 ? LENGTH : "";
		String confirmError = confirm.length() < 5 || confirm.length() > 20 ? LENGTH : confirm.equals(password) ? "" : "Does not match password";
		if (passwordError.isEmpty() && confirmError.isEmpty()) {
			account.password = password;
			req.redirect(ACCOUNT);
		} else {
			show(req, account, book, passwordDialog(passwordError, confirmError), "");
		}
	}

	private static void saveAddress(Req req, Data.Account account, AddressBook book) throws Exception {
		int i = index(req, book.addresses);
		String[] fields = { req.param("firstname").trim(), req.param("lastname").trim(), req.param("address1").trim(),
				req.param("city").trim(), req.param("state"), req.param("postal").trim(), req.param("phone").trim() };
		if (List.of(fields).contains("") || !States.isZip(fields[5])) {
			show(req, account, book, addressDialog(i, fields[0], fields[1], fields[2], fields[3], fields[4], fields[5], fields[6],
					req.param("return"), "Please fill in every field with a valid value."), "");
			return;
		}
		AddressBook.Address address = i < 0 ? new AddressBook.Address() : book.addresses.get(i);
		address.firstName = fields[0];
		address.lastName = fields[1];
		address.address1 = fields[2];
		address.city = fields[3];
		address.state = fields[4];
		address.zip = fields[5];
		address.phone = fields[6];
		if (i < 0) {
			AddressBook.add(book.addresses, address);
		}
		req.redirect(req.param("return").startsWith(Shop.BASE) ? req.param("return") : ACCOUNT);
	}

	private static void saveCard(Req req, Data.Account account, AddressBook book) throws Exception {
		int i = index(req, book.cards);
		String number = req.param("number").replaceAll("[\\s-]", "");
		String owner = req.param("owner").trim();
		String month = req.param("expmonth");
		String year = req.param("expyear");
		if (!Cards.luhn(number) || owner.isEmpty()) {
			show(req, account, book, cardDialog(i, owner, number, month, year, req.param("return"),
					owner.isEmpty() ? "Please enter the name on the card." : "Invalid Credit Card Number"), "");
			return;
		}
		AddressBook.Card card = i < 0 ? new AddressBook.Card() : book.cards.get(i);
		card.number = number;
		card.owner = owner;
		card.expMonth = month;
		card.expYear = year;
		boolean makeDefault = !req.param("setasdefault").isEmpty();
		if (i < 0) {
			// My Account asks for no billing address: a card added here bills to the default address.
			AddressBook.Address billing = AddressBook.defaultOf(book.addresses);
			card.billing = billing == null ? null : Checkout.oneLine(billing);
			card.isDefault = makeDefault;
			AddressBook.add(book.cards, card);
		} else if (makeDefault) {
			AddressBook.setDefault(book.cards, i);
		}
		req.redirect(req.param("return").startsWith(Shop.BASE) ? req.param("return") : ACCOUNT);
	}

	/** Set as default (or remove) the entry ?i= of the list. */
	private static <T extends AddressBook.Entry> void change(Req req, List<T> list, boolean setDefault) throws Exception {
		int i = index(req, list);
		if (i >= 0 && setDefault) {
			AddressBook.setDefault(list, i);
		} else if (i >= 0) {
			AddressBook.remove(list, i);
		}
		req.redirect(ACCOUNT);
	}

	/** Turning express checkout on needs an address whose state and ZIP code agree. */
	private static void saveExpress(Req req, Data.Account account, AddressBook book) throws Exception {
		int i = index(req, book.addresses);
		AddressBook.Address address = i < 0 ? book.expressAddress() : book.addresses.get(i);
		boolean enabled = !req.param("enabled").isEmpty();
		if (enabled && (address == null || !States.zipMatches(address.state, address.zip))) {
			show(req, account, book, "", MISMATCH);
			return;
		}
		book.expressCheckout = enabled;
		for (AddressBook.Address each : book.addresses) {
			each.express = each == address;
		}
		req.redirect(ACCOUNT);
	}

}
