/*
 * Page object for the e-gift card purchase form. Callers fill the sender, recipient, email, amount
 * and message fields through setInputValuesToSendEGiftCard, press add to bag, and then assert the
 * cart confirmation heading. A separate path opens the sample e-mail preview in another window,
 * checks its terms heading and returns to the original window. Assertions use JUnit, so a text
 * mismatch throws AssertionError and stops the calling step.
 */
package Galnebex.VVAutomation.Pages;

import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import org.junit.Assert;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;

public class EGiftCardsPage extends DriverFactory {

	/**
	 * Matches any link whose href contains the preview path, so the link still matches when a
	 * query string follows it.
	 */
	@FindBy(css = "a[href*='/on/demandware.store/Sites-Vineyard-Vines-Site/default/GiftCert-EGCPreview']")
	WebElement sampleEGiftCardEmailLink;

	@FindBy(xpath = "//parent::font[@face='Calibri']//h2")
	WebElement sampleEGiftCardTermAndCondition;

	@FindBy(id = "dwfrm_giftcert_purchase_from")
	public WebElement senderNameTextBox;

	@FindBy(id = "dwfrm_giftcert_purchase_recipient")
	public WebElement recipientNameTextBox;

	@FindBy(id = "dwfrm_giftcert_purchase_recipientEmail")
	public WebElement recipientEmailTextBox;

	@FindBy(id = "dwfrm_giftcert_purchase_amount")
	public WebElement purchaseAmountTextBox;

	@FindBy(id = "emailform_msg")
	public WebElement emailFormMessageTextBox;

	@FindBy(id = "giftcertaddtobag")
	public WebElement giftCardAddToBagButton;

	@FindBy(xpath = "//parent::div[@class='cart_confirmation cart_confirmation-pdetail']//div[@class='cart_confirmation_header']//h2")
	public WebElement cartConfirmationPageTitle;

	public EGiftCardsPage(WebDriver driver) {
		PageFactory.initElements(driver, this);
	}

	public void ClickSampleEGiftCardEmailLink() {
		sampleEGiftCardEmailLink.click();
		UtilityMethods.waitForPageLoadAndPageReady();

	}

	/**
	 * The order matters. The switch helper returns the original handle, the heading is read in the
	 * sub-window, and driver.close() closes only the window in focus. The driver then has no
	 * usable window until switchToParentWindow restores focus with the saved handle.
	 */
	public void verifyTermAndConditionOnEGiftCardSampleEmailPage() throws InterruptedException {
		String parentHandler = UtilityMethods.switchToSubWindowAndReturnParentWindowHandler();
		Assert.assertEquals(sampleEGiftCardTermAndCondition.getText(), "Terms and Conditions:");
		driver.close();
		UtilityMethods.switchToParentWindow(parentHandler);
		UtilityMethods.switchToNewPopUpWindow();
	}

	public void setInputValuesToSendEGiftCard(WebElement element, String text) throws InterruptedException {
		UtilityMethods.waitForElementClickable(element);
		element.sendKeys(text);
	}

	public void clickAddToBagButtonFromSendEGiftCard() throws InterruptedException {
		UtilityMethods.waitForElementClickable(giftCardAddToBagButton);
		UtilityMethods.clickElement(giftCardAddToBagButton);
	}

	public void verifyItemAddedToCartPopupFromSendEGiftCard() {
		Assert.assertEquals(cartConfirmationPageTitle.getText(), "Item added to bag");
	}
}
