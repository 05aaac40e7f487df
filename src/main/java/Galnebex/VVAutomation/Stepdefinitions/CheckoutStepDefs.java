/*
 * Drives a storefront's bag, checkout shipping, payment, review and order confirmation pages
 * through Selenium WebDriver as Cucumber step definitions, asserting with JUnit on what the pages
 * show. A @Before hook builds the page objects from the inherited driver. Steps then either
 * delegate to those page objects or locate elements directly with CSS and XPath, guarded by
 * 30-second explicit waits or UtilityMethods helpers. Input values come from TestData constants,
 * from Excel rows read through DataPool, and from a few literals. Given and When steps fill forms
 * and click, while Then steps assert, and several Then steps also change account data back
 * (default card, default address, re-added entries). Apart from the page objects, steps share no
 * Java state; what carries from one step to the next is the browser's page and account state, so
 * feature files must call them in the order the pages expect.
 */
package Galnebex.VVAutomation.Stepdefinitions;

import Galnebex.VVAutomation.DataProvider.TestData;
import Galnebex.VVAutomation.Pages.CartPage;
import Galnebex.VVAutomation.Pages.CheckoutWithCreditCardPage;
import Galnebex.VVAutomation.Pages.LoginShowPage;
import Galnebex.VVAutomation.Pages.MainPage;
import Galnebex.VVAutomation.Pages.MyAccountPage;
import Galnebex.VVAutomation.Pages.PaymentInfoPage;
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

import java.util.Iterator;
import java.util.Set;

import org.junit.Assert;
import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Inherits the driver field from DriverFactory; each page object built here and each direct lookup
 * in this class goes through that one WebDriver, so the steps of a scenario act on the same
 * browser session and window unless a step switches windows itself.
 */
public class CheckoutStepDefs extends DriverFactory {

    /**
     * Class token that marks the active step in the checkout masthead. The checks use contains on
     * the whole class attribute, so any class list that holds this text as a substring passes,
     * including one where it sits among other classes.
     */
    private static final String MAST_STEP_ACTIVE = "mast_checkout_step-active";
    /**
     * Page objects for the pages the steps touch; all are created in setUp with the inherited
     * driver and stay null until that hook has run.
     */
    private MainPage mainPage;
    private PaymentInfoPage paymentInfoPage;
    private ReviewPage reviewPage;
    private CartPage cartPage;
    private ShippingInfoPage shippingInfoPage;
    private CheckoutWithCreditCardPage checkoutWithCreditCardPage;
    private MyAccountPage myAccountPage;
    /**
     * Holds the bag badge count read by the item-count step; it is written and read only inside
     * that step, so no other step depends on its value.
     */
    private String cartItemsCount;


    
    /**
     * Cucumber runs this hook before each scenario, so every page object is rebuilt around the
     * driver as it stands when the scenario starts.
     */
    @Before
    public void setUp() throws Exception {

        mainPage = new MainPage(driver);
        paymentInfoPage = new PaymentInfoPage(driver);
        reviewPage = new ReviewPage(driver);
        cartPage = new CartPage(driver);
        shippingInfoPage = new ShippingInfoPage(driver);
        checkoutWithCreditCardPage = new CheckoutWithCreditCardPage(driver);
        myAccountPage = new MyAccountPage(driver);
    }

    /**
     * Opens the bag from the header icon, then presses the bag's Checkout button; the second click
     * needs the bag page that the first one opens.
     */
    @Given("^I click checkout$")
    public void i_click_checkout() throws Throwable {

        mainPage.clickIconBag();
        cartPage.clickButtonCheckOut();
    }

    /**
     * Waits for the payment heading in the checkout masthead, then asserts its class list carries
     * the active marker; a heading that is visible but not active fails the assertion.
     */
    @Then("^I verify that checkout payment page is displayed$")
    public void checkout_payment_page_is_displayed() throws Throwable {

        UtilityMethods.waitForVisibility(shippingInfoPage.paymentPageMastHeading);
        Assert.assertTrue(shippingInfoPage.paymentPageMastHeading.getAttribute("class").contains(MAST_STEP_ACTIVE));
    }

    /**
     * Same check as the payment step, run on the shipping heading of the masthead.
     */
    @Then("^I verify that checkout shipping page is displayed$")
    public void checkout_shipping_page_is_displayed() throws Throwable {

        UtilityMethods.waitForVisibility(shippingInfoPage.shippingPageMastHeading);
        Assert.assertTrue(shippingInfoPage.shippingPageMastHeading.getAttribute("class").contains(MAST_STEP_ACTIVE));
    }

    /**
     * Hands the four default-card values from TestData to the payment page object, which does the
     * comparison; this step adds no assertion of its own.
     */
    @Then("^I verify that added default card is set as default$")
    public void i_verify_that_selected_card_is_set_as_default() throws Throwable {
        paymentInfoPage.verifyAddedDefaultCardSetAsDefault(TestData.DEFAULT_CARDNUMBER,TestData.DEFAULT_CARDEXPMONTHYEAR,
                TestData.DEFAULT_CARDADDRESS,TestData.DEFAULT_CARDCVN);
    }

    @When("^I click 'Review' button$")
    public void i_click_Review_button() throws Throwable {
        paymentInfoPage.clickReviewButton();
    }

    /**
     * The step text names the Payment button, but the call presses the review page's Place Order
     * button, so running this step submits the order from the review page.
     */
    @When("^I click 'Payment' button$")
    public void clickPaymentbutton() throws Throwable {
        reviewPage.clickButtonPlaceOrder();
    }
    /**
     * Checks three substrings in the gift card summary: the heading, then the first and second
     * paragraphs picked by position. Because contains is used, card digits and amounts may vary,
     * but the balance line must be the second p of the summary block.
     */
    @When("^I verify gift card payment details appear gift card ending in$")
    public void verifyGiftCardDetails() throws Throwable {
        // The long argument is the timeout in seconds; until throws TimeoutException if the
        // element does not become visible in time, which fails the step.
        WebDriverWait wait = new WebDriverWait(driver, 30L);
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//div[@class='giftcardsummary']/h3")));
        Assert.assertTrue(driver.findElement(By.xpath("//div[@class='giftcardsummary']/h3")).getText().contains("Gift Card ending in "));
        Assert.assertTrue(driver.findElement(By.xpath("//div[@class='giftcardsummary']/p[1]")).getText().contains("applied from gift card"));
        Assert.assertTrue(driver.findElement(By.xpath("//div[@class='giftcardsummary']/p[2]")).getText().contains("card balance"));

    }

    /**
     * Feeds a fixed literal number to the balance helper and expects the exact error text under
     * the certificate field; equality is exact, so changed punctuation or spacing in the message
     * fails it.
     */
    @Then("^I Verify balance of invalid gift card$")
    public void verify_Balance_Of_Invalid_Gift_Card() throws Throwable {

        enterGiftCardNumberAndClickOnCheckBalance("12345612222222");
        WebDriverWait wait = new WebDriverWait(driver, 30L);
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.id("error-billingCertificate")));
        Assert.assertEquals("Invalid gift certificate code.", driver.findElement(By.id("error-billingCertificate")).getText());

    }

    /**
     * Helper with no step annotation, so Cucumber does not bind it to step text; the two
     * balance-check steps call it. The field is cleared first so the new number replaces any
     * earlier entry instead of being appended to it.
     */
    public void enterGiftCardNumberAndClickOnCheckBalance(String cardNumber) throws Throwable {
        // findElement runs before the wait, so the field must already be in the DOM; the wait
        // covers only its becoming visible, and a missing field fails at once with
        // NoSuchElementException.
        UtilityMethods.waitForVisibility(driver.findElement(By.cssSelector("#billingCertificate")));
        driver.findElement(By.cssSelector("#billingCertificate")).clear();
        driver.findElement(By.cssSelector("#billingCertificate")).sendKeys(cardNumber);
        driver.findElement(By.cssSelector(".btn.btn-light.btn-micro.payment_balance")).click();

    }

    /**
     * Compares the review page with the default card number and expiry plus a literal address
     * string, not TestData.DEFAULT_CARDADDRESS; the page object performs the comparison.
     */
    @Then("^I verify that 'Review Order' page displays correct data of the credit card$")
    public void i_verify_that_Review_Order_page_is_displayed() throws Throwable {

        reviewPage.verifyReviewPageDisplaysCorrectCreditCardData(TestData.DEFAULT_CARDNUMBER,
                TestData.DEFAULT_CARDEXPMONTHYEAR,"742 Sample St, Exampleville, CA 90000");
    }

    /**
     * The selector needs the summary icon class and the visa icon class on one span; if
     * findElement finds no such span the step fails with NoSuchElementException before isDisplayed
     * is reached.
     */
    @Then("^I verify icon related to select card number is displayed$")
    public void verifyIconCardDisplayed() throws Throwable {
        Assert.assertTrue(driver.findElement(By.cssSelector("span.paymentsummary_cc_icon.icon-card-visa")).isDisplayed());
    }

    /**
     * Delegates the Edit Bag click to the payment page object; the following step confirms the
     * result through the cart page.
     */
    @When("^I click 'Edit Bag' icon from checkout payment page$")
    public void iClickEditBagiconfromCheckoutPaymentPage() throws Throwable {

        paymentInfoPage.clickEditBagIcon();
    }

    @Then("^I verify that My Bag page is displayed$")
    public void iVerifyMyBag_page_is_displayed() throws Throwable {

        cartPage.verifyCartPageAppears();
    }

    /**
     * Same field handling as the balance helper, but the number comes from TestData.GIFTCARD and
     * the balance button is also waited on before it is clicked.
     */
    @Given("^I enter valid gift card number and click 'check balance'$")
    public void i_enter_valid_gift_card_number_and_click_check_balance() throws Throwable {
        UtilityMethods.waitForVisibility(driver.findElement(By.cssSelector("#billingCertificate")));
        driver.findElement(By.cssSelector("#billingCertificate")).clear();
        driver.findElement(By.cssSelector("#billingCertificate")).sendKeys(TestData.GIFTCARD);
        UtilityMethods.waitForVisibility(driver.findElement(By.cssSelector(".btn.btn-light.btn-micro.payment_balance")));
        driver.findElement(By.cssSelector(".btn.btn-light.btn-micro.payment_balance")).click();
    }

    /**
     * Differs from the check-balance step only in the button clicked, #gift-certificate-apply, and
     * it does not wait for that button first.
     */
    @Given("^I enter valid gift card number and click 'apply'$")
    public void i_enter_valid_gift_card_number_and_click_apply() throws Throwable {

        UtilityMethods.waitForVisibility(driver.findElement(By.cssSelector("#billingCertificate")));
        driver.findElement(By.cssSelector("#billingCertificate")).clear();
        driver.findElement(By.cssSelector("#billingCertificate")).sendKeys(TestData.GIFTCARD);
        driver.findElement(By.cssSelector("button#gift-certificate-apply")).click();
    }

    /**
     * Waits through findDynamicElement, then reads the element again; the expected text ends in a
     * space, so the page text must have a space right after 'is'.
     */
    @Then("^I verify that message appeared 'Your gift card balance is'$")
    public void i_verify_that_message_appeared_Your_gift_card_balance_is() throws Throwable {
        UtilityMethods.findDynamicElement(By.cssSelector(".giftcard_balance"),30);
        Assert.assertTrue(driver.findElement(By.cssSelector(".giftcard_balance")).getText().contains("Your gift card balance is "));

    }

    /**
     * Takes the last word of the balance message through getLastWord and passes it to
     * isCurrencyPattern, so the step depends on the amount being the final word and on
     * .giftcard_balance being filled by an earlier balance check.
     */
    @Then("^I verify that the balance amount is valid US currency format$")
    public void isvalidUScurrency() throws Throwable {
        Assert.assertTrue(UtilityMethods.isCurrencyPattern(UtilityMethods.getLastWord(driver.findElement(By.cssSelector(".giftcard_balance")).getText())));
    }

    /**
     * Opens the bag and goes straight to the shipping form without a Checkout click, unlike the
     * add-new-card step. Shipping and then card values are entered before the preview button is
     * pressed; the resulting message is checked by a separate Then step.
     */
    @When("^I click review button without entering name on card$")
    public void i_click_review_button_without_entering_name_on_card() throws Throwable {

        mainPage.clickIconBag();
        shippingInfoPage.addShippingAddress(TestData.SHIPPINGADDRESS_FIRSTNAME,
                TestData.SHIPPINGADDRESS_LASTNAME,
                TestData.SHIPPINGADDRESS_ADDRESS,
                TestData.SHIPPINGADDRESS_CITY,
                TestData.SHIPPINGADDRESS_STATE,
                TestData.SHIPPINGADDRESS_ZIP,
                TestData.SHIPPINGADDRESS_PHONE,
                TestData.SHIPPINGADDRESS_EMAIL);
        paymentInfoPage.addPaymentInfoWithoutName(TestData.CREDITCARD_CARDNUMBER,
                TestData.CREDITCARD_EXPMONTH,
                TestData.CREDITCARD_EXPYEAR,
                TestData.CREDITCARD_CARDOWNER,
                TestData.CREDITCARD_CVN);
        paymentInfoPage.clickButtonPreview();
    }
    @Then("^I verify that \"([^\"]*)\" Message is displayed$")
    public void i_verify_that_Message_is_displayed(String message) throws Throwable {

    }

    /**
     * Same flow as the missing-name step; only the payment page method differs, and all five card
     * values are still passed to it.
     */
    @When("^I click review button without entering security code$")
    public void i_click_review_button_without_entering_security_code() throws Throwable {

        mainPage.clickIconBag();
        shippingInfoPage.addShippingAddress(TestData.SHIPPINGADDRESS_FIRSTNAME,
                TestData.SHIPPINGADDRESS_LASTNAME,
                TestData.SHIPPINGADDRESS_ADDRESS,
                TestData.SHIPPINGADDRESS_CITY,
                TestData.SHIPPINGADDRESS_STATE,
                TestData.SHIPPINGADDRESS_ZIP,
                TestData.SHIPPINGADDRESS_PHONE,
                TestData.SHIPPINGADDRESS_EMAIL);
        paymentInfoPage.addPaymentInfoWithoutCVN(TestData.CREDITCARD_CARDNUMBER,
                TestData.CREDITCARD_EXPMONTH,
                TestData.CREDITCARD_EXPYEAR,
                TestData.CREDITCARD_CARDOWNER,
                TestData.CREDITCARD_CVN);
        paymentInfoPage.clickButtonPreview();
    }

    /**
     * Walks bag, Checkout and then Payment before filling the new-card form, so it can start from
     * any page that shows the bag icon; the form is filled but not submitted here.
     */
    @When("^I enter all required fields for add new card$")
    public void i_enter_all_required_fields_for_add_new_card() throws Throwable {

        mainPage.clickIconBag();
        cartPage.clickButtonCheckOut();
        shippingInfoPage.clickButtonPayment();
        paymentInfoPage.enter_all_required_fields_for_add_new_card(TestData.CREDITCARD_CARDNUMBER,
                TestData.CREDITCARD_EXPMONTH,
                TestData.CREDITCARD_EXPYEAR,
                TestData.CREDITCARD_CARDOWNER,
                TestData.CREDITCARD_CVN);

    }

    /**
     * Waits for the set-default checkbox by id and clicks it once; a click toggles a checkbox, so
     * running this on a box that is already ticked would clear it.
     */
    @When("^I check 'set as my default payment method' checkbox$")
    public void iCheckSetDefaultPaymentMethodCheckbox() throws Throwable {

        WebDriverWait wait = new WebDriverWait(driver, 30L);
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.id("dwfrm_billing_paymentMethods_creditCard_setDefault")));
        driver.findElement(By.id("dwfrm_billing_paymentMethods_creditCard_setDefault")).click();
    }

    @Then("^I verify that review order page is displayed with new credit card info$")
    public void i_verify_that_review_order_page_is_displayedWithNewCreditCardInfo() throws Throwable {

        // The card number comes from TestData.CREDITCARD_CARDNUMBER, while the expiry and
        // address come from the default-card data. The review page must show that mix.
        reviewPage.verifyReviewPageDisplaysCorrectCreditCardData(TestData.CREDITCARD_CARDNUMBER,
                TestData.DEFAULT_CARDEXPMONTHYEAR, TestData.DEFAULT_CARDADDRESS);
    }

    @When("^I click review button with entering security code with default card that is expired$")
    public void i_click_review_button_with_entering_security_code_with_default_card_that_is_expired() throws Throwable {

    }

    @Then("^I verify that expired month year message displayed$")
    public void i_verify_that_expired_month_year_message_displayed() throws Throwable {

    }

    /**
     * Opens My Account, asserts that the card ending in the last four of CREDITCARD_CARDNUMBER
     * carries the Default card tag, then clicks Set as default on the card from the default-card
     * data, moving the default away from the card just checked.
     */
    @Then("^I verify newly added credit card is saved as default payment method at accounts page$")
    public void i_verify_newly_added_credit_card_is_saved_as_default_payment_method() throws Throwable {

        WebDriverWait wait = new WebDriverWait(driver, 30L);

        //Click My Account
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("strong.icon-arrow-menu")));
        driver.findElement(By.cssSelector("strong.icon-arrow-menu")).click();
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//ul[@class='mast_account_links links links-block']//a[.='My Account']")));
        driver.findElement(By.xpath("//ul[@class='mast_account_links links links-block']//a[.='My Account']")).click();

        //Verify newly added credit card and default card tags
        Assert.assertTrue(driver.findElement(By.xpath("//strong[@class='account_card_hed' and text()='Visa ending in "+ UtilityMethods.getLastFourCharacters(TestData.CREDITCARD_CARDNUMBER)+ "']//parent::div//*[text()='Default card']")).isDisplayed());


        //Set existing credit card as default
        driver.findElement(By.xpath("//strong[@class='account_card_hed' and text()='Visa ending in "+ UtilityMethods.getLastFourCharacters(TestData.DEFAULT_CARDNUMBER)+ "']//parent::div//*[text()='Set as default']")).click();

    }

    /**
     * Same menu path as the new-card check, but the expected default card is built from the
     * literal 0162 rather than TestData. The step again ends by pressing Set as default on the
     * card from the default-card data.
     */
    @Then("^I verify existing credit card is saved as default payment method at accounts page$")
    public void i_verify_existing_added_credit_card_is_saved_as_default_payment_method() throws Throwable {

        WebDriverWait wait = new WebDriverWait(driver, 30L);

        //Click My Account
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("strong.icon-arrow-menu")));
        driver.findElement(By.cssSelector("strong.icon-arrow-menu")).click();
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//ul[@class='mast_account_links links links-block']//a[.='My Account']")));
        driver.findElement(By.xpath("//ul[@class='mast_account_links links links-block']//a[.='My Account']")).click();

       Assert.assertTrue(driver.findElement(By.xpath("//strong[@class='account_card_hed' and text()='Visa ending in "+ UtilityMethods.getLastFourCharacters("0162")+ "']//parent::div//*[text()='Default card']")).isDisplayed());

       //Set  credit card as default
        driver.findElement(By.xpath("//strong[@class='account_card_hed' and text()='Visa ending in "+ UtilityMethods.getLastFourCharacters(TestData.DEFAULT_CARDNUMBER)+ "']//parent::div//*[text()='Set as default']")).click();


    }

    /**
     * Clicks the first link, in document order, among all list-h items on the page; if the list
     * order on the page changes, a different link is clicked.
     */
    @When("^I click edit link available with shipping address$")
    public void i_click_edit_link_available_with_shipping_address() throws Throwable {

        driver.findElement(By.xpath("(//ul[@class='list-h']/li/a)[1]")).click();
    }

    /**
     * Expects the exact dialog title 'Edit Address' from the link inside the dialog heading, then
     * dismisses the dialog with the close icon before the step ends.
     */
    @When("^I verify that edit shipping page is displayed$")
    public void verifyEditShippingPageDisplayed() throws Throwable {

        WebDriverWait wait = new WebDriverWait(driver, 30L);
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//h2[@class='dialog-title']/a")));
        Assert.assertEquals("Edit Address",driver.findElement(By.xpath("//h2[@class='dialog-title']/a")).getText());

        //Close Popup
        driver.findElement(By.cssSelector("span.icon-close-white")).click();
    }

    /**
     * addNewCardButton returns the element and the click happens here, so any waiting for the
     * radio button is left to the page object.
     */
    @When("^I click add a new card radio button from checkout payment$")
    public void i_click_add_a_new_card_radio_button_from_checkout_payment() throws Throwable {

        paymentInfoPage.addNewCardButton().click();
    }

    /**
     * Checks two exact texts, the billing heading and the saved-addresses label. getText returns
     * text as the browser renders it, so the upper-case label must appear upper-case on screen.
     */
    @Then("^I verify that billing address with saved address is displayed$")
    public void i_verify_that_billing_address_with_saved_address_is_displayed() throws Throwable {

        WebDriverWait wait = new WebDriverWait(driver, 30L);

        wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("h3.payment_edit_hed")));
        Assert.assertEquals("Billing Address",driver.findElement(By.cssSelector("h3.payment_edit_hed")).getText());
        Assert.assertEquals("SAVED ADDRESSES",driver.findElement(By.cssSelector("div.account_card.account_card-block > b.label-text")).getText());
    }

    /**
     * Targets the first link in the first list item of the first saved shipping address label; the
     * edit link must stay first in that list for this click to hit it.
     */
    @When("^I edit shipping address icon$")
    public void i_edit_shipping_address_icon() throws Throwable {
        WebDriverWait wait = new WebDriverWait(driver, 30L);
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//div[@id='savedshippingaddresses']/label[1]/ul/li[1]/a")));
        driver.findElement(By.xpath("//div[@id='savedshippingaddresses']/label[1]/ul/li[1]/a")).click();
    }

    /**
     * The attribute selector compares the whole class attribute, so the back button must carry
     * exactly these four class tokens in this order and no others.
     */
    @When("^I click 'back button' from checkout payment page$")
    public void i_click_back_button_from_checkout_payment_page() throws Throwable {
        WebDriverWait wait = new WebDriverWait(driver, 30L);
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("a[class='btn btn-light btn-large checkout_btn'] b")));
        driver.findElement(By.cssSelector("a[class='btn btn-light btn-large checkout_btn'] b")).click();
    }

    /**
     * Asserts both shipping headings by exact text; only the first is waited on, so the Shipping
     * Options heading must already be present when the address heading shows.
     */
    @When("^I verify shipping page is displayed$")
    public void verifyShippingPageDisplayed() throws Throwable {

        WebDriverWait wait = new WebDriverWait(driver, 30L);
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("div[id='savedshippingaddresses'] h2")));
        Assert.assertEquals("Shipping Address",driver.findElement(By.cssSelector("div[id='savedshippingaddresses'] h2")).getText());
        Assert.assertEquals("Shipping Options",driver.findElement(By.cssSelector("#shippingMethodsContainer > h2.checkout_hed")).getText());
    }


    /**
     * Waits until a second payment_hed heading is visible, then looks each heading up by its own
     * text; since those XPaths already filter on the text, a missing heading fails at findElement,
     * and the equality checks then hold by construction.
     */
    @Then("^I verify my bag page is displayed$")
    public void i_verify_my_bag_page_is_displayed() throws Throwable {

        WebDriverWait wait = new WebDriverWait(driver, 30L);
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("(//h2[@class='payment_hed'])[2]")));
        Assert.assertEquals("Apply a Promo Code",driver.findElement(By.xpath("//h2[@class='payment_hed'][.='Apply a Promo Code']")).getText());
        Assert.assertEquals("Payment Method",driver.findElement(By.xpath("//h2[text()='Payment Method']")).getText());

    }

    /**
     * Finds the address by exact street-address text, climbs to the enclosing label, clicks its
     * Set as default link and then pauses with wait2Seconds before the step returns.
     */
    @Given("^I click on 'Set as default' link available with address that is not default$")
    public void i_click_on_Set_as_default_link_available_with_address_that_is_not_default() throws Throwable {

        WebDriverWait wait = new WebDriverWait(driver, 30L);
        // SECONDADDED_SHIPPINGADDRESS_ADDRESS is spliced into a single-quoted XPath literal, so it
        // must not contain an apostrophe and must equal the rendered street text exactly.
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//span[@class='street-address' and text()='"+TestData.SECONDADDED_SHIPPINGADDRESS_ADDRESS+"']"+
                "//ancestor::label//ul//a[text()='Set as default']")));
        driver.findElement(By.xpath("//span[@class='street-address' and text()='"+TestData.SECONDADDED_SHIPPINGADDRESS_ADDRESS+"']"+
                "//ancestor::label//ul//a[text()='Set as default']")).click();

        UtilityMethods.wait2Seconds();

    }

    /**
     * Picks the card label through contains, so any label holding 'Visa ending in 0162' matches,
     * and findElement clicks the first match in document order.
     */
    @Given("^I click on 'Set as default' link available with credit card that is not default$")
    public void i_click_on_Set_as_default_link_available_with_creditcard_that_is_not_default() throws Throwable {

        WebDriverWait wait = new WebDriverWait(driver, 30L);
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//label[contains(.,'Visa ending in 0162')]//a[text()='Set as default']")));
        driver.findElement(By.xpath("//label[contains(.,'Visa ending in 0162')]//a[text()='Set as default']")).click();

        UtilityMethods.wait2Seconds();

    }

    /**
     * Waits for the Default Address item under the label of the second added address, then asserts
     * isDisplayed on a fresh lookup of the same XPath; a timeout in the wait fails the step before
     * the assertion runs.
     */
    @Then("^I verify that selected address is set as default at shipping page$")
    public void i_verify_that_selected_address_is_set_as_defaultshippingPage() throws Throwable {

        WebDriverWait wait = new WebDriverWait(driver, 30L);
        wait.until(ExpectedConditions.visibilityOfElementLocated((By.xpath("//span[@class='street-address' and text()='"+TestData.SECONDADDED_SHIPPINGADDRESS_ADDRESS+"']"+
                "//ancestor::label//li[text()='Default Address']"))));
        Assert.assertTrue(driver.findElement((By.xpath("//span[@class='street-address' and text()='"+TestData.SECONDADDED_SHIPPINGADDRESS_ADDRESS+"']"+
                "//ancestor::label//li[text()='Default Address']"))).isDisplayed());
    }

    /**
     * Opens My Account through the header menu, asserts the second added address has the Default
     * Address tag, then clicks Set as default on the address matching
     * DEFAULT_SHIPPINGADDRESS_ADDRESS and pauses.
     */
    @Then("^I verify that selected address is set as default at account settings$")
    public void i_verify_that_selected_address_is_set_as_defaultataccountSettings() throws Throwable {
        WebDriverWait wait = new WebDriverWait(driver, 30L);
        //Click My Account
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("strong.icon-arrow-menu")));
        driver.findElement(By.cssSelector("strong.icon-arrow-menu")).click();
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//ul[@class='mast_account_links links links-block']//a[.='My Account']")));
        driver.findElement(By.xpath("//ul[@class='mast_account_links links links-block']//a[.='My Account']")).click();
        //Verify Default address tag
        Assert.assertTrue(driver.findElement(By.xpath("//span[@class='shippingsummary_addr_line' and text()='"+TestData.SECONDADDED_SHIPPINGADDRESS_ADDRESS+"']"+
                "//parent::p//following-sibling::ul//strong[text()='Default Address']")).isDisplayed());
        driver.findElement(By.xpath("//span[@class='shippingsummary_addr_line' and text()='"+TestData.DEFAULT_SHIPPINGADDRESS_ADDRESS+"']"+
                "//parent::p//following-sibling::ul//a[text()='Set as default']")).click();
        UtilityMethods.wait2Seconds();
    }

    /**
     * Only enterShippingData is called with the eight primary shipping values; no separate click
     * follows in this method.
     */
    @Given("^I enter Shipping address and click 'Payment'$")
    public void i_enter_shipping_address_and_click_Payment() throws Throwable {
        shippingInfoPage.enterShippingData(TestData.SHIPPINGADDRESS_FIRSTNAME,
                TestData.SHIPPINGADDRESS_LASTNAME,
                TestData.SHIPPINGADDRESS_ADDRESS,
                TestData.SHIPPINGADDRESS_CITY,
                TestData.SHIPPINGADDRESS_STATE,
                TestData.SHIPPINGADDRESS_ZIP,
                TestData.SHIPPINGADDRESS_PHONE,
                TestData.SHIPPINGADDRESS_EMAIL);
    }

    @Then("^I verify payment page is displayed$")
    public void i_verify_payment_page_is_displayed() throws Throwable {

    }

    /**
     * Looks up the bag item heading by exact product name three times: to wait for visibility, to
     * wait for it to be enabled, and to click. Each lookup is fresh, so a heading re-rendered
     * between the waits is still found.
     */
    @Given("^I click 'item name' link available against item$")
    public void i_click_item_name_link_available_against_item() throws Throwable {
        WebDriverWait wait = new WebDriverWait(driver, 30L);

        wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//tbody[@id='bag_items']//h3[@class='productsummary_name' and text()='"+TestData.PRODUCT_TO_SEARCH+"']")));
        UtilityMethods.waitForElementEnabled(driver.findElement(By.xpath("//tbody[@id='bag_items']//h3[@class='productsummary_name' and text()='"+TestData.PRODUCT_TO_SEARCH+"']")),100);
        driver.findElement(By.xpath("//tbody[@id='bag_items']//h3[@class='productsummary_name' and text()='"+TestData.PRODUCT_TO_SEARCH+"']")).click();
    }

    /**
     * class*= matches any class attribute that contains checkoutthx_print, so extra classes on the
     * print link do not break the lookup.
     */
    @Given("^I click print receipt button from order confirmation page$")
    public void i_click_print_receipt_button_from_order_confirmation_page() throws Throwable {

        WebDriverWait wait = new WebDriverWait(driver, 30L);
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("a[class*='checkoutthx_print']")));
        driver.findElement(By.cssSelector("a[class*='checkoutthx_print']")).click();
    }

    @Then("^I verify that order confirmation details are displayed in printable format$")
    public void i_verify_that_order_confirmation_details_are_displayed_in_printable_format() throws Throwable {

        // Keeps the confirmation window's handle so the step can switch back at the end; without
        // that switch, later steps would act on the print window.
        String parentWindowHandler = driver.getWindowHandle();

        // The last handle belongs to the newly opened print window
        String subWindowHandler = null;
        // getWindowHandles returns a Set, and the loop keeps whichever handle its iterator yields
        // last; with only one window open that is the parent, and the switch changes nothing.
        Set<String> handles = driver.getWindowHandles();
        Iterator<String> iterator = handles.iterator();
        while (iterator.hasNext()){
            subWindowHandler = iterator.next();
        }
        driver.switchTo().window(subWindowHandler);

        WebDriverWait wait = new WebDriverWait(driver, 30L);
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("#print-header > div > button.print.default")));

        // Both buttons are checked by exact text in the print header of the window that was
        // switched to.
        Assert.assertEquals("Print",driver.findElement(By.cssSelector("#print-header > div > button.print.default")).getText());
        Assert.assertEquals("Cancel",driver.findElement(By.cssSelector("#print-header > div > button.cancel")).getText());

        // After a pause, Escape is sent through Actions to the focused window, then Cancel is
        // clicked and a second pause follows; the switch back comes last so the Cancel click lands
        // in the print window.
        UtilityMethods.wait2Seconds();
        Actions action = new Actions(driver);
        action.sendKeys(Keys.ESCAPE).build().perform();

        driver.findElement(By.cssSelector("#print-header > div > button.cancel")).click();
        UtilityMethods.wait2Seconds();

        driver.switchTo().window(parentWindowHandler);
    }

    @Then("^I verify home page is displayed$")
    public void i_verify_home_page_is_displayed() throws Throwable {

        // waitTillUrlChanges receives the current URL and the target suffix; the assertion then
        // needs the URL to end exactly in /home-show, so a trailing slash or a query string after
        // it fails the step.
        UtilityMethods.waitTillUrlChanges(driver.getCurrentUrl(),"/home-show",10);
        Assert.assertTrue(driver.getCurrentUrl().endsWith("/home-show"));
    }

    /**
     * Leaves the preselected shipping option as it is and then presses the Payment button through
     * the shipping page object.
     */
    @When("^Keep default shipping option selected and click Next Payment Button$")
    public void keep_default_shipping_option_selected_and_click_Next_Payment_Button() throws Throwable {
      shippingInfoPage.KeepDefaultShippingOption();
    shippingInfoPage.clickButtonPayment();
    }

    /**
     * Checks the payment page through the page object and then signs out, so any later step in the
     * same scenario runs as a signed-out user.
     */
    @Then("^Checkout Payment page displayed$")
    public void checkout_Payment_page_displayed() throws Throwable {

   paymentInfoPage.CheckoutPaymentPageDisplayed();
    mainPage.signOut();
    }
    /**
     * Expects the review page's card line to equal 'Visa ending in ' followed by
     * getLastFourCharacters of the literal 0162, compared as exact text.
     */
    @Then("^I verify review order page is displayed$")
    public void review_your_order_page_is_displayed() throws Throwable {

        WebDriverWait wait = new WebDriverWait(driver, 30L);
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("p.paymentsummary_cc_card")));
        Assert.assertEquals("Visa ending in "+UtilityMethods.getLastFourCharacters("0162"),driver.findElement(By.cssSelector("p.paymentsummary_cc_card")).getText());

    }

    /**
     * Applies the first insufficient-balance card and waits for the summary. If the summary's
     * second paragraph gives a balance of "0.00", the second card is applied; the paragraph is
     * then read again and must give "0.00" before Review is clicked. Trace: the first card leaves
     * 0.00, so the second card is applied and re-read; the first card leaves 5.00, so no second
     * card is applied and the assertion fails.
     */
    @When("^I verify checkout with multiple valid gift card$")
    public void verify_Checkout_With_Multiple_Valid_Gift_Card() throws Throwable {

        enterValidGiftCardNumberAndClickApply(TestData.GIFTCARD_WITH_INSUFFICIENT_BALANCE1);
        WebDriverWait wait = new WebDriverWait(driver, 30L);
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//div[@class='giftcardsummary']/h3")));

        // getBalance pulls the amount out of the paragraph text, and the comparison is string
        // equality with "0.00", so a result such as "0" or "0.0" does not take the branch.
        if(UtilityMethods.getBalance(driver.findElement(By.xpath("//div[@class='giftcardsummary']/p[2]")).getText()).equals("0.00"))
        {
            enterValidGiftCardNumberAndClickApply(TestData.GIFTCARD_WITH_INSUFFICIENT_BALANCE2);

        }
        Assert.assertEquals(UtilityMethods.getBalance(driver.findElement(By.xpath("//div[@class='giftcardsummary']/p[2]")).getText()),"0.00");
        paymentInfoPage.clickReviewButton();


    }

    /**
     * Helper with no annotation, used by the gift-card apply steps; it handles the field like the
     * balance helper but clicks #gift-certificate-apply, without waiting for that button.
     */
    public void enterValidGiftCardNumberAndClickApply(String cardNumber) throws Throwable {

        UtilityMethods.waitForVisibility(driver.findElement(By.cssSelector("#billingCertificate")));

        driver.findElement(By.cssSelector("#billingCertificate")).clear();
        driver.findElement(By.cssSelector("#billingCertificate")).sendKeys(cardNumber);
        driver.findElement(By.cssSelector("button#gift-certificate-apply")).click();

    }

    /**
     * Types into the page object's security code field without clearing it first, so text already
     * in the field stays in front of the new digits.
     */
    @Then("^I entered credit card security code$")
    public void enter_credit_card_security_code() throws Throwable {

      paymentInfoPage.creditCardSecurityCode.sendKeys("3333");
    }

    /**
     * Checks the zero-balance card through the balance helper and expects the exact full message,
     * including the currency sign and two decimals.
     */
    @Then("^I Verify balance of already used valid gift card$")
    public void verify_Balance_Of_Already_Used_Valid_Gift_Card() throws Throwable {

        enterGiftCardNumberAndClickOnCheckBalance(TestData.GIFTCARD_ZERO_BALANCE);
        WebDriverWait wait = new WebDriverWait(driver, 30L);
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector(".giftcard_balance")));
        Assert.assertEquals("Your gift card balance is $0.00",driver.findElement(By.cssSelector(".giftcard_balance")).getText());


    }
    /**
     * Applying the zero-balance card, rather than only checking it, must produce the exact
     * 'Insufficient gift card balance' error under the certificate field.
     */
    @Then("^I Verify checkout with valid gift card having in Zero balance$")
    public void verify_Checkout_With_Valid_Gift_Card_Having_In_Zero_Balance() throws Throwable {

        enterValidGiftCardNumberAndClickApply(TestData.GIFTCARD_ZERO_BALANCE);
        WebDriverWait wait = new WebDriverWait(driver, 30L);
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.id("error-billingCertificate")));
        Assert.assertEquals("Insufficient gift card balance",driver.findElement(By.id("error-billingCertificate")).getText());
        }

    /**
     * Applies the zero-balance card, waits for the summary's Remove button and clicks it, waits
     * for a billing form block found by position, and then expects the gift card heading to be
     * hidden. The positional XPaths tie this step to the current form layout.
     */
    @Then("^I verify Remove gift card from Pay with a Gift Card section$")
    public void verify_Remove_Gift_Card_From_Pay_with_A__Gift_Card_Section() throws Throwable {

        enterValidGiftCardNumberAndClickApply(TestData.GIFTCARD_ZERO_BALANCE);
        WebDriverWait wait = new WebDriverWait(driver, 30L);
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector(".btn.btn-light.btn-micro.giftcardsummary_remove")));
        driver.findElement(By.cssSelector(".btn.btn-light.btn-micro.giftcardsummary_remove")).click();
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath(".//*[@id='billingForm']/div[1]/div[2]")));
        UtilityMethods.verifyElementNotVisible(By.xpath(".//*[@id='giftCertificateContainer']/div/div[1]/h3"));

    }
    /**
     * Only applies the first insufficient-balance card; whichever step follows in the scenario
     * checks the outcome.
     */
    @When("^I Verify checkout with valid gift card insufficient balance and 'apply'$")
    public void verify_Checkout_With_Valid_Gift_Card_Insufficient_Balance_And_Apply() throws Throwable  {
        enterValidGiftCardNumberAndClickApply(TestData.GIFTCARD_WITH_INSUFFICIENT_BALANCE1);

    }

    @Then("^I verify review page is displayed$")
    public void i_verify_review_is_displayed() throws Throwable {

        // Same URL check as the home page step, with /review as the required ending.
        UtilityMethods.waitTillUrlChanges(driver.getCurrentUrl(),"/review",10);
        Assert.assertTrue(driver.getCurrentUrl().endsWith("/review"));
    }

    @Then("^I verify checkout payment with invalid credit card number$")
    public void verify_checkout_payment_with_invalid_credit_card_number() throws Throwable {

         // Uses the TestData invalid number with the default expiry, owner and CVN, then presses
         // preview and pauses with wait3Seconds before looking for the error.
         checkoutWithCreditCardPage.enterCreditNumberInformation(TestData.INVALID_CREDIT_CARD_NUMBER,
                TestData.DEFAULT_CARDEXPMONTH,
                TestData.DEFAULT_CARDEXPYEAR,
                TestData.DEFAULT_CARDOWNER,
                TestData.DEFAULT_CARDCVN);

        paymentInfoPage.clickButtonPreview();
        UtilityMethods.wait3Seconds();

        // @class= compares the whole attribute, so the error div must carry ' error-msg' with its
        // leading space, and its label must carry the three classes in this order.
        UtilityMethods.waitForVisibility(driver.findElement(By.xpath("//parent::div[@class='group-section-a']" +
                "//label[@class='form-group required invalid']//div[@class=' error-msg']")));
       Assert.assertEquals("Invalid Credit Card Number",driver.findElement(By.xpath("//parent::div[@class='group-section-a']" +
               "//label[@class='form-group required invalid']//div[@class=' error-msg']")).getText());
    }


    @Then("^I verify checkout payment with valid credit card number$")
    public void verify_checkout_payment_with_valid_credit_card_number() throws Throwable {

        // Types a literal card number with the default expiry, owner and CVN and does not press
        // preview; the card type label, found by position inside #newCCContents, must read exactly
        // 'Visa'.
        checkoutWithCreditCardPage.enterCreditNumberInformation("4485924497590866",
                TestData.DEFAULT_CARDEXPMONTH,
                TestData.DEFAULT_CARDEXPYEAR,
                TestData.DEFAULT_CARDOWNER,
                TestData.DEFAULT_CARDCVN);

        WebDriverWait wait = new WebDriverWait(driver, 30L);
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath(".//*[@id='newCCContents']/div[1]/div[2]/span[1]")));

        Assert.assertEquals("Visa",driver.findElement(By.xpath(".//*[@id='newCCContents']/div[1]/div[2]/span[1]")).getText());


    }

    /**
     * The CVN header is looked up before the clickable wait, so it must already exist in the DOM.
     * Clicking it must set aria-expanded to "true" on that same element, and the panel's inner
     * heading must then contain the Card Verification text.
     */
    @Then("^I verify What is this from check out payment$")
    public void verify_what_this_from_check_out_payment() throws Throwable
    {
        WebElement cvnDescriptionHeader = driver.findElement(By.xpath(".//*[@id='payment_cccode_description']/h3"));
        UtilityMethods.waitForElementClickable(cvnDescriptionHeader);
        cvnDescriptionHeader.click();
        Assert.assertEquals(cvnDescriptionHeader.getAttribute("aria-expanded"), "true");

        Assert.assertTrue(driver.findElement(By.xpath(".//*[@id='payment_cccode_description']/div/h3")).getText().contains("What is a Card Verification"));

    }
    /**
     * Opens the CVN panel the same way, then clicks the link inside the panel and expects the
     * panel heading to be hidden; the link is reached only after the panel is open, so the click
     * order matters.
     */
    @Then("^I verify close 'What is a Card Verification' from check out payment$")
    public void verify_close_What_is_a_Card_verification_from_check_out_payment() throws Throwable
    {
        WebElement cvnDescriptionHeader = driver.findElement(By.xpath(".//*[@id='payment_cccode_description']/h3"));
        UtilityMethods.waitForElementClickable(cvnDescriptionHeader);
        cvnDescriptionHeader.click();
        Assert.assertEquals(cvnDescriptionHeader.getAttribute("aria-expanded"), "true");

        WebElement Xlink = driver.findElement(By.xpath(".//*[@id='payment_cccode_description']/div/a"));
        UtilityMethods.waitForElementClickable(Xlink);
        Xlink.click();
       UtilityMethods.verifyElementNotVisible(By.xpath(".//*[@id='payment_cccode_description']/div/h3"));

    }

    /**
     * Chooses to add a new address and then presses the add-new-shipping button; the
     * billing-address steps below open the address form with the same two calls.
     */
    @Then("^I click on same as my shipping address checkBox$")
    public void I_click_on_same_as_my_shipping_address_checkBox() throws Throwable
    {
        checkoutWithCreditCardPage. clickOnAddNewAddress();
        checkoutWithCreditCardPage. clickOnAddNewShippingButton();

    }

    @Then("^I Verify setting billing address same as shipping address$")
    public void verify_setting_billing_address_same_as_shipping_address() throws Throwable
    {
        // The collapsible is found by its full class string, including collapsible-collapsed, so
        // it matches only while closed; the held WebElement is read for aria-expanded after the
        // click, so the later class change does not affect the check.
        WebElement addressCollapsible = driver.findElement(By.xpath("//div[@class='account_menu_collapsible collapsible collapsible-c collapsible-menu account_card_link account_card_link-address account_card_link-cc icon-arrow-menu collapsible-enhanced collapsible-collapsed']"));
        UtilityMethods.waitForElementClickable(addressCollapsible);
        addressCollapsible.click();
        Assert.assertEquals(addressCollapsible.getAttribute("aria-expanded"), "true");

        Assert.assertTrue(checkoutWithCreditCardPage.sameAsMyShippingAddressCheckBox.isSelected());
        // These two lines compare shipping summary text with the value attributes of billing
        // inputs, which hold what is currently in each field.
        Assert.assertEquals(shippingInfoPage.shippingAddressName.getText(), checkoutWithCreditCardPage.address.getAttribute("value"));
        Assert.assertEquals(shippingInfoPage.shippingAddressTel.getText(), checkoutWithCreditCardPage.phone.getAttribute("value"));

    }

    /**
     * Opens the new-address form and fills it with first name, last name and street from the
     * primary shipping data, and city, state and ZIP from the second-address data, then presses
     * preview.
     */
    @Then("^I enter all required fields for address$")
    public void I_enter_all_required_fields_for_address() throws Throwable
    {
        checkoutWithCreditCardPage. clickOnAddNewAddress();
        checkoutWithCreditCardPage.clickOnAddNewShippingButton();

        checkoutWithCreditCardPage.enterAddressInformation(
                TestData.SHIPPINGADDRESS_FIRSTNAME,
                TestData.SHIPPINGADDRESS_LASTNAME,
                TestData.SHIPPINGADDRESS_ADDRESS,
                TestData.SECONDADDED_SHIPPINGADDRESS_CITY,
                TestData.SECONDADDED_SHIPPINGADDRESS_STATE,
                TestData.SECONDADDED_SHIPPINGADDRESS_ZIP,
                TestData.SHIPPINGADDRESS_PHONE);

        paymentInfoPage.clickButtonPreview();

    }
    @Then("^I verify shipment page is displayed$")
    public void i_verify_shipment_is_displayed() throws Throwable {

        // Same URL suffix check as the review and home steps, for /shippinginfo.
        UtilityMethods.waitTillUrlChanges(driver.getCurrentUrl(),"/shippinginfo",10);
        Assert.assertTrue(driver.getCurrentUrl().endsWith("/shippinginfo"));
    }
    /**
     * A single space goes in as the first name while the other fields hold TestData values, so the
     * first-name error is the one the next step expects.
     */
    @Then("^I enter space in first name required fields for address and click 'Review' button$")
    public void i_enter_space_in_first_name_required_fields_for_address_and_click_Review_button() throws Throwable
    {
        checkoutWithCreditCardPage. clickOnAddNewAddress();
        checkoutWithCreditCardPage.clickOnAddNewShippingButton();

        checkoutWithCreditCardPage.enterAddressInformation(
                " ",
                TestData.SHIPPINGADDRESS_LASTNAME,
                TestData.SHIPPINGADDRESS_ADDRESS,
                TestData.SECONDADDED_SHIPPINGADDRESS_CITY,
                TestData.SECONDADDED_SHIPPINGADDRESS_STATE,
                TestData.SECONDADDED_SHIPPINGADDRESS_ZIP,
                TestData.SHIPPINGADDRESS_PHONE);
        paymentInfoPage.clickButtonPreview();


    }
    /**
     * Waits for the first-name error div by id and compares its text exactly; calling equals on
     * the literal also yields false, not an exception, if getText returns null.
     */
    @Then("^I Verify 'Please enter a First Name' displayed$")
    public void i_verify_please_enter_a_first_name_displayed() throws Throwable {

        WebDriverWait wait = new WebDriverWait(driver, 30L);
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//div[@id='error-dwfrm_billing_paymentMethods_creditCard_addressFields_firstname']")));
        Assert.assertTrue("Please enter a First Name".equals(driver.findElement(By.xpath("//div[@id='error-dwfrm_billing_paymentMethods_creditCard_addressFields_firstname']")).getText()));


    }
    /**
     * Same as the first-name case with the space in the last name; here the first name comes from
     * the second-address data.
     */
    @Then("^I enter space in last name required fields for address and click 'Review' button$")
    public void i_enter_space_in_last_name_required_fields_for_address_and_click_Review_button() throws Throwable
    {
        checkoutWithCreditCardPage. clickOnAddNewAddress();
        checkoutWithCreditCardPage.clickOnAddNewShippingButton();

        checkoutWithCreditCardPage.enterAddressInformation(
                TestData.SECONDADDED_SHIPPINGADDRESS_FIRSTNAME,
                " ",
                TestData.SHIPPINGADDRESS_ADDRESS,
                TestData.SECONDADDED_SHIPPINGADDRESS_CITY,
                TestData.SECONDADDED_SHIPPINGADDRESS_STATE,
                TestData.SECONDADDED_SHIPPINGADDRESS_ZIP,
                TestData.SHIPPINGADDRESS_PHONE);
        paymentInfoPage.clickButtonPreview();

    }
    /**
     * Mirrors the first-name check, using the lastname error id.
     */
    @Then("^I Verify 'Please enter a Last Name' displayed$")
    public void i_verify_please_enter_a_last_name_displayed() throws Throwable {

        WebDriverWait wait = new WebDriverWait(driver, 30L);
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//div[@id='error-dwfrm_billing_paymentMethods_creditCard_addressFields_lastname']")));
        Assert.assertTrue("Please enter a Last Name".equals(driver.findElement(By.xpath("//div[@id='error-dwfrm_billing_paymentMethods_creditCard_addressFields_lastname']")).getText()));

    }
    /**
     * The P.O. Box checkbox is clicked only after the new-address form has been opened with the
     * same two calls as the other address steps.
     */
    @Then("^I click 'This is a P.O. Box' checkBox$")
    public void I_click_This_is_a_P_O_Box_checkBox() throws Throwable {

        checkoutWithCreditCardPage. clickOnAddNewAddress();
        checkoutWithCreditCardPage. clickOnAddNewShippingButton();
        checkoutWithCreditCardPage.ClickOnPOBoxCheckBox();
    }
    @Then("^I verfiy 'US Mail Only' notation is displayed below checkbox$")
    public void i_verify_US_Mail_Only_notation_is_displayed_below_checkbox() throws Throwable {

        checkoutWithCreditCardPage.verifyCheckBoxText();
    }

    /**
     * Clicks the P.O. Box checkbox a second time, which unticks it after the previous step ticked
     * it, then expects the collapsible content to be hidden; the XPath matches the class string
     * containing collapsible-expanded exactly.
     */
    @Then("^I verfiy 'US Mail Only' notation is removed below checkbox$")
    public void i_verify_US_Mail_Only_notation_is_removed_below_checkbox() throws Throwable {

        checkoutWithCreditCardPage. ClickOnPOBoxCheckBox();
        UtilityMethods.verifyElementNotVisible(By.xpath("//parent::div[@class='checkout_pobox collapsible collapsible-c collapsible-enhanced collapsible-expanded']//div[@class='collapsible-content']"));

    }
    /**
     * Space in the street field, with names, city, state and ZIP from the second-address data and
     * the phone from the primary data.
     */
    @Then("^I enter space in address required fields for address and click 'Review' button$")
    public void i_enter_space_in_address_required_fields_for_address_and_click_Review_button() throws Throwable
    {
        checkoutWithCreditCardPage. clickOnAddNewAddress();
        checkoutWithCreditCardPage.clickOnAddNewShippingButton();

        checkoutWithCreditCardPage.enterAddressInformation(
                TestData.SECONDADDED_SHIPPINGADDRESS_FIRSTNAME,
                TestData.SECONDADDED_SHIPPINGADDRESS_LASTNAME,
                " ",
                TestData.SECONDADDED_SHIPPINGADDRESS_CITY,
                TestData.SECONDADDED_SHIPPINGADDRESS_STATE,
                TestData.SECONDADDED_SHIPPINGADDRESS_ZIP,
                TestData.SHIPPINGADDRESS_PHONE);
        paymentInfoPage.clickButtonPreview();
    }

    /**
     * Exact-text check on the address1 error div of the billing address form.
     */
    @Then("^I verify 'Please enter Address information' displayed$")
    public void i_verify_Please_enter_address_information_displayed() throws Throwable {

        WebDriverWait wait = new WebDriverWait(driver, 30L);
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//div[@id='error-dwfrm_billing_paymentMethods_creditCard_addressFields_address1']")));
        Assert.assertTrue("Please enter Address information"
                .equals(driver.findElement(By.xpath("//div[@id='error-dwfrm_billing_paymentMethods_creditCard_addressFields_address1']")).getText()));

    }
    /**
     * Delegates the apt/suite checkbox click; the check step below verifies the input field that
     * appears.
     */
    @Then("^I click apt/suite checkbox$")
    public void I_click_apt_suite_checkbox() throws Throwable
    {
        checkoutWithCreditCardPage. clickApartmentOrSuiteCheckBox();
    }
    @When("^I click on add new credit card radio button$")
    public void i_click_on_add_new_credit_card_radio_button() throws Throwable {

        checkoutWithCreditCardPage. clickOnAddNewCreditCardRadioButton();
    }
    /**
     * Checks the apt/suite input through the page object, then expects the collapsed header of the
     * apt/suite block to be hidden; its class string, including collapsible-collapsed, must match
     * exactly.
     */
    @Then("^I verify apt/suite input field displayed and app/suite checkbox disappeared$")
    public void i_verify_apt_suite_input_field_displayed_and_app_suite_checkbox_disappeared() throws Throwable {

        checkoutWithCreditCardPage. VerifyapartmentOrSuiteInputDisplayed();
        UtilityMethods.verifyElementNotVisible(By.xpath("//div[@class='checkout_aptsuite collapsible collapsible-c collapsible-collapsed collapsible-enhanced']//div[@class='collapsible-header']"));
    }

    /**
     * Here every value except the city comes from the primary shipping data, and the city is a
     * single space.
     */
    @Then("^I enter space in city required fields for address and click 'Review' button$")
    public void i_enter_space_in_city_required_fields_for_address_and_click_Review_button() throws Throwable
    {
        checkoutWithCreditCardPage. clickOnAddNewAddress();
        checkoutWithCreditCardPage.clickOnAddNewShippingButton();

        checkoutWithCreditCardPage.enterAddressInformation(
                TestData.SHIPPINGADDRESS_FIRSTNAME,
                TestData.SHIPPINGADDRESS_LASTNAME,
                TestData.SHIPPINGADDRESS_ADDRESS,
                " ",
                TestData.SHIPPINGADDRESS_STATE,
                TestData.SHIPPINGADDRESS_ZIP,
                TestData.SHIPPINGADDRESS_PHONE);
        paymentInfoPage.clickButtonPreview();

    }
    /**
     * Exact-text check on the city error div of the billing address form.
     */
    @Then("^I verify 'Please enter a City' displayed$")
    public void i_verify_Please_enter_a_city_displayed() throws Throwable {

        WebDriverWait wait = new WebDriverWait(driver, 30L);
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//div[@id='error-dwfrm_billing_paymentMethods_creditCard_addressFields_city']")));
        Assert.assertTrue("Please enter a City"
                .equals(driver.findElement(By.xpath("//div[@id='error-dwfrm_billing_paymentMethods_creditCard_addressFields_city']")).getText()));

    }

    /**
     * Every value is a primary shipping value except the phone, which is the literal 12345.
     */
    @Then("^I enter invalid phone for address and click 'Review' button$")
    public void i_enter_invalid_phone_for_address_and_click_Review_button() throws Throwable
    {

        checkoutWithCreditCardPage. clickOnAddNewAddress();
        checkoutWithCreditCardPage.clickOnAddNewShippingButton();

        checkoutWithCreditCardPage.enterAddressInformation(
                TestData.SHIPPINGADDRESS_FIRSTNAME,
                TestData.SHIPPINGADDRESS_LASTNAME,
                TestData.SHIPPINGADDRESS_ADDRESS,
                TestData.SHIPPINGADDRESS_CITY,
                TestData.SHIPPINGADDRESS_STATE,
                TestData.SHIPPINGADDRESS_ZIP,
                "12345");
        paymentInfoPage.clickButtonPreview();

    }
    /**
     * Exact-text check on the phone error div of the billing address form.
     */
    @Then("^I verify 'Please enter a valid value' displayed$")
    public void i_verify_please_enter_a_valid_value_displayed() throws Throwable {

        WebDriverWait wait = new WebDriverWait(driver, 30L);
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//div[@id='error-dwfrm_billing_paymentMethods_creditCard_addressFields_phone']")));
        Assert.assertTrue("Please enter a valid value"
                .equals(driver.findElement(By.xpath("//div[@id='error-dwfrm_billing_paymentMethods_creditCard_addressFields_phone']")).getText()));

    }

    /**
     * The sign-in steps below delegate both the click and the check to the shipping page object.
     */
    @Then("^I click sign in button available at top of checkout shipping page$")
    public void i_click_sign_in_button_available_at_top_of_checkout_shipping_page() throws Throwable {

        shippingInfoPage.clickOnSignIn();
    }
    @Then("^I verify please sign in Popup is displayed$")
    public void i_verify_please_sign_in_popup_is_displayed() throws Throwable {

      shippingInfoPage.verifySignInPageDisplayed();
    }

    @Then("^I click sign with FB in button available at top of checkout shipping page$")
    public void i_click_sign_with_FB_in_button_available_at_top_of_checkout_shipping_page() throws Throwable {

        shippingInfoPage.clickOnSignInWithFB();
    }
    /**
     * Switches the shipping form to the APO/FPO variant; the following steps check the changed
     * form and its fields.
     */
    @Then("^I click 'Shipping to APO/FPO Address' link from checkout shipping page$")
    public void i_click_shipping_to_APO_FPO_address_link_from_checkout_shipping_page() throws Throwable {

      shippingInfoPage.  clickOnShippingToAPOFPOAddressLink();

    }
    @Then("^I verify Shipping Address is Changed to APO/FPO Shipping$")
    public void i_verify_shipping_address_is_changed_to_APO_FPO_shipping() throws Throwable {

      shippingInfoPage.verifyShippingAddressIsChangedToAPOFPOShipping();

    }
    @Then("^I verify Ship to a new address all fields populated$")
    public void i_verify_ship_to_a_new_address_all_fields_populated() throws Throwable {

      shippingInfoPage. verifyAllFieldsforToAPOFPOAddressDisplayed();

    }

    @Then("^I verify shipping to address fields$")
    public void i_verify_shipping_to_address_fields() throws Throwable {

        shippingInfoPage. verifyShippingAddressFields();


    }

    /**
     * Shipping form with a space as first name and the rest from the primary data; the next button
     * is pressed through paymentInfoPage.clickButtonPreview, the same call the billing steps use.
     */
    @When("^I click next 'Payment' Button with entering spaces on firstName$")
    public void i_click_payment_button_with_entering_spaces_on_firstName() throws Throwable {
        shippingInfoPage.enterShippingData(" ",
                TestData.SHIPPINGADDRESS_LASTNAME,
                TestData.SHIPPINGADDRESS_ADDRESS,
                TestData.SHIPPINGADDRESS_CITY,
                TestData.SHIPPINGADDRESS_STATE,
                TestData.SHIPPINGADDRESS_ZIP,
                TestData.SHIPPINGADDRESS_PHONE,
                TestData.SHIPPINGADDRESS_EMAIL);
        paymentInfoPage.clickButtonPreview();

    }

    @Then("^I verify 'Please enter a First name' message is displayed$")
    public void i_verify_please_enter_a_first_name_message_is_displayed() throws Throwable {
        shippingInfoPage.verifyPleaseEnterAFirstNameIsdisplayed();
    }

    @When("^I click next 'Payment' Button with entering spaces on lastName$")
    public void i_click_payment_button_with_entering_spaces_on_lastName() throws Throwable {
        shippingInfoPage.enterShippingData(TestData.SHIPPINGADDRESS_FIRSTNAME,
                " ",
                TestData.SHIPPINGADDRESS_ADDRESS,
                TestData.SHIPPINGADDRESS_CITY,
                TestData.SHIPPINGADDRESS_STATE,
                TestData.SHIPPINGADDRESS_ZIP,
                TestData.SHIPPINGADDRESS_PHONE,
                TestData.SHIPPINGADDRESS_EMAIL);
        paymentInfoPage.clickButtonPreview();

    }

    @Then("^I verify 'Please enter a Last name' message is displayed$")
    public void i_verify_please_enter_a_last_name_message_is_displayed() throws Throwable {
        shippingInfoPage.verifyPleaseEnterALastNameIsdisplayed();
    }

    /**
     * Tick and untick use two separate page methods, clickOnIsPoBoxCheckBox and
     * UnclickOnIsPoBoxCheckBox, each followed by its own visibility check.
     */
    @When("^I click on is PO box checkBox$")
    public void i_click_on_is_PO_box_checkBox() throws Throwable {
        shippingInfoPage.clickOnIsPoBoxCheckBox();

    }

    @Then("^I verify 'US Mail Only' notation is displayed below checkbox is displayed$")
    public void i_verify_US_Mail_Only_notation_is_displayed_below_checkbox_is_displayed() throws Throwable {

        shippingInfoPage.verifyUsMailOnlyIsdisplayed();
    }

    @When("^I unClick on is PO box checkBox$")
    public void i_unClick_on_is_PO_box_checkBox() throws Throwable {

        shippingInfoPage.UnclickOnIsPoBoxCheckBox();
    }
    @Then("^I verify 'US Mail Only' notation not displayed below checkbox is displayed$")
    public void i_verify_US_Mail_Only_notation_is_not_displayed_below_checkbox_is_displayed() throws Throwable {

        shippingInfoPage.verifyUsMailOnlyIsNotdisplayed();
    }


    /**
     * Same pattern as the first-name case, with a single space as the street address.
     */
    @When("^I click next 'Payment' Button with entering spaces on address$")
    public void i_click_payment_button_with_entering_spaces_on_address() throws Throwable {
        shippingInfoPage.enterShippingData(TestData.SHIPPINGADDRESS_FIRSTNAME,
                TestData.SHIPPINGADDRESS_LASTNAME,
                " ",
                TestData.SHIPPINGADDRESS_CITY,
                TestData.SHIPPINGADDRESS_STATE,
                TestData.SHIPPINGADDRESS_ZIP,
                TestData.SHIPPINGADDRESS_PHONE,
                TestData.SHIPPINGADDRESS_EMAIL);
        paymentInfoPage.clickButtonPreview();

    }

    @Then("^I verify 'Please enter Address information' message is displayed$")
    public void i_verify_please_enter_address_information_message_is_displayed() throws Throwable {
        shippingInfoPage.verifyPleaseEnterAAddressInformationIsdisplayed();
    }
    /**
     * Same pattern with a single space as the city.
     */
    @When("^I click next 'Payment' Button with entering spaces on city$")
    public void i_click_payment_button_with_entering_spaces_on_city() throws Throwable {
        shippingInfoPage.enterShippingData(TestData.SHIPPINGADDRESS_FIRSTNAME,
                TestData.SHIPPINGADDRESS_LASTNAME,
                TestData.SHIPPINGADDRESS_ADDRESS,
                " ",
                TestData.SHIPPINGADDRESS_STATE,
                TestData.SHIPPINGADDRESS_ZIP,
                TestData.SHIPPINGADDRESS_PHONE,
                TestData.SHIPPINGADDRESS_EMAIL);
        paymentInfoPage.clickButtonPreview();

    }

    @Then("^I verify 'Please enter a City' message is displayed$")
    public void i_verify_please_enter_a_city_message_is_displayed() throws Throwable {
        shippingInfoPage.verifyPleaseEnterACityIsdisplayed();
    }

    @When("^I click next 'Payment' Button with entering invalid zip Code$")
    public void i_click_payment_button_with_entering_invalid_zip_code() throws Throwable {
        // The ZIP is the three-digit literal 316 in place of the TestData ZIP; the next step
        // expects the valid-value message for the ZIP field.
        shippingInfoPage.enterShippingData(TestData.SHIPPINGADDRESS_FIRSTNAME,
                TestData.SHIPPINGADDRESS_LASTNAME,
                TestData.SHIPPINGADDRESS_ADDRESS,
                TestData.SHIPPINGADDRESS_CITY,
                TestData.SHIPPINGADDRESS_STATE,
                "316",
                TestData.SHIPPINGADDRESS_PHONE,
                TestData.SHIPPINGADDRESS_EMAIL);
        paymentInfoPage.clickButtonPreview();

    }

    /**
     * This step text differs from the phone message step only in the case of 'message'; Cucumber
     * regexes are case-sensitive, so each phrasing binds its own method.
     */
    @Then("^I verify 'Please enter a valid value' message is displayed$")
    public void i_verify_please_enter_a_valid_value_for_zipCode_message_is_displayed() throws Throwable {
        shippingInfoPage.verifyPleaseEnterAValidValueForZipCodeIsdisplayed();
    }

    @When("^I click Next 'Payment' Button Next 'Payment' Button after entering any Zip Code not related to sleeted state$")
    public void i_click_payment_button_with_entering_any_zip_code_not_related_to_selected_state() throws Throwable {
        // A literal ZIP replaces the TestData ZIP while the primary shipping state is kept; the
        // next step expects the state and ZIP mismatch message.
        shippingInfoPage.enterShippingData(TestData.SHIPPINGADDRESS_FIRSTNAME,
                TestData.SHIPPINGADDRESS_LASTNAME,
                TestData.SHIPPINGADDRESS_ADDRESS,
                TestData.SHIPPINGADDRESS_CITY,
                TestData.SHIPPINGADDRESS_STATE,
                "00000",
                TestData.SHIPPINGADDRESS_PHONE,
                TestData.SHIPPINGADDRESS_EMAIL);
        paymentInfoPage.clickButtonPreview();

    }

    /**
     * The '.' in this step text is a regex wildcard and matches any character; this text also
     * differs from the later mismatch step only by a double space, so the two bind different
     * methods.
     */
    @Then("^I verify 'State and ZIP Code are mismatched. Please double-check!' Message is displayed$")
    public void i_verify_state_and_ZIP_code_are_mismatched_message_is_displayed() throws Throwable {
        shippingInfoPage.verifyStateAndZIPCodeAreMismatchedIsdisplayed();
    }

    @When("^I click Next 'Payment' Button after entering invalid Phone$")
    public void i_click_payment_button_with_entering_invalid_phone() throws Throwable {
        // The phone is the literal 12345 while all other values come from the primary shipping
        // data.
        shippingInfoPage.enterShippingData(TestData.SHIPPINGADDRESS_FIRSTNAME,
                TestData.SHIPPINGADDRESS_LASTNAME,
                TestData.SHIPPINGADDRESS_ADDRESS,
                TestData.SHIPPINGADDRESS_CITY,
                TestData.SHIPPINGADDRESS_STATE,
                TestData.SHIPPINGADDRESS_ZIP,
                "12345",
                TestData.SHIPPINGADDRESS_EMAIL);
        paymentInfoPage.clickButtonPreview();

    }

    /**
     * Differs from the ZIP step's text only by the upper-case 'Message', which is enough for
     * Cucumber to bind this method instead.
     */
    @Then("^I verify 'Please enter a valid value' Message is displayed$")
    public void i_verify_please_enter_a_valid_value_message_is_displayed() throws Throwable {
        shippingInfoPage.verifyPleaseEnterAValidValueIsdisplayed();
    }

    @When("^I click Next 'Payment' Button after entering spaces as rank and full name$")
    public void i_click_payment_button_with_entering_space_as_rank_full_name() throws Throwable {
        // Fills the APO/FPO form with a space for rank and full name; the literals FPO and AE fill
        // the two fields after the address, and the ZIP comes from the second-address data.
        shippingInfoPage.enteringAPOFPOShippingData(" ",
                TestData.SHIPPINGADDRESS_ADDRESS,
                "FPO",
                "AE",
                TestData.SECONDADDED_SHIPPINGADDRESS_ZIP,
                TestData.SHIPPINGADDRESS_EMAIL);
        paymentInfoPage.clickButtonPreview();
    }

    @Then("^I verify 'Please enter a valid value' for full name message is displayed$")
    public void i_verify_please_enter_a_valid_value_for_full_name_message_is_displayed() throws Throwable {
        shippingInfoPage.verifyPleaseEnterAValidValueForFullNameIsdisplayed();
    }

    @When("^I click Next 'Payment' Button without entering Address$")
    public void i_click_payment_button_with_entering_space_as_address() throws Throwable {
        // The step text says the address is left out, but a single space is sent for it, with the
        // other APO/FPO values as in the full-name case.
        shippingInfoPage.enteringAPOFPOShippingData(TestData.SHIPPINGADDRESS_FIRSTNAME,
                " ",
                "FPO",
                "AE",
                TestData.SECONDADDED_SHIPPINGADDRESS_ZIP,
                TestData.SHIPPINGADDRESS_EMAIL);
        paymentInfoPage.clickButtonPreview();
    }

    @Then("^I verify 'Please enter Address information' Message is displayed$")
    public void i_verify_please_enter_address_information_error_message_is_displayed() throws Throwable {
        shippingInfoPage.verifyPleaseEnterAddressInformationErrorIsdisplayed();
    }

    @When("^I click Next 'Payment' Button after entering invalid Zip Code$")
    public void i_click_payment_button_with_entering_invalid_zipCode() throws Throwable {
        // APO/FPO form with the three-digit literal 316 as ZIP.
        shippingInfoPage.enteringAPOFPOShippingData(TestData.SHIPPINGADDRESS_FIRSTNAME,
                TestData.SHIPPINGADDRESS_ADDRESS,
                "FPO",
                "AE",
                "316",
                TestData.SHIPPINGADDRESS_EMAIL);
        paymentInfoPage.clickButtonPreview();
    }

    @Then("^I verify 'Please enter a valid value' message is displayed for invalid zip code$")
    public void i_verify_please_enter_a_valid_error_message_for_invalid_zipCode_is_displayed() throws Throwable {
        shippingInfoPage.verifyPleaseEnterAValidValueForApfpoZipCodeIsdisplayed();
    }

    @When("^I click Next 'Payment' Button after entering invalid email address$")
    public void i_click_payment_button_with_entering_invalid_email() throws Throwable {
        // The email is the literal test@test, and the ZIP literal 316 is carried over from the ZIP
        // case.
        shippingInfoPage.enteringAPOFPOShippingData(TestData.SHIPPINGADDRESS_FIRSTNAME,
                TestData.SHIPPINGADDRESS_ADDRESS,
                "FPO",
                "AE",
                "316",
                "test@test");
        paymentInfoPage.clickButtonPreview();
    }

    @Then("^I verify 'Please enter a valid Email Address' message is displayed$")
    public void i_verify_please_enter_a_valid_email_address_is_displayed() throws Throwable {
        shippingInfoPage.verifyPleaseEnterAValidEmailAddressIsdisplayed();
    }

    @When("^I click 'Privacy Policy' link from Checkout shipping page$")
    public void i_click_privacy_policy_link() throws Throwable {
        // Delegates the link click; the next step checks the page that the step text says opens in
        // a new tab, through the shipping page object.
        shippingInfoPage.clickOnPrivacyPolicyLink();
    }

    @Then("^I verify 'Privacy & Security' page displayed in new Tab$")
    public void i_verify_privacy_and_security_page_is_displayed() throws Throwable {
        shippingInfoPage.verifyPrivacyAndSecurityPageIsDisplayed();
    }

    @When("^I click 'Ship to a new address...' radio button$")
    public void i_click_ship_to_new_address() throws Throwable {
        shippingInfoPage.clickOnAddNewShippingAddress();
    }

    @When("^I click on Next 'Payment' Button$")
    public void i_click_payment_button() throws Throwable {
        paymentInfoPage.clickButtonPreview();
    }

    @Then("^I verify 'Checkout Payment' page displayed$")
    public void i_verify_checkout_payment_page_is_displayed() throws Throwable {
        // checkedRadio runs before the page check, so a radio option is selected first and then
        // the payment page is expected.
        shippingInfoPage.checkedRadio();
        shippingInfoPage.paymentPageIsDisplayed();
    }
    @When("^I click on any shipping address option not selected$")
    public void i_click_on_any_shipping_address_option_not_selected() throws Throwable {
        // Selects a radio option and presses the next button; the following step checks the order
        // summary against the selected address.
        shippingInfoPage.checkedRadio();
        paymentInfoPage.clickButtonPreview();
    }

    @Then("^I verify 'Order summary' is updated as per selected shipping option$")
    public void i_verify_Order_summary_is_updated_as_per_selected_shipping_option() throws Throwable {

        shippingInfoPage.verifySelectedAddressIsShippingAddress();
    }

    @When("^I click 'Remove link' available with default shipping address$")
    public void i_click_remove_link_available_with_default_shipping_address() throws Throwable {

        // Removes the default shipping address; the Then step below confirms the removal and adds
        // an address back.
        shippingInfoPage.clickRemoveLink();

    }

    @Then("^I verify 'Default address' is removed from Shipping addresses$")
    public void i_verify_default_address_is_removed_from_shipping_addresses() throws Throwable {
        // After confirming the removal, it re-adds an address through My Account from the primary
        // shipping values with the second-address phone.
        shippingInfoPage.verifyDefaultAddressIsRemoved();

        myAccountPage. clickOnMyAccount();
        myAccountPage.clickOnAddNewAddress();
        myAccountPage.enterAddressData(TestData.SHIPPINGADDRESS_FIRSTNAME,
                TestData.SHIPPINGADDRESS_LASTNAME,
                TestData.SHIPPINGADDRESS_ADDRESS,
                TestData.SHIPPINGADDRESS_CITY,
                TestData.SHIPPINGADDRESS_STATE,
                TestData.SHIPPINGADDRESS_ZIP,
                TestData.SECONDADDED_SHIPPINGADDRESS_PHONE);

    }

    @Then("^I verify 'Address' next to default is selected as default$")
    public void i_verify_address_next_to_default_is_selected_as_default() throws Throwable {
        // Same re-add path as the removal check, entered through MyAccount() rather than
        // clickOnMyAccount().
        shippingInfoPage.verifySetDefaultAddressIsRemoved();

        myAccountPage. MyAccount();
        myAccountPage.clickOnAddNewAddress();
        myAccountPage.enterAddressData(TestData.SHIPPINGADDRESS_FIRSTNAME,
                TestData.SHIPPINGADDRESS_LASTNAME,
                TestData.SHIPPINGADDRESS_ADDRESS,
                TestData.SHIPPINGADDRESS_CITY,
                TestData.SHIPPINGADDRESS_STATE,
                TestData.SHIPPINGADDRESS_ZIP,
                TestData.SECONDADDED_SHIPPINGADDRESS_PHONE);

    }
    @When("^I click 'Remove link' available with shipping address not set as default$")
    public void i_click_remove_link_available_with_shipping_address() throws Throwable {
        shippingInfoPage.clickRemoveLinkForNotDefaultAddress();
    }

    @Then("^I verify checkout 'Payment' page displayed$")
    public void i_verify_checkout_payment_page_default_is_displayed() throws Throwable {
        shippingInfoPage.paymentPageIsDisplayed();

    }
    @When("^I click next 'Payment' Button with entering valid on address$")
    public void i_click_payment_button_with_entering_valid_address() throws Throwable {
        // Seven values and no email are passed, so this call binds to an enterShippingData
        // overload other than the eight-value one used by the steps above.
        shippingInfoPage.enterShippingData(TestData.SHIPPINGADDRESS_FIRSTNAME,
                TestData.SHIPPINGADDRESS_LASTNAME,
                TestData.SHIPPINGADDRESS_ADDRESS,
                TestData.SHIPPINGADDRESS_CITY,
                TestData.SHIPPINGADDRESS_STATE,
                TestData.SHIPPINGADDRESS_ZIP,
                TestData.SECONDADDED_SHIPPINGADDRESS_PHONE);
        paymentInfoPage.clickButtonPreview();

    }

    @Then("^I verify 'Invalid Security Code' message is displayed$")
    public void i_verify_invalid_security_code_message_is_displayed() throws Throwable {

        // Delegates to the review page; the two similarly worded Invalid Security Code steps below
        // bind to different methods because their texts differ by 'is' and letter case.
        reviewPage.MessagedisplayedInvalidSecurityCode();
    }

    @Then("^I verify details for adding new card displayed$")
    public void i_verify_details_for_adding_new_card_displayed() throws Throwable {
        checkoutWithCreditCardPage. verifyAddNewCardFieldsDisplayed();
    }

    @Then("^I verify Icon related to select card number is displayed$")
    public void verify_card_icon_with_valid_credit_card_number() throws Throwable {
        // Enters the TestData valid card number with the default expiry, owner and CVN, then lets
        // the page object check the card icon.
        checkoutWithCreditCardPage.enterCreditNumberInformation(TestData.VALID_CREDIT_CARD_NUMBER,
                TestData.DEFAULT_CARDEXPMONTH,
                TestData.DEFAULT_CARDEXPYEAR,
                TestData.DEFAULT_CARDOWNER,
                TestData.DEFAULT_CARDCVN);

        checkoutWithCreditCardPage.verifyCardIconIsDisplayed();

    }
    @When("^I click on saved address dropdown$")
    public void i_click_on_saved_address_dropdown() throws Throwable {

        // Opens the saved address dropdown; the next step checks that it is shown.
        checkoutWithCreditCardPage.clickOnAddNewAddressSelectBox();
    }
    @Then("^I verify 'Billing Address' with saved address is displayed$")
    public void i_verify_billing_address_with_saved_address_is_displayed() throws Throwable {
        checkoutWithCreditCardPage.verifySavedAddressDropDownIsDisplayed();

    }

    @When("^I click 'Add a New address' from checkout payment$")
    public void i_click_on_add_new_address() throws Throwable {

        // Chooses a new address and then clicks the same-as-shipping checkbox, toggling whatever
        // state that box had.
        checkoutWithCreditCardPage.clickOnAddNewAddress();
        checkoutWithCreditCardPage.clickOnSameAsMyShippingAddressCheckBox();
    }
    @Then("^I verfiy options for 'Add a New address' are displayed$")
    public void i_verify_options_for_add_a_new_address_are_displayed() throws Throwable {

        checkoutWithCreditCardPage.verifyAddNewAddressFieldsDisplayed();

    }
    @When("^I click on same as my shipping address checkBox on payment page$")
    public void i_click_on_same_as_my_shipping_address_checkBox_on_payment_page() throws Throwable {
        // Toggles the same-as-shipping checkbox on the payment page; the next step checks the
        // address block that results.
        checkoutWithCreditCardPage. clickOnSameAsMyShippingAddressCheckBox();
    }
    @Then("^I Verify setting billing address same as shipping address fields are displayed$")
    public void i_verify_setting_billing_address_same_as_shipping_address_fields_are_displayed() throws Throwable {
        checkoutWithCreditCardPage. verifyAddNewAddressDivIsDisplayed();

    }
    @When("^I click on add new credit card radio button and enter invalid security code$")
    public void i_click_on_add_new_credit_card_radio_button_and_enter_invalid_security_code() throws Throwable {

        // Selects add-new-card, enters the default card with the literal 11 as security code, and
        // presses preview.
        checkoutWithCreditCardPage.clickOnAddNewCreditCardRadioButton();
        checkoutWithCreditCardPage.enterCreditNumberInformation(TestData.DEFAULT_CARDNUMBER,
                TestData.DEFAULT_CARDEXPMONTH,
                TestData.DEFAULT_CARDEXPYEAR,
                TestData.DEFAULT_CARDOWNER,
                "11");

        paymentInfoPage.clickButtonPreview();
    }

    @Then("^I verify 'Invalid Security Code' message displayed$")
    public void i_verify_invalid_security_code_same_as_message_displayed() throws Throwable {
        checkoutWithCreditCardPage.verifyInvalidSecurityCodeDisplayed();

    }
    /**
     * This text differs from the previous step by 'is' and the upper-case 'Message', so it binds a
     * different page method that checks a different error element.
     */
    @Then("^I verify 'Invalid Security Code' is Message displayed$")
    public void i_verify_invalid_security_code_same_as_message_is_displayed() throws Throwable {
        checkoutWithCreditCardPage. verifyInvalidSecurityCodeErrorDisplayed() ;

    }
    @When("^I click Next 'Review' button after entering invalid Security code$")
    public void i_click_next_review_button_after_entering_invalid_security_code() throws Throwable {

        // The invalid CVN value comes from inside the page object; only the preview click is added
        // here.
        checkoutWithCreditCardPage.enterInvalidCVN();
        paymentInfoPage.clickButtonPreview();
    }
    @When("^I click 'Remove' link from Default Payment method$")
    public void i_click_remove_link_from_default_payment_method() throws Throwable {

        // Removes the default card; the matching Then step checks that the next card becomes
        // default and then restores the default card.
        checkoutWithCreditCardPage. clickRemoveOnSetDefaultCredit();
    }
    @When("^I click 'Remove' link from Payment method not set as default$")
    public void i_click_remove_link_from_payment_method_not_set_as_default() throws Throwable {
        checkoutWithCreditCardPage. clickRemoveToNotSetAsSetDefaultCardIsSelected() ;

    }


    @Then("^I verify 'Default card' is removed from Payment Method and card next to default is selected as default$")
    public void i_verify_default_card_is_removed_from_payment_method_and_next_to_default_is_selected_default() throws Throwable {
        // After the page check, re-adds the default card through My Account and applies it without
        // ticking the set-default box.
        checkoutWithCreditCardPage. verifyCardNextToDefaultIsSelectedAsDefault();

        myAccountPage. clickOnMyAccount();
        myAccountPage.  clickOnAddNewCreditCard();
        myAccountPage.enterCreditNumberInformation(TestData.DEFAULT_CARDNUMBER,
                TestData.DEFAULT_CARDEXPMONTH,
                TestData.DEFAULT_CARDEXPYEAR,
                TestData.DEFAULT_CARDOWNER);

        myAccountPage.clickApplyCreditCardButton();

    }
    @Then("^I verify 'Default card' is removed from Payment Method$")
    public void i_verify_default_card_is_removed_from_payment_method() throws Throwable {
        // Same as the previous re-add, except that the set-default checkbox is ticked before Apply
        // is pressed.
        checkoutWithCreditCardPage. verifyCardNextToDefaultIsSelectedAsDefault();

        myAccountPage. clickOnMyAccount();
        myAccountPage.  clickOnAddNewCreditCard();
        myAccountPage.enterCreditNumberInformation(TestData.DEFAULT_CARDNUMBER,
                TestData.DEFAULT_CARDEXPMONTH,
                TestData.DEFAULT_CARDEXPYEAR,
                TestData.DEFAULT_CARDOWNER);
        myAccountPage.clickOnSetDefaultCreditCardCheckBox();

        myAccountPage.clickApplyCreditCardButton();

    }


    @When("^I click Sign in link from My Bag$")
    public void i_click_Sign_in_link_from_My_Bag() throws Throwable
    {
        // Waits for page load and readiness after the sign-in click, so the following check runs
        // against the newly loaded page.
        mainPage.clickLinkWelcomeSignIn();
        UtilityMethods.waitForPageLoadAndPageReady();
    }
    @Then("^I verify Welcome! Please sign in page is displayed$")
    public void i_verify_Welcome_Please_sign_in_page_is_displayed() throws Throwable
    {
        // Builds the login page object here rather than in setUp, then checks isLoaded and two
        // exact texts.
        LoginShowPage loginShowPage = new LoginShowPage(driver);
        loginShowPage.isLoaded();
        Assert.assertEquals("Welcome!", driver.findElement(By.cssSelector("h1.login_title")).getText());
        Assert.assertEquals("Please sign in", driver.findElement(By.cssSelector("p.login_sub")).getText());

    }
    @When("^At bag page, I click 'SKU Name' link available against item$")
    public void at_bag_page_I_click_SKU_Name_link_available_against_item() throws Throwable
    {

    }
    @Then("^I verify Product landing page is displayed$")
    public void i_verify_Product_landing_page_is_displayed() throws Throwable
    {

    }
    @When("^I hover mouse over 'Bag' Icon$")
    public void i_hover_mouse_over_Bag_Icon() throws Throwable
    {
        // findDynamicElement returns the badge element, which is then passed to moveToElement to
        // perform the hover.
        UtilityMethods.moveToElement(UtilityMethods.findDynamicElement(By.cssSelector(".mast_bag_q"), 60));
    }
    @Then("^I verify Item numbers added in bag$")
    public void i_verify_Item_numbers_added_in_bag() throws Throwable
    {

        // The badge text is wrapped in one character on each side, which is stripped
        cartItemsCount = driver.findElement(By.xpath("//span[@class='mast_bag_q']")).getText();
        // The end index comes from the first read: with badge text "(3)", length is 3 and
        // substring(1, 2) gives "3". If the text changes between the two reads the old length is
        // still used, and a text shorter than two characters throws
        // StringIndexOutOfBoundsException.
        cartItemsCount = driver.findElement(By.xpath("//span[@class='mast_bag_q']")).getText().substring(1,cartItemsCount.length()-1);
        Assert.assertEquals(cartItemsCount,TestData.PRODUCT_COUNT);
    }
    @When("^I very Tooltip 'View Cart'$")
    public void verify_Tooltip_View_Cart() throws Throwable
    {

        UtilityMethods.findDynamicElement(By.cssSelector(".mast_bag_q"), 60);
        // The attribute selector compares the class attribute in full, so the title is read from a
        // button that carries exactly these four classes in this order.
        Assert.assertEquals("View Cart",driver.findElement(By.cssSelector("[class='mast_bag btn btn-light icon-bag']"))
                .getAttribute("title"));
    }
    @Then("^I verify numbers match with items added in bag$")
    public void verify_numbers_match_with_items_added_in_bag() throws Throwable
    {
        // Opens the bag, waits for the quantity control and compares its selected option with
        // PRODUCT_COUNT.
        mainPage.clickIconBag();
        UtilityMethods.waitForElementVisible(cartPage.cartQuantity);
        Assert.assertEquals(TestData.PRODUCT_COUNT, UtilityMethods.getSelectedOption(cartPage.cartQuantity));
    }
    @Then("^I update 'size and color' of items in bag$")
    public void i_updateSize_in_My_Bag() throws Throwable
    {

        // Editing and checking both use PRODUCT_EDITED_COUNT and PRODUCT_EDITED_SIZE, so the
        // verify step passes only when it runs after this one with the same TestData.
        mainPage.clickIconBag();
        mainPage.editSizeCountCartProduct(TestData.PRODUCT_EDITED_COUNT, TestData.PRODUCT_EDITED_SIZE);
    }
    @Then("^I verify changes in bag$")
    public void verify_changes_in_bag() throws Throwable
    {
        cartPage.verifyChangesBag(TestData.PRODUCT_EDITED_COUNT, TestData.PRODUCT_EDITED_SIZE);
    }

    @When("^I click 'Edit link' available with shipping address from Default shipping address$")
    public void click_edit_link_available_with_shipping_address_from_default_shipping_address() throws Throwable
    {

        // Opens the edit dialog for the default address; the following steps update the first name
        // and then check the result.
        shippingInfoPage.clickEditLinkForDefaultAddress();

    }
    @Then("^I edit address and click 'Apply' button and Edit Address popup page is closed$")
    public void edit_address_and_click_apply_button() throws Throwable {

        // The new first name is SHIPPINGADDRESS_FIRSTNAME plus "Updated"; the verify step builds
        // the same concatenation, so both places must change together.
        myAccountPage.updateFirstNameAddressData(TestData.SHIPPINGADDRESS_FIRSTNAME+"Updated");
        myAccountPage.clickCloseEditAddressPopup();

    }
    @Then("^I verify 'Default address' is updated$")
    public void verify_default_address_is_updated() throws Throwable {

        shippingInfoPage.verifyFirstNameAddressData(TestData.SHIPPINGADDRESS_FIRSTNAME+"Updated");

    }
    @Then("^I verify Edit Address popup page is displayed$")
    public void verify_edit_address_popup_page_is_displayed() throws Throwable {

        myAccountPage.verifyEditAddressPopupPageIsDisplayed();

    }

    @When("^I click any valid address that is not set as default and click Next 'Payment' Button$")
    public void click_any_valid_address_that_is_not_set_as_default_and_click_next_payment_button() throws Throwable
    {
        // Selects a radio option, presses Payment and checks the payment page in one step.
        shippingInfoPage.checkedRadio();
        shippingInfoPage. clickButtonPayment();
        shippingInfoPage.paymentPageIsDisplayed();

    }
    @When("^I click any in valid address that is not set as default and click Next 'Payment' Button$")
    public void click_any_inValid_address_that_is_not_set_as_default_and_click_next_payment_button() throws Throwable
    {
        // Selects the address the page object treats as invalid and presses Payment; the mismatch
        // message is checked by the next step.
        shippingInfoPage.clickInValidAddress();
        shippingInfoPage. clickButtonPayment();
    }

    @Then("^I verify 'State and ZIP Code are mismatched. Please double-check!'  message is displayed$")
    public void verify_invalid_address_state_and_zip_message_is_displayed() throws Throwable
    {
        shippingInfoPage.verifyInValidStateAndZipErrorMessageIsDisplayed();

    }


    @When("^I Enter invalid promo code and click Apply Button$")
    public void enter_invalid_promo_code_and_click_apply_button() throws Throwable {

        // Switches to PayPal before entering the code; the code is the Value entry of row
        // InValidPromoCode in sheet DB of Testdata_VV.
        shippingInfoPage.clickOnPayPalRadioButton();
        shippingInfoPage.enterPromoCode(DataPool.readExcelData("Testdata_VV", "DB","InValidPromoCode").get("Value").toString());

    }
    @Then("^I verify 'Not a valid promo code'  message is displayed$")
    public void verify_not_a_valid_promo_code_message_is_displayed() throws Throwable {
        shippingInfoPage.verifyNotAValidPromoCodeErrorMessageIsDisplayed();

    }

    @When("^I Click 'Edit link' from Payment method not set as default$")
    public void click_edit_link_from_payment_method_not_set_as_default() throws Throwable {
        checkoutWithCreditCardPage. clickEditOnNotSetDefaultCredit();
    }

    @Then("^I verify Edit Credit Card Pop up is displayed$")
    public void verify_edit_credit_card_pop_up_is_displayed() throws Throwable {
        checkoutWithCreditCardPage. verifyEditCreditCardPopupPageIsDisplayed();
        checkoutWithCreditCardPage.clickCloseEditCreditCardPopup();
    }
    @When("^I Enter invalid promo code on checkOut payment page and click Apply Button$")
    public void enter_invalid_promo_code_on_checkOut_payment_page_and_click_apply_button() throws Throwable {

        // Same invalid code as the PayPal step, entered without switching payment method.
        shippingInfoPage.enterPromoCode(DataPool.readExcelData("Testdata_VV", "DB","InValidPromoCode").get("Value").toString());
    }

    @When("^I Enter Valid promo code on checkOut payment page and click Apply Button$")
    public void enter_valid_promo_code_on_checkOut_payment_page_and_click_apply_button() throws Throwable {

        // Reads the ValidPromoCode row from the same sheet; the three checks below read the
        // outcome of this apply.
        shippingInfoPage.enterPromoCode(DataPool.readExcelData("Testdata_VV", "DB","ValidPromoCode").get("Value").toString());
    }

    @Then("^I verify 'Promotion @@@@ applied'  Message appeared$")
    public void verify_promotion_applied_is_displayed() throws Throwable {

        // The '@@@@' in this step text has no regex meaning and is matched literally.
        shippingInfoPage.verifyPromotionAppliedIsDisplayed();
    }
    @Then("^I verify Promotion detail appeared along with Remove Button$")
    public void verify_promotion_detail_appeared_along_with_remove_button_is_displayed() throws Throwable {

        shippingInfoPage.verifyRemovePromotionButtonIsDisplayed();
    }
    @Then("^I verify Order Summary is updated are per applied promo$")
    public void verify_order_summary_is_updated_are_per_applied_promo() throws Throwable {

        shippingInfoPage.verifyOrderSummaryIsUpdated();
    }


    @When("^I cilck remove button from promo section$")
    public void click_remove_button_from_promo_section() throws Throwable {

        // Removes the applied promotion; the next three steps check that the message, the detail
        // and the summary change back.
        shippingInfoPage.ClickOnRemovePromoApplyButton();
    }
    @Then("^I verify 'Promotion @@@@ applied'  Message disappeared$")
    public void verify_promotion_applied_is_disappeared() throws Throwable {

        shippingInfoPage.verifyPromotionAppliedIsNotDisplayed();
    }
    @Then("^I verify Promotion detail disappeared along with Remove Button$")
    public void verify_promotion_detail_disappeared_along_with_remove_button_is_displayed() throws Throwable {

        shippingInfoPage.verifyRemovePromotionButtonIsNotDisplayed();
    }
    @Then("^I verify Order Summary is updated are per promo is removed$")
    public void verify_order_summary_is_updated_are_per_promo_is_removed() throws Throwable {

        shippingInfoPage.verifyOrderSummaryIsNotUpdated();
    }

    @When("^I Enter inactive or expired promo code on checkOut payment page and click Apply Button$")
    public void enter_inactive_or_expired_promo_code_and_click_apply_button() throws Throwable {

        // Reads the InactivePromoCode row and enters it without switching to PayPal; the PayPal
        // variant below adds that switch first.
        shippingInfoPage.enterPromoCode(DataPool.readExcelData("Testdata_VV", "DB","InactivePromoCode").get("Value").toString());

    }
    @Then("^I verify 'Promo code can currently not be added to your cart'  message is displayed$")
    public void verify_promo_code_can_currently_not_be_added_to_your_cart_message_is_displayed() throws Throwable {

        shippingInfoPage.verifyInactivePromoCodeErrorMessageIsDisplayed();

    }
    @When("^I Enter inactive or expired promo code on payPal checkOut payment page and click Apply Button$")
    public void enter_inactive_or_expired_promo_code_and_click_apply_button_on_checkOut_payPal() throws Throwable {

        shippingInfoPage.clickOnPayPalRadioButton();
        shippingInfoPage.enterPromoCode(DataPool.readExcelData("Testdata_VV", "DB","InactivePromoCode").get("Value").toString());

    }
    @And("^Click Apply Button without entering promo code On Payment Page$")
    public void click_Apply_Button_without_entering_promo_code_On_Payment_Page() throws Throwable {

        // Applies with an empty code; the next step expects the exact text 'Please enter a promo
        // code.' and then signs out.
        paymentInfoPage.ApplyPromoCodeOnPaymentPage("");

    }
    @Then("^Message displayed Please enter a promo code On Payment Page$")
    public void message_displayed_Please_enter_a_promo_code_On_Payment_Page() throws Throwable {

        paymentInfoPage.PromoCodeMessageDisplayedOnPaymentPage("Please enter a promo code.");
        mainPage.signOut();
    }

    @And("^Click Apply Button after entering spaces as Promo Code On Payment Page$")
    public void click_Apply_Button_after_entering_spaces_as_Promo_Code_On_Payment_Page() throws Throwable {

        // Same apply call with six spaces as the code instead of an empty value.
        paymentInfoPage.ApplyPromoCodeOnPaymentPage("      ");

    }



    /**
     * The quoted text in the step becomes giftCardKey and selects a row in sheet GiftCardsList of
     * Testdata_VV; that row's GiftCards entry is typed into the certificate field after the field
     * is cleared.
     */
    @Given("^I enter valid gift card number \"([^\"]*)\" and click 'apply'$")
    public void i_enter_valid_gift_card_and_click_apply(String giftCardKey) throws Throwable
    {
        UtilityMethods.waitForVisibility(driver.findElement(By.cssSelector("#billingCertificate")));
        driver.findElement(By.cssSelector("#billingCertificate")).clear();
        String giftCardNumber = DataPool.readExcelData("Testdata_VV", "GiftCardsList",giftCardKey).get("GiftCards").toString();
        driver.findElement(By.cssSelector("#billingCertificate")).sendKeys(giftCardNumber);
        driver.findElement(By.cssSelector("button#gift-certificate-apply")).click();
    }
}
