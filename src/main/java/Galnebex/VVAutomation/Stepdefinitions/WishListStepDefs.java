/*
 * Cucumber step definitions that drive a browser through wish list scenarios: adding searched
 * products, editing size and count, moving items to the bag, changing priority, collapsing and
 * expanding the list, sharing it by link or email, and checking a mailbox. Each step either calls
 * page objects built in setUp over the driver inherited from DriverFactory, or works the driver
 * directly, waiting for an element before it clicks or asserts. Steps depend on scenario order:
 * most When steps first open the bag with clickIconBag, and some Then steps read state left by
 * earlier steps, such as the item text saved before sign in. Inputs and expected values both come
 * from TestData constants, so add, edit and verify steps stay in agreement.
 */
package Galnebex.VVAutomation.Stepdefinitions;

import Galnebex.VVAutomation.DataProvider.TestData;
import Galnebex.VVAutomation.Pages.CartPage;
import Galnebex.VVAutomation.Pages.LoginShowPage;
import Galnebex.VVAutomation.Pages.MainPage;
import Galnebex.VVAutomation.Pages.ProductDetailPage;
import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import cucumber.api.java.Before;
import cucumber.api.java.en.And;
import cucumber.api.java.en.Given;
import cucumber.api.java.en.Then;
import cucumber.api.java.en.When;

import java.util.ArrayList;

import org.junit.Assert;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

//Wish lists
public class WishListStepDefs extends DriverFactory {

	/**
	 * The page objects are created anew by setUp before each scenario, so they always wrap the
	 * driver as it stands at that moment.
	 */
	private MainPage mainPage;
	private ProductDetailPage productDetailPage;
	private CartPage cartPage;
	private LoginShowPage loginShowPage;

	/**
	 * Runs before every scenario; every step below assumes these four fields are already set.
	 */
	@Before
	public void setUp() throws Exception {
		mainPage = new MainPage(driver);
		productDetailPage = new ProductDetailPage(driver);
		cartPage = new CartPage(driver);
		loginShowPage = new LoginShowPage(driver);
	}

	@Given("^I add item to wish list$")
	public void i_add_items_to_wish_list() throws Throwable {
		// The search must end on the product page, because setSizeCountOfProductAddWishList works
		// on that page.
		mainPage.searchItem(TestData.PRODUCT_TO_SEARCH);
		productDetailPage.setSizeCountOfProductAddWishList(TestData.PRODUCT_SIZE, TestData.PRODUCT_COUNT);
	}

	@Given("^I add second item to wish list$")
	public void i_add_second_item_to_wish_list() throws Throwable {
		// Uses the SECOND constants so the later move-to-bag checks can tell this item apart from
		// the first one.
		mainPage.searchItem(TestData.SECOND_PRODUCT_TO_SEARCH);
		productDetailPage.setSizeCountOfProductAddWishList(TestData.SECOND_PRODUCT_SIZE,
				TestData.SECOND_PRODUCT_COUNT);
	}

	@When("^I update 'size and color' of items in wishlist$")
	public void i_update_size_and_color_of_items_in_wishlist() throws Throwable {

		// The wish list is edited from the bag page, so the bag is opened before any edit.
		mainPage.clickIconBag();
		mainPage.editSizeCountWishListProduct(TestData.PRODUCT_EDITED_COUNT, TestData.PRODUCT_EDITED_SIZE);

	}

	@Then("^I verify changes in wish list$")
	public void i_verify_changes_in_wish_list() throws Throwable {

		// Expects the same edited count and size the update step entered, so these TestData values
		// must change together.
		cartPage.verifyChangesWishList(TestData.PRODUCT_EDITED_COUNT, TestData.PRODUCT_EDITED_SIZE);
	}

	@When("^I remove all items from wishlist or cart$")
	public void i_remove_items_from_wishlist_cart() throws Throwable {
		mainPage.clickIconBag();
		cartPage.removeAllWishListAndCartItems();

	}

	@Then("^I verify all items removed from wishlist$")
	public void i_verify_items_removed_from_wishlist() throws Throwable {
		cartPage.verifyAllWishListItemsRemoved();
	}

	@When("^I move specific one wishlist item to bag$")
	public void i_move_one_wishlist_item_to_bag() throws Throwable {
		mainPage.clickIconBag();
		// The item is picked by its search name, the same value the matching verify step looks for
		// afterwards.
		cartPage.clickButtonMoveToBag(TestData.SECOND_PRODUCT_TO_SEARCH);
	}

	@Then("^I verify specific one wishlist item moved to bag$")
	public void i_verify_one_wishlist_item_moved_to_bag() throws Throwable {
		cartPage.verifyOneSpecificWishListItemMovedToBag(TestData.SECOND_PRODUCT_TO_SEARCH,
				TestData.SECOND_PRODUCT_SIZE, TestData.SECOND_PRODUCT_COUNT);
	}

	@When("^I move all wishlist items to bag$")
	public void i_move_all_wishlist_items_to_bag() throws Throwable {
		mainPage.clickIconBag();
		cartPage.clickButtonMoveAllToBag();
	}

	@Then("^I verify all wishlist items moved to bag$")
	public void i_verify_all_wishlist_items_moved_to_bag() throws Throwable {
		// Assumes the wish list held exactly the two items added by the add steps before the move.
		cartPage.verifyTwoWishListItemsMovedToBag(TestData.PRODUCT_TO_SEARCH, TestData.SECOND_PRODUCT_TO_SEARCH,
				TestData.PRODUCT_COUNT, TestData.SECOND_PRODUCT_COUNT);
	}

	@Given("^I change 'priority' on wish list to 'medium'$")
	public void i_click_priority_dropdown_on_wish_list() throws Throwable {
		// changePriority takes no argument; the verify step below expects the result to read
		// Medium.
		cartPage.changePriority();
	}

	@Then("^I verify my bag page displays selected priority$")
	public void i_verify_my_bag_page_displays_selected_priority() throws Throwable {

		// The selector only matches while the medium priority icon class is present, so the wait
		// times out after 30 seconds if any other priority is shown.
		new WebDriverWait(driver, 30).until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector(
				"h4[class*='bag_priority_header'] span[class='bag_priority_icon icon-priority-medium']+strong")));

		Assert.assertEquals("Medium", driver.findElement(By
				.cssSelector("h4[class*='bag_priority_header'] span[class='bag_priority_icon icon-priority-medium']+strong"))
				.getText());
	}

	@Given("^I click 'E mail button' available against item$")
	public void i_click_E_mail_button_available_against_item() throws Throwable {
		new WebDriverWait(driver, 30)
				.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("a[class*='btn btn-small btn-email']")));
		// When several items are listed, findElement clicks only the first matching email button.
		driver.findElement(By.cssSelector("a[class*='btn btn-small btn-email']")).click();
	}

	@Then("^I verify my bag page displays 'send to a friend page'$")
	public void i_verify_my_bag_page_displays_send_to_a_friend_page() throws Throwable {
		new WebDriverWait(driver, 30).until(
				ExpectedConditions.visibilityOfElementLocated(By.xpath("//a[contains(text(),'Send to a Friend')]")));
		Assert.assertTrue(UtilityMethods.isElementPresent(By.xpath("//a[contains(text(),'Send to a Friend')]")));
		// Closes the popup with its close icon so later steps start again from the bag page.
		driver.findElement(By.cssSelector("span.icon-close-white")).click();

	}

	@Then("^I click cancel button from 'Send to a friend' popup$")
	public void clickCancelSendtoFriendpopup() throws Throwable {
		new WebDriverWait(driver, 30).until(
				ExpectedConditions.visibilityOfElementLocated(By.xpath("//a[contains(text(),'Send to a Friend')]")));
		Assert.assertTrue(UtilityMethods.isElementPresent(By.xpath("//a[contains(text(),'Send to a Friend')]")));
		// Clicks the cancel link in the email form buttons; verifySendToFriendPageClosed then
		// expects the popup link to vanish.
		driver.findElement(By.cssSelector("fieldset[class='emailform_btns'] a")).click();
	}

	@Then("^I verify 'send to a friend page' popup is closed$")
	public void verifySendToFriendPageClosed() throws Throwable {
		new WebDriverWait(driver, 30).until(
				ExpectedConditions.invisibilityOfElementLocated(By.xpath("//a[contains(text(),'Send to a Friend')]")));
		// Checks invisibility a second time through the utility method once the wait has passed.
		UtilityMethods.verifyElementNotVisible(By.xpath("//a[contains(text(),'Send to a Friend')]"));
	}

	@Given("^I click collapse wish list icon$")
	public void i_click_collapse_wish_list_icon() throws Throwable {
		new WebDriverWait(driver, 30).until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//div[@id='wishlist']/h2")));
		// Clicking the wish list header toggles it, so the same click serves both the collapse and
		// the expand steps.
		driver.findElement(By.xpath("//div[@id='wishlist']/h2")).click();
		UtilityMethods.waitForPageLoadAndPageReady();

	}

	@Then("^I verify that wish list details are collapsed$")
	public void i_verify_that_wish_list_details_are_collapsed() throws Throwable {
		UtilityMethods.verifyElementNotVisible(By.cssSelector("tbody[id='wishlist_items'] h3[class*='productsummary_name']"));
		// Clicks the header again after the check, which restores the expanded list for any step
		// that follows.
		driver.findElement(By.xpath("//div[@id='wishlist']/h2")).click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	@Given("^I click expand wish list icon$")
	public void i_click_expand_wish_list_icon() throws Throwable {
		new WebDriverWait(driver, 30).until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//div[@id='wishlist']/h2")));
		driver.findElement(By.xpath("//div[@id='wishlist']/h2")).click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	@Then("^I verify that wish list details are displayed$")
	public void i_verify_that_wish_list_details_are_displayed() throws Throwable {
		// Expects the list to be collapsed first, then clicks the header and requires the product
		// name to show within the timeout passed to isElementDisplayed.
		UtilityMethods.verifyElementNotVisible(By.cssSelector("tbody[id='wishlist_items'] h3[class*='productsummary_name']"));
		driver.findElement(By.xpath("//div[@id='wishlist']/h2")).click();
		UtilityMethods.waitForPageLoadAndPageReady();
		Assert.assertTrue(UtilityMethods.isElementDisplayed(
				By.cssSelector("tbody[id='wishlist_items'] h3[class*='productsummary_name']"), 10));
	}

	@Given("^I click 'URL' link in wish list$")
	public void i_click_URL_link_in_wish_list() throws Throwable {
		new WebDriverWait(driver, 30).until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("a#share-wishlist-link")));
		driver.findElement(By.cssSelector("a#share-wishlist-link")).click();
	}

	@Then("^I verify that wish list is displayed$")
	public void i_verify_that_wish_list_is_displayed() throws Throwable {
		new WebDriverWait(driver, 30).until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("h1.pageheading_title")));
		// Compares the exact heading text, including its line break; the first listed product name
		// must then equal TestData.PRODUCT_TO_SEARCH.
		Assert.assertEquals("Sample Tester's Wishlist 1\n" + "items in wishlist",
				driver.findElement(By.cssSelector("h1.pageheading_title")).getText());
		Assert.assertEquals(TestData.PRODUCT_TO_SEARCH, driver.findElement(By.cssSelector("h3.productsummary_name")).getText());
	}

	@Given("^I select high priority from priority list$")
	public void select_high_priority_from_priority_list() throws Throwable {
		mainPage.clickIconBag();
		// The dropdown must be open before the high option can be selected.
		productDetailPage.clickpriorityDropDown();
		productDetailPage.selectHighPriorityOption();
	}

	@Then("^I verify prioity changed$")
	public void verify_that_changed_priority_display() throws Throwable {
		// Reads the priority label straight from the page object field without a wait, so the
		// selection step must already have finished.
		Assert.assertEquals("High", productDetailPage.priorityText.getText());
	}

	@Given("^I click on collapse whishlist button$")
	public void click_on_collapse_wishlist() throws Throwable {
		mainPage.clickIconBag();
		// The toggle is clicked once, then the fixed pause and the presence wait give the panel
		// time before the aria check.
		productDetailPage.clickWishListArrow();
		UtilityMethods.wait3Seconds();
		UtilityMethods.waitForElementToBePresent(productDetailPage.wishlistExpandCollapse);
	}

	@Given("^I click on expand whishlist button$")
	public void click_on_expand_wishlist() throws Throwable {
		mainPage.clickIconBag();
		// Two toggles starting from an expanded list leave it expanded, which lets
		// verify_wishlist_expanded check for aria-expanded true.
		productDetailPage.clickWishListArrow();// Collapse
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		UtilityMethods.waitForElementEnabled(productDetailPage.wishlistExpandCollapse, 1000);
		productDetailPage.clickWishListArrow(); // Expand here
	}

	@Then("^I verify whishlist collapses$")
	public void verify_wishlist_collapses() throws Throwable {

		UtilityMethods.waitForElementToBePresent(productDetailPage.wishlistExpandCollapse);
		// getAttribute returns a string, so the expected value is the text false rather than a
		// boolean.
		Assert.assertEquals("false", productDetailPage.wishlistExpandCollapse.getAttribute("aria-expanded"));

	}

	@Then("^I verify whishlist expanded$")
	public void verify_wishlist_expanded() throws Throwable {

		UtilityMethods.waitForElementToBePresent(productDetailPage.wishlistExpandCollapse);
		Assert.assertEquals("true", productDetailPage.wishlistExpandCollapse.getAttribute("aria-expanded"));

	}

	@Given("^I click sign in after adding items to wishlist$")
	public void click_on_sign_in() throws Throwable {
		mainPage.clickIconBag();
		// Stores the first item's text on the page object so
		// verify_item_in_wishlist_added_before_sign_in can compare it after sign in; both steps
		// must run in the same scenario because setUp replaces the page object.
		productDetailPage.wishListItemText = productDetailPage.wishlistFirstItem.getText();
		mainPage.clickLinkWelcomeSignIn();
	}

	@Then("^I verify my bag page displayed$")
	public void verify_my_bag_page() throws Throwable {
		// Passes whenever the current URL contains the cart path, whatever the rest of the URL is.
		Assert.assertEquals(driver.getCurrentUrl().contains("Sample-Store/cart") , true);
	}

	@Given("^I sign in with existing user$")
	public void sign_in_existing_user() throws Throwable {
		mainPage.clickIconBag();
		mainPage.clickLinkWelcomeSignIn();
		loginShowPage.enterCredentialsLogin();

	}
	
	@Given("^I verify item in wish list added before sign in$") 
	public void verify_item_in_wishlist_added_before_sign_in()throws Throwable
	{
		// Compares with the text saved by click_on_sign_in; if that step did not run earlier in
		// this scenario, the saved value is unset and the check fails.
		Assert.assertEquals(productDetailPage.wishListItemText , productDetailPage.wishlistFirstItem.getText());
	}

	@Then("^I verify Original price is strike out and discounted price is displayed in RED$")
	public void verify_Original_price_strike_out() throws Throwable {
		
		// Both checks must return true: the original price is struck out and the discounted price
		// is red.
		Assert.assertEquals( cartPage.isItemHasDiscountedPrice() , true);
	
		Assert.assertEquals( cartPage.isDiscountedPriceisInRed() , true);
	}
	
	@And("^I click 'copy' link in wish list and open link in new tab$")
	public void iClickCopyLinkInWishListAndOpenLinkInNewTab() throws Throwable {
		UtilityMethods.waitForElementEnabled(
				driver.findElement(By.id("share-wishlist-link")), 200);
		// The visible link text is used as the address to open.
		String url = driver.findElement(By.id("share-wishlist-link")).getText();
		((JavascriptExecutor) driver).executeScript("window.open(arguments[0])", url);
		// The window handles are copied into a list so the last handle in iteration order can be
		// taken as the newly opened tab.
		ArrayList tabs = new ArrayList (driver.getWindowHandles());
		driver.switchTo().window((String) tabs.get(tabs.size() - 1));
	}
	
	@And("^I enter required data and send email$")
	public void iEnterRequiredDataAndSendEmail() throws Throwable {
		
		new WebDriverWait(driver, 30).until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//input[@id='dwfrm_sendwishlist_friendsname']")));
		// Waits for the name field to be visible and then enabled before typing into it.
		UtilityMethods.waitForElementEnabled(driver.findElement(By.xpath("//input[@id='dwfrm_sendwishlist_friendsname']")), 60);
		
		driver.findElement(By.id("dwfrm_sendwishlist_friendsname")).clear();
		driver.findElement(By.id("dwfrm_sendwishlist_friendsname")).sendKeys("SampleTester");
		// The email field is clicked before it is cleared, which focuses it first.
		driver.findElement(By.id("dwfrm_sendwishlist_friendsemail")).click();
		driver.findElement(By.id("dwfrm_sendwishlist_friendsemail")).clear();
		driver.findElement(By.id("dwfrm_sendwishlist_friendsemail"))
				.sendKeys("sample.tester@mail.example");
		driver.findElement(By.id("emailform_msg")).clear();
		driver.findElement(By.id("emailform_msg")).sendKeys("wazzap");
		UtilityMethods.wait2Seconds();
		// The submit button is clicked through JavaScript rather than a plain WebDriver click.
		UtilityMethods.clickElemetJavaSciptExecutor(driver
				.findElement(By
						.xpath("//button[@class='emailform_submitbtn btn btn-primary']")));
		UtilityMethods.wait3Seconds();
		
		new WebDriverWait(driver, 30).until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("h2.emailformresp_title")));
		// Both the response title and the message must match exactly, including case and the
		// closing full stop.
		Assert.assertEquals("MESSAGE SENT", driver.findElement(By.cssSelector("h2.emailformresp_title")).getText());
		Assert.assertEquals("Thanks for sharing the good life." , driver.findElement(By.cssSelector("h3.emailformresp_msg")).getText());
	}
	
	@Then("^I verify gmail$")
	public void iVerifyEmail() throws Throwable {
	    			// A fixed pause runs before the mailbox is read.
	    			UtilityMethods.wait3Seconds();
					UtilityMethods.readGMails("sample.tester@mail.example", "PASSWORD_PLACEHOLDER" , "Hint, hint…");
	}
	
	@When("^I delete previous gmails$")
	public void iDeletePreviousGmails() throws Throwable {
	  // Clears older mail from the mailbox before new mail is sent, so the later mailbox check
	  // cannot match an earlier message.
	  UtilityMethods.delete("sample.tester@mail.example", "PASSWORD_PLACEHOLDER");
	  UtilityMethods.wait3Seconds();
	}
	
	@Then("^I verify size in item added to cart popup displayed$")
	public void iVerifySizeInItemAddedToCartPopupDisplayed() throws Throwable {
		
		// Waits up to 200 seconds for the confirmation popup, much longer than the 30 seconds used
		// elsewhere.
		new WebDriverWait(driver, 200).until(ExpectedConditions.visibilityOfElementLocated(By
				.cssSelector("h2.cart_confirmation_title")));
		Assert.assertEquals("Item added to wishlist", driver
				.findElement(By.cssSelector("h2.cart_confirmation_title")).getText());
		// The expected quantity line is built by concatenation; for a PRODUCT_COUNT of 2 it reads
		// QTY: 2.
		Assert.assertEquals("QTY: " + TestData.PRODUCT_COUNT, driver
				.findElement(By.cssSelector("p.cart_item_qty")).getText());
	}
}
