/*
 * Binds Cucumber step text for account-page, footer and help-page scenarios to calls on page
 * objects that all share one WebDriver. Before every scenario the hook rebuilds all fifteen page
 * objects around the inherited driver, and every step method then works only through those objects
 * or through the static DataPool and UtilityMethods helpers. A typical scenario pairs a When or
 * And step that navigates or clicks with a Then step that checks the result. Many of those Then
 * steps end by signing out, so any later step in the same scenario starts signed out. Test input
 * is read from the Testdata_VV workbook through DataPool, and the steps that compare values do so
 * with JUnit assertions.
 */
package Galnebex.VVAutomation.Stepdefinitions;

import Galnebex.VVAutomation.Pages.CartPage;
import Galnebex.VVAutomation.Pages.ChangePassword;
import Galnebex.VVAutomation.Pages.CheckOrderStatusPage;
import Galnebex.VVAutomation.Pages.ClpMen;
import Galnebex.VVAutomation.Pages.FAQsPage;
import Galnebex.VVAutomation.Pages.GiftCardsPage;
import Galnebex.VVAutomation.Pages.LoginToAppPage;
import Galnebex.VVAutomation.Pages.MainPage;
import Galnebex.VVAutomation.Pages.MyAccountPage;
import Galnebex.VVAutomation.Pages.OrdersPage;
import Galnebex.VVAutomation.Pages.PLPPage;
import Galnebex.VVAutomation.Pages.SendAnEGiftCardPage;
import Galnebex.VVAutomation.Pages.SizeChartsPage;
import Galnebex.VVAutomation.Pages.StoresPage;
import Galnebex.VVAutomation.Pages.TermsOfUse;
import Galnebex.VVAutomation.Utils.DataPool;
import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import cucumber.api.java.Before;
import cucumber.api.java.en.And;
import cucumber.api.java.en.But;
import cucumber.api.java.en.Then;
import cucumber.api.java.en.When;

import org.junit.Assert;

/**
 * Extending DriverFactory gives this glue class the driver that setUp hands to each page object.
 * Cucumber matches every annotated regex against scenario step text, so each pattern has to be
 * unique across all glue classes, or the run stops with a duplicate step definition error.
 */
public class MyAccountStepDefs extends DriverFactory {

	private MyAccountPage myAccountPage;
	/**
	 * Used mostly to sign out at the end of Then steps, and for the footer link checks and the
	 * home-page check after sign-out.
	 */
	private MainPage mainPage;
	/**
	 * Read by a single step, which verifies the order history page after the account-page link is
	 * clicked.
	 */
	private OrdersPage ordersPage;
	/**
	 * Holds both wish list checks: the one reached from the account page and the one reached from
	 * the footer use different methods on this object.
	 */
	private CartPage cartPage;
	private CheckOrderStatusPage checkOrderStatusPage;
	/**
	 * The most used page object here. Nearly every help-page step calls it, either to toggle an
	 * accordion menu, to verify that menu's contents, or to follow a link inside it.
	 */
	private FAQsPage fAQsPage;
	/**
	 * Read only by the Find a Store check, which both store locator link steps lead to.
	 */
	private StoresPage storesPage;
	private SizeChartsPage sizeChartsPage;
	private PLPPage pLPPage;
	/**
	 * Read by exactly two checks: the ties category page reached from the extra-long ties link,
	 * and the tie tutorial page.
	 */
	private ClpMen clpMen;
	/**
	 * Checked after the purchase-online link and after the balance link, through two different
	 * methods: a page heading check and a balance section check.
	 */
	private GiftCardsPage giftCardsPage;
	private SendAnEGiftCardPage sendAnEGiftCardPage;
	private TermsOfUse termsOfUse;
	private LoginToAppPage loginToAppPage;
	/**
	 * Read only by the reset-password page title check that follows the emailed-password link on
	 * the help page.
	 */
	private ChangePassword changePassword;
	
	/**
	 * Cucumber runs this hook ahead of each scenario, so every page object is built with the value
	 * driver holds at that moment rather than one left over from an earlier scenario.
	 */
	@Before
	public void setUp() throws Exception {
		myAccountPage = new MyAccountPage(driver);
		mainPage=new MainPage(driver);
		ordersPage=new OrdersPage(driver);
		cartPage=new CartPage(driver);
		checkOrderStatusPage=new CheckOrderStatusPage(driver);
		fAQsPage=new FAQsPage(driver);
		storesPage=new StoresPage(driver);
		sizeChartsPage=new SizeChartsPage(driver);
		pLPPage=new PLPPage(driver);
		clpMen=new ClpMen(driver);
		giftCardsPage=new GiftCardsPage(driver);
		sendAnEGiftCardPage=new SendAnEGiftCardPage(driver);
		termsOfUse=new TermsOfUse(driver);
		loginToAppPage=new LoginToAppPage(driver);
		changePassword=new ChangePassword(driver);
	}


	/**
	 * Cucumber matches on the regex alone. The When, Then, And or But keyword on the annotation
	 * does not limit which keyword a feature line may use, and the ^ and $ anchors make the whole
	 * step text match.
	 */
	@When("^Click My Account from Welcome dropdown at header$")
	public void click_My_Account_from_Welcome_dropdown_at_header() throws Throwable {
		myAccountPage.MyAccount();
	}
	
	/**
	 * The check has to come before signOut, because signing out leaves the account page. Because
	 * this step ends signed out, no account-page step can follow it in the same scenario without a
	 * new login.
	 */
	@Then("^My Account page is displayed$")
	public void my_Account_page_is_displayed() throws Throwable {
		myAccountPage.VerifyMyAccountPage();
		mainPage.signOut();
	}

	/**
	 * Only clicks the link. Whether the wish list opened is checked by a separate step.
	 */
	@And("^Click Wish List link from My Account Page$")
	public void Click_Wish_List_link_from_My_Account_Page() throws Throwable {
		myAccountPage.ClickWishList();
	}
	
	/**
	 * The wish list is verified through cartPage, not myAccountPage, so a locator change for that
	 * list belongs in the cart page object. The step then signs out, as the other account-page
	 * checks do.
	 */
	@Then("^Wish List page is displayed$")
	public void Wish_List_page_is_displayed() throws Throwable {
		cartPage.VerifyWishListPage();
		mainPage.signOut();
	}

	/**
	 * Only navigates. The matching Then step confirms the page through ordersPage before it signs
	 * out.
	 */
	@And("^Click OrderHistory link from My Account Page$")
	public void Click_OrderHistory_link_from_My_Account_Page() throws Throwable {
		myAccountPage.ClickOrderHistory();
	}
	
	@Then("^OrderHistory page is displayed$")
	public void OrderHistory_page_is_displayed() throws Throwable {
		// The order page check runs before sign-out, because the orders page is no longer shown
		// once the session ends.
		ordersPage.orderPage();
		mainPage.signOut();
	}

	/**
	 * One of two entry points for enabling express checkout. The invalid-address variant below
	 * uses a separate page method, so scenarios must pick the step whose text matches the
	 * account's saved address state.
	 */
	@When("^Click Enable Express Checkout checkbox$")
	public void click_Enable_Express_Checkout_checkbox() throws Throwable {
		myAccountPage.EnableExpressCheckout();
	}
	
	/**
	 * Kept apart from the plain enable step, so the invalid-shipping-address path can act
	 * differently inside the page object without a flag being passed in.
	 */
	@When("^Click Enable Express Checkout checkbox with invalid shipping address$")
	public void click_Enable_Express_Checkout_checkbox_with_invalid_shipping_address() throws Throwable {
		myAccountPage.EnableExpressCheckoutWithInvalidShippingAddress();
	}

	/**
	 * Verifies the bag after express checkout is on, then signs out. Scenarios that still need to
	 * turn express checkout off must use the disable step that signs out on its own instead of
	 * expecting this step to leave them signed in.
	 */
	@Then("^Verify My Bag after enabling Express Checkout$")
	public void verify_My_Bag_after_enabling_Express_Checkout() throws Throwable {
		myAccountPage.VerifyExpressCheckout();
		mainPage.signOut();
	}

	/**
	 * Only clicks. Nothing here checks where the link led; a later step has to do that.
	 */
	@When("^click View your order history link from My Account$")
	public void click_View_your_order_history_link_from_My_Account() throws Throwable {
		myAccountPage.ClickViewYourOrderHistoryLink();
	}

	/**
	 * Opens the popup that the Edit Account Info steps further down then fill in, cancel or apply.
	 * Those steps assume the popup is already open.
	 */
	@When("^Click Edit Account Info link from My account page$")
	public void click_Edit_Account_Info_link_from_My_account_page() throws Throwable {
		myAccountPage.ClickEditAccountInfoLink();
	}

	@Then("^Edit Account Info popup is displayed$")
	public void edit_Account_Info_popup_is_displayed() throws Throwable {
		// The popup check runs first. The readiness wait and the fixed five-second pause then both
		// run before sign-out, so this step always takes at least five seconds, however fast the
		// page settles.
		myAccountPage.EditAccountInfoPopup();
		UtilityMethods.waitForPageLoadAndPageReady();
		Thread.sleep(5000);
		mainPage.signOut();
	}

	/**
	 * The pattern must match the feature line character for character, so the spelling Detials
	 * here has to appear the same way in the scenario text.
	 */
	@But("^Clear Birthday Detials and click Apply$")
	public void clear_Birthday_Details_and_click_Apply() throws Throwable {
		myAccountPage.RemoveBirthdetails();
	}

	@When("^Click Go button after entering date and month in BIRTHDAY section$")
	public void click_Go_button_after_entering_date_and_month_in_BIRTHDAY_section() throws Throwable {
		// Reads the BirthMonth and BirthDD rows from sheet DB of the Testdata_VV workbook, taking
		// the Value column of each. The month goes in as the first argument and the day as the
		// second. Each readExcelData call reads the workbook again.
		myAccountPage.ApplyBirthDetails(DataPool.readExcelData("Testdata_VV", "DB", "BirthMonth").get("Value").toString(), DataPool.readExcelData("Testdata_VV", "DB", "BirthDD").get("Value").toString());
	}

	@Then("^Verify entered Date and Month$")
	public void verify_entered_Date_and_Month() throws Throwable {
		// Reads the same two cells the apply step used and passes them in the same order, so the
		// check compares against exactly what was entered as long as the workbook is not changed
		// between the two steps. It signs out afterwards.
		myAccountPage.VerifyBirthDetails(DataPool.readExcelData("Testdata_VV", "DB", "BirthMonth").get("Value").toString(), DataPool.readExcelData("Testdata_VV", "DB", "BirthDD").get("Value").toString());
		mainPage.signOut();
	}

	@When("^Click Sign out link from My Account Page$")
	public void click_Sign_out_link_from_My_Account_Page() throws Throwable {
		// Signs out through the account page's own link rather than mainPage.signOut, which is the
		// step under test here.
		myAccountPage.SignOut();
	}

	@Then("^User is successfully sign out and Home page is displayed$")
	public void user_is_successfully_sign_out_and_Home_page_is_displayed() throws Throwable {
		// No sign-out call follows, since the preceding step already ended the session. This only
		// confirms that the home page shows its sign-in link.
		mainPage.HomePageSignInLink();
	}

	@When("^Click Tell us your birthday get something special link from My Account$")
	public void click_Tell_us_your_birthday_get_something_special_link_from_My_Account() throws Throwable {
		// Only clicks the birthday link. The banner and section checks are separate steps.
		myAccountPage.ClickTellUsYourBirthdayGetSomethingSpecial();
	}

	@Then("^Verify two orders are displayed in Recent Orders section of My Account$")
	public void verify_two_orders_are_displayed_in_Recent_Orders_section_of_My_Account() throws Throwable {
		// Unlike most account-page checks, this one does not sign out, so the session stays active
		// for any later step in the scenario.
		myAccountPage.LastTwoDisplayedOrders();
	}

	@Then("^Verify and click Need Help Email link from need help section of My Account$")
	public void Verify_and_click_Need_Help_Email_link_from_need_help_section_of_My_Account() throws Throwable {
		// Verifies the email link and clicks it in one page call, then signs out. If the click
		// opens a mail client or a new window, the sign-out still runs against the driver's
		// current window.
		myAccountPage.VerifyAndClickNeedHelpEmailLink();
		mainPage.signOut();
	}

	@When("^Verify My Account available at footer$")
	public void verify_My_Account_available_at_footer() throws Throwable {
		// The footer checks below go through mainPage and never sign out, so they leave the
		// session in whatever state the scenario set up.
		mainPage.VerifyMyAccountAtFooter();
	}

	@Then("^Verify My Account sub links available at footer$")
	public void verify_My_Account_sub_links_available_at_footer() throws Throwable {
		mainPage.VerifyMyAccountFooterLinks();
	}

	/**
	 * The step text says My Account, but the click goes through mainPage's footer link. The result
	 * is checked on checkOrderStatusPage.
	 */
	@When("^Click Order Status link from My Account$")
	public void click_Order_Status_link_from_My_Account() throws Throwable {
		mainPage.ClickOrderStatusFromFooter();
	}

	@Then("^Check Order Status page is displayed$")
	public void check_Order_Status_page_is_displayed() throws Throwable {
		// Confirms the order status page that the footer link opened.
		checkOrderStatusPage.CheckOrderStatusWebPage();
	}

	@When("^Click Wish List link from My Account footer$")
	public void click_Wish_List_link_from_My_Account_footer() throws Throwable {
		// Footer route to the wish list. Its result is checked by CartWishList, not by
		// VerifyWishListPage, which the account-page route uses.
		mainPage.ClickWishListFromFooter();
	}

	@Then("^Check Wish list section from my bag page is displayed$")
	public void check_Wish_list_section_from_my_bag_page_is_displayed() throws Throwable {
		// Checks the wish list section on the bag page, which the footer link lands on.
		cartPage.CartWishList();
	}

	@When("^Click Shipping link from My Account$")
	public void click_Shipping_link_from_My_Account() throws Throwable {
		// Each footer help link in this group lands on a section of the help page, and the
		// matching Then step verifies that section through fAQsPage.
		mainPage.ShippingFooterlink();
	}

	@Then("^Shipping section from Frequently Asked Questions page is displayed$")
	public void shipping_section_from_Frequently_Asked_Questions_page_is_displayed() throws Throwable {
		// Confirms that the footer Shipping link scrolled to or opened the shipping section,
		// rather than only that the help page loaded.
		fAQsPage.VerifyShippingSection();
	}

	@When("^Click Returns Exchanges link from My Account$")
	public void click_Returns_Exchanges_link_from_My_Account() throws Throwable {
		// Same pattern as the Shipping link, but for the returns and exchanges section.
		mainPage.ReturnsExchangesFooterlink();
	}

	@Then("^Returns Exchanges section from Frequently Asked Questions page is displayed$")
	public void returns_Exchanges_section_from_Frequently_Asked_Questions_page_is_displayed() throws Throwable {
		fAQsPage.VerifyReturnsExchangesSection();
	}

	@When("^FAQs link from My Account$")
	public void faqs_link_from_My_Account() throws Throwable {
		// Opens the help page itself, not a section. The next Then step checks the page as a
		// whole.
		mainPage.FAQsFooterlink();
	}

	@Then("^Frequently Asked Questions page is displayed$")
	public void frequently_Asked_Questions_page_is_displayed() throws Throwable {
		fAQsPage.VerifyFAQsPage();
	}

	@Then("^Verify Section JUMP TO from Frequently Asked Questions page$")
	public void verify_Section_JUMP_TO_from_Frequently_Asked_Questions_page() throws Throwable {
		// Checks the Jump To section index on the help page. The Click ... from Jump To steps
		// below depend on that index being there.
		fAQsPage.VerifyJumpTO();
	}

	@When("^Click Shipping from Jump To section of Frequently Asked Questions$")
	public void click_Shipping_from_Jump_To_section_of_Frequently_Asked_Questions() throws Throwable {
		// Jumps to the shipping section. The shipping menu steps that follow expect that section
		// to be in view.
		fAQsPage.ClickShippingFromJumpTo();
	}

	/**
	 * ([^\"]*) captures the text between the double quotes, stopping at the next quote, and
	 * Cucumber passes it in as menuName.
	 */
	@And("^Expand \"([^\"]*)\" from shipping section$")
	public void expand_from_shipping_section(String menuName) throws Throwable {
		fAQsPage.ExpandWhereDoesVineyardvinesShip();
	}

	@Then("^Details of Shipping areas displayed$")
	public void details_of_Shipping_areas_displayed() throws Throwable {
		// Checks the shipping areas answer that the expand step opened.
		fAQsPage.DetailsOfShippingAreasDisplayed();
	}

    /**
     * This pattern is indented differently from its neighbours, but the annotation works the same
     * way. The quoted text reaches the method as sectionName.
     */
    @Then("^Click collapse \"([^\"]*)\" section collapsed$")
    public void click_collapse_section_collapsed(String sectionName) throws Throwable {
		// Closes the menu through a dedicated collapse method instead of repeating the expand
		// click, so this step does not depend on the toggle behaviour the shared-click steps rely
		// on.
		fAQsPage.CollapseWhereDoesVineyardvinesShip();
	}

	@And("^Expand Shipping Costs section from shipping section$")
	public void expand_Shipping_Costs_section_from_shipping_section() throws Throwable {
		// Opens the shipping costs answer. Its disappeared step uses a separate collapse method,
		// not this one.
		fAQsPage.ExpandShippingCostsSection();
	}

	@Then("^Details of Shipping Costs displayed$")
	public void details_of_Shipping_Costs_displayed() throws Throwable {
		// Must run while the shipping costs answer is open, so it belongs between the expand step
		// and the disappeared step.
		fAQsPage.DetailsOfShippingCostsDisplayed();
	}

	@Then("^Details of Shipping Costs disappeared$")
	public void Details_of_shipping_Costs_disappeared() throws Throwable {
		// Calls CollapseShippingCosts, not ExpandShippingCostsSection. This pair, and the Click
		// collapse step above, are the ones in the shipping section that close with their own
		// method.
		fAQsPage.CollapseShippingCosts();
	}

	/**
	 * The pattern again spells Detials. A feature line that spells it differently matches no step
	 * and shows up as undefined.
	 */
	@When("^Expand Order Shipping detials from shipping section$")
	public void expand_Order_Shipping_details_from_shipping_section() throws Throwable {
		// Its disappeared counterpart calls this same method, as the comment there explains.
		fAQsPage.ClickOrderShippingDetails();
	}

	@Then("^Details of Order Shipping displayed$")
	public void details_of_Order_Shipping_displayed() throws Throwable {
		// Must run while the section is open, that is after the expand step and before the
		// disappeared step, which reuses the expand click.
		fAQsPage.DetailsOfOrderShippingDisplayed();
	}

	@Then("^Details of Order Shipping disappeared$")
	public void details_of_Order_Shipping_disappeared() throws Throwable {
		// Collapses the section by calling the same ClickOrderShippingDetails method as the expand
		// step. The pair only works if that click switches the section between open and closed.
		// This step must come right after its expand or displayed step, because the section's
		// state beforehand decides the result. Every "disappeared" step below that repeats its
		// expand call follows the same rule.
		fAQsPage.ClickOrderShippingDetails();
	}

	@When("^Expand When will my order be delivered section from shipping section$")
	public void expand_When_will_my_order_be_delivered_section_from_shipping_section() throws Throwable {
		// Opens the delivery-time answer. The disappeared step below sends the same click to close
		// it again.
		fAQsPage.ClickOrderDeliverySection();
	}

	@Then("^Details of Order delivery displayed$")
	public void details_of_Order_delivery_displayed() throws Throwable {
		// Delivery details are checked through VerifyOrderDeliverySection, a different method from
		// the Click one that both opens and closes the section.
		fAQsPage.VerifyOrderDeliverySection();
	}

	@Then("^Details of Order delivery disappeared$")
	public void details_of_Order_delivery_disappeared() throws Throwable {
		fAQsPage.ClickOrderDeliverySection();
	}

	@When("^Expand How can I track my order section from shipping section$")
	public void expand_How_can_I_track_my_order_section_from_shipping_section() throws Throwable {
		// Opens the order-tracking answer. It is closed again by the same call from the
		// disappeared step.
		fAQsPage.ClickTrackMyOrderSection();
	}

	@Then("^Details of Order Tracking displayed$")
	public void details_of_Order_Tracking_displayed() throws Throwable {
		// Checks the tracking answer. It only passes if the expand click has run once more than
		// the collapse click at this point.
		fAQsPage.VerifyTrackMyOrderSection();
	}

	@Then("^Details of Order Tracking disappeared$")
	public void details_of_Order_Tracking_disappeared() throws Throwable {
		fAQsPage.ClickTrackMyOrderSection();
	}

	@When("^Expand changing order after placement from shipping section$")
	public void expand_changing_order_after_placement_from_shipping_section() throws Throwable {
		// Each remaining shipping-section menu follows the same three steps: a Click method, a
		// Verify method, and then the Click method again.
		fAQsPage.ClickChangingOrderAfterPlacement();
	}

	@Then("^Details of changing order after placement displayed$")
	public void details_of_changing_order_after_placement_displayed() throws Throwable {
		// Verifies the answer about changing an order once it has been placed, while the menu is
		// open.
		fAQsPage.VerifyChangingOrderAfterPlacement();
	}

	@Then("^Details of changing order after placement disappeared$")
	public void Details_of_changing_order_after_placement_disappeared() throws Throwable {
		fAQsPage.ClickChangingOrderAfterPlacement();
	}

	@When("^Expand Can I ship to an address that is different from my billing address menu from shipping section$")
	public void expand_Can_I_ship_to_an_address_that_is_different_from_my_billing_address_menu_from_shipping_section() throws Throwable {
		// Opens the answer about shipping to an address that differs from the billing address.
		fAQsPage.ClickCanIShipToAnAddressThatIsDifferent();
	}

	@Then("^Details of changing address displayed$")
	public void details_of_changing_address_displayed() throws Throwable {
		// Confirms that answer while it is expanded.
		fAQsPage.VerifyCanIShipToAnAddressThatIsDifferent();
	}

	@Then("^Details of changing address disappeared$")
	public void Details_of_changing_address_disappeared() throws Throwable {
		fAQsPage.ClickCanIShipToAnAddressThatIsDifferent();
	}

	@When("^Expand Why are my purchases being sent menu from shipping section$")
	public void expand_Why_are_my_purchases_being_sent_menu_from_shipping_section() throws Throwable {
		// Opens the answer about purchases arriving in more than one shipment.
		fAQsPage.ClickWhyAreMyPurchasesBeingSentMenu();
	}

	@Then("^Details of multiple shipment displayed$")
	public void details_of_multiple_shipment_displayed() throws Throwable {
		// Verifies the multiple-shipment text while the menu is open.
		fAQsPage.VerifyWhyAreMyPurchasesBeingSentMenu();
	}

	@Then("^Details of multiple shipment disappeared$")
	public void Details_of_multiple_shipment_disappeared() throws Throwable {
		fAQsPage.ClickWhyAreMyPurchasesBeingSentMenu();
	}

	@When("^Expand Why is the Yeti Cooler menu from shipping section$")
	public void expand_Why_is_the_Yeti_Cooler_menu_from_shipping_section() throws Throwable {
		// Opens the shipping-section cooler menu. The help page also has a cooler shipping-cost
		// menu in the ItemsSizesCare section, and that one is driven by a different page method
		// further down.
		fAQsPage.ClickWhyIsTheYetiCoolerMenu(); 
	}

	@Then("^Details of shipping cost of Yeti Cooler displayed$")
	public void details_of_shipping_cost_of_Yeti_Cooler_displayed() throws Throwable {
		// Checks the cooler shipping-cost answer while the shipping-section menu is open.
		fAQsPage.VerifyWhyIsTheYetiCoolerMenu();
	}

	@Then("^Details of shipping cost of Yeti Cooler disappeared$")
	public void details_of_shipping_cost_of_Yeti_Cooler_disappeared() throws Throwable {
		fAQsPage.ClickWhyIsTheYetiCoolerMenu();
	}

	@When("^Click ReturnExchange from Jump To section of Frequently Asked Questions$")
	public void click_ReturnExchange_from_Jump_To_section_of_Frequently_Asked_Questions() throws Throwable {
		// Jumps to the returns and exchanges section. The five returns menus below expect that
		// section to be in view.
		fAQsPage.ClickReturnExchangeFromJumpTo();
	}

	@Then("^ReturnExchange section from Frequently Asked Questions page is displayed$")
	public void returnExchange_section_from_Frequently_Asked_Questions_page_is_displayed() throws Throwable {
		// Confirms the section reached through Jump To. The footer route checks a similar section
		// through VerifyReturnsExchangesSection, a different method.
		fAQsPage.VerifyReturnExchangeSection();
	}

	@When("^Expand Where should I send a return or exchange from ReturnsExchanges section$")
	public void expand_Where_should_I_send_a_return_or_exchange_from_ReturnsExchanges_section() throws Throwable {
		// Opens the answer about where to send a return or exchange.
		fAQsPage.ClickWhereShouldISendReturnExchangeMenu();
	}

	@Then("^Details of returns and exchanges displayed$")
	public void details_of_returns_and_exchanges_displayed() throws Throwable {
		// Verifies the return address details while the menu is open.
		fAQsPage.VerifyWhereShouldISendReturnExchangeMenu();
	}

	@Then("^Details of returns and exchanges disappeared$")
	public void details_of_returns_and_exchanges_disappeared() throws Throwable {
		fAQsPage.ClickWhereShouldISendReturnExchangeMenu();
	}

	@When("^Expand Return policy from ReturnsExchanges section$")
	public void expand_Return_policy_from_ReturnsExchanges_section() throws Throwable {
		// Opens the return policy answer. The disappeared step clicks the same method to close it.
		fAQsPage.ClickReturnPolicyMenu();
	}

	@Then("^Details of Return policy displayed$")
	public void details_of_Return_policy_displayed() throws Throwable {
		// Checks the return policy text.
		fAQsPage.VerifyReturnPolicyMenu();
	}

	@Then("^Details of Return policy disappeared$")
	public void details_of_Return_policy_disappeared() throws Throwable {
		fAQsPage.ClickReturnPolicyMenu();
	}

	@When("^Expand Exchange policy from ReturnsExchanges section$")
	public void expand_Exchange_policy_from_ReturnsExchanges_section() throws Throwable {
		// Opens the exchange policy answer. It is closed with the same call.
		fAQsPage.ClickExchangePolicyMenu();
	}

	@Then("^Details of Exchange policy displayed$")
	public void details_of_Exchange_policy_displayed() throws Throwable {
		// Checks the exchange policy text while it is visible.
		fAQsPage.VerifyExchangePolicyMenu();
	}

	@Then("^Details of Exchange policy disappeared$")
	public void details_of_Exchange_policy_disappeared() throws Throwable {
		fAQsPage.ClickExchangePolicyMenu();
	}

	@When("^Expand How long will my exchange take from ReturnsExchanges section$")
	public void expand_How_long_will_my_exchange_take_from_ReturnsExchanges_section() throws Throwable {
		// Opens the exchange-duration answer.
		fAQsPage.ClickHowLongWillMyExchangeTakeMenu();
	}

	@Then("^Details of exchanges displayed$")
	public void details_of_exchanges_displayed() throws Throwable {
		// Verifies the exchange timing text.
		fAQsPage.VerifyHowLongWillMyExchangeTakeMenu();
	}

	@Then("^Details of exchanges disappeared$")
	public void details_of_exchanges_disappeared() throws Throwable {
		fAQsPage.ClickHowLongWillMyExchangeTakeMenu();
	}

	@When("^Expand Can I exchange a Gift Card from ReturnsExchanges section$")
	public void expand_Can_I_exchange_a_Gift_Card_from_ReturnsExchanges_section() throws Throwable {
		// Opens the answer about exchanging gift cards.
		fAQsPage.ClickCanIExchangeGiftCardMenu();
	}

	@Then("^Details of exchanging Gift Cards displayed$")
	public void details_of_exchanging_Gift_Cards_displayed() throws Throwable {
		// Checks the gift card exchange answer while it is open.
		fAQsPage.VerifyCanIExchangeGiftCardMenu();
	}

	@Then("^Details of exchanging Gift Cards disappeared$")
	public void details_of_exchanging_Gift_Cards_disappeared() throws Throwable {
		fAQsPage.ClickCanIExchangeGiftCardMenu();
	}

	@When("^Expand Price adjustments from ReturnsExchanges section$")
	public void expand_Price_adjustments_from_ReturnsExchanges_section() throws Throwable {
		// Opens the price adjustments answer. It is the last returns menu this class drives.
		fAQsPage.ClickPriceAdjustmentsMenu();
	}

	@Then("^Details of Price adjustments displayed$")
	public void details_of_Price_adjustments_displayed() throws Throwable {
		// Verifies the price adjustment text.
		fAQsPage.VerifyPriceAdjustmentsMenu();
	}

	@Then("^Details of Price adjustments disappeared$")
	public void details_of_Price_adjustments_disappeared() throws Throwable {
		fAQsPage.ClickPriceAdjustmentsMenu();
	}

	@When("^Click ItemsSizesCare from Jump To$")
	public void click_ItemsSizesCare_from_Jump_To() throws Throwable {
		// Jumps to the ItemsSizesCare section. The menus from stickers through custom orders below
		// expect that section to be on screen.
		fAQsPage.ClickItemsSizesCareFromJumpTo();
	}

	@Then("^ItemsSizesCare section from Frequently Asked Questions page is displayed$")
	public void itemssizescare_section_from_Frequently_Asked_Questions_page_is_displayed() throws Throwable {
		// Confirms that the ItemsSizesCare section was reached.
		fAQsPage.VerifyItemsSizesCareSection();
	}

	@When("^Expand Stickers menu from ItemsSizesCare section$")
	public void expand_Stickers_menu_from_ItemsSizesCare_section() throws Throwable {
		// Opens the stickers answer.
		fAQsPage.ClickStickersMenu();
	}

	@Then("^Details of Stickers displayed$")
	public void details_of_Stickers_displayed() throws Throwable {
		// Checks the stickers text while the menu is open.
		fAQsPage.VerifyStickersMenu();
	}

	@Then("^Details of Stickers disappeared$")
	public void details_of_Stickers_disappeared() throws Throwable {
		fAQsPage.ClickStickersMenu();
	}

	@When("^Expand out of stock menu from ItemsSizesCare section$")
	public void expand_out_of_stock_menu_from_ItemsSizesCare_section() throws Throwable {
		// Opens the out-of-stock answer.
		fAQsPage.ClickOutOfStockMenu();
	}

	@Then("^Details of out of stock items displayed$")
	public void details_of_out_of_stock_items_displayed() throws Throwable {
		// Verifies the out-of-stock text.
		fAQsPage.VerifyOutOfStockMenu();
	}

	@Then("^Details of out of stock items disappeared$")
	public void details_of_out_of_stock_items_disappeared() throws Throwable {
		fAQsPage.ClickOutOfStockMenu();
	}

	@When("^Expand Where is my closest vineyard vines store from ItemsSizesCare section$")
	public void expand_Where_is_my_closest_vineyard_vines_store_from_ItemsSizesCare_section() throws Throwable {
		// Opens the closest-store answer. The store locator link inside it is clicked by a
		// separate step.
		fAQsPage.ClickClosestVineyardvinesStoreMenu();
	}

	@Then("^Details of Vineyard Stores displayed$")
	public void details_of_Vineyard_Stores_displayed() throws Throwable {
		// Checks the store details while the menu is open.
		fAQsPage.VerifyClosestVineyardvinesStoreMenu();
	}

	/**
	 * This pattern starts with Detail, singular, unlike most of its neighbours, so the feature
	 * line must use that exact wording.
	 */
	@Then("^Detail of Vineyard stores disappeared$")
	public void detail_of_Vineyard_stores_disappeared() throws Throwable {
		fAQsPage.ClickClosestVineyardvinesStoreMenu();
	}

	@And("^Click our store locator link$")
	public void click_our_store_locator_link() throws Throwable {
		// Follows the store locator link inside the closest-store answer. The menu has to be open
		// for the link to be clickable.
		fAQsPage.ClickOurStoreLocator();
	}

	@Then("^Find a Store page is displayed$")
	public void find_a_Store_page_is_displayed() throws Throwable {
		// Both store locator steps lead here. The Find a Store page is checked through storesPage.
		storesPage.VerifyFindAStorePage();
	}

	@And("^Expand Can I order something online menu from ItemsSizesCare section$")
	public void expand_Can_I_order_something_online_menu_from_ItemsSizesCare_section() throws Throwable {
		// Opens the answer about ordering online for pickup.
		fAQsPage.ClickCanIOrderOnlineMenu();
	}

	@Then("^Details of online pickup displayed$")
	public void details_of_online_pickup_displayed() throws Throwable {
		// Checks the online pickup answer while it is open.
		fAQsPage.VerifyCanIOrderOnlineMenu();
	}

	@Then("^Details of online pickup disappeared$")
	public void details_of_online_pickup_disappeared() throws Throwable {
		fAQsPage.ClickCanIOrderOnlineMenu();
	}

	@And("^Click our store locator link from Can I order something online menu$")
	public void click_our_store_locator_link_from_Can_I_order_something_online_menu() throws Throwable {
		// A second store locator link, inside the online pickup answer. It goes through a
		// different page method from the one in the closest-store answer but is checked by the
		// same Find a Store step.
		fAQsPage.ClickStoreLocatorLinkFromCanIOrderSomethingOnlineMenu();
	}

	@And("^Expand Is gift packaging available from ItemsSizesCare section$")
	public void expand_Is_gift_packaging_available_from_ItemsSizesCare_section() throws Throwable {
		// Despite its name, ExpandIsGiftPackagingAvailableMenu is also what the disappeared step
		// calls to close the menu, so it acts as a plain click on the menu header.
		fAQsPage.ExpandIsGiftPackagingAvailableMenu();
	}

	@Then("^Details of gift packaging displayed$")
	public void details_of_gift_packaging_displayed() throws Throwable {
		// Verifies the gift packaging text while the menu is open.
		fAQsPage.VerifyDetailsOfGiftPackagingDisplayed();
	}

	@Then("^Details of gift packaging disappeared$")
	public void details_of_gift_packaging_disappeared() throws Throwable {
		fAQsPage.ExpandIsGiftPackagingAvailableMenu();
	}

	@And("^Expand How do I know which size will fit from ItemsSizesCare section$")
	public void expand_How_do_I_know_which_size_will_fit_from_ItemsSizesCare_section() throws Throwable {
		// Opens the answer about choosing a size. It contains the size chart link clicked by a
		// separate step.
		fAQsPage.ClickHowDoIKnowWhichSizeWillFitMenu();
	}

	@Then("^Details with size chart link displayed$")
	public void details_with_size_chart_link_displayed() throws Throwable {
		// Checks the size-fit answer together with its size chart link.
		fAQsPage.VerifyHowDoIKnowWhichSizeWillFitMenu();
	}

	@Then("^Details with size chart link disappeared$")
	public void details_with_size_chart_link_disappeared() throws Throwable {
		fAQsPage.ClickHowDoIKnowWhichSizeWillFitMenu();
	}

	@And("^Click Size Chart link from How do I know which size will fit section$")
	public void click_Size_Chart_link_from_How_do_I_know_which_size_will_fit_section() throws Throwable {
		// Follows the size chart link from the size-fit answer. The result is checked by the Size
		// Charts page step.
		fAQsPage.ClickSizeChartlinkFromHowDoIKnowWhichSizeWillFitSection();
	}

	@Then("^Size Charts page is displayed$")
	public void size_Charts_page_is_displayed() throws Throwable {
		// Checks the Size Charts page by its title through sizeChartsPage. Both size chart link
		// steps lead here.
		sizeChartsPage.VerifySizeChartsPageTitle();
	}

	@And("^Expand Size charts menu from ItemsSizesCare section$")
	public void expand_Size_charts_menu_from_ItemsSizesCare_section() throws Throwable {
		// Opens the size charts menu.
		fAQsPage.ClickSizeChartsMenu();
	}

	@Then("^Detail along with size chart link displayed$")
	public void detail_along_with_size_chart_link_displayed() throws Throwable {
		// The displayed check here is SizeChartlinkFromSizeChartsMenu rather than a Verify method.
		// The click on that same link is a different method, ClickSizeChartlinkFromSizeChartsMenu.
		fAQsPage.SizeChartlinkFromSizeChartsMenu();
	}

	@Then("^Detail along with size chart link disappeared$")
	public void detail_along_with_size_chart_link_disappeared() throws Throwable {
		fAQsPage.ClickSizeChartsMenu();
	}

	@And("^Click Size Chart link from Size charts section of ItemsSizesCare$")
	public void click_Size_Chart_link_from_Size_charts_section_of_ItemsSizesCare() throws Throwable {
		// Follows the size chart link inside the size charts menu. It is checked by the same Size
		// Charts page step as the size-fit route.
		fAQsPage.ClickSizeChartlinkFromSizeChartsMenu();
	}

	@When("^Expand How tall is too tall for a boys tie from ItemsSizesCare section$")
	public void expand_How_tall_is_too_tall_for_a_boys_tie_from_ItemsSizesCare_section() throws Throwable {
		// Opens the boys tie height answer.
		fAQsPage.BoysTieMenu();
	}

	@Then("^Details of boys tie displayed$")
	public void details_of_boys_tie_displayed() throws Throwable {
		// Verifies the boys tie answer while it is open.
		fAQsPage.VerifyDetailsOfBoysTieMenu();
	}

	@Then("^Details of boys tie disappeared$")
	public void details_of_boys_tie_disappeared() throws Throwable {
		fAQsPage.BoysTieMenu();
	}

	@And("^Expand and Click boys ties link from How tall is too tall for a boys tie menu of ItemsSizesCare section$")
	public void expand_and_Click_boys_ties_link_from_How_tall_is_too_tall_for_a_boys_tie_menu_of_ItemsSizesCare_section() throws Throwable {
		// One page call covers both the expand and the click named in the step text. The result is
		// checked on pLPPage as the Boys Ties product listing.
		fAQsPage.ClickBoysTiesLinkfromHowTallMenu();
	}

	@Then("^PLP page for sub category Boys Ties displayed$")
	public void plp_page_for_sub_category_Boys_Ties_displayed() throws Throwable {
		// Checks the Boys Ties product listing page that the link opened.
		pLPPage.PLPSubCategoryBoysTiesDisplayed();
	}

	@And("^Expand Do you make extra-long ties menu from ItemsSizesCare section$")
	public void expand_Do_you_make_extra_long_ties_menu_from_ItemsSizesCare_section() throws Throwable {
		// Opens the extra-long ties answer.
		fAQsPage.ExtraLongTiesMenu();
	}

	@Then("^Link for selection of extra-long ties displayed$")
	public void link_for_selection_of_extra_long_ties_displayed() throws Throwable {
		// Checks that the extra-long ties link is shown.
		fAQsPage.VerifyExtraLongTiesMenu();
	}

	@Then("^Link for selection of extra-long ties disappeared$")
	public void link_for_selection_of_extra_long_ties_disappeared() throws Throwable {
		fAQsPage.ExtraLongTiesMenu();
	}

	@When("^Click selection of extralong ties link$")
	public void click_selection_of_extralong_ties_link() throws Throwable {
		// Follows the extra-long ties link. The landing page is checked on clpMen as the Ties
		// category page.
		fAQsPage.ClickExtraLongTiesLink();
	}

	@Then("^CLP page for category Ties displayed$")
	public void clp_page_for_category_Ties_displayed() throws Throwable {
		// Confirms the Ties category page that the extra-long ties link opened.
		clpMen.CLPTies();
	}

	@And("^Expand Help How do I tie my tie menu from ItemsSizesCare section$")
	public void expand_Help_How_do_I_tie_my_tie_menu_from_ItemsSizesCare_section() throws Throwable {
		// Opens the tie-tying help answer, which holds the tutorial link.
		fAQsPage.HowDoITieMyTieMenu();
	}

	@Then("^Link for tie tutorial displayed$")
	public void link_for_tie_tutorial_displayed() throws Throwable {
		// Checks that the tie tutorial link is shown.
		fAQsPage.VerifyHowDoITieMyTieMenu();
	}

	@Then("^Link for tie tutorial disappeared$")
	public void link_for_tie_tutorial_disappeared() throws Throwable {
		fAQsPage.HowDoITieMyTieMenu();
	}

	@And("^Click tie tutorial link$")
	public void click_tie_tutorial_link() throws Throwable {
		// Follows the tutorial link. The result is checked on clpMen.
		fAQsPage.ClickTieTutorialLink();
	}

	@Then("^Tie a tie page displayed$")
	public void tie_a_tie_page_displayed() throws Throwable {
		// Confirms the tie tutorial page through clpMen.
		clpMen.TieATiePage();
	}

	@And("^Expand How do I clean my tote bag menu from ItemsSizesCare section$")
	public void expand_How_do_I_clean_my_tote_bag_menu_from_ItemsSizesCare_section() throws Throwable {
		// Opens the tote bag cleaning answer.
		fAQsPage.CleanMyToteBagMenu();
	}

	@Then("^Details of cleaning displayed$")
	public void details_of_cleaning_displayed() throws Throwable {
		// Checks the cleaning instructions while they are open.
		fAQsPage.VerifyCleanMyToteBagMenu();
	}

	@Then("^Details of cleaning disappeared$")
	public void details_of_cleaning_disappeared() throws Throwable {
		fAQsPage.CleanMyToteBagMenu();
	}

	@When("^Expand Why is the Yeti Cooler not subject to standard shipping costs menu from ItemsSizesCare section$")
	public void expand_Why_is_the_Yeti_Cooler_not_subject_to_standard_shipping_costs_menu_from_ItemsSizesCare_section() throws Throwable {
		// Opens the ItemsSizesCare cooler shipping-cost menu. It is a separate menu, with separate
		// page methods, from the shipping-section cooler steps.
		fAQsPage.YetiCoolerNotSubjectToStandardShippingCostsMenu();
	}

	@Then("^Details of standard Shipping displayed$")
	public void details_of_standard_Shipping_displayed() throws Throwable {
		// Verifies the standard shipping answer in the ItemsSizesCare cooler menu.
		fAQsPage.VerifyYetiCoolerNotSubjectToStandardShippingCostsMenu();
	}

	@Then("^Details of standard Shipping disappeared$")
	public void details_of_standard_Shipping_disappeared() throws Throwable {
		fAQsPage.YetiCoolerNotSubjectToStandardShippingCostsMenu();
	}
	
	@And("^Click Change password link from My Account Page$")
	public void click_Change_password_link_from_My_Account_Page() throws Throwable {
		// Only opens the change password popup. The check and the sign-out come in the next step.
		myAccountPage.clickChangePassword();
	}

	@Then("^Change password popup is displayed$")
	public void change_password_popup_is_displayed() throws Throwable {
		// Checks the popup before signing out. After the sign-out the popup is gone, so the order
		// of these two calls matters.
		myAccountPage.ChangePasswordPopup();
		mainPage.signOut();
	}
	
	@And("^Verify Tell us your birthday get something special link from My Account$")
	public void verify_Tell_us_your_birthday_get_something_special_link_from_My_Account() throws Throwable {
		// Checks that the birthday link is present without clicking it. The click is a separate
		// step.
		myAccountPage.VerifyTellUSYourBirthdaySection();
	}

	@Then("^Get something special on your birthday section is displayed$")
	public void get_something_special_on_your_birthday_section_is_displayed() throws Throwable {
		// Confirms the birthday section, then signs out.
		myAccountPage.VerifyGetSomethingSpecialOnBirthdaySection();
		mainPage.signOut();
	}
	
	@And("^Click Add credit Card link from PAYMENT METHOD$")
	public void click_Add_credit_Card_link_from_PAYMENT_METHOD() throws Throwable {
		// Opens the add-card popup from the payment method area.
		myAccountPage.ClickAddCreditCardLinkFromPAYMENTMETHOD();
	}
	
	@Then("^Add Credit Card popup displayed$")
	public void add_Credit_Card_popup_displayed() throws Throwable {
		// Verifies the add-card popup, then signs out.
		myAccountPage.VerifyAddCreditCardPopup();
		mainPage.signOut();
	}
	
	@Then("^Edit Credit Card popup displayed$")
	public void edit_Credit_Card_popup_displayed() throws Throwable {
		// Reuses VerifyAddCreditCardPopup, so whichever link opened it, the edit popup has to pass
		// the same check as the add popup.
		myAccountPage.VerifyAddCreditCardPopup();
		mainPage.signOut();
	}
    
    @And("^Click Add shipping address link from SHIPPING ADDRESS$")
	public void click_Add_shipping_address_link_from_SHIPPING_ADDRESS() throws Throwable {
		// Opens the add-address popup from the shipping address area.
		myAccountPage.ClickAddShippingAddressLinkFromPAYMENTMETHOD();
	}
    
    @Then("^Add Address popup displayed$")
	public void add_Address_popup_displayed() throws Throwable {
		// Verifies the add-address popup, then signs out.
		myAccountPage.VerifyAddShippingAddressPopup();
		mainPage.signOut();
	}
    
    @Then("^Edit Address popup displayed$")
	public void edit_Address_popup_displayed() throws Throwable {
		// Uses the same VerifyAddShippingAddressPopup check as the add popup, so a change to that
		// check affects both the add and edit scenarios.
		myAccountPage.VerifyAddShippingAddressPopup();
		mainPage.signOut();
	}
    
    /**
     * \\. in the pattern matches a literal full stop. The step text also leaves out the apostrophe
     * in Im, and the feature line has to match that wording exactly.
     */
    @When("^Expand Im thinking about ordering custom vineyard vines products\\. Where do I start menu from ItemsSizesCare section$")
    public void expand_Im_thinking_about_ordering_custom_vineyard_vines_products_Where_do_I_start_menu_from_ItemsSizesCare_section() throws Throwable {
    	// Opens the custom-order answer. The contact email steps below expect this answer to be
    	// open.
    	fAQsPage.OrderingCustomVVItemsMenu();
    }

    @Then("^Details of ordering items displayed$")
    public void details_of_ordering_items_displayed() throws Throwable {
    	// Verifies the custom-order answer while it is open.
    	fAQsPage.VerifyOrderingCustomVVItemsMenu();
    }
    
    @Then("^Details of ordering items disappeared$")
    public void details_of_ordering_items_disappeared() throws Throwable {
    	fAQsPage.OrderingCustomVVItemsMenu();
    }
    
    @Then("^Verify and click general inquiries contact email$")
    public void Verify_and_click_general_inquiries_contact_email() throws Throwable {
    	// Each contact step verifies and clicks its email link in a single page call. None of them
    	// signs out, because the help page does not depend on the account session.
    	fAQsPage.VerifygeneralInquiriesContact();
    }
    
    @Then("^Verify and click custom products contact email$")
    public void Verify_and_click_custom_products_contact_email() throws Throwable {
    	// Verifies and clicks the custom products contact email.
    	fAQsPage.VerifyCustomProductsContact();
    }
    
    @Then("^Verify and click fraternity and sorority contact email$")
    public void Verify_and_click_fraternity_and_sorority_contact_email() throws Throwable {
    	// Verifies and clicks the fraternity and sorority contact email.
    	fAQsPage.VerifyFraternitySororityContact();
    }
    
    @Then("^Verify and click collegiate and school contact email$")
    public void Verify_and_click_collegiate_and_school_contact_email() throws Throwable {
    	// Verifies and clicks the collegiate and school contact email.
    	fAQsPage.VerifyCollegiateSchoolContact();
    }

    /**
     * Turns express checkout off and then signs out, which makes it suitable as the last step of a
     * scenario.
     */
    @Then("^Click Disable Express Checkout checkbox$")
    public void click_Disable_Express_Checkout_checkbox() throws Throwable {
    	myAccountPage.DisableExpressCheckout();
    	mainPage.signOut();
    }
    
    /**
     * The same DisableExpressCheckout call without the sign-out, for scenarios that keep working
     * on the account page afterwards.
     */
    @And("^Click Disable Express Checkout$")
    public void click_Disable_Express_Checkout() throws Throwable {
    	myAccountPage.DisableExpressCheckout();
    }
    
	@And("^Click Add address button from ADDRESS BOOK$")
	public void click_Add_address_button_from_ADDRESS_BOOK() throws Throwable {
		// Only clicks. The address popup checks are separate steps.
		myAccountPage.ClickAddAddressButtonFromADDRESSBOOK();
	}

	@And("^Click Edit address link from ADDRESS BOOK$")
	public void click_Edit_address_link_from_ADDRESS_BOOK() throws Throwable {
		// Opens the edit form for an address already in the address book, so at least one saved
		// address must exist.
		myAccountPage.ClickEditAddressLinkFromADDRESSBOOK();
	}

	@And("^Click Add credit Card button from Saved Cards$")
	public void Click_Add_credit_Card_button_from_Saved_Cards() throws Throwable {
		// Opens the add-card form from the saved cards list.
		myAccountPage.ClickAddCreditCardButtonFromSavedCards();
	}

	@And("^Click Edit link from Saved Cards$")
	public void Click_Edit_link_from_Saved_Cards() throws Throwable {
		// Opens the edit form for a card already in the saved cards list, so at least one saved
		// card must exist.
		myAccountPage.ClickEditLinkFromSavedCards();
	}
	
	@When("^Click PaymentGiftCardsDiscounts from Jump To$")
	public void click_PaymentGiftCardsDiscounts_from_Jump_To() throws Throwable {
		// Jumps to the payment, gift card and discount section. The payment and gift card menus
		// below expect that section to be in view.
		fAQsPage.PaymentGiftCardsDiscountsFromJumpTo();
	}

	@Then("^PaymentGiftCardsDiscounts section from Frequently Asked Questions page is displayed$")
	public void paymentgiftcardsdiscounts_section_from_Frequently_Asked_Questions_page_is_displayed() throws Throwable {
		// Confirms that the payment section was reached.
		fAQsPage.VerifyPaymentGiftCardsDiscountsSection();
	}

	/**
	 * \\. matches the literal full stop in the site address within the step text.
	 */
	@When("^Expand What forms of payment does vineyardvines\\.com accept menu from PaymentGiftCardsDiscounts section$")
	public void expand_What_forms_of_payment_does_vineyardvines_com_accept_menu_from_PaymentGiftCardsDiscounts_section() throws Throwable {
		// Opens the accepted-payments answer.
		fAQsPage.WhatFormsOfPaymentVineyardvinesAcceptMenu();
	}

	@Then("^Details of payment modes displayed$")
	public void details_of_payment_modes_displayed() throws Throwable {
		// Checks the payment modes text while it is open.
		fAQsPage.VerifyWhatFormsOfPaymentVineyardvinesAcceptMenu();
	}

	@Then("^Details of payment modes disappeared$")
	public void details_of_payment_modes_disappeared() throws Throwable {
		fAQsPage.WhatFormsOfPaymentVineyardvinesAcceptMenu();
	}

	@And("^Expand Does vineyard vines charge sales tax menu from PaymentGiftCardsDiscounts section$")
	public void expand_Does_vineyard_vines_charge_sales_tax_menu_from_PaymentGiftCardsDiscounts_section() throws Throwable {
		// Opens the sales tax answer.
		fAQsPage.DoesVVChargeSalesTaxMenu();
	}

	@Then("^Details of sales tax displayed$")
	public void details_of_sales_tax_displayed() throws Throwable {
		// Verifies the sales tax text.
		fAQsPage.VerifyDoesVVChargeSalesTaxMenu();
	}

	@Then("^Details of sales tax disappeared$")
	public void details_of_sales_tax_disappeared() throws Throwable {
		fAQsPage.DoesVVChargeSalesTaxMenu();
	}

	@And("^Expand Does vineyard vines immediately charge my credit card menu from PaymentGiftCardsDiscounts section$")
	public void expand_Does_vineyard_vines_immediately_charge_my_credit_card_menu_from_PaymentGiftCardsDiscounts_section() throws Throwable {
		// Opens the card-charging answer.
		fAQsPage.DoesVVImmediatelyChargeMyCreditCardMenu();
	}

	@Then("^Details of credit card charging displayed$")
	public void details_of_credit_card_charging_displayed() throws Throwable {
		// Checks the card-charging text while it is open.
		fAQsPage.VerifyDoesVVImmediatelyChargeMyCreditCardMenu();
	}

	@Then("^Details of credit card charging disappeared$")
	public void details_of_credit_card_charging_disappeared() throws Throwable {
		fAQsPage.DoesVVImmediatelyChargeMyCreditCardMenu();
	}

	@When("^Expand Where can I buy a vineyard vines Gift Card menu from PaymentGiftCardsDiscounts section$")
	public void expand_Where_can_I_buy_a_vineyard_vines_Gift_Card_menu_from_PaymentGiftCardsDiscounts_section() throws Throwable {
		// Opens the gift card purchase answer, which holds the purchase-online link.
		fAQsPage.BuyVVGiftCardMenu();
	}

	@Then("^Details of purchase a vineyard vines Gift Card displayed$")
	public void details_of_purchase_a_vineyard_vines_Gift_Card_displayed() throws Throwable {
		// Verifies the gift card purchase answer.
		fAQsPage.VerifyBuyVVGiftCardMenu();
	}

	@Then("^Details of purchase a vineyard vines Gift Card disappeared$")
	public void details_of_purchase_a_vineyard_vines_Gift_Card_disappeared() throws Throwable {
		fAQsPage.BuyVVGiftCardMenu();
	}

	@When("^Click Purchase a Gift Card online link$")
	public void click_Purchase_a_Gift_Card_online_link() throws Throwable {
		// Follows the purchase-online link. The result is checked by the Gift Cards page step.
		fAQsPage.ClickPurchaseGiftCardOnline();
	}

	@Then("^Gift Cards page displayed$")
	public void gift_Cards_page_displayed() throws Throwable {
	   // Checks only the page heading, through giftCardsPage.
	   giftCardsPage.pageHeadingTitle();
	}

	@When("^Expand About vineyard vines Gift Cards menu from PaymentGiftCardsDiscounts section$")
	public void expand_About_vineyard_vines_Gift_Cards_menu_from_PaymentGiftCardsDiscounts_section() throws Throwable {
		// Opens the gift card overview menu. The three link steps below expect this menu to be
		// open.
		fAQsPage.AboutVVGiftCardsMenu();
	}

	@Then("^Details of Gift Cards payment modes displayed$")
	public void details_of_Gift_Cards_payment_modes_displayed() throws Throwable {
		// Checks the gift card payment text while the menu is open.
		fAQsPage.VerifyAboutVVGiftCardsMenu();
	}

	@Then("^Details of Gift Cards payment modes disappeared$")
	public void details_of_Gift_Cards_payment_modes_disappeared() throws Throwable {
		fAQsPage.AboutVVGiftCardsMenu();
	}

	@And("^Click Gift Cards can be purchased online link from About vineyard vines Gift Cards menu from PaymentGiftCardsDiscounts section$")
	public void click_Gift_Cards_can_be_purchased_online_link_from_About_vineyard_vines_Gift_Cards_menu_from_PaymentGiftCardsDiscounts_section() throws Throwable {
		// Follows the first of the three links inside the gift card overview menu.
		fAQsPage.GiftCardsPurchasedOnline();
	}

	@And("^Click EGift Cards can be purchased online link from About vineyard vines Gift Cards menu from PaymentGiftCardsDiscounts section$")
	public void click_EGift_Cards_can_be_purchased_online_link_from_About_vineyard_vines_Gift_Cards_menu_from_PaymentGiftCardsDiscounts_section() throws Throwable {
		// The eGift link from the overview menu. Its landing page is checked by the Send an EGift
		// Card step.
		fAQsPage.EGiftCards();
	}

	@And("^Send an EGift Card page displayed$")
	public void Send_an_EGift_Card_page_displayed() throws Throwable {
	   // Checks the Send an EGift Card page through sendAnEGiftCardPage.
	   sendAnEGiftCardPage.SendAnEGiftCard();
	}

	/**
	 * The step text repeats the word from. The feature line must repeat it too, or the step will
	 * not match.
	 */
	@When("^Click Send an EGift Card link from from About vineyard vines Gift Cards menu from PaymentGiftCardsDiscounts section$")
	public void click_Send_an_EGift_Card_link_from_from_About_vineyard_vines_Gift_Cards_menu_from_PaymentGiftCardsDiscounts_section() throws Throwable {
		fAQsPage.SendEGiftCardsLink();
	}
	
	@When("^Expand Gift Card Redemption menu from PaymentGiftCardsDiscounts section$")
	public void expand_Gift_Card_Redemption_menu_from_PaymentGiftCardsDiscounts_section() throws Throwable {
		// Opens the gift card redemption answer.
		fAQsPage.GiftCardRedemptionMenu();
	}

	@Then("^Details of Gift Card Redemption displayed$")
	public void details_of_Gift_Card_Redemption_displayed() throws Throwable {
		// Verifies the redemption text while it is open.
		fAQsPage.VerifyGiftCardRedemptionMenu();
	}

	@Then("^Details of Gift Card Redemption disappeared$")
	public void details_of_Gift_Card_Redemption_disappeared() throws Throwable {
		fAQsPage.GiftCardRedemptionMenu();
	}
	
	@Then("^Edit desired field from Edit Account info$")
	public void edit_field_from_Edit_Account_Info_popup() throws Throwable {
		// Fills the first name box with the fixed text Test First Name, reading the box element
		// straight from myAccountPage. The popup must already be open from the Edit Account Info
		// link step.
		myAccountPage.setInputValuesToEditAccountInfoPopup(myAccountPage.profileCustomerFirstNameTextBox,"Test First Name");
	}

	@Then("^Click on Cancel button from Edit Account Info$")
	public void click_on_cancel_button_from_Edit_Account_Info_popup() throws Throwable {
		// Waits for the page to be ready after cancelling, so the closed-popup check that usually
		// follows does not run while the page is still updating.
		myAccountPage.ClickOnCancelButtonOnEditAccountInfoPopup();
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	@Then("^Verify Edit Account Popup has been closed$")
	public void verify_Edit_Account_Info_popup_closed() throws Throwable {
		// Confirms that the popup closed after cancel.
		myAccountPage.verifyEditAccountInfoPopupClosed();
	}

	@Then("^Click Edit Account Info link again from My account page$")
	public void click_Edit_Account_Info_link_again_from_My_account_page() throws Throwable {
		// Reopens the popup through a method built for checking the edited field after cancel. The
		// apply route uses a separate method.
		myAccountPage.ClickEditAccountInfoLinkToVerifyEditedField();
	}
		
	@Then("^Click on Apply button from Edit Account Info$")
	public void click_on_apply_button_from_Edit_Account_Info_popup() throws Throwable {
		// Applies the edit, then waits for the page to be ready, in the same order as the cancel
		// step.
		myAccountPage.ClickOnApplyButtonOnEditAccountInfoPopup();
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	@Then("^Click Edit Account Info link again after apply changes from My account page$")
	public void click_Edit_Account_Info_link_for_apply_from_My_account_page() throws Throwable {
		// Reopens the popup to check the field after apply, through a method separate from the
		// cancel-path reopen.
		myAccountPage.ClickEditAccountInfoLinkToVerifyEditedFieldForApply();
	}
	
	@Then("^I add new Address$")
	public void add_new_address() throws Throwable {
		// Opens the address form, then fills it. The seven reads all take columns from row
		// addAddress in sheet ShippingAddress, and are passed as first name, last name, address,
		// city, state, zip and phone, in that order.
		myAccountPage.clickAddShippingAddress();
		// Each DataPool.readExcelData call reads the workbook again, so this single line reads it
		// seven times. Renaming a column in the sheet means changing the matching get key here.
		myAccountPage.enterAddressData(DataPool.readExcelData("Testdata_VV", "ShippingAddress", "addAddress").get("firstName").toString(), DataPool.readExcelData("Testdata_VV", "ShippingAddress", "addAddress").get("lastName").toString(), DataPool.readExcelData("Testdata_VV", "ShippingAddress", "addAddress").get("address").toString(), DataPool.readExcelData("Testdata_VV", "ShippingAddress", "addAddress").get("city").toString(), DataPool.readExcelData("Testdata_VV", "ShippingAddress", "addAddress").get("state").toString(), DataPool.readExcelData("Testdata_VV", "ShippingAddress", "addAddress").get("zip").toString(), DataPool.readExcelData("Testdata_VV", "ShippingAddress", "addAddress").get("phone").toString());
	}
	
	@Then("^I add new card$")
	public void add_new_card() throws Throwable {
		// Opens the card form, fills number, expiry month, expiry year and owner from row
		// addNewCard in sheet CreditCardInfo, applies, and then waits for the page to be ready.
		myAccountPage.clickAddACreditCard();
		myAccountPage.enterCreditNumberInformation(DataPool.readExcelData("Testdata_VV", "CreditCardInfo", "addNewCard").get("cardNumber").toString(), DataPool.readExcelData("Testdata_VV", "CreditCardInfo", "addNewCard").get("expMonth").toString(), DataPool.readExcelData("Testdata_VV", "CreditCardInfo", "addNewCard").get("expYear").toString(), DataPool.readExcelData("Testdata_VV", "CreditCardInfo", "addNewCard").get("cardOwner").toString());
		myAccountPage.clickApplyCreditCardButton();
		// The readiness wait runs after apply, so a following remove or verify step sees the saved
		// card.
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	@Then("^I add another new Address$")
	public void add_another_new_address() throws Throwable {
		// Opens the form with clickOnAddNewAddress, not the clickAddShippingAddress used for the
		// first address, and reads row addAlternativeAddress. As in the first-address step, no
		// apply call or wait follows enterAddressData.
		myAccountPage.clickOnAddNewAddress();
		myAccountPage.enterAddressData(DataPool.readExcelData("Testdata_VV", "ShippingAddress", "addAlternativeAddress").get("firstName").toString(), DataPool.readExcelData("Testdata_VV", "ShippingAddress", "addAlternativeAddress").get("lastName").toString(), DataPool.readExcelData("Testdata_VV", "ShippingAddress", "addAlternativeAddress").get("address").toString(), DataPool.readExcelData("Testdata_VV", "ShippingAddress", "addAlternativeAddress").get("city").toString(), DataPool.readExcelData("Testdata_VV", "ShippingAddress", "addAlternativeAddress").get("state").toString(), DataPool.readExcelData("Testdata_VV", "ShippingAddress", "addAlternativeAddress").get("zip").toString(), DataPool.readExcelData("Testdata_VV", "ShippingAddress", "addAlternativeAddress").get("phone").toString());
	}
	
	@Then("^I add another new card$")
	public void add_another_new_card() throws Throwable {
		// Reads row addAlternateCard. The row names differ in wording between the address sheet
		// and the card sheet, and each must match its workbook row exactly.
		myAccountPage.clickOnAddNewCreditCard();
		myAccountPage.enterCreditNumberInformation(DataPool.readExcelData("Testdata_VV", "CreditCardInfo", "addAlternateCard").get("cardNumber").toString(), DataPool.readExcelData("Testdata_VV", "CreditCardInfo", "addAlternateCard").get("expMonth").toString(), DataPool.readExcelData("Testdata_VV", "CreditCardInfo", "addAlternateCard").get("expYear").toString(), DataPool.readExcelData("Testdata_VV", "CreditCardInfo", "addAlternateCard").get("cardOwner").toString());
		myAccountPage.clickApplyCreditCardButton();
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	@Then("^I click remove address from my account$")
	public void click_remove_address() throws Throwable {
		// Removes whichever address is listed first. The verify step that follows expects no
		// address detail to remain.
		myAccountPage.clickOnRemoveFirstAddress();
	}

	@Then("^I verify address is removed$")
	public void verify_remove_address() throws Throwable {
		// assertEquals boxes false to a Boolean, so the check passes only when getAddressDetail
		// returns false, for example after removing the only saved address.
		Assert.assertEquals(myAccountPage.getAddressDetail(), false);
	}
	
	@Then("^I click set as default to second address$")
	public void click_set_as_default_address() throws Throwable {
		// Marks the second address as default. The verify step compares against
		// myAccountPage.addressDetail, which this page object must have filled during the
		// scenario.
		myAccountPage.setSecondAddressAsDefault();
	}
	
	@Then("^I click remove address from my account on second place$")
	public void click_remove_second_address() throws Throwable {
		// Removes the address in second place, leaving the first one in the list.
		myAccountPage.clickOnRemoveSecondAddress();
	}

	@Then("^I verify second address set as default$")
	public void verify_second_address_set_as_default() throws Throwable {
		// The expected value is read from the page object's addressDetail field rather than from
		// the workbook. The assertion only means something after a step in this scenario has
		// filled that field on the same myAccountPage.
		Assert.assertEquals(myAccountPage.getAddressDetailForDefaultAddress(), myAccountPage.addressDetail);
	}

	@Then("^I click remove card from my account$")
	public void click_remove_card() throws Throwable {
		// Removes whichever card is listed first. The verify step that follows expects no card
		// detail to remain.
		myAccountPage.clickOnRemoveFirstCard();
	}

	@Then("^I verify card is removed$")
	public void verify_remove_card() throws Throwable {
		// Passes only when getCardDetail returns false, which is the card counterpart of the
		// address removal check.
		Assert.assertEquals(myAccountPage.getCardDetail(), false);
	}
	
	@When("^I click on 'Returns & Exchanges' Link$")
	public void i_click_on_returns_and_exchanges_link() throws Throwable {
		// Clicks the returns and exchanges link on the account page. The download and viewer links
		// that follow are clicked through fAQsPage, so the link has to land on that help content.
		myAccountPage.clickOnReturnsAndExchanges();
	}
	
	@When("^I Click Download the Returns & Exchanges link from Returns & Exchanges$")
	public void i_click_download_the_returns_and_exchanges_link() throws Throwable {
		// Clicks the download link for the returns form, which the Then step expects to open in a
		// new tab.
		fAQsPage.clickOnDownloadReturnsAndExchanges();
	}
	
	@Then("^I Verify Returns & Exchanges form is displayed in new tab$")
	public void i_verify_returns_and_exchanges_form_is_displayed_in_new_tab() throws Throwable {
		// Checks the form in the new tab, then signs out. The sign-out acts on whichever window
		// the driver has focus on after the check.
		fAQsPage.verifyReturnsExchangesFormIsDisplayed();
		mainPage.signOut();
	}
	
	@When("^I Click Viewers & Players link from Returns & Exchanges$")
	public void i_click_viewer_and_players_the_returns_and_exchanges_link() throws Throwable {
		// Clicks the Viewers and Players link, which the next step expects to open in a new tab.
		fAQsPage.clickOnViewersAndPlayersLink();
	}
	
	@Then("^I verify Viewers & Players page is displayed in new tab$")
	public void i_verify_viewers_and_players_form_is_displayed_in_new_tab() throws Throwable {
		// Checks the new tab's page, then signs out.
		fAQsPage.verifyViewersAndPlayersPageIsDisplayed();
		mainPage.signOut();
	}

	@Then("^I click set as default to second card$")
	public void click_set_as_default_card() throws Throwable {
		// Card counterpart of setting the second address as default. The verify step compares
		// against myAccountPage.cardDetail.
		myAccountPage.setSecondCardAsDefault();
	}
	
	@Then("^I click remove card from my account on second place$")
	public void click_remove_second_card() throws Throwable {
		// Removes the card in second place.
		myAccountPage.clickOnRemoveSecondCard();
	}

	@Then("^I verify second card set as default$")
	public void verify_second_card_set_as_default() throws Throwable {
		// Like the address default check, the expected value is the page object's cardDetail
		// field, so a step in this scenario must have set it first.
		Assert.assertEquals(myAccountPage.getCardDetailForDefaultCard(), myAccountPage.cardDetail);
	}

	@Then("^I add valid email in edit account info and click apply$")
	public void add_valid_email_click_apply() throws Throwable {
		// Writes the editAccountInfoEmail value from sheet DB into the popup and applies it. The
		// popup must already be open.
		myAccountPage.setEditEmail(DataPool.readExcelData("Testdata_VV", "DB", "editAccountInfoEmail").get("Value").toString());
		myAccountPage.clickEditAccountInfoApply();
	}

	@Then("^I verify edited email on my account page$")
	public void verify_edited_email_on_my_account() throws Throwable {
		// Reads the same workbook cell again as the expected value, so the comparison holds only
		// if the page shows exactly that text.
		Assert.assertEquals(myAccountPage.getEmailOnMyAccount(), DataPool.readExcelData("Testdata_VV", "DB", "editAccountInfoEmail").get("Value").toString());
	}
	
	@Then("^I revert email to original one$")
	public void revert_email_click_apply() throws Throwable {
		// Restores the email from row VVAutomation3 of sheet login_credentials, column User. Any
		// scenario that later logs in with that row depends on this step running after the edit,
		// because the account's email would otherwise differ.
		myAccountPage.setEditEmail(DataPool.readExcelData("Testdata_VV", "login_credentials", "VVAutomation3").get("User").toString());
		myAccountPage.clickEditAccountInfoApply();
	}
	
	@Then("^I remove birthday detail and click apply$")
	public void remove_birthday_detail_click_apply() throws Throwable {
		// Clears the birthday by choosing the fixed month text Month... and an empty day, not
		// workbook values, and then applies.
		myAccountPage.setEditBirthMonthAndDay("Month...", "");
		myAccountPage.clickEditAccountInfoApply();
	}
	
	@Then("^I verify get something special on your birthday banner exist$")
	public void verify_get_something_special_banner() throws Throwable {
		// Passes only when the banner check returns true. It is usually run after the birthday has
		// been cleared.
		Assert.assertEquals(myAccountPage.isGetSomethingSpecialBannerExists(), true);
	}

	@Then("^I add birthday detail and click apply$")
	public void add_birthday_detail_click_apply() throws Throwable {
		// Sets the birthday from rows editAccountInfoBirthMonth and editAccountInfoBirthDay in
		// sheet DB, which are different rows from the BirthMonth and BirthDD used by the Go button
		// steps.
		myAccountPage.setEditBirthMonthAndDay(DataPool.readExcelData("Testdata_VV", "DB", "editAccountInfoBirthMonth").get("Value").toString(), DataPool.readExcelData("Testdata_VV", "DB", "editAccountInfoBirthDay").get("Value").toString());
		myAccountPage.clickEditAccountInfoApply();
	}
	
	@Then("^I click remove get something special on your birthday banner$")
	public void click_remove_get_something_special_banner() throws Throwable {
		// Closes the birthday banner with its close button. The check after it expects the banner
		// to be gone.
		myAccountPage.clickGetSomethingSpecialCloseButton();
	}
	
	@Then("^I verify get something special on your birthday banner dont exist$")
	public void verify_get_something_special_banner_close() throws Throwable {
		// Passes only when isGetSomethingSpecialBannerExists returns false.
		Assert.assertEquals(myAccountPage.isGetSomethingSpecialBannerExists(), false);
	}

    /**
     * Opens the lost or stolen gift card answer.
     */
    @And("^Expand What happens if my Gift Card is lost or stolen menu from PaymentGiftCardsDiscounts section$")
    public void expand_What_happens_if_my_Gift_Card_is_lost_or_stolen_menu_from_PaymentGiftCardsDiscounts_section() throws Throwable {
        fAQsPage.GiftCardLostStolenMenu();
    }

    @Then("^Details for stolen card displayed$")
    public void details_for_stolen_card_displayed() throws Throwable {
    	// Verifies the lost card text while it is open.
    	fAQsPage.VerifyGiftCardLostStolenMenu();
    }

    @Then("^Details for stolen card disappeared$")
    public void details_for_stolen_card_disappeared() throws Throwable {
    	fAQsPage.GiftCardLostStolenMenu();
    }
    
    @And("^Expand How do I check my Gift Card balance menu from PaymentGiftCardsDiscounts section$")
    public void expand_How_do_I_check_my_Gift_Card_balance_menu_from_PaymentGiftCardsDiscounts_section() throws Throwable {
        // Opens the balance answer, which holds the balance link.
        fAQsPage.HowDoICheckMyGiftCardBalanceMenu();
    }

    @Then("^Details for Gift Card balance displayed$")
    public void details_for_Gift_Card_balance_displayed() throws Throwable {
    	// The displayed check here is CheckGiftCardBalanceLink, not a Verify method. The click on
    	// that link is the separate ClickCheckGiftCardBalanceLink.
    	fAQsPage.CheckGiftCardBalanceLink();
    }

    @Then("^Details for Gift Card balance disappeared$")
    public void details_for_Gift_Card_balance_disappeared() throws Throwable {
    	fAQsPage.HowDoICheckMyGiftCardBalanceMenu();
    }
    
    @When("^Click check your Gift Card balance link$")
    public void click_check_your_Gift_Card_balance_link() throws Throwable {
    	// Follows the balance link. The result is checked on giftCardsPage.
    	fAQsPage.ClickCheckGiftCardBalanceLink();
    }

    @Then("^Check your balance section from Gift Card page displayed$")
    public void check_your_balance_section_from_Gift_Card_page_displayed() throws Throwable {
    	// Checks the balance section of the Gift Cards page, a different check from the heading
    	// check that the purchase-online route uses.
    	giftCardsPage.CheckGiftCardBalance();
    }
    
    @When("^Expand Can I add more money to my vineyard vines Gift Card menu from PaymentGiftCardsDiscounts section$")
    public void expand_Can_I_add_more_money_to_my_vineyard_vines_Gift_Card_menu_from_PaymentGiftCardsDiscounts_section() throws Throwable {
    	// The menu toggle is AddMoreMoneyToMyVVGiftCardMenu. The displayed check drops the Menu
    	// suffix, and the link click adds a Click prefix, so all three names differ.
    	fAQsPage.AddMoreMoneyToMyVVGiftCardMenu();
    }

    @Then("^Details for Gift Card reload displayed$")
    public void details_for_Gift_Card_reload_displayed() throws Throwable {
    	// Checks the reload details through AddMoreMoneyToMyVVGiftCard while the menu is open.
    	fAQsPage.AddMoreMoneyToMyVVGiftCard();
    }

    @Then("^Details for Gift Card reload disappeared$")
    public void details_for_Gift_Card_reload_disappeared() throws Throwable {
    	fAQsPage.AddMoreMoneyToMyVVGiftCardMenu();
    }
    
    @And("^Click Gift Card link$")
    public void click_Gift_Card_link() throws Throwable {
    	// Clicks the gift card link inside the reload answer, so the menu must be open.
    	fAQsPage.ClickAddMoreMoneyToMyVVGiftCard();
    }

    @And("^Click EGift Card link$")
    public void click_EGift_Card_link() throws Throwable {
    	// Clicks the eGift card link, also inside the reload answer.
    	fAQsPage.ClickEGiftCardLink();
    }

    @And("^Click TermsConditions link$")
    public void click_TermsConditions_link() throws Throwable {
    	// Follows the terms and conditions link. The result is checked on termsOfUse.
    	fAQsPage.ClickTermsConditionsLink();
    }

    @Then("^Terms of Use page displayed$")
    public void terms_of_Use_page_displayed() throws Throwable {
    	// Checks the Terms of Use page through termsOfUse.
    	termsOfUse.TermsOfUsePageDisplayed();
    }
    
    @And("^Expand vineyard vines Discount and Coupon Codes menu from PaymentGiftCardsDiscounts section$")
    public void expand_vineyard_vines_Discount_and_Coupon_Codes_menu_from_PaymentGiftCardsDiscounts_section() throws Throwable {
    	// Opens the discount and coupon code answer, which holds the email signup link.
    	fAQsPage.VVDiscountCouponCodesMenu();
    }

    @Then("^Details of Discount and Coupon Codes displayed$")
    public void details_of_Discount_and_Coupon_Codes_displayed() throws Throwable {
    	// Verifies the coupon code text while it is open.
    	fAQsPage.VerifyVVDiscountCouponCodesMenu();
    }

    @Then("^Details of Discount and Coupon Codes disappeared$")
    public void details_of_Discount_and_Coupon_Codes_disappeared() throws Throwable {
    	fAQsPage.VVDiscountCouponCodesMenu();
    }
    
    @When("^Click sign up for our email link$")
    public void click_sign_up_for_our_email_link() throws Throwable {
    	// Follows the email signup link. The next step checks the signup section.
    	fAQsPage.ClickSignupForOurEmailLink();
    }

    @Then("^EMAIL SIGNUP section displayed$")
    public void email_SIGNUP_section_displayed() throws Throwable {
    	// The signup section is checked on fAQsPage, which means the link is expected to stay on a
    	// page that object can read.
    	fAQsPage.emailSignupSectionDisplayed();
    }
    
    @And("^Expand Student Discounts in store ONLY menu from PaymentGiftCardsDiscounts section$")
    public void expand_Student_Discounts_in_store_ONLY_menu_from_PaymentGiftCardsDiscounts_section() throws Throwable {
    	// Opens the in-store student discount answer.
    	fAQsPage.StudentDiscountsInStoreMenu();
    }

    @Then("^Details of Student Discounts in store ONLY displayed$")
    public void details_of_Student_Discounts_in_store_ONLY_displayed() throws Throwable {
    	// Verifies the student discount text.
    	fAQsPage.VerifyStudentDiscountsInStoreMenu();
    }

    @Then("^Details of Student Discounts in store ONLY disappeared$")
    public void details_of_Student_Discounts_in_store_ONLY_disappeared() throws Throwable {
    	fAQsPage.StudentDiscountsInStoreMenu();
    }
    
    @And("^Expand Military Discounts in store ONLY menu from PaymentGiftCardsDiscounts section$")
    public void expand_Military_Discounts_in_store_ONLY_menu_from_PaymentGiftCardsDiscounts_section() throws Throwable {
    	// Opens the in-store military discount answer.
    	fAQsPage.MilitaryDiscountsInStoreMenu();
    }

    @Then("^Details of Military Discounts in store ONLY displayed$")
    public void details_of_Military_Discounts_in_store_ONLY_displayed() throws Throwable {
    	// Verifies the military discount text.
    	fAQsPage.VerifyMilitaryDiscountsInStoreMenu();
    }

    @Then("^Details of Military Discounts in store ONLY disappeared$")
    public void details_of_Military_Discounts_in_store_ONLY_disappeared() throws Throwable {
    	fAQsPage.MilitaryDiscountsInStoreMenu();
    }
    
    @And("^Click Registering My Account from Jump To$")
    public void click_Registering_My_Account_from_Jump_To() throws Throwable {
    	// Jumps to the registering section. The account registration menus below expect that
    	// section to be in view.
    	fAQsPage.RegisteringMyAccountFromJumpTo();
    }

    @Then("^Registering My Account section from Frequently Asked Questions page is displayed$")
    public void registering_My_Account_section_from_Frequently_Asked_Questions_page_is_displayed() throws Throwable {
    	// Confirms that the registering section was reached.
    	fAQsPage.RegisteringMyAccountSection();
    }
    
    @And("^Expand Do I have to create an account before I place an order menu from RegisteringMyAccountsection$")
    public void expand_Do_I_have_to_create_an_account_before_I_place_an_order_menu_from_RegisteringMyAccountsection() throws Throwable {
    	// Opens the answer about needing an account before ordering.
    	fAQsPage.CreateAccountBeforeIPlaceOrderMenu();
    }

    @Then("^Details of account creation displayed$")
    public void details_of_account_creation_displayed() throws Throwable {
    	// Verifies the account creation text while it is open.
    	fAQsPage.VerifyCreateAccountBeforeIPlaceOrderMenu();
    }

    @Then("^Details of account creation disappeared$")
    public void details_of_account_creation_disappeared() throws Throwable {
    	fAQsPage.CreateAccountBeforeIPlaceOrderMenu();
    }
    
    @And("^Expand Why should I become a registered user of vineyard vines menu from RegisteringMyAccountsection$")
    public void expand_Why_should_I_become_a_registered_user_of_vineyard_vines_menu_from_RegisteringMyAccountsection() throws Throwable {
    	// Opens the answer about why to register.
    	fAQsPage.BecomeRegisteredUserVVMenu();
    }

    @Then("^Details of registered user displayed$")
    public void details_of_registered_user_displayed() throws Throwable {
    	// Verifies the registered user text.
    	fAQsPage.VerifyBecomeRegisteredUserVVMenu();
    }

    @Then("^Details of registered user disappeared$")
    public void details_of_registered_user_disappeared() throws Throwable {
    	fAQsPage.BecomeRegisteredUserVVMenu();
    }
    
    @And("^Expand How does vineyard vines use my information menu from RegisteringMyAccountsection$")
    public void expand_How_does_vineyard_vines_use_my_information_menu_from_RegisteringMyAccountsection() throws Throwable {
    	// Opens the information-use answer, which holds the privacy policy link.
    	fAQsPage.HowVVUseMyInformationMenu();
    }

    @Then("^Details of personal information usage displayed$")
    public void details_of_personal_information_usage_displayed() throws Throwable {
    	// The displayed check here is PrivacyPolicyLink, which looks for the link inside the
    	// answer. The click on it is ClickPrivacyPolicyLink.
    	fAQsPage.PrivacyPolicyLink();
    }

    @Then("^Details of personal information usage disappeared$")
    public void details_of_personal_information_usage_disappeared() throws Throwable {
    	fAQsPage.HowVVUseMyInformationMenu();
    }
    
    @And("^Click privacy policy link$")
    public void click_privacy_policy_link() throws Throwable {
    	// Follows the privacy policy link. The next step checks the section it leads to.
    	fAQsPage.ClickPrivacyPolicyLink();
    }

    @Then("^PrivacySecurity section displayed$")
    public void privacysecurity_section_displayed() throws Throwable {
    	// Checks the privacy and security section that the policy link leads to.
    	fAQsPage.PrivacySecuritySectionDisplayed();
    }
    
    @And("^Expand How do you remember what products I place in my cart, even though I have closed out of the page menu from RegisteringMyAccountsection$")
    public void expand_How_do_you_remember_what_products_I_place_in_my_cart_even_though_I_have_closed_out_of_the_page_menu_from_RegisteringMyAccountsection() throws Throwable {
    	// The pattern contains a comma, which a regex treats as a plain character, so the feature
    	// line must include it.
    	fAQsPage.WhatProductsIPlaceInMyCartMenu();
    }

    @Then("^Details of We remember and track information about your cart displayed$")
    public void details_of_We_remember_and_track_information_about_your_cart_displayed() throws Throwable {
    	// Verifies the cart tracking text while the menu is open.
    	fAQsPage.VerifyWhatProductsIPlaceInMyCartMenu();
    }

    @Then("^Details of We remember and track information about your cart disappeared$")
    public void details_of_We_remember_and_track_information_about_your_cart_disappeared() throws Throwable {
    	fAQsPage.WhatProductsIPlaceInMyCartMenu();
    }
    
    @And("^Click our cookie policy link$")
    public void click_our_cookie_policy_link() throws Throwable {
    	// Follows the cookie policy link inside the cart tracking answer.
    	fAQsPage.ClickOurCookiePolicy();
    }

    @Then("^Click and verify make your own cookies link$")
    public void click_and_verify_make_your_own_cookies_link() throws Throwable {
    	// Clicks and verifies the cookie link in one page call.
    	fAQsPage.ClickAndVerifyMakeYourOwnCookies();
    }
    
    @And("^Expand Is vineyardvines\\.com a secure site menu from RegisteringMyAccountsection$")
    public void expand_Is_vineyardvines_com_a_secure_site_menu_from_RegisteringMyAccountsection() throws Throwable {
    	// Opens the secure site answer. In this pattern too, \\. matches a literal full stop.
    	fAQsPage.IsVVSecureSiteMenu();
    }

    @Then("^Verify Is vineyardvines\\.com a secure site menu from RegisteringMyAccountsection$")
    public void verify_Is_vineyardvines_com_a_secure_site_menu_from_RegisteringMyAccountsection() throws Throwable {
    	// Verifies the secure site answer while it is open.
    	fAQsPage.VerifyIsVVSecureSiteMenu();
    }

    @Then("^Verify Is vineyardvines\\.com a secure site menu from RegisteringMyAccountsection collapsed$")
    public void verify_Is_vineyardvines_com_a_secure_site_menu_from_RegisteringMyAccountsection_collapsed() throws Throwable {
    	// Despite its wording, this step verifies nothing. It repeats the menu click, so it closes
    	// the menu only if that menu was open just before.
    	fAQsPage.IsVVSecureSiteMenu();
    }
    
    @And("^Click secure mode link$")
    public void click_secure_mode_link() throws Throwable {
    	// Follows the secure mode link inside the secure site answer.
    	fAQsPage.ClickSecureModeLink();
    }

    @Then("^Security from PrivacySecurity section displayed$")
    public void security_from_PrivacySecurity_section_displayed() throws Throwable {
    	// Checks the security part of the privacy and security section.
    	fAQsPage.SecurityMenuDisplayed();
    }
    
    @And("^Expand When I register with vineyard vines will I start receiving email and catalogs menu from RegisteringMyAccountsection$")
    public void expand_When_I_register_with_vineyard_vines_will_I_start_receiving_email_and_catalogs_menu_from_RegisteringMyAccountsection() throws Throwable {
    	// Opens the answer about receiving email and catalogs after registering.
    	fAQsPage.ReceivingEmailCatalogsMenu();
    }

    @Then("^Details of receiving email and catalogs to registered user displayed$")
    public void details_of_receiving_email_and_catalogs_to_registered_user_displayed() throws Throwable {
    	// Verifies the email and catalog text while it is open.
    	fAQsPage.VerifyReceivingEmailCatalogsMenu();
    }

    @Then("^Details of receiving email and catalogs to registered user disappeared$")
    public void details_of_receiving_email_and_catalogs_to_registered_user_disappeared() throws Throwable {
    	fAQsPage.ReceivingEmailCatalogsMenu();
    }
    
    @Then("^Click catalog email link for Default email client with selected email address$")
    public void click_catalog_email_link_for_Default_email_client_with_selected_email_address() throws Throwable {
    	// Clicks the catalog email link from the email and catalog answer, so that menu must be
    	// open.
    	fAQsPage.ClickCatalogEmailLink();
    }
    
    @And("^Expand Changing Email Preferences menu from RegisteringMyAccountsection$")
    public void expand_Changing_Email_Preferences_menu_from_RegisteringMyAccountsection() throws Throwable {
    	// Opens the email preferences answer, which holds the account login link and a catalog
    	// link.
    	fAQsPage.ChangingEmailPreferencesMenu();
    }

    @Then("^Details of Changing Email Preferences displayed$")
    public void details_of_Changing_Email_Preferences_displayed() throws Throwable {
    	// Verifies the email preferences text.
    	fAQsPage.VerifyChangingEmailPreferencesMenu();
    }

    @Then("^Details of Changing Email Preferences disappeared$")
    public void details_of_Changing_Email_Preferences_disappeared() throws Throwable {
    	fAQsPage.ChangingEmailPreferencesMenu();
    }
    
    @And("^Click log in to My Account link and verify Welcome Please sign in page$")
    public void click_log_in_to_My_Account_link_and_verify_Welcome_Please_sign_in_page() throws Throwable {
    	// The click and the sign-in page check named in the step text are both inside
    	// ClickLoginToMyAccountLink. The separate sign-in page step uses loginToAppPage.
    	fAQsPage.ClickLoginToMyAccountLink();
    }

    @Then("^Click catalog for Default email client with selected email address$")
    public void click_catalog_for_Default_email_client_with_selected_email_address() throws Throwable {
    	// Clicks the catalog link inside the email preferences answer, which is a different page
    	// method from the catalog email link in the email and catalog answer.
    	fAQsPage.CatalogLinkFromChangingEmailPreferences();
    }
    
    @When("^Expand Updating email or postal addresses menu from RegisteringMyAccountsection$")
    public void expand_Updating_email_or_postal_addresses_menu_from_RegisteringMyAccountsection() throws Throwable {
    	// Opens the answer about updating email or postal addresses, which holds a My Account
    	// link.
    	fAQsPage.UpdatingEmailPostalAddressesMenu();
    }

    @Then("^Details of Updating email or postal addresses displayed$")
    public void details_of_Updating_email_or_postal_addresses_displayed() throws Throwable {
    	// Verifies the address update text while it is open.
    	fAQsPage.VerifyUpdatingEmailPostalAddressesMenu();
    }

    @Then("^Details of Updating email or postal addresses disappeared$")
    public void details_of_Updating_email_or_postal_addresses_disappeared() throws Throwable {
    	fAQsPage.UpdatingEmailPostalAddressesMenu();
    }
    
    @And("^Click My Account link$")
    public void click_My_Account_link() throws Throwable {
    	// Follows the My Account link from the address update answer. When signed out it is
    	// expected to land on the sign-in page.
    	fAQsPage.ClickMyAccountLink();
    }

    @Then("^Welcome Please sign in page displayed$")
    public void welcome_Please_sign_in_page_displayed() throws Throwable {
    	// Checks the sign-in page title through loginToAppPage.
    	loginToAppPage.PleaseSigninPageTitle();
    }
    
    @And("^Expand What if I forgot my password menu from RegisteringMyAccountsection$")
    public void expand_What_if_I_forgot_my_password_menu_from_RegisteringMyAccountsection() throws Throwable {
    	// Opens the forgotten password answer, which holds the emailed-password link.
    	fAQsPage.ForgotMyPasswordMenu();
    }

    @Then("^Details of forgot my password displayed$")
    public void details_of_forgot_my_password_displayed() throws Throwable {
    	// Verifies the forgotten password text while it is open.
    	fAQsPage.VerifyForgotMyPasswordMenu();
    }

    @Then("^Details of forgot my password disappeared$")
    public void details_of_forgot_my_password_disappeared() throws Throwable {
    	fAQsPage.ForgotMyPasswordMenu();
    }
    
    @And("^Click request that it be emailed link$")
    public void click_request_that_it_be_emailed_link() throws Throwable {
    	// Follows the emailed-password link. The next step checks the reset page.
    	fAQsPage.ClickRequestThatItBeEmailedLink();
    }

    @Then("^Reset Password page displayed$")
    public void reset_Password_page_displayed() throws Throwable {
    	// Checks the reset password page by its title through changePassword.
    	changePassword.TitleResetPasswordPage();
    }
    
    @And("^Click Connect with Us from Jump To$")
    public void click_Connect_with_Us_from_Jump_To() throws Throwable {
    	// Jumps to the Connect with Us section. Each Jump To step here is paired with a section
    	// check on fAQsPage.
    	fAQsPage.ClickConnectWithUsFromJumpTo();
    }

    @Then("^Connect with Us section of Frequently Asked Questions page is displayed$")
    public void connect_with_Us_section_of_Frequently_Asked_Questions_page_is_displayed() throws Throwable {
    	// Confirms that the Connect with Us section was reached.
    	fAQsPage.VerifyConnectWithUsFromJumpTo();
    }
    
    @And("^Click Privacy And Security from Jump To$")
    public void click_Privacy_And_Security_from_Jump_To() throws Throwable {
    	// Jumps to the Privacy And Security section of the help page.
    	fAQsPage.ClickPrivacyAndSecurityFromJumpTo();
    }

    @Then("^Privacy And Security section of Frequently Asked Questions page is displayed$")
    public void privacy_And_Security_section_of_Frequently_Asked_Questions_page_is_displayed() throws Throwable {
    	// Confirms that the Privacy And Security section was reached. Like the other Jump To
    	// checks, it does not sign out.
    	fAQsPage.VerifyPrivacyAndSecurityFromJumpTo();
    }
    
}
