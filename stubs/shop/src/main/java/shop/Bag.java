package shop;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import shop.Catalog.Product;

/**
 * A shopping bag and its wish list: a guest's lives in the session, a signed-in shopper's with the
 * account. When a guest signs in, the guest's lines join the account's (the wish list's first).
 */
public class Bag {

	/** One line of the bag or the wish list. */
	public static class Line {
		String productId;
		String name;
		String colour;
		String size;
		int qty;
		double price;
		Double salePrice;
		/** Wish list only: 0 low, 1 medium, 2 high. */
		int priority;
		/** Bag only: on a monogram line, the monogram of the line before it. */
		Monogram monogram;
		/** Bag only: packed in a free gift box. */
		boolean giftBox;

		/** The price paid per unit: the sale price if there is one. */
		public double unit() {
			return salePrice == null ? price : salePrice;
		}

		Product product() {
			return Catalog.product(productId);
		}

		Catalog.Colour colourOf() {
			return product().colours.stream().filter(c -> c.name.equals(colour)).findFirst().orElse(product().colours.get(0));
		}

		boolean sameItem(Line other) {
			return productId.equals(other.productId) && colour.equals(other.colour) && size.equals(other.size);
		}
	}

	/** A promotion code from seed/promos.json. */
	static class Promo {
		String code;
		boolean active;
		/** Percent off the merchandise. */
		int percentOff;
		boolean freeShipping;
		String description;

		static Promo find(String code) {
			for (Promo promo : PROMOS) {
				if (promo.code.equalsIgnoreCase(code.trim())) {
					return promo;
				}
			}
			return null;
		}
	}

	/** What an order costs. */
	public static class Totals {
		public double subtotal;
		public double discount;
		public double shipping;
		public double tax;
		public double total;
	}

	static final List<Promo> PROMOS = Data.read("promos", Promo[].class);
	private static final ByEmail<Bag> ALL = new ByEmail<>("bags", Bag.class, Bag::new);

	List<Line> lines = new ArrayList<>();
	List<Line> wish = new ArrayList<>();
	/** Gift cards and e-gift cards bought, see GiftCards. */
	List<GiftCards.Gift> gifts = new ArrayList<>();
	/** The applied promotion code, or null. */
	String coupon;
	/** The shipping method chosen at checkout, or null for the default, see Checkout.methods. */
	String shippingMethod;
	/** The wish list's public address: Shop.BASE/wishlist/{share}. */
	String share = UUID.randomUUID().toString().substring(0, 8);
	/** The last promo code's refusal, shown once. */
	transient String notice;
	/** Whether the wish list was just sent, which the next bag page confirms. */
	transient boolean sent;

	/** The bag of the request's visitor; a guest's bag joins the account's once the guest signs in. */
	public static Bag of(Req req) {
		Data.Account account = req.account();
		if (account == null) {
			if (req.session.bag == null) {
				req.session.bag = new Bag();
			}
			return req.session.bag;
		}
		Bag bag = ALL.get(account.email);
		if (req.session.bag != null) {
			bag.wish.addAll(0, req.session.bag.wish);
			List<Line> guest = req.session.bag.lines;
			for (int i = 0; i < guest.size(); i++) {
				if (Monogram.personalised(guest, i)) {
					bag.lines.add(guest.get(i));
				} else {
					add(bag.lines, guest.get(i));
				}
			}
			bag.gifts.addAll(req.session.bag.gifts);
			req.session.bag = null;
		}
		return bag;
	}

	/** The shopper whose wish list has this public address, or null. */
	static Data.Account sharedBy(Data data, String share) {
		for (Data.Account account : data.accounts) {
			if (ALL.get(account.email).share.equals(share)) {
				return account;
			}
		}
		return null;
	}

	static Bag of(Data.Account account) {
		return ALL.get(account.email);
	}

	/** Adds a line, or its quantity to the line of the same item without a monogram (at most 10). */
	static void add(List<Line> list, Line line) {
		for (int i = 0; i < list.size(); i++) {
			Line l = list.get(i);
			if (l.sameItem(line) && !Monogram.personalised(list, i)) {
				l.qty = Math.min(10, l.qty + line.qty);
				return;
			}
		}
		list.add(line);
	}

	/** The number of items, monogram lines not counted. */
	static int count(List<Line> list) {
		return list.stream().filter(l -> l.monogram == null).mapToInt(l -> l.qty).sum();
	}

	/** Whether the bag holds e-gift cards and nothing else, so nothing ships. */
	boolean eGiftsOnly() {
		return lines.isEmpty() && !gifts.isEmpty() && gifts.stream().allMatch(gift -> gift.email != null);
	}

	/** Removes line i and its monogram line. */
	void remove(int i) {
		lines.remove(i);
		if (i < lines.size() && lines.get(i).monogram != null) {
			lines.remove(i);
		}
		if (lines.isEmpty()) {
			coupon = null;
			shippingMethod = null;
		}
	}

	/**
	 * The order's totals: the merchandise, the promotion's percentage off it, shipping (free with a
	 * free-shipping code, none for an empty bag) and tax at taxRate on the discounted merchandise.
	 */
	public Totals totals(double shipping, double taxRate) {
		Totals t = new Totals();
		for (Line l : lines) {
			t.subtotal += l.unit() * l.qty;
		}
		for (GiftCards.Gift gift : gifts) {
			t.subtotal += gift.amount;
		}
		Promo promo = coupon == null ? null : Promo.find(coupon);
		t.discount = promo == null ? 0 : cents(t.subtotal * promo.percentOff / 100);
		t.shipping = lines.isEmpty() || promo != null && promo.freeShipping ? 0 : shipping;
		t.tax = cents((t.subtotal - t.discount) * taxRate);
		t.total = cents(t.subtotal - t.discount + t.shipping + t.tax);
		return t;
	}

	private static double cents(double amount) {
		return Math.round(amount * 100) / 100.0;
	}

	/** Why a code cannot be applied, or null once it is. */
	String apply(String code) {
		if (code.trim().isEmpty()) {
			return "Please enter a promo code.";
		}
		Promo promo = Promo.find(code);
		if (promo == null) {
			return "Not a valid promo code";
		}
		if (!promo.active) {
			return "Promo code \"" + code.trim() + "\" can currently not be added to your cart.";
		}
		coupon = promo.code.toUpperCase(Locale.ROOT);
		return null;
	}

}
