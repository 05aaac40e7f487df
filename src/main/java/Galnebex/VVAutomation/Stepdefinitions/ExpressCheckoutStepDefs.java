/*
 * Cucumber step definitions that drive the express checkout flow in a browser through page objects
 * and check what the site shows afterwards. A @Before hook builds one page object per page from
 * the inherited driver before each scenario, and the steps then call those objects, the
 * UtilityMethods waits, or the driver directly. Expected values come either from TestData
 * constants or from named rows of the Testdata_VV workbook read through DataPool. Most steps begin
 * by clicking express checkout from the cart, so the scenario must already be signed in with items
 * in the bag. Many Then steps finish by signing out, which leaves any later step in the scenario
 * facing a signed-out session.
 */
package Galnebex.VVAutomation.Stepdefinitions;

import Galnebex.VVAutomation.DataProvider.TestData;
import Galnebex.VVAutomation.Pages.CartPage;
import Galnebex.VVAutomation.Pages.MainPage;
import Galnebex.VVAutomation.Pages.OrderSummaryConfirmationPage;
import Galnebex.VVAutomation.Pages.PaymentInfoPage;
import Galnebex.VVAutomation.Pages.ProductDetailPage;
import Galnebex.VVAutomation.Pages.ReviewPage;
import Galnebex.VVAutomation.Pages.ShippingInfoPage;
import Galnebex.VVAutomation.Utils.DataPool;
import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import cucumber.api.java.Before;
import cucumber.api.java.en.And;
import cucumber.api.java.en.Given;
import cucumber.api.java.en.Then;
import cucumber.api.java.en.When;

import org.junit.Assert;
import org.openqa.selenium.By;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Extends DriverFactory to reach its driver field, which every page object and every direct
 * element lookup in this class uses.
 */
public class ExpressCheckoutStepDefs extends DriverFactory {

	/**
	 * Every page field stays null until setUp runs, so each step depends on the hook having run
	 * first in its scenario.
	 */
	private MainPage mainPage;
	private ProductDetailPage productDetailPage;
	private CartPage cartPage;
	private PaymentInfoPage paymentInfoPage;
	private ReviewPage reviewPage;
	private OrderSummaryConfirmationPage orderSummaryConfirmationPage;
	private ShippingInfoPage shippingInfoPage;
	
	/**
	 * Cucumber runs this before each scenario, so every page is bound to whatever driver
	 * DriverFactory holds at that moment rather than to one from an earlier scenario.
	 */
	@Before
	public void setUp() throws Exception {
		mainPage = new MainPage(driver);
		productDetailPage = new ProductDetailPage(driver);
		cartPage = new CartPage(driver);
		paymentInfoPage = new PaymentInfoPage(driver);
		reviewPage = new ReviewPage(driver);
		orderSummaryConfirmationPage = new OrderSummaryConfirmationPage(driver);
		shippingInfoPage = new ShippingInfoPage(driver);
	}
	
	@When("^I click 'place order' on 'express checkout review' page$")
	public void i_click_place_order_on_express_checkout_review_page() throws Throwable {
		// Goes from the bag straight to express checkout, where the saved address and card are
		// reused, so only the card security code has to be typed before placing the order.
		mainPage.clickIconBag();
		cartPage.clickExpressCheckOut();
		// The CVN field may sit below the visible area; scrolling and clicking focuses it, and
		// clear() removes any earlier value so sendKeys leaves exactly the default code.
		UtilityMethods.scrollToElementAndClick(paymentInfoPage.creditCardCvn);
		paymentInfoPage.creditCardCvn.clear();
		paymentInfoPage.creditCardCvn.sendKeys(TestData.DEFAULT_CARDCVN);
		reviewPage.clickButtonPlaceOrder();
	}
	
	@Then("^I verify message 'Thank you for your order!'$")
	public void i_verify_message_Thank_you_for_your_order() throws Throwable {
		// Checks the confirmation against the same TestData defaults used to build the order,
		// covering address, card, product, size, count and both the discounted and original price.
		reviewPage.verifyOrderConfirmationData(
			TestData.DEFAULT_SHIPPINGADDRESS_FIRSTNAME, TestData.DEFAULT_SHIPPINGADDRESS_LASTNAME,
			TestData.DEFAULT_SHIPPINGADDRESS_ADDRESS, TestData.DEFAULT_SHIPPINGADDRESS_CITY, TestData.DEFAULT_SHIPPINGADDRESS_STATE,
			TestData.DEFAULT_SHIPPINGADDRESS_STATEABBREVIATION, TestData.DEFAULT_SHIPPINGADDRESS_ZIP, 
			TestData.DEFAULT_SHIPPINGADDRESS_PHONE, TestData.DEFAULT_SHIPPINGADDRESS_EMAIL,
			TestData.DEFAULT_CARDNUMBER, TestData.PRODUCT_TO_SEARCH, TestData.PRODUCT_SIZE,
			TestData.PRODUCT_COUNT, TestData.PRODUCT_DISCOUNTED_PRICE, TestData.PRODUCT_ORIGINAL_PRICE);
	}
	
	@Then("^I verify message 'Thank you for your order!' for monogram$")
	public void verify_message_Thank_you_for_your_order() throws Throwable {
		// Each value is read from the ShippingAddress sheet, row addAddress.
		reviewPage.verifyOrderConfirmationData(
				DataPool.readExcelData("Testdata_VV", "ShippingAddress", "addAddress").get("firstName"),
				DataPool.readExcelData("Testdata_VV", "ShippingAddress", "addAddress").get("lastName"),
				DataPool.readExcelData("Testdata_VV", "ShippingAddress", "addAddress").get("address"),
				DataPool.readExcelData("Testdata_VV", "ShippingAddress", "addAddress").get("city"),
				DataPool.readExcelData("Testdata_VV", "ShippingAddress", "addAddress").get("state"),
				DataPool.readExcelData("Testdata_VV", "ShippingAddress", "addAddress").get("stateAbbreviation"), 
				DataPool.readExcelData("Testdata_VV", "ShippingAddress", "addAddress").get("zip"),
				DataPool.readExcelData("Testdata_VV", "ShippingAddress", "addAddress").get("phone"),
				DataPool.readExcelData("Testdata_VV", "ShippingAddress", "addAddress").get("email"),
				DataPool.readExcelData("Testdata_VV", "CreditCardInfo", "addNewCard").get("cardNumber"),
				"card");
	}
	/**
	 * Passes the same workbook rows as the monogram step; only the last argument differs, telling
	 * verifyOrderConfirmationData the order was paid by paypal, while the card number is still
	 * supplied.
	 */
	@Then("^I verify message 'Thank you for your order!' for paypal payment type$")
	public void verify_message_Thank_you_for_paypal() throws Throwable {
		reviewPage.verifyOrderConfirmationData(
				DataPool.readExcelData("Testdata_VV", "ShippingAddress", "addAddress").get("firstName"),
				DataPool.readExcelData("Testdata_VV", "ShippingAddress", "addAddress").get("lastName"),
				DataPool.readExcelData("Testdata_VV", "ShippingAddress", "addAddress").get("address"),
				DataPool.readExcelData("Testdata_VV", "ShippingAddress", "addAddress").get("city"),
				DataPool.readExcelData("Testdata_VV", "ShippingAddress", "addAddress").get("state"),
				DataPool.readExcelData("Testdata_VV", "ShippingAddress", "addAddress").get("stateAbbreviation"), 
				DataPool.readExcelData("Testdata_VV", "ShippingAddress", "addAddress").get("zip"),
				DataPool.readExcelData("Testdata_VV", "ShippingAddress", "addAddress").get("phone"),
				DataPool.readExcelData("Testdata_VV", "ShippingAddress", "addAddress").get("email"),
				DataPool.readExcelData("Testdata_VV", "CreditCardInfo", "addNewCard").get("cardNumber"),
				"paypal");
	
	}
	
	
	/**
	 * Meant to follow a placed order, when the bag counter should have dropped to zero.
	 */
	@Then("^I verify My Bag page has no items in bag$")
	public void i_verify_My_Bag_page_has_no_items_in_bag() throws Throwable {
		reviewPage.verifyBagCountZero();
	}
	@Then("^Verify address that appears on express checkout page$")
	public void verify_address_that_appears_on_express_checkout_page() throws Throwable {
		cartPage.clickExpressCheckOut();
		// The expected address is the Value column of the DB sheet's VerifyAddressExpressCheckOut
		// row, converted with toString() before the review page compares it.
		reviewPage.VerifyAddressExpressCheckOutReviewPage(
				DataPool.readExcelData("Testdata_VV", "DB", "VerifyAddressExpressCheckOut").get("Value").toString());
		// Signing out here ends the scenario's session, so this check has to be the scenario's
		// last browser step.
		mainPage.signOut();
	    
	}
	@Then("^Verify Payment Method that appears on express checkout review page$")
	public void verify_Payment_Method_that_appears_on_express_checkout_review_page() throws Throwable {
		cartPage.clickExpressCheckOut();
		reviewPage.VerifyPaymentMethodExpressCheckOutReviewPage(
				DataPool.readExcelData("Testdata_VV", "DB", "VerifyPaymentMethodExpressCheckOut").get("Value").toString());
		mainPage.signOut();
	}
	
	@Then("^Verify My Bag icon after placing order$")
	public void verify_My_Bag_icon_after_placing_order() throws Throwable {
		// Places a real express order with the stored security code, then waits for the next page
		// to settle before checking that the bag counter is zero.
		cartPage.clickExpressCheckOut();
		UtilityMethods.waitForPageLoad();
		// The two-second pause after each page-load wait gives the page extra time beyond document
		// load before the next element lookup.
		UtilityMethods.wait2Seconds();
		paymentInfoPage.CreditCard(DataPool.readExcelData("Testdata_VV", "DB", "CCSecurityCode").get("Value").toString());
		reviewPage.clickButtonPlaceOrder();
		UtilityMethods.waitForPageLoad();
		UtilityMethods.wait2Seconds();
		reviewPage.verifyBagCountZero();
		UtilityMethods.waitForPageLoad();
		UtilityMethods.wait2Seconds();
		mainPage.signOut();
	}
	
	@Then("^Enter valid Security Code on Express review page and Click Place Order Button$")
	public void Enter_valid_Security_Code_on_Express_review_page_and_Click_Place_Order_Button() throws Throwable {
		// The valid and invalid code steps differ only in the DB row they read, CCSecurityCode or
		// InvalidCCSecurityCode; a later Then step checks which outcome appeared.
		cartPage.clickExpressCheckOut();
		UtilityMethods.waitForPageLoad();
		UtilityMethods.wait2Seconds();
		paymentInfoPage.CreditCard(DataPool.readExcelData("Testdata_VV", "DB", "CCSecurityCode").get("Value").toString());
		reviewPage.clickButtonPlaceOrder();
	}
	
	@Then("^Enter Invalid Security Code on Express review page and Click Place Order Button$")
	public void Enter_Invalid_Security_Code_on_Express_review_page_and_Click_Place_Order_Button() throws Throwable {
		cartPage.clickExpressCheckOut();
		UtilityMethods.waitForPageLoad();
		UtilityMethods.wait2Seconds();
		paymentInfoPage.CreditCard(DataPool.readExcelData("Testdata_VV", "DB", "InvalidCCSecurityCode").get("Value").toString());
		reviewPage.clickButtonPlaceOrder();
	}
	
	@Then("^Thank you for your order page displayed$")
	public void Thank_you_for_your_order_page_displayed() throws Throwable {
		UtilityMethods.waitForPageLoad();
		UtilityMethods.wait2Seconds();
		// Checks the order summary title shown after an express checkout order, then signs out
		// once the page has settled.
		orderSummaryConfirmationPage.OrderSummaryTitleExpresscheckout();
		UtilityMethods.waitForPageLoad();
		UtilityMethods.wait2Seconds();
		mainPage.signOut();
	}
	
	@Then("^Message displayed Invalid Security Code$")
	public void Message_displayed_Invalid_Security_Code() throws Throwable {
		UtilityMethods.waitForPageLoad();
		UtilityMethods.wait2Seconds();
		// Pairs with the invalid security code step and expects its error message to stay on the
		// review page.
		reviewPage.MessagedisplayedInvalidSecurityCode();
		UtilityMethods.waitForPageLoad();
		UtilityMethods.wait2Seconds();
		mainPage.signOut();
	}
	
	/**
	 * Unlike the other place-order steps, no security code is typed here; the zero-dollar step
	 * that follows checks the order went through.
	 */
	@When("^Place Express Checkout Order$")
	public void place_Express_Checkout_Order() throws Throwable {
		cartPage.clickExpressCheckOut();
		UtilityMethods.waitForPageLoad();
		UtilityMethods.wait2Seconds();
		reviewPage.clickButtonPlaceOrder();
		UtilityMethods.waitForPageLoad();
		UtilityMethods.wait2Seconds();
	}
	
	@Then("^Order is be placed successfully with ZeroDollars amount$")
	public void order_is_be_placed_successfully_with_ZeroDollars_amount() throws Throwable {
		orderSummaryConfirmationPage.ZeroDollarsOrderPlaced();
		mainPage.signOut();
	}
	
	@Then("^Message displayed State and ZIP Code are mismatched$")
	public void Message_displayed_State_and_ZIP_Code_are_mismatched() throws Throwable {
		// Expects the review page to reject the saved address with the state and ZIP mismatch
		// message.
		reviewPage.MessageDisplayedStateAndZIPCodeAreMismatched();
		mainPage.signOut();
	}
	
	/**
	 * Leads to the checkout shipping page checked by the Check out shipping page step.
	 */
	@And("^Click Enable Express Checkout and hit Edit button from shipping section$")
	public void click_Enable_Express_Checkout_and_hit_Edit_button_from_shipping_section() throws Throwable {
		cartPage.clickExpressCheckOut();
		UtilityMethods.waitForPageLoad();
		UtilityMethods.wait2Seconds();
		reviewPage.HitShippingEditButton();
		UtilityMethods.waitForPageLoad();
		UtilityMethods.wait2Seconds();
	}
	
	/**
	 * Leads to the checkout payment page checked by the Check out payment page step.
	 */
	@And("^Click Enable Express Checkout and hit Edit button from payment section$")
	public void click_Enable_Express_Checkout_and_hit_Edit_button_from_payment_section() throws Throwable {
		cartPage.clickExpressCheckOut();
		UtilityMethods.waitForPageLoad();
		UtilityMethods.wait2Seconds();
		reviewPage.HitPaymentEditButton();
		UtilityMethods.waitForPageLoad();
		UtilityMethods.wait2Seconds();
	}
	
	@Then("^Check out shipping page is displayed$")
	public void check_out_shipping_page_is_displayed() throws Throwable {
		shippingInfoPage.CheckoutShippingPageIsDisplayed();
		mainPage.signOut();
	}
	
	@Then("^Check out payment page is displayed$")
	public void check_out_payment_page_is_displayed() throws Throwable {
		paymentInfoPage.CheckoutPaymentPageDisplayed();
		mainPage.signOut();
	}
	
	@Then("^ExpressCheckOut Order summary is updated as per selected shipping method$")
	public void ExpressCheckOut_Order_summary_is_updated_as_per_selected_shipping_method() throws Throwable {
		cartPage.clickExpressCheckOut();
		// Picks shipping methods on the review page and checks the order summary after each
		// choice, all inside that one page method.
		reviewPage.ShippingMethodsAndVerifyOrderSummary();
		mainPage.signOut();
	}
	
	/**
	 * Opens express checkout and immediately leaves it with the review page's back button.
	 */
	@And("^Click Express Checkout and hit Back button from Express checkout review page$")
	public void click_Express_Checkout_and_hit_Back_button_from_Express_checkout_review_page() throws Throwable {
		cartPage.clickExpressCheckOut();
		reviewPage.HitBackButton();
	}
	
	@And("^Click What is this from Express checkout$")
	public void click_What_is_this_from_Express_checkout() throws Throwable {
		cartPage.clickExpressCheckOut();
		reviewPage.ClickWhatIsThis();
	}
	
	/**
	 * Both this step and the close step expect the What is this section already opened by the
	 * preceding step.
	 */
	@Then("^What is a Card Verification section is displayed$")
	public void what_is_a_Card_Verification_section_is_displayed() throws Throwable {
		reviewPage.VerifyWhatIsThis();
		mainPage.signOut();
	}
	
	@Then("^Close What is a Card Verification section$")
	public void Close_What_is_a_Card_Verification_section() throws Throwable {
		reviewPage.CloseWhatIsThis();
		mainPage.signOut();
	}
	
	@And("^Edit and Verify Default shipping address$")
	public void edit_and_Verify_Default_shipping_address() throws Throwable {
		cartPage.clickExpressCheckOut();
		// Opens the default shipping address for editing; the DB UpdatePhoneNumber value is then
		// handed to paymentInfoPage, which edits and verifies the address, and Click Next Payment
		// Button continues from there.
		reviewPage.EditDefaultShippingAddress();
		paymentInfoPage.EditAndVerifyDefaultShippingAddress(DataPool.readExcelData("Testdata_VV", "DB", "UpdatePhoneNumber").get("Value").toString());
	}
	
	@And("^Click Next Payment Button$")
	public void click_Next_Payment_Button() throws Throwable {
		shippingInfoPage.clickButtonPayment();
	}
	
	/**
	 * Opens express checkout and then the edit bag control, which My Bag page is displayed checks.
	 */
	@Given("^Click Edit Bag icon from Express checkout$")
	public void click_Edit_Bag_icon_from_Express_checkout() throws Throwable {
		cartPage.clickExpressCheckOut();
		reviewPage.ClickEditBag();
	}
	
	@Then("^My Bag page is displayed$")
	public void my_Bag_page_is_displayed() throws Throwable {
		cartPage.MyBagPage();
		mainPage.signOut();
	}

	@When("^I click 'Express Checkout' link from My Bag$")
	public void i_click_Express_Checkout_link_from_My_Bag() throws Throwable {
		mainPage.clickIconBag();
		cartPage.clickExpressCheckOut();
		// Holds the step until the express checkout page is ready so the redirect check finds its
		// heading.
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	@Then("^I verify user is redirected to Express Checkout page$")
	public void i_verify_user_is_redirected_to_Express_Checkout_page() throws Throwable {
		// Waits for the heading to be enabled, then requires its text to equal Express Checkout
		// exactly; any other or untrimmed heading fails the assertion.
		UtilityMethods.waitForElementEnabled(driver.findElement(By.cssSelector("h1.pageheading_title")),200);
	Assert.assertEquals("Express Checkout", driver.findElement(By.cssSelector("h1.pageheading_title")).getText());
	}

	@When("^I deactivate 'Set up Express Checkout' from 'My Accounts'$")
	public void i_deactivate_Set_up_Express_Checkout_from_My_Accounts() throws Throwable {
		// Navigate to My Accounts and Deactivate the Express Checkout Check Box
		UtilityMethods.wait2Seconds();
		UtilityMethods.waitForPageLoadAndPageReady();
		// Scrolls up first so the header account menu is in view; WebDriverWait then allows up to
		// 50 seconds for the arrow icon to appear.
		UtilityMethods.pageUp();
		new WebDriverWait(driver, 50).until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("strong.icon-arrow-menu")));
		driver.findElement(By.cssSelector("strong.icon-arrow-menu")).click();
		// The XPath selects the link whose text is exactly My Account inside the account links
		// list, waiting up to 50 seconds for it.
		new WebDriverWait(driver, 50).until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//ul[@class='mast_account_links links links-block']//a[.='My Account']")));
		driver.findElement(By.xpath("//ul[@class='mast_account_links links links-block']//a[.='My Account']")).click();
		// The checkbox is looked up before the wait, so it must already be in the page when this
		// line runs.
		UtilityMethods.waitForElementEnabled(driver.findElement(By.id("enableDisableECO")),200);
		// The click toggles the express checkout checkbox, so it is clicked only while checked.
		if (driver.findElement(By.id("enableDisableECO")).isSelected())
			driver.findElement(By.id("enableDisableECO")).click();
		// Waits for the page to settle after the toggle so the next step does not run mid-update.
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	@Then("^I verify 'Express Checkout' link not displayed on My Bag page$")
	public void i_verify_Express_Checkout_link_not_displayed_on_My_Bag_page() throws Throwable {
		// Waits and scrolls up so the bag icon in the header can be clicked after the account
		// change.
		UtilityMethods.wait2Seconds();
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.pageUp();
		mainPage.clickIconBag();
		UtilityMethods.waitForPageLoadAndPageReady();
		// Checks that the express checkout button, found by its three classes, is not visible in
		// the bag.
		UtilityMethods.verifyElementNotVisible(By.cssSelector(".btn.btn-secondary.btn-express"));
	}

	/**
	 * Follows the same navigation as the deactivate step; because both clicks are guarded by
	 * isSelected, running either step twice leaves the box as wanted.
	 */
	@Then("^I activate 'Set up Express Checkout' from 'My Accounts'$")
	public void i_activate_Set_up_Express_Checkout_from_My_Accounts() throws Throwable {
		// Navigate to My Accounts and Activate the Express Checkout Check Box
		UtilityMethods.wait2Seconds();
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.pageUp();
		new WebDriverWait(driver, 50).until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("strong.icon-arrow-menu")));
		driver.findElement(By.cssSelector("strong.icon-arrow-menu")).click();
		new WebDriverWait(driver, 50).until(ExpectedConditions.visibilityOfElementLocated( By.xpath("//ul[@class='mast_account_links links links-block']//a[.='My Account']")));
		driver.findElement(By.xpath("//ul[@class='mast_account_links links links-block']//a[.='My Account']")).click();
		UtilityMethods.waitForElementEnabled(driver.findElement(By.id("enableDisableECO")),200);
		// The same toggling click as the deactivate step, made only while the box is cleared.
		if (!driver.findElement(By.id("enableDisableECO")).isSelected())
			driver.findElement(By.id("enableDisableECO")).click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}
}
