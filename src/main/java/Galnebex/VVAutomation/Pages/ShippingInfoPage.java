/*
 * Drives and checks the checkout shipping step of a storefront through Selenium. @FindBy fields,
 * filled by PageFactory in the constructor, locate form inputs, checkout-step headings, validation
 * messages, saved-address radios and promo widgets. Methods type into those elements, click them
 * after UtilityMethods waits, and assert on what the page shows. Saved-address methods collect
 * radios named shipping-address and reach each one's label through the radio's id to read its
 * street, locality and phone. The public fields address, locality and tel carry that text between
 * calls, so a capturing method such as checkedRadio, clickRemoveLink or
 * clickRemoveLinkForNotDefaultAddress must run before the verify methods that compare against
 * them.
 */
package Galnebex.VVAutomation.Pages;

import Galnebex.VVAutomation.Utils.UtilityMethods;

import java.util.List;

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

public class ShippingInfoPage extends MainPage {
	/**
	 * In seconds, the unit of the WebDriverWait constructor that takes a long; it sizes only the
	 * shared wait below.
	 */
	private static final long TIMEOUT = 10;

	/**
	 * Field initializers run after super(driver) returns and before the constructor body, so this
	 * wait is built on whatever driver MainPage holds at that moment.
	 */
	FluentWait<WebDriver> wait = new WebDriverWait(driver, TIMEOUT);

	/** ********************************************* ELEMENTS ******************************************************** */

	protected WebElement keepDefaultShippingOption() {
		// Waits up to 15 seconds, not TIMEOUT, for the address tool item carrying both
		// checkout_addresstool classes to be visible and returns it; a TimeoutException propagates
		// if it never shows.
		return new WebDriverWait(driver, 15)
				.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("li.checkout_addresstool.checkout_addresstool-active")));

	}

	@FindBy(name = "dwfrm_cart_checkoutCart")
	protected WebElement cart_checkoutCart;

	/**
	 * The button that submits the shipping address; clickButtonPayment clicks it through a
	 * JavaScript helper instead of a native click.
	 */
	@FindBy(name = "dwfrm_singleshipping_shippingAddress_save")
	protected WebElement buttonPayment;

	@FindBy(id = "dwfrm_singleshipping_shippingAddress_addressFields_firstName")
	protected WebElement shippingAddressFirstName;

	@FindBy(id = "dwfrm_singleshipping_shippingAddress_addressFields_lastName")
	protected WebElement shippingAddressLastName;

	@FindBy(id = "dwfrm_singleshipping_shippingAddress_addressFields_address1")
	protected WebElement shippingAddress;

	@FindBy(id = "dwfrm_singleshipping_shippingAddress_addressFields_city")
	protected WebElement shippingAddressCity;

	/**
	 * A select element, so the standard form fills it with Select.selectByVisibleText rather than
	 * sendKeys.
	 */
	@FindBy(id = "dwfrm_singleshipping_shippingAddress_addressFields_states_state")
	protected WebElement shippingAddressState;

	@FindBy(id = "dwfrm_singleshipping_shippingAddress_addressFields_postal")
	protected WebElement shippingAddressZip;

	@FindBy(id = "dwfrm_singleshipping_shippingAddress_addressFields_phone")
	protected WebElement shippingAddressPhone;

	/**
	 * Shared by the standard and APO/FPO forms; both fill methods that take an email clear it and
	 * type into it.
	 */
	@FindBy(id = "dwfrm_singleshipping_shippingAddress_email_emailAddress")
	protected WebElement shippingAddressEmailAddress;

	/**
	 * Positional: the second step in the checkout step list, since XPath counts from 1.
	 */
	@FindBy(xpath = "//ol[@class='mast_checkout_steps']/li[2]")
	public WebElement paymentPageMastHeading;

	@FindBy(xpath = "//ol[@class='mast_checkout_steps']/li[1]")
	public WebElement shippingPageMastHeading;

	@FindBy(xpath = "//a[@class='btn btn-primary btn-small mast_checkout_signin']")
	public WebElement signInButton;

	@FindBy(xpath = "//h1[@class='login_title' and text() = 'Welcome!']")
	public WebElement welcomeHeading;

	@FindBy(css = "h2.checkout_hed")
	public WebElement checkoutShippingPageIsDisplayed;

	@FindBy(xpath = "//a[@class='mast_checkout_fblink']")
	public WebElement signInWithFbLink;

	@FindBy(xpath = "//a[@class='login_alternative-facebook btn btn-large']")
	public WebElement signInWithFbButton;

	/**
	 * Matches only while the header reads exactly this text; once the APO/FPO form is open the
	 * header shows the standard-address wording matched by the next field.
	 */
	@FindBy(xpath = "//h3[@class='checkout_apofpo_hed checkout_apofpo_hed_shipping collapsible-header' and text() = 'Shipping to an APO/FPO address?']")
	public WebElement shippingToAPOFPOAddressLink;

	@FindBy(xpath = "//h3[@class='checkout_apofpo_hed checkout_apofpo_hed_shipping collapsible-header' and text() = 'Shipping to a standard address?']")
	public WebElement shippingToStandardAddressLink;

	@FindBy(xpath = "//input[@id='dwfrm_singleshipping_shippingAddress_addressFields_fullName']")
	public WebElement aPOFPOFullName;

	@FindBy(xpath = "//input[@id='apofpoaddress']")
	public WebElement aPOFPOAddress;

	/**
	 * The APO/FPO city and state are select elements located by name, yet
	 * enteringAPOFPOShippingData types into them with sendKeys.
	 */
	@FindBy(xpath = "//select[@name='dwfrm_singleshipping_shippingAddress_addressFields_city']")
	public WebElement aPOFPOCity;

	@FindBy(xpath = "//select[@name='dwfrm_singleshipping_shippingAddress_addressFields_states_stateapofpo']")
	public WebElement aPOFPOState;

	@FindBy(xpath = "//input[@id='apfpopostal']")
	public WebElement aPOFPOZip;

	@FindBy(xpath = "//div[@id='error-dwfrm_singleshipping_shippingAddress_addressFields_firstName']")
	public WebElement firstNameError;

	@FindBy(xpath = "//div[@id='error-dwfrm_singleshipping_shippingAddress_addressFields_lastName']")
	public WebElement lastNameError;

	@FindBy(xpath = "//input[@name='dwfrm_singleshipping_shippingAddress_addressFields_isPoBox']")
	public WebElement isPoBoxCheckBox;

	@FindBy(xpath = "//div[@class='collapsible-content' and text() = '(US Mail Only)']")
	public WebElement usMailOnly;

	/**
	 * The path finds a label whose for value is the city input's id and that contains a node, then
	 * descends to the error div with the given id.
	 */
	@FindBy(xpath = "//parent::label[@for='dwfrm_singleshipping_shippingAddress_addressFields_city']"
			+ "//div[@id='error-dwfrm_singleshipping_shippingAddress_addressFields_city']")
	public WebElement cityError;

	@FindBy(xpath = "//parent::label[@for='dwfrm_singleshipping_shippingAddress_addressFields_address1']"
			+ "//div[@id='error-dwfrm_singleshipping_shippingAddress_addressFields_address1']")
	public WebElement addressError;

	/**
	 * Same XPath as errorForInvalidAddress, so both fields resolve to the first p with class
	 * form-invalid on the page.
	 */
	@FindBy(xpath = "//p[@class='form-invalid']")
	public WebElement zipCodeAndStateError;

	@FindBy(xpath = "//div[@id='error-dwfrm_singleshipping_shippingAddress_addressFields_phone']")
	public WebElement invalidPhoneError;

	@FindBy(xpath = "//parent::div[@class='group-section-b']"
			+ "//div[@id='error-dwfrm_singleshipping_shippingAddress_addressFields_postal']")
	public WebElement invalidZipCode;

	@FindBy(xpath = "//div[@id='error-dwfrm_singleshipping_shippingAddress_addressFields_fullName']")
	public WebElement rankAndFullNameError;

	/**
	 * addressError uses the same error div id; here the label for apofpoaddress selects the copy
	 * inside the APO/FPO form.
	 */
	@FindBy(xpath = "//parent::label[@for='apofpoaddress']"
			+ "//div[@id='error-dwfrm_singleshipping_shippingAddress_addressFields_address1']")
	public WebElement apofpoaddressError;

	@FindBy(xpath = "//parent::label[@for='apfpopostal']"
			+ "//div[@id='error-dwfrm_singleshipping_shippingAddress_addressFields_postal']")
	public WebElement apfpoInvalidZipCode;

	@FindBy(xpath = "//div[@id='error-dwfrm_singleshipping_shippingAddress_email_emailAddress']")
	public WebElement invalidEmailAddress;

	@FindBy(xpath = "//parent::div[@class='group-section-a']//a[text()='Privacy Policy']")
	public WebElement privacyPolicy;

	@FindBy(xpath = "//input[@id='shipToNewAdd']")
	public WebElement addNewShippingAddress;

	@FindBy(xpath = "//parent::div[@class='shippingsummary']//p[@class='shippingsummary_addr']")
	public WebElement shippingAddressSummary;

	/**
	 * Parenthesised so [1] picks the first payment_hed on the whole page, not the first one under
	 * each parent.
	 */
	@FindBy(xpath = "(//h2[@class='payment_hed'])[1]")
	public WebElement paymentPageIsDisplayed;

	/**
	 * Binds only the first matching radio; the address methods below call driver.findElements on
	 * name shipping-address to get all of them.
	 */
	@FindBy(xpath = "//parent::div[@class='group-section-a']//label[@class='form_radio']//input[@type='radio']")
	public WebElement addressRadiobuttons;

	/**
	 * [1], [2] and [3] pick summary lines by their position among sibling spans;
	 * verifySelectedAddressIsShippingAddress compares them with the captured address, locality and
	 * tel.
	 */
	@FindBy(xpath = "//parent::div[@class='shippingsummary']"
					+ "//span[@class='shippingsummary_addr_line'][1]")
	public WebElement shippingAddressName;

	@FindBy(xpath = "//parent::div[@class='shippingsummary']"
					+ "//span[@class='shippingsummary_addr_line'][2]")
	public WebElement shippingAddressLocality;

	@FindBy(xpath = "//parent::div[@class='shippingsummary']"
					+ "//span[@class='shippingsummary_addr_line'][3]")
	public WebElement shippingAddressTel;

	@FindBy(xpath = "//input[@id='billingCoupon']")
	public WebElement promoCode;

	@FindBy(xpath = "//button[@class='btn btn-primary btn-clr-both']")
	public WebElement promoApplyButton;

	@FindBy(xpath = "//p[@class='form-invalid']")
	public WebElement errorForInvalidAddress;

	@FindBy(xpath = "//input[@id='is-PayPal']")
	public WebElement payPalRadioButton;

	@FindBy(xpath = "//div[@id='error-billingCoupon']")
	public WebElement errorForInvalidPromoCode;

	@FindBy(xpath = "//h3[@class='ordersummary_promotion_title ordersummary_promotion_title-payment']")
	public WebElement promotionApplied;

	/**
	 * Bound to the delete button of the first coupon, i0 in its name, so only the first applied
	 * promotion is reached.
	 */
	@FindBy(xpath = "//button[@class='btn btn-light btn-micro ordersummary_promotion_remove'" +
					" and @name= 'dwfrm_billing_couponsBilling_i0_deleteCoupon']")
	public WebElement removePromotionButton;

	@FindBy(xpath = "//p[@class='ordersummary_promotion_desc ordersummary_promotion_desc-payment']")
	public WebElement automationProductPromotion;

	@FindBy(xpath = "//form[@name='dwfrm_cart']")
	public WebElement promotionFormOnOrderSummary;


	/**
	 * Filled from the page by checkedRadio, clickRemoveLink,
	 * verifyAddressNextToDefaultIsSelectedAsDefault and clickRemoveLinkForNotDefaultAddress. It is
	 * null until one of them finds a match, and the verify methods that call address.equals or
	 * locality.equals then throw NullPointerException.
	 */
	public String address;
	public String locality;
	public String tel;
	/**
	 * Set to the number of shipping-address radios by clickRemoveLink,
	 * clickRemoveLinkForNotDefaultAddress, clickEditLinkForDefaultAddress and
	 * verifyFirstNameAddressData before they act; stays 0 until one of them runs.
	 */
	public int radioButtonsSize = 0;

	public ShippingInfoPage(WebDriver driver) throws Exception {
		super(driver);

		PageFactory.initElements(driver, this);
	}

	/**
	 * Clicks the first shipping-address radio that is not selected and records that address's
	 * street, locality and phone into the shared fields. If every radio is already selected, or
	 * none exist, nothing is clicked and the fields keep their old values.
	 */
	public void checkedRadio() throws Exception {
		List<WebElement> radioButtons = driver.findElements(By.name("shipping-address"));

		for (int i = 0; i < radioButtons.size(); i++) {

			// Prints each radio's text to standard output as the loop passes it.
			System.out.println(radioButtons.get(i).getText());

			if (radioButtons.get(i).isSelected()) {
				continue;
			} else {

				WebElement selectedRadioButton = radioButtons.get(i);
				// The id is read before the click and then used as the label's for value, which
				// ties the radio to its address block.
				String id = selectedRadioButton.getAttribute("id");
				selectedRadioButton.click();

				// Example: a radio with id addr2 yields the text of span.street-address inside
				// div.adr under the label whose for is addr2; each lookup throws
				// NoSuchElementException if that part is absent.
				address = driver.findElement(By.xpath("//parent::label[@for='" + id
						+ "']//div[@class='adr']//span[@class='street-address']")).getText();

				locality = driver.findElement(By.xpath("//parent::label[@for='" + id
						+ "']//div[@class='adr']//span[@class='locality']")).getText();

				tel = driver.findElement(By.xpath("//parent::label[@for='"
						+ id + "']//div[@class='tel']")).getText();

				// Stops after the first unselected radio, so at most one radio is clicked per
				// call.
				break;
			}
		}
	}

	/**
	 * Opens checkout from the cart and then fills the standard form including email. The address
	 * parameter shadows the address field, so the field is not changed here.
	 */
	public void addShippingAddress(String firstName, String lastName, String address, String city, String state, String zip, String phone, String email) throws InterruptedException{
		UtilityMethods.waitForVisibility(cart_checkoutCart);
		cart_checkoutCart.click();
		enterShippingData(firstName, lastName, address, city, state, zip, phone, email);
	}

	/**
	 * Performs the same cart click as addShippingAddress, followed by a page-ready wait, but
	 * enters no data.
	 */
	public void cartCheckout() {
		UtilityMethods.waitForVisibility(cart_checkoutCart);
		cart_checkoutCart.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	/**
	 * Fills the APO/FPO form and submits it. Only full name, address and email are cleared first;
	 * city, state and zip receive keystrokes on top of what they hold, and the first two are
	 * select elements.
	 */
	public void enteringAPOFPOShippingData(String fullName, String address, String city, String state,
			String zip, String email) throws InterruptedException {
		aPOFPOFullName.clear();
		aPOFPOFullName.sendKeys(fullName);

		aPOFPOAddress.clear();
		aPOFPOAddress.sendKeys(address);

		aPOFPOCity.sendKeys(city);

		aPOFPOState.sendKeys(state);

		aPOFPOZip.sendKeys(zip);

		shippingAddressEmailAddress.clear();
		shippingAddressEmailAddress.sendKeys(email);

		clickButtonPayment();
	}

	/**
	 * Fills the standard form without the email field and without the page-ready waits that the
	 * eight-argument overload adds.
	 */
	public void enterShippingData(String firstName, String lastName, String address, String city,
			String state, String zip, String phone) throws InterruptedException {
		shippingAddressFirstName.clear();
		shippingAddressFirstName.sendKeys(firstName);

		shippingAddressLastName.clear();
		shippingAddressLastName.sendKeys(lastName);

		shippingAddress.clear();
		shippingAddress.sendKeys(address);

		shippingAddressCity.clear();
		shippingAddressCity.sendKeys(city);

		// selectByVisibleText needs an option whose displayed text equals state exactly; otherwise
		// Select throws NoSuchElementException and the remaining fields stay untouched.
		new Select(shippingAddressState).selectByVisibleText(state);

		shippingAddressZip.clear();
		shippingAddressZip.sendKeys(zip);

		shippingAddressPhone.clear();
		shippingAddressPhone.sendKeys(phone);

		// Submits at once; field-level errors then show on this page, where the verifyPleaseEnter
		// methods look for them.
		clickButtonPayment();

	}

	public void enterShippingData(String firstName, String lastName, String address, String city,
			String state, String zip, String phone, String email)
			throws InterruptedException {
		// addShippingAddress calls this directly after the cart click, so this wait sits between
		// that navigation and the first clear.
		UtilityMethods.waitForPageLoadAndPageReady();
		shippingAddressFirstName.clear();
		shippingAddressFirstName.sendKeys(firstName);

		shippingAddressLastName.clear();
		shippingAddressLastName.sendKeys(lastName);

		shippingAddress.clear();
		shippingAddress.sendKeys(address);

		shippingAddressCity.clear();
		shippingAddressCity.sendKeys(city);

		new Select(shippingAddressState).selectByVisibleText(state);

		shippingAddressZip.clear();
		shippingAddressZip.sendKeys(zip);

		shippingAddressPhone.clear();
		shippingAddressPhone.sendKeys(phone);

		shippingAddressEmailAddress.clear();
		shippingAddressEmailAddress.sendKeys(email);

		clickButtonPayment();
		// A second page-ready wait after submitting, so the caller's next step starts only after
		// the submit's page load.
		UtilityMethods.waitForPageLoadAndPageReady();

	}

	/**
	 * Clicks through UtilityMethods.clickElemetJavaSciptExecutor rather than WebElement.click, as
	 * clickOnPrivacyPolicyLink does.
	 */
	public void clickButtonPayment() throws InterruptedException {
		UtilityMethods.clickElemetJavaSciptExecutor(buttonPayment);
	}

	/** **************************************** ACTIONS **************************************************** */
	public void KeepDefaultShippingOption() {
		// Goes through the 15-second wait in keepDefaultShippingOption, so it fails with a timeout
		// if the active address tool never becomes visible.
		keepDefaultShippingOption().click();
	}

	public void CheckoutShippingPageIsDisplayed() {
		// Exact match of the whole heading text, case included; "shipping address" in lower case
		// would fail.
		Assert.assertEquals("Shipping Address", checkoutShippingPageIsDisplayed.getText());
	}

	public void paymentPageIsDisplayed(){
		// Reads the first payment_hed heading; an absent heading throws NoSuchElementException
		// rather than an assertion failure.
		Assert.assertEquals("Payment Method", paymentPageIsDisplayed.getText());
	}
	/**
	 * Click On SignIn Button
	 *
	 * @throws Throwable
	 */
	public void clickOnSignIn() throws Throwable {

		// Waits for visibility and then clickability before the native click, the same three-step
		// pattern the other click methods below use.
		UtilityMethods.waitForElementVisible(signInButton);
		UtilityMethods.waitForElementClickable(signInButton);
		signInButton.click();
	}

	/**
	 * Click On SignIn With Facebook
	 *
	 * @throws Throwable
	 */
	public void clickOnSignInWithFB() throws Throwable {

		UtilityMethods.waitForElementVisible(signInWithFbLink);
		UtilityMethods.waitForElementClickable(signInWithFbLink);
		signInWithFbLink.click();
	}

	/**
	 * Click On Add New Shipping Address
	 *
	 * @throws Throwable
	 */
	public void clickOnAddNewShippingAddress() throws Throwable {

		UtilityMethods.waitForElementVisible(addNewShippingAddress);
		UtilityMethods.waitForElementClickable(addNewShippingAddress);
		addNewShippingAddress.click();
	}

	/**
	 * Click On Privacy Policy Link
	 *
	 * @throws Throwable
	 */
	public void clickOnPrivacyPolicyLink() throws Throwable {
		// Uses the JavaScript click helper; verifyPrivacyAndSecurityPageIsDisplayed then expects
		// the link to have opened a new tab.
		UtilityMethods.clickElemetJavaSciptExecutor(privacyPolicy);
	}

	/**
	 * Verify Sign In Page Is Displayed
	 *
	 * @throws Throwable
	 */
	public void verifySignInPageDisplayed() throws Throwable {

		UtilityMethods.waitForElementVisible(welcomeHeading);
		// The locator matches only an h1 whose text is Welcome!, and assertTrue gives no message
		// if the comparison fails.
		Assert.assertTrue("Welcome!".equals(welcomeHeading.getText()));
	}

	/**
	 * Click On Shipping To APO/FPO Address Link
	 *
	 * @throws Throwable
	 */
	public void clickOnShippingToAPOFPOAddressLink() throws Throwable {

		UtilityMethods.waitForElementVisible(shippingToAPOFPOAddressLink);
		UtilityMethods.waitForElementClickable(shippingToAPOFPOAddressLink);
		shippingToAPOFPOAddressLink.click();
	}

	/**
	 * Verify All Fields For APO/FPO Address Are Displayed
	 *
	 * @throws Throwable
	 */
	public void verifyAllFieldsforToAPOFPOAddressDisplayed() throws Throwable {

		UtilityMethods.verifyElementDisplayed(aPOFPOFullName);
		UtilityMethods.verifyElementDisplayed(aPOFPOAddress);
		UtilityMethods.verifyElementDisplayed(aPOFPOState);
		UtilityMethods.verifyElementDisplayed(aPOFPOCity);
		UtilityMethods.verifyElementDisplayed(aPOFPOZip);
	}

	/**
	 * Verify Shipping Address Is Changed To APO/FPO Shipping
	 *
	 * @throws Throwable
	 */
	public void verifyShippingAddressIsChangedToAPOFPOShipping() throws Throwable {

		// The toggle header changes its wording once the APO/FPO form opens, so finding the
		// standard-address wording shows the switch took place.
		UtilityMethods.verifyElementDisplayed(shippingToStandardAddressLink);
	}

	/**
	 * Verify Shipping Address Fields
	 *
	 * @throws Throwable
	 */
	public void verifyShippingAddressFields() throws Throwable {

		// Checks for the APO/FPO toggle in its pre-switch wording along with the standard inputs.
		UtilityMethods.verifyElementDisplayed(shippingToAPOFPOAddressLink);
		UtilityMethods.verifyElementDisplayed(shippingAddressFirstName);
		UtilityMethods.verifyElementDisplayed(shippingAddressLastName);
		UtilityMethods.verifyElementDisplayed(shippingAddress);
		UtilityMethods.verifyElementDisplayed(shippingAddressCity);
		UtilityMethods.verifyElementDisplayed(shippingAddressState);
		UtilityMethods.verifyElementDisplayed(shippingAddressZip);
		UtilityMethods.verifyElementDisplayed(shippingAddressPhone);
		UtilityMethods.verifyElementDisplayed(shippingAddressEmailAddress);
	}

	/**
	 * Verify Message Please Enter A First Name Is Displayed
	 *
	 * @throws Throwable
	 */
	public void verifyPleaseEnterAFirstNameIsdisplayed() throws Throwable {

		UtilityMethods.verifyElementDisplayed(firstNameError);
	}

	/**
	 * Verify Message Please Enter A Last Name Is Displayed
	 *
	 * @throws Throwable
	 */
	public void verifyPleaseEnterALastNameIsdisplayed() throws Throwable {

		UtilityMethods.verifyElementDisplayed(lastNameError);
	}

	/**
	 * Verify Message Please Enter A Address Information Is Displayed
	 *
	 * @throws Throwable
	 */
	public void verifyPleaseEnterAAddressInformationIsdisplayed() throws Throwable {

		UtilityMethods.verifyElementDisplayed(addressError);
	}

	/**
	 * Verify Message Please Enter A City Is Displayed
	 *
	 * @throws Throwable
	 */
	public void verifyPleaseEnterACityIsdisplayed() throws Throwable {

		UtilityMethods.verifyElementDisplayed(cityError);
	}

	/**
	 * Verify Message State And ZIP Code Are Mismatched Is Displayed
	 *
	 * @throws Throwable
	 */
	public void verifyStateAndZIPCodeAreMismatchedIsdisplayed() throws Throwable {

		// Checks the generic form-invalid paragraph, the same element that
		// verifyInValidStateAndZipErrorMessageIsDisplayed checks.
		UtilityMethods.verifyElementDisplayed(zipCodeAndStateError);
	}

	/**
	 * Verify Message Please Enter A Valid Value Is Displayed
	 *
	 * @throws Throwable
	 */
	public void verifyPleaseEnterAValidValueIsdisplayed() throws Throwable {

		UtilityMethods.verifyElementDisplayed(invalidPhoneError);
	}

	/**
	 * Verify Message Please Enter A Valid Value For Zip Code Is Displayed
	 *
	 * @throws Throwable
	 */
	public void verifyPleaseEnterAValidValueForZipCodeIsdisplayed() throws Throwable {

		UtilityMethods.verifyElementDisplayed(invalidZipCode);
	}

	/**
	 * Verify Message Please Enter A Valid Value For Full Name Is Displayed
	 *
	 * @throws Throwable
	 */
	public void verifyPleaseEnterAValidValueForFullNameIsdisplayed() throws Throwable {

		// rankAndFullNameError belongs to the APO/FPO full-name input, not to the standard
		// first-name field.
		UtilityMethods.verifyElementDisplayed(rankAndFullNameError);
	}

	/**
	 * Verify Message Please Enter Address Information Error Is Displayed
	 *
	 * @throws Throwable
	 */
	public void verifyPleaseEnterAddressInformationErrorIsdisplayed() throws Throwable {

		// Differs from verifyPleaseEnterAAddressInformationIsdisplayed only in the label: this
		// reads the address1 error under the APO/FPO address label.
		UtilityMethods.verifyElementDisplayed(apofpoaddressError);
	}

	/**
	 * Verify Message Please Enter A Valid Value For ApF/PO Zip Code Is Displayed
	 *
	 * @throws Throwable
	 */
	public void verifyPleaseEnterAValidValueForApfpoZipCodeIsdisplayed() throws Throwable {

		UtilityMethods.verifyElementDisplayed(apfpoInvalidZipCode);
	}

	/**
	 * Verify Message Please Enter A Valid Email Address Is Displayed
	 *
	 * @throws Throwable
	 */
	public void verifyPleaseEnterAValidEmailAddressIsdisplayed() throws Throwable {

		UtilityMethods.verifyElementDisplayed(invalidEmailAddress);
	}

	/**
	 * Click On Is Po Box Checkbox
	 *
	 * @throws Throwable
	 */
	public void clickOnIsPoBoxCheckBox() throws Throwable {

		UtilityMethods.waitForElementVisible(isPoBoxCheckBox);
		UtilityMethods.waitForElementClickable(isPoBoxCheckBox);
		// Each click toggles the checkbox; UnclickOnIsPoBoxCheckBox runs the same steps, so the
		// resulting state depends only on the state before the call.
		isPoBoxCheckBox.click();
	}

	/**
	 * UnClick On Is Po Box Checkbox
	 *
	 * @throws Throwable
	 */
	public void UnclickOnIsPoBoxCheckBox() throws Throwable {

		UtilityMethods.waitForElementVisible(isPoBoxCheckBox);
		UtilityMethods.waitForElementClickable(isPoBoxCheckBox);
		isPoBoxCheckBox.click();
	}

	/**
	 * Verify Us Mail Only Is Displayed
	 *
	 * @throws Throwable
	 */
	public void verifyUsMailOnlyIsdisplayed() throws Throwable {

		// Locates through the usMailOnly proxy, whose text must be exactly (US Mail Only),
		// parentheses included.
		UtilityMethods.verifyElementDisplayed(usMailOnly);
	}

	/**
	 * Verify Us Mail Only Is Not Displayed
	 *
	 * @throws Throwable
	 */
	public void verifyUsMailOnlyIsNotdisplayed() throws Throwable {

		// Passes a By with the same XPath as usMailOnly instead of the field, because any use of a
		// PageFactory proxy whose element is absent throws NoSuchElementException.
		UtilityMethods.verifyElementNotVisible(
				By.xpath("//div[@class='collapsible-content' and text() = '(US Mail Only)']"));
	}

	/**
	 * Verify Privacy And Security Page Is Displayed
	 *
	 * @throws Throwable
	 */
	public void verifyPrivacyAndSecurityPageIsDisplayed() throws Throwable {

		// The URL check runs on the newly switched-to tab.
		UtilityMethods.switchToNewTab();
		Assert.assertTrue(driver.getCurrentUrl().contains("/frequently-asked-questions"));

		// Closing and switching back come after the assertion, so a failed check leaves the driver
		// on the new tab with that tab still open.
		UtilityMethods.Close_1TabOfBrowser();
		UtilityMethods.switchToFirstTab();
	}

	/**
	 * Verify Selected Address Is Shipping Address
	 *
	 * @throws Throwable
	 */
	public void verifySelectedAddressIsShippingAddress() throws Throwable {

		// address and tel must match their summary lines exactly, while locality only needs to be
		// contained in the second line.
		Assert.assertEquals(address, shippingAddressName.getText());
		Assert.assertTrue(shippingAddressLocality.getText().contains(locality));
		Assert.assertEquals(tel, shippingAddressTel.getText());
	}

	/**
	 * Click Remove Link
	 *
	 * @throws Exception
	 */
	public void clickRemoveLink() throws Exception {

		// Acts only on the first selected radio. If its active tool reads Default Address, it
		// captures that address and clicks Remove; otherwise it does nothing more, and with no
		// selected radio it only updates radioButtonsSize.
		List<WebElement> radioButtons = driver.findElements(By.name("shipping-address"));
		radioButtonsSize = radioButtons.size();

		for (int i = 0; i < radioButtons.size(); i++) {

			System.out.println(radioButtons.get(i).getText());

			if (radioButtons.get(i).isSelected()) {

				String id = radioButtons.get(i).getAttribute("id");

				// The active address tool item under this radio's label; its text separates the
				// default address from others, and findElement throws NoSuchElementException if
				// the item is missing.
				String valueOrgDefault = driver
						.findElement(By
								.xpath("//parent::label[@for='" + id
										+ "']//ul[@class='list-h']"
												+ "//li[@class='checkout_addresstool checkout_addresstool-active']"))
						.getText();

				if ("Default Address".equals(valueOrgDefault)) {

					address = driver.findElement(By.xpath("//parent::label[@for='" + id
							+ "']//div[@class='adr']//span[@class='street-address']")).getText();

					locality = driver.findElement(By.xpath("//parent::label[@for='" + id
							+ "']//div[@class='adr']//span[@class='locality']")).getText();

					tel = driver.findElement(By.xpath("//parent::label[@for='"
							+ id + "']//div[@class='tel']")).getText();

					// The Remove link sits in a tool item carrying only the base class, that is,
					// not the active item.
					WebElement removeLink = driver
							.findElement(By.xpath("//parent::label[@for='" + id
									+ "']//ul[@class='list-h']"
									+ "//li[@class='checkout_addresstool']//a[text() = 'Remove']"));

					UtilityMethods.waitForElementVisible(removeLink);
					UtilityMethods.waitForElementClickable(removeLink);
					removeLink.click();

					break;
				}

				// Leaves the loop after the first selected radio, whether or not that radio was
				// the default.
				break;
			}
		}

	}

	/**
	 * Verify Default Address Is Removed
	 *
	 * @throws Throwable
	 */
	public void verifyDefaultAddressIsRemoved() throws Throwable {

		// After a removal, the first selected radio that still reads Default Address must differ
		// from the captured address in both street and locality; if it does not read Default
		// Address, nothing is asserted.
		List<WebElement> radioButtons = driver.findElements(By.name("shipping-address"));

		for (int i = 0; i < radioButtons.size(); i++) {

			if (radioButtons.get(i).isSelected()) {

				String id = radioButtons.get(i).getAttribute("id");

				String valueOrgDefault = driver
						.findElement(By.xpath("//parent::label[@for='" + id + "']//ul[@class='list-h']"
								+ "//li[@class='checkout_addresstool checkout_addresstool-active']"))
						.getText();

				if ("Default Address".equals(valueOrgDefault)) {

					// Pauses through wait3Seconds before re-reading street and locality from the
					// page after the Remove click.
					UtilityMethods.wait3Seconds();
					// assertEquals(false, ...) fails when the shown street equals the captured
					// one; a null address throws NullPointerException here.
					Assert.assertEquals(false, (address.equals(driver.findElement(By.xpath("//parent::label[@for='" + id
							+ "']//div[@class='adr']//span[@class='street-address']")).getText())));

					Assert.assertEquals(false, (locality.equals(driver.findElement(By.xpath("//parent::label[@for='" + id
							+ "']//div[@class='adr']//span[@class='locality']")).getText())));

				}

				break;
			}
		}
	}

	/**
	 * Verify Address Next To Default Is Selected As Default
	 *
	 * @throws Throwable
	 */
	public void verifyAddressNextToDefaultIsSelectedAsDefault() throws Throwable {

		// Asserts nothing: it re-captures address, locality and tel from the first selected radio
		// when that radio reads Default Address, so later comparisons use the current default.
		List<WebElement> radioButtons = driver.findElements(By.name("shipping-address"));

		for (int i = 0; i < radioButtons.size(); i++) {

			if (radioButtons.get(i).isSelected()) {

				String id = radioButtons.get(i).getAttribute("id");

				String valueOrgDefault = driver
						.findElement(By.xpath("//parent::label[@for='" + id + "']//ul[@class='list-h']"
								+ "//li[@class='checkout_addresstool checkout_addresstool-active']"))
						.getText();

				if ("Default Address".equals(valueOrgDefault)) {

					address = driver.findElement(By.xpath("//parent::label[@for='" + id
							+ "']//div[@class='adr']//span[@class='street-address']")).getText();

					locality = driver.findElement(By.xpath("//parent::label[@for='" + id
							+ "']//div[@class='adr']//span[@class='locality']")).getText();

					tel = driver.findElement(By.xpath("//parent::label[@for='"
							+ id + "']//div[@class='tel']")).getText();

				}

				break;
			}
		}
	}

	/**
	 * Verify Set As Default Link Is Removed
	 *
	 * @throws Throwable
	 */
	public void verifySetDefaultAddressIsRemoved() throws Throwable {

		// Checks each radio's third tool item and, at the first one reading Set as default,
		// asserts that address's street and locality differ from the captured ones; if none reads
		// that, nothing is asserted.
		List<WebElement> radioButtons = driver.findElements(By.name("shipping-address"));

		for (int i = 0; i < radioButtons.size(); i++) {

			String id = radioButtons.get(i).getAttribute("id");

			// li[3] is positional, the third item in the radio's tool list whatever its class;
			// these methods depend on that slot holding Default Address or Set as default.
			String valueOrgDefault = driver
					.findElement(By.xpath("//parent::label[@for='" + id
							+ "']//ul[@class='list-h']"
									+ "//li[3]"))
					.getText();

			if ("Set as default".equals(valueOrgDefault)) {

				UtilityMethods.wait3Seconds();
				Assert.assertEquals(false, (address.equals(driver.findElement(By.xpath("//parent::label[@for='" + id
						+ "']//div[@class='adr']//span[@class='street-address']")).getText())));

				// A second pause before the locality check, giving two three-second waits for each
				// matched address.
				UtilityMethods.wait3Seconds();
				Assert.assertEquals(false, (locality.equals(driver.findElement(By.xpath("//parent::label[@for='" + id
						+ "']//div[@class='adr']//span[@class='locality']")).getText())));

				break;
			}
		}
	}

	/**
	 * Click Remove Link For Not Default Address
	 *
	 * @throws Exception
	 */
	public void clickRemoveLinkForNotDefaultAddress() throws Exception {

		// Picks the first radio whose third tool item reads Set as default, captures its street,
		// locality and phone, then clicks its Remove link; if none matches, only radioButtonsSize
		// changes.
		List<WebElement> radioButtons = driver.findElements(By.name("shipping-address"));
		radioButtonsSize = radioButtons.size();

		for (int i = 0; i < radioButtons.size(); i++) {

			String id = radioButtons.get(i).getAttribute("id");

			String valueOrgDefault = driver
					.findElement(By.xpath("//parent::label[@for='" + id
							+ "']//ul[@class='list-h']"
									+ "//li[3]"))
					.getText();

			if ("Set as default".equals(valueOrgDefault)) {

				address = driver.findElement(By.xpath("//parent::label[@for='" + id
						+ "']//div[@class='adr']//span[@class='street-address']")).getText();

				locality = driver.findElement(By.xpath("//parent::label[@for='" + id
						+ "']//div[@class='adr']//span[@class='locality']")).getText();

				tel = driver.findElement(By.xpath("//parent::label[@for='"
						+ id + "']//div[@class='tel']")).getText();

				WebElement removeLink = driver.findElement(By.xpath("//parent::label[@for='" + id
						+ "']//ul[@class='list-h']"
						+ "//li[@class='checkout_addresstool']//a[text() = 'Remove']"));

				UtilityMethods.waitForElementVisible(removeLink);
				UtilityMethods.waitForElementClickable(removeLink);
				removeLink.click();

				break;
			}
		}
	}

	/**
	 * Click Edit Link For Default Address
	 *
	 * @throws Exception
	 */
	public void clickEditLinkForDefaultAddress() throws Exception {

		// Clicks Edit on the first radio whose third tool item reads Default Address; it locates
		// that item by li[3], whereas clickRemoveLink uses the active tool item.
		List<WebElement> radioButtons = driver.findElements(By.name("shipping-address"));
		radioButtonsSize = radioButtons.size();

		for (int i = 0; i < radioButtons.size(); i++) {

			String id = radioButtons.get(i).getAttribute("id");

			String valueOrgDefault = driver
					.findElement(By.xpath("//parent::label[@for='" + id
							+ "']//ul[@class='list-h']"
									+ "//li[3]"))
					.getText();

			if ("Default Address".equals(valueOrgDefault)) {

				WebElement editLink = driver.findElement(
						By.xpath("//parent::label[@for='" + id + "']//ul[@class='list-h']" + "//li[@class='checkout_addresstool']//a[text() = 'Edit']"));

				UtilityMethods.waitForElementVisible(editLink);
				UtilityMethods.waitForElementClickable(editLink);
				editLink.click();

				break;
			}
		}
	}

	/**
	 * Verify First Name Address Data
	 */
	public void verifyFirstNameAddressData(String firstNameText) {

		// Partial match: the label's whole text, street and phone included, only needs to contain
		// firstNameText somewhere; if no radio reads Default Address, nothing is asserted.
		List<WebElement> radioButtons = driver.findElements(By.name("shipping-address"));
		radioButtonsSize = radioButtons.size();

		for (int i = 0; i < radioButtons.size(); i++) {

			String id = radioButtons.get(i).getAttribute("id");

			String valueOrgDefault = driver
					.findElement(By.xpath("//parent::label[@for='" + id
							+ "']//ul[@class='list-h']"
									+ "//li[3]"))
					.getText();

			if ("Default Address".equals(valueOrgDefault)) {

				Assert.assertTrue(driver.findElement(By.xpath("//parent::label[@for='"
						+ id + "']")).getText().contains(firstNameText));

				break;
			}
		}
	}

	/**
	 * Click InValid Address
	 *
	 * @throws Exception
	 */
	public void clickInValidAddress() throws Exception {

		List<WebElement> radioButtons = driver.findElements(By.name("shipping-address"));

		// Index 2 is the third radio in page order; fewer than three radios throws
		// IndexOutOfBoundsException.
		radioButtons.get(2).click();

	}

	/**
	 * Verify InValid State And Zip Error Message Is Displayed
	 *
	 * @throws Throwable
	 */
	public void verifyInValidStateAndZipErrorMessageIsDisplayed() throws Throwable {

		// errorForInvalidAddress shares its XPath with zipCodeAndStateError, so both verify
		// methods check the same paragraph.
		UtilityMethods.verifyElementDisplayed(errorForInvalidAddress);

	}

	/**
	 * Click On Pay Pal Radio Button
	 *
	 * @throws Throwable
	 */
	public void clickOnPayPalRadioButton() throws Throwable {

		UtilityMethods.waitForElementVisible(payPalRadioButton);
		UtilityMethods.waitForElementClickable(payPalRadioButton);
		payPalRadioButton.click();
	}

	/**
	 * Method to verify Enter Promo Code
	 *
	 * @param promoCodeText
	 *            : For promoCodeText
	 *
	 * @throws Throwable
	 *             exception.
	 */
	public void enterPromoCode(String promoCodeText) throws Throwable {
		// Waits only for visibility before typing; the call to ClickOnPromoApplyButton means that
		// entering a code always submits it.
		UtilityMethods.waitForElementVisible(promoCode);
		promoCode.clear();
		promoCode.sendKeys(promoCodeText);
		ClickOnPromoApplyButton();
	}

	/**
	 * Method to verify Click On Promo Apply Button
	 *
	 * @throws Throwable
	 *             exception.
	 */
	public void ClickOnPromoApplyButton() throws Throwable {
		UtilityMethods.waitForElementVisible(promoApplyButton);
		UtilityMethods.waitForElementClickable(promoApplyButton);
		promoApplyButton.click();
	}

	/**
	 * Method to verify Not A Valid Promo Code Error Message Is Displayed
	 *
	 * @throws Throwable
	 *             exception.
	 */
	public void verifyNotAValidPromoCodeErrorMessageIsDisplayed() throws Throwable {
		UtilityMethods.verifyElementDisplayed(errorForInvalidPromoCode);
	}

	/**
	 * Method to verify Promotion Applied Is Displayed
	 *
	 * @throws Throwable
	 *             exception.
	 */
	public void verifyPromotionAppliedIsDisplayed() throws Throwable {
		UtilityMethods.verifyElementDisplayed(promotionApplied);
	}

	/**
	 * Method to verify Remove Promotion Button Is Displayed
	 *
	 * @throws Throwable
	 *             exception.
	 */
	public void verifyRemovePromotionButtonIsDisplayed() throws Throwable {
		// Checks the promotion description first and then the remove button of the first coupon.
		UtilityMethods.verifyElementDisplayed(automationProductPromotion);
		UtilityMethods.verifyElementDisplayed(removePromotionButton);
	}

	/**
	 * Method to verify Click On Remove Promo Apply Button
	 *
	 * @throws Throwable
	 *             exception.
	 */
	public void ClickOnRemovePromoApplyButton() throws Throwable {
		UtilityMethods.waitForElementVisible(removePromotionButton);
		UtilityMethods.waitForElementClickable(removePromotionButton);
		removePromotionButton.click();
	}

	/**
	 * Method to verify Order Summary Is Updated
	 *
	 * @throws Throwable
	 *             exception.
	 */
	public void verifyOrderSummaryIsUpdated() throws Throwable {
		// The cart form in the order summary, matched by its name dwfrm_cart.
		UtilityMethods.verifyElementDisplayed(promotionFormOnOrderSummary);
	}

	/**
	 * Method to verify That Promotion Applied Is Not Displayed
	 *
	 * @throws Throwable
	 *             exception.
	 */
	public void verifyPromotionAppliedIsNotDisplayed() throws Throwable {
		// Uses a By with promotionApplied's XPath for the same reason as
		// verifyUsMailOnlyIsNotdisplayed: the proxy field throws once its element is gone.
		UtilityMethods.verifyElementNotVisible(
				By.xpath("//h3[@class='ordersummary_promotion_title ordersummary_promotion_title-payment']"));
	}

	/**
	 * Method to verify Remove Promotion Button Is Not Displayed
	 *
	 * @throws Throwable
	 *             exception.
	 */
	public void verifyRemovePromotionButtonIsNotDisplayed() throws Throwable {
		// Mirrors verifyRemovePromotionButtonIsDisplayed with By locators: the description first,
		// then the first coupon's remove button.
		UtilityMethods.verifyElementNotVisible(
				By.xpath("//p[@class='ordersummary_promotion_desc ordersummary_promotion_desc-payment']"));
		UtilityMethods.verifyElementNotVisible(
				By.xpath(
						"//button[@class='btn btn-light btn-micro ordersummary_promotion_remove' " +
								"and @name= 'dwfrm_billing_couponsBilling_i0_deleteCoupon']"));
	}

	/**
	 * Method to verify Order Summary Is Not Updated
	 *
	 * @throws Throwable
	 *             exception.
	 */
	public void verifyOrderSummaryIsNotUpdated() throws Throwable {
		// Same XPath as promotionFormOnOrderSummary, given as a By so that the form's absence can
		// be checked.
		UtilityMethods.verifyElementNotVisible(By.xpath("//form[@name='dwfrm_cart']"));
	}

	/**
	 * Method to verify Inactive Promo Code Error Message Is Displayed
	 *
	 * @throws Throwable
	 *             exception.
	 */
	public void verifyInactivePromoCodeErrorMessageIsDisplayed() throws Throwable {
		// Checks the same error element as verifyNotAValidPromoCodeErrorMessageIsDisplayed; the
		// two differ only in the code a caller enters beforehand.
		UtilityMethods.verifyElementDisplayed(errorForInvalidPromoCode);
	}

}
