/*
 * Cucumber step definitions exercise sign-in, sign-out and login error messages through the
 * inherited browser driver. A @Before hook builds MainPage and LoginShowPage for each scenario.
 * Several When steps open the login form from the main page, call isLoaded, and then act through
 * the login page object. Then steps assert exact text returned by the page objects, with
 * credentials taken from the employee record in DataPool or from TestData constants.
 */
package Galnebex.VVAutomation.Stepdefinitions;

import Galnebex.VVAutomation.DataProvider.TestData;
import Galnebex.VVAutomation.Pages.FacebookPage;
import Galnebex.VVAutomation.Pages.LoginShowPage;
import Galnebex.VVAutomation.Pages.MainPage;
import Galnebex.VVAutomation.Utils.DataPool;
import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import cucumber.api.java.Before;
import cucumber.api.java.en.Then;
import cucumber.api.java.en.When;

import org.junit.Assert;

public class SignInStepDefs extends DriverFactory {

	private MainPage mainPage;
	private LoginShowPage loginShowPage;
	

	@Before
	public void setUp() throws Exception {
		mainPage = new MainPage(driver);
		loginShowPage = new LoginShowPage(driver);
	}

	@When("^I click 'sign in' button$")
	public void i_click_sign_in_button() throws Throwable {
		mainPage.clickLinkWelcomeSignIn();
		// isLoaded is called after the click and before any field on the login page is touched.
		loginShowPage.isLoaded();
	}

	@Then("^I verify that label 'please sign in' appears$")
	public void i_verify_that_label_please_sign_in_appears() throws Throwable {
		loginShowPage.loginTitleDisplayed();
		// Exact-match strings, so any change in case or punctuation on the page fails these
		// assertions.
		Assert.assertEquals("Welcome!", loginShowPage.textLoginTitle());
		Assert.assertEquals("Please sign in", loginShowPage.textLoginTitleSub());
	}

	@When("^I enter valid email and password with checked 'remember me' and sign in$")
	public void i_enter_valid_email_and_password_with_checked_remember_me_and_sign_in() throws Throwable {
		// Nothing here navigates, so the login page must already be open when this step runs.
		loginShowPage.enterCredentialsRememberMeLogin();
	}

	@When("^I sign in$")
	public void i_sign_in() throws Throwable {
		mainPage.clickLinkWelcomeSignIn();
		loginShowPage.isLoaded();
		loginShowPage.enterCredentialsLogin();
	}

	@When("^I sign in with my credentials$")
	public void sign_in_with_credentials() throws Throwable {
		mainPage.clickLinkWelcomeSignIn();
		loginShowPage.isLoaded();
		// Follows the same navigation as i_sign_in but finishes with enterCredential instead of
		// enterCredentialsLogin.
		loginShowPage.enterCredential();
	}
	
	@When("^I sign in without clicking sign in$")
	public void i_sign_in_without_click_Sign_in() throws Throwable {
		// Skips clickLinkWelcomeSignIn, for scenarios that are already on the login page.
		loginShowPage.isLoaded();
		loginShowPage.enterCredentialsLogin();
	}
	@When("^I click 'sign out' button$")
	public void i_click_sign_out_button() throws Throwable {
		mainPage.signOut();
	}

	@Then("^I verify that 'please sign in' page is displayed with pre-filled email and password$")
	public void i_verify_that_please_sign_in_page_is_displayed_with_pre_filled_email_and_password() throws Throwable {
		// Expected values come from the employee record, the same record the wrong-password step
		// uses, so the pre-filled fields must hold that user's email and password.
		Assert.assertEquals(DataPool.readExcelData("employee").get("User").toString(), loginShowPage.getTextLoginUsername());
		Assert.assertEquals(DataPool.readExcelData("employee").get("Password").toString(), loginShowPage.getTextLoginPassword());
	}

	@When("^I click 'sign in with facebook' link$")
	public void i_click_sign_in_with_facebook_link() throws Throwable {
		mainPage.clickLinkWelcomeSignIn();
		loginShowPage.isLoaded();
		loginShowPage.clickLinkLoginWithFacebook();
		// Waits for the page load after following the link, since the next step inspects a
		// different page.
		UtilityMethods.waitForPageLoad();
	}

	@Then("^I verify that facebook page 'please sign in with facebook' appears$")
	public void i_verify_that_facebook_page_please_sign_in_with_facebook_appears() throws Throwable {
		// FacebookPage is built here on demand instead of in setUp, since this is the one step
		// that uses it.
		Assert.assertTrue(new FacebookPage(driver).headingLogInToFacebookIsDisplayed());
	}

	@When("^I enter valid unregistered email and sign in$")
	public void enter_valid_unregistered_email_and_sign_in() throws Throwable {
		// Submission is a separate clickLogin call made after the fields are filled.
		loginShowPage.enterSignInCredentials(TestData.UNREGISTERED_VALID_EMAIL, TestData.RANDOM_PASSWORD);
		loginShowPage.clickLogin();
	}

	@Then("^I verify that 'No matching email address was found. Check your spelling and try again.' page is displayed$")
	public void verify_error_unregistered_email() throws Throwable {
		Assert.assertEquals("No matching email address was found. Check your spelling and try again.", loginShowPage.getErrorTitle());
	}

	@When("^I enter valid email and wrong password and sign in$")
	public void enter_valid_email_wrong_password_and_sign_in() throws Throwable {
		// Pairs the registered employee User with TestData.RANDOM_PASSWORD, so the email is known
		// and the password is not the saved one.
		loginShowPage.enterSignInCredentials(DataPool.readExcelData("employee").get("User").toString(),
				TestData.RANDOM_PASSWORD);
		loginShowPage.clickLogin();
	}

	@Then("^I verify that 'Invalid email or password.' page is displayed$")
	public void verify_error_wrong_password() throws Throwable {
		// Compared as an exact string, like the unregistered-email message above.
		Assert.assertEquals("Invalid email or password.", loginShowPage.getErrorTitle());
	}
}
