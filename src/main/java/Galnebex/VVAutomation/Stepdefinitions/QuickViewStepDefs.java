/*
 * Cucumber step definitions that drive and check a product quick-view panel through a
 * QuickViewPage built on the driver inherited from DriverFactory. Click steps delegate to the page
 * object, and verify steps assert on what it reads back: the image panel's style attribute, the
 * availability text, the selected item's class, or the browser URL compared with spreadsheet data.
 * Verify steps only pass if an earlier click step has already put the panel in the expected state.
 */
package Galnebex.VVAutomation.Stepdefinitions;

import Galnebex.VVAutomation.Pages.QuickViewPage;
import Galnebex.VVAutomation.Utils.DataPool;
import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import cucumber.api.java.Before;
import cucumber.api.java.en.Given;

import org.apache.commons.lang3.StringUtils;
import org.junit.Assert;

public class QuickViewStepDefs extends DriverFactory
{
    /**
     * Rebuilt by setUp before each scenario, so every step works against the driver as it stands
     * at scenario start.
     */
    private QuickViewPage quickViewPage;

    @Before
    public void setUp() throws Exception {
        quickViewPage=new QuickViewPage(driver);
    }
    @Given("^I click on toggle zoom button on quick view page$")
    public void click_toggle_zoom_button() throws Throwable
    {
        quickViewPage.clickZoomInOutButton();
        // The fixed pause separates the toggle click from any style check that follows it.
        UtilityMethods.wait3Seconds();
    }

    @Given("^I verify product image zoom in$")
    public void verify_product_zoom_in() throws Throwable
    {
        // StringUtils.isEmpty is true for both null and "", so zoom-in passes only when the panel
        // carries a non-empty style attribute.
        Assert.assertEquals(!StringUtils.isEmpty(quickViewPage.getStyleOfProductImagePanel()),true);
    }

    @Given("^I verify product image zoom out$")
    public void verify_product_zoom_out() throws Throwable
    {
        // Zoom-out is the reverse case: a missing or empty style attribute counts as zoomed out.
        Assert.assertEquals(StringUtils.isEmpty(quickViewPage.getStyleOfProductImagePanel()),true);
    }

    @Given("^I click on out of stock size$")
    public void click_outOfStock_size() throws Throwable
    {
        quickViewPage.clickUnavailableSize();
    }

    @Given("^I verify Availability is displayed as 'Out of Stock' and Add to Bad and Add to Wish list buttons are removed from page$")
    public void verify_unavailable_text() throws Throwable
    {
        Assert.assertEquals(quickViewPage.getAvailableOptionText(),"Out of Stock");
        // Both buttons must be absent, not merely hidden, for ifElementPresent to report false
        // here.
        Assert.assertEquals(UtilityMethods.ifElementPresent(quickViewPage.addToCartButton),false);
        Assert.assertEquals(UtilityMethods.ifElementPresent(quickViewPage.addToWishListButton),false);
    }

    @Given("^I click on available size$")
    public void click_available_size() throws Throwable
    {
        quickViewPage.clickAvailableSize();
    }

    @Given("^I verify available item selected after click$")
    public void verify_available_item_selected() throws Throwable
    {
        // An exact match, so a class value such as "selected active" would fail.
        Assert.assertEquals(quickViewPage.getClassOfSelectedItem(),"selected");
    }

    @Given("^I click on XL size$")
    public void click_XL_size() throws Throwable
    {
        quickViewPage.clickXLSize();
    }

    @Given("^I verify 2 item in stock message$")
    public void verify_Item_in_stock() throws Throwable
    {
        // The match is case-sensitive, so "2 items in stock" passes while "In Stock" does not; the
        // exact "In Stock" case is handled by the next step.
        Assert.assertEquals(quickViewPage.getAvailableOptionText().contains("in stock"),true);
    }

    @Given("^I verify in stock message$")
    public void verify_in_stock() throws Throwable
    {
        Assert.assertEquals(quickViewPage.getAvailableOptionText(),"In Stock");
    }

    @Given("^I click view full detail link$")
    public void click_view_full_detail_link() throws Throwable
    {
        quickViewPage.clickViewFullDetails();
    }

    @Given("^I click close quick view button$")
    public void click_close_button() throws Throwable
    {
        quickViewPage.clickCloseQuickView();
    }

    @Given("^I verify product detail page open$")
    public void verify_product_detail_page() throws Throwable
    {
        // Passes when the current URL contains, as a substring, the "name" value of the
        // itemDetailLink row in the quickView sheet.
        Assert.assertEquals(driver.getCurrentUrl().contains(DataPool.readExcelData("Testdata_VV","quickView","itemDetailLink").get("name").toString()),true);
    }

    @Given("^I verify PLP page open$")
    public void verify_plp_page() throws Throwable
    {
        Assert.assertEquals(driver.getCurrentUrl().contains(DataPool.readExcelData("Testdata_VV","quickView","plpPageLink").get("name").toString()),true);
    }
}
