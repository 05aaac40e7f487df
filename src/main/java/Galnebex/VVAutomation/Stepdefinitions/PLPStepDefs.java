/*
 * Cucumber step definitions for a product listing page. Each Gherkin step is matched by a regex
 * and mapped to one method. That method either passes the work to the MainPage, PLPPage or ClpMen
 * page objects, or drives the inherited WebDriver directly with fixed locators and JUnit asserts.
 * A @Before hook builds the page objects before each scenario, so every step relies on that hook
 * having run first. Category, product and item names come from DataPool.readExcelData lookups on
 * the "Testdata_VV" workbook, mostly the "Value" column of rows in sheet "DB". Some steps read
 * state that earlier steps left behind, such as pLPPage.firstItemName and the current URL.
 */
package Galnebex.VVAutomation.Stepdefinitions;

import Galnebex.VVAutomation.Pages.ClpMen;
import Galnebex.VVAutomation.Pages.MainPage;
import Galnebex.VVAutomation.Pages.PLPPage;
import Galnebex.VVAutomation.Utils.DataPool;
import Galnebex.VVAutomation.Utils.DriverFactory;

import static Galnebex.VVAutomation.Utils.UtilityMethods.*;

import cucumber.api.java.Before;
import cucumber.api.java.en.And;
import cucumber.api.java.en.Given;
import cucumber.api.java.en.Then;
import cucumber.api.java.en.When;

import org.junit.Assert;
import org.openqa.selenium.By;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Extends DriverFactory to get the shared driver field, which the hook and most steps use without
 * declaring it.
 */
public class PLPStepDefs extends DriverFactory {

    /**
     * The page objects are recreated per scenario in setUp, so they always wrap the driver that is
     * current when the scenario starts.
     */
    private MainPage mainPage;
    private PLPPage pLPPage;
    private ClpMen clpMen;


    /**
     * Cucumber runs this before every scenario. Steps that touch mainPage, pLPPage or clpMen would
     * hit a null field if these assignments were skipped.
     */
    @Before
    public void setUp() throws Exception {

        mainPage = new MainPage(driver);
        pLPPage = new PLPPage(driver);
        clpMen = new ClpMen(driver);
    }

    @Given("^I am on PLP page$")
    public void i_am_on_PLP_page() throws Throwable {
        // Reads three separate rows (PLPCategory, PLPSubCategory, PLPProductType) and passes them
        // to clickPLP in category, sub-category, product-type order.
        mainPage.clickPLP(DataPool.readExcelData("Testdata_VV", "DB", "PLPCategory").get("Value").toString(),DataPool.readExcelData("Testdata_VV", "DB", "PLPSubCategory").get("Value").toString(),DataPool.readExcelData("Testdata_VV", "DB", "PLPProductType").get("Value").toString());
        // Blocks until the new listing has loaded, so the next step does not search for elements
        // on the previous page.
        waitForPageLoadAndPageReady();
    }

    @When("^I am on PLP page \"([^\"]*)\" \"([^\"]*)\"$")
    public void i_am_on_PLP_page(String navBarItem, String navBarMenu) throws Throwable {
        // navBarItem is passed twice, the second time lowercased. For example "Men" and "Polos"
        // become clickPLP("Men", "men", "Polos").
        mainPage.clickPLP(navBarItem,navBarItem.toLowerCase(),navBarMenu);
    }

    @When("^I am on PLP page Boys Shirts$")
    public void i_am_on_PLP_Boys_2() throws Throwable {
        mainPage.clickPLP_Boys_2("Boys");
    }

    /**
     * The brackets are escaped with \\[ and \\] so the feature text "[ high - low ]" matches
     * literally. The spelling "slect" must match the feature files exactly, or the step is left
     * undefined.
     */
    @When("^I slect price \\[ high - low \\] from drop down$")
    public void i_select_price_high_low_from_drop_down() throws Throwable {
        pLPPage.clickProductGridSortHighLow();
    }

    @When("^I slect A-Z from drop down$")
    public void i_select_A_Z_from_drop_down() throws Throwable {
        pLPPage.clickProductGridSort_A_Z();
    }

    @When("^I slect price \\[ low - high \\] from drop down$")
    public void i_select_price_low_high_from_drop_down() throws Throwable {
        pLPPage.clickProductGridSortLowHigh();
    }

    @Then("^I verify that all items are sorted on the basis of price \\[ high - low \\]$")
    public void i_verify_that_all_items_are_sorted_on_the_basis_of_price_high_low() throws Throwable {
        pLPPage.verifyItemsSortedPriceHighLow();
    }

    @Then("^I verify that all items are sorted on the basis of price \\[ low - high \\]$")
    public void i_verify_that_all_items_are_sorted_on_the_basis_of_price_lowhigh() throws Throwable {
        pLPPage.verifyItemsSortedPriceLowHigh();
    }

    @Then("^I verify that all items are sorted on the basis of A-Z alphabets$")
    public void i_verify_that_all_items_are_sorted_on_the_basis_of_A_Z() throws Throwable {
        pLPPage.verifyItemsSorted_A_Z();
    }

    @Then("^I verify that all items are sorted on the basis of A-Z alphabets if name starts with digit$")
    public void i_verify_that_all_items_are_sorted_on_the_basis_of_A_ZsortDigitsFirst() throws Throwable {
        pLPPage.verifyItemsSorted_A_Z_sortDigitsFirst();
    }

    /**
     * (\\d+) captures the page number, which Cucumber converts to the int parameter.
     */
    @When("^I click from pagination go to page (\\d+)$")
    public void i_click_from_pagination_go_to_page(int pageNumber) throws Throwable {

        // Builds the locator by concatenating the title. For example, page 3 gives a[title='Go to
        // page number: 3']. The link is scrolled into view before the next line looks it up again
        // and clicks it.
        scrollToElement(driver.findElement(By.cssSelector("ol[class='pagination_links swatches pages'] li a[title='Go to page number: " + pageNumber + "']")));
        driver.findElement(By.cssSelector("ol[class='pagination_links swatches pages'] li a[title='Go to page number: " + pageNumber + "']")).click();
        waitForPageLoadAndPageReady();
        // A fixed three-second pause after the ready check gives the new page's items time to
        // render.
        wait3Seconds();

    }

    @When("^I click on any color available under color section of PLP$")
    public void click_on_any_color_available_under_color_section_of_PLP() throws Throwable {
        // Waits up to 30 seconds, then clicks the swatch whose alt is 'Aquinnah Aqua', whatever
        // the step text says about any color.
        new WebDriverWait(driver,30).until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//a[@alt='Aquinnah Aqua']")));
        driver.findElement(By.xpath("//a[@alt='Aquinnah Aqua']")).click();
    }

    @When("^I click 'Quick View' button$")
    public void click_Quick_View_button() throws Throwable {
        // The [1] index in the XPath picks the first quick view button in document order.
        new WebDriverWait(driver,30).until(ExpectedConditions.visibilityOfElementLocated(By.xpath("(//a[@class='btn btn-micro quickviewbutton'])[1]")));
        driver.findElement(By.xpath("(//a[@class='btn btn-micro quickviewbutton'])[1]")).click();;
        waitForPageLoadAndPageReady();
    }

    @Then("^I verify image of selected color in popup page$")
    public void verify_image_of_selected_color_in_popup_page() throws Throwable {
        // The [2] index selects the second image with this alt in document order. The verify step
        // below expects this swatch to have been chosen by the color step above.
        new WebDriverWait(driver,30).until(ExpectedConditions.visibilityOfElementLocated(By.xpath("(//img[@alt='Aquinnah Aqua'])[2]")));
        Assert.assertTrue(driver.findElement(By.xpath("(//img[@alt='Aquinnah Aqua'])[2]")).isDisplayed());
        // Closes the dialog after the check so later steps can reach the listing underneath it.
        driver.findElement(By.cssSelector("#pdpMain > h2.dialog-title > a > span.icon-close-white")).click();

    }
    
    @Then("^I verify by default Most Popular is selected$")
    public void verifybyDefaultMostPopularSelected() throws Throwable {
    	new WebDriverWait(driver,30).until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("#product-grid-sort")));
    	// getSelectedOption reads the label of the chosen option in the sort select. The
    	// comparison is exact, so any change in case or spacing fails the test.
    	Assert.assertEquals("Most Popular", getSelectedOption(driver.findElement(By.cssSelector("#product-grid-sort"))));
    	
    	}  
    
    @Then("^Configured items for selected sub categorized are displayed$")
    public void configured_items_for_selected_sub_categorized_are_displayed() throws Throwable {
        // Checks the items named in the DB rows PLPProduct1, PLPProduct2 and PLPProduct3.
        pLPPage.ConfiguredItemsForSelectedPLPDisplayed(DataPool.readExcelData("Testdata_VV", "DB", "PLPProduct1").get("Value").toString(),DataPool.readExcelData("Testdata_VV", "DB", "PLPProduct2").get("Value").toString(),DataPool.readExcelData("Testdata_VV", "DB", "PLPProduct3").get("Value").toString());
    }
    
    @Then("^I verify Selected item is displayed in popup page$")
    public void i_verify_selected_Item_in_popup_page() throws Throwable {
    	waitForPageLoad();
    	// Allows up to 100 seconds for the quick view name element to appear before reading its
    	// text.
    	waitForElementPresentInSec(pLPPage.quickViewItemName, 100);
    	// pLPPage.firstItemName is only read here. The expected value is whatever earlier steps in
    	// the scenario stored in that field.
    	Assert.assertEquals(pLPPage.firstItemName, pLPPage.quickViewItemName.getText());
    }

    @Then("^Message appears We are unable to locate any merchandise that meets your refinement$")
    public void message_appears_We_are_unable_to_locate_any_merchandise_that_meets_your_refinement() throws Throwable {
        pLPPage.MessageAppearsNoItem();
    }
    @Then("^Item is displayed with applied Banner or Badge$")
    public void item_is_displayed_with_applied_Banner_or_Badge() throws Throwable {
        // The badge check is driven by the BannerBadgeSubCategoryValue row.
        pLPPage.ItemBannerBadge(DataPool.readExcelData("Testdata_VV", "DB", "BannerBadgeSubCategoryValue").get("Value").toString());
    }

    @And("^Click any item from PLP$")
    public void click_any_item_from_PLP() throws Throwable {
       // Uses the same PLPProduct1 row as the configured-items check, so both steps refer to one
       // product.
       pLPPage.ClickItemFromPLP(DataPool.readExcelData("Testdata_VV", "DB", "PLPProduct1").get("Value").toString());
    }
    
    
    @And("^I hover on first item from PLP$")
    public void hover_on_item_from_PLP() throws Throwable {
    	pLPPage.mouseHoverOnFirstItem();
    }

   @And("^I hover on item name 'Boys Pigment Printed Pique Polo'$")
    public void hover_on_selected_item_from_PLP() throws Throwable {
    	// The item named in the step text is not used. The hovered item comes from the "name"
    	// column of the itemForQuickView row in the "quickView" sheet.
    	pLPPage.mouseHoverOnItem(DataPool.readExcelData("Testdata_VV", "quickView", "itemForQuickView").get("name").toString());
    }

    @When("^I click any sub category available under main category$")
    public void click_any_sub_category_available_under_main_category() throws Throwable {
        // Row SubCategory4 supplies the sub-category name; the 'New Arrivals' step below uses
        // SubCategory5.
        clpMen.ClickSubCategory(DataPool.readExcelData("Testdata_VV", "DB", "SubCategory4").get("Value").toString());
    }

    @When("^I click 'New Arrivals' sub category available under main category$")
    public void click_new_arrivals_sub_category_available_under_main_category() throws Throwable {
        clpMen.ClickSubCategory(DataPool.readExcelData("Testdata_VV", "DB", "SubCategory5").get("Value").toString());
    }

    @When("^I click of any color available under refinement on PLP$")
    public void click_of_any_color_available_under_refinement() throws Throwable {
        pLPPage.clickOnSecondColor();
    }

    @Then("^I verify remaining refinement section is updated Items are displayed as per remaining applied refinements on PLP$")
    public void verify_PLP_page_with_item_is_displayed() throws Throwable {
        // Waits up to 10 for the URL to move away from the one captured here. The assertion then
        // requires that the URL no longer ends with "/mens-polo-shirts", which shows that applying
        // the refinement changed the page.
        waitTillUrlChanges(driver.getCurrentUrl(), "/mens-polo-shirts", 10);
        Assert.assertTrue(!driver.getCurrentUrl().endsWith("/mens-polo-shirts"));
    }

    @When("^I click on page number button$")
    public void click_on_page_number_button() throws Throwable {
        pLPPage.clickOnPage2Button();
    }

    @Then("^I verify that all items are sorted on the basis of selected Refienemet on second page$")
    public void verify_that_all_items_are_sorted_on_the_basis_of_selected_refinement_on_second_page() throws Throwable {
        pLPPage.verifyItemsSortedOnSelectedRefinementOnSecondPage();
    }

    @Then("^I verify Image of selected second color is displayed$")
    public void verify_image_of_selected_color_is_displayed() throws Throwable {
        pLPPage.verifyImageOfSecondSelectedColorIsDisplayed();
    }
    
    @When("^I verify 'Page 1 of total number of pages' is displayed$")
    public void verify_page_1_of_total_number_of_page_is_displayed() throws Throwable {
    	pLPPage.verifyPage1OfTotalNumberOfPagesIsDisplayed();
    	}

    @When("^I click '>' Button available at the bottom of page$")
    public void click_next_button_available_at_the_bottom_of_page() throws Throwable {
    	pLPPage.clickOnNextPageNumber();
    }

    @Then("^I verify 'Page 2 of total number of pages' is displayed$")
    public void verify_page_2_of_total_number_of_page_is_displayed() throws Throwable {
    	pLPPage.verifyPage2OfTotalNumberOfPagesIsDisplayed();
    }

    @When("^I click any page number Button available at the bottom of page$")
    public void click_any_page_number_button_available_at_the_bottom_of_page() throws Throwable {
    	pLPPage.clickOnPageNumberButton();
    }

    @Then("^I verify 'Page selected page number of total number of pages' is displayed$")
    public void verify_page_selected_of_total_number_of_page_is_displayed() throws Throwable {
    	// Uses the same page-2 verification as the '>' button step.
    	pLPPage.verifyPage2OfTotalNumberOfPagesIsDisplayed();
    }

    @Then("^I click 'View all link' available at the top of page$")
    public void click_View_all_link_available_at_the_top_of_page() throws Throwable {
    	pLPPage.clickOnViewAllLinkOnTopOfTheHeader();
    }

    @Then("^I click 'View all link' available at the bottom of page$")
    public void click_View_all_link_available_at_the_bottom_of_page() throws Throwable {
    		pLPPage.clickOnViewAllLinkOnBottom();
    }

    @Then("^I verify All Products available for selected category/sub category are displayed$")
    public void verify_all_products_available_for_selected_categoryand_sub_category_are_displayed() throws Throwable {
    	pLPPage.verifyAllProductsAvailable();
    }

    @Then("^I verify View all link will be replaced with View by Page link$")
    public void verify_view_all_link_will_be_replaced_with_view_by_page_link() throws Throwable {
    	pLPPage.verifyViewAllLinkIsreplacedByPageLink();
    }

    @Then("^I Click View by Page link$")
    public void click_view_by_page_link() throws Throwable {
    		pLPPage.clickOnViewByPage();
    }

    @Then("^I verify pagination will be displayed$")
    public void verify_pagination_will_be_displayed_again() throws Throwable {
    		pLPPage.verifyPaginationIsDisplayed();
    }

    @Then("^I Verify 'Next Result' icon will not be displayed$")
    public void verify_next_result_will_not_be_displayed() throws Throwable {
    	pLPPage.verifyNextResultIconIsNotDisplayed();
    	
    }

    @Then("^I verify Next button will not be displayed$")
    public void verify_next_button_will_not_be_displayed() throws Throwable {
    		pLPPage.verifyNextButtonIsNotDisplayed();
    }

    @Then("^I verify 'Page Numbers' will not be displayed$")
    public void verify_page_number_is_not_displayed() throws Throwable {
    	pLPPage.verifyPageNumbersAreNotDisplayed();
    }

    @Then("^I verify 'Page 1 of 1' is displayed$")
    public void verify_page_one_of_one_is_displayed() throws Throwable {
    	pLPPage.verifyPage1OfOneOfPagesIsDisplayed();
    }
    
    @And("^I verify all options from the sort drop down$")
    public void iVerifyAllOptionsFromTheSortDropDown() throws Throwable {
    	// Waits up to 100 for the sort select to be enabled before reading it.
    	waitForElementEnabled(driver.findElement(By.id("product-grid-sort")), 100);
		// getText on the select returns the option labels joined by newlines. The seven labels
		// must appear in exactly this order and spelling for the assertion to pass.
		Assert.assertEquals("Most Popular\n" +
				"Top Rated\n" +
				"Price [High - Low]\n" +
				"Price [Low - High]\n" +
				"A-Z\n" +
				"Best Sellers\n" +
				"Newly Added",driver.findElement(By.id("product-grid-sort")).getText());
    }
}
