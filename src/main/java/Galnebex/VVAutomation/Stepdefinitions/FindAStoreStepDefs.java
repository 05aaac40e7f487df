/*
 * Cucumber step definitions for the store locator. Steps either choose a state or enter a ZIP code
 * on the stores page, and the results page then checks its result message, its results text and
 * the link back to all stores. The @Before hook rebuilds the three page objects from the inherited
 * driver before each scenario. Search inputs come from the DB sheet of the Testdata_VV workbook,
 * and the verify steps read the same rows again, so the expected value matches what was entered.
 */
package Galnebex.VVAutomation.Stepdefinitions;

import Galnebex.VVAutomation.Pages.MainPage;
import Galnebex.VVAutomation.Pages.StoreResultsPage;
import Galnebex.VVAutomation.Pages.StoresPage;
import Galnebex.VVAutomation.Utils.DataPool;
import Galnebex.VVAutomation.Utils.DriverFactory;

import cucumber.api.java.Before;
import cucumber.api.java.en.Then;
import cucumber.api.java.en.When;

import org.junit.Assert;

public class FindAStoreStepDefs extends DriverFactory {

	private MainPage mainPage;
	private StoresPage storesPage;
	private StoreResultsPage storeResultsPage;
	
	/**
	 * Runs before each scenario so all three pages use the driver DriverFactory holds at that
	 * time.
	 */
	@Before
	public void setUp() throws Exception {
		mainPage = new MainPage(driver);
		storesPage = new StoresPage(driver);
		storeResultsPage = new StoreResultsPage(driver);
	}
	
	@When("^I click 'find a store' link$")
	public void i_click_find_a_store_link() throws Throwable {
		mainPage.clickLinkFindAStore();
	}
	
	/**
	 * The available and not available state steps use the same dropdown and differ only in the DB
	 * row read.
	 */
	@When("^I select the available state for the stores$")
	public void select_the_available_state_for_the_stores() throws Throwable {
		storesPage.chooseDropDownStoreLocatorState(DataPool
                .readExcelData("Testdata_VV", "DB", "availableState").get("Value").toString());
	}
	
	@When("^I select the not available state for the stores$")
	public void select_the_state_for_the_stores() throws Throwable {
		storesPage.chooseDropDownStoreLocatorState(DataPool
                .readExcelData("Testdata_VV", "DB", "notAvailableState").get("Value").toString());
	}
	
	@Then("^I verify that stores available are displayed$")
	public void verify_that_stores_available_for_selected_state_are_displayed() throws Throwable {
		// The primary results message is checked against the state read again from the
		// availableState row, so changing that row changes both the input and the expectation.
		storeResultsPage.verifyMessageResultsPrimary(DataPool
				.readExcelData("Testdata_VV", "DB", "availableState").get("Value").toString());
		storeResultsPage.verifyMessageStoreResultsText();
		storeResultsPage.verifyLinkPresentAllStores();
	}
	
	@Then("^I enter the available zipcode to find a store$")
	public void enter_the_available_zipcode_to_find_a_store() throws Throwable {
		storesPage.enterZipcodeFindStore(DataPool.readExcelData("Testdata_VV", "DB", "availableStateZipCode").get("Value").toString());
	}
	
	@Then("^I enter the not available zipcode to find a store$")
	public void enter_the_zipcode_to_find_a_store() throws Throwable {
		storesPage.enterZipcodeFindStore(DataPool.readExcelData("Testdata_VV", "DB", "notAvailableStateZipCode").get("Value").toString());
	}
	
	@Then("^I verify that stores available zipcode are displayed$")
	public void i_verify_that_stores_available_for_zipcode_are_displayed() throws Throwable {
		// Same checks as the state search, but the primary message is compared against the
		// availableStateZipCode value.
		storeResultsPage.verifyMessageResultsPrimaryZipCode(DataPool
				.readExcelData("Testdata_VV", "DB", "availableStateZipCode").get("Value").toString());
		storeResultsPage.verifyMessageStoreResultsText();
		storeResultsPage.verifyLinkPresentAllStores();
	}
	
	@Then("^I click link 'back to all stores'$")
	public void i_click_link_back_to_all_stores() throws Throwable {
		// Returns from the results to the full listing that verifyAllStatesStoresDisplayed then
		// checks.
		storeResultsPage.clickLinkAllStores();
	}
	
	@Then("^I verify that all available states/stores are displayed$")
	public void i_verify_that_all_available_states_stores_are_displayed() throws Throwable {
		storesPage.verifyAllStatesStoresDisplayed();
	}
	
	@Then("^I verify that 'OH no! There are no vineyard vines stores within 30 Miles of ZIP Code 11111.' are displayed$")
	public void i_verify_that_no_store_error_displayed_are_displayed() throws Throwable {
		// Compares the no-store message with a fixed literal by exact equality, so any change in
		// the ZIP code, distance or wording shown on the page fails this step.
		Assert.assertEquals("Oh no! There are no vineyard vines stores within 15 Miles of ZIP Code 36609",
				storesPage.noStoreMessage.getText());
	}
	
	@Then("^I verify that 'Oh no! There are no vineyard vines stores in Alaska' are displayed$")
	public void i_verify_that_no_store_error_state_are_displayed() throws Throwable {
		// Exact match on the no-store message; the state in the notAvailableState row has to make
		// the page show this text.
		Assert.assertEquals("Oh no! There are no vineyard vines stores in Alaska",
				storesPage.noStoreMessage.getText());
	}
	
}
