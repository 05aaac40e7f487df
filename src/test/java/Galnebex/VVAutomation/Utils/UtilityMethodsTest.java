/*
 * Pins down UtilityMethods' order checks, price and balance parsing and text cutting, mostly
 * pairing an accepted case with a refused one.
 */
package Galnebex.VVAutomation.Utils;

import java.util.Arrays;

import org.junit.Assert;
import org.junit.Test;

/**
 * The text and list rules that the checkout, listing and gift card checks rest on.
 */
public class UtilityMethodsTest {

	@Test
	public void sortChecksAcceptTiesAndRejectDisorder() {
		// Equal neighbours pass, so neither order check is strict.
		Assert.assertTrue(UtilityMethods.isSortedAscending(Arrays.asList(10.0, 10.0, 49.5)));
		Assert.assertFalse(UtilityMethods.isSortedAscending(Arrays.asList(49.5, 10.0)));
		Assert.assertTrue(UtilityMethods.isSortedDescending(Arrays.asList(98.0, 49.5, 49.5)));
		Assert.assertFalse(UtilityMethods.isSortedDescending(Arrays.asList(10.0, 98.0)));
		// Case is ignored here: in case-sensitive order "Crew" would come before "boys Polo".
		Assert.assertTrue(UtilityMethods.isStringListSorted(Arrays.asList("1901 Tee", "boys Polo", "Crew")));
		Assert.assertFalse(UtilityMethods.isStringListSorted(Arrays.asList("Polo", "Crew")));
	}

	@Test
	public void pricesAndBalancesAreReadFromText() {
		// The dollar sign is dropped and 98.00 times 2 comes back with two decimals as "196.00".
		Assert.assertEquals("196.00", UtilityMethods.multiplyByNum_StringToFloat00("$98.00", 2));
		Assert.assertEquals("0.00", UtilityMethods.getBalance("Your gift card balance is $0.00"));
		Assert.assertTrue(UtilityMethods.isCurrencyPattern("$1,250.00"));
		// Without the leading dollar sign the text is not taken as a currency amount.
		Assert.assertFalse(UtilityMethods.isCurrencyPattern("1250.00"));
	}

	@Test
	public void orderNumberAndCardEndingAreCut() {
		String summary = "Your order number is 00012345\nThank you";
		// The fifth word, counting from one, holds the order number; keeping only its first line
		// leaves just "00012345".
		Assert.assertEquals("00012345", UtilityMethods.getFirstLineOfText(UtilityMethods.getNthWord(summary, 5)));
		Assert.assertTrue(UtilityMethods.is8DigitNumeric("00012345"));
		Assert.assertFalse(UtilityMethods.is8DigitNumeric("0012345"));
		Assert.assertEquals("0866", UtilityMethods.getLastFourCharacters("4485924497590866"));
	}

}
