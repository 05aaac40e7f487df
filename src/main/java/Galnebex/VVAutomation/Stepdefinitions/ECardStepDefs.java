/*
 * Cucumber step definitions that drive gift card and e-gift card scenarios through page objects.
 * They open the gift cards page, fill the send-an-e-gift-card form, add the card to the bag, check
 * card balances and assert messages on the bag and confirmation pages. A @Before hook builds every
 * page object from the inherited driver, so all steps in a scenario act on one browser session.
 * Given and When steps set the page state that later Then steps read, so a scenario must run the
 * matching action step before its check. Inputs come from TestData constants, rows of the
 * Testdata_VV workbook read through DataPool, and literals written in the steps.
 */
package Galnebex.VVAutomation.Stepdefinitions;

import Galnebex.VVAutomation.DataProvider.TestData;
import Galnebex.VVAutomation.Pages.CartPage;
import Galnebex.VVAutomation.Pages.CreateAccount;
import Galnebex.VVAutomation.Pages.EGiftCardsPage;
import Galnebex.VVAutomation.Pages.GiftCardsPage;
import Galnebex.VVAutomation.Pages.MainPage;
import Galnebex.VVAutomation.Pages.PDPGiftCard;
import Galnebex.VVAutomation.Pages.SendAnEGiftCardPage;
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

/**
 * Extends DriverFactory to inherit the driver field that the hook passes to each page object.
 */
public class ECardStepDefs  extends DriverFactory {
	private MainPage mainPage;
	private GiftCardsPage giftCardsPage;
	private CartPage cartPage;
	private PDPGiftCard pdpGiftCard;
	private SendAnEGiftCardPage sendAnEgift;
	private EGiftCardsPage eGiftCardsPage;
	private CreateAccount createAccount;
	
	  /**
	   * XPath that finds the bag row whose list item reads the e-gift delivery text, climbs to its
	   * table cell and selects the wishlist button in that row's action list; only e-gift rows
	   * match, so wishlist buttons on other products do not affect the check.
	   */
	  private static final String LINK_WISHLIST_ECARD = "//li[text()='E-Gift Card will be delivered by e-mail']//ancestor::td/ul[@class='list-h bag_actions']//button[@class='productsummary_action-wishlist']";

	/**
	 * Runs before each scenario and builds all seven page objects anew, so no page object is
	 * carried over from an earlier scenario.
	 */
	@Before
	public void setUp() throws Exception {
		mainPage = new MainPage(driver);
		giftCardsPage = new GiftCardsPage(driver);
		cartPage = new CartPage(driver);
		pdpGiftCard = new PDPGiftCard(driver);
		sendAnEgift = new SendAnEGiftCardPage(driver);
		eGiftCardsPage=new EGiftCardsPage(driver);
	    createAccount=new CreateAccount(driver);
	}
	
	@Given("^E card already added in My Bag$")
	public void e_card_already_added_in_My_Bag() throws Throwable {
		UtilityMethods.waitForPageLoadAndPageReady();
		// Replaces the giftCardsPage built in setUp with the one returned by the navigation, and
		// later steps in the same scenario use this instance.
		giftCardsPage = mainPage.clickLinkGiftCards();
		// Fills and submits the e-gift form with the fixed TestData sender, recipient, email and
		// amount, which puts the card in the bag for the bag-page checks.
		giftCardsPage.sendEGiftCard(TestData.GIFTCARD_PURCHASEFROM,TestData.GIFTCARD_PURCHASERECIPIENT,TestData.GIFTCARD_RECIPIENTEMAIL,TestData.GIFTCARD_PURCHASEAMOUNT);
	}

	@When("^I go to my bag page$")
	public void i_go_to_my_bag_page() throws Throwable {
		mainPage.clickIconBag();
	}

	/**
	 * The capture group takes the quoted text from the step, so a step ending in "E-Gift Card will
	 * be delivered by e-mail" passes that sentence as message, and it must equal the element text
	 * exactly.
	 */
	@Then("^I verify message displayed \"([^\"]*)\"$")
	public void i_verify_message_displayed(String message) throws Throwable {
		Assert.assertEquals(message, cartPage.messageEGiftCardDelivery().getText());
	}

	@Then("^I verify 'Move to Wish list' link does not appear$")
	public void i_verify_Move_to_Wish_ListlinkDoesNotAppear() throws Throwable {
		// Checks through UtilityMethods that the wishlist button located by the e-gift row XPath
		// is not visible.
		UtilityMethods.verifyElementNotVisible(By.xpath(LINK_WISHLIST_ECARD));
	}

	
	
	 @And("^Click gift cards under custmer care in footer$")
	    public void click_gift_cards_under_customer_care_in_footer() throws Throwable {
	      // The page returned here is discarded, so later steps keep using whichever giftCardsPage
	      // instance the field already holds.
	      mainPage.clickLinkGiftCards();
	    }
	    @When("^Click Buy Card Button from Gift card page$")
	    public void click_Buy_Card_Button_from_Gift_card_page() throws Throwable {
		    giftCardsPage.GiftCardButton();
	       
	    }
	    
	    @Then("^Product Detail page for Gift Card is displayed$")
	    public void product_Detail_page_for_Gift_Card_is_displayed() throws Throwable {
	    	pdpGiftCard.GiftCard();
	    }
	    
	    
	    @When("^Click Send E-Gift button from Gift card page$")
	    public void click_Send_E_Gift_button_from_Gift_card_page() throws Throwable {
	    	giftCardsPage.ClickSendEGift();
	    }

	    @Then("^Send an E-Gift Card page is displayed$")
	    public void send_an_E_Gift_Card_page_is_displayed() throws Throwable {
	    	sendAnEgift.SendAnEGiftCard();
	    }
	    	    
	    
	  
	    @When("^Enter valid gift card number and click Check Balance$")
	    public void enter_valid_gift_card_number_and_click_Check_Balance() throws Throwable {
	    	    	
	    	// Reads the GiftCardNo row of the DB sheet in the Testdata_VV workbook and passes its
	    	// Value column as text, so changing the test card means editing the workbook, not this
	    	// code.
	    	giftCardsPage.GiftCardNumber(DataPool.readExcelData("Testdata_VV", "DB", "GiftCardNo").get("Value").toString());
	    }

	    /**
	     * The escaped dollar sign and dot make the step match the literal text $xx.xx; no amount
	     * is captured, and the expected balance comes from the GiftCardBalance row of the workbook
	     * instead.
	     */
	    @Then("^Message appeared Your gift card balance is \\$xx\\.xx$")
	    public void message_appeared_Your_gift_card_balance_is_$xx_xx() throws Throwable {
	    	giftCardsPage.GiftCardBalance(DataPool.readExcelData("Testdata_VV", "DB", "GiftCardBalance").get("Value").toString());
	    }
	    
	    
	    @When("^Click on Sample E-Gift Card email link from E Gift card page$")
	    public void click_on_sample_E_Gift_Card_email_link_from_E_Gift_card_page() throws Throwable {
			eGiftCardsPage.ClickSampleEGiftCardEmailLink();
	    }

	    @Then("^Sample E-Gift card with term and condition is displayed$")
	    public void sample_E_Gift_Card_page_with_term_and_condition_is_displayed() throws Throwable {
			eGiftCardsPage.verifyTermAndConditionOnEGiftCardSampleEmailPage();
	    	
	    }
	    
	    
	    @When("^I input in all fields with valid values$")
	    public void input_all_fields_with_valid_values_on_E_Gift_card_page() throws Throwable {
			// Fills all five form fields with fixed literals, including an amount of 11, through
			// one setter that takes the target field and its text.
			eGiftCardsPage.setInputValuesToSendEGiftCard(eGiftCardsPage.senderNameTextBox,"Test Name Sender");
			eGiftCardsPage.setInputValuesToSendEGiftCard(eGiftCardsPage.recipientNameTextBox,"Test Name Recipient");
			eGiftCardsPage.setInputValuesToSendEGiftCard(eGiftCardsPage.recipientEmailTextBox,"test@test.com");
			eGiftCardsPage.setInputValuesToSendEGiftCard(eGiftCardsPage.purchaseAmountTextBox,"11");
			eGiftCardsPage.setInputValuesToSendEGiftCard(eGiftCardsPage.emailFormMessageTextBox,"Test Message");
	    	    
	    }
	    
	    @Then("^Click on Add to Bag button on Send an E-Gift Card Page$")
	    public void click_on_add_to_bag_button_on_E_Gift_card_page() throws Throwable {
			eGiftCardsPage.clickAddToBagButtonFromSendEGiftCard();	    	
	    }
	    
	   @Then("^Verify Item added to card popup page is displayed$")
	    public void verify_item_added_on_E_Gift_card_page() throws Throwable {
			eGiftCardsPage.verifyItemAddedToCartPopupFromSendEGiftCard();
	    	
	    }
	
	    @When("^I enter space in recipient name and click on add to bag button$")
	    public void enter_space_recipient_and_click_add_to_bag() throws Throwable {
	    	
	    // Uses the CreateAccount text helper on the SendAnEGiftCardPage fields; the recipient gets
	    // a single space, so the form is complete except for a blank name, which the
	    // recipient-name error step then checks.
	    createAccount.enterTextInTextBox(sendAnEgift.senderName,"test");
		createAccount.enterTextInTextBox(sendAnEgift.recipientName," ");
		createAccount.enterTextInTextBox(sendAnEgift.recipientEmail,"abc@def.gh");
		createAccount.enterTextInTextBox(sendAnEgift.amount,"23");
		sendAnEgift.clickAddToBagButton();
	    
	    }

	    @Then("^I verify 'Please enter your Recipient's name.' Message is displayed$")
		public void verify_error_message_displayed() throws Throwable {
	 	    // Exact match on the error text, so any change in wording or punctuation fails the
	 	    // step.
	 	    Assert.assertEquals("Please enter your Recipient's name.", sendAnEgift.recipientNameError.getText());
		}
	    
	    @When("^I enter valid values and click on add to bag button$")
	    public void enter_valid_values_and_click_add_to_bag() throws Throwable {
	    
	    // Sender, email and amount come from workbook rows while the recipient name comes from
	    // TestData, so both sources must hold valid values for the add to succeed.
	    createAccount.enterTextInTextBox(sendAnEgift.senderName,DataPool.readExcelData("Testdata_VV", "DB", "giftCardSenderName").get("Value").toString());
		createAccount.enterTextInTextBox(sendAnEgift.recipientName,TestData.GIFTCARD_PURCHASERECIPIENT);
		createAccount.enterTextInTextBox(sendAnEgift.recipientEmail,DataPool.readExcelData("Testdata_VV", "DB", "giftCardRecipientEmail").get("Value").toString());
		createAccount.enterTextInTextBox(sendAnEgift.amount,DataPool.readExcelData("Testdata_VV", "DB", "giftCardAmount").get("Value").toString());
		sendAnEgift.clickAddToBagButton();
		
	    }
	    
	    @Then("^I verify Checkout Payment page displayed$")
		public void verify_checkout_payment_page_displayed() throws Throwable {
	    	// Reads the two confirmation headings straight from the driver by CSS class rather
	    	// than through a page object, and both must match exactly as the element reports them,
	    	// including the uppercase BAG SUBTOTAL.
	    	Assert.assertEquals("BAG SUBTOTAL", driver.findElement(By.cssSelector("h3.cart_confirmation_subtotal_hed")).getText());
	    	Assert.assertEquals("Item added to bag", driver.findElement(By.cssSelector("h2.cart_confirmation_title")).getText());
		}
	    
	    @Then("^I enter invalid gift card number$")
		public void enter_invalid_gift_card_number() throws Throwable {
			// Waits for the field, clears any number left from earlier, types a fixed invalid
			// number and checks the balance, then waits for the page to settle before the next
			// step reads the error.
			UtilityMethods.waitForVisibility(giftCardsPage.giftCardTextBox);
			giftCardsPage.giftCardTextBox.clear();
			giftCardsPage.giftCardTextBox.sendKeys("12345612222222");
			giftCardsPage.ClickCheckBalance();
			UtilityMethods.waitForPageLoadAndPageReady();
		}	
	    
	    @Then ("^I Verify erorr of invalid gift card$")
		public void verify_With_Invalid_Gift_Card() throws Throwable {
		    // Waits for the error element to be visible before reading its text.
		    UtilityMethods.waitForElementVisibility(giftCardsPage.giftCardError);
		    Assert.assertEquals("Invalid gift certificate code.", giftCardsPage.giftCardError.getText());
		}
	    
	    @Then("^I enter zero balance gift card number$")
	    public void enter_zero_balance_gift_card_number() throws Throwable {
			UtilityMethods.waitForVisibility(giftCardsPage.giftCardTextBox);
			giftCardsPage.giftCardTextBox.clear();
			// Same sequence as the invalid-number step but with the TestData zero-balance card and
			// without the final page-ready wait; the following Then step waits on the result
			// element instead.
			giftCardsPage.giftCardTextBox.sendKeys(TestData.GIFTCARD_ZERO_BALANCE);
			giftCardsPage.ClickCheckBalance();
		}
	    
	    @Then ("^I Verify erorr of zero balance gift card$")
		public void verify_with_zero_balance_Gift_Card() throws Throwable {
		    UtilityMethods.waitForElementVisibility(giftCardsPage.giftCardZeroBalance);
		    Assert.assertEquals("Your gift card balance is $0.00", giftCardsPage.giftCardZeroBalance.getText());
		}
	    
	    
	    @Then("^I click size and add Gift to cart$")
	    public void click_size_and_add_gift_to_cart() throws Throwable {
	    	// Order matters: a size is chosen before Add to Bag, and checkout is opened only after
	    	// the item is added.
	    	giftCardsPage.ClickOnSizeForGiftCard();
	    	giftCardsPage.ClickOnAddToBagGiftCard();
	    	giftCardsPage.ClickOnCheckOutToBag();
	    	
	    }

}
