/*
 * Page object for store-search results. PageFactory binds the primary result message, the helper
 * text and the all-stores link. Each method first waits for its element to be visible, then
 * asserts on the text or clicks the link.
 */
package Galnebex.VVAutomation.Pages;

import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import org.junit.Assert;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;

public class StoreResultsPage extends DriverFactory{

	
	@FindBy(css="p.store_results_primary > strong")
	protected WebElement messageResultsPrimary;
	
	@FindBy(css="p[class='store_results_text']")
	protected WebElement messageStoreResultsText;
	
	@FindBy(css="a[href*='Vineyard-Vines/stores#allstores']")
	protected WebElement linkAllStores;

    
	public StoreResultsPage(WebDriver driver) throws Exception
	{
		PageFactory.initElements(driver,this);
	}
	
    public void verifyMessageResultsPrimary(String state) {
    	UtilityMethods.waitForElementVisible(messageResultsPrimary);
    	// A contains check on the fixed phrase followed by the state name, so other text, such as
    	// a count before the phrase, still passes.
    	Assert.assertTrue(messageResultsPrimary.getText().contains("vineyard vines stores in " + state));
    }

    public void verifyMessageResultsPrimaryZipCode(String zipcode) {
    	UtilityMethods.waitForElementVisible(messageResultsPrimary);
    	// Same as the state check, but expects the 15-mile phrase followed by the ZIP code the
    	// caller searched.
    	Assert.assertTrue(messageResultsPrimary.getText().contains("vineyard vines stores within 15 miles of ZIP Code " + zipcode));
    }
    
    public void verifyMessageStoreResultsText()
    {
    	UtilityMethods.waitForElementVisible(messageStoreResultsText);
    	Assert.assertEquals("Back to all stores.", messageStoreResultsText.getText());
    }

    /**
     * Returns the link text after the visibility wait. verifyLinkPresentAllStores compares it with
     * "all stores".
     */
    public String textLinkAllStores()
    {
    	UtilityMethods.waitForElementVisible(linkAllStores);
    	return linkAllStores.getText();
    }
    
    public void verifyLinkPresentAllStores()
    {
    	Assert.assertEquals("all stores", textLinkAllStores());
    }
    
    public void clickLinkAllStores()
    {
    	UtilityMethods.waitForElementVisible(linkAllStores);
    	linkAllStores.click();
    }
}
