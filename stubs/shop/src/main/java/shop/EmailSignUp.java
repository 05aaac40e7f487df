package shop;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * The footer's e-mail sign-up: a new address joins the subscriber list (seeded from
 * seed/subscribers.json); an empty or malformed address, one already on the list or one whose
 * local part is longer than 64 characters is refused.
 */
public class EmailSignUp {

	static final String THANKS = "Thank you. We promise to make your inbox a happier place.";
	static final String INVALID = "Invalid Email! Please provide a valid email address";
	static final String REFUSED = "Error Occured! We promise to make your inbox a happier place.";

	private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
	private static final Set<String> SUBSCRIBERS = new HashSet<>();

	static void register(Router router) {
		for (String email : Data.read("subscribers", String[].class)) {
			SUBSCRIBERS.add(email.toLowerCase());
		}
		router.post(Shop.BASE + "/emailsignup", req -> {
			req.session.emailSignUp = signUp(req.param("email").trim());
			String back = req.exchange.getRequestHeaders().getFirst("Referer");
			req.redirect(back == null ? Shop.HOME : back);
		});
	}

	/** True for a plausible e-mail address: something@domain.tld, no spaces. */
	static boolean isEmail(String text) {
		return EMAIL.matcher(text).matches();
	}

	private static String signUp(String email) {
		if (!isEmail(email)) {
			return INVALID;
		}
		if (email.indexOf('@') > 64 || !SUBSCRIBERS.add(email.toLowerCase())) {
			return REFUSED;
		}
		return THANKS;
	}

	/** The sign-up form for the footer; after a sign-up it shows the answer once, and Done instead of the form on success. */
	static String block(Req req) {
		String message = req.session.emailSignUp;
		req.session.emailSignUp = null;
		return Views.render("emailsignup", Map.of("base", Shop.BASE,
				"state", THANKS.equals(message) ? "emailsignup-done" : "",
				"message", message == null ? "" : message));
	}

}
