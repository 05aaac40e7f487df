/*
 * Binds Cucumber steps for category navigation, paging and the display of categories and products
 * to page objects that are built fresh before each scenario on the inherited driver. The expected
 * category, sub-category, product, banner and badge names come from the "DB" sheet of the
 * "Testdata_VV" workbook through DataPool. They are read by key each time a step runs, and the
 * "Value" entry is passed as a string to a ClpMen or ProductDetailPage method. The class keeps no
 * paging state of its own, so stepping forward and back depends on the page objects and the site.
 */
package Galnebex.VVAutomation.Stepdefinitions;

import Galnebex.VVAutomation.Pages.ClpMen;
import Galnebex.VVAutomation.Pages.MainPage;
import Galnebex.VVAutomation.Pages.ProductDetailPage;
import Galnebex.VVAutomation.Utils.DataPool;
import Galnebex.VVAutomation.Utils.DriverFactory;

import cucumber.api.java.Before;
import cucumber.api.java.en.And;
import cucumber.api.java.en.Then;
import cucumber.api.java.en.When;

public class CategoryLandingStepsDefs extends DriverFactory {

	
	private ClpMen clpMen;
	private MainPage mainPage;
	private ProductDetailPage productDetailPage;




	/**
	 * Builds new page objects around the driver of the current scenario; the steps below expect
	 * them to be set before they run.
	 */
	@Before
	public void setUp() throws Exception {
		
		clpMen = new ClpMen(driver);
		mainPage = new MainPage(driver);
		productDetailPage = new ProductDetailPage(driver);

	}
	@When("^Click category from home page$")
	public void click_category_from_home_page() throws Throwable {

		
		clpMen.clp();
	}

	@Then("^Verify page details at bottom of page$")
	public void verify_page_details_at_bottom_of_page() throws Throwable {

		
		clpMen.verifyPageDetails();
	
	}
	
	
	@And("^Then click Next Button$")
	public void then_click_Next_Button() throws Throwable {

		// Both this step and "Then click Forward Button" call the same NextButton method.
		clpMen.NextButton();
	   
	}

	@Then("^Verify page number at bottom of page$")
	public void verify_page_number_at_bottom_of_page() throws Throwable {
	    
		clpMen.VerifyPageNumber();
	}
	@And("^Click Previous Button$")
	public void Click_Previous_Button() throws Throwable {

		clpMen.PrevButton();
	}
	@And("^Then click Forward Button$")
	public void then_click_Forward_Button() throws Throwable {

		clpMen.NextButton();
	}
	@Then("^Verify All configured categories$")
	public void verify_All_configured_categories() throws Throwable {
		
		// Makes five separate workbook reads, one for each key from Category1 to Category5, and
		// passes their values in that order.
		clpMen.VerifyAllConfiguredCategories(DataPool.readExcelData("Testdata_VV", "DB", "Category1").get("Value").toString(),
				DataPool.readExcelData("Testdata_VV", "DB", "Category2").get("Value").toString(),
				DataPool.readExcelData("Testdata_VV", "DB", "Category3").get("Value").toString(),
				DataPool.readExcelData("Testdata_VV", "DB", "Category4").get("Value").toString(),
				DataPool.readExcelData("Testdata_VV", "DB", "Category5").get("Value").toString());
		
	}
	
	@When("^Hover mouse on any category$")
	public void hover_mouse_on_any_category() throws Throwable {
	    
		// Reads the same "Category" key as the click step below, so hovering and clicking act on
		// the same category.
		clpMen.HoverMouseOnAnyCategory(DataPool.readExcelData("Testdata_VV", "DB", "Category").get("Value").toString());

	}
	
	@Then("^Configured sub categorized are displayed$")
	public void configured_sub_categorized_are_displayed() throws Throwable {
		
		// The first key here, SubCategory1, is the same one the sub-category click step reads, so
		// the clicked entry is one of the entries checked.
		clpMen.SubCategoryDisplayed(DataPool.readExcelData("Testdata_VV", "DB", "SubCategory1").get("Value").toString(),
		DataPool.readExcelData("Testdata_VV", "DB", "SubCategory2").get("Value").toString(),
		DataPool.readExcelData("Testdata_VV", "DB", "SubCategory3").get("Value").toString());
		
	}
	
	@When("^Click any configured category available in category bar$")
	public void click_any_configured_category_available_in_category_bar() throws Throwable {
	   
		clpMen.ClickConfiguredCategory(DataPool.readExcelData("Testdata_VV", "DB", "Category").get("Value").toString());
	}
	@Then("^All configured items for selected category are displayed$")
	public void all_configured_items_for_selected_category_are_displayed() throws Throwable {
	    
		// CategoryProduct1 is also the item that "Click any item from CLP" opens, so the opened
		// product is one of the products checked here.
		clpMen.ConfiguredItemsForSelectedCategoryDisplayed(DataPool.readExcelData("Testdata_VV", "DB", "CategoryProduct1").get("Value").toString(),
				DataPool.readExcelData("Testdata_VV", "DB", "CategoryProduct2").get("Value").toString(),
				DataPool.readExcelData("Testdata_VV", "DB", "CategoryProduct3").get("Value").toString());
	}
	
	@When("^Click any configured BannerBadgecategory available in category bar$")
	public void click_any_configured_BannerBadgecategory_available_in_category_bar() throws Throwable {

		// Uses the separate BannerBadgeCategory key, so the badge scenario can go to a different
		// category from the general one.
		clpMen.ClickConfiguredCategory(DataPool.readExcelData("Testdata_VV", "DB", "BannerBadgeCategory").get("Value").toString());
	}
	
	@Then("^Item is displayed with applied BannerBadge$")
	public void item_is_displayed_with_applied_BannerBadge() throws Throwable {
	    
		// Passes the badge value first and the banner value second, in the order ItemBannerBadge
		// takes them.
		clpMen.ItemBannerBadge(DataPool.readExcelData("Testdata_VV", "DB", "BadgeApplied").get("Value").toString(),
		DataPool.readExcelData("Testdata_VV", "DB", "BannerApplied").get("Value").toString());
	}
	
	@And("^Click any item from CLP$")
	public void click_any_item_from_CLP() throws Throwable {
	    
		clpMen.ClickItemFromCLP(DataPool.readExcelData("Testdata_VV", "DB", "CategoryProduct1").get("Value").toString());	}
	
	@Then("^Product Detail page is displayed$")
	public void product_Detail_page_is_displayed() throws Throwable {

		productDetailPage.ProductDetailPageDisplayed();
	}
	
	@And("^Click any sub category available under main category$")
	public void click_any_sub_category_available_under_main_category() throws Throwable {
	    
		clpMen.ClickSubCategory(DataPool.readExcelData("Testdata_VV", "DB", "SubCategory1").get("Value").toString());
	}

	@And("^Click any sub category available under main category with no item$")
	public void click_any_sub_category_available_under_main_category_with_no_item() throws Throwable {

	    
		// Reads the SubCategoryWithNoItem key, a sub-category set aside in the workbook for the
		// empty-listing case.
		clpMen.ClickSubCategory(DataPool.readExcelData("Testdata_VV", "DB", "SubCategoryWithNoItem").get("Value").toString());


}
	@And("^Click any sub category available under main category with Banner or badge item$")
	public void click_any_sub_category_available_under_main_category_with_Banner_or_badge_item() throws Throwable {
	    
		// Reads BannerBadgeSubCategory, the sub-category whose items the banner and badge check
		// expects.
		clpMen.ClickSubCategory(DataPool.readExcelData("Testdata_VV", "DB", "BannerBadgeSubCategory").get("Value").toString());

	}
}
