/*
 * Drives the forgotten-password flow as Cucumber steps. A hook builds page objects on the
 * inherited driver. Entry steps type an address and press Send or Cancel. Check steps assert the
 * heading, the error text, the current URL, or whether a recovery email reached the inbox. Every
 * step reads the email address and its password with the same three-key spreadsheet lookup, so the
 * inbox that is cleared and searched belongs to the address typed into the form. Steps depend on
 * scenario order, since each acts on whatever page the previous step left open.
 */
package Galnebex.VVAutomation.Stepdefinitions;

import Galnebex.VVAutomation.Pages.CreateAccount;
import Galnebex.VVAutomation.Pages.ForgetPassword;
import Galnebex.VVAutomation.Utils.DataPool;
import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import cucumber.api.java.Before;
import cucumber.api.java.en.Given;

import org.junit.Assert;

public class ForgetPasswordStepDefs extends DriverFactory {

    private ForgetPassword forgetPassword;
    /**
     * Used only for its enterTextInTextBox helper, which here fills a field that belongs to the
     * ForgetPassword page.
     */
    private CreateAccount createAccount;

    /**
     * Cucumber runs this hook before every scenario, so the page objects wrap the current driver
     * rather than one kept from an earlier scenario.
     */
    @Before
    public void setUp() throws Exception {

        forgetPassword = new ForgetPassword(driver);
        createAccount = new CreateAccount(driver);

    }

    @Given("^I verify reset password window opened$")
    public void verify_reset_password_window() throws Throwable {
        Assert.assertEquals(forgetPassword.resetPasswordHeading.getText(), "Reset Password");
        // This is a substring check, so it also passes on the later resetpassword-emailsent URL.
        Assert.assertEquals(driver.getCurrentUrl().contains("resetpassword"),true);
    }

    @Given("^I enter valid email id and click send email$")
    public void enter_valid_email_and_click_send() throws Throwable {
        createAccount.enterTextInTextBox(forgetPassword.emailAddressField, DataPool
                .readExcelData("Testdata_VV", "resetPassword", "news Letter Email").get("emailId"));
        forgetPassword.clickSendEmail();
    }

    @Given("^I verify email send successfull page open$")
    public void verify_email_successful_send_page() throws Throwable {
        Assert.assertEquals(forgetPassword.successfullySentPage.isDisplayed(),true);
        Assert.assertEquals(driver.getCurrentUrl().contains("resetpassword-emailsent"),true);

    }

    @Given("^I delete all emails for account$")
    public void delete_all_emails() throws Throwable {

        // Clearing the inbox first means a recovery email left from an earlier run cannot satisfy
        // the subject search in the later verify steps.
        UtilityMethods.deletePreviousGMails(DataPool
                .readExcelData("Testdata_VV", "resetPassword", "news Letter Email").get("emailId"),
                DataPool
                        .readExcelData("Testdata_VV", "resetPassword", "news Letter Email").get("password"));
    }

    @Given("^I verify password recovery email$")
    public void verify_password_recovery_email() throws Throwable {
        // The pause gives the email time to arrive before the inbox is searched; if delivery takes
        // longer, the assertion fails.
        UtilityMethods.wait3Seconds();
        Assert.assertEquals(UtilityMethods.ifEmailPresentBySubject(DataPool
                .readExcelData("Testdata_VV", "resetPassword", "news Letter Email").get("emailId"), DataPool
                .readExcelData("Testdata_VV", "resetPassword", "news Letter Email").get("password"), DataPool
                .readExcelData("Testdata_VV", "resetPassword", "news Letter Email").get("subject")), true);
    }

    @Given("^I enter invalid email id and click send email$")
    public void enter_invalid_email_and_click_send() throws Throwable {
        // A fixed address, not taken from the spreadsheet, whose result is checked by
        // verify_error_for_email.
        createAccount.enterTextInTextBox(forgetPassword.emailAddressField, "gvj@hvk.dsf");
        forgetPassword.clickSendEmail();
    }

    @Given("^I verify wrong email entered error$")
    public void verify_error_for_email() throws Throwable{
        Assert.assertEquals(forgetPassword.emailNotCorrectError.getText(),"No matching email address was found. Check your spelling and try again.");
        Assert.assertEquals(driver.getCurrentUrl().contains("resetpassword-emailsent"),true);

    }

    @Given("^I enter valid email id and click cancel$")
    public void enter_valid_email_and_click_cancel() throws Throwable {
        createAccount.enterTextInTextBox(forgetPassword.emailAddressField, DataPool
                .readExcelData("Testdata_VV", "resetPassword", "news Letter Email").get("emailId"));
        forgetPassword.clickCancel();

    }

    @Given("^I verify sign in page open$")
    public void verify_signin_page() throws Throwable{
        Assert.assertEquals(driver.getCurrentUrl().contains("login"),true);
    }

    @Given("^I verify no email send for password recovery$")
    public void verify_no_password_recovery_email() throws Throwable {
        UtilityMethods.wait3Seconds();
        // This step mirrors verify_password_recovery_email with the expectation flipped to false.
        // Without the earlier delete step, an old email with the same subject would make it fail.
        Assert.assertEquals(UtilityMethods.ifEmailPresentBySubject(DataPool
                .readExcelData("Testdata_VV", "resetPassword", "news Letter Email").get("emailId"), DataPool
                .readExcelData("Testdata_VV", "resetPassword", "news Letter Email").get("password"), DataPool
                .readExcelData("Testdata_VV", "resetPassword", "news Letter Email").get("subject")), false);
    }

}
