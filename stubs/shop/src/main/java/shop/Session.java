package shop;

/**
 * A visitor's state between requests; email is null for a guest.
 */
public class Session {

	String email;

}
