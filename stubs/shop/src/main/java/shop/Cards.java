package shop;

/**
 * Card number rules: the Luhn check digit and the card type from the leading digits.
 */
public class Cards {

	static boolean luhn(String number) {
		if (!number.matches("\\d{12,19}")) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < number.length(); i++) {
			int digit = number.charAt(number.length() - 1 - i) - '0';
			if (i % 2 == 1) {
				digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
			}
			sum += digit;
		}
		return sum % 10 == 0;
	}

	static String type(String number) {
		if (number.startsWith("4")) {
			return "Visa";
		}
		if (number.matches("(5[1-5]|2[2-7]).*")) {
			return "Master Card";
		}
		if (number.matches("3[47].*")) {
			return "Amex";
		}
		return number.matches("(6011|65).*") ? "Discover" : "Card";
	}

}
