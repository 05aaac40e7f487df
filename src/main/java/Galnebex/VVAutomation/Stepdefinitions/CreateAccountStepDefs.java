/*
 * Cucumber steps for the create-account form and the sign-in and sign-out flows around it, using
 * LoginToAppPage, CreateAccount and MainPage rebuilt before each scenario on the inherited driver.
 * The invalid-input steps fill every field from the createAccount sheet of the Testdata_VV
 * workbook, varying only the password pair, and the matching Then steps assert the field error
 * text. Successful sign-ups need a fresh email, so the sheet's createAccount row holds a counter:
 * the address is "abc" + counter + "@def.gh", and some steps write counter + 1 back to the
 * workbook after using it. The counter is read from the workbook each time it is needed rather
 * than kept in a field.
 */
package Galnebex.VVAutomation.Stepdefinitions;

import Galnebex.VVAutomation.Pages.CreateAccount;
import Galnebex.VVAutomation.Pages.LoginToAppPage;
import Galnebex.VVAutomation.Pages.MainPage;
import Galnebex.VVAutomation.Utils.DataPool;
import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import cucumber.api.java.Before;
import cucumber.api.java.en.Given;
import cucumber.api.java.en.Then;

import java.io.IOException;

import org.junit.Assert;

public class CreateAccountStepDefs extends DriverFactory {

	private LoginToAppPage loginToAppPage;
	private CreateAccount createAccount;
	private MainPage mainpage;

	/**
	 * Runs before every scenario, giving each a fresh set of page objects; the driver must be
	 * ready by then.
	 */
	@Before
	public void setUp() throws Exception {
		loginToAppPage = new LoginToAppPage(driver);
		createAccount = new CreateAccount(driver);
		mainpage = new MainPage(driver);
	}

	/**
	 * Also called directly by login_with_email_password, so changes here affect that step too.
	 */
	@Given("^I click on sign in button$")
	public void click_on_sign_in_button() throws Throwable {

		loginToAppPage.clickOnSignIn();
	}

	@Given("^I click on signout button$")
	public void click_on_sign_out_button() throws Throwable {
		// Each wait matters: the first lets the page settle before opening the account menu, the
		// three-second pause gives the menu time to show its sign-out link, and the last lets the
		// signed-out page load before the next step.
		UtilityMethods.waitForPageLoadAndPageReady();
		mainpage.mastAccountArrow.click();
		UtilityMethods.wait3Seconds();
		mainpage.linkSignOut.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	@Given("^I click on createAccount button$")
	public void click_on_create_account_button() throws Throwable {
		createAccount.clickOnCreateAccountButton();
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	@Then("^I verify user sign in successfully and at home page$")
	public void verify_user_login_with_same_email() throws Throwable {
		// The signed-in name shown must equal the sheet's firstName, and the URL must contain
		// "/Home" (case-sensitive), unlike the change-password flow's "/home-show".
		Assert.assertEquals(loginToAppPage.SignInUserName.getText(), DataPool
				.readExcelData("Testdata_VV", "createAccount", "firstName")
				.get("Value"));
		Assert.assertEquals(driver.getCurrentUrl().contains("/Home"), true);

	}

	@Given("^I enter values in fields and password less than 5$")
	public void enter_values_password_lt_5() throws Throwable {
		createAccount.enterTextInTextBox(createAccount.firstNameTextBox,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"firstName").get("Value"));
		createAccount.enterTextInTextBox(createAccount.lastNameTextBox,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"lastName").get("Value"));
		// Month is chosen from its dropdown by visible text, while day is typed into its element
		// like a text box.
		UtilityMethods.getSelectedOptionByText(createAccount.monthDropDown,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"month").get("Value"));
		createAccount.enterTextInTextBox(createAccount.dayDropDown,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"day").get("Value"));
		createAccount.enterTextInTextBox(createAccount.emailTextBox,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"email").get("Value"));

		// Only the password pair differs between the invalid-input steps; here the lt5Password row
		// goes in the password box and validPassword in confirm, so only the password field should
		// fail.
		createAccount.enterTextInTextBox(createAccount.passwordTextBox,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"lt5Password").get("Value"));

		createAccount.enterTextInTextBox(createAccount.confirmPasswordTextBox,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"validPassword").get("Value"));
	}

	@Then("^I click on createAccount submit button$")
	public void click_on_create_account_submit_button() throws Throwable {
		// Waits after submitting so the error labels or the next page are present before the Then
		// step reads them.
		createAccount.clickOnCreateAccountSubmitButton();
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	@Then("^I verify error message on password field$")
	public void verify_error_popup_password_lt_5() throws Throwable {
		Assert.assertEquals(createAccount.passwordError.getText(),
				"5 - 20 characters");

	}

	@Given("^I enter values in fields and confirm password less than 5$")
	public void enter_values_confirm_password_lt_5() throws Throwable {
		createAccount.enterTextInTextBox(createAccount.firstNameTextBox,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"firstName").get("Value"));
		createAccount.enterTextInTextBox(createAccount.lastNameTextBox,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"lastName").get("Value"));
		UtilityMethods.getSelectedOptionByText(createAccount.monthDropDown,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"month").get("Value"));
		createAccount.enterTextInTextBox(createAccount.dayDropDown,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"day").get("Value"));
		createAccount.enterTextInTextBox(createAccount.emailTextBox,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"email").get("Value"));

		// Reversed pair: a valid password and the lt5Password value in confirm, so the error
		// should appear on the confirm field.
		createAccount.enterTextInTextBox(createAccount.passwordTextBox,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"validPassword").get("Value"));

		createAccount.enterTextInTextBox(createAccount.confirmPasswordTextBox,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"lt5Password").get("Value"));

	}

	@Then("^I verify error message on confirm password field$")
	public void verify_error_popup_confirm_password_lt_5() throws Throwable {
		Assert.assertEquals(createAccount.confirmPasswordError.getText(),
				"5 - 20 characters");

	}

	@Given("^I enter values in fields and mis match password and confirm password$")
	public void enter_values_mismatch_password_confirm_password()
			throws Throwable {
		createAccount.enterTextInTextBox(createAccount.firstNameTextBox,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"firstName").get("Value"));
		createAccount.enterTextInTextBox(createAccount.lastNameTextBox,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"lastName").get("Value"));
		UtilityMethods.getSelectedOptionByText(createAccount.monthDropDown,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"month").get("Value"));
		createAccount.enterTextInTextBox(createAccount.dayDropDown,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"day").get("Value"));
		createAccount.enterTextInTextBox(createAccount.emailTextBox,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"email").get("Value"));

		// Two different valid values (anotherValidPassword and validPassword) so the only failure
		// is the mismatch, not length.
		createAccount.enterTextInTextBox(createAccount.passwordTextBox,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"anotherValidPassword").get("Value"));

		createAccount.enterTextInTextBox(createAccount.confirmPasswordTextBox,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"validPassword").get("Value"));

	}

	@Then("^I verify error message when password and confirm password missmatches$")
	public void verify_error_popup_password_confirm_password() throws Throwable {
		Assert.assertEquals(createAccount.confirmPasswordError.getText(),
				"Does not match password");

	}

	@Given("^I enter values in fields and password greater than 20$")
	public void enter_values_password_gt_20() throws Throwable {
		createAccount.enterTextInTextBox(createAccount.firstNameTextBox,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"firstName").get("Value"));
		createAccount.enterTextInTextBox(createAccount.lastNameTextBox,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"lastName").get("Value"));
		UtilityMethods.getSelectedOptionByText(createAccount.monthDropDown,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"month").get("Value"));
		createAccount.enterTextInTextBox(createAccount.dayDropDown,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"day").get("Value"));
		createAccount.enterTextInTextBox(createAccount.emailTextBox,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"email").get("Value"));

		// The gt5Password row supplies the over-length value for this case and the next, which
		// puts it in confirm instead.
		createAccount.enterTextInTextBox(createAccount.passwordTextBox,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"gt5Password").get("Value"));

		createAccount.enterTextInTextBox(createAccount.confirmPasswordTextBox,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"validPassword").get("Value"));

	}

	@Given("^I enter values in fields and confirm password greater than 20$")
	public void enter_values_confirm_password_gt_20() throws Throwable {
		createAccount.enterTextInTextBox(createAccount.firstNameTextBox,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"firstName").get("Value"));
		createAccount.enterTextInTextBox(createAccount.lastNameTextBox,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"lastName").get("Value"));
		UtilityMethods.getSelectedOptionByText(createAccount.monthDropDown,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"month").get("Value"));
		createAccount.enterTextInTextBox(createAccount.dayDropDown,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"day").get("Value"));
		createAccount.enterTextInTextBox(createAccount.emailTextBox,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"email").get("Value"));

		createAccount.enterTextInTextBox(createAccount.passwordTextBox,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"validPassword").get("Value"));

		createAccount.enterTextInTextBox(createAccount.confirmPasswordTextBox,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"gt5Password").get("Value"));

	}

	@Given("^I enter valid values in fields$")
	public void enter_valid_values() throws Throwable {

		// Uses the stored counter without incrementing it, so a later login step that reads the
		// counter sees the same value and logs in with the address just registered.
		enter_valid_values(DataPool.readExcelData("Testdata_VV",
				"createAccount", "createAccount").get("Value"));

	}

	@Given("^I click on signin button and login with newly added account$")
	public void login_with_email_password() throws Throwable {
		String counter = DataPool.readExcelData("Testdata_VV",
				"createAccount", "createAccount").get("Value");
		click_on_sign_in_button();
		// The password is the fixed "12345", so the sheet's validPassword used at sign-up must
		// equal it for this login to succeed.
		loginToAppPage.loginApp("abc" + counter + "@def.gh", "12345");
		// Writing data into Excel
		DataPool.writeInExcelData(
				String.valueOf(Integer.parseInt(counter) + 1), 1, 1,
				"createAccount");
		// Waits for the post-login page before the Then step checks the user name and URL.
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	@Then("^I verify create account page open$")
	public void verify_create_account_page() throws Throwable {
		Assert.assertEquals(createAccount.createAccountPageHeading.getText(),
				"Create an account");
	}

	@Given("^I enter valid values in fields for new record$")
	public void enter_valid_values_new_record() throws Throwable {
		// Registers with the current counter and increments it straight away, so a login step that
		// reads the counter afterwards builds the address for counter + 1, not this one.
		String counter = DataPool.readExcelData("Testdata_VV",
				"createAccount", "createAccount").get("Value");
		enter_valid_values(counter);

		// Writing data into Excel
		DataPool.writeInExcelData(
				String.valueOf(Integer.parseInt(counter) + 1), 1, 1,
				"createAccount");
	}

	/**
	 * Shared filler for valid sign-ups: every field comes from the createAccount sheet except the
	 * email, which is built from the counter passed in, and both password boxes get the same
	 * validPassword so no field error is expected.
	 */
	private void enter_valid_values(String counter)
			throws InterruptedException, IOException {
		createAccount.enterTextInTextBox(createAccount.firstNameTextBox,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"firstName").get("Value"));
		createAccount.enterTextInTextBox(createAccount.lastNameTextBox,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"lastName").get("Value"));
		UtilityMethods.getSelectedOptionByText(createAccount.monthDropDown,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"month").get("Value"));
		createAccount.enterTextInTextBox(createAccount.dayDropDown,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"day").get("Value"));
		createAccount.enterTextInTextBox(createAccount.emailTextBox, "abc"
				+ counter + "@def.gh");

		createAccount.enterTextInTextBox(createAccount.passwordTextBox,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"validPassword").get("Value"));

		createAccount.enterTextInTextBox(createAccount.confirmPasswordTextBox,
				DataPool.readExcelData("Testdata_VV", "createAccount",
						"validPassword").get("Value"));

	}

	@Given("^I click on forget password link$")
	public void click_forget_password() throws Throwable {
		createAccount.clickOnForgetPassword();

	}

}
