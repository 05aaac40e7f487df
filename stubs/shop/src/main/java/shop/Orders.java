package shop;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * The orders each account has placed, newest first, read from seed/orders.json (keyed by account
 * e-mail).
 */
public class Orders {

	static final ByEmail<List<Order>> ALL = new ByEmail<>("orders", TypeToken.getParameterized(List.class, Order.class).getType(), ArrayList::new);

	public static class Order {
		String number;
		String date;
		String status;
		AddressBook.Address shippingAddress;
		List<Line> lines = new ArrayList<>();
		BigDecimal subtotal;
		BigDecimal shipping;
		BigDecimal tax;
		BigDecimal total;
	}

	public static class Line {
		String name;
		String sku;
		String colour;
		String size;
		int qty;
		BigDecimal price;
		/** Null when the item was not on sale. */
		BigDecimal salePrice;
	}

}
