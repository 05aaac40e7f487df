/*
 * Cucumber step definitions that drive a browser through a product detail page of a web shop and
 * assert what it shows, using the Selenium driver inherited from DriverFactory. A scenario opens a
 * listing from the main page and clicks its first product, then toggles the collapsible detail
 * sections, follows footer social links, pages between products, and adds items to the bag before
 * checking the cart. Most steps wait up to 30 seconds for an element to become visible, click it
 * or read its text, and compare it with fixed expected values through JUnit assertions. Page
 * objects built before each scenario hold the bag and product-option logic, and UtilityMethods
 * supplies fixed pauses, page-ready waits and not-visible checks. Steps that toggle a section by
 * clicking the same header assume the expand step ran before the matching collapse step.
 */
package Galnebex.VVAutomation.Stepdefinitions;

import Galnebex.VVAutomation.Pages.CartPage;
import Galnebex.VVAutomation.Pages.MainPage;
import Galnebex.VVAutomation.Pages.PLPPage;
import Galnebex.VVAutomation.Pages.ProductDetailPage;
import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import cucumber.api.java.Before;
import cucumber.api.java.en.Given;
import cucumber.api.java.en.Then;
import cucumber.api.java.en.When;

import java.math.BigDecimal;

import org.junit.Assert;
import org.openqa.selenium.By;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;


/**
 * PDP_StepDefs is used to define step definition methods
 * for the product detail page for Cucumber framework
 *
 * PDP_StepDef uses methods from DriverFactory, MainPage,
 * ProductDetailPage and CartPage.
 */
public class PDP_StepDefs extends DriverFactory {

    /**
     * Page objects wrapping the inherited driver; they are rebuilt for every scenario by setUp, so
     * the steps below assume setUp has already run.
     */
    private MainPage mainPage;
    private ProductDetailPage productDetailPage;
    private CartPage cartPage;
    private PLPPage pLPPage;


    /**
     * Cucumber runs this hook before each scenario, so every scenario gets fresh page objects
     * bound to whatever the inherited driver field holds at that moment.
     */
    @Before
    public void setUp()throws Exception {

        // Each page object takes the same driver, so all of them and the direct driver calls in
        // the steps act on one browser session.
        mainPage = new MainPage(driver);
        productDetailPage = new ProductDetailPage(driver);
        cartPage = new CartPage(driver);
        pLPPage = new PLPPage(driver);
    }


    /**
     * Entry step for these scenarios: the PDP is reached by going through a listing, not by
     * loading a product URL directly.
     */
    @Given("^I am on PDP page$")
    public void i_am_on_PDP_page()throws Throwable{

        // The three strings chosen here set which listing opens; the breadcrumb check in
        // i_verify_PLP_is_displayed expects "Polos", so changing the category here means updating
        // that assertion too.
        mainPage.clickPLP("Boys", "boys", "Polos");
        // WebDriverWait throws a TimeoutException if the heading is not visible within 30 seconds,
        // which fails the step instead of letting the click below hit a missing element.
        new WebDriverWait(driver,30).until(ExpectedConditions.visibilityOfElementLocated
                (By.xpath("//div[contains(@class,'product-grid product-grid')]/div[1]//h2")));
        // Clicks the heading of the first child of the product grid; contains() matches the class
        // as a substring, so extra classes on the grid div do not break the locator.
        driver.findElement(By.xpath("//div[contains(@class,'product-grid product-grid')]/div[1]//h2")).click();

    }

    @When("^I click Detail link$")
    public void i_click_Detail_link()throws Throwable{

        // The h4 is found by a positional path under the container, so any change in the nesting
        // or order of those divs makes this wait time out.
        new WebDriverWait(driver,30).until(ExpectedConditions.visibilityOfElementLocated
                (By.xpath("//div[@id='pswcontainer']/div[4]/div/div/div/div/h4")));
        driver.findElement(By.xpath("//div[@id='pswcontainer']/div[4]/div/div/div/div/h4")).click();
        // Waits for the page to report ready, then pauses a fixed two seconds more before the next
        // step reads the expanded content.
        UtilityMethods.waitForPageLoadAndPageReady();
        UtilityMethods.wait2Seconds();
    }

    @Then("^I verify Special Offer details are displayed$")
    public void i_verify_Special_Offer_details_are_displayed()throws Throwable{

        new WebDriverWait(driver,30).until(ExpectedConditions.visibilityOfElementLocated
                                      (By.cssSelector("p.collapsible-content.size-8")));

        // assertEquals compares the exact rendered text, so any change in wording or surrounding
        // whitespace fails the check.
        Assert.assertEquals("50% OFF ORDER", driver.findElement(By.cssSelector("p.collapsible-content.size-8")).getText());


    }

    @Then("^I verify Special Offer details are disappeared$")
    public void i_verify_Special_Offer_details_are_disappeared()throws Throwable{

        // Uses the same selector as the display check above, so the two steps check one element in
        // both states.
        UtilityMethods.verifyElementNotVisible(By.cssSelector("p.collapsible-content.size-8"));

    }

    /**
     * Empty body, so this step always passes without touching the page; the following FEATURES &
     * FIT check then depends on that section being open already.
     */
    @When("^I click Expand FEATURES & FIT icon$")
    public void i_click_Expand_FEATURES_FIT_icon()throws Throwable{

//        Do Nothing
    }

    @Then("^I verify FEATURES & FIT details are displayed$")
    public void i_verify_FEATURES_FIT_details_are_displayed()throws Throwable{

        new WebDriverWait(driver,30).until(ExpectedConditions.visibilityOfElementLocated
                (By.xpath("//div[@id='pdetail_primary']/div[2]/div/div/p[2]")));

        // Both labels must appear within the same second paragraph; the element is looked up again
        // for each assertion rather than held in a variable.
        Assert.assertTrue(driver.findElement(By.xpath("//div[@id='pdetail_primary']/div[2]/div/div/p[2]")).getText().contains("Fabrics:"));
        Assert.assertTrue(driver.findElement(By.xpath("//div[@id='pdetail_primary']/div[2]/div/div/p[2]")).getText().contains("Features:"));

    }

    @When("^I click collapse FEATURES & FIT icon$")
    public void i_click_collapse_FEATURES_FIT_icon()throws Throwable{

        // Clicks the first header inside the second section block; the same header serves to
        // collapse here, so clicking it while the section is already closed would open it instead.
        new WebDriverWait(driver,30).until(ExpectedConditions.visibilityOfElementLocated
                (By.xpath("//*[@id='pdetail_primary']/div[2]/div[1]/h3")));
        driver.findElement(By.xpath("//*[@id='pdetail_primary']/div[2]/div[1]/h3")).click();

    }

    @Then("^I verify FEATURES & FIT details are collapsed$")
    public void i_verify_FEATURES_FIT_details_are_collapsed()throws Throwable{

        // Reuses the paragraph locator from the display check, tying the collapse check to the
        // same element.
        UtilityMethods.verifyElementNotVisible(By.xpath("//div[@id='pdetail_primary']/div[2]/div/div/p[2]"));

    }

    @When("^I click Expand SHARE THIS icon$")
    public void i_click_Expand_SHARE_THIS_icon()throws Throwable{

        // Header of the second section block; the collapse step below clicks this same element, so
        // the pair behaves as a toggle and their order in a scenario matters.
        new WebDriverWait(driver,30).until(ExpectedConditions.visibilityOfElementLocated
                (By.xpath("//*[@id='pdetail_primary']/div[2]/div[2]/h3")));
        driver.findElement(By.xpath("//*[@id='pdetail_primary']/div[2]/div[2]/h3")).click();
        // Fixed two-second pause gives the section animation time before the next step checks
        // visibility.
        UtilityMethods.wait2Seconds();


    }

    @Then("^I verify SHARE THIS details are displayed$")
    public void i_verify_SHARE_THIS_details_are_displayed()throws Throwable{

        // Waits only for the Facebook icon; the other three links are read right after and are
        // assumed to have rendered along with it.
        new WebDriverWait(driver,30).until(ExpectedConditions.visibilityOfElementLocated
                (By.cssSelector("i.metainfo_icon.icon-facebook")));

        // The "+a" adjacent-sibling selector reads the link placed immediately after each icon, so
        // the label text must sit in that sibling anchor.
        Assert.assertEquals("Facebook", driver.findElement(By.cssSelector("i.metainfo_icon.icon-facebook+a")).getText());
        Assert.assertEquals("Twitter", driver.findElement(By.cssSelector("i.metainfo_icon.icon-twitter+a")).getText());
        Assert.assertEquals("Instagram", driver.findElement(By.cssSelector("i.metainfo_icon.icon-instagram+a")).getText());
        Assert.assertEquals("Pinterest", driver.findElement(By.cssSelector("i.metainfo_icon.icon-pinterest+a")).getText());


    }

    @When("^I click collapse SHARE THIS icon$")
    public void i_click_collapse_SHARE_THIS_icon()throws Throwable{

        // Identical to the expand step: it clicks the same header again, relying on the section
        // being open at this point.
        new WebDriverWait(driver,30).until(ExpectedConditions.visibilityOfElementLocated
                (By.xpath("//*[@id='pdetail_primary']/div[2]/div[2]/h3")));
        driver.findElement(By.xpath("//*[@id='pdetail_primary']/div[2]/div[2]/h3")).click();
        UtilityMethods.wait2Seconds();

    }

    @Then("^I verify SHARE THIS details are collapsed$")
    public void i_verify_SHARE_THIS_details_are_collapsed()throws Throwable{

        UtilityMethods.verifyElementNotVisible(By.cssSelector("i.metainfo_icon.icon-facebook+a"));

        UtilityMethods.verifyElementNotVisible(By.cssSelector("i.metainfo_icon.icon-twitter+a"));

        UtilityMethods.verifyElementNotVisible(By.cssSelector("i.metainfo_icon.icon-instagram+a"));

        UtilityMethods.verifyElementNotVisible(By.cssSelector("i.metainfo_icon.icon-pinterest+a"));

        // The email link is checked here even though the display step does not assert it.
        UtilityMethods.verifyElementNotVisible(By.cssSelector("i.metainfo_icon.icon-email+a"));

    }

    /**
     * Empty body: this step and the pop-up check below always pass without interacting with the
     * page.
     */
    @When("^I click Mail to a Friend link$")
    public void i_click_Mail_to_a_Friend_link()throws Throwable{
//        Do nothing
    }

    @Then("^I verify Share with friend pop is displayed$")
    public void i_verify_Share_with_friend_pop_is_displayed()throws Throwable{

//        Do nothing

    }

    /**
     * Targets the footer social link class, not the share panel icons above, and calls findElement
     * with no explicit wait, so an absent link throws NoSuchElementException at once.
     */
    @When("^I click Facebook link$")
    public void i_click_Facebook_link()throws Throwable{

        UtilityMethods.scrollToElementAndClick(driver.findElement(
                By.cssSelector("a.footer_navsocial_itemlink.icon-facebook")));
    }

    @Then("^I verify Facebook pop is displayed$")
    public void i_verify_Facebook_pop_is_displayed()throws Throwable{

        // Hands the expected destination, a path fragment and a limit of 20 to UtilityMethods; the
        // assertion below runs only after that call returns.
        UtilityMethods.waitTillUrlChanges("https://www.facebook.com/examplebrand",
                "/examplebrand", 20);

        // Checks text inside the destination page's header, so this step depends on markup of a
        // third-party site outside this shop.
        Assert.assertEquals("Facebook", driver.findElement(By.xpath(
                "//div[@id='blueBarDOMInspector']/div/div/div/div/a/i")).getText());
    }

    /**
     * Same pattern as the Facebook step, with the Twitter footer link selector.
     */
    @When("^I click Twitter link$")
    public void i_click_Twitter_link()throws Throwable{

        UtilityMethods.scrollToElementAndClick(driver.findElement(
                By.cssSelector("a.footer_navsocial_itemlink.icon-twitter")));
    }

    @Then("^I verify Twitter pop is displayed$")
    public void i_verify_Twitter_pop_is_displayed()throws Throwable{

        // Unlike the Facebook check, nothing is asserted on the destination page after the URL
        // wait.
        UtilityMethods.waitTillUrlChanges("https://twitter.com/examplebrand",
                "/examplebrand", 20);

    }

    @When("^I click Instagram link$")
    public void i_click_Instagram_link()throws Throwable{

        // Same pattern as the Facebook step, with the Instagram footer link selector.
        UtilityMethods.scrollToElementAndClick(driver.findElement(
                By.cssSelector("a.footer_navsocial_itemlink.icon-instagram")));
    }

    @Then("^I verify Instagram pop is displayed$")
    public void i_verify_Instagram_pop_is_displayed()throws Throwable{

        // The path fragment passed here ends with a slash, matching the form of the URL passed
        // with it.
        UtilityMethods.waitTillUrlChanges("https://www.instagram.com/examplebrand/",
                "/examplebrand/", 20);

    }

    @When("^I click Pinterest link$")
    public void i_click_Pinterest_link()throws Throwable{

       // Same pattern as the other footer social steps, with the Pinterest selector.
       UtilityMethods.scrollToElementAndClick(driver.findElement(
               By.cssSelector("a.footer_navsocial_itemlink.icon-pinterest")));
    }

    @Then("^I verify Pinterest pop is displayed$")
    public void i_verify_Pinterest_pop_is_displayed()throws Throwable{

        // As with Twitter and Instagram, success rests on the URL wait alone.
        UtilityMethods.waitTillUrlChanges("https://www.pinterest.com/examplebrand/",
                "/examplebrand/", 20);
    }

    /**
     * The doubled backslash puts "\?" into the regex, so the step text must contain a literal
     * question mark.
     */
    @When("^I click expand NEED HELP\\? icon$")
    public void i_click_expand_NEED_HELP_icon()throws Throwable{

        // Both the class and the text must match exactly; a header with an extra class or
        // surrounding whitespace in its text would not be found.
        new WebDriverWait(driver,30).until(ExpectedConditions.visibilityOfElementLocated
                (By.xpath("//h3[@class='collapsible-header' and text()='Need Help?']")));
        driver.findElement(By.xpath("//h3[@class='collapsible-header' and text()='Need Help?']")).click();


    }

    @When("^I verify NEED HELP details are displayed$")
    public void verifyNEEDHELPdetailsDisplayed()throws Throwable{

        // findElement returns the first match, so these class selectors read the first such
        // paragraph and heading on the page.
        Assert.assertEquals("1-800-555-0100", driver.findElement(By.cssSelector("p.metainfo_text")).getText());

        Assert.assertEquals("Call us", driver.findElement(By.cssSelector("h4.metainfo_hed")).getText());

        // Checks presence of the link in the DOM, not that it is visible.
        Assert.assertTrue(UtilityMethods.isElementPresent(By.linkText("support@shop.example")));

        // Headings and list items are addressed by position in the third section block, so
        // reordering them breaks these checks.
        Assert.assertEquals("Email", driver.findElement(By.xpath("//div[@id='pdetail_primary']/div[2]/div[3]/div/h4[2]")).getText());

        Assert.assertEquals("Hours", driver.findElement(By.xpath("//div[@id='pdetail_primary']/div[2]/div[3]/div/h4[3]")).getText());

        Assert.assertEquals("Mon - Fri 8am - 9pm ET", driver.findElement(By.xpath("//div[@id='pdetail_primary']/div[2]/div[3]/div/ul/li")).getText());

        Assert.assertEquals("Sat - Sun 9am - 5pm ET", driver.findElement(By.xpath("//div[@id='pdetail_primary']/div[2]/div[3]/div/ul/li[2]")).getText());

    }

    @When("^I verify NEED HELP details are collapsed$")
    public void verifyNEEDHELPDetailsCollapsed()throws Throwable{

        // Mirrors the display checks: each element asserted there is checked here as not visible,
        // along with the share-panel Facebook link.
        UtilityMethods.verifyElementNotVisible(By.cssSelector("p.metainfo_text"));
        UtilityMethods.verifyElementNotVisible(By.cssSelector("h4.metainfo_hed"));
        UtilityMethods.verifyElementNotVisible(By.cssSelector("i.metainfo_icon.icon-facebook+a"));
        UtilityMethods.verifyElementNotVisible(By.linkText("support@shop.example"));
        UtilityMethods.verifyElementNotVisible(By.xpath("//div[@id='pdetail_primary']/div[2]/div[3]/div/h4[2]"));
        UtilityMethods.verifyElementNotVisible(By.xpath("//div[@id='pdetail_primary']/div[2]/div[3]/div/h4[3]"));
        UtilityMethods.verifyElementNotVisible(By.cssSelector("i.metainfo_icon.icon-facebook+a"));

   }

    @When("^I click collapse NEED HELP\\? icon$")
    public void i_click_collapse_NEED_HELP_icon()throws Throwable{

        // Finds the header by the active-menu class, that is whichever collapsible section is
        // currently marked active, rather than by its text.
        new WebDriverWait(driver,30).until(ExpectedConditions.visibilityOfElementLocated
                (By.cssSelector("h3.collapsible-header.collapsible-menu-active")));
        driver.findElement(By.cssSelector("h3.collapsible-header.collapsible-menu-active")).click();

        // After the first click, this waits again for a header carrying the active class and
        // clicks that one too.
        new WebDriverWait(driver,30).until(ExpectedConditions.visibilityOfElementLocated
                (By.cssSelector("h3.collapsible-header.collapsible-menu-active")));
        driver.findElement(By.cssSelector("h3.collapsible-header.collapsible-menu-active")).click();

    }

    //********Pagination**********

    @When("^I click Back Icon from PDP$")
    public void i_click_Back_Icon_from_PDP()throws Throwable{

        // Pagination steps: this clicks the back arrow shown on the PDP itself, as opposed to the
        // footer pagination steps further down.
        new WebDriverWait(driver,30).until(ExpectedConditions.visibilityOfElementLocated
                (By.cssSelector(".pagination_backlink.icon-arrow-back")));
        driver.findElement(By.cssSelector(".pagination_backlink.icon-arrow-back")).click();
    }

    @Then("^I verify PLP is displayed$")
    public void i_verify_PLP_is_displayed()throws Throwable{

        new WebDriverWait(driver,30).until(ExpectedConditions.visibilityOfElementLocated
                (By.xpath("//div[contains(@class,'product-grid product-grid')]/div[1]//h2")));
        // After the wait, isDisplayed adds an explicit assertion that the first product heading is
        // shown.
        Assert.assertTrue(driver.findElement(
                By.xpath("//div[contains(@class,'product-grid product-grid')]/div[1]//h2")).isDisplayed());

        // Expects the breadcrumb title chosen in i_am_on_PDP_page, so the two steps must agree on
        // the category.
        Assert.assertEquals("Polos", driver.findElement(
                By.cssSelector(".breadcrumb_item.breadcrumb_item-listing>h1")).getText());
    }


    @When("^I click Next Icon from PDP$")
    public void i_click_Next_Icon_from_PDP()throws Throwable{

        new WebDriverWait(driver,30).until(ExpectedConditions.visibilityOfElementLocated
                (By.cssSelector(".pagination_next.btn.btn-light.btn-micro.btn-next.icon-arrow-forward")));
        // The selector requires every listed class on the next button, so dropping any one of them
        // from the markup stops it matching.
        driver.findElement(By.cssSelector(".pagination_next.btn.btn-light.btn-micro.btn-next.icon-arrow-forward")).click();
    }

    @Then("^I verify Next available item from Product Landing Page is displayed$")
    public void i_verify_Next_available_item_from_Product_Landing_Page_is_displayed()throws Throwable{

        new WebDriverWait(driver,30).until(ExpectedConditions.visibilityOfElementLocated
                (By.cssSelector("h1.productname.productname-pdetailhed")));

        // Fixed product name: this passes only while the item after the first listing tile is this
        // product, so catalog or sort changes break it.
        Assert.assertEquals("Boys Crawford Stripe Jersey Polo", driver.findElement(
                By.cssSelector("h1.productname.productname-pdetailhed")).getText());

    }

    @When("^I click Previous Icon from PDP$")
    public void i_click_Previous_Icon_from_PDP()throws Throwable{

        new WebDriverWait(driver,30).until(ExpectedConditions.visibilityOfElementLocated
                (By.cssSelector(".pagination_prev.btn.btn-light.btn-micro.btn-previous.icon-arrow-back")));
        // Previous arrow on the PDP, matched by the same full-class pattern as the next button.
        driver.findElement(By.cssSelector(".pagination_prev.btn.btn-light.btn-micro.btn-previous.icon-arrow-back")).click();
    }

    @Then("^I verify previous available item from Product Landing Page is displayed$")
    public void i_verify_previous_available_item_from_Product_Landing_Page_is_displayed()throws Throwable{

        new WebDriverWait(driver,30).until(ExpectedConditions.visibilityOfElementLocated
                (By.cssSelector("h1.productname.productname-pdetailhed")));

        // Also a fixed name, tied to the product order the listing had when reached through the
        // earlier steps.
        Assert.assertEquals("Boys Pigment Printed Pique Polo",
                driver.findElement(By.cssSelector("h1.productname.productname-pdetailhed")).getText());

    }


    @When("^I click Back To Result link from Footer$")
    public void i_click_Back_To_Result_link_from_Footer() throws Throwable {

        // Footer pagination: these three steps use the image pagination controls instead of the
        // header arrows.
        new WebDriverWait(driver, 30).until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector(".imgpagination_back")));
        driver.findElement(By.cssSelector(".imgpagination_back")).click();
    }

    @When("^I click Next Icon from Footer$")
    public void i_click_Next_link_from_Footer() throws Throwable {

        new WebDriverWait(driver, 30).until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector(".imgpagination_link_label")));
        // Clicks the first element with the link-label class, which is taken to be the next link.
        driver.findElement(By.cssSelector(".imgpagination_link_label")).click();
    }


    @When("^I click Previous Icon from Footer$")
    public void i_click_Previous_Icon_from_Footer() throws Throwable {

        new WebDriverWait(driver, 30).until(ExpectedConditions.visibilityOfElementLocated
                (By.cssSelector("i[class='imgpagination_link_icon icon-arrow-back']")));
        // The attribute selector needs the class attribute to equal this string exactly, including
        // class order.
        driver.findElement(By.cssSelector("i[class='imgpagination_link_icon icon-arrow-back']")).click();

    }



    @When("^I verify previous link is not available at footer$")
    public void verify_Previous_Icon_not_available() throws Throwable {
        // Same exact-class selector as the footer previous step, so the two stay consistent.
        UtilityMethods.verifyElementNotVisible(By.cssSelector("i[class='imgpagination_link_icon icon-arrow-back']"));
    }


    //******* Select Size, Color and Qty from PDP and To Cart Page with Monogram item added in the cart**************

    @Then ("^select size, color and quantity from pdp$")
    public void select_size_color_quantity_from_pdp_page()throws Throwable{

        // Colour, size and quantity are set in that order, with a one-second pause after each so
        // the page can update before the next choice.
        productDetailPage.selectColorFromPDP();
        UtilityMethods.wait1Seconds();
        productDetailPage.selectSizeFromPDP();
        UtilityMethods.wait1Seconds();
        productDetailPage.selectQuantityFromPDP();
        UtilityMethods.wait1Seconds();
    }

    @Then ("^click on Add Monogram Button from pdp$")
    public void click_on_add_monogram_button_from_pdp_page()throws Throwable{

        // Delegates to the page object; any pop-up that opens is handled by later steps.
        productDetailPage.clickOnAddMonogramButtonFromPDP();
     }


    @Then ("^navigate to Go to Cart page from pdp$")
    public void navigate_to_go_to_cart_page_from_pdp()throws Throwable{

        // Opens the cart through the bag button handled by the page object.
        productDetailPage.clickOnBagButtonFromPDP();
    }

    @Then ("^verify cart page is displayed$")
    public void verify_cart_page_is_displayed_from_pdp()throws Throwable{

        // The page object does the check; a one-second pause follows before cart lines are read.
        cartPage.verifyCartPageAppears();
        UtilityMethods.wait1Seconds();
    }



    @Then ("^verify one main SKUs line with quantity two and one new \"Custom Monogram\" lines with quantity two added in cart$")
    public void verify_main_sku_with_quantity_two_with_one_new_monogram_item_added_in_cart()throws Throwable{

        UtilityMethods.waitForPageLoadAndPageReady();
        // Uses at least two, not exactly two, so extra lines already in the bag still pass.
        Assert.assertTrue(cartPage.bagProduct().size() >= 2);  // at least two lines should display.
        // Quantity comes from the initqty attribute rather than visible text; a missing or
        // non-numeric value throws NumberFormatException.
        Assert.assertEquals(2, Integer.parseInt(cartPage.cartSKUQuantity.getAttribute("initqty")));
        // substring(1, length) drops the first character of the price text so the rest parses as a
        // BigDecimal, e.g. "X12.50" gives "12.50".
        String cartSKUMonogramUnitPrice = cartPage.cartSKUMonogramUnitPrice.getText().substring(1,cartPage.cartSKUMonogramUnitPrice.getText().length());
        String cartSKUMonogramTotalPrice = cartPage.cartSKUMonogramTotalPrice.getText().substring(1,cartPage.cartSKUMonogramTotalPrice.getText().length());
        // BigDecimal equality also compares scale: 12.50 times 2 is 25.00 with scale 2 and matches
        // "25.00", but a total rendered as "25.0" would fail.
        Assert.assertEquals(new BigDecimal(cartSKUMonogramUnitPrice).multiply((new BigDecimal(2))),new BigDecimal( cartSKUMonogramTotalPrice));
    }

    //******* Select Size, Color and Qty from PDP and To Cart Page with Non Monogram SKU item added in the cart**************

    @When ("^click on Add to Bag button from pdp$")
    public void click_on_add_to_bag_button_from_pdp()throws Throwable{

        // Pauses two seconds, then waits for page readiness before the next step inspects the bag.
        productDetailPage.clickOnAddToBagButtonFromPDP();
        UtilityMethods.wait2Seconds();
        UtilityMethods.waitForPageLoadAndPageReady();
     }

     @Then("^verify Two order lines for same SKU and two lines for \"Custom Monogram\" added in cart$")
     public void verify_two_order_sku_lines_for_same_SKU_added_in_cart()throws Throwable{

        UtilityMethods.waitForPageLoadAndPageReady();
        // Exact count of four bag lines, matching the two SKU lines plus two monogram lines named
        // in the step text.
        Assert.assertEquals( 4, cartPage.bagProduct().size());
     }


      //******* Select Size, Color and Qty from PDP and To Cart Page with same SKU item added in the cart**************

    @When("^verify two same SKU without monogram setting are added in the cart$")
    public void verify_two_same_sku_without_monogram_setting_added_in_the_cart() throws Throwable {

        UtilityMethods.waitForPageLoadAndPageReady();
        // trim() removes surrounding whitespace so only the label text itself is compared.
        Assert.assertEquals("Personalization: Monogram", cartPage.monogramPersonalizationItem.getText().trim());
        // The XPath @class test is exact equality, so only rows whose class is precisely these two
        // names are counted, and exactly one is expected.
        Assert.assertEquals(driver.findElements(By.xpath("//table/tbody/tr[@class='bag_product bag_product-addon']")).size(), 1);
    }


    @Then ("^verify pdp page is displayed from Customize your monogram popup$")
    public void verify_pdp_page_is_displayed_from_customize_your_monogram_popup()throws Throwable{

        UtilityMethods.waitForPageLoadAndPageReady();
        // Passes when the current URL contains a fixed product fragment, so it is tied to that
        // product.
        Assert.assertTrue(driver.getCurrentUrl().contains("shep-shirt"));
        UtilityMethods.wait1Seconds();
    }

     @Then("^verify Two order lines for same SKU and two lines for different \"Custom Monogram\" added in cart$")
     public void verify_two_order_sku_lines_for_same_SKU_with_different_custom_monogram_added_in_cart()throws Throwable{

        UtilityMethods.waitForPageLoadAndPageReady();
        // Passes only when the two lines show different initials text; identical monograms would
        // fail.
        Assert.assertNotEquals(cartPage.monogramInitialsTextForFirstSKU.getText(), cartPage.monogramInitialsTextForSecondSKU.getText());
     }
}
