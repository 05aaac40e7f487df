package shop;

import java.util.List;
import java.util.Map;

/**
 * The shop's side of paying with PayPal (the stand-in PayPal). The PayPal button, in the bag and on
 * the payment page, opens the PayPal window on a new PayPal checkout; PayPal's Continue brings the
 * shop window back to RETURN, which begins a checkout paid by PayPal and goes on to review when
 * PayPal approved the payment, and says that it did not otherwise. The order ships to the address
 * the shop has for the shopper: the checkout's chosen shipping address, else the signed-in
 * shopper's default one; to PayPal's ship-to address only when the shop has none (a guest).
 */
public class PayPalExpress {

	private static final String START = Shop.BASE + "/paypal";
	private static final String RETURN = Shop.BASE + "/paypal/return";

	static void register(Router r) {
		r.get(START, req -> req.redirect(Bag.of(req).lines.isEmpty() ? BagPage.CART : PayPal.begin(RETURN)));
		r.get(RETURN, PayPalExpress::back);
		PayPal.register(r);
	}

	/** The PayPal button: it opens the PayPal window. */
	static String button() {
		return Views.render("paypal-button", Map.of("start", START));
	}

	private static void back(Req req) throws Exception {
		PayPal.Payment payment = PayPal.approved(req.param("token"));
		if (payment == null || Bag.of(req).lines.isEmpty()) {
			req.page("PayPal", "paypal-refused", Map.of("cart", BagPage.CART));
			return;
		}
		Checkout begun = req.session.checkout;
		Checkout c = new Checkout();
		Data.Account account = req.account();
		List<AddressBook.Address> saved = account == null ? List.of() : AddressBook.ALL.get(account.email).addresses;
		AddressBook.Address shopAddress = begun != null && begun.number == null && begun.shipTo != null ? begun.shipTo : AddressBook.defaultOf(saved);
		c.shipTo = shopAddress != null ? shopAddress : payment.shipTo();
		c.email = account == null ? payment.account.email : account.email;
		c.payPal = payment.account.email;
		c.paid = true;
		req.session.checkout = c;
		req.redirect(Checkout.REVIEW);
	}

}
