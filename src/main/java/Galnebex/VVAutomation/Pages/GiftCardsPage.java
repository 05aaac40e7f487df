/*
 * Page object for the gift card landing page and its flows: sending an e-gift card, checking a
 * card balance, and adding a physical gift card to the bag through size and add-to-bag steps. Most
 * fields are lazy PageFactory bindings. The Send E-Gift link and the sender field are instead
 * located through a shared explicit wait each time their helper is called. Navigation methods
 * follow each click with a page-ready wait, so the next method starts on a loaded page, and the
 * check methods assert exact text with JUnit.
 */
package Galnebex.VVAutomation.Pages;

import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import org.junit.Assert;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.FluentWait;
import org.openqa.selenium.support.ui.WebDriverWait;

public class GiftCardsPage extends DriverFactory {

	private static final long timeOutInSeconds = 10;
	/**
	 * This field is static, so it is built once, when the class is first loaded, and keeps the
	 * inherited driver reference held at that moment. That driver must exist before GiftCardsPage
	 * is first used, and every later instance shares this wait with its 10-second limit.
	 */
	private static final FluentWait<WebDriver> wait = new WebDriverWait(driver, timeOutInSeconds);

	@FindBy(id = "dwfrm_giftcert_purchase_recipient")
	protected WebElement giftCertPurchaseRecipient;

	@FindBy(id = "dwfrm_giftcert_purchase_recipientEmail")
	protected WebElement giftcert_purchase_recipientEmail;

	@FindBy(id = "dwfrm_giftcert_purchase_amount")
	protected WebElement giftcert_purchase_amount;

	@FindBy(id = "giftcertaddtobag")
	protected WebElement giftcertaddtobag;

	/**
	 * These are absolute positional paths under maincontent, pointing at the first and second link
	 * of the same block, so a layout change moves what they match.
	 */
	@FindBy(xpath = ".//*[@id='maincontent']/div/div[1]/div[3]/div[2]/div/div[1]/a")
	WebElement GiftCardButton;

	@FindBy(xpath = ".//*[@id='maincontent']/div/div[1]/div[3]/div[2]/div/div[2]/a")
	WebElement ClickSendEGift;

	@FindBy(css = "input.formcore-disable-spinner")
	WebElement giftCardNumber;

	/**
	 * The CSS selector matches any button carrying both classes. checkBalanceButton's XPath
	 * instead needs the class attribute to equal 'btn btn-primary' exactly. When several buttons
	 * match, each locator takes the first one in document order.
	 */
	@FindBy(css = "button.btn.btn-primary")
	WebElement checkGiftCardBalance;

	@FindBy(css = ".pageheading_title.pageheading_title-static")
	WebElement pageHeadingTitle;

	@FindBy(xpath = "//input[@type= 'number' and @placeholder= '1234567890']")
	public WebElement giftCardTextBox;

	@FindBy(xpath ="//button[@class= 'btn btn-primary']")
	public WebElement checkBalanceButton;

	@FindBy(id ="error-givex")
	public WebElement giftCardError;

	@FindBy(xpath ="//div[@class = 'giftcard_status_value_bubble bubble']")
	public WebElement giftCardZeroBalance;

	@FindBy(xpath ="//ul[@class='swatches size']//li[@class='available'][1]")
	public WebElement sizeForGiftCard;

	@FindBy(xpath ="//button[@id='add-to-cart']")
	public WebElement addToBag;

	@FindBy(xpath ="//a[@class='btn btn-purchase btn-bag' and text()='View Bag & Checkout']")
	public WebElement checkOutToBag;

	protected WebElement linkSendEGift() {
		return wait.until(ExpectedConditions
				.visibilityOfElementLocated(By.xpath("//a[@class='btn btn-purchase branch_options_btn' and text()='Send E-Gift']")));
	}

	protected WebElement giftCertPurchaseFrom() {
		return wait
				.until(ExpectedConditions.visibilityOfElementLocated(By.id("dwfrm_giftcert_purchase_from")));
	}

	public GiftCardsPage(WebDriver driver) {
		PageFactory.initElements(driver, this);
	}

	/**
	 * Each field is cleared before typing, so pre-filled values are replaced rather than added to.
	 * giftCertPurchaseFrom() is called twice and waits for and locates the field again each time.
	 */
	public void sendEGiftCard(String purchaseFrom, String purchaseRecipient, String recipientEmail, String purchaseAmount) {
		linkSendEGift().click();
		giftCertPurchaseFrom().clear();
		giftCertPurchaseFrom().sendKeys(purchaseFrom);
		giftCertPurchaseRecipient.clear();
		giftCertPurchaseRecipient.sendKeys(purchaseRecipient);
		giftcert_purchase_recipientEmail.clear();
		giftcert_purchase_recipientEmail.sendKeys(recipientEmail);
		giftcert_purchase_amount.clear();
		giftcert_purchase_amount.sendKeys(purchaseAmount);
		giftcertaddtobag.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	public void GiftCardButton() throws Throwable {

		UtilityMethods.waitForElementEnabled(GiftCardButton, 30);
		GiftCardButton.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	public void ClickSendEGift() {
		ClickSendEGift.click();
		UtilityMethods.waitForPageLoadAndPageReady();

	}

	public void GiftCardNumber(String cardNumber) {
		giftCardNumber.clear();
		giftCardNumber.sendKeys(cardNumber);
		checkGiftCardBalance.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	/**
	 * The balance is read with a direct findElement instead of giftCardZeroBalance, taking the
	 * strong text inside that bubble. expectedBalance must match that text exactly, including any
	 * currency sign or formatting.
	 */
	public void GiftCardBalance(String expectedBalance) throws InterruptedException {
		UtilityMethods.waitForPageLoadAndPageReady();
		Assert.assertEquals(expectedBalance, driver.findElement(By.cssSelector("div.giftcard_status_value_bubble.bubble > strong"))
				.getText());
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	public void pageHeadingTitle() {
		UtilityMethods.waitForPageLoadAndPageReady();
		Assert.assertEquals("Gift Cards", pageHeadingTitle.getText());
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	public void ClickCheckBalance() {
		UtilityMethods.waitForClickable(checkBalanceButton);
		checkBalanceButton.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	public void CheckGiftCardBalance() {
		UtilityMethods.waitForPageLoadAndPageReady();
		Assert.assertEquals("CHECK BALANCE", checkGiftCardBalance.getText());
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	public void ClickOnSizeForGiftCard() {

		UtilityMethods.waitForClickable(sizeForGiftCard);
		sizeForGiftCard.click();
	}


	/**
	 * After the clickable wait it scrolls the button into view, clicks it, and then pauses for a
	 * fixed interval before the caller continues.
	 */
	public void ClickOnAddToBagGiftCard() throws Exception {

		UtilityMethods.waitForClickable(addToBag);
		UtilityMethods.scrollToElement(addToBag);
		addToBag.click();
		UtilityMethods.wait3Seconds();
	}
	public void ClickOnCheckOutToBag() {
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.waitForElementVisibility(checkOutToBag);
		UtilityMethods.waitForClickable(checkOutToBag);
		checkOutToBag.click();
		System.out.println("check out to bag button clicked");
	}
}
