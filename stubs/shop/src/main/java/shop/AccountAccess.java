package shop;

import java.time.Month;
import java.time.format.TextStyle;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Account access beyond signing in: creating an account, resetting a forgotten password by e-mail,
 * and the stand-in for Facebook's login page that "Sign in with Facebook" leads to.
 */
public class AccountAccess {

	static final String RESET_SUBJECT = "Reset your password";
	static final String PASSWORD_LENGTH = "5 - 20 characters";
	static final String PASSWORD_MISMATCH = "Does not match password";

	private static final String CUSTOMER = "dwfrm_profile_customer_";
	private static final String PASSWORD = "dwfrm_profile_login_password";
	private static final String CONFIRM = "dwfrm_profile_login_passwordconfirm";

	static void register(Router router) {
		router.get(Shop.BASE + "/register", req -> registration(req, Map.of()));
		router.post(Shop.BASE + "/register", AccountAccess::createAccount);
		router.get(Shop.BASE + "/resetpassword", req -> resetForm(req, ""));
		router.post(Shop.BASE + "/resetpassword-emailsent", AccountAccess::sendReset);
		router.get(Shop.BASE + "/facebook", req -> req.html(Views.render("facebook", Map.of())));
	}

	/** The registration form, holding what was entered (passwords excepted) and the errors by field id. */
	static void registration(Req req, Map<String, String> errors) throws Exception {
		Map<String, String> vars = new HashMap<>();
		for (String field : List.of("firstname", "lastname", "email", "birthdayDay")) {
			vars.put(field, Views.esc(req.param(CUSTOMER + field)));
		}
		StringBuilder months = new StringBuilder();
		for (Month month : Month.values()) {
			String name = month.getDisplayName(TextStyle.FULL, Locale.US);
			months.append("<option").append(name.equals(req.param(CUSTOMER + "birthdayMonth")) ? " selected" : "")
					.append(">").append(name).append("</option>");
		}
		vars.put("months", months.toString());
		for (String id : List.of(CUSTOMER + "email", PASSWORD, CONFIRM)) {
			String error = errors.getOrDefault(id, "");
			vars.put("error-" + id, error.isEmpty() ? "" : "<span class=\"error\" id=\"error-" + id + "\">" + error + "</span>");
		}
		req.page("Create an Account", "register", vars);
	}

	/** Length errors come before the mismatch: the confirmation is compared only when both lengths are right. */
	static Map<String, String> passwordErrors(String password, String confirm) {
		Map<String, String> errors = new HashMap<>();
		if (password.length() < 5 || password.length() > 20) {
			errors.put(PASSWORD, PASSWORD_LENGTH);
		}
		if (confirm.length() < 5 || confirm.length() > 20) {
			errors.put(CONFIRM, PASSWORD_LENGTH);
		} else if (!errors.containsKey(PASSWORD) && !confirm.equals(password)) {
			errors.put(CONFIRM, PASSWORD_MISMATCH);
		}
		return errors;
	}

	/** Stores the new account and signs its owner in; an address already registered is refused. */
	static void createAccount(Req req) throws Exception {
		String email = req.param(CUSTOMER + "email").trim();
		Map<String, String> errors = passwordErrors(req.param(PASSWORD), req.param(CONFIRM));
		if (!EmailSignUp.isEmail(email)) {
			errors.put(CUSTOMER + "email", "Please enter a valid email address.");
		} else if (req.data.account(email) != null) {
			errors.put(CUSTOMER + "email", "This email address is already registered.");
		}
		if (!errors.isEmpty()) {
			registration(req, errors);
			return;
		}
		Data.Account account = new Data.Account();
		account.email = email;
		account.password = req.param(PASSWORD);
		account.firstName = req.param(CUSTOMER + "firstname").trim();
		account.lastName = req.param(CUSTOMER + "lastname").trim();
		account.birthMonth = req.param(CUSTOMER + "birthdayMonth");
		account.birthDay = req.param(CUSTOMER + "birthdayDay").trim();
		req.data.accounts.add(account);
		req.session.email = account.email;
		req.redirect(Shop.HOME);
	}

	static void resetForm(Req req, String error) throws Exception {
		Map<String, String> vars = new HashMap<>();
		vars.put("email", Views.esc(req.param("dwfrm_requestpassword_email")));
		vars.put("error", error.isEmpty() ? "" : "<p class=\"form-invalid\">" + error + "</p>");
		req.page("Reset Password", "resetpassword", vars);
	}

	/** Mails the reset notice to a registered address before answering; an unknown address gets the form back and no mail. */
	static void sendReset(Req req) throws Exception {
		Data.Account account = req.data.account(req.param("dwfrm_requestpassword_email").trim());
		if (account == null) {
			resetForm(req, Account.NO_SUCH_EMAIL);
			return;
		}
		req.mail.send(account.email, RESET_SUBJECT, "Dear " + account.firstName + ",\n\nWe received a request to reset the password of "
				+ "your Sample Store account. If you did not ask for it, you can ignore this message.\n\nSample Store Customer Service");
		req.page("Reset Password", "resetpassword-sent", Map.of("email", Views.esc(account.email)));
	}

}
