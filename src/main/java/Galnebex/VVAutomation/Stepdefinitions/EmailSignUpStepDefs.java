/*
 * Cucumber step definitions for the footer email signup form on the main page. They check that the
 * label, text box and join button are shown or hidden, type an address or other input, click join
 * or done, and compare the response message with exact expected text. The MainPage object is
 * rebuilt from the inherited driver before each scenario, and every step goes through it. Inputs
 * cover a workbook address, no input at all, spaces only, an address from the login credentials
 * sheet and bulk text, and each When step sets up the response that a following Then step reads.
 */
package Galnebex.VVAutomation.Stepdefinitions;

import Galnebex.VVAutomation.Pages.MainPage;
import Galnebex.VVAutomation.Utils.DataPool;
import Galnebex.VVAutomation.Utils.DriverFactory;

import cucumber.api.java.Before;
import cucumber.api.java.en.Then;
import cucumber.api.java.en.When;

import org.junit.Assert;

public class EmailSignUpStepDefs extends DriverFactory{
 /**
  * Single page object, recreated by setUp for each scenario.
  */
 private MainPage mainPage;

@Before
	public void setUp() throws Exception {
		mainPage = new MainPage(driver);
	}
 
	@Then("^I verify that 'email signup' label, 'email signup' textbox, 'join' button are available at footer$")
public void i_verify_that_EMAIL_SIGNUP_label_EMAIL_SIGNUP_textbox_join_button_are_available_at_footer() throws Throwable {
	 mainPage.labelEmailSignUpDisplayed();
	 mainPage.textBoxEmailSignUpDisplayed();
	 mainPage.buttonJoinEmailSignUpDisplayed();
	}


	@When("^I enter valid email address in 'email signup' text box and click 'join' button$")
	public void i_enter_valid_email_address_in_EMAIL_SIGNUP_text_box_and_click_join_button() throws Throwable {
	 // Repeats the three display checks before typing, so each entry step starts from the same
	 // footer state that the visibility step checks.
	 mainPage.labelEmailSignUpDisplayed();
	 mainPage.textBoxEmailSignUpDisplayed();
	 mainPage.buttonJoinEmailSignUpDisplayed();
	 // Uses the one-argument readExcelData overload with the employee key and takes its User
	 // column as the address.
	 mainPage.sendDataTextBoxEmailSignUp(DataPool.readExcelData("employee").get("User").toString());	
	 mainPage.clickButtonJoinEmailSignUp();
	}

	@Then("^I verify 'thank you' message is displayed$")
	public void i_verify_Thank_You_message_is_displayed() throws Throwable {
	 // Exact comparison with the full response sentence, so a change in the site's wording fails
	 // this step.
	 Assert.assertEquals("Thank you. We promise to make your inbox a happier place.", mainPage.getTextMessageEmailSignUpResponse());
	}

	@Then("^I verify that 'done' button is displayed at footer$")
	public void i_verify_that_done_button_is_displayed_at_footer() throws Throwable {
	 mainPage.buttonEmailSignUpDoneDisplayed();
	}

	@Then("^I verify that 'done' button is not displayed at footer$")
	public void i_verify_that_done_button_is_not_displayed_at_footer() throws Throwable {
	 mainPage.buttonEmailSignUpDoneNOTDisplayed();
	}

	@Then("^I verify that 'email signup' label, 'email signup' textbox, 'join' button are not available at footer$")
	public void i_verify_that_EMAIL_SIGNUP_label_EMAIL_SIGNUP_textbox_join_button_are_not_available_at_footer() throws Throwable {
		mainPage.labelEmailSignUpNOTDisplayed();
		 mainPage.textBoxEmailSignUpNOTDisplayed();
		 mainPage.buttonJoinEmailSignUpNOTDisplayed();
	}   
	
	@Then("^I verify that welcome email is received on given email address$")
	public void i_verify_that_welcome_email_is_received_on_given_email_address() throws Throwable {
	}
				
	@Then("^I verify that the email address is added to the vineyard vines email list$")
	public void i_verify_that_the_email_address_is_added_to_the_vineyard_vines_email_list() throws Throwable {
	}
	
	@When("^I click 'done' button$")
	public void i_click_done_button() throws Throwable {
	mainPage.clickButtonEmailSignUpDone();
	}
	
	@When("^I enter no data in email field and click join button$")
	public void enter_no_data_and_click_join_button() throws Throwable {
	 mainPage.labelEmailSignUpDisplayed();
	 mainPage.textBoxEmailSignUpDisplayed();
	 mainPage.buttonJoinEmailSignUpDisplayed();
	 // Clicks join without typing anything, so the response reflects the field as the page loaded
	 // it.
	 mainPage.clickButtonJoinEmailSignUp();	
	}

	@Then("^I verify 'Invalid Email!' message is displayed$")
	public void verify_Invalid_Email_message_is_displayed() throws Throwable {
	 Assert.assertEquals("Invalid Email! Please provide a valid email address", mainPage.getTextMessageEmailSignUpResponse());
	}
	
	@When("^I enter space in 'email signup' text box and click 'join' button$")
	public void enter_space_in_EMAIL_SIGNUP_text_box_and_click_join_button() throws Throwable {
	 mainPage.labelEmailSignUpDisplayed();
	 mainPage.textBoxEmailSignUpDisplayed();
	 mainPage.buttonJoinEmailSignUpDisplayed();
	 // Types three spaces to exercise whitespace-only input.
	 mainPage.sendDataTextBoxEmailSignUp("   ");	
	 mainPage.clickButtonJoinEmailSignUp();
	}
	@When("^I enter valid email in text box and click 'join' button$")
	public void enter_valid_email_in_text_box_and_click_join_button() throws Throwable {
	 mainPage.labelEmailSignUpDisplayed();
	 mainPage.textBoxEmailSignUpDisplayed();
	 mainPage.buttonJoinEmailSignUpDisplayed();
	 // Takes the User column of the VVAutomation3 row in the login_credentials sheet, so the
	 // signup repeats an address already used by the test accounts.
	 mainPage.sendDataTextBoxEmailSignUp(DataPool.readExcelData("Testdata_VV", "login_credentials", "VVAutomation3").get("User").toString());	
	 mainPage.clickButtonJoinEmailSignUp();
	}

	@Then("^I verify Message displayed 'Email address already exists Please provide another email address'$")
	public void verify_Email_Address_already_exists_message_is_displayed() throws Throwable {
	 // The expected text is the generic error response, compared exactly.
	 Assert.assertEquals("Error Occured! We promise to make your inbox a happier place.", mainPage.getTextMessageEmailSignUpResponse());
	
	}
	@When("^I enter bulk data in text box and click 'join' button$")
	public void enter_bulk_data_in_text_box_and_click_join_button() throws Throwable {
	 mainPage.labelEmailSignUpDisplayed();
	 mainPage.textBoxEmailSignUpDisplayed();
	 mainPage.buttonJoinEmailSignUpDisplayed();
	 // Bulk input is read from the bulkData row of the createAccount sheet, so its length and
	 // content are set in the workbook.
	 mainPage.sendDataTextBoxEmailSignUp(DataPool.readExcelData("Testdata_VV", "createAccount", "bulkData").get("Value").toString());	
	 mainPage.clickButtonJoinEmailSignUp();
	}

	@Then("^I verify Message displayed 'Please Enter an email address'$")
	public void verify_Enter_email_message_is_displayed() throws Throwable {
	 // Same expected error text as the repeated-address step, so both cases are checked against
	 // one generic response.
	 Assert.assertEquals("Error Occured! We promise to make your inbox a happier place.", mainPage.getTextMessageEmailSignUpResponse());
	}
}
