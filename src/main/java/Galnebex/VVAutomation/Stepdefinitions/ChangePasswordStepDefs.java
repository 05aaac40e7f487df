/*
 * Cucumber steps that exercise the change-password dialog from the My Account page and then
 * confirm the outcome by logging in again. Each entry step types into the dialog's password and
 * confirm-password boxes through CreateAccount.enterTextInTextBox, taking values either inline or
 * from the Testdata_VV workbook via DataPool, and ends by clicking apply or cancel. Each verify
 * step asserts visible text or the current URL. The dialog must be open, through the
 * change-password link step, before any entry step; applying newPassword changes the real account,
 * and reset_old_password applies oldPassword through the same dialog, so which login step succeeds
 * depends on which of the two was applied last.
 */
package Galnebex.VVAutomation.Stepdefinitions;

import Galnebex.VVAutomation.Pages.ChangePassword;
import Galnebex.VVAutomation.Pages.CreateAccount;
import Galnebex.VVAutomation.Pages.LoginToAppPage;
import Galnebex.VVAutomation.Pages.MyAccountPage;
import Galnebex.VVAutomation.Utils.DataPool;
import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import cucumber.api.java.Before;
import cucumber.api.java.en.Given;
import cucumber.api.java.en.Then;

import org.junit.Assert;

/**
 * Takes the shared driver field from DriverFactory; all four page objects wrap it, and the
 * CreateAccount object is used here only for its text-entry helper.
 */
public class ChangePasswordStepDefs extends DriverFactory {

	private MyAccountPage myAccount;
	private ChangePassword changePassword;
	private CreateAccount createAccount;
	private LoginToAppPage loginToAppPage;

	/**
	 * Cucumber runs this hook before every scenario, so the page objects are rebuilt against
	 * whatever driver is current, which must already be set when it runs.
	 */
	@Before
	public void setUp() throws Exception {
		myAccount = new MyAccountPage(driver);
		changePassword = new ChangePassword(driver);
		createAccount = new CreateAccount(driver);
		loginToAppPage = new LoginToAppPage(driver);

	}

	@Given("^I click on change password Link$")
	public void click_on_change_password() throws Throwable {
		myAccount.clickChangePassword();
	}

	@Given("^I verify change password dialog$")
	public void verify_change_password_dialog() throws Throwable {
		// Only this assertion trims the header text, so whitespace around the heading is tolerated
		// here but not in the other text checks.
		Assert.assertEquals(changePassword.changePasswordHeader.getText()
				.trim(), "Change Password");

	}

	@Given("^I add password less than 5 and click apply button$")
	public void enter_password_lt_5() throws Throwable {
		// "1234" is four characters, one below the 5 - 20 range the error reports, while confirm
		// gets a valid value so only the password field should show the error.
		createAccount.enterTextInTextBox(changePassword.passwordTextBox,
				"1234");
		createAccount.enterTextInTextBox(
				changePassword.confirmPasswordTextBox, DataPool
						.readExcelData("Testdata_VV", "DB", "validPassword")
						.get("Value").toString());
		changePassword.click_apply_button();
	}

	@Given("^I verify error on password field$")
	public void verify_error_on_password_field() throws Throwable {
		Assert.assertEquals(changePassword.passwordFieldError.getText(),
				"5 - 20 characters");
	}

	@Given("^I add confirm password less than 5 and click apply button$")
	public void enter_confirm_password_lt_5() throws Throwable {
		// Swaps the roles of the previous step: a valid password plus the DB sheet's
		// invalidPassword in confirm, targeting the confirm field's length error.
		createAccount.enterTextInTextBox(changePassword.passwordTextBox,
				DataPool
						.readExcelData("Testdata_VV", "DB", "validPassword")
						.get("Value").toString());
		createAccount.enterTextInTextBox(
				changePassword.confirmPasswordTextBox, DataPool
						.readExcelData("Testdata_VV", "DB", "invalidPassword")
						.get("Value").toString());
		changePassword.click_apply_button();
	}

	@Given("^I verify error on confirm password field$")
	public void verify_error_on_confirm_password_field() throws Throwable {
		Assert.assertEquals(
				changePassword.confirmPasswordFieldError.getText(),
				"5 - 20 characters");
	}

	@Given("^I add password greater than 20 and click apply button$")
	public void enter_password_gt_20() throws Throwable {
		// This literal is 21 characters (the digits 1 to 0 twice, then 1), one above the upper
		// bound of 20.
		createAccount.enterTextInTextBox(changePassword.passwordTextBox,
				"123456789012345678901");
		createAccount.enterTextInTextBox(
				changePassword.confirmPasswordTextBox, DataPool
						.readExcelData("Testdata_VV", "DB", "validPassword")
						.get("Value").toString());

		changePassword.click_apply_button();
	}

	@Given("^I add confirm password greater than 20 and click apply button$")
	public void enter_confirm_password_gt_20() throws Throwable {
		createAccount.enterTextInTextBox(changePassword.passwordTextBox,
				DataPool
						.readExcelData("Testdata_VV", "DB", "validPassword")
						.get("Value").toString());
		createAccount.enterTextInTextBox(
				changePassword.confirmPasswordTextBox, "123456789012345678901");
		changePassword.click_apply_button();
	}

	@Given("^I add missmatch password and confirm password$")
	public void enter_mismatch_password_confirmPassword() throws Throwable {
		createAccount.enterTextInTextBox(changePassword.passwordTextBox,
				DataPool
						.readExcelData("Testdata_VV", "DB", "validPassword")
						.get("Value").toString());
		// "12344" is five characters, inside the 5 - 20 range, so the confirm field should report
		// only the mismatch, not a length error.
		createAccount.enterTextInTextBox(
				changePassword.confirmPasswordTextBox, "12344");
		changePassword.click_apply_button();
	}

	@Given("^I verify missmatch error on confirm password field$")
	public void verify_mismatch_error_on_confirm_password_field()
			throws Throwable {
		Assert.assertEquals(
				changePassword.confirmPasswordFieldError.getText(),
				"Does not match password");
	}

	@Given("^I change valid password$")
	public void enter_valid_password_to_change() throws Throwable {
		// The changePassword sheet's "change Password" row supplies newPassword, oldPassword,
		// emailID and userName, and it is read again for each value rather than cached.
		createAccount.enterTextInTextBox(changePassword.passwordTextBox,
				DataPool.readExcelData("Testdata_VV", "changePassword",
						"change Password").get("newPassword"));
		createAccount.enterTextInTextBox(
				changePassword.confirmPasswordTextBox, DataPool
						.readExcelData("Testdata_VV", "changePassword",
								"change Password").get("newPassword"));
		changePassword.click_apply_button();
	}

	@Given("^I verify change password dialog closes and my account page opened$")
	public void verify_my_account_page() throws Throwable {
		Assert.assertEquals(myAccount.myAccountHeading.getText(), "My Account");
	}

	@Given("^I reset old password$")
	public void reset_old_password() throws Throwable {
		createAccount.enterTextInTextBox(changePassword.passwordTextBox,
				DataPool.readExcelData("Testdata_VV", "changePassword",
						"change Password").get("oldPassword"));
		createAccount.enterTextInTextBox(
				changePassword.confirmPasswordTextBox, DataPool
						.readExcelData("Testdata_VV", "changePassword",
								"change Password").get("oldPassword"));
		changePassword.click_apply_button();
	}

	@Given("^I click on signin button and login with newly added password$")
	public void login_with_newPassword_password() throws Throwable {
		loginToAppPage.clickOnSignIn();
		// Email and password come from the same workbook row, so that row must hold the
		// credentials of the account whose password was just changed.
		loginToAppPage.enterLoginPassword(DataPool.readExcelData(
				"Testdata_VV", "changePassword", "change Password").get(
				"emailID"), DataPool.readExcelData("Testdata_VV",
				"changePassword", "change Password").get("newPassword"));
		// Waits for the post-login page so the following Then step reads the signed-in name from a
		// loaded page.
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	@Then("^I verify user sign in successfully with new password$")
	public void verify_user_login_with_new_password() throws Throwable {
		Assert.assertEquals(loginToAppPage.SignInUserName.getText(), DataPool
				.readExcelData("Testdata_VV", "changePassword",
						"change Password").get("userName"));
		// The URL check is a case-sensitive substring test for "/home-show", unlike the
		// create-account flow, which checks for "/Home".
		Assert.assertEquals(driver.getCurrentUrl().contains("/home-show"),
				true);

	}

	@Given("^I change valid password and click cancel$")
	public void enter_valid_password_to_change_and_click_cancel()
			throws Throwable {
		createAccount.enterTextInTextBox(changePassword.passwordTextBox,
				DataPool.readExcelData("Testdata_VV", "changePassword",
						"change Password").get("newPassword"));
		createAccount.enterTextInTextBox(
				changePassword.confirmPasswordTextBox, DataPool
						.readExcelData("Testdata_VV", "changePassword",
								"change Password").get("newPassword"));
		// Cancel instead of apply: the typed newPassword is discarded, and the old-password login
		// steps below confirm the account still accepts oldPassword.
		changePassword.click_cancel_button();
	}

	@Given("^I click on signin button and login with previous added password$")
	public void login_with_oldPassword() throws Throwable {
		loginToAppPage.clickOnSignIn();
		loginToAppPage.enterLoginPassword(DataPool.readExcelData(
				"Testdata_VV", "changePassword", "change Password").get(
				"emailID"), DataPool.readExcelData("Testdata_VV",
				"changePassword", "change Password").get("oldPassword"));
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	@Then("^I verify user sign in successfully with old password$")
	public void verify_user_login_with_old_password() throws Throwable {
		Assert.assertEquals(loginToAppPage.SignInUserName.getText(), DataPool
				.readExcelData("Testdata_VV", "changePassword",
						"change Password").get("userName"));
		Assert.assertEquals(driver.getCurrentUrl().contains("/home-show"),
				true);

	}

}
