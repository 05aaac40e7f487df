/*
 * Cucumber step definitions that drive a PayPal checkout popup opened from the store's cart and
 * review pages using Selenium. A scenario clicks the PayPal button, then switches into the popup
 * window. For login it also switches into the popup's iframe. The steps then act or assert there,
 * and most verification steps close the popup and return to the store window through the stored
 * parent handle. Timing mixes fixed sleeps from UtilityMethods with explicit WebDriverWait calls
 * that use a 60-second timeout.
 */
package Galnebex.VVAutomation.Stepdefinitions;

import Galnebex.VVAutomation.DataProvider.TestData;
import Galnebex.VVAutomation.Pages.CartPage;
import Galnebex.VVAutomation.Pages.OrderSummaryConfirmationPage;
import Galnebex.VVAutomation.Pages.ReviewPage;
import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import cucumber.api.java.Before;
import cucumber.api.java.en.And;
import cucumber.api.java.en.Given;
import cucumber.api.java.en.Then;

import org.junit.Assert;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Extends DriverFactory to reach the shared driver field. Cucumber builds a fresh instance of step
 * classes for each scenario, so parentHandler never carries over from one scenario to the next.
 */
public class PayPalStepDefs extends DriverFactory {

	/**
	 * Handle of the store window. It is set only by verifyPayPalLoginPageDisplayed or
	 * navigateToPayPalWindow. Every step that closes the popup or switches back depends on one of
	 * those having run earlier in the same scenario.
	 */
	private String parentHandler;

	/**
	 * Built in setUp. Used by the place-order and review steps that run after the popup is closed.
	 */
	private ReviewPage reviewPage;

	private OrderSummaryConfirmationPage orderSummaryConfirmationPage;

	/**
	 * Runs before each scenario and binds the page objects to the current driver. The driver must
	 * already be non-null when this hook runs.
	 */
	@Before
	public void setUp() throws Exception {
		reviewPage = new ReviewPage(driver);
		orderSummaryConfirmationPage = new OrderSummaryConfirmationPage(driver);

	}

	@Given("^I click 'PayPal Checkout' button from order summary section$")
	public void clickPayPalCheckoutButton() throws Throwable {
		// Eight 3-second sleeps add up to about 24 seconds before the click and another 24 seconds
		// after it. No condition is checked, so the step takes roughly 48 seconds even when the
		// page is ready.
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		// Clicks through the JavaScript helper rather than a native click.
		UtilityMethods.clickElemetJavaSciptExecutor(new CartPage(driver).payPalExpressButton());
		// These sleeps give the popup time to open before a later step switches windows.
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();

	}

	@Given("^I verify that PayPal login Page is displayed$")
	public void verifyPayPalLoginPageDisplayed() throws Throwable {
		UtilityMethods.wait2Seconds();
		// Moves the driver into the popup and keeps the store window's handle for the later switch
		// back.
		parentHandler = UtilityMethods.switchToSubWindowAndReturnParentWindowHandler();
		new WebDriverWait(driver, 60).until(
				ExpectedConditions.visibilityOfElementLocated(By.cssSelector("h1.alpha.ng-binding")));
		Assert.assertEquals("Pay with PayPal", driver
				.findElement(By.cssSelector("h1.alpha.ng-binding")).getText());
		Assert.assertTrue(UtilityMethods.isElementPresent(By.id("email")));
		// Closing leaves the driver pointed at a closed window, so the switch back must follow
		// before any other command. If an assertion above fails, these lines never run and the
		// popup stays open.
		driver.close();
		UtilityMethods.switchToParentWindow(parentHandler);
	}

	@Given("^I log in from PayPal after entering configured e mail address and password$")
	public void loginPayPal() throws Throwable {

		// Reuses the navigation step, so the driver is already inside the injectedUl iframe and
		// the email field is found within that frame.
		navigateToPayPalWindow();
		WebElement email = driver.findElement(By.id("email"));
		// Clearing first stops a prefilled address from being joined to the configured one.
		email.clear();
		email.sendKeys(TestData.PAYPAL_EMAIL);
		CartPage cartPage = new CartPage(driver);
		cartPage.payPalPassword().sendKeys(TestData.PAYPAL_PASSWORD);
		JavascriptExecutor executor = (JavascriptExecutor) driver;
		// Clicks the login button by id through a script. The step does not leave the frame or the
		// popup, so the steps that follow carry on in the popup.
		executor.executeScript("window.document.getElementById('btnLogin').click()");
	}
	
	@Then("^I navigate to paypal window$")
	public void navigateToPayPalWindow() throws InterruptedException {
		UtilityMethods.wait2Seconds();
		parentHandler = UtilityMethods
				.switchToSubWindowAndReturnParentWindowHandler();
		new WebDriverWait(driver, 60).until(ExpectedConditions
				.visibilityOfElementLocated(By
						.cssSelector("h1.alpha.ng-binding")));
		Assert.assertEquals("Pay with PayPal", driver.findElement(By.cssSelector("h1.alpha.ng-binding")).getText());
		Assert.assertTrue(UtilityMethods.isElementPresent(By.id("email")));
		UtilityMethods.wait3Seconds();
		// The iframe may load after the heading does, so it gets its own explicit wait before the
		// frame switch.
		new WebDriverWait(driver, 60)
				.until(ExpectedConditions.visibilityOfElementLocated(By
						.cssSelector("iframe[name='injectedUl']")));
		driver.switchTo().frame(
				driver.findElement(By.cssSelector("iframe[name='injectedUl']")));
	}

	@Given("^I verify that PayPal welcome page is displayed$")
	public void verifyPayPalPageDisplayed() throws Throwable {
		// Expects the driver to be in the popup already, with parentHandler set by an earlier
		// step. Otherwise the switch back at the end has no handle to use.
		new WebDriverWait(driver, 60)
				.until(ExpectedConditions.visibilityOfElementLocated(By.id("paypalLogo")));
		Assert.assertEquals("PayPal Checkout", driver.findElement(By.id("paypalLogo")).getText());
		Assert.assertEquals("Ship to",
				driver.findElement(By.xpath("//div[@id='shippingAddress']/div/h4")).getText());
		driver.close();
		UtilityMethods.switchToParentWindow(parentHandler);
	}

	@Then("^I verify default address set from vineyard vines is displayed$")
	public void i_verify_default_address_set_from_vineyard_vines_is_displayed() throws Throwable {
		new WebDriverWait(driver, 60).until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//div[@id='shippingAddress']/div/h4")));
		Assert.assertEquals("Ship to", driver.findElement(By.xpath("//div[@id='shippingAddress']/div/h4")).getText());
		// The expected name and address are fixed strings and must match the test account's
		// default address exactly, including letter case.
		Assert.assertEquals("Jane Sample", driver.findElement(By.cssSelector("span.given-name.ng-binding")).getText());
		Assert.assertEquals("PO BoX, new york, NY 10001", driver.findElement(By.cssSelector("span.full-address.ng-binding")).getText());
		driver.close();
		UtilityMethods.switchToParentWindow(parentHandler);
	}

	@Then("^I verify PayPal is displayed as selected mode of payment$")
	public void i_verify_PayPal_is_displayed_as_selected_mode_of_payment() throws Throwable {
		// The wait targets one nested span, while the assertions read other elements. The wait
		// only gates timing.
		new WebDriverWait(driver, 60).until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("span.ng-scope > span.ng-binding.ng-scope")));
		Assert.assertEquals("Pay with", driver.findElement(By.cssSelector("[ng-if='showPayWithText']")).getText());
		// The @class test is an exact string match, so the div must carry exactly these three
		// class names in this order. The inner element must have an ng-if attribute and text
		// containing 'PayPal Balance'.
		Assert.assertTrue(driver.findElement(
				By.xpath("//div[@class='method BALANCE INSTANT_TRANSFER']//*[@ng-if and contains(text(),'PayPal Balance')]")
					).isDisplayed());
		driver.close();
		UtilityMethods.switchToParentWindow(parentHandler);
	}

	@Given("^I click Change link from PayPal welcome page$")
	public void i_click_Change_link_from_PayPal_welcome_page() throws Throwable {
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		// Roughly 6 seconds of sleep come before this wait and 9 more before the click. The click
		// itself has no explicit wait.
		new WebDriverWait(driver, 60).until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//div[@id='shippingAddress']/div/h4")));
		Assert.assertEquals("Ship to", driver.findElement(By.xpath("//div[@id='shippingAddress']/div/h4")).getText());
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		// contains on the class attribute is a substring test, so 'edits changeShipping' must
		// appear side by side in that order within the attribute.
		driver.findElement(By.xpath("//div[@id='shippingAddress']/a[contains(@class,'edits changeShipping')]")).click();
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
	}

	@Given("^I select any address from list$")
	public void i_select_any_address_from_list() throws Throwable {
		// li[2] always picks the second entry in the address list. The wait times out if the list
		// has fewer than two entries.
		new WebDriverWait(driver, 60).until(ExpectedConditions.visibilityOfElementLocated(
				By.xpath("//*[@select-box='checkoutShippingAddresses.addresses']/li[2]/a/span")));
		driver.findElement(By.xpath("//*[@select-box='checkoutShippingAddresses.addresses']/li[2]/a/span")).click();
	}

	@Given("^I select any card from list$")
	public void i_select_any_card_from_list() throws Throwable {
		UtilityMethods.wait3Seconds();
		// contains(@class,'CARD') matches any class holding that substring, and [1] takes the
		// first such span in document order.
		new WebDriverWait(driver, 60).until(ExpectedConditions.visibilityOfElementLocated(By.xpath("(//span[contains(@class,'CARD')])[1]")));
		driver.findElement(By.xpath("(//span[contains(@class,'CARD')])[1]")).click();
	}

	@Then("^I verify Addresses page with added address list is displayed$")
	public void i_verify_Addresses_page_with_already_added_address_list_is_displayed() throws Throwable {
		// Makes no assertion. A TimeoutException after 60 seconds is the only way this check
		// fails.
		new WebDriverWait(driver, 60).until(ExpectedConditions.visibilityOfElementLocated(
				By.xpath("//*[@id='shippingAddress']/div/div[2]/div/span[1]")));
		driver.close();
		UtilityMethods.switchToParentWindow(parentHandler);
	}

	@Given("^I click Add link from PayPal welcome page$")
	public void i_click_Add_link_from_PayPal_welcome_page() throws Throwable {
		new WebDriverWait(driver, 60).until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//*[@id='leftLink']/span[2]")));
		driver.findElement(By.xpath("//*[@id='leftLink']/span[2]")).click();
	}

	@Given("^I enter values in all required fields and click Save button$")
	public void i_enter_values_in_all_required_fields_and_click_Save_button() throws Throwable {
		new WebDriverWait(driver, 60).until(ExpectedConditions.visibilityOfElementLocated(By.id("shippingCity")));
		driver.findElement(By.id("shippingCity")).clear();
		driver.findElement(By.id("shippingCity")).sendKeys("Mobile");
		// First and last name are not cleared, so any prefilled text stays in front of the typed
		// value.
		driver.findElement(By.id("firstName")).sendKeys("firstName");
		driver.findElement(By.id("lastName")).sendKeys("lastName");
		driver.findElement(By.id("shippingPostalCode")).clear();
		driver.findElement(By.id("shippingPostalCode")).sendKeys("36606");
		driver.findElement(By.id("shippingLine2")).clear();
		driver.findElement(By.id("shippingLine2")).sendKeys("E I-65 Service Rd");
		driver.findElement(By.id("shippingLine1")).clear();
		driver.findElement(By.id("shippingLine1")).sendKeys("101");
		new Select(driver.findElement(By.id("shippingState"))).selectByVisibleText("Alabama");
		// The postal code is set twice. The second value, 36609, is the one submitted and the one
		// the later address assertion expects.
		driver.findElement(By.id("shippingPostalCode")).clear();
		driver.findElement(By.id("shippingPostalCode")).sendKeys("36609");
		driver.findElement(By.id("proceedButton")).click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	@Then("^I verify entered address saved and set as default address$")
	public void i_verify_entered_address_saved_and_set_as_default_address() throws Throwable {
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		new WebDriverWait(driver, 60).until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("span.full-address.ng-binding")));
		Assert.assertEquals("101, E I-65 Service Rd, Mobile, AL 36609", driver.findElement(By.cssSelector("span.full-address.ng-binding")).getText());
		driver.close();
		UtilityMethods.switchToParentWindow(parentHandler);
	}

	@Given("^I click delete link from PayPal welcome page$")
	public void i_click_delete_link_from_PayPal_welcome_page() throws Throwable {
		UtilityMethods.wait3Seconds();
		// Opens the delete flow through the right-hand link's second span.
		new WebDriverWait(driver, 60).until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//*[@id='rightLink']/span[2]")));
		driver.findElement(By.xpath("//*[@id='rightLink']/span[2]")).click();
		UtilityMethods.wait3Seconds();
	}

	@Then("^I verify Delete Shipping Address is displayed$")
	public void i_verify_Delete_Shipping_Address_is_displayed() throws Throwable {
		UtilityMethods.wait3Seconds();
		// visibilityOfAllElementsLocatedBy succeeds only when every matching anchor is visible,
		// not just one of them.
		new WebDriverWait(driver, 60).until(ExpectedConditions.visibilityOfAllElementsLocatedBy(
				By.cssSelector("div[class='delete ng-scope'] a")));
	}

	@Given("^I click more info icon from Delete Addresses page$")
	public void i_click_more_info_icon_from_Delete_Addresses_page() throws Throwable {
		UtilityMethods.wait3Seconds();
		new WebDriverWait(driver, 60).until(ExpectedConditions.visibilityOfAllElementsLocatedBy(
				By.xpath("(//span[@title='More Info'])[1]")));
		// Opens details for the first address only.
		driver.findElement(By.xpath("(//span[@title='More Info'])[1]")).click();
	}

	@Then("^I verify information about address is displayed$")
	public void i_verify_information_about_address_is_displayed() throws Throwable {
		UtilityMethods.wait3Seconds();
		// Like the other display checks, this step passes on visibility alone and then hands
		// control back to the store window.
		new WebDriverWait(driver, 60).until(ExpectedConditions.visibilityOfAllElementsLocatedBy(
				By.xpath("//*[@id='deleteShipping']/div/ul/li[1]/div/div[3]/div/span")));
		driver.close();
		UtilityMethods.switchToParentWindow(parentHandler);
	}

	@Given("^I click Delete link from Delete Addresses page$")
	public void i_click_Delete_link_from_Delete_Addresses_page() throws Throwable {
		UtilityMethods.wait3Seconds();
		new WebDriverWait(driver, 60).until(ExpectedConditions.visibilityOfAllElementsLocatedBy(
				By.xpath("(//a[@class='deleteBtn'])[1]")));
		// The class test is an exact match, so a button carrying any extra class is not found.
		driver.findElement(By.xpath("(//a[@class='deleteBtn'])[1]")).click();
	}

	@Then("^I verify confirm button is displayed$")
	public void i_verify_confirm_button_is_displayed() throws Throwable {
		UtilityMethods.wait3Seconds();
		new WebDriverWait(driver, 60).until(ExpectedConditions.visibilityOfAllElementsLocatedBy(
				By.cssSelector("a.confirmBtn > span.ng-binding")));
		// The Confirm button is checked but not clicked, so no address is deleted.
		Assert.assertEquals("Confirm", driver.findElement(By.cssSelector("a.confirmBtn > span.ng-binding")).getText());
		driver.close();
		UtilityMethods.switchToParentWindow(parentHandler);
	}

	@Then("^I verify wallet page with already added PayPal cards is displayed$")
	public void i_verify_wallet_page_with_already_added_PayPal_cards_is_displayed() throws Throwable {
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		// Has no explicit wait and relies on the 9 seconds of sleep. findElement returns the first
		// card's digits element, and the test passes if its text contains 4467.
		Assert.assertTrue(driver.findElement(By.cssSelector("div[class*='method PAYMENT_CARD']  span[class*='digits']")).getText().contains("4467"));
		driver.close();
		UtilityMethods.switchToParentWindow(parentHandler);
	}

	@Given("^I click Change link from PayPal Wallet page$")
	public void i_click_Change_link_from_PayPal_Wallet_page() throws Throwable {
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		// About 15 seconds of fixed sleep and no explicit wait before this click, so the click
		// fails at once if the link has not rendered by then.
		driver.findElement(By.xpath("//*[@id='paymentMethod']/a")).click();
	}

	@Given("^I click Add link from PayPal Wallet page$")
	public void i_click_Add_link_from_PayPal_Wallet_page() throws Throwable {
		UtilityMethods.wait3Seconds();
		// The Add link is identified by its left-text class, and the Manage link below by its
		// right-text class.
		new WebDriverWait(driver, 60).until(ExpectedConditions.visibilityOfAllElementsLocatedBy(By.cssSelector(".leftText.ng-binding")));
		driver.findElement(By.cssSelector(".leftText.ng-binding")).click();
	}

	@Then("^I verify Add Credit card page is displayed$")
	public void i_verify_Add_Credit_card_page_is_displayed() throws Throwable {
		UtilityMethods.wait3Seconds();
		// Passes when the add-card panel, located by its heading attribute, becomes visible.
		new WebDriverWait(driver, 60).until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("[heading='asideHeader.addCard']")));
		driver.close();
		UtilityMethods.switchToParentWindow(parentHandler);
	}

	@Given("^I click Manage link from PayPal Wallet page$")
	public void i_click_Manage_link_from_PayPal_Wallet_page() throws Throwable {
		UtilityMethods.wait3Seconds();
		new WebDriverWait(driver, 60).until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector(".rightText.ng-binding")));
		driver.findElement(By.cssSelector(".rightText.ng-binding")).click();
	}

	@Then("^I verify Edit Credit card page is displayed$")
	public void i_verify_Edit_Credit_card_page_is_displayed() throws Throwable {
		UtilityMethods.wait3Seconds();
		new WebDriverWait(driver, 60).until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("a[class='updateButton']")));
		driver.close();
		UtilityMethods.switchToParentWindow(parentHandler);
	}

	@And("^I click continue button from PayPal welcome page$")
	public void iClickContinueButtonFromPayPalWelcomePage() throws Throwable {
		// Six 3-second sleeps come before the script click and six after it, about 36 seconds in
		// total.
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		// Does not switch back to the store window. The review-page step below does that.
		UtilityMethods.clickElemetJavaSciptExecutor( driver.findElement(By.id("confirmButtonTop")));
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
	}

	@And("^I click place my order button$")
	public void click_place_my_order_button() throws Throwable {
		// Waiting on both sides of the click keeps a half-loaded page from swallowing the click or
		// the following step.
		UtilityMethods.waitForPageLoadAndPageReady();
		this.reviewPage.clickButtonPlaceOrder();
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	@Then("^I verify Review Your Order page is displayed$")
	public void iVerifyReviewYourOrderPageIsDisplayed() throws Throwable {
		UtilityMethods.wait3Seconds();
		// Requires parentHandler from an earlier popup step in the same scenario before the review
		// heading is read in the store window.
		UtilityMethods.switchToParentWindow(parentHandler);
		Assert.assertEquals("Review Your Order", reviewPage.pageHeadingTitle().getText());
	}

	@Then("^I verify Express Checkout Page is displayed$")
	public void iVerifyExpressCheckoutPageIsDisplayed() throws Throwable {
		UtilityMethods.wait3Seconds();

		// Despite the step wording, this clicks Place Order and asserts the order confirmation
		// message. Running it submits an order.
		reviewPage.buttonPlaceOrder().click();
		UtilityMethods.wait3Seconds();

		Assert.assertEquals("Thank you for your order!",
				this.orderSummaryConfirmationPage.orderConfirmationMessage().getText());
	}

	@And("^I verify paypal ID$")
	public void iVerifyPaypalID() throws Throwable {
		new WebDriverWait(driver, 60).until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("p.paymentsummary_cc_exp")));
		// The ID shown is compared here with a fixed address and at the end of this step with
		// TestData.PAYPAL_EMAIL. Both checks must pass.
		Assert.assertEquals("test-buyer@shop.example", driver.findElement(By.cssSelector("p.paymentsummary_cc_exp")).getText());
		Assert.assertEquals("PayPal ID:", driver.findElement(By.cssSelector("p.paymentsummary_cc_card")).getText());
		// Returns to the payment form and selects the credit card option, so that the card number
		// field and its companion element can be checked as present.
		driver.findElement(By.xpath("//form[@id='frmplaceorder']/div[2]/a/b")).click();
		new WebDriverWait(driver, 60).until(ExpectedConditions.visibilityOfElementLocated(By.id("is-CREDIT_CARD")));
		driver.findElement(By.id("is-CREDIT_CARD")).click();
		new WebDriverWait(driver, 60).until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("label.form-group.required > b.label-text")));
		Assert.assertEquals("CARD NUMBER", driver.findElement(By.cssSelector("label.form-group.required > b.label-text")).getText());
		Assert.assertTrue(UtilityMethods.isElementPresent(By.xpath("//*[contains(@id,'dwfrm_billing_paymentMethods_creditCard_number')]")));
		Assert.assertTrue(UtilityMethods.isElementPresent( By.xpath("//div[@id='creditcardgroupcontainer']/div/div/div[2]/span")));
		// Switching back to PayPal must hide both card elements. After that, the PayPal block must
		// show the configured email.
		driver.findElement(By.id("is-PayPal")).click();
		UtilityMethods.verifyElementNotVisible(By.xpath("//*[contains(@id,'dwfrm_billing_paymentMethods_creditCard_number')]"));
		UtilityMethods.verifyElementNotVisible(By.xpath("//div[@id='creditcardgroupcontainer']/div/div/div[2]/span"));
		Assert.assertEquals(TestData.PAYPAL_EMAIL, driver.findElement(By.xpath("//div[@id='paypalgroupcontainer']/div/div/div/b[2]")).getText());

	}


}
