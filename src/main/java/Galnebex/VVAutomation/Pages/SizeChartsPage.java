/*
 * Page object for the size-charts page. PageFactory binds its static page heading, and the verify
 * method waits for page load, then asserts that the heading text is exactly "Size Charts".
 */
package Galnebex.VVAutomation.Pages;

import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import org.junit.Assert;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;

public class SizeChartsPage extends DriverFactory{
	
	@FindBy(css=".pageheading_title.pageheading_title-static")
	WebElement verifySizeChartsPageTitle;
    
	public void VerifySizeChartsPageTitle() throws Exception
	{
		UtilityMethods.waitForPageLoadAndPageReady();
		// The field proxy is resolved here, after the page-ready wait, so the heading must exist
		// by then.
		Assert.assertEquals("Size Charts",verifySizeChartsPageTitle.getText());
        UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	
	public SizeChartsPage(WebDriver driver) throws Exception
	{
		PageFactory.initElements(driver,this);
	}
}
