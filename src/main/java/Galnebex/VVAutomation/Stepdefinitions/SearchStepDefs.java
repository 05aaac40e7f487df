/*
 * Cucumber step definitions drive product search scenarios through the browser driver inherited
 * from DriverFactory. A @Before hook builds the three page objects around that driver before each
 * scenario. Each step then hands typing, submitting or checking to one of them, or queries the
 * page directly. Most search terms and expected values are read from DataPool under a named key,
 * so a When step and its matching Then step often read the same key to enter a value and later
 * verify it. A few verifications find product headings by XPath and assert on their text with
 * JUnit.
 */
package Galnebex.VVAutomation.Stepdefinitions;

import Galnebex.VVAutomation.Pages.ClpMen;
import Galnebex.VVAutomation.Pages.MainPage;
import Galnebex.VVAutomation.Pages.PLPPage;
import Galnebex.VVAutomation.Utils.DataPool;
import Galnebex.VVAutomation.Utils.DriverFactory;

import cucumber.api.java.Before;
import cucumber.api.java.en.And;
import cucumber.api.java.en.Then;
import cucumber.api.java.en.When;

import java.util.List;

import org.junit.Assert;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * Extends DriverFactory to reach the driver field that the page objects and the direct XPath
 * checks below use.
 */
public class SearchStepDefs extends DriverFactory {
	private ClpMen clpMen;
	private PLPPage pLPPage;
	private MainPage mainPage;

	/**
	 * Cucumber runs this hook before each scenario, so the page objects are rebuilt around
	 * whatever driver the inherited field holds at that point.
	 */
	@Before
	public void setUp() throws Exception {
		clpMen = new ClpMen(driver);
		pLPPage = new PLPPage(driver);
		mainPage = new MainPage(driver);
	}

	@When("^Enter any valid data in search text box$")
	public void enter_any_valid_data_in_search_text_box() throws Throwable {
		// Passes the SearchItem value to searchBox and calls nothing else, so any submit has to
		// come from searchBox itself or from a later step.
		clpMen.searchBox(DataPool.readExcelData("Testdata_VV", "DB", "SearchItem").get("Value").toString());

	}

	@When("^Enter any valid Category Name in search text box and click search icon$")
	public void Enter_any_valid_Category_Name_in_search_text_box_and_click_search_icon() throws Throwable {

		// The SearchCategory value typed here is read again by the Then step that checks matching
		// products, so one data entry drives both the search and the expected result.
		clpMen.searchBox(DataPool.readExcelData("Testdata_VV", "DB", "SearchCategory").get("Value").toString());
	}

	@When("^Enter any valid Category ID in search text box$")
	public void Enter_any_valid_Category_ID_in_search_text_box() throws Throwable {

		// Types the SearchCategoryID value, while the matching Then step verifies against
		// SearchCategoryIDTitle, so the two keys must stay consistent in the data.
		clpMen.searchBox(DataPool.readExcelData("Testdata_VV", "DB", "SearchCategoryID").get("Value").toString());
	}

	@When("^Enter any valid color in search text box$")
	public void Enter_any_valid_color_in_search_text_box() throws Throwable {

		// SearchColor is read again by the color check, which pairs this step with that
		// verification.
		clpMen.searchBox(DataPool.readExcelData("Testdata_VV", "DB", "SearchColor").get("Value").toString());

	}

	@And("^Search item$")
	public void Search_item() throws Throwable {

		// Submits through ClpMen, whereas the Search itemName step below goes through MainPage.
		clpMen.searchItem();

	}

	@And("^Search itemName$")
	public void Search_itemName() throws Throwable {

		mainPage.searchItemName();

	}

	@Then("^Application displays search results$")
	public void Application_displays_search_results() throws Throwable {

		clpMen.searchResults();
	}

	@Then("^Application displayed all product with matching search criteria$")
	public void Application_displayed_all_product_with_matching_search_criteria() throws Throwable {

		// The expected value is the same SearchCategory term that was typed in the When step.
		clpMen.SearchResultsMenCategoryProducts(DataPool.readExcelData("Testdata_VV", "DB", "SearchCategory").get("Value").toString());
	}

	@Then("^Application displayed CLP for Category ID with matching search criteria$")
	public void Application_displayed_CLP_for_Category_ID_with_matching_search_criteria() throws Throwable {

		clpMen.SearchResultsMenCategoryProducts(DataPool.readExcelData("Testdata_VV", "DB", "SearchCategoryIDTitle").get("Value")
				.toString());
	}

	@Then("^Application displayed all product with matching color search criteria$")
	public void Application_displayed_all_product_with_matching_color_search_criteria() throws Throwable {

		clpMen.SearchResultsColor(DataPool.readExcelData("Testdata_VV", "DB", "SearchColor").get("Value").toString());
	}

	@When("^Verify Search with specific Item Name$")
	public void verify_Search_with_specific_Item_Name() throws Throwable {

		// Valid names, invalid items and SKUs all go through VerifySearchWithSpecificItemName;
		// only the data key differs, and the outcome is asserted by a later Then step.
		mainPage.VerifySearchWithSpecificItemName(
				DataPool.readExcelData("Testdata_VV", "DB", "SearchItemName").get("Value").toString());

	}

	@When("^Enter any invalid data in search text box and click search icon$")
	public void Enter_any_invalid_data_in_search_text_box_and_click_search_icon() throws Throwable {

		mainPage.VerifySearchWithSpecificItemName(
				DataPool.readExcelData("Testdata_VV", "DB", "SearchInvalidItem").get("Value").toString());

	}

	@Then("^Application displayed specific item and is redirected to PDP page$")
	public void application_displayed_specific_item_and_is_redirected_to_PDP_page() throws Throwable {

		// Expects the SearchItemName value, the same key entered by the When step above.
		pLPPage.VerifySearchedItemWithName(
				DataPool.readExcelData("Testdata_VV", "DB", "SearchItemName").get("Value").toString());

	}

	@Then("^Message displayed Sorry we didnot find any matches$")
	public void Message_displayed_Sorry_we_didnot_find_any_matches() throws Throwable {

		// The literal, including its comma, apostrophe and period, is the expected message, so
		// wording changes on the site must be copied here.
		pLPPage.VerifySearchedInvalidItemMessage("Sorry, we didn't find any matches.");
	}

	@When("^Enter any valid SKU in search text box and click search icon$")
	public void enter_any_valid_SKU_in_search_text_box_and_click_search_icon() throws Throwable {

		mainPage.VerifySearchWithSpecificItemName(
				DataPool.readExcelData("Testdata_VV", "DB", "SearchSKU").get("Value").toString());

	}

	@Then("^Application displayed SKU product with matching search criteria$")
	public void application_displayed_SKU_product_with_matching_search_criteria() throws Throwable {

		// The SKU search is checked against SearchSKUItemTitle, a separate key from the SearchSKU
		// value typed.
		pLPPage.VerifySearchedItemWithName(
				DataPool.readExcelData("Testdata_VV", "DB", "SearchSKUItemTitle").get("Value").toString());

	}

	@When("^I Enter any valid Buss Word in search text box and click search icon$")
	public void i_enter_any_valid_buzz_word_in_search_text_box_and_click_search_icon() throws Throwable {
		// Enters and submits in one step, unlike the earlier search steps that leave submitting to
		// Search item.
		clpMen.searchBox(DataPool.readExcelData("Testdata_VV", "DB", "BussWord").get("Value").toString());
		clpMen.searchItem();
	}

	@Then("^Application displays search results on the basis of Buss Word$")
	public void Application_displays_search_results_on_buzz_word() throws Throwable {

		// Matches only h2 elements whose class attribute is exactly name; a heading with extra
		// classes is not collected.
		List<WebElement> listOFItems = driver.findElements(By.xpath("//h2[@class='name']"));
		String buzzWord = DataPool.readExcelData("Testdata_VV", "DB", "BussWord").get("Value").toString();
		// Every heading must contain the buzz word, ignoring case; for example, Denim and the
		// heading Slim denim jacket both lower to contain denim and pass. When no headings are
		// found, the loop runs zero times and the step passes.
		for (int i = 0; i < listOFItems.size(); i++) {
			WebElement itemHeading = listOFItems.get(i);
			System.out.println("selectedRadioButton.getText() : " + itemHeading.getText());
			Assert.assertTrue(
					itemHeading.getText().toLowerCase().contains(buzzWord.toLowerCase()));
		}
	}

	@When("^I enter any valid Item Name in search text box and click search icon$")
	public void i_enter_any_valid_item_name_in_search_text_box_and_click_search_icon() throws Throwable {
		clpMen.searchBox(DataPool.readExcelData("Testdata_VV", "DB", "ItemName").get("Value").toString());
		clpMen.searchItem();
	}

	@Then("^I verify Application displayed all product with matching search criteria$")
	public void i_verify_application_displayed_all_product_with_matching_search_criteria() throws Throwable {
		List<WebElement> listOFItems = driver.findElements(By.xpath("//h2[@class='name']"));
		String itemName = DataPool.readExcelData("Testdata_VV", "DB", "ItemName").get("Value").toString();
		for (int i = 0; i < listOFItems.size(); i++) {
			WebElement itemHeading = listOFItems.get(i);
			System.out.println("selectedRadioButton.getText() : " + itemHeading.getText());
			// Only the first space-separated word of ItemName is required; with ItemName Blue
			// Shirt, each heading must contain blue in any case.
			Assert.assertTrue(itemHeading.getText().toLowerCase()
					.contains(itemName.split(" ")[0].toLowerCase()));
		}
	}

	@When("^I enter any valid Item description in search text box and click search icon$")
	public void i_enter_any_valid_item_description_in_search_text_box_and_click_search_icon() throws Throwable {
		// A literal term instead of a DataPool value; the Then step below checks the same literal,
		// so the two must change together.
		clpMen.searchBox("1E0204");
		clpMen.searchItem();
	}

	@Then("^I verify Application displayed specific item and is redirected to PDP page$")
	public void i_verify_application_displayed_specific_item_and_is_redirected_to_PDP_page() throws Throwable {
		pLPPage.VerifySearchedItemWithName("1E0204");
	}

	@When("^I enter any valid Banner Name in search text box and click search icon$")
	public void i_enter_any_valid_banner_name_in_search_text_box_and_click_search_icon() throws Throwable {
		clpMen.searchBox(DataPool.readExcelData("Testdata_VV", "DB", "BannerName").get("Value").toString());
		clpMen.searchItem();
	}

	@Then("^I verify Application displayed all product with matching Banner Name search criteria$")
	public void i_verify_application_displayed_all_product_with_matching_banner_name_search_criteria()
			throws Throwable {
		// Headings and badge images are both collected across the whole page; the badge XPath also
		// needs the tile div's class to be exactly product product-tile.
		List<WebElement> listOFItems = driver.findElements(By.xpath("//h2[@class='name']"));
		List<WebElement> listOFItemsWithBadge = driver
				.findElements(By.xpath("//div[@class='product product-tile']//img[@class='badge badge-tl badge-lg']"));
		int count = 0;
		String BannerName = DataPool.readExcelData("Testdata_VV", "DB", "BannerName").get("Value").toString();
		for (int i = 0; i < listOFItems.size(); i++) {
			WebElement itemHeading = listOFItems.get(i);
			System.out.println("selectedRadioButton.getText() : " + itemHeading.getText());
			// From each heading, the ancestor axis climbs to that heading's own tile and looks for
			// a badge inside it; the heading is counted only when its text contains the banner
			// name and its tile has no badge.
			if (itemHeading.getText().toLowerCase()
					.contains(BannerName.toLowerCase()) && itemHeading.findElements(By.xpath(
							"ancestor::div[@class='product product-tile']//img[@class='badge badge-tl badge-lg']")).isEmpty())
				count = count + 1;

		}
		// The number of headings must equal the number of badged tiles plus the number of unbadged
		// tiles whose names contain the banner name. For example, with 10 headings, 4 badged tiles
		// and 6 such names, 10 == 4 + 6 holds.
		Assert.assertTrue(listOFItems.size() == listOFItemsWithBadge.size() + count);
	}
}
