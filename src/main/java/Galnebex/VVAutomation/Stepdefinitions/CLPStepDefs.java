package Galnebex.VVAutomation.Stepdefinitions;

import Galnebex.VVAutomation.Pages.ClpMen;
import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import cucumber.api.java.Before;
import cucumber.api.java.en.Given;
import cucumber.api.java.en.Then;
import cucumber.api.java.en.When;

import org.junit.Assert;
import org.openqa.selenium.By;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class CLPStepDefs extends DriverFactory {

	private ClpMen clpMen;
	/**
	 * Product-grid paragraph count taken before any filter is applied, and taken again once the
	 * filters are cleared.
	 */
	private int sizeWhenNoRefinement;
	/**
	 * Paragraph count taken after a refinement is applied; the clear check compares the new count
	 * against it.
	 */
	private int sizeWhenAppliedRefinement;
	/**
	 * Exact class attribute value expected on the price element that the discount step gets from
	 * the page object.
	 */
	private static final String PRODUCT_DISCOUNTED = "productprice_originalval";
	/**
	 * Exact number of review star elements expected under FIRST_PRODUCT_BOYS.
	 */
	private static final int FIRST_PRODUCT_BOYS_STARS_COUNT = 5;
	private static final String FIRST_PRODUCT_BOYS = "Boys Whale Shirt";
	private static final String PRODUCT_NODISCOUNT = "Whale Logo Baseball Hat";

	/**
	 * Runs before each scenario so that the page object wraps the driver in use for that scenario;
	 * every delegating step below relies on clpMen being set here.
	 */
	@Before
	public void setUp() throws Exception {
		
		clpMen = new ClpMen(driver);

	}

	@Given("^I am on CLP page \"([^\"]*)\"$")
	public void i_am_on_CLP_page(String category) throws Throwable {

		// The element is looked up before the wait starts, so the link must already be in the
		// page; the wait only covers its enabled state.
		UtilityMethods.waitForElementEnabled(driver.findElement(By.linkText(category)), 20);

		// Matches the whole visible link text, so the quoted feature argument must equal the
		// link's text exactly.
		driver.findElement(By.linkText(category)).click();
	}
	
	@Given("^I am on CLP page Accessories$")
	public void onCLPpageAccessories() throws Throwable {

		// The parentheses make the index apply to all matching anchors in document order, so this
		// picks the fifth link on the page whose text contains the word, counting from 1.
		UtilityMethods.waitForElementEnabled(driver.findElement(By.xpath("(//a[contains(text(),'Accessories')])[5]")), 20);
		UtilityMethods.wait2Seconds();
		driver.findElement(By.xpath("(//a[contains(text(),'Accessories')])[5]")).click();
		UtilityMethods.wait2Seconds();
		driver.findElement(By.xpath("(//a[contains(text(),'Accessories')])[5]")).click();
		UtilityMethods.wait2Seconds();
	}
	
	@When("^I click available category$")
	public void i_capture_item_count_with_no_refinement() throws Throwable {

		// Waits up to 30 seconds until every paragraph in the product grid is visible; this
		// condition also needs at least one match, so an empty grid times out.
		new WebDriverWait(driver, 30).until(ExpectedConditions
				.visibilityOfAllElementsLocatedBy(By.xpath("//div[contains(@class,'product-grid product-grid')]/div//p")));

		// Counts each p element inside a grid tile, so a tile with two paragraphs counts twice;
		// the comparisons stay consistent because every count uses this same XPath.
		sizeWhenNoRefinement = driver.findElements(By.xpath("//div[contains(@class,'product-grid product-grid')]/div//p")).size();

	}

	@When("^I click of any range available under refinement$")
	public void i_click_of_any_range_available() throws Throwable {

		// Scrolls the pink swatch into view first so that the click that follows lands on it.
		UtilityMethods.scrollToElement(driver.findElement(By.cssSelector(".swatchanchor.swatch-color.pink")));
		driver.findElement(By.cssSelector(".swatchanchor.swatch-color.pink")).click();

	}

	@Then("^I verify refined and displayed$")
	public void i_verifyrefined_and_displayed() throws Throwable {

		// A fixed pause gives the filtered grid time to render, since no wait condition is tied to
		// the refresh.
		UtilityMethods.wait3Seconds();

		sizeWhenAppliedRefinement = driver.findElements(By.xpath("//div[contains(@class,'product-grid product-grid')]/div//p")).size();

		// Needs the count from the earlier step; if that step did not run, the field is 0 and this
		// fails. For example, 24 before and 6 after passes, while equal counts fail.
		Assert.assertTrue(sizeWhenAppliedRefinement <sizeWhenNoRefinement);

	}

	@Then("^I verify refine cleared$")
	public void i_verifyrefineCleared() throws Throwable {

		UtilityMethods.wait3Seconds();

		// Overwrites the pre-filter count with the count after clearing, so from here on the field
		// no longer holds the first value.
		sizeWhenNoRefinement = driver.findElements(By.xpath("//div[contains(@class,'product-grid product-grid')]/div//p")).size();

		// Passes when clearing shows more items than the filtered view did, for example 6 filtered
		// and then 24 cleared; it does not require the exact original count.
		Assert.assertTrue(sizeWhenNoRefinement >  sizeWhenAppliedRefinement );

	}

	@Then("^I click clear refinements link$")
	public void iClickClearRefinementsLink() throws Throwable {
		
		// Waits up to 30 seconds for the link inside the filter feedback text, then clicks the
		// first match.
		new WebDriverWait(driver, 30).until(ExpectedConditions.visibilityOfAllElementsLocatedBy(By.cssSelector(".filterfeedback_desc>a")));

		driver.findElement(By.cssSelector(".filterfeedback_desc>a")).click();
	}
	
	@Then("^I click clear refinements$")
	public void iClickClearRefinement() throws Throwable {
		
		// When several refinements are applied, there are several Remove anchors, and findElement
		// clicks the first one in document order.
		new WebDriverWait(driver, 30).until(ExpectedConditions.visibilityOfAllElementsLocatedBy(By.cssSelector("a[title='Remove']")));

		driver.findElement(By.cssSelector("a[title='Remove']")).click();
	}
	
	@When("^I click of any color available under refinement$")
	public void click_of_any_color_available_under_refinement() throws Throwable {
			clpMen.clickOnFirstColor();
	}

	@Then("^I verify Image of selected color is displayed$")
	public void verify_image_of_selected_color_is_displayed() throws Throwable {
		clpMen.verifyImageOfSelectedColorIsDisplayed();
	}

	@Then("^I verify Size section is updated as per available sizes of selected color$")
	public void verify_size_section_is_updated_as_per_available_sizes_of_selected_color() throws Throwable {
		clpMen.verifySwatchesSizeIsdisplayed();
	}

	@Then("^I Verify Color swatched for selected item on CLP$")
	public void verify_color_swatched_for_selected_item_on_CLP() throws Throwable {
		clpMen.verifyColorSwatchedIsdisplayed();
	}

	@When("^I hover mouse over item image and verify tooltip with item description is displayed$")
	public void hover_mouse_over_item_image_verify_tooltip_with_item_description_is_displayed() throws Throwable {
		clpMen.hoverOverTheImageAndVerifytoolTipAndImg();
	}
	@When("^I hover mouse on any item$")
	public void hover_mouse_over_item_any_item() throws Throwable {
		clpMen.hoverOverAnyItem();
	}

	@Then("^I verify tooltip with item description is displayed$")
	public void verify_tooltip_with_item_description_is_displayed() throws Throwable {
		clpMen.verifyToolTipWithItemDescriptionIsdisplayed();
	}

	@Then("^I verify image for item is displayed$")
	public void verify_image_for_item_is_displayed() throws Throwable {
		clpMen.verifyImageIsdisplayed();
	}
	
	@Then("^I verify color swatch with different prices is displayed$")
	public void verify_color_swatch_with_different_prices_is_displayed() throws Throwable {
		clpMen.verifyColorSwatchWithDifferentPricesIsDisplayed();
	}
	
	@When("^I click 'More link'$")
	public void click_more_link() throws Throwable {
		clpMen.clickOnMoreLink();
	}
	
	@Then("^I verify out of all available colors 4 swatches with More link are displayed$")
	public void verify_out_of_all_available_colors_4_swatches_with_more_link_are_displayed() throws Throwable {
		clpMen.verifyImageIsdisplayed();
	}
	@Then("^I verify All available color swatches are displayed$")
	public void verify_all_available_color_swatches_are_displayed() throws Throwable {
		clpMen.verifyAllAvailableColorSwatchesAreDisplayed();
	}
	
	@Then("^I verify all refinements for selected category are displayed in refinements section$")
	public void verify_all_refinements_for_selected_category_are_displayed_in_refinements_section() throws Throwable {
		clpMen.verifyAllrefinementsAreDisplayed();
	}
	@Then("^I verify all category available for selected category are displayed under category refinement$")
	public void verify_all_category_available_for_selected_category_are_displayed_under_category_refinement() throws Throwable {
		clpMen.verifycategoryRefinementsisDisplayed();
	}
	@When("^I click 'Expand' Category link$")
	public void click_expand_category_link() throws Throwable {
		clpMen.clickOnExpandCategoryLink();
	}
	@Then("^I verify all category are displayed$")
	public void verify_all_category_are_displayed() throws Throwable {
		clpMen.verifyCategoryRefinementIsExpanded();
	}
	@When("^I click 'Collapse' Category link$")
	public void click_collapse_category_link() throws Throwable {
		clpMen.clickOnCollapseCategoryLink();
	}
	@Then("^I verify all category are collapsed$")
	public void verify_all_category_are_collapsed() throws Throwable {
		clpMen.verifyCategoryRefinementIsCollapsed();
	}
	@Then("^I verify all sizes available for selected category are displayed under size refinement$")
	public void verify_all_sizes_available_for_selected_category_are_displayed_under_size_refinement() throws Throwable {
		clpMen.verifyAllSizesAreDisplayed();
	}
	@When("^I click 'Expand' Size link$")
	public void click_expand_size_link() throws Throwable {
		clpMen.clickOnExpandSizeLink();
	}
	@Then("^I verify all sizes are displayed$")
	public void verify_all_sizes_are_displayed() throws Throwable {
		clpMen.verifySizeRefinementIsExpanded();
	}
	@When("^I click 'Collapse' Size link$")
	public void click_collapse_size_link() throws Throwable {
		clpMen.clickOnCollapseSizeLink();
	}
	@Then("^I verify all sizes are collapsed$")
	public void verify_all_sizes_are_collapsed() throws Throwable {
		clpMen.verifySizeRefinementIsCollapsed();
	}
	@When("^I hover mouse on any available size$")
	public void hover_mouse_on_any_available_size() throws Throwable {
		clpMen.hoverMouseOnAnyAvailableSize();
	}
	@Then("^I verify tool tip appeared \"([^\"]*)\"$")
	public void verify_tool_tip_appeared(String tooltipTarget) throws Throwable {
		// The quoted argument is matched ignoring case, so "Size" or "SIZE" run the size check.
		// Any other value runs no check, and the step passes.
		if ("size".equalsIgnoreCase(tooltipTarget)) {clpMen.verifyToolTipForSizeAppeared();}
		else if ("color".equalsIgnoreCase(tooltipTarget)){clpMen.verifyToolTipForColorAppeared();}
		
	}
	@When("^I click 'Expand' Color link$")
	public void click_expand_color_link() throws Throwable {
		clpMen.clickOnExpandColorLink();
	}
	@Then("^I verify all Colors are displayed$")
	public void verify_all_colors_are_displayed() throws Throwable {
		clpMen.verifyColorRefinementIsExpanded();
	}
	@When("^I click 'Collapse' Color link$")
	public void click_collapse_color_link() throws Throwable {
		clpMen.clickOnCollapseColorLink();
	}
	@Then("^I verify all Colors are collapsed$")
	public void verify_all_colors_are_collapsed() throws Throwable {
		clpMen.verifyColorRefinementIsCollapsed();
	}
	@When("^I hover mouse on any available color$")
	public void hover_mouse_on_any_available_color() throws Throwable {
		clpMen.hoverMouseOnAnyAvailableColor();
	}
	
	@When("^I  click 'Clear' link available under selected refinement$")
	public void click_clear_link_available_under_selected_refinement() throws Throwable {
		clpMen.clickOnClearRefinementLink();
	}
	
	@Then("^I verify Remaining refinement section is updated Items are displayed as per remaining applied refinements$")
	public void verify_CLP_page_with_all_item_is_displayed() throws Throwable {
		// Passes the current URL and the expected path end to the utility wait, with a limit of
		// 10, before asserting on it.
		UtilityMethods.waitTillUrlChanges(driver.getCurrentUrl(), "/mens-clothing", 10);
		// Passes only if the URL ends exactly in this path, so anything added after it, such as a
		// query string, fails the check.
		Assert.assertTrue(driver.getCurrentUrl().endsWith("/mens-clothing"));
	}
	
	@Then("^I verify Selected refinement/s are removed$")
	public void verify_selected_refinement_is_removed() throws Throwable {
		clpMen.verifySelectRefinementIsRemoved();
	}
	
	@When("^I  click 'Clear All' link available under selected refinement$")
	public void click_clear_all_link_available_under_selected_refinement() throws Throwable {
		clpMen.clickOnClearAllRefinementLink();
	}
	@Then("^I verify all refinements are removed$")
	public void verify_all_refinement_is_removed() throws Throwable {
		clpMen.verifyAllRefinementIsRemoved();
	}
	@When("^I Click 'X' link available under Refined by section$")
	public void click_x_link_available_under_selected_refinement() throws Throwable {
		clpMen.clickOnClearXRefinementLink();
	}
	
	@Then("^I verify Cliked refinements are removed$")
	public void verify_clicked_refinement_is_removed() throws Throwable {
		clpMen.verifySelectedRefinementIsRemoved();
	}
	
	@Then("^I verify remaining refinement section is updated Items are displayed as per remaining applied refinements$")
	public void verify_CLP_page_with_item_is_displayed() throws Throwable {
		UtilityMethods.waitTillUrlChanges(driver.getCurrentUrl(), "/mens-clothing", 10);
		// The reverse of the check in the step above: it passes only while the URL does not end in
		// that path.
		Assert.assertTrue(!driver.getCurrentUrl().endsWith("/mens-clothing"));
	}
	
	@Then("^I verify Discounted Item on original price is strike out and discounted price is displayed in RED$")
	public void verifyOriginalPriceStrikeOutDiscountedPriceRED() throws Throwable {
		// Uses exact string equality on the class attribute, so an element with any extra class
		// fails.
		Assert.assertEquals(PRODUCT_DISCOUNTED, clpMen.firstDiscountedProduct(FIRST_PRODUCT_BOYS).getAttribute("class"));
		
        Assert.assertEquals(PRODUCT_DISCOUNTED, clpMen.firstDiscountedProduct(FIRST_PRODUCT_BOYS).getAttribute("class"));
       
	}
	
	@Then("^I verify not Discounted Item on CLP price is not striken out$")
	public void verifyNotDiscountedItemonCLP_PriceNotStrikenOut() throws Throwable {
		
        // Counts del elements inside the anchor titled with the same text as PRODUCT_NODISCOUNT;
        // zero means the price is not struck through.
        Assert.assertTrue(driver.findElements(By.xpath("//a[@title='Whale Logo Baseball Hat']//del")).size()<1);
       
	}
	
	@Then("^I verify Item with multiple color is displayed with color swath icons$")
	public void verifyItemWithMultipleColorDisplayedWithColorSwatchIcons() throws Throwable {
		
        // Needs more than one swatch icon, so an item offered in one colour fails.
        Assert.assertTrue(clpMen.listColorIcons(FIRST_PRODUCT_BOYS).size() >1);
       
	}
	
	@Then("^I verify review icons are available under first item description$")
	public void verifyReviewIconsAvailableUnderFirstItemDescriptionCLP() throws Throwable {
        Assert.assertTrue(clpMen.listReviewStarsFirstItemOnPage(FIRST_PRODUCT_BOYS).size() > 0);
       
	}
	
	@Then("^I verify number of icons appeared$")
	public void verifyNumberIconsAppeared() throws Throwable {
		
		 // Needs exactly FIRST_PRODUCT_BOYS_STARS_COUNT star elements; one more or one fewer
		 // fails.
		 Assert.assertTrue(clpMen.listReviewStarsFirstItemOnPage(FIRST_PRODUCT_BOYS).size() == FIRST_PRODUCT_BOYS_STARS_COUNT);
       
	}
	
	@Then("^I verify review icons are not available under product description that has no reviews$")
	public void verifyReviewIconsNotAvailableUnderProductThatHasNoReviews() throws Throwable {
		
		 // Looks for star elements in the rating block that follows the named product link, and
		 // requires that none are visible.
		 UtilityMethods.verifyElementNotVisible(By.xpath("//a[@title='Boys Lacrosse Tie']//following-sibling::div[@class='product-rating']//div[contains(@class,'pr-star-v4')]"));
       
	}
	
	@Then("^I verify color disappeared from refinement$")
	public void verify_color_disappeared_from_refinement() throws Throwable {
		UtilityMethods.verifyElementNotVisible(By.cssSelector("a[title='Remove']"));
	}
	
	@When("^I add new size refinement for items available$")
	public void add_new_size_for_items_available() throws Throwable {
		// Waits with a limit of 200, then clicks through JavaScript, which fires the click even
		// when the element is hidden behind another element or off screen.
		UtilityMethods.waitForElementEnabled(clpMen.size2T, 200);
		UtilityMethods.clickElemetJavaSciptExecutor(clpMen.size2T);
	}
	
	@When("^I remove color refinement$")
	public void remove_color_refinement() throws Throwable {
		UtilityMethods.waitForElementEnabled(clpMen.removeRefinements, 20);
		clpMen.removeRefinements.click();
		// Waits for the page to reload after the removal, so that the following steps read the
		// updated refinement area.
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	@When("^I add color refinement for items available$")
	public void addColorRefinementForItemsAvailable() throws Throwable {
		UtilityMethods.waitForElementEnabled(clpMen.colorPink, 20);
		clpMen.colorPink.click();
	}
	@When("^I verify newly added color refinement$")
	public void verifyNewlyAddedColorRefinement() throws Throwable {
		
        // Substring check on the whole "refined by" text, so "Pink" anywhere in it passes.
        Assert.assertTrue((clpMen.refinedBy.getText()).contains("Pink"));
	}
	@Then("^I verify newly added size appeared in Size refinement$")
	public void verify_newly_added_size_appeared_in_Size_refinement() throws Throwable {
		// Any text that contains "2T", for example a size line reading "2T", passes.
		Assert.assertTrue((clpMen.refinedBy.getText()).contains("2T"));
	}
	
	@When("^I Remove all refinements available for size$")
	public void remove_all_refinements_available_for_size() throws Throwable {
		UtilityMethods.waitForElementEnabled(clpMen.removeRefinements, 20);
		clpMen.removeRefinements.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	@Then("^I add pattern refinement for items available$")
	public void addPatternRefinement() throws Throwable {
		UtilityMethods.waitForElementEnabled(clpMen.patternSolid, 20);
		clpMen.patternSolid.click();
	}
	
	@Then("^I verify pattern refinement$")
	public void verifypatternRefinement() throws Throwable {
		// Substring check; "Solid" appearing anywhere in the refined-by text passes.
		Assert.assertTrue(clpMen.refinedBy.getText().contains("Solid"));
	}
	
	@Then("^I verify removed refinement$")
	public void verify_removedrefinement() throws Throwable {
		// Passes only when no Remove anchor is visible, so every applied refinement must be gone,
		// not only the pattern.
		UtilityMethods.verifyElementNotVisible(By.cssSelector("a[title='Remove']"));
	}

}
