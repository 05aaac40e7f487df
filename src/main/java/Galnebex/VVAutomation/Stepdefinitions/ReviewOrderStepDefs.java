package Galnebex.VVAutomation.Stepdefinitions;

import Galnebex.VVAutomation.DataProvider.TestData;
import Galnebex.VVAutomation.Pages.CartPage;
import Galnebex.VVAutomation.Pages.MainPage;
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

import org.junit.Assert;
import org.openqa.selenium.By;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Cucumber step definitions for checkout: reaching the bag, shipping, payment and review pages,
 * applying and removing promo codes, entering card data, placing the order and checking the
 * confirmation and APO/FPO address form. setUp builds five page objects on the shared driver
 * before each scenario, and each step calls them in page order (bag, then shipping, then payment,
 * then review), because each call works on the page the previous one left open. Input comes either
 * from TestData constants or from rows of the "DB" sheet in the Testdata_VV workbook, read through
 * DataPool. Some verify steps sign out at their end, so no step that needs a signed-in session can
 * follow them.
 */
public class ReviewOrderStepDefs extends DriverFactory {
    private MainPage mainPage;
    private CartPage cartPage;
    private ShippingInfoPage shippingInfoPage;
    private PaymentInfoPage paymentInfoPage;
    private ReviewPage reviewPage;

    @Before
    public void setUp() throws Exception {
        mainPage = new MainPage(driver);
        cartPage = new CartPage(driver);
        shippingInfoPage = new ShippingInfoPage(driver);
        paymentInfoPage = new PaymentInfoPage(driver);
        reviewPage = new ReviewPage(driver);
    }

    /**
     * Uses the same TestData shipping and card constants that the confirmation check compares
     * against, so an order placed from here can be verified with those values.
     */
    @Given("^I am on 'Review Order' page$")
    public void i_am_on_Review_Order_page() throws Throwable {
        // navigate to cart page
        mainPage.clickIconBag();
        // fill in shipping information
        shippingInfoPage.addShippingAddress(TestData.SHIPPINGADDRESS_FIRSTNAME, TestData.SHIPPINGADDRESS_LASTNAME,
                TestData.SHIPPINGADDRESS_ADDRESS, TestData.SHIPPINGADDRESS_CITY, TestData.SHIPPINGADDRESS_STATE,
                TestData.SHIPPINGADDRESS_ZIP, TestData.SHIPPINGADDRESS_PHONE, TestData.SHIPPINGADDRESS_EMAIL);
        // fill in payment information
        paymentInfoPage.addNewCreditCardInfo(TestData.CREDITCARD_CARDNUMBER, TestData.CREDITCARD_EXPMONTH,
                TestData.CREDITCARD_EXPYEAR, TestData.CREDITCARD_CARDOWNER, TestData.CREDITCARD_CVN);
        // click 'preview' button
        paymentInfoPage.clickButtonPreview();
    }

    @When("^Navigate to checkout shippinginfo page$")
    public void navigate_to_checkout_shippinginfo_page() throws Throwable {
        mainPage.clickIconBag();
        // Applies the promo code stored in the "Value" column of the PromoCode row, while the bag
        // is still open.
        cartPage.ApplyPromoCode(DataPool.readExcelData("Testdata_VV", "DB", "PromoCode").get("Value").toString());

    }

    @And("Navigate to checkout payment page$")
    public void Navigate_to_checkout_payment_page() throws Throwable {

        // Eight separate workbook reads, one per DB row, passed in the argument order firstname,
        // lastname, address, city, state, zip, phone, email, the same order as the TestData call
        // above.
        shippingInfoPage.addShippingAddress(DataPool.readExcelData("Testdata_VV", "DB", "firstName").get("Value").toString(), DataPool.readExcelData("Testdata_VV", "DB", "lastName").get("Value").toString(),
                DataPool.readExcelData("Testdata_VV", "DB", "address").get("Value").toString(), DataPool.readExcelData("Testdata_VV", "DB", "city").get("Value").toString(),
                DataPool.readExcelData("Testdata_VV", "DB", "state").get("Value").toString(), DataPool.readExcelData("Testdata_VV", "DB", "zip").get("Value").toString(),
                DataPool.readExcelData("Testdata_VV", "DB", "phone").get("Value").toString(), DataPool.readExcelData("Testdata_VV", "DB", "email").get("Value").toString());
    }

    @And("Browse to checkout payment page$")
    public void Browse_to_checkout_payment_page() throws Throwable {
        // The cart checkout must run first to reach the shipping step before the payment button
        // can be clicked.
        shippingInfoPage.cartCheckout();
        shippingInfoPage.clickButtonPayment();

    }

    @And("^Click Remove button from order summary$")
    public void click_Remove_button_from_order_summary() throws Throwable {
        paymentInfoPage.DeletePromoCode();

    }

    @Then("^Order Summary is updated are per removed promo$")
    public void order_Summary_is_updated_are_per_removed_promo() throws Throwable {
        // The payment details are verified before sign-out, since signing out leaves the payment
        // page.
        paymentInfoPage.VerifyPaymentDetails();
        mainPage.signOut();
    }

    @Then("^Verify Message displayed$")
    public void Verify_Message_displayed() throws Throwable {
        paymentInfoPage.VerifyPromoPaymentMessage();

    }

    @And("^Click Review button with active 100percent Promo Code appplied$")
    public void Click_Review_button_with_active_100percent_Promo_Code_applied() throws Throwable {
        // Signs out straight after clicking Review, so this step ends the signed-in part of a
        // scenario.
        paymentInfoPage.HitReviewButton();
        mainPage.signOut();

    }

    @Given("^I am on 'Payment' page$")
    public void i_am_on_Payment_page() throws Throwable {
        // navigate to cart page
        mainPage.clickIconBag();
        // The same three navigation calls as the Checkout Payment step below.
        cartPage.clickButtonCheckOut();
        shippingInfoPage.clickButtonPayment();

    }

    @Given("^I am on 'My Bag' page$")
    public void i_am_on_mybag_page() throws Throwable {
        // navigate to cart page
        mainPage.clickIconBag();
    }

    @Given("^I am on 'Shipping' page$")
    public void i_am_on_Shipping_page() throws Throwable {
        // navigate to cart page
        mainPage.clickIconBag();
        // The same two calls as the Checkout shipping step and the ecard step further down.
        cartPage.clickButtonCheckOut();
    }

    @When("^I enter CVN on payment page and click 'Review'$")
    public void enterCVN_ClickReview() throws Throwable {
        // fill in payment information
        paymentInfoPage.creditCardCvn.clear();
        // sendKeys appends to existing text, so the clear above is what keeps a prefilled CVN from
        // being extended.
        paymentInfoPage.creditCardCvn.sendKeys(TestData.DEFAULT_CARDCVN);
        // click 'preview' button
        paymentInfoPage.clickButtonPreview();
    }

    @Given("^I am on Checkout Payment page$")
    public void on_Checkout_page() throws Throwable {
        // navigate to cart page
        mainPage.clickIconBag();
        cartPage.clickButtonCheckOut();
        shippingInfoPage.clickButtonPayment();

    }

    @Given("^I am on Checkout shipping page$")
    public void on_Checkout_shipping_page() throws Throwable {
        mainPage.clickIconBag();
        cartPage.clickButtonCheckOut();

    }

    @Given("^I am on Payment page when ecard added$")
    public void on_PaymentPageEcardAdded() throws Throwable {
        mainPage.clickIconBag();
        cartPage.clickButtonCheckOut();
    }

    @When("^I click 'Place Order' button from 'Review Order' page$")
    public void i_click_Place_Order_button_from_Review_Order_page() throws Throwable {
        reviewPage.clickButtonPlaceOrder();
    }

    @When("^I click return to shopping button from order confirmation page$")
    public void clickReturnToShoppingButton() throws Throwable {
        // Each step that waits builds its own 30-second wait on the current driver.
        WebDriverWait wait = new WebDriverWait(driver, 30);
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector(".checkoutthx_final_btn.checkout_btn.btn.btn-secondary.btn-small")));
        // Waits for visibility first, then clicks the same element through UtilityMethods'
        // script-based click.
        UtilityMethods.clickElemetJavaSciptExecutor(driver.findElement(By.cssSelector(".checkoutthx_final_btn.checkout_btn.btn.btn-secondary.btn-small")));

    }

    @Then("^I verify order product data at the confirmation page$")
    public void i_verify_order_confirmation_page_is_displayed() throws Throwable {
        reviewPage.verifyOrderConfirmationData(TestData.SHIPPINGADDRESS_FIRSTNAME, TestData.SHIPPINGADDRESS_LASTNAME,
                TestData.SHIPPINGADDRESS_ADDRESS, TestData.SHIPPINGADDRESS_CITY, TestData.SHIPPINGADDRESS_STATE,
                TestData.SHIPPINGADDRESS_STATEABBREVIATION, TestData.SHIPPINGADDRESS_ZIP, TestData.SHIPPINGADDRESS_PHONE,
                TestData.SHIPPINGADDRESS_EMAIL, TestData.CREDITCARD_CARDNUMBER, TestData.PRODUCT_TO_SEARCH,
                TestData.PRODUCT_SIZE, TestData.PRODUCT_COUNT, TestData.PRODUCT_DISCOUNTED_PRICE,
                TestData.PRODUCT_ORIGINAL_PRICE);
    }

    @Given("^I click \"([^\"]*)\" Link$")
    public void i_click_Link(String linkName) throws Throwable {
        WebDriverWait wait = new WebDriverWait(driver, 30);
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("label[class='form_radio'][for='shipToNewAdd']")));
        // Selects the ship-to-new-address radio first, because the APO/FPO header is located
        // inside that form.
        driver.findElement(By.cssSelector("label[class='form_radio'][for='shipToNewAdd']")).click();
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("(//h3[@class='checkout_apofpo_hed checkout_apofpo_hed_shipping collapsible-header'])[1]")));
        // The [1] index picks the first header with this exact class string when several are
        // present.
        driver.findElement(By.xpath("(//h3[@class='checkout_apofpo_hed checkout_apofpo_hed_shipping collapsible-header'])[1]")).click();
    }

    @Then("^I verify that 'Shipping to APO/FPO Address' link is changed to 'Shipping to standard Address' link$")
    public void i_verify_that_Shipping_to_APO_FPO_Address_link_is_changed_to_Shipping_to_standard_Address_link() throws Throwable {
        WebDriverWait wait = new WebDriverWait(driver, 30);
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//div[@id='newAddressContainer']/div[2]/h3")));
        // Uses contains, so surrounding text in the h3 does not fail the check.
        Assert.assertTrue(driver.findElement(By.xpath("//div[@id='newAddressContainer']/div[2]/h3")).getText().contains("Shipping to a standard address?"));
    }

    @Then("^I verify that shipping address fields are updated as per APO/FPO shipping address$")
    public void i_verify_that_shipping_address_fields_are_updated_as_per_APO_FPO_shipping_address() throws Throwable {
        WebDriverWait wait = new WebDriverWait(driver, 30);
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.id("dwfrm_singleshipping_shippingAddress_addressFields_fullName")));
        // The four IDs are the full-name, city, state and address fields of the APO/FPO form, and
        // each must be present after the switch.
        Assert.assertTrue(UtilityMethods.isElementPresent(By.id("dwfrm_singleshipping_shippingAddress_addressFields_fullName")));
        Assert.assertTrue(UtilityMethods.isElementPresent(By.id("apofpocity")));
        Assert.assertTrue(UtilityMethods.isElementPresent(By.id("dwfrm_singleshipping_shippingAddress_addressFields_states_stateapofpo")));
        Assert.assertTrue(UtilityMethods.isElementPresent(By.id("apofpoaddress")));
    }

    @When("^I enter invalid CVN on payment page and click 'Review'$")
    public void enterInvalidCVN_ClickReview() throws Throwable {
        // fill in payment information
        paymentInfoPage.creditCardCvn.clear();
        // clear() above empties the field, so only these two digits are submitted.
        paymentInfoPage.creditCardCvn.sendKeys("11");  //passing an invalid value for CVN
        // click 'preview' button
        paymentInfoPage.clickButtonPreview();
    }

    @When("^I click Item description link from Review Your Order page$")
    public void iClickItemDescriptionLinkFromReviewYourOrderPage() throws Throwable {
        // Waits until the product name is enabled before clicking, since the review summary may
        // still be loading.
        UtilityMethods.waitForElementEnabled(reviewPage.productSummaryName,100);
        reviewPage.productSummaryName.click();
    }

    @When("^I Click Back button from Review Your Order page$")
    public void iClickBackButtonFromReviewYourOrderPage() throws Throwable {
        reviewPage.HitBackButton();
    }

    @When("^I click 'Edit Bag' icon from review page$")
    public void iClickEditBagIconFromReviewPage() throws Throwable {
        reviewPage.ClickEditBag();
    }
    /**
     * The card-entry and preview part of the Review Order step, without opening the bag or filling
     * shipping.
     */
    @Given("^I enter credit Card on payment page and click 'Review'$")
    public void enter_credit_card_on_payment_page_and_click_review() throws Throwable {
        // fill in payment information
        paymentInfoPage.addNewCreditCardInfo(TestData.CREDITCARD_CARDNUMBER, TestData.CREDITCARD_EXPMONTH,
                TestData.CREDITCARD_EXPYEAR, TestData.CREDITCARD_CARDOWNER, TestData.CREDITCARD_CVN);
        // click 'preview' button
        paymentInfoPage.clickButtonPreview();
    }

}
