/*
 * Drives the checkout payment step of a storefront through Selenium and checks what that step
 * shows with JUnit assertions. The constructor passes the driver to MainPage and then has
 * PageFactory bind the annotated fields, so each field is looked up in the live page whenever it
 * is used. The card-entry methods each wait for the card number field, then fill number, month,
 * year, owner and CVN in that order. enter_all_required_fields_for_add_new_card first opens the
 * new-card form and then reuses addNewCreditCardInfo. The other methods apply promo codes or gift
 * cards, edit the shipping phone number, choose PayPal and compare page text with expected
 * strings.
 */
package Galnebex.VVAutomation.Pages;

import Galnebex.VVAutomation.Utils.UtilityMethods;

import org.junit.Assert;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.FluentWait;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Overrides pageHeading so that the shared MainPage logic finds this page by its payment heading.
 */
public class PaymentInfoPage extends MainPage {
	/**
	 * Seconds, as taken by the WebDriverWait(driver, long) constructor.
	 */
	private static final long TIMEOUT = 10;
	/**
	 * Field initializers run after super(driver) returns, so the inherited driver is already set
	 * when this wait is built.
	 */
	FluentWait<WebDriver> wait = new WebDriverWait(driver, TIMEOUT);

	@FindBy(xpath = ("//*[@id='pdetail_primary']/div[2]/div[3]/h3"))
	protected WebElement collapsibleHeader3;

	@FindBy(css = "[name*='dwfrm_billing_paymentMethods_creditCard_number']")
	protected WebElement creditCardNumber;

	@FindBy(id = "dwfrm_billing_paymentMethods_creditCard_expiration_month")
	protected WebElement creditCardExpirationMonth;

	@FindBy(id = "dwfrm_billing_paymentMethods_creditCard_expiration_year")
	protected WebElement creditCardExpirationYear;

	@FindBy(id = "billingCoupon")
	WebElement PromoCode;
	@FindBy(id = "promo-code-apply")
	WebElement Apply;
	@FindBy(xpath = "//*[@id='error-billingCoupon']")
	WebElement promoCodeMessageDisplayed;

	@FindBy(id = "dwfrm_billing_paymentMethods_creditCard_owner")
	protected WebElement creditCardOwner;

	@FindBy(css = "[name*='dwfrm_billing_paymentMethods_creditCard_cvn']")
	public WebElement creditCardCvn;

	@FindBy(id = "dwfrm_billing_paymentMethods_creditCard_setDefault")
	protected WebElement creditCardSetDefaultCheckBox;

	@FindBy(css = ".btn.btn-purchase.btn-xlarge.checkout_btn")
	protected WebElement checkoutBtn;

	@FindBy(xpath = "(//label[@class='form_radio form_radio-payment'])[1]")
	protected WebElement defaultCardNumberEndingIn;

	@FindBy(css = "span.payment_card_expiration")
	protected WebElement defaultCardExpiryMonthYear;

	@FindBy(css = "span.payment_card_billingaddress")
	protected WebElement defaultCardAddress;

	@FindBy(css = "li.payment_cardtool.payment_cardtool-active")
	protected WebElement labelDefaultCard;

	@FindBy(css = "[id*=dwfrm_billing_paymentMethods_creditCard_cvn]")
	protected WebElement defaultCardCVN;

	@FindBy(css = "[class*='btn btn-purchase'][name='dwfrm_billing_save']")
	protected WebElement reviewButton;

	@FindBy(css = "a[class='btn btn-bag checkout_editbtn']")
	protected WebElement editCartButton;

	@FindBy(name = "dwfrm_cart_coupons_i0_deleteCoupon")
	WebElement DeletePromo;

	@FindBy(xpath = "//*[@id='billingForm']/div[2]/button")
	WebElement ReviewButton;

	@FindBy(xpath = "//*[@placeholder='0000' and @type='number']")
	public WebElement creditCardSecurityCode;

	@FindBy(xpath = "//div[@id='giftCertificateContainer']/div/div/button")
	WebElement ReviewGiftCardButton;
	
	@FindBy(css=".checkout_addresstool>a")
	WebElement HitEditDefaultShippingAddress;
	
	@FindBy(id="dwfrm_profile_address_phone")
	WebElement updatePhoneNumber;
	
	@FindBy(css=".btn.btn-primary")
	WebElement ApplyShippingAddress;
	
	@FindBy(css="div.tel")
	WebElement VerifyPhoneNumber;
	
	@FindBy(id="is-PayPal")
	WebElement checkOutWithPayPalRadioButton;
	
	@FindBy(id="billingCoupon")
	WebElement promoCodeField;
	
	@FindBy(id="promo-code-apply")
	WebElement promoCodeApplyButton;
	
	@FindBy(id="error-billingCoupon")
	WebElement promoCodeError;
	

	/**
	 * Builds a CSS selector from the value attribute, so "2027" becomes option[value='2027']. It
	 * waits up to TIMEOUT for the option to be visible and otherwise throws a TimeoutException.
	 */
	protected WebElement optionValue(String year) {
		return wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("option[value='" + year + "']")));

	}

	public WebElement addNewCardButton() {
		// contains(.,...) matches a label whose text, including nested text, holds the phrase.
		return wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//label[contains(.,'Add a new card...')]")));
	}

	@Override
	protected WebElement pageHeading() {
		// This local 15-second wait shadows the 10-second field wait and is used only for the
		// heading.
		WebDriverWait wait = new WebDriverWait(driver, 15);
		return wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("h2.payment_hed")));
	}

	public PaymentInfoPage(WebDriver driver) throws Exception {

		super(driver);
		// Elements are proxies that are looked up on each access, so a missing element fails only
		// when a method touches it.
		PageFactory.initElements(driver, this);

	}

	public void addPaymentInfoWithoutName(String cardNumber, String expMonth, String expYear, String cardOwner,
			String cvn) {
		// wait until credit card number has displayed (taking into
		// consideration AJAX loading)
		UtilityMethods.waitForVisibility(creditCardNumber);

		// enter credit card number
		creditCardNumber.clear();
		creditCardNumber.sendKeys(cardNumber);

		// choose expiry month
		new Select(creditCardExpirationMonth).selectByVisibleText(expMonth);

		// choose expiry year
		creditCardExpirationYear.click();
		// The year is chosen by visible text here and then by value attribute in optionValue, so
		// the test data must have the same text and value.
		new Select(creditCardExpirationYear).selectByVisibleText(expYear);
		// Clicking the option only works while the opened dropdown shows it, otherwise optionValue
		// times out.
		this.optionValue(expYear).click();

		// leave the card owner empty
		creditCardOwner.clear();

		// enter CVN
		creditCardCvn.clear();
		creditCardCvn.sendKeys(cvn);
	}

	public void addPaymentInfoWithoutCVN(String cardNumber, String expMonth, String expYear, String cardOwner,
			String cvn) {
		// wait until credit card number has displayed (taking into
		// consideration AJAX loading)
		UtilityMethods.waitForVisibility(creditCardNumber);

		// enter credit card number
		creditCardNumber.clear();
		creditCardNumber.sendKeys(cardNumber);

		// choose expiry month
		new Select(creditCardExpirationMonth).selectByVisibleText(expMonth);

		// choose expiry year
		creditCardExpirationYear.click();
		new Select(creditCardExpirationYear).selectByVisibleText(expYear);
		// Same year selection as above: pick by visible text, then click the option found by
		// value.
		this.optionValue(expYear).click();

		creditCardOwner.clear();
		creditCardOwner.sendKeys(cardOwner);

		// leave the CVN empty
		creditCardCvn.clear();
	}

	public void DeletePromoCode() {
		// The locator names coupon index i0, so this removes the first applied coupon.
		DeletePromo.click();
	}

	public void VerifyPaymentDetails() throws InterruptedException {
		UtilityMethods.waitForPageLoadAndPageReady();
		// The heading text must match exactly, since assertEquals compares whole strings.
		Assert.assertEquals("Payment Method", driver.findElement(By.xpath("//*[@id='paymentmethodsbilling']/h2")).getText());
	}

	public void VerifyPromoPaymentMessage() throws InterruptedException {
		UtilityMethods.waitForPageLoadAndPageReady();
		Assert.assertEquals("Your order has no balance, so no payment method is necessary to complete this order.",
				driver.findElement(By.xpath("//*[@id='paymentmethodsbilling']/span")).getText());
		UtilityMethods.waitForPageLoadAndPageReady();
		Assert.assertEquals("Your order has no balance, so no payment method is necessary to complete this order.",
				driver.findElement(By.xpath("//*[@id='paymentmethodsbilling']/span")).getText());
	}

	public void HitReviewButton() throws Exception {
		UtilityMethods.waitForPageLoadAndPageReady();
		// Scrolls first so the button is in view before the click.
		UtilityMethods.scrollToElementAndClick(ReviewButton);
		UtilityMethods.waitForPageLoadAndPageReady();
		// After review the first coupon is deleted. This fails with NoSuchElementException if no
		// coupon is present.
		DeletePromo.click();
		UtilityMethods.waitForPageLoadAndPageReady();

	}

	// Clicks on button to display the preview page
	public void clickButtonPreview() throws InterruptedException {
		// The click is handed to UtilityMethods with the checkout button.
		UtilityMethods.clickElemetJavaSciptExecutor(checkoutBtn);
	}

	/*
	 * Verify that added credit card is set as default, via the default credit
	 * card displayed above the add new card form
	 */
	public void verifyAddedDefaultCardSetAsDefault(String defaultCardnumber, String defaultCardexpmonthyear,
			String defaultCardaddress, String defaultCardcvn) {
		UtilityMethods.waitForVisibility(defaultCardNumberEndingIn);
		// Only a card shown as Visa passes. A number ending 1234 must produce text containing
		// "Visa ending in 1234".
		Assert.assertTrue(defaultCardNumberEndingIn.getText().contains("Visa ending in " + UtilityMethods.getLastFourCharacters(defaultCardnumber)));
		// The whole span must equal "Expires " plus the given month/year string.
		Assert.assertEquals("Expires " + defaultCardexpmonthyear, defaultCardExpiryMonthYear.getText());
		Assert.assertTrue(defaultCardAddress.getText().contains(defaultCardaddress));
		Assert.assertEquals("Default card", labelDefaultCard.getText());
		// A saved card still needs its CVN typed before review.
		defaultCardCVN.clear();
		defaultCardCVN.sendKeys(defaultCardcvn);
	}

	public void clickReviewButton() {
		UtilityMethods.waitForVisibility(reviewButton);
		reviewButton.click();
	}

	public void clickEditBagIcon() {
		UtilityMethods.waitForVisibility(editCartButton);
		editCartButton.click();
	}

	public void enter_all_required_fields_for_add_new_card(String cardNumber, String expMonth, String expYear,
			String cardOwner, String cvn) {
		// click on Add a new card...
		this.addNewCardButton().click();

		// By this point the new-card form is open, so the shared fill routine can wait on the card
		// number field.
		this.addNewCreditCardInfo(cardNumber, expMonth, expYear, cardOwner, cvn);
	}

	public void addNewCreditCardInfo(String cardNumber, String expMonth, String expYear, String cardOwner, String cvn) {
		// wait until credit card number has displayed (taking into
		// consideration AJAX loading)
		UtilityMethods.waitForVisibility(creditCardNumber);

		// enter credit card number
		creditCardNumber.clear();
		creditCardNumber.sendKeys(cardNumber);

		// choose expiry month
		new Select(creditCardExpirationMonth).selectByVisibleText(expMonth);

		// choose expiry year
		creditCardExpirationYear.click();
		new Select(creditCardExpirationYear).selectByVisibleText(expYear);
		// Same two-step year choice as in the other card-entry methods.
		optionValue(expYear).click();

		creditCardOwner.clear();
		creditCardOwner.sendKeys(cardOwner);

		// enter CVN
		creditCardCvn.clear();
		creditCardCvn.sendKeys(cvn);
	}

	public void CreditCard(String CCSecurityCode) throws InterruptedException {
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.wait3Seconds();
		// Waits for page ready plus a fixed 3 seconds, then finds the security code input directly
		// by the same locator as creditCardSecurityCode.
		driver.findElement(By.xpath("//*[@placeholder=\"0000\" and @type=\"number\"]")).sendKeys(CCSecurityCode);
	}

	public void PayWithAGiftCard(String GiftCardOrderPlacement) throws InterruptedException {
		UtilityMethods.waitForPageLoadAndPageReady();
		driver.findElement(By.id("billingCertificate")).sendKeys(GiftCardOrderPlacement);
		// Enters the gift card number and then clicks apply. Any result is checked separately by
		// GiftCardDetailsAppeared.
		driver.findElement(By.id("gift-certificate-apply")).click();
	}

	public void GiftCardDetailsAppeared(String GiftCardOrderPlacement) {

		String GiftCardLastDigits = GiftCardOrderPlacement;

		// Reduces the gift card number to its last four characters for the summary title, so
		// "GC00123456" becomes "3456".
		GiftCardLastDigits = GiftCardLastFourDigits(GiftCardLastDigits);
		Assert.assertEquals("Gift Card ending in " + GiftCardLastDigits,
				driver.findElement(By.cssSelector("h3.giftcardsummary_title")).getText());

		// On a PageFactory proxy, isDisplayed throws NoSuchElementException if the button is
		// absent instead of returning false.
		Assert.assertTrue(ReviewGiftCardButton.isDisplayed());

	}

	/**
	 * A string of exactly four characters is returned unchanged and a shorter one raises
	 * IllegalArgumentException. A null input fails at length() with a NullPointerException.
	 */
	public String GiftCardLastFourDigits(String GiftCardLastDigits) {
		if (GiftCardLastDigits.length() == 4)
			return GiftCardLastDigits;
		else if (GiftCardLastDigits.length() > 4)
			return GiftCardLastDigits.substring(GiftCardLastDigits.length() - 4);
		else
			throw new IllegalArgumentException("GiftCardLastDigits has less than 4 characters!");
	}

	public void CheckoutPaymentPageDisplayed() {
		// pageHeading waits up to 15 seconds for the heading to be visible before its text is
		// read.
		Assert.assertEquals("Payment Method", pageHeading().getText());

	}
	
	
	public void EditAndVerifyDefaultShippingAddress( String UpdatePhoneNumber ) throws InterruptedException{
		HitEditDefaultShippingAddress.click();
		UtilityMethods.waitForPageLoadAndPageReady();
		// A fixed 2-second pause after page ready, before the phone field is cleared.
		UtilityMethods.wait2Seconds();
		updatePhoneNumber.clear();
		updatePhoneNumber.sendKeys(UpdatePhoneNumber);
		ApplyShippingAddress.click();
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.wait2Seconds();
		// The phone shown in div.tel must equal the entered string exactly, formatting included.
		Assert.assertEquals(UpdatePhoneNumber, VerifyPhoneNumber.getText());
		
	}
	
	public void ApplyPromoCodeOnPaymentPage( String promoCode ) throws InterruptedException{
		UtilityMethods.waitForPageLoadAndPageReady();
		// PromoCode and promoCodeField are bound to the same billingCoupon element. This method
		// clears the field first.
		PromoCode.clear();
		PromoCode.sendKeys(promoCode);
		Apply.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	public void PromoCodeMessageDisplayedOnPaymentPage(String Message) {
		UtilityMethods.waitForPageLoadAndPageReady();
		// Compares the whole text of the coupon error element with the expected message.
		Assert.assertEquals(Message, promoCodeMessageDisplayed.getText());
		UtilityMethods.waitForPageLoadAndPageReady();
		
	}

	public void clickPayPalRadioButton() throws InterruptedException {

		UtilityMethods.waitForElementClickable(checkOutWithPayPalRadioButton);
		// The radio button is clicked only after it is clickable, and the method then waits for
		// the page load.
		UtilityMethods.clickElement(checkOutWithPayPalRadioButton);
		UtilityMethods.waitForPageLoad();
	}
	
	public void enterPromoCode(String promoCode) throws InterruptedException {

	      UtilityMethods.waitForElementClickable(promoCodeField);
	      // The field is not cleared here, so any text already in it stays and the code is added
	      // after it.
	      promoCodeField.sendKeys(promoCode);
	      UtilityMethods.waitForPageLoad();
	   }
	
	public void clickPromoCodeApplyButton() throws InterruptedException {

	      UtilityMethods.waitForElementClickable(promoCodeApplyButton);
	      // Uses the same apply button as the Apply field, reached through the clickable-wait
	      // helper.
	      UtilityMethods.clickElement(promoCodeApplyButton);
	      UtilityMethods.waitForPageLoad();
	   }
	
	public String getPromoCodeError() throws InterruptedException {

		// Waits for the error element to be enabled, with 100 passed to the helper, and then
		// returns its text for the caller to check.
		UtilityMethods.waitForElementEnabled(promoCodeError, 100);
	      return promoCodeError.getText();
	   }
	
}
