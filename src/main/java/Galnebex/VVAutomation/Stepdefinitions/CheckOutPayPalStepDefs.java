/*
 * Cucumber steps for the payment page's PayPal option and promo-code field, all acting through one
 * PaymentInfoPage rebuilt before each scenario on the inherited driver: entry steps type a code,
 * the apply step submits it, and the Then steps compare the page's promo-code error text.
 */
package Galnebex.VVAutomation.Stepdefinitions;

import Galnebex.VVAutomation.Pages.PaymentInfoPage;
import Galnebex.VVAutomation.Utils.DriverFactory;

import cucumber.api.java.Before;
import cucumber.api.java.en.Given;
import cucumber.api.java.en.Then;

import org.junit.Assert;

public class CheckOutPayPalStepDefs extends DriverFactory {
    private PaymentInfoPage paymentInfoPage;

    @Before
    public void setUp() throws Exception {
        paymentInfoPage = new PaymentInfoPage(driver);

    }

    @Given("^I click on checkout with paypal option$")
    public void click_on_checkout_with_paypal_option() throws Throwable {
        paymentInfoPage.clickPayPalRadioButton();
    }

    @Given("^I enter invalid promo code$")
    public void enter_invalid_promo_code() throws Throwable {
        // A fixed code expected to be rejected with "Not a valid promo code".
        paymentInfoPage.enterPromoCode("65vjfh");
    }

    @Given("^I enter blank promo code$")
    public void enter_blank_promo_code() throws Throwable {
        paymentInfoPage.enterPromoCode("");
    }

    @Given("^I enter space in promo code$")
    public void enter_space_in_promo_code() throws Throwable {
        // A single space checks whitespace-only input separately from the empty string above.
        paymentInfoPage.enterPromoCode(" ");
    }

    @Given("^I click apply promo code button$")
    public void click_on_apply_promo_code() throws Throwable {
        paymentInfoPage.clickPromoCodeApplyButton();
    }

    @Then("^I verify 'Not a valid promo code' error appeared$")
    public void verify_invalid_promo_code_error_appeared() throws Throwable {
        Assert.assertEquals(paymentInfoPage.getPromoCodeError(),
            "Not a valid promo code");
    }

    @Then("^I verify 'undefined' error appeared$")
    public void verify_undefined_error_appeared() throws Throwable {
        // The expected error is the literal text "undefined" as displayed on the page.
        Assert.assertEquals(paymentInfoPage.getPromoCodeError(),"undefined");
    }


}
