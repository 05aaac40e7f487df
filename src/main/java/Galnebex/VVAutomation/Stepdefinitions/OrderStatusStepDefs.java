/*
 * Fills the order-status form from Cucumber steps and checks its error messages. One step copies
 * the number of a newly placed order into ordersStatus.orderNumber, and a later step types it into
 * the order field, so the two must run in that order within a scenario. Zip codes come either from
 * the spreadsheet or from fixed literals. The two assertions compare the page's messages with
 * exact text.
 */
package Galnebex.VVAutomation.Stepdefinitions;

import Galnebex.VVAutomation.Pages.OrderDetail;
import Galnebex.VVAutomation.Pages.OrderStatus;
import Galnebex.VVAutomation.Utils.DataPool;
import Galnebex.VVAutomation.Utils.DriverFactory;

import cucumber.api.java.Before;
import cucumber.api.java.en.Given;

import org.junit.Assert;

public class OrderStatusStepDefs extends DriverFactory {

    private OrderDetail orderDetail;
    private OrderStatus ordersStatus;

    @Before
    public void setUp() throws Exception {

        ordersStatus = new OrderStatus(driver);
        orderDetail = new OrderDetail(driver);

    }

    @Given("^I get newly added order number$")
    public void get_order_number() throws Throwable {
        orderDetail.getOrderNumberOfNewlyAddedOrder();
        // Copy the number only after getOrderNumberOfNewlyAddedOrder has filled orderNumberFromLink.
        ordersStatus.orderNumber = orderDetail.orderNumberFromLink;
    }

    @Given("^I add newly added order number in order number field$")
    public void add_order_number() throws Throwable {
        // Uses the field set by get_order_number; if that step has not run first, whatever the
        // field already holds is entered.
        ordersStatus.enterOrderNumber(ordersStatus.orderNumber);
    }

    @Given("^I add shipping zip code$")
    public void add_shipping_zipCode() throws Throwable {
        // Takes the zip from the ShippingAddress data, unlike add_valid_shipping_zipCode, which
        // reads availableStateZipCode from the DB sheet.
        ordersStatus.enterZipCode(DataPool
                .readExcelData("Testdata_VV", "ShippingAddress", "addAddress").get("zip").toString());
    }

    @Given("^I add random order number$")
    public void add_random_order_number() throws Throwable {
        // A fixed number, not read from any earlier step or data sheet.
        ordersStatus.enterOrderNumber("3423423");
    }

    @Given("^I add wrong shipping zip code$")
    public void add_wrong_shipping_zipCode() throws Throwable {
        // A fixed ten-digit literal, entered as the wrong zip.
        ordersStatus.enterZipCode("3453432543");
    }

    @Given("^I add valid shipping zip code$")
    public void add_valid_shipping_zipCode() throws Throwable {
        ordersStatus.enterZipCode(DataPool
                .readExcelData("Testdata_VV", "DB", "availableStateZipCode").get("Value").toString());
    }

    @Given("^I click on check status button$")
    public void click_on_check_status() throws Throwable {
        ordersStatus.clickCheckStatusButton();
    }

    @Given("^I verify 'Please enter a valid ZIP Code' Message is displayed$")
    public void verify_error_message() throws Throwable {
        Assert.assertEquals(ordersStatus.getErrorMessage(),
                "Please enter a valid ZIP Code");
    }

    @Given("^I verify 'Sorry, this order number and zip code combination does not match our records. Please try again.' Message is displayed$")
    public void verify_invalid_combination_error_message() throws Throwable {
        // This is an exact match, so any change in the page's wording or punctuation fails the
        // step.
        Assert.assertEquals(ordersStatus.getInvalidErrorMessage(),
                "Sorry, this order number and zip code combination does not match our records. Please try again.");

    }
}
