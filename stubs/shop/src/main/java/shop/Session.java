package shop;

/**
 * A visitor's state between requests; email is null for a guest.
 */
public class Session {

	String email;

	/** The footer e-mail sign-up's answer, shown once on the next page. */
	String emailSignUp;

}
