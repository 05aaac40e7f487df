/*
 * Cucumber step definitions for order scenarios: opening order history, placing an order through
 * shipping, payment, review and confirmation, paying with a gift card, and re-sorting the order
 * status list. A @Before hook builds one page object per page from the driver inherited from
 * DriverFactory, and each step then calls those objects in scenario order. Card and gift card
 * values come from the Testdata_VV spreadsheet through DataPool. Steps that end with a sign-out
 * have to be the last step of their scenario.
 */
package Galnebex.VVAutomation.Stepdefinitions;

import Galnebex.VVAutomation.Pages.CartPage;
import Galnebex.VVAutomation.Pages.CheckOrderStatusPage;
import Galnebex.VVAutomation.Pages.MainPage;
import Galnebex.VVAutomation.Pages.OrderSummaryConfirmationPage;
import Galnebex.VVAutomation.Pages.OrdersPage;
import Galnebex.VVAutomation.Pages.PaymentInfoPage;
import Galnebex.VVAutomation.Pages.ReviewPage;
import Galnebex.VVAutomation.Pages.ShippingInfoPage;
import Galnebex.VVAutomation.Utils.DataPool;
import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import cucumber.api.java.Before;
import cucumber.api.java.en.Then;
import cucumber.api.java.en.When;

public class OrdersStepsDefs extends DriverFactory {

    private OrdersPage ordersPage;
    private MainPage mainPage;
    private ShippingInfoPage shippingInfoPage;
    private PaymentInfoPage paymentInfoPage;
    private ReviewPage reviewPage;
    private OrderSummaryConfirmationPage orderSummaryConfirmationPage;
    private CartPage cartPage;
    private CheckOrderStatusPage checkOrderStatusPage;

    /**
     * Cucumber runs this before each scenario, so every page object is rebuilt around the current
     * driver; any step run before it would hit null fields.
     */
    @Before
    public  void setUp() throws Exception {
        ordersPage = new OrdersPage(driver);
        mainPage = new MainPage(driver);
        shippingInfoPage = new ShippingInfoPage(driver);
        paymentInfoPage = new PaymentInfoPage(driver);
        reviewPage = new ReviewPage(driver);
        orderSummaryConfirmationPage = new OrderSummaryConfirmationPage(driver);
        cartPage = new CartPage(driver);
        checkOrderStatusPage = new CheckOrderStatusPage(driver);
    }


  @When("^Click Order History from Welcome dropdown at header$")
    public void click_Order_History_from_Welcome_dropdown_at_header() throws Throwable {
       ordersPage.order();
    }

    @Then("^Your Orders page is displayed$")
    public void your_Orders_page_is_displayed() throws Throwable {
        ordersPage.orderPage();
        // After this sign-out the session is no longer logged in, so this check must close its
        // scenario.
        mainPage.signOut();
    }

    @Then("^Order is placed with Free gift box appeared as enabled on Order Summary$")
    public void order_is_placed_with_Free_gift_box_appeared_as_enabled_on_Order_Summary() throws Throwable {

        // Each page transition below is followed by a page-load wait plus a fixed two-second
        // pause, so the next page object acts on a fully loaded page.
        shippingInfoPage.clickButtonPayment();
        UtilityMethods.waitForPageLoad();
        UtilityMethods.wait2Seconds();
        // Reads the row keyed CCSecurityCode from the DB sheet and passes its Value cell as text
        // to the credit card form.
        paymentInfoPage.CreditCard(DataPool.readExcelData("Testdata_VV","DB","CCSecurityCode").get("Value").toString());
        paymentInfoPage.clickReviewButton();
        UtilityMethods.waitForPageLoad();
        UtilityMethods.wait2Seconds();
        reviewPage.clickButtonPlaceOrder();
        UtilityMethods.waitForPageLoad();
        UtilityMethods.wait2Seconds();
        orderSummaryConfirmationPage.OrderSummaryWithGiftBox();
        mainPage.signOut();
    }

    @When("^Order reviewed with valid gift card applied$")
    public void Order_reviewed_with_valid_gift_card_applied() throws Throwable {

        shippingInfoPage.clickButtonPayment();
        UtilityMethods.waitForPageLoad();
        UtilityMethods.wait2Seconds();
        paymentInfoPage.CreditCard(DataPool.readExcelData("Testdata_VV","DB","CCSecurityCode").get("Value").toString());
        // Applies the gift card after the credit card is entered. No review click follows, so the
        // next step can still see the gift card details on the payment page.
        paymentInfoPage.PayWithAGiftCard(DataPool.readExcelData("Testdata_VV","DB","GiftCardOrderPlacement").get("Value").toString());

    }

    @Then("^Gift card details appeared and Gift Card ending in xxxx$")
    public void Gift_card_details_appeared_and_Gift_Card_ending_in_xxxx() throws Throwable {
        UtilityMethods.waitForPageLoad();
        // A fixed five-second pause on top of the page-load wait, longer than the two-second
        // pauses elsewhere, before the gift card details are checked.
        Thread.sleep(5000);
        // Uses the same GiftCardOrderPlacement key as the step that applied the card, so the check
        // compares against the card actually entered.
        paymentInfoPage.GiftCardDetailsAppeared(DataPool.readExcelData("Testdata_VV","DB","GiftCardOrderPlacement").get("Value").toString());
        paymentInfoPage.clickReviewButton();
        UtilityMethods.waitForPageLoad();
        UtilityMethods.wait2Seconds();
        mainPage.signOut();

    }

    @Then("^Verify Order History page is displayed$")
    public void Order_History_page_is_displayed() throws Throwable {
        ordersPage.orderPage();
        // Has no sign-out, so the Show drop-down steps can follow on the same page.
        UtilityMethods.waitForPageLoadAndPageReady();
    }

    @Then("^Verify Show drop down values$")
    public void verify_show_order_drop_down_values() throws Throwable {
        checkOrderStatusPage.verifyOrderStatusShowDropDownValues();
    }

    @Then("^Click on Show Drop down and select the Least Recent dropdown option$")
    public void click_on_show_order_drop_down_and_select_least_recent_value() throws Throwable {
        // Waits until the drop-down is clickable before selecting; "LeastRecent" is the option
        // value passed to the page object.
        UtilityMethods.waitForElementClickable(checkOrderStatusPage.showDropDown);
        checkOrderStatusPage.clickOnShowDropdownAndSelectValue(checkOrderStatusPage.showDropDown, "LeastRecent");
        // Waits for the reloaded list so the following sort check reads the re-sorted orders
        // rather than the old ones.
        UtilityMethods.waitForPageLoadAndPageReady();
    }

    @Then("^Verify Sorted Orders on order status page$")
    public void verify_sorted_orders_on_order_status_page() throws Throwable {
        checkOrderStatusPage.verifySortedOrdersOnOrderStatusPageWithLeastRecentOption();
    }

    @Then("^Click on Show Drop down and select the Most Recent dropdown option$")
    public void click_on_show_order_drop_down_and_select_most_recent_value() throws Throwable {
        UtilityMethods.waitForElementClickable(checkOrderStatusPage.showDropDown);
        checkOrderStatusPage.clickOnShowDropdownAndSelectValue(checkOrderStatusPage.showDropDown, "MostRecent");
        UtilityMethods.waitForPageLoadAndPageReady();
    }

    @Then("^Verify Sorted Orders on order status page with most recent option selected$")
    public void verify_sorted_orders_on_order_status_page_with_most_recent_option() throws Throwable {
        // Mirrors the least-recent check and relies on the Most Recent option having been selected
        // in the step before.
        checkOrderStatusPage.verifySortedOrdersOnOrderStatusPageWithMostRecentOption();
    }
}
