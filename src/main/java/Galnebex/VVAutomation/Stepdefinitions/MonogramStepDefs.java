/*
 * Cucumber step definitions that use Selenium to test a storefront's monogram (personalization)
 * flows. The steps reach the monogram shop from the footer link, open a product on its page or in
 * quick view, enter initials on the customize popup, and add the item to the bag. Other steps edit
 * or remove bag lines and check the bag, order summary and shipping-page text. Page objects are
 * built in the @Before hook around the driver inherited from DriverFactory. Steps share nothing
 * but that browser session and those page objects, so a scenario must run them in order. Each
 * verification assumes earlier steps have already put the right items in the bag. Test data comes
 * from TestData constants and from DataPool.readExcelData lookups on sheet "DB" of "Testdata_VV".
 */
package Galnebex.VVAutomation.Stepdefinitions;

import Galnebex.VVAutomation.DataProvider.TestData;
import Galnebex.VVAutomation.Pages.CartPage;
import Galnebex.VVAutomation.Pages.CheckoutWithCreditCardPage;
import Galnebex.VVAutomation.Pages.CustomizeMonogramPage;
import Galnebex.VVAutomation.Pages.MainPage;
import Galnebex.VVAutomation.Pages.MonogramPage;
import Galnebex.VVAutomation.Pages.OrderSummaryConfirmationPage;
import Galnebex.VVAutomation.Pages.PaymentInfoPage;
import Galnebex.VVAutomation.Pages.PdpQuickViewPage;
import Galnebex.VVAutomation.Pages.ProductDetailPage;
import Galnebex.VVAutomation.Utils.DataPool;
import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import cucumber.api.java.Before;
import cucumber.api.java.en.And;
import cucumber.api.java.en.Given;
import cucumber.api.java.en.Then;
import cucumber.api.java.en.When;

import org.junit.Assert;
import org.openqa.selenium.By;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Extends DriverFactory to reach the inherited driver field, which every page object here wraps
 * and which the steps also query directly with their own XPath and CSS locators.
 */
public class MonogramStepDefs extends DriverFactory {

	private MainPage mainPage;
	private CartPage cartPage;
	private MonogramPage monogramPage;
	private PdpQuickViewPage pdpQuickViewPage;
	private CustomizeMonogramPage customizeMonogramPage;
	private ProductDetailPage productDetailPage;
	private PaymentInfoPage paymentInfoPage;
	private OrderSummaryConfirmationPage orderSummaryConfirmationPage;
	private CheckoutWithCreditCardPage checkoutWithCreditCardPage;

	/**
	 * Runs before each scenario and binds all nine page objects to the driver that DriverFactory
	 * holds at that moment, so the driver must already be set when this hook fires.
	 */
	@Before
	public void setUp() throws Exception {
		mainPage = new MainPage(driver);
		cartPage = new CartPage(driver);
		monogramPage = new MonogramPage(driver);
		pdpQuickViewPage = new PdpQuickViewPage(driver);
		customizeMonogramPage = new CustomizeMonogramPage(driver);
		productDetailPage = new ProductDetailPage(driver);
		paymentInfoPage = new PaymentInfoPage(driver);
		orderSummaryConfirmationPage= new OrderSummaryConfirmationPage(driver);
		checkoutWithCreditCardPage =new CheckoutWithCreditCardPage(driver);
	}

	@When("^User Click on Monogramming link at footer$")
	public void userClickOnMonogrammingLinkAtFooter() throws Throwable {
		// Scrolls before clicking so the footer link is in view; the click goes through
		// JavaScript, which fires even if another element overlaps the link.
		UtilityMethods.scrollToElement(mainPage.linkMonogramming());
		UtilityMethods.clickElemetJavaSciptExecutor(mainPage.linkMonogramming());
	}
	@Then("^Verify Monogramming page is displayed$")
	public void verifyMonogrammingPageIsDisplayed() throws Throwable {
		UtilityMethods.waitForPageLoadAndPageReady();
		// Passes only if the current URL contains "monogramming"; a failure reports expected true
		// but got false, with no URL in the message.
		Assert.assertEquals(driver.getCurrentUrl().contains("monogramming"), true);
		UtilityMethods.waitForPageLoadAndPageReady();
	}
		
	@Then("^User Click on Shop Monogram Collection image$")
	public void userClickOnShopMonogramCollectionImage() throws Throwable {
		// Clicks the collection image on the monogramming page, which moves the browser to the
		// monogram shop listing checked by the next step.
		UtilityMethods.clickElemetJavaSciptExecutor(monogramPage.monogramCollectionImage());
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	@Then("^Verify Monogram Shop page is displayed$")
	public void verifyMonogramShopPageIsDisplayed() throws Throwable {
		UtilityMethods.waitForPageLoadAndPageReady();
		// Checks a different substring than the previous page check: the shop listing URL must
		// contain "monogram-shop".
		Assert.assertEquals(driver.getCurrentUrl().contains("monogram-shop"), true);
	}
	
	@Then("^User select first product and open in quick view$")
	public void userSelectFirstProductAndOpenInQuickView() throws Throwable {

		// Hovering is needed first because the quick view button is only looked for as visible
		// after the pointer rests on the first item.
		monogramPage.hoverOverFirstItem();
		// Waits up to 30 seconds for the first quickviewbutton link in document order to become
		// visible, then looks it up again and clicks it. A timeout throws and fails the step. The
		// class test compares the whole attribute text, so the link must carry exactly these three
		// classes in this order.
		new WebDriverWait(driver, 30).until(ExpectedConditions.visibilityOfElementLocated(By.xpath("(//a[@class='btn btn-micro quickviewbutton'])[1]")));
		driver.findElement(By.xpath("(//a[@class='btn btn-micro quickviewbutton'])[1]")).click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	@Then("^Verify Selected Product is displayed in quick view$")
	public void verifySelectedProductIsDisplayedInQuickView() throws Throwable {
	    // Delegates the whole check to the quick view page object; the step fails only if that
	    // method throws or asserts.
	    pdpQuickViewPage.verifyPdpQuickViewPopup();
	}
	
	@Then("^Click on Add Monogram Button in quick view page$")
	public void click_On_Add_Monogram_Button_In_Quick_view_page() throws Throwable {
		// Opens the customize popup from quick view; later steps read the popup through
		// CustomizeMonogramPage.
		pdpQuickViewPage.clickOnAddToMonogramButton();
	}
	
	@Then("^verify Customize Your Monogram Page is displayed$")
	public void verify_customize_your_monogram_page_is_displayed() throws Throwable {
	    customizeMonogramPage.verifyCustomizeYourMonogramPageIsDisplayed();
	    // After the page object's own check, the trimmed popup title must match the literal
	    // heading exactly, including case.
	    Assert.assertEquals(customizeMonogramPage.customizeYourMonogramPopup.getText().trim(),"Customize Your Monogram");
	}
		
	@Then("^verify pre selected color, size and quantity in customized your monogram popup$")
	public void verify_pre_selected_color_size_quantity_in_customized_your_monogram_popup() {
		UtilityMethods.waitForPageLoadAndPageReady();
		// Takes the text after the first colon of each popup label, e.g. "Color: Navy" splits into
		// "Color" and " Navy", giving "Navy". It compares that with the strings held on the same
		// PdpQuickViewPage instance, so whatever fills them must run earlier in the scenario. A
		// label without a colon throws ArrayIndexOutOfBoundsException, and a null quick-view
		// string makes trim() throw.
		Assert.assertEquals(customizeMonogramPage.selectedColor.getText().split(":")[1].trim(),pdpQuickViewPage.selectedColor.trim());
		Assert.assertEquals(customizeMonogramPage.selectedSize.getText().split(":")[1].trim(),pdpQuickViewPage.selectedSize.trim());
		Assert.assertEquals(customizeMonogramPage.selectedQuantity.getText().split(":")[1].trim(),pdpQuickViewPage.selectedQuantity.trim());
	}
		
	@Then("^verify monogram configurations on customize your monogram popup$")
	public void verify_monogram_configurations_on_customize_your_monogram_popup() {
		UtilityMethods.waitForPageLoadAndPageReady();
		// These literals are the defaults a fresh popup must show: a placement header, the DIAMOND
		// style, the JAKE BLUE color, and the fee label.
		Assert.assertEquals(customizeMonogramPage.placementConfiguration.getText().trim(), "PLACEMENT");
		Assert.assertEquals(customizeMonogramPage.styleConfiguration.getText().trim(), "STYLE DIAMOND");
		Assert.assertEquals(customizeMonogramPage.colorConfiguration.getText().trim(),"COLOR JAKE BLUE");
		// Reads the placeholder attribute, not getText, because an input's typed or hint text is
		// not part of its element text.
		Assert.assertEquals(customizeMonogramPage.initialTextBoxConfiguration.getAttribute("placeholder"),"ABC");
		Assert.assertEquals(customizeMonogramPage.contentConfiguration.getText().trim(), "MONOGRAM FEE");
	}
	
	@Then("^verify price appear on customize your monogram popup$")
	public void verify_price_appear_on_customize_your_monogram_popup() {
		UtilityMethods.waitForPageLoadAndPageReady();
		// Checks only the label before the first colon, e.g. "Unit Price: $45.00" gives "Unit
		// Price", so the amount itself is not verified here.
		Assert.assertEquals(customizeMonogramPage.unitPriceConfiguration.getText().split(":")[0].trim(), "Unit Price");
	}
	@When("^I add monogram item to bag$")
	public void iAddMonogramItemToBag() throws Throwable {
		// Goes from the footer link to the shop listing, opens the first product's page, and
		// monograms it with the initials AAA.
		clickMonogramLinkInFooter();
		monogramPage.firstProduct().click();
		addMonogramDetails("AAA");

	}

	@When("^I add second monogram item to bag$")
	public void addSecondMonogramItemToBag() throws Throwable {
		clickMonogramLinkInFooter();
		// Same path as the first-item step, but it opens the second product so the bag ends up
		// with two different monogrammed SKUs.
		monogramPage.secondProduct().click();
		addMonogramDetails("AAA");

	}

	/**
	 * Shared by several steps: it opens the add-monogram form, types the given initials and adds
	 * the item to the bag. A fixed three-second pause follows each click so the form, and then the
	 * bag update, can finish before the next action.
	 */
	private void addMonogramDetails(String text) throws Exception, InterruptedException {
		UtilityMethods.scrollToElement(monogramPage.linkAddMonogram());
		UtilityMethods.clickElemetJavaSciptExecutor(monogramPage.linkAddMonogram());
		UtilityMethods.wait3Seconds();
		// Click, then clear, then type, so any initials left in the field from an earlier step are
		// replaced rather than extended.
		monogramPage.personalInitials().click();
		monogramPage.personalInitials().clear();
		monogramPage.personalInitials().sendKeys(text);

		UtilityMethods.scrollToElement(monogramPage.buttonAddToBagMonogramPage());
		UtilityMethods.clickElemetJavaSciptExecutor(monogramPage.buttonAddToBagMonogramPage());
		UtilityMethods.wait3Seconds();
	}

	@When("^I add monogram details and click to add to bag$")
	public void add_monogram_details_from_quickView() throws InterruptedException, Exception {
		// Assumes a product page or quick view with the add-monogram link is already on screen;
		// unlike the item-to-bag steps, it does no navigation.
		addMonogramDetails("AAA");
	}

	@When("^I add monogram item with different monogram setting to bag$")
	public void add_Monogram_Item_With_DifferentMonogram_SettingToBag() throws Throwable {
		// Uses the same first product as the plain monogram step, but with the circle design and
		// other initials, so the two bag lines differ only in their monogram settings.
		clickMonogramLinkInFooter();
		monogramPage.firstProduct().click();
		addMonogramWithDifferentSetting();
	}

	/**
	 * Bound to its own step text and also called from the step above. It picks the circle design
	 * and types "AYZ". It does not clear the field first, so the keys are appended to any text
	 * already there, and it has none of the fixed pauses used in addMonogramDetails.
	 */
	@When("^I add different monogram details and click to add to bag$")
	public void addMonogramWithDifferentSetting() throws Exception, InterruptedException {
		UtilityMethods.scrollToElement(monogramPage.linkAddMonogram());
		UtilityMethods.clickElemetJavaSciptExecutor(monogramPage.linkAddMonogram());
		monogramPage.clickCircleDesign();
		monogramPage.personalInitials().sendKeys("AYZ");
		UtilityMethods.scrollToElement(monogramPage.buttonAddToBagMonogramPage());
		UtilityMethods.clickElemetJavaSciptExecutor(monogramPage.buttonAddToBagMonogramPage());
	}

	/**
	 * Ends on the monogram shop listing. The three clicks follow one another without a page-ready
	 * wait, so each element lookup must succeed on its own.
	 */
	private void clickMonogramLinkInFooter() throws Exception, InterruptedException {
		UtilityMethods.scrollToElement(mainPage.linkMonogramming());
		UtilityMethods.clickElemetJavaSciptExecutor(mainPage.linkMonogramming());
		UtilityMethods.clickElemetJavaSciptExecutor(monogramPage.monogramCollectionImage());
	}

	@When("^I add same item without monogram to bag$")
	public void add_item_without_monogram() throws Throwable {
		clickMonogramLinkInFooter();
		monogramPage.firstProduct().click();
		// Adds the same first product through the plain add-to-cart control, so the bag holds that
		// SKU without any personalization line.
		productDetailPage.clickAddCart();
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	@Then("^I verify that two main SKUs lines added in cart$")
	public void iVerifyThatTwoMainSKUsLinesAddedInCart() throws Throwable {
		// Opens the bag first, because the cart page objects only find their elements on the bag
		// page.
		clickMyBag();
		Assert.assertEquals("Personalization: Monogram", cartPage.messageMonogramCartPage().getText());
		Assert.assertEquals(TestData.monogramProductPrice, cartPage.monogramProductPrice().getText());
		// Compares only the first bag product and its price with the TestData values; any further
		// lines are not checked.
		Assert.assertEquals(TestData.bagProductWhenMonogrammed, cartPage.bagProduct().get(0).getText());
		Assert.assertEquals(TestData.bagProductPriceWhenMonogrammed, cartPage.bagProductPrice().get(0).getText());
	}

	@Then("^I verify that four main SKUs lines added in cart$")
	public void iVerifyThatFourMainSKUsLinesAddedInCart() throws Throwable {
		clickMyBag();
		Assert.assertEquals("Personalization: Monogram", cartPage.messageMonogramCartPage().getText());
		Assert.assertEquals(TestData.monogramProductPrice, cartPage.monogramProductPrice().getText());
		Assert.assertEquals("Personalization: Monogram", cartPage.messageMonogramCartPage2());
		Assert.assertEquals(TestData.monogramProductPrice, cartPage.monogramProductPrice2().getText());
		// Expects exactly four entries in both the product and price lists; any other count fails
		// even if the monogram lines match.
		Assert.assertEquals(4, cartPage.bagProduct().size());
		Assert.assertEquals(4, cartPage.bagProductPrice().size());
	}

	@Then("^I verify that two main SKUs lines added in cart one without mongram$")
	public void verify_two_items_added_one_without_monogram() throws Throwable {
		clickMyBag();
		Assert.assertEquals("Personalization: Monogram", cartPage.messageMonogramCartPage().getText());
		Assert.assertEquals(TestData.monogramProductPrice, cartPage.monogramProductPrice().getText());
		// Expects exactly three product and three price entries after one monogrammed and one
		// plain add of the same product.
		Assert.assertEquals(3, cartPage.bagProduct().size());
		Assert.assertEquals(3, cartPage.bagProductPrice().size());
	}

	/**
	 * Opens the bag. It waits for the bag icon to be enabled (with argument 200) and clickable,
	 * pauses three seconds, clicks through JavaScript, then waits for the page to be ready.
	 * Verification steps call it before reading cart elements.
	 */
	private void clickMyBag() throws InterruptedException {
		UtilityMethods.waitForElementEnabled(mainPage.iconBag(), 200);
		UtilityMethods.waitForElementClickable(mainPage.iconBag());
		UtilityMethods.wait3Seconds();
		UtilityMethods.clickElemetJavaSciptExecutor(mainPage.iconBag());
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	@When("^I open monogram item and hover over first item$")
	public void open_monogram_and_hover_over_first_item() throws Throwable {
		clickMonogramLinkInFooter();
		// Leaves the pointer over the first listing item so its quick view and add-to-bag controls
		// can be reached by the following step.
		monogramPage.hoverOverFirstItem();
	}

	@When("^I add item without monogram from quickview$")
	public void add_item_without_monogram_from_quickview() throws Throwable {
		// Expects a quick view or product page opened by an earlier step; it adds the item with
		// its current selections and no monogram.
		productDetailPage.clickAddCart();
		UtilityMethods.waitForPageLoadAndPageReady();

	}

	@Then("^I verify add to monogram button on quick view$")
	public void verify_add_to_monogram_button_on_quick_view() throws Throwable {
		// The page object must report the quick view's add-to-monogram button as visible.
		Assert.assertEquals(true, monogramPage.ifAddToMonogramButtonVisible());

	}

	@Then("^I verify that one main SKUs lines added in cart without mongram$")
	public void verify_one_item_added_without_monogram() throws Throwable {
		clickMyBag();
		// No personalization message may be present, and exactly one product row with one price
		// must be in the bag.
		Assert.assertEquals(false, UtilityMethods.ifElementPresent(cartPage.monogramMessage1));
		Assert.assertEquals(1, cartPage.bagProduct().size());
		Assert.assertEquals(1, cartPage.bagProductPrice().size());

	}

	@Then("^I verify that one main SKUs line added in cart without mongram with quantity 2$")
	public void verify_one_item_with_two_quantity_added() throws Throwable {
		clickMyBag();
		// The quantity is compared as the string "2", so the page object must return the displayed
		// text, not a number.
		Assert.assertEquals("2",cartPage.getQuantityValue());
		Assert.assertEquals(1, cartPage.bagProduct().size());
		Assert.assertEquals(1, cartPage.bagProductPrice().size());

	}

	@When("^I open non monogram item and hover over first item$")
	public void open_non_monogram_and_hover_over_first_item() throws Throwable {
		// Reaches the product through site search with a TestData term instead of the monogram
		// shop, then hovers the first result.
		mainPage.searchItem(TestData.NON_MONOGRAM_ITEM_SEARCHED);
		monogramPage.hoverOverFirstItem();
	}

	@When("^I enter item details$")
	public void enter_item_details() throws Throwable {
		mainPage.searchItem(TestData.PRODUCT_TO_SEARCH);
		monogramPage.hoverOverFirstItem();
		// Sets the product size from TestData and passes quantity "1" as text before adding the
		// item to the cart.
		productDetailPage.setSizeCountOfProductAddCart(TestData.PRODUCT_SIZE, "1");
	}

	@Then("^I verify 'Custom Monogram' should appear with all selected custom monogram options$")
	public void verify_custom_monogram_should_appear_with_all_selected_custom_monogram_options()
			throws Throwable {
		// Does no navigation; the bag page or mini cart must already be showing the monogram line.
		Assert.assertEquals("Personalization: Monogram", cartPage.messageMonogramCartPage().getText());
	}

	@Then("^I verify 'Edit Customize your monogram popup' should appear when Edit link is clicked from monogram SKU$")
	public void verify_edit_customize_your_monogram_popup_should_appear_when_Edit_link_is_clicked_from_monogram_SKU()
			throws Throwable {
		// The edit popup for the monogram line must already have been opened by a preceding step.
		monogramPage.editMonogramDetailPageDisplayed();

	}

	@When("^I Change quantity of main SKU that is attached to monogram SKU line$")
	public void change_quantity_of_main_SKU_that_is_attached_to_monogram_SKU_line() throws Throwable {
		// The order matters: change the quantity dropdown, submit with Update, then close the edit
		// popup so the bag page is usable again.
		productDetailPage.updateQuantityDropdownOnEdit();
		productDetailPage.ClickUpdatePdpButton();
		productDetailPage.closeEditPopup();

	}

	@And("^Enter any valid monogram item details in search text box$")
	public void enter_any_valid_monogram_item_details_in_search_text_box() throws Throwable {
		// Values are read with DataPool.readExcelData("Testdata_VV", "DB", key), taking the
		// "Value" entry. If that entry is null, the .toString() call throws
		// NullPointerException.
		mainPage.VerifySearchWithSpecificItemName(DataPool.
				readExcelData("Testdata_VV", "DB", "MonogramItemStyle").get("Value")
				.toString());
	}

	@And("^Add monogram item to cart$")
	public void add_monogram_item_to_cart() throws Throwable {
		// All three sheet lookups run left to right before the call: size from ItemSize, initials
		// from MonogramItemInitials and placement from MonogramPlacementCenter. Each one throws if
		// its "Value" entry is null.
		productDetailPage.AddMonogramItemToCart(
				DataPool.readExcelData("Testdata_VV", "DB", "ItemSize")
						.get("Value").toString(), DataPool.readExcelData("Testdata_VV",
								"DB", "MonogramItemInitials").get("Value").toString(),
						DataPool
								.readExcelData("Testdata_VV", "DB",
										"MonogramPlacementCenter")
								.get("Value").toString());
	}

	@And("^Add monogram item with same Size but different monogram setting to cart$")
	public void add_monogram_item_with_same_size_different_monogram_setting() throws Throwable {
		// Uses the second set of initials and a literal placement string instead of a sheet key,
		// so this line differs from the first monogram line in both initials and placement.
		productDetailPage.AddMonogramItemToCart(
				DataPool.readExcelData("Testdata_VV", "DB", "ItemSize")
						.get("Value").toString(), DataPool.readExcelData("Testdata_VV",
								"DB", "MonogramItemInitials2").get("Value").toString(),
						"Right Center Chest");
	}

	@And("^Click Remove link available with main SKU line$")
	public void click_Remove_link_available_with_main_SKU_line() throws Throwable {
		// Removes from the main product line; the next step checks that the attached monogram line
		// went with it.
		cartPage.RemoveLinkAvailableWithMainSKULine();
	}

	@Then("^Both product and the monogram line SKU should be removed when Remove link is clicked from main SKU$")
	public void both_product_and_the_monogram_line_SKU_should_be_removed_when_Remove_link_is_clicked_from_main_SKU()
			throws Throwable {
		cartPage.ProductWithMonogramLineSKURemoved();
	}

	@And("^Click Remove link available with monogramed line$")
	public void click_Remove_link_available_with_monogramed_line() throws Throwable {
		// Removes from the monogram line only; the following step checks that the main product
		// line stays.
		cartPage.RemoveLinkWithMonogramedLine();
	}

	@Then("^Monogram SKU line removed when Remove link is clicked from monogramed line$")
	public void Monogram_SKU_line_removed_when_Remove_link_is_clicked_from_monogramed_line() throws Throwable {
		cartPage.OnlyMonogramSKULineRemoved();
	}

	@Given("^Add monogram item to wishlist$")
	public void add_monogram_item_to_wishlist() throws Throwable {
		// Adds the item to the wishlist with the size read from the ItemSize key.
		productDetailPage.AddItemToWishlist(
				DataPool.readExcelData("Testdata_VV", "DB", "ItemSize")
						.get("Value").toString());
	}

	@Given("^Add Non monogramed item to wishlist$")
	public void add_Non_monogramed_item_to_wishlist() throws Throwable {
		// Relies on the product page already having a size selected by default, so no size value
		// is passed.
		productDetailPage.AddItemToWishlistWithDefaultSizeAlreadySelected();
	}

	@Given("^Add Non monogramed item to cart$")
	public void add_Non_monogramed_item_to_cart() throws Throwable {
		productDetailPage.clickAddCart();
	}

	@Given("^Click Move All from wishlist$")
	public void click_Move_All_from_wishlist() throws Throwable {
		// Moves every wishlist item into the bag in one action; the next steps check how those
		// lines merge with lines already in the bag.
		cartPage.clickButtonMoveAllToBag();
	}

	@Then("^Separate lines are added to My bag for same monogramed SKU already exists in My bag$")
	public void separate_lines_are_added_to_My_bag_for_same_monogramed_SKU_already_exists_in_My_bag()
			throws Throwable {
		// Passes the same MonogramItemStyle value that the search step used, so the bag check
		// looks for lines of that item.
		cartPage.SeparateLinesAddedToMyBagForSameMonogramedSKU(
				DataPool.readExcelData("Testdata_VV", "DB", "MonogramItemStyle")
						.get("Value").toString());
	}

	@Then("^For non monogramed SKUs lines are merged and inventory is updated$")
	public void for_non_monogramed_SKUs_lines_are_merged_and_inventory_is_updated() throws Throwable {
		// After the merge check, it removes the main line, so the bag is changed for any step that
		// follows in the scenario.
		cartPage.NonMonogramedSKUsLinesAreMerged();
		cartPage.RemoveLinkAvailableWithMainSKULine();
	}

	@Then("^SKU added in My Bag as guest user should appear in My Bag of registered user$")
	public void sku_added_in_My_Bag_as_guest_user_should_appear_in_My_Bag_of_registered_user() throws Throwable {
		// Checks the bag, removes the main line, then signs out. Removing has to happen before
		// sign-out, while the registered user's bag is still shown.
		cartPage.SKUInMyBagAsGuestAppearsInMyBagForRegisteredUser(DataPool.readExcelData("Testdata_VV",
				"DB", "MonogramItemStyle").get("Value").toString());
		cartPage.RemoveLinkAvailableWithMainSKULine();
		mainPage.signOut();
	}

	@Then("^Signout$")
	public void signout() throws Throwable {
		// Ends the session, so any later step needing a signed-in bag must sign in again.
		mainPage.signOut();
	}

	@Then("^For non monogramed SKUs lines are merged and inventory is updated ForRegisteredUser$")
	public void for_non_monogramed_SKUs_lines_are_merged_and_inventory_is_updated_ForRegisteredUser()
			throws Throwable {
		// Registered-user form of the merge check; unlike the guest step, it removes nothing
		// afterwards.
		cartPage.NonMonogramedSKUsLinesAreMergedForRegisteredUser();
	}

	@And("^Enter some other monogramed SKU in search text box$")
	public void enter_some_other_monogramed_SKU_in_search_text_box() throws Throwable {
		// Searches with the second style key so the bag can hold two different monogrammed items.
		mainPage.VerifySearchWithSpecificItemName(DataPool
				.readExcelData("Testdata_VV", "DB", "MonogramItemStyle2").get("Value")
				.toString());
	}

	@Then("^SKU added in My Bag as guest user should appear in My Bag of registered user with Separate lines$")
	public void sku_added_in_My_Bag_as_guest_user_should_appear_in_My_Bag_of_registered_user_with_Separate_lines()
			throws Throwable {
		// Checks both styles in turn, then waits for the page and clears the wishlist and bag
		// before signing out, so the next scenario does not start with these items.
		cartPage.SKUInMyBagAsGuestAppearsInMyBagForRegisteredUser(DataPool.readExcelData("Testdata_VV",
				"DB", "MonogramItemStyle").get("Value").toString());
		cartPage.SKUInMyBagAsGuestAppearsInMyBagForRegisteredUser(DataPool.readExcelData("Testdata_VV",
				"DB", "MonogramItemStyle2").get("Value").toString());
		UtilityMethods.waitForPageLoadAndPageReady();
		cartPage.removeAllWishListAndCartItems();
		mainPage.signOut();

	}

	@Then("^Move to Wishlist link should not appear for both line of monogram SKU$")
	public void move_to_Wishlist_link_should_not_appear_for_both_line_of_monogram_SKU() throws Throwable {
		// After the check, it empties the wishlist and bag and signs out, in that order.
		cartPage.MoveToWishListNotDisplayed();
		cartPage.removeAllWishListAndCartItems();
		mainPage.signOut();

	}

	@Given("^Click Edit from main SKU line$")
	public void click_Edit_from_main_SKU_line() throws Throwable {
		cartPage.EditMainSKULine();
	}

	@Then("^Order summary updated$")
	public void order_summary_updated() throws Throwable {
		// Compares the order summary with the ExpectedSubTotal value from the sheet, then empties
		// the wishlist and bag.
		cartPage.OrderSummaryUpdated(
				DataPool.readExcelData("Testdata_VV", "DB", "ExpectedSubTotal")
						.get("Value").toString());
		cartPage.removeAllWishListAndCartItems();

	}

	@And("^Select Item Size$")
	public void select_Item_Size() throws Throwable {
		// Selects the size read from the ItemSize key on the open product or edit page.
		productDetailPage.SelectItemSize(DataPool.readExcelData("Testdata_VV", "DB",
				"ItemSize").get("Value").toString());

	}

	@And("^Edit monogram settings and quantity for selected SKU$")
	public void edit_monogram_settings_and_quantity_for_selected_SKU() throws Throwable {
		// Sets the quantity from the ItemQuantity key; the change takes effect only after the
		// Update step.
		productDetailPage.EditQuantity(DataPool.readExcelData("Testdata_VV", "DB",
				"ItemQuantity").get("Value").toString());

	}

	@And("^Click Update Button$")
	public void click_Update_Button() throws Throwable {
		// Submits the edit started by the preceding Select Item Size and quantity steps.
		productDetailPage.UpdateButton();
	}

	@Then("^Order summary is updated as per edited SKU quantity in my Bag$")
	public void order_summary_is_updated_as_per_edited_SKU_quantity_in_my_Bag() throws Throwable {
		// The expected subtotal comes from its own sheet key, which must match the quantity
		// entered in the edit step; the bag is then emptied.
		cartPage.OrderSummaryUpdatedAsPerEditedSKUQuantity(
				DataPool.readExcelData("Testdata_VV", "DB",
						"ExpectedSubTotalAccordingToItemQuantity").get("Value").toString());
		cartPage.removeAllWishListAndCartItems();

	}

	@Then("^Click Remove link available with monogramed line and Order summary is updated accordingly$")
	public void click_Remove_link_available_with_monogramed_line_and_Order_summary_is_updated_accordingly()
			throws Throwable {
		// Delegates both the removal and the summary check to OrderSummaryUpdatedAsPerRemovedSKU,
		// then empties the wishlist and bag.
		cartPage.OrderSummaryUpdatedAsPerRemovedSKU();
		cartPage.removeAllWishListAndCartItems();

	}

	@Then("^Order summary disappears$")
	public void order_summary_disappears() throws Throwable {
		// The cart page object checks that no order summary is shown, which needs the bag to be
		// empty by this point.
		cartPage.OrderSummaryDisappears();
	}
   @Given("^Keep Default selections of credit card and click next review$")
	public void keep_Default_selections_of_credit_card_and_click_next_review() throws Throwable {
	   // Fills the card's security code from the CCSecurityCode key, keeps the other card
	   // defaults, then moves to the review page.
	   paymentInfoPage.CreditCard(DataPool.readExcelData("Testdata_VV", "DB",
			   "CCSecurityCode").get("Value").toString());
	   paymentInfoPage.clickReviewButton();
	}

     @And("^Order is placed successfully$")
	public void order_is_placed_successfully() throws Throwable {
		// Reuses the order confirmation check, then signs out so the next scenario starts without
		// a session.
		verify_order_is_placed_successfully();
		mainPage.signOut();
	}

	@Then("^I verify 'Mini cart' should appear with monogram SKU and custom monogram and then PDP should get initiazed$")
	public void verify_Mini_cart_should_appear_with_monogram_SKU_and_custom_monogram_and_then_PDP_should_get_initialized()
			throws Throwable {

		// Checks only that the mini cart title is displayed; the monogram SKU and product page
		// named in the step text are not asserted here.
		cartPage.verifyMiniCartTitleIsDisplayed();
	}

	@When("^I click on add to bag button$")
	public void clickOnAddToBagButton() throws Throwable {

		// Waits with argument 6000 rather than the 200 used in clickMyBag, then clicks through
		// JavaScript with no page-ready wait afterwards.
		UtilityMethods.waitForElementEnabled(mainPage.iconBag(), 6000);
		UtilityMethods.clickElemetJavaSciptExecutor(mainPage.iconBag());

	}

	@Then("^I verify 'Custom Monogram' should appear with configured price$")
	public void verify_custom_monogram_should_appear_with_configured_price() throws Throwable {
		// Reads the first monogram line's text and price, so the bag or mini cart must already be
		// showing.
		Assert.assertEquals("Personalization: Monogram", cartPage.messageMonogramCartPage().getText());
		Assert.assertEquals(TestData.monogramProductPrice, cartPage.monogramProductPrice().getText());

	}

	@When("^I Click 'Edit link' from Main line SKU$")
	public void click_edit_link_from_main_line_SKU() throws Throwable {
		// Opens the edit popup for the main product line.
		cartPage.clickOnEditSKULink();
	}

	@Then("^I verify 'Edit SKU' popup should appear when Edit link is clicked from main SKU$")
	public void verify_edit_SKU_popup_should_appear_when_Edit_link_is_clicked_from_main_SKU() throws Throwable {
		// Asserts the same monogram text and price as the configured-price step, reading them from
		// the bag page.
		Assert.assertEquals("Personalization: Monogram", cartPage.messageMonogramCartPage().getText());
		Assert.assertEquals(TestData.monogramProductPrice, cartPage.monogramProductPrice().getText());

	}

	@When("^I Click 'Edit link' from 'Custom Monogram' lines$")
	public void click_edit_link_from_custom_monogram_lines() throws Throwable {
		// Opens the edit popup for the monogram line itself, not for the product line.
		cartPage.clickOnEditMonogramLink();
	}

	@Then("^I verify quantity of monogramed line SKU is updated accordingly if quantity of product line is changed$")
	public void verify_quantity_of_monogramed_line_SKU_is_updated_accordingly() throws Throwable {
		// The cart page object compares the monogram line quantity with the product line after the
		// product quantity was changed.
		cartPage.verifyQuantityOfMonogramedLineSKUIsUpdated();

	}

	@When("^I Click Cancel button from Edit Customize your monogram without editing$")
	public void click_cancel_button_from_edit_customize_your_monogram_without_editing() throws Throwable {
		// Closes the edit popup without saving, leaving the monogram as it was.
		monogramPage.ClickOnCancelButton();
	}

	@Then("^I verify 'Edit Customize' your monogram popup is closed and My bag page is displayed$")
	public void verify_edit_customize_your_monogram_popup_is_closed_and_my_bag_page_is_displayed() throws Throwable {
		// The popup's title link must not be visible. The @class test compares the whole attribute
		// text, so it matches only a dialog whose class list is exactly this string in this order.
		UtilityMethods.verifyElementNotVisible(By.xpath(
				"//parent::div[@class='dialog personalize-dialog quickview-dialog no-anim dialog-content dialog-open']//h2[@class='dialog-title']//a"));
		cartPage.verifyCartPageAppearsAfterCancelButtonIsClicked();
	}

	@When("^I Click 'Cancel button' from Edit Customize your monogram after editing$")
	public void click_cancel_button_from_edit_customize_your_monogram_after_editing() throws Throwable {
		// Changes the initials before cancelling, so the following check can prove the edit was
		// thrown away.
		monogramPage.updateMonoTextBox();
		monogramPage.ClickOnCancelButton();
	}

	@Then("^I verify 'Edit Customize' your monogram popup is closed, no data saved and My bag page is displayed$")
	public void verify_edit_customize_your_monogram_popup_is_closed_and_no_data_saved_my_bag_page_is_displayed()
			throws Throwable {
		UtilityMethods.verifyElementNotVisible(By.xpath(
				"//parent::div[@class='dialog personalize-dialog quickview-dialog no-anim dialog-content dialog-open']//h2[@class='dialog-title']//a"));
		cartPage.verifyCartPageAppearsAfterCancelButtonIsClicked();
		// Checks after the bag page is back that the earlier initials still apply.
		monogramPage.verifyNoDataIsSaved();
	}

	@When("^I Click 'Update button' from Edit Customize your monogram after editing$")
	public void click_update_button_from_edit_customize_your_monogram_after_editing() throws Throwable {
		monogramPage.updateMonoTextBox();
		// Edits the initials, then submits with Update instead of Cancel, so the new value should
		// be stored.
		monogramPage.ClickOnUpdateButton();
	}

	@Then("^I verify 'Edit Customize' your monogram popup is closed, edited data saved and My bag page is displayed$")
	public void verify_edit_customize_your_monogram_popup_is_closed_and_edited_data_saved_my_bag_page_is_displayed()
			throws Throwable {
		UtilityMethods.verifyElementNotVisible(By.xpath(
				"//parent::div[@class='dialog personalize-dialog quickview-dialog no-anim dialog-content dialog-open']//h2[@class='dialog-title']//a"));
		// Reuses the cancel-flow bag check, then confirms the edited initials were kept.
		cartPage.verifyCartPageAppearsAfterCancelButtonIsClicked();
		monogramPage.verifyEditedDataIsSaved();
	}

	@When("^I add monogram item to bag with out adding monogram$")
	public void add_monogram_item_to_bag_with_out_adding_monogram() throws Throwable {
		// Same navigation as clickMonogramLinkInFooter, written inline, then adds the first
		// product through the product page's own add-to-bag button with no monogram.
		UtilityMethods.scrollToElement(mainPage.linkMonogramming());
		UtilityMethods.clickElemetJavaSciptExecutor(mainPage.linkMonogramming());
		UtilityMethods.clickElemetJavaSciptExecutor(monogramPage.monogramCollectionImage());
		monogramPage.firstProduct().click();
		UtilityMethods.scrollToElement(monogramPage.buttonAddToBagPDP());
		UtilityMethods.clickElemetJavaSciptExecutor(monogramPage.buttonAddToBagPDP());

	}

	@When("^I Click 'Add monogram' button on Edit Page$")
	public void click_add_monogram_button_on_edit_page() throws Throwable {

		// Types "AAA" without clearing first and then adds to the bag from the monogram form,
		// which gives the edited SKU its own personalization line.
		UtilityMethods.scrollToElement(monogramPage.linkAddMonogram());
		UtilityMethods.clickElemetJavaSciptExecutor(monogramPage.linkAddMonogram());
		monogramPage.personalInitials().sendKeys("AAA");
		UtilityMethods.scrollToElement(monogramPage.buttonAddToBagMonogramPage());
		UtilityMethods.clickElemetJavaSciptExecutor(monogramPage.buttonAddToBagMonogramPage());

	}

	@Then("^I verify One new 'Custom Monogram' lines should be added in cart for edited SKU$")
	public void verify_one_new_custom_monogram_lines_should_be_added_in_cart_for_edited_SKU() throws Throwable {

		// Fixed three-second pause so the bag can refresh before the line count.
		UtilityMethods.wait3Seconds();

		// Counts h3 headings whose text is exactly "Personalization: Monogram"; findElements
		// returns an empty list rather than throwing, so zero matches fails only on the count.
		Assert.assertEquals(2, driver
				.findElements(By.xpath("//h3[@class='productsummary_name' and text() = 'Personalization: Monogram']")).size());

	}

	@When("^I add monogram item to the bag$")
	public void add_monogram_item_to_the_bag() throws Throwable {
		UtilityMethods.scrollToElement(mainPage.linkMonogramming());
		UtilityMethods.clickElemetJavaSciptExecutor(mainPage.linkMonogramming());
		UtilityMethods.clickElemetJavaSciptExecutor(monogramPage.monogramCollectionImage());
		monogramPage.firstProduct().click();
		UtilityMethods.scrollToElement(monogramPage.linkAddMonogram());
		UtilityMethods.clickElemetJavaSciptExecutor(monogramPage.linkAddMonogram());
		// Initials come from TestData and are typed without clearing the field.
		monogramPage.personalInitials().sendKeys(TestData.PERSONAL_INITIAL_FOR_FIRST_MONOGRAM_ITEM);
		UtilityMethods.scrollToElement(monogramPage.buttonAddToBagMonogramPage());
		// Submits the monogram form, then also presses the product page's add-to-bag button, in
		// that order.
		UtilityMethods.clickElemetJavaSciptExecutor(monogramPage.buttonAddToBagMonogramPage());
		UtilityMethods.scrollToElement(monogramPage.buttonAddToBagPDP());
		UtilityMethods.clickElemetJavaSciptExecutor(monogramPage.buttonAddToBagPDP());
	}

	@When("^I Click 'Edit link' from Main line SKU which does not have monogram$")
	public void click_edit_link_from_which_does_not_have_monogram() throws Throwable {
		// Opens the edit popup of a product line that has no monogram attached.
		cartPage.clickOnEditSKULinkOfItemWhichDoesnotHaveMonogram();
	}

	@When("^I add monogram item to the bag with different variations$")
	public void add_monogram_item_to_the_bag_with_different_variations() throws Throwable {
		UtilityMethods.scrollToElement(mainPage.linkMonogramming());
		UtilityMethods.clickElemetJavaSciptExecutor(mainPage.linkMonogramming());
		UtilityMethods.clickElemetJavaSciptExecutor(monogramPage.monogramCollectionImage());
		monogramPage.firstProduct().click();
		UtilityMethods.scrollToElement(monogramPage.linkAddMonogram());
		UtilityMethods.clickElemetJavaSciptExecutor(monogramPage.linkAddMonogram());

		// Clears before typing so only TestData.monoText ends up in the field.
		monogramPage.personalInitials().clear();
		monogramPage.personalInitials().sendKeys(TestData.monoText);

		UtilityMethods.scrollToElement(monogramPage.buttonAddToBagMonogramPage());
		// Uses a native click here instead of the JavaScript click, so the button must be visible
		// and not covered once scrolled to.
		monogramPage.buttonAddToBagMonogramPage().click();

		UtilityMethods.scrollToElement(monogramPage.buttonAddToBagPDP());
		UtilityMethods.clickElemetJavaSciptExecutor(monogramPage.buttonAddToBagPDP());

	}

	@Then("^I verify No change in line and no merging$")
	public void verify_no_change_in_line_and_no_merging() throws Throwable {
		UtilityMethods.wait3Seconds();

		// After the variation is added, two personalization headings must still be present; a
		// merge would leave one.
		Assert.assertEquals(2, driver
				.findElements(By.xpath("//h3[@class='productsummary_name' and text() = 'Personalization: Monogram']")).size());

	}

	@Then("^I Verify that order is placed successfully$")
	public void verify_order_is_placed_successfully() throws Throwable {
		// Order success is judged only by the page object's check on the order summary title.
		orderSummaryConfirmationPage.OrderSummaryTitleExpresscheckout();
	}

	@Then("^verify price appear on customize your monogram popup as per edited SKU$")
	public void verify_price_appear_on_customize_your_monogram_popup_as_per_edited_SKU() throws Throwable {

		UtilityMethods.waitForPageLoadAndPageReady();
		// Worked example: "Unit Price: $45.00" splits at the colon into " $45.00", and trimming
		// gives "$45.00". The next line removes the first character, giving "45.00", and that is
		// compared with TestData.EDITED_SKU_PRICE. Text without a colon, or an empty price, throws
		// before the assertion.
		String editedSKUPrice = customizeMonogramPage.unitPriceConfiguration.getText().split(":")[1].trim();
		// drop the leading currency symbol
		String editedSKUPriceValue = editedSKUPrice.substring(1, editedSKUPrice.length());
		Assert.assertEquals(editedSKUPriceValue,TestData.EDITED_SKU_PRICE);
	}
	
	@Then("^click on cancel button on Customize your monogram popup$")
	public void click_on_cancel_button_on_customize_your_monogram_popup() throws Throwable {
		UtilityMethods.waitForPageLoadAndPageReady();
	    // Waits for the page before closing the popup with its Cancel button.
	    customizeMonogramPage.clickOnCancelButtonOnCustomizeYourPopupButton();
	}

	@When("^I add monogram item to the bag without monogram settings$")
	public void add_monogram_item_to_the_bag_without_monogram_setting() throws Throwable {
		UtilityMethods.scrollToElement(mainPage.linkMonogramming());
		UtilityMethods.clickElemetJavaSciptExecutor(mainPage.linkMonogramming());
		UtilityMethods.clickElemetJavaSciptExecutor(monogramPage.monogramCollectionImage());
		monogramPage.firstProduct().click();
		UtilityMethods.scrollToElement(monogramPage.buttonAddToBagPDP());
		// Same path as the step that adds without a monogram: the item goes into the bag with no
		// personalization.
		UtilityMethods.clickElemetJavaSciptExecutor(monogramPage.buttonAddToBagPDP());
	}

	@And("^I add non monogram item to the bag in search text box$")
	public void add_non_monogram_item_to_the_bag_in_search_text_box() throws Throwable {
		// Uses searchWithSpecificItemName, not the Verify form the other search steps call, with
		// the SearchSKUItemTitle key.
		mainPage.searchWithSpecificItemName(DataPool.readExcelData("Testdata_VV", "DB",
				"SearchSKUItemTitle").get("Value").toString());
	  }

	@Then("^I Verify 'Unfortunately, it's not possible to buy a Gift card or eGift Card using a Gift Card or eGift Card' message is displayed$")
	public void verify_unfortunately_its_not_possible_to_buy_a_gift_card_or_eGift_card_using_a_gift_card_or_eGift_card_message_is_displayed() throws Throwable {
	    // The checkout page object checks the gift-card purchase error message.
	    checkoutWithCreditCardPage.verifyErrorMessageForgiftCardDisplayed();
	}

	@And("^Add monogram item to cart with different settings$")
	public void add_monogram_item_to_cart_with_different_settings() throws Throwable {
		// Like the plain add-to-cart step, but with MonogramItemInitials2 and the
		// MonogramPlacementRight key, so the new line differs in initials and placement.
		productDetailPage.AddMonogramItemToCart(
				DataPool.readExcelData("Testdata_VV", "DB", "ItemSize")
						.get("Value").toString(), DataPool.readExcelData("Testdata_VV",
								"DB", "MonogramItemInitials2").get("Value").toString(),
						DataPool
								.readExcelData("Testdata_VV", "DB",
										"MonogramPlacementRight")
								.get("Value").toString());
	}

	@Then("^verify Customize your monogram popup is close$")
	public void verify_customize_your_monogram_popup_is_close() throws Throwable {
		UtilityMethods.waitForPageLoadAndPageReady();
		// Passes only if the dialog's title link is absent. The XPath goes through form/h2/a under
		// the dialog, unlike the locator the edit-popup checks use.
		Assert.assertEquals(UtilityMethods.isElementPresent(By.xpath("//div[@class='dialog personalize-dialog quickview-dialog no-anim dialog-content dialog-open']/form/h2/a")),false);
	}
	
	@Then("^add monogram configuration details on customize your monogram$")
	public void add_monogram_configuration_details_on_customize_your_monogram_popup() throws Throwable {
		// Types the TestData initials into the popup's initials field through the monogram page
		// object.
		monogramPage.addMonogramConfigurationForInitialTextBox(TestData.CUSTOMIZE_MONOGRAM_INITIALS);
	}
	
	@Then("^Click 'Cancel button' from Customize your monogram after editing$")
	public void click_cancel_button_on_customize_your_monogram_popup_after_editing() throws Throwable {
		UtilityMethods.waitForPageLoadAndPageReady();
	    // Same action as the plain cancel step; it closes the popup after the initials were
	    // entered.
	    customizeMonogramPage.clickOnCancelButtonOnCustomizeYourPopupButton();
	}
	
	@Then("^Click 'ADD Monogram' button from pdp$")
	public void click_add_monogram_button_from_pdp() throws Throwable {
		UtilityMethods.waitForPageLoadAndPageReady();
	    // Uses a native click on the page object's button field, with page-ready waits before and
	    // after so the popup has time to open.
	    monogramPage.addMonogramButton.click();
	    UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	@Then("^verify Customize Your Monogram Page is displayed after editing$")
	public void verify_customize_your_monogram_page_is_displayed_after_editing() throws Throwable {
		customizeMonogramPage.verifyCustomizeYourMonogramPageIsDisplayed();
		UtilityMethods.scrollToWebElement(customizeMonogramPage.initialsTextBox);
		// The value attribute holds what is in the field now; it must still be "AAA" from the
		// earlier entry after the popup is reopened.
		Assert.assertEquals(customizeMonogramPage.initialTextBoxConfiguration.getAttribute("value"),"AAA");
	}
	
	@Then("^Verify Add to Bag button is available on Customize your monogram popup$")
	public void verify_add_to_bag_button_is_available_on_customize_your_monogram_popup() throws Throwable {
		UtilityMethods.scrollToWebElement(customizeMonogramPage.addToBagButton);
	    // The button must carry all three attributes at once: id add-to-cart, name addtobag and
	    // the aria-label text.
	    Assert.assertEquals(UtilityMethods.isElementPresent(By.xpath("//button[@id='add-to-cart' and @name='addtobag' and @aria-label='Add to Bag']")), true);
	}
	
	@Then("^click on Add to Bag button on Customize your monogram popup with Blank value in initials$")
	public void click_on_add_to_bag_button_on_customize_your_monogram_popup_with_blank_value_in_initials() throws Throwable {
		UtilityMethods.scrollToWebElement(customizeMonogramPage.addToBagButton);
	    // Relies on the initials field being empty, so the page should refuse the add and show an
	    // error.
	    customizeMonogramPage.clickOnAddToBagButtonOnCustomizeYourPopupButton();
	}
	
	@Then("^verify error message is displayed for initials on Customize your monogram popup$")
	public void verify_error_message_is_displayed_for_initials_on_customize_your_monogram_popup() throws Throwable {
		// Waits for the first form-invalid paragraph to exist before scrolling to it, so reading
		// the label does not race the validation message.
		UtilityMethods.waitForElementPresenceByXpath("//parent::div[@class='group group-2k']/div[@class='group-section-b'][1]/p[@class='form-invalid']");
		UtilityMethods.scrollToWebElement(customizeMonogramPage.initialsErrorMessageLabel);
		// The error text must match this exact sentence.
		Assert.assertEquals(customizeMonogramPage.initialsErrorMessageLabel.getText(), "Please enter at least one monogram initial using A-Z characters only");
	}
	
	@Then("^add space in initials textbox on customize your monogram$")
	public void add_space_in_initials_text_box_on_customize_your_monogram_popup() throws Throwable {
		UtilityMethods.scrollToElement(monogramPage.linkAddMonogram());
		UtilityMethods.clickElemetJavaSciptExecutor(monogramPage.linkAddMonogram());
		// Fixed pause so the form has opened before the initials field is clicked, cleared and
		// filled.
		UtilityMethods.wait3Seconds();
		monogramPage.personalInitials().click();
		monogramPage.personalInitials().clear();
		// Types the space-only TestData value into the cleared field.
		monogramPage.personalInitials().sendKeys(TestData.CUSTOMIZE_MONOGRAM_INITIALS_WITH_SPACE_ONLY);
	}
	
	@Then("^click on Add to Bag button on Customize your monogram popup with space in initials$")
	public void click_on_add_to_bag_button_on_customize_your_monogram_popup_with_space_in_initials() throws Throwable {
		UtilityMethods.scrollToWebElement(customizeMonogramPage.addToBagButton);
	    // Submits the space-only initials; the error check step reads the result.
	    customizeMonogramPage.clickOnAddToBagButtonOnCustomizeYourPopupButton();
	}
	
	@Then("^add more than three characters in initials textbox on customize your monogram$")
	public void add_more_than_three_in_initials_text_box_on_customize_your_monogram_popup() throws Throwable {
		UtilityMethods.scrollToElement(monogramPage.linkAddMonogram());
		UtilityMethods.clickElemetJavaSciptExecutor(monogramPage.linkAddMonogram());
		UtilityMethods.wait3Seconds();
		monogramPage.personalInitials().click();
		monogramPage.personalInitials().clear();
		// Types the TestData value that is longer than three characters.
		monogramPage.personalInitials().sendKeys(TestData.CUSTOMIZE_MONOGRAM_INITIALS_WITH_MORE_THAN_THREE_CHARACTERS);
	}
	
	@Then("^click on Add to Bag button on Customize your monogram popup with more than three characters$")
	public void click_on_add_to_bag_button_on_customize_your_monogram_popup_with_more_than_three_in_initials() throws Throwable {
		UtilityMethods.scrollToWebElement(customizeMonogramPage.addToBagButton);
	    customizeMonogramPage.clickOnAddToBagButtonOnCustomizeYourPopupButton();
	}
	
	@Then("^verify provided more than three initials on Customize your monogram popup$")
	public void verify_initials_on_customize_your_monogram_popup() throws Throwable {
		customizeMonogramPage.verifyCustomizeYourMonogramPageIsDisplayed();
		UtilityMethods.scrollToWebElement(customizeMonogramPage.initialsTextBox);
		// The expected value is a separate constant from the typed one, so the check passes only
		// if the field ends up holding that constant.
		Assert.assertEquals(customizeMonogramPage.initialTextBoxConfiguration.getAttribute("value"),TestData.CUSTOMIZE_MONOGRAM_INITIALS_MATCHED_WITH_MORE_THAN_THREE_CHARACTERS);
	}
	
	@Then("^add number/special characters in initials textbox on customize your monogram$")
	public void add_number_special_characters_in_initials_text_box_on_customize_your_monogram_popup() throws Throwable {
		UtilityMethods.scrollToElement(monogramPage.linkAddMonogram());
		UtilityMethods.clickElemetJavaSciptExecutor(monogramPage.linkAddMonogram());
		UtilityMethods.wait3Seconds();
		monogramPage.personalInitials().click();
		monogramPage.personalInitials().clear();
		// Extra one-second pause between clearing and typing.
		UtilityMethods.wait1Seconds();
		monogramPage.personalInitials().sendKeys(TestData.CUSTOMIZE_MONOGRAM_INITIALS_WITH_SPECIAL_CHARACTERS);
	}
	
	@Then("^verify number/special characters in initials on Customize your monogram popup$")
	public void verify_number_special_characters_in_initials_on_customize_your_monogram_popup() throws Throwable {
		customizeMonogramPage.verifyCustomizeYourMonogramPageIsDisplayed();
		UtilityMethods.scrollToWebElement(customizeMonogramPage.initialsTextBox);
		// An empty value plus the default placeholder means none of the typed number or special
		// characters were kept in the field.
		Assert.assertEquals(customizeMonogramPage.initialTextBoxConfiguration.getAttribute("value"),"");
		Assert.assertEquals(customizeMonogramPage.initialTextBoxConfiguration.getAttribute("placeholder"),TestData.CUSTOMIZE_MONOGRAM_INITIALS_DEFAULT_PLACE_HOLDER);
	}
	
	@Then("^Change style, color and initials from Customize your monogram popup$")
	public void change_style_color_initials_on_customize_your_monogram_popup() throws Throwable {
		// Each pick is scrolled into view, made, and then followed by a one-second pause before
		// the next control is used.
		UtilityMethods.scrollToElement(customizeMonogramPage.selectedFirstDiamondStyle);
       customizeMonogramPage.selectFirstDiamondStyle();
       UtilityMethods.wait1Seconds();
       UtilityMethods.scrollToElement(customizeMonogramPage.selectedFirstColor);
      customizeMonogramPage.selectFirstColor();
      UtilityMethods.wait1Seconds();
      // Clears before clicking and typing, so the field holds only the new TestData initials.
      monogramPage.personalInitials().clear();
      monogramPage.personalInitials().click();
      monogramPage.personalInitials().sendKeys(TestData.CUSTOMIZE_MONOGRAM_INITIALS);
    }
	
	@Then("^verify preview should be updated as per selection on Customize your monogram popup$")
	public void verify_preview_updated_as_per_selection_on_customize_your_monogram_popup() throws Throwable {
		UtilityMethods.wait3Seconds();
	  // Checks for a nested svg inside the preview. XPath uses name() because SVG elements sit in
	  // their own namespace and plain tag steps do not match them.
	  Assert.assertEquals(UtilityMethods.isElementPresent(By.xpath("//parent::div[@class='group group-2k']/div[@class='group-section-a'][2]/div[@class='personalize_preview']/*[name()='svg']/*[name()='svg'][1]")), true);
	}
	
	@Then("^verify additional Information about monogram SKU should be displayed$")
	public void verify_additional_Information_about_monogram_sku_should_be_displayed_on_customize_your_monogram_popup() throws Throwable {
		UtilityMethods.scrollToWebElement(customizeMonogramPage.skuAdditionalInformationText);
		// Passes for any non-empty text; the content itself is not checked.
		Assert.assertTrue(customizeMonogramPage.skuAdditionalInformationText.getText().length()>0);
	}
	
	@Then("^click on Add to Bag button on Customize your monogram popup$")
	public void click_on_add_to_bag_button_on_customize_your_monogram_popup() throws Throwable {
		UtilityMethods.scrollToWebElement(customizeMonogramPage.addToBagButton);
	    customizeMonogramPage.clickOnAddToBagButtonOnCustomizeYourPopupButton();
	    // Waits for the page after the click so the next step sees the result of the add.
	    UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	@Then("^add monogram configuration details with BBB on customize your monogram$")
	public void add_monogram_configuration_details_with_BBB_on_customize_your_monogram_popup() throws Throwable {
	    // Enters TestData.monoText as the initials, which the step text calls BBB.
	    monogramPage.addMonogramConfigurationForInitialTextBox(TestData.monoText);
	}

	@Then("^I verify that two order lines for same SKU and two lines for 'Custom Monogram' should be added in cart$")
	public void iVerifyThatTwoOrderLinesForSameSKUAndTwoLinesForCustomMonogramShouldBeAddedInCart() throws Throwable {
		// Two fixed pauses, six seconds in all, before opening the bag. The JavaScript click has
		// no page-ready wait after it, so the following lookups must find their elements on their
		// own.
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		UtilityMethods.clickElemetJavaSciptExecutor(mainPage.iconBag());
		Assert.assertEquals("Personalization: Monogram", cartPage.messageMonogramCartPageFirstItem().getText());
		Assert.assertEquals(TestData.monogramProductPrice, cartPage.monogramPriceFirstProduct().getText());
		// Each of the two items is checked on its own line: monogram message, monogram price and
		// product name, all against TestData.
		Assert.assertEquals(TestData.bagProductWhenMonogrammed, cartPage.bagProductFirstProduct().getText());

		Assert.assertEquals("Personalization: Monogram", cartPage.messageMonogramCartPageSecondItem().getText());
		Assert.assertEquals(TestData.monogramProductPrice, cartPage.monogramPriceSecondProduct().getText());
		Assert.assertEquals(TestData.bagProductWhenMonogrammed, cartPage.bagProductSecondProduct().getText());
	}


	@When("^I add monogram (\\d+) items to bag$")
	public void iAddMonogramItemsToBag(int quantity) throws Throwable {
		UtilityMethods.scrollToElement(mainPage.linkMonogramming());
		UtilityMethods.clickElemetJavaSciptExecutor(mainPage.linkMonogramming());
		UtilityMethods.clickElemetJavaSciptExecutor(monogramPage.monogramCollectionImage());
		monogramPage.firstProduct().click();
		UtilityMethods.scrollToElement(monogramPage.linkAddMonogram());
		UtilityMethods.moveToElement(mainPage.dropDownSelectQuantity());
		// Selects the option whose visible text is the number, e.g. "2". Select throws
		// NoSuchElementException if no option has that text.
		new Select(mainPage.dropDownSelectQuantity()).selectByVisibleText(String.valueOf(quantity));
		UtilityMethods.waitForPageLoadAndPageReady();
		// The quantity is chosen before the monogram form opens, so the form works on that
		// quantity; then "AAA" is typed without clearing.
		UtilityMethods.clickElemetJavaSciptExecutor(monogramPage.linkAddMonogram());

		monogramPage.personalInitials().sendKeys("AAA");

		UtilityMethods.scrollToElement(monogramPage.buttonAddToBagMonogramPage());
		UtilityMethods.clickElemetJavaSciptExecutor(monogramPage.buttonAddToBagMonogramPage());
	}

	@Then("^I verify that Two main SKUs\u00a0line and two new 'Monogram' lines are added in cart$")
	public void iVerifyThatTwoMainSKUsLineAndTwoNewMonogramLinesAreAddedInCart() throws Throwable {
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		UtilityMethods.clickElemetJavaSciptExecutor(mainPage.iconBag());

		Assert.assertEquals("Personalization: Monogram", cartPage.messageMonogramCartPageFirstItem().getText());
		Assert.assertEquals(TestData.monogramProductPrice, cartPage.monogramPriceFirstProduct().getText());
		Assert.assertEquals(TestData.bagProductWhenMonogrammed, cartPage.bagProductFirstProduct().getText());

		// Reads the second unit-price paragraph in document order and expects it to be exactly
		// "$20.00".
		Assert.assertEquals("$20.00", driver
				.findElement(By.xpath("(//p[@class='productprice productprice-bag productprice-bag_unit'])[2]"))
				.getText());
		// Reads the selected option of the first element with class cartQuantity; it must be "2".
		Assert.assertEquals("2", UtilityMethods.getSelectedOption(driver.findElement(By.className("cartQuantity"))));
	}

	@Then("^I verify that SKU line with quantity four is added in cart$")
	public void iVerifyThatSKULineWithQuantityFourIsAddedInCart() throws Throwable {
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		UtilityMethods.clickElemetJavaSciptExecutor(mainPage.iconBag());
		// Same check as above, with an expected quantity of "4".
		Assert.assertEquals("4", UtilityMethods.getSelectedOption(driver.findElement(By.className("cartQuantity"))));
	}

	@Then("^I verify that one main SKUs line is added$")
	public void iVerifyThatOneMainSKUsLineIsAdded() throws Throwable {
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		UtilityMethods.clickElemetJavaSciptExecutor(mainPage.iconBag());

		// Waits up to 100 seconds until at least one product image exists in the first cell of a
		// bag_items row, then requires exactly one.
		Assert.assertEquals(1, new WebDriverWait(driver, 100)
				.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.xpath("//*[@id='bag_items']/tr/td[1]/a/img"))).size());
	}

	@Then("^I verify shipping page displays that Monogram products only ship UPS Ground$")
	public void iVerifyShippingPageDisplaysThatMonogramProductsOnlyShipUPSGround() throws Throwable {

		// Reads only the first label.form_radio; getText joins the label's lines with "\n", so the
		// expected text has one newline between price and description.
		Assert.assertEquals("UPS Ground: $10.00\n" + "Usually arrives within 5-7 business days. "
				+ "Delivery excludes Saturday, Sunday and Holidays.", driver.findElement(By.cssSelector("label.form_radio")).getText());

	}

	@Then("^I verify Shipping page is displayed with all shipping options$")
	public void iVerifyShippingPageIsDisplayedWithAllShippingOptions() throws Throwable {
		String displayedShippingMethod = driver.findElement(By.cssSelector("label.form_radio")).getText();
		Assert.assertEquals("UPS Ground: $10.00\n"
				+ "Usually arrives within 5-7 business days. Delivery excludes Saturday, Sunday and Holidays.",
				displayedShippingMethod);
		// The locators are positional, so the second and third labels must be the Next Day and 2nd
		// Day options in that order.
		displayedShippingMethod = driver.findElement(By.xpath("//div[@id='shippingMethodsContainer']/label[2]")).getText();
		Assert.assertEquals(
				"Next Day Air: $28.00\nNext Day Air orders placed Monday-Friday by 12PM ET will ship out same day, Saturday-Sunday orders will ship the following Monday, all pending credit card verification. Orders placed on Holidays will ship the first business day following the holiday. Delivery excludes Saturday, Sunday and Holidays.",
				displayedShippingMethod);
		displayedShippingMethod = driver.findElement(By.xpath("//div[@id='shippingMethodsContainer']/label[3]")).getText();
		Assert.assertEquals("UPS 2nd Day Air: $20.00\n2nd Day orders placed Monday-Friday by 12PM ET will ship out same day, Saturday-Sunday orders will ship the following Monday, all pending credit card verification. Orders placed on Holidays will ship the first business day following the holiday. Delivery excludes Saturday, Sunday and Holidays.", displayedShippingMethod);
	}
	
	@Then("^I verify shipping page displays that \"([^\"]*)\"$")
	public void iVerifyShippingPageDisplaysThat(String message) throws Throwable {
		// Checks the ground option plus the personalized-items heading and description, each as an
		// exact string.
		Assert.assertEquals("UPS Ground: $10.00\n" + "Usually arrives within 5-7 business days. "
				+ "Delivery excludes Saturday, Sunday and Holidays.", driver.findElement(By.cssSelector("label.form_radio")).getText());
		Assert.assertEquals("Your Bag includes personalized items.", driver.findElement(By.cssSelector("h2.bag_personalizeditems_hed")).getText());
		Assert.assertEquals("Please add 2-3 business days to your delivery time for monogrammed items—monogrammed items will ship separately from the rest of your order. At this time we cannot ship to PO Box/Apo/FPO addresses", driver.findElement(By.cssSelector("p.bag_personalizeditems_heddesc")).getText());
	}

	@Then("^I verify that only USPS APO/FPO is displayed as shipping option$")
	public void iVerifyThatOnlyUSPSAPOFPOIsDisplayedAsShippingOption() throws Throwable {
		// Checks the personalized-items heading and description only; no shipping option label is
		// read.
		Assert.assertEquals("Your Bag includes personalized items.", driver.findElement(By.cssSelector("h2.bag_personalizeditems_hed")).getText());
		Assert.assertEquals("Please add 2-3 business days to your delivery time for monogrammed items—monogrammed items will ship separately from the rest of your order. At this time we cannot ship to PO Box/Apo/FPO addresses", driver.findElement(By.cssSelector("p.bag_personalizeditems_heddesc")).getText());
	}
	@Then("^I verify that message appears, mentioning that Monogram products only ship UPS Ground or USPS if shipping to a PO Box is available$")
	public void iVerifyThatMessageAppearsMentioningThatMonogramProductsOnlyShipUPSGroundOrUSPSIfShippingToAPOBoxIsAvailable() throws Throwable {
		// Checks the personalized-items description paragraph alone, as an exact string.
		Assert.assertEquals("Please add 2-3 business days to your delivery time for monogrammed items—monogrammed items will ship separately from the rest of your order. At this time we cannot ship to PO Box/Apo/FPO addresses", driver.findElement(By.cssSelector("p.bag_personalizeditems_heddesc")).getText());
	}
}
