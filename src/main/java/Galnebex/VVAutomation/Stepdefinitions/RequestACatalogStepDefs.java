/*
 * Cucumber step definitions for the request-a-catalog flow: opening the page from the footer,
 * filling the form, submitting it, and checking either field errors or the confirmation page. Form
 * entry goes through RequestACatalogPage, while headings and error messages are located directly
 * on the driver by XPath and compared with literal text. Every wait in the file uses one shared
 * 30-second WebDriverWait, and each check waits for visibility before calling findElement, so a
 * slowly rendered element is not reported as missing.
 */
package Galnebex.VVAutomation.Stepdefinitions;

import Galnebex.VVAutomation.Pages.MainPage;
import Galnebex.VVAutomation.Pages.RequestACatalogPage;
import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import cucumber.api.java.Before;
import cucumber.api.java.en.Then;
import cucumber.api.java.en.When;

import org.junit.Assert;
import org.openqa.selenium.By;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;

public class RequestACatalogStepDefs extends DriverFactory
{
	/**
	 * Static, so it is built once when the class initializes, holding the driver reference of that
	 * moment, and is shared by every instance and scenario.
	 */
	private  static final WebDriverWait wait=new WebDriverWait(driver,30);	
	private MainPage mainPage;
	private RequestACatalogPage requestACatalogPage;
	
	@Before
	public void setUp() throws Exception
	{
		mainPage=new MainPage(driver);
		requestACatalogPage=new RequestACatalogPage(driver);
	}
	
	@When("^I Click on \"Request a Catalog\" button at footer$")
    public void click_Request_a_Catalog_at_footer() throws Throwable
	{
        mainPage.ClickOnHomePageRequestACatalogLink();
        // Blocks until the new page is ready, so the following heading check does not run against
        // the old page.
        UtilityMethods.waitForPageLoadAndPageReady();
    }
	
	@Then("^I verify Request a Catalog page is displayed$")
    public void verifyRequestACatalogPageDisplayed() throws Throwable
	{
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//parent::div[@class='layout layout-full']//div[@class='static_layout static_layout-a']//div[@class='static_hed']//div[@class='pageheading']/h1")));
        // Re-finds the heading with the same XPath that was just waited on and requires an exact
        // text match.
        Assert.assertEquals("Request a Catalog",driver.findElement(By.xpath("//parent::div[@class='layout layout-full']//div[@class='static_layout static_layout-a']//div[@class='static_hed']//div[@class='pageheading']/h1")).getText());
    }
	
	@Then("^I input required fields value for request a catalog$")
	public void input_desired_fields_in_Request_A_Catalog_form() throws Throwable
	{
		// Deliberately leaves zip code and email empty, so that submitting produces the two errors
		// checked by the error-message step.
		requestACatalogPage.setInputValuesToRequestACatalogForm(requestACatalogPage.requestACatalogFirstNameTextBox, "Test First Name");
		
		requestACatalogPage.setInputValuesToRequestACatalogForm(requestACatalogPage.requestACatalogLastNameTextBox, "Test Last Name");
		
		requestACatalogPage.setInputValuesToRequestACatalogForm(requestACatalogPage.requestACatalogAddressTextBox, "Test Address");
		
		requestACatalogPage.setInputValuesToRequestACatalogForm(requestACatalogPage.requestACatalogAptTextBox, "Test APT/SUITE");
		
		requestACatalogPage.setInputValuesToRequestACatalogForm(requestACatalogPage.requestACatalogCityTextBox, "Test City");
		
		// The state select gets its option "AL" selected by value.
		new Select(requestACatalogPage.requestACatalogStateSelectBox).selectByValue("AL");
	}
	
	@Then("^I Click on Send Request Button at Request a Catalog Form$")
	public void click_Send_Request_button_on_form() throws Throwable
	{
		requestACatalogPage.clickOnSendRequestButton();
	}
	
	@Then("^Verify the Error Messages for Zip Code and Email$")
	public void verify_error_messages_on_request_a_catalog_form_for_zip_code_and_email() throws Throwable
	{
		// Only the zip error is waited on; the email error is read straight away, on the
		// assumption that both render together.
		wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//div[@id='zipCode']")));
		Assert.assertEquals("Please provide your zip code in a 5-digit format.",driver.findElement(By.xpath("//div[@id='zipCode']")).getText());
		Assert.assertEquals("Please provide a valid e-mail address.",driver.findElement(By.xpath("//div[@id='emailError']")).getText());

	}
	
	@Then("^I input all required fields value for request a catalog$")
	public void input_all_desired_fields_in_Request_A_Catalog_form() throws Throwable
	{
		// Same entries as the partial form, plus a zip code and an email, the two fields whose
		// errors the other path expects.
		requestACatalogPage.setInputValuesToRequestACatalogForm(requestACatalogPage.requestACatalogFirstNameTextBox, "Test First Name");
		
		requestACatalogPage.setInputValuesToRequestACatalogForm(requestACatalogPage.requestACatalogLastNameTextBox, "Test Last Name");
		
		requestACatalogPage.setInputValuesToRequestACatalogForm(requestACatalogPage.requestACatalogAddressTextBox, "Test Address");
		
		requestACatalogPage.setInputValuesToRequestACatalogForm(requestACatalogPage.requestACatalogAptTextBox, "Test APT/SUITE");
		
		requestACatalogPage.setInputValuesToRequestACatalogForm(requestACatalogPage.requestACatalogCityTextBox, "Test City");
		
		new Select(requestACatalogPage.requestACatalogStateSelectBox).selectByValue("AL");
		
		// Five digits, matching the format demanded by the zip error message.
		requestACatalogPage.setInputValuesToRequestACatalogForm(requestACatalogPage.requestACatalogZipCodeTextBox, "12345");
		
		requestACatalogPage.setInputValuesToRequestACatalogForm(requestACatalogPage.requestACatalogEmailAddressTextBox, "a@a.com");
	}

	@Then("^I Verify application and catalog request message$")
	public void verify_application_and_catalog_request_message() throws Throwable
	{
		UtilityMethods.waitForPageLoadAndPageReady();

		// A substring check on the URL shows that the submit navigated to the confirmation page
		// before its heading is inspected.
		Assert.assertEquals(driver.getCurrentUrl().contains("TheGoodLifeAwaits"),true);

		wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//parent::main[@id='maincontent']//div[@class='layout layout-full']//div[@class='static_layout']//div[@class='static_hed']//div[@class='pageheading']//h1")));
		Assert.assertEquals("The Good Life Awaits!",driver.findElement(By.xpath("//parent::main[@id='maincontent']//div[@class='layout layout-full']//div[@class='static_layout']//div[@class='static_hed']//div[@class='pageheading']//h1")).getText());
	}

}
