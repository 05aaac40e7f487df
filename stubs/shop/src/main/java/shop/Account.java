package shop;

import java.util.HashMap;
import java.util.Map;

/**
 * Signing in and out.
 */
public class Account {

	static final String NO_SUCH_EMAIL = "No matching email address was found. Check your spelling and try again.";
	static final String WRONG_PASSWORD = "Invalid email or password.";

	static void register(Router router) {
		router.get(Shop.BASE + "/login", req -> {
			req.session.afterLogin = req.exchange.getRequestHeaders().getFirst("Referer");
			login(req, "", null, null);
		});
		router.post(Shop.BASE + "/login", Account::signIn);
		router.get(Shop.BASE + "/logout", req -> {
			req.newSession();
			req.redirect(Shop.HOME);
		});
	}

	/** The login page; a remembered visitor finds the form filled in. */
	static void login(Req req, String error, String email, String password) throws Exception {
		String remembered = req.cookie("remember");
		if (email == null && remembered != null && req.data.account(remembered) != null) {
			email = remembered;
			password = req.data.account(remembered).password;
		}
		Map<String, String> vars = new HashMap<>();
		vars.put("error", error.isEmpty() ? "" : "<p class=\"form-invalid\">" + error + "</p>");
		vars.put("email", Views.esc(email));
		vars.put("password", Views.esc(password));
		req.page("Sign In", "login", vars);
	}

	static void signIn(Req req) throws Exception {
		String email = req.param("dwfrm_login_username").trim();
		Data.Account account = req.data.account(email);
		if (account == null) {
			login(req, NO_SUCH_EMAIL, email, "");
		} else if (!account.password.equals(req.param("dwfrm_login_password"))) {
			login(req, WRONG_PASSWORD, email, "");
		} else {
			req.session.email = account.email;
			req.setCookie("remember", req.param("dwfrm_login_rememberme").isEmpty() ? "" : account.email);
			req.redirect(req.session.afterLogin == null ? Shop.HOME : req.session.afterLogin);
		}
	}

}
