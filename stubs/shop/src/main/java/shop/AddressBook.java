package shop;

import java.util.ArrayList;
import java.util.List;

/**
 * An account's saved addresses and cards and its express checkout setting (seed/addressbook.json,
 * keyed by account e-mail). Both lists are kept
 * newest first. One entry of each list is the default: the first one added or the one set so;
 * removing the default makes the first remaining entry the default.
 */
public class AddressBook {

	public static class Entry {
		boolean isDefault;
	}

	public static class Address extends Entry {
		String firstName;
		String lastName;
		String address1;
		String city;
		String state;
		String zip;
		String phone;
		/** The address express checkout ships to; without one it uses the default address. */
		boolean express;
	}

	public static class Card extends Entry {
		String number;
		String expMonth;
		String expYear;
		String owner;
		String cvn;
		String billing;

		/** "Visa ending in 1111": the type and last four digits worked out from the number. */
		String label() {
			return Cards.type(number) + " ending in " + number.substring(number.length() - 4);
		}
	}

	static final ByEmail<AddressBook> ALL = new ByEmail<>("addressbook", AddressBook.class, AddressBook::new);

	List<Address> addresses = new ArrayList<>();
	List<Card> cards = new ArrayList<>();
	boolean expressCheckout;

	static <T extends Entry> void add(List<T> list, T entry) {
		list.add(0, entry);
		if (entry.isDefault || list.size() == 1) {
			setDefault(list, 0);
		}
	}

	static <T extends Entry> void setDefault(List<T> list, int index) {
		for (int i = 0; i < list.size(); i++) {
			list.get(i).isDefault = i == index;
		}
	}

	static <T extends Entry> void remove(List<T> list, int index) {
		if (list.remove(index).isDefault && !list.isEmpty()) {
			setDefault(list, 0);
		}
	}

	static <T extends Entry> T defaultOf(List<T> list) {
		return list.stream().filter(entry -> entry.isDefault).findFirst().orElse(null);
	}

	/** The address express checkout uses. */
	Address expressAddress() {
		return addresses.stream().filter(address -> address.express).findFirst().orElse(defaultOf(addresses));
	}

}
