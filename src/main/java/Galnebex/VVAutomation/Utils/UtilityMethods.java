package Galnebex.VVAutomation.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Store;

import org.junit.Assert;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Waits, presence checks, clicks, window handling, text rules and mailbox checks shared by the
 * pages and the glue, all on the one browser of DriverFactory. Waits fail with a TimeoutException
 * unless they say otherwise.
 */
public class UtilityMethods {

	private static final int TIMEOUT = 30;

	/**
	 * A wait that looks again when the element it found belongs to a page that a click or a post
	 * has just replaced.
	 */
	private static WebDriverWait waitFor(long seconds) {
		WebDriverWait wait = new WebDriverWait(DriverFactory.driver, seconds);
		wait.ignoring(StaleElementReferenceException.class);
		return wait;
	}

	private static JavascriptExecutor js() {
		return (JavascriptExecutor) DriverFactory.driver;
	}

	// ---------- page state ----------

	/**
	 * Waits until the document is complete and, where the page uses jQuery, no request is open.
	 * Returns quietly when that does not happen in time.
	 */
	public static void waitForPageLoadAndPageReady() {
		try {
			waitFor(TIMEOUT).until(d -> "complete".equals(js().executeScript("return document.readyState"))
					&& Boolean.TRUE.equals(js().executeScript("return !window.jQuery || jQuery.active == 0")));
		} catch (WebDriverException e) {
			System.out.println("Page not ready: " + e.getMessage());
		}
	}

	public static void waitForPageLoad() {
		try {
			waitFor(TIMEOUT).until(d -> "complete".equals(js().executeScript("return document.readyState")));
		} catch (WebDriverException e) {
			System.out.println("Page not loaded: " + e.getMessage());
		}
	}

	public static void checkPageIsReady() throws InterruptedException {
		waitForPageLoad();
	}

	public static void wait1Seconds() throws InterruptedException {
		Thread.sleep(1000);
	}

	public static void wait2Seconds() throws InterruptedException {
		Thread.sleep(2000);
	}

	public static void wait3Seconds() throws InterruptedException {
		Thread.sleep(3000);
	}

	public static void RefreshBrowser() {
		DriverFactory.driver.navigate().refresh();
		waitForPageLoad();
	}

	/**
	 * Waits until the URL contains the fragment; on timeout it returns, and the caller asserts.
	 */
	public static void waitTillUrlChanges(String url, String fragment, int seconds) {
		try {
			waitFor(seconds).until(ExpectedConditions.urlContains(fragment));
		} catch (WebDriverException e) {
			System.out.println("URL " + url + " still without " + fragment);
		}
	}

	// ---------- waits on elements ----------

	public static void waitForElementVisible(WebElement element) {
		waitFor(TIMEOUT).until(ExpectedConditions.visibilityOf(element));
	}

	public static void waitForElementVisibility(WebElement element) {
		waitForElementVisible(element);
	}

	public static void waitForVisibility(WebElement element) {
		waitForElementVisible(element);
	}

	public static void waitForElementClickable(WebElement element) {
		waitFor(TIMEOUT).until(ExpectedConditions.elementToBeClickable(element));
	}

	public static void waitForClickable(WebElement element) {
		waitForElementClickable(element);
	}

	public static void waitForElementVisibleAndClickable(WebElement element) {
		waitForElementVisible(element);
		waitForElementClickable(element);
	}

	public static void waitForElementEnabled(WebElement element, int seconds) {
		waitFor(seconds).until(d -> element.isDisplayed() && element.isEnabled());
	}

	/**
	 * Waits until the element is in the page, shown or not.
	 */
	public static void waitForElementPresentInSec(WebElement element, int seconds) {
		waitFor(seconds).until(d -> element.getTagName() != null);
	}

	public static void waitForElementToBePresent(WebElement element) {
		waitForElementPresentInSec(element, TIMEOUT);
	}

	public static void waitForElementPresenceByXpath(String xpath) {
		waitFor(TIMEOUT).until(ExpectedConditions.presenceOfElementLocated(By.xpath(xpath)));
	}

	public static void waitForTextPresent(WebElement element, String text) {
		waitFor(TIMEOUT).until(ExpectedConditions.textToBePresentInElement(element, text));
	}

	public static void waitForTextToBePresentInElement(WebElement element, String text) {
		waitForTextPresent(element, text);
	}

	public static WebElement findDynamicElement(By by, int seconds) {
		return waitFor(seconds).until(ExpectedConditions.visibilityOfElementLocated(by));
	}

	// ---------- presence checks ----------

	/**
	 * Runs a check that expects elements to be missing without the lookup wait DriverFactory sets,
	 * so that it answers at once.
	 */
	private static <T> T withoutImplicitWait(Supplier<T> check) {
		DriverFactory.driver.manage().timeouts().implicitlyWait(0, TimeUnit.SECONDS);
		try {
			return check.get();
		} finally {
			DriverFactory.driver.manage().timeouts().implicitlyWait(DriverFactory.IMPLICIT_WAIT, TimeUnit.SECONDS);
		}
	}

	/**
	 * True when the element is in the page and shown; never throws.
	 */
	public static boolean ifElementPresent(WebElement element) {
		return withoutImplicitWait(() -> {
			try {
				return element.isDisplayed();
			} catch (WebDriverException e) {
				return false;
			}
		});
	}

	public static boolean ifElementPresentInSeconds(By by, int seconds) {
		try {
			waitFor(seconds).until(ExpectedConditions.presenceOfElementLocated(by));
			return true;
		} catch (WebDriverException e) {
			return false;
		}
	}

	public static boolean isElementPresent(By by) {
		return withoutImplicitWait(() -> !DriverFactory.driver.findElements(by).isEmpty());
	}

	public static boolean isElementDisplayed(By by, int seconds) {
		try {
			waitFor(seconds).until(ExpectedConditions.visibilityOfElementLocated(by));
			return true;
		} catch (WebDriverException e) {
			return false;
		}
	}

	/**
	 * True when the element is missing from the page or hidden; never throws.
	 */
	public static boolean elementNotPresent(WebElement element) {
		return !ifElementPresent(element);
	}

	public static boolean verifyElementNotPresent(WebElement element) {
		return elementNotPresent(element);
	}

	/**
	 * Fails unless every element the locator finds is hidden or gone within the timeout.
	 */
	public static void verifyElementNotVisible(By by) {
		Assert.assertTrue(withoutImplicitWait(() -> waitFor(10).until(ExpectedConditions.invisibilityOfElementLocated(by))));
	}

	public static void verifyElementDisplayed(WebElement element) {
		waitForElementVisible(element);
		Assert.assertTrue(element.isDisplayed());
	}

	// ---------- actions ----------

	public static void clickElement(WebElement element) {
		element.click();
	}

	public static void clickElemetJavaSciptExecutor(WebElement element) {
		js().executeScript("arguments[0].click();", element);
	}

	public static void scrollToElement(WebElement element) {
		js().executeScript("arguments[0].scrollIntoView({block: 'center'});", element);
	}

	public static void scrollToWebElement(WebElement element) {
		scrollToElement(element);
	}

	public static void scrollToElementAndClick(WebElement element) {
		scrollToElement(element);
		element.click();
	}

	public static void moveToElement(WebElement element) {
		new Actions(DriverFactory.driver).moveToElement(element).perform();
	}

	/**
	 * Hovers over the element; throws when it is not in the page.
	 */
	public static void hoverElement(WebElement element) {
		moveToElement(element);
	}

	public static void pageUp() {
		js().executeScript("window.scrollBy(0, -window.innerHeight);");
	}

	public static String getSelectedOption(WebElement select) {
		return new Select(select).getFirstSelectedOption().getText();
	}

	public static void getSelectedOptionByText(WebElement select, String text) {
		new Select(select).selectByVisibleText(text);
	}

	/**
	 * True when the selected swatch's title or text names a shade of the colour.
	 */
	public static boolean getShadesOFSelectedCOlor(WebElement swatch, String color) {
		String shade = (swatch.getAttribute("title") + " " + swatch.getText()).toLowerCase();
		return shade.contains(color.trim().toLowerCase());
	}

	// ---------- windows and tabs ----------

	private static List<String> windowHandles() {
		return new ArrayList<String>(DriverFactory.driver.getWindowHandles());
	}

	public static void switchToNewTab() {
		List<String> handles = windowHandles();
		DriverFactory.driver.switchTo().window(handles.get(handles.size() - 1));
	}

	public static void switchToFirstTab() {
		DriverFactory.driver.switchTo().window(windowHandles().get(0));
	}

	public static void Close_1TabOfBrowser() {
		DriverFactory.driver.close();
	}

	/**
	 * Switches to the window that is not the current one and returns the current one's handle.
	 */
	public static String switchToSubWindowAndReturnParentWindowHandler() {
		String parent = DriverFactory.driver.getWindowHandle();
		waitFor(TIMEOUT).until(d -> d.getWindowHandles().size() > 1);
		for (String handle : windowHandles()) {
			if (!handle.equals(parent)) {
				DriverFactory.driver.switchTo().window(handle);
			}
		}
		return parent;
	}

	public static void switchToParentWindow(String handle) {
		DriverFactory.driver.switchTo().window(handle);
	}

	public static void switchToNewPopUpWindow() {
		switchToNewTab();
	}

	// ---------- text and list rules ----------

	public static String getLastFourCharacters(String text) {
		return text.substring(text.length() - 4);
	}

	public static String getLastWord(String text) {
		return text.substring(text.trim().lastIndexOf(' ') + 1).trim();
	}

	/**
	 * The n-th word, counted from 1, of the text split on spaces.
	 */
	public static String getNthWord(String text, int n) {
		return text.split(" ")[n - 1];
	}

	public static String getFirstLineOfText(String text) {
		return text.split("\n")[0];
	}

	public static boolean is8DigitNumeric(String text) {
		return text.matches("\\d{8}");
	}

	public static boolean isCurrencyPattern(String text) {
		return text.matches("\\$\\d{1,3}(,\\d{3})*\\.\\d{2}");
	}

	/**
	 * The amount after the last dollar sign, e.g. "0.00" from "Your gift card balance is $0.00".
	 */
	public static String getBalance(String text) {
		return text.substring(text.lastIndexOf('$') + 1).trim();
	}

	/**
	 * A price such as "$49.50" times num, with two decimals and no dollar sign.
	 */
	public static String multiplyByNum_StringToFloat00(String price, int num) {
		return String.format("%.2f", Float.parseFloat(price.replaceAll("[^0-9.]", "")) * num);
	}

	public static boolean isSortedAscending(List<Double> list) {
		for (int i = 1; i < list.size(); i++) {
			if (list.get(i - 1) > list.get(i)) {
				return false;
			}
		}
		return true;
	}

	public static boolean isSortedDescending(List<Double> list) {
		for (int i = 1; i < list.size(); i++) {
			if (list.get(i - 1) < list.get(i)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * True when the names are in A-Z order, ignoring case.
	 */
	public static boolean isStringListSorted(List<String> list) {
		for (int i = 1; i < list.size(); i++) {
			if (list.get(i - 1).compareToIgnoreCase(list.get(i)) > 0) {
				return false;
			}
		}
		return true;
	}

	public static void printList(List<String> list) {
		list.forEach(System.out::println);
	}

	public static void printListDouble(List<Double> list) {
		list.forEach(System.out::println);
	}

	// ---------- mail (IMAP server named in config.properties) ----------

	private static Folder openInbox(String email, String password) throws MessagingException {
		PropertyReader config = new PropertyReader();
		Store store = Session.getInstance(new Properties()).getStore("imap");
		store.connect(config.readProperty("mail.host"), Integer.parseInt(config.readProperty("mail.imap.port")), email, password);
		Folder inbox = store.getFolder("INBOX");
		inbox.open(Folder.READ_WRITE);
		return inbox;
	}

	private static void close(Folder inbox, boolean expunge) throws MessagingException {
		Store store = inbox.getStore();
		inbox.close(expunge);
		store.close();
	}

	/**
	 * True when the inbox holds a message with exactly this subject.
	 */
	public static boolean ifEmailPresentBySubject(String email, String password, String subject) throws MessagingException {
		Folder inbox = openInbox(email, password);
		try {
			for (Message message : inbox.getMessages()) {
				if (subject.equals(message.getSubject())) {
					return true;
				}
			}
			return false;
		} finally {
			close(inbox, false);
		}
	}

	/**
	 * Fails unless the inbox holds a message with this subject.
	 */
	public static void readGMails(String email, String password, String subject) throws MessagingException {
		Assert.assertTrue("No mail with subject " + subject, ifEmailPresentBySubject(email, password, subject));
	}

	/**
	 * Deletes every message in the inbox.
	 */
	public static void delete(String email, String password) throws MessagingException {
		Folder inbox = openInbox(email, password);
		for (Message message : inbox.getMessages()) {
			message.setFlag(Flags.Flag.DELETED, true);
		}
		close(inbox, true);
	}

	public static void deletePreviousGMails(String email, String password) throws MessagingException {
		delete(email, password);
	}

}
