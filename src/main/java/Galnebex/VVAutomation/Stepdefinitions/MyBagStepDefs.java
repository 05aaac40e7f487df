/*
 * Maps shopping-bag scenarios to Cucumber steps. The steps search for products, add them with a
 * size and count, edit or remove bag items, move them to the wishlist, and exercise promo codes,
 * the gift box and express checkout on the cart page. A hook creates fresh page objects over the
 * inherited driver before each scenario, and the steps share them through these fields. Product
 * names, sizes and counts come from TestData constants, while promo codes and expected totals come
 * from the spreadsheet. Many promo-code and checkout check steps end by signing out.
 */
package Galnebex.VVAutomation.Stepdefinitions;

import Galnebex.VVAutomation.DataProvider.TestData;
import Galnebex.VVAutomation.Pages.CartPage;
import Galnebex.VVAutomation.Pages.MainPage;
import Galnebex.VVAutomation.Pages.ProductDetailPage;
import Galnebex.VVAutomation.Pages.ReviewPage;
import Galnebex.VVAutomation.Utils.DataPool;
import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import cucumber.api.java.Before;
import cucumber.api.java.en.And;
import cucumber.api.java.en.Given;
import cucumber.api.java.en.Then;
import cucumber.api.java.en.When;

public class MyBagStepDefs extends DriverFactory {
    private MainPage mainPage;
    /**
     * Replaced in i_click_Item_Name_link_at_mybag_page by the page object that the cart click
     * returns, so later steps in the scenario act on that instance.
     */
    private ProductDetailPage productDetailPage;
    private CartPage cartPage;
    private ReviewPage reviewPage;


    @Before
    public void setUp() throws Exception {

        mainPage = new MainPage(driver);
        productDetailPage = new ProductDetailPage(driver);
        cartPage = new CartPage(driver);
        reviewPage = new ReviewPage(driver);

    }

    @When("^I click 'Item Name' link at mybag page$")
    public void i_click_Item_Name_link_at_mybag_page() throws Throwable {
        mainPage.clickIconBag();
        // Keeps the returned page object because the following verification step calls isLoaded
        // and verifyProductDetails on productDetailPage.
        productDetailPage = cartPage.clickBagItem();
    }

    @Then("^I verify product landing page is displayed$")
    public void i_verify_product_landing_page_is_displayed() throws Throwable {
        productDetailPage.isLoaded();
        // Expects the searched product name together with both its discounted and original price,
        // which are the same constants i_add_item_to_mybag searched for.
        productDetailPage.verifyProductDetails(
                TestData.PRODUCT_TO_SEARCH,
                TestData.PRODUCT_DISCOUNTED_PRICE,
                TestData.PRODUCT_ORIGINAL_PRICE);
    }

    @Given("^I add item to mybag$")
    public void i_add_item_to_mybag() throws Throwable {
        mainPage.searchItem(TestData.PRODUCT_TO_SEARCH);
        // searchItem must leave the browser on a product detail page, because this call acts on
        // productDetailPage without any navigation of its own.
        productDetailPage.setSizeCountOfProductAddCart(TestData.PRODUCT_SIZE,
                TestData.PRODUCT_COUNT);
    }

    @Given("^I add cheap item to mybag$")
    public void i_add_cheapitem_to_mybag() throws Throwable {
        mainPage.searchItem(TestData.CHEAPPRODUCT_TO_SEARCH);
        // Adds the product without choosing a size or count, unlike the other add steps.
        productDetailPage.clickAddCart();

    }

    @Given("^I add expensive item to mybag$")
    public void i_add_expensiveItem_to_mybag() throws Throwable {
        mainPage.searchItem(TestData.EXPENSIVEPRODUCT_TO_SEARCH);
        productDetailPage.setSizeCountOfProductAddCart(TestData.EXPENSIVEPRODUCT_SIZE,
                TestData.EXPENSIVEPRODUCT_COUNT);
    }


    @When("^I update 'size and color' of items in mybag$")
    public void i_update_size_and_color_of_items_in_mybag() throws Throwable {
        mainPage.clickIconBag();
        // Count comes before size here and in verifyChangesBag, so both calls receive the same two
        // values in the same order.
        mainPage.editSizeCountCartProduct(TestData.PRODUCT_EDITED_COUNT, TestData.PRODUCT_EDITED_SIZE);
    }

    @Then("^I verify changes in mybag$")
    public void i_verify_changes_in_mybag() throws Throwable {
        cartPage.verifyChangesBag(TestData.PRODUCT_EDITED_COUNT, TestData.PRODUCT_EDITED_SIZE);
    }

    @When("^I add second item to mybag$")
    public void i_add_second_item_to_mybag() throws Throwable {
        mainPage.searchItem(TestData.SECOND_PRODUCT_TO_SEARCH);
        productDetailPage.setSizeCountOfProductAddCart(TestData.SECOND_PRODUCT_SIZE,
                TestData.SECOND_PRODUCT_COUNT);
    }

    @Then("^I verify all items removed from mybag$")
    public void i_verify_all_items_removed_from_mybag() throws Throwable {
        cartPage.verifyAllBagItemsRemoved();
    }

    @When("^I move specific one mybag item to wishlist$")
    public void i_move_specific_one_mybag_item_to_wishlist() throws Throwable {
        mainPage.clickIconBag();
        // Moves the second product by name, so i_add_second_item_to_mybag must have run earlier in
        // the scenario.
        cartPage.clickButtonMoveToWishList(TestData.SECOND_PRODUCT_TO_SEARCH);
    }

    @Then("^I verify specific one mybag item moved to wishlist$")
    public void i_verify_specific_one_mybag_item_moved_to_wishlist() throws Throwable {
        // Passes the second product's name, size and count together with the first product's
        // count, so values from both items added earlier in the scenario feed the check.
        cartPage.verifyOneSpecificWishListItemMovedToWishList(TestData.SECOND_PRODUCT_TO_SEARCH,
                TestData.SECOND_PRODUCT_SIZE, TestData.SECOND_PRODUCT_COUNT, TestData.PRODUCT_COUNT);
    }

    @When("^Navigate to My Bag$")
    public void navigate_to_My_Bag() throws Throwable {
        mainPage.clickIconBag();
        // Waits so the steps that follow read the bag page only after it has loaded.
        UtilityMethods.waitForPageLoadAndPageReady();
    }

    @When("^Remove Cart Item$")
    public void Remove_Cart_Item() throws Throwable {
        cartPage.RemoveCartItem();
    }

    /**
     * The (\d+) group turns the number in the step text into discountPercent; for example, 'active
     * 20% promo code' gives 20.
     */
    @When("^Click Apply promo code from My Bag after entering active (\\d+)% promo code$")
    public void click_Apply_promo_code_from_My_Bag_after_entering_active_promo_code(int discountPercent) throws Throwable {
        //Enter Promo Code and apply
        cartPage.ApplyPromoCode(DataPool.readExcelData("Testdata_VV", "DB", "PromoCode").get("Value").toString());
    }

    @Then("^Message appeared Promotion applied along with Order Summary is updated$")
    public void message_appeared_Promotion_applied_along_with_Order_Summary_is_updated() throws Throwable {
        //Verify Promo Applied message and order summary is updated
        cartPage.VerifyPromoDetails(DataPool.readExcelData("Testdata_VV", "DB", "OrderSummaryExpectedTotal").get("Value").toString());
    }

    @Then("^Remove Button appears$")
    public void remove_Button_appears() throws Throwable {
        cartPage.RemoveButtonAppears();
        // The check runs before signing out, because signing out first would leave the cart page.
        mainPage.signOut();
    }

    @When("^Place order after selecting Free gift box from My Bag$")
    public void place_order_after_selecting_Free_gift_box_from_My_Bag() throws Throwable {
        cartPage.SelectFreeGiftBoxAndCheckOut();
    }

    @When("^Checkout from My Bag$")
    public void Checkout_from_My_Bag() throws Throwable {
        cartPage.GiftCardCheckOut();
    }

    @Then("^Verify express checkout button and review page$")
    public void Verify_express_checkout_button_and_review_page() throws Throwable {
        cartPage.clickExpressCheckOut();
        reviewPage.verifyExpressReviewPageTitle();
        mainPage.signOut();
    }
    @When("^Navigate To Shipping Info$")
    public void navigate_To_Shipping_Info() throws Throwable {
		// Makes the same call as Checkout_from_My_Bag, under a different step text.
		cartPage.GiftCardCheckOut();
    }

    @Then("^Express checkout button is not displayed under Order Summary section$")
    public void express_checkout_button_is_not_displayed_under_Order_Summary_section() throws Throwable {
        cartPage.ExpressCheckoutButtonNotDisplayed();
		mainPage.signOut();
    }
    @When("^Click expand Apply promo code$")
    public void click_expand_Apply_promo_code() throws Throwable {
        cartPage.ClickExpandApplyPromoCode();
    }

    @Then("^Promo code text box with Apply Button displayed$")
    public void promo_code_text_box_with_Apply_Button_displayed() throws Throwable {
        cartPage.VerifyApplyPromoCodeExpanded();
        mainPage.signOut();
    }

    @When("^Click collapse Apply promo code$")
    public void click_collapse_Apply_promo_code() throws Throwable {
        cartPage.ClickCollapseApplyPromoCode();
    }

    @Then("^Promo code text box with Apply Button disappeared$")
    public void promo_code_text_box_with_Apply_Button_disappeared() throws Throwable {
        cartPage.VerifyApplyPromoCodeCollapse();
        mainPage.signOut();
    }

    @When("^Click Apply Button without entering promo code$")
    public void click_Apply_Button_without_entering_promo_code() throws Throwable {
        // An empty string covers the no-code case, whose message is checked in
        // message_displayed_Please_enter_a_promo_code.
        cartPage.ApplyPromoCode("");
    }

    @Then("^Message displayed Please enter a promo code$")
    public void message_displayed_Please_enter_a_promo_code() throws Throwable {
        cartPage.PromoCodeMessageDisplayed("Please enter a promo code.");
        mainPage.signOut();
    }

    @And("^Click Apply Button after entering spaces as Promo Code$")
    public void click_Apply_Button_after_entering_spaces_as_Promo_Code() throws Throwable {
        // Six spaces are passed as the code, to cover whitespace-only input.
        cartPage.ApplyPromoCode("      ");
    }

    @And("^Click Apply Button after entering invalid Promo Code$")
    public void click_Apply_Button_after_entering_invalid_Promo_Code() throws Throwable {
        // A literal code that the step text treats as invalid;
        // message_displayed_Not_a_valid_promo_code checks the resulting text.
        cartPage.ApplyPromoCode("InvalidPromoCode");
    }

    @Then("^Message displayed Not a valid promo code$")
    public void message_displayed_Not_a_valid_promo_code() throws Throwable {
        cartPage.PromoCodeMessageDisplayed("Not a valid promo code");
        mainPage.signOut();
    }
    @And("^Click Apply Button after entering inactive Promo Code$")
    public void click_Apply_Button_after_entering_inactive_Promo_Code() throws Throwable {
        cartPage.ApplyPromoCode(DataPool.readExcelData("Testdata_VV", "DB", "InactivePromoCode").get("Value").toString());
    }

    @Then("^Message displayed Promo code xxx can currently not be added to your cart$")
    public void message_displayed_Promo_code_xxx_can_currently_not_be_added_to_your_cart() throws Throwable {
        // Reads the same sheet entry as click_Apply_Button_after_entering_inactive_Promo_Code, so
        // the expected message names the exact code that was entered.
        String InActivePromoCode = DataPool.readExcelData("Testdata_VV", "DB", "InactivePromoCode").get("Value").toString();
        // Wraps the code in double quotes, so a code X yields: Promo code "X" can currently not be
        // added to your cart.
        cartPage.PromoCodeMessageDisplayed("Promo code \"" + InActivePromoCode + "\" can currently not be added to your cart.");
        mainPage.signOut();
    }

    @Then("^Apply Promo code should appears as expanded if MinimizeCartPromoCodes is set to No$")
    public void apply_Promo_code_should_appears_as_expanded_if_MinimizeCartPromoCodes_is_set_to_No() throws Throwable {
        // The configured MinimizeCartPromoCodes value is handed to the page check instead of being
        // assumed, so the expectation follows the data sheet.
        cartPage.ApplyPromoCodeExpanded(DataPool.readExcelData("Testdata_VV", "DB", "MinimizeCartPromoCodes").get("Value").toString());
        mainPage.signOut();
    }

    @And("^Order Summary is updated as per removed promo$")
    public void order_Summary_is_updated_as_per_removed_promo() throws Throwable {
        // The step text refers to a removed promo, so an earlier step in the scenario must have
        // applied one and then removed it.
        cartPage.OrderDiscountAfterRemovedPromo();
    }

    @Then("^Remove Button disappears$")
    public void remove_Button_disappears() throws Throwable {
        cartPage.RemoveButtonDisappears();
        mainPage.signOut();
    }
}
