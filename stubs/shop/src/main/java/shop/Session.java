package shop;

/**
 * A visitor's state between requests; email is null for a guest.
 */
public class Session {

	String email;

	/** The footer e-mail sign-up's answer, shown once on the next page. */
	String emailSignUp;

	/** A guest's bag and wish list (see Bag.of). */
	Bag bag;

	/** The add-to-bag or add-to-wish-list confirmation, shown once on the next page. */
	String bagAdded;

	/** The checkout begun from the bag, then the order it placed (see Checkout). */
	Checkout checkout;

	/** Where sign-in began, where it returns to. */
	String afterLogin;

}
