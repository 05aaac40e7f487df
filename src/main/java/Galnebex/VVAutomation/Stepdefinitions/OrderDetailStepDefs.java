/*
 * Checks the order-history pages through Cucumber steps. Click steps open the first order, an item
 * summary, the return-instruction dialog or the breadcrumb. Assertion steps compare headings,
 * prices, dialog state and the URL. The order number, item description and item price are read
 * from fields on the same OrderDetail object, so whichever step fills them must run earlier in the
 * scenario than the assertion that uses them. Page-ready waits around clicks keep the next step
 * from reading a page that is still loading.
 */
package Galnebex.VVAutomation.Stepdefinitions;

import Galnebex.VVAutomation.Pages.OrderDetail;
import Galnebex.VVAutomation.Pages.OrdersPage;
import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import cucumber.api.java.Before;
import cucumber.api.java.en.Given;
import cucumber.api.java.en.Then;

import org.junit.Assert;

public class OrderDetailStepDefs extends DriverFactory {

    private OrderDetail orderDetail;
    private OrdersPage ordersPage;

    @Before
    public void setUp() throws Exception {

        ordersPage = new OrdersPage(driver);
        orderDetail = new OrderDetail(driver);

    }

    @Given("^I click on order detail link$")
    public void click_on_order_detail_Link() throws Throwable {
        // Waiting before the click lets the order list render, and the wait after it holds the
        // next step until the detail page is ready.
        UtilityMethods.waitForPageLoadAndPageReady();
        orderDetail.clickOnFirstOrderLink();
        UtilityMethods.waitForPageLoadAndPageReady();
    }

    @Then("^I verified Order detail page open$")
    public void verify_order_detail_page_open() throws Throwable {
        // For an order number of 1001 held in orderNumberFromLink, the heading must read exactly
        // 'Order 1001'.
        Assert.assertEquals(orderDetail.orderDetailPageHeading.getText(), "Order " + orderDetail.orderNumberFromLink);
        Assert.assertEquals(driver.getCurrentUrl().contains("order-historydetails"), true);
    }

    @Given("^I click on order summary link$")
    public void click_on_order_summary_Link() throws Throwable {
        orderDetail.clickOnItemDescription();
        UtilityMethods.waitForPageLoadAndPageReady();
    }

    @Then("^I verified Item details on Detail Page$")
    public void verify_Item_detail_On_Detail_page_open() throws Throwable {
        // Takes the first line of the detail price text. split always returns at least one
        // element, so index 0 exists even for empty text.
        String detailPrice = orderDetail.detailPageItemPrice.getText().trim().split("\n")[0];
        // Takes the third line of the text captured from the summary link. Text with fewer than
        // three lines throws ArrayIndexOutOfBoundsException and fails the step.
        String summaryPrice = orderDetail.itemPriceFromLink.trim().split("\n")[2];

        Assert.assertEquals(orderDetail.detailPageItemDescription.getText().trim(), orderDetail.itemDescriptionFromLink.trim());
        Assert.assertEquals(detailPrice, summaryPrice);
    }

    @Given("^I click on return instruction button$")
    public void click_return_instruction_button() throws Throwable {
        orderDetail.clickOnReturnInstructionButton();
        UtilityMethods.waitForPageLoad();
    }

    @Then("^I verified return instruction dialog$")
    public void verify_return_instruction_dialog() throws Throwable {
        Assert.assertEquals(orderDetail.returnInstructionDialogTitle.getText().trim(), "Return Instructions");
    }

    @Then("^I colsed return instruction dialog and verify if its closed$")
    public void close_return_instruction_dialog_and_verify() throws Throwable {
        orderDetail.clickOnReturnInstructionCloseButton();
        // A fixed pause before the class is read, giving the dialog time to change state after the
        // close click.
        UtilityMethods.wait3Seconds();
        // This is an exact string match, so the class names must appear in this order with no
        // extra classes.
        Assert.assertEquals(orderDetail.returnInstructionDialog.getAttribute("class"), "returninstructions dialog dialog-content");
    }

    @Then("^I click on order history from breadcrumb$")
    public void click_order_history_breadcrumb() throws Throwable {
        // Checks the breadcrumb label before clicking, so the step fails on the wrong link instead
        // of navigating away.
        Assert.assertEquals(orderDetail.orderHistoryBreadcrumb.getText(), "Order History");
        orderDetail.clickOrderHistoryBreadCrumb();
        UtilityMethods.waitForPageLoadAndPageReady();
    }

    @Then("^I verify Order History Page$")
    public void verify_order_history_page() throws Throwable {
        ordersPage.orderPage();
        // endsWith, unlike the contains checks elsewhere, rejects the longer order-historydetails
        // URL.
        Assert.assertEquals(driver.getCurrentUrl().endsWith("order-history"), true);
    }

    @Then("^Click on order number link from Order History Page$")
    public void click_on_order_detail_page_from_order_history_page() throws Throwable {
        orderDetail.clickOnOrderDetailLinkFromOrderHistoryPage();
    }

    @Then("^Verify Order Detail Page is displayed from Order History Page$")
    public void verify_order_detail_page_is_displayed_from_order_history_page() throws Throwable {
        Assert.assertEquals(orderDetail.orderDetailPageHeading.getText(), "Order " + orderDetail.orderNumberFromLink);
        Assert.assertEquals(driver.getCurrentUrl().contains("order-historydetails"), true);
    }

    @Then("^I verify Order Detail Page open$")
    public void i_verify_order_detail_page_open() throws Throwable {
        Assert.assertEquals(driver.getCurrentUrl().contains("order-details"), true);
    }

}
