/*
 * Page object for the e-gift-card purchase form. PageFactory binds the sender, recipient, email
 * and amount inputs, the add-to-bag button and the recipient error by element id. Tests fill the
 * public fields directly, then call clickAddToBagButton, which waits until the button is
 * clickable, clicks it and waits for the next page to load.
 */
package Galnebex.VVAutomation.Pages;

import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import org.junit.Assert;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

 public class SendAnEGiftCardPage extends DriverFactory{
 
    // Use a constant for the page title
    private static final String PAGE_TITLE = "Preppy Men’s Clothing, Women’s Clothing and Men’s Silk Ties – Vineyard Vines";
    private static final String PAGE_URL = "/Vineyard-Vines";
    
    
    private static final String SIZE_LI_CLASS_SELECTED = ("ul[class='swatches size'] li[class='selected'] a");
    
    @FindBy(id = "dwfrm_giftcert_purchase_from")
    public WebElement senderName;

    @FindBy(id = "dwfrm_giftcert_purchase_recipient")
    public WebElement recipientName;

    @FindBy(id = "dwfrm_giftcert_purchase_recipientEmail")
    public WebElement recipientEmail;

    @FindBy(id = "dwfrm_giftcert_purchase_amount")
    public WebElement amount;

    @FindBy(id = "giftcertaddtobag")
    public WebElement addToBagButton;

    /**
     * The validation message shown for the recipient-name input.
     */
    @FindBy(id = "error-dwfrm_giftcert_purchase_recipient")
    public WebElement recipientNameError;


    /**
     * Builds a new 15-second wait on each call and returns the header logo image once it is
     * visible.
     */
    private WebElement pageHeading()
    {
        return new WebDriverWait(driver,15).until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector(
        		"img[class='mast_logo_img']")));
    }
    
    public void clickAddToBagButton()
    {
		UtilityMethods.waitForClickable(addToBagButton);
    	addToBagButton.click();
    	UtilityMethods.waitForPageLoadAndPageReady();
    }
    
	public SendAnEGiftCardPage(WebDriver driver) throws Exception
	{
		PageFactory.initElements(driver,this);
	}
 

	public void SendAnEGiftCard() throws InterruptedException
	{
		UtilityMethods.waitForPageLoadAndPageReady();
		// Looks up the heading directly through the driver after the page-ready wait. If it is
		// absent at that moment, findElement throws instead of waiting.
		Assert.assertEquals("Send an E-Gift Card", driver.findElement(By.cssSelector("h1.pageheading_title.pageheading_title-static")).getText());
	}

}
