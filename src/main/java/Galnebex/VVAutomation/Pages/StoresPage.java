/*
 * Drives a store-locator page in browser tests: the state dropdown and the zip-code tab each
 * submit a search, and the verify methods assert on the state headings, store links and page
 * title. The annotated fields are proxies bound by PageFactory in the constructor and located
 * again on each use. The By lookups go through the driver field inherited from DriverFactory. Each
 * action method ends with a page-load wait, so a verify call that follows reads the updated page.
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
import org.openqa.selenium.support.ui.Select;

public class StoresPage extends DriverFactory{

	@FindBy(id="dwfrm_storelocator_state")
	protected WebElement dropDownStoreLocatorState;

	@FindBy(name="dwfrm_storelocator_findbystate")
	protected WebElement buttonGo;

	@FindBy(name="dwfrm_storelocator_findbyzip")
	protected WebElement buttonGoFindByZip;

	@FindBy(css="a#collapsible-id-2-link[role='tab']")
	protected WebElement collapsibleTabZipCode;

	@FindBy(id="dwfrm_storelocator_postalCode")
	protected WebElement textBoxEnterZipCode;

	@FindBy(css = ".pageheading_title.pageheading_title-static")
	WebElement FindAStorePageTitle;

	@FindBy(xpath = "//parent::div[@class= 'store_results_summary']//p[@class= 'store_results_primary']/strong")
	public WebElement noStoreMessage;
	
	public StoresPage(WebDriver driver) throws Exception {
		PageFactory.initElements(driver, this);
	}

	/**
	 * The state is picked by its displayed option text, which must match an option exactly or
	 * Select throws. It is then submitted with the state-specific Go button, and the waits around
	 * the click stop the caller from reading the previous results.
	 */
	public void chooseDropDownStoreLocatorState(String state) {
		UtilityMethods.waitForElementVisible(dropDownStoreLocatorState);
		new Select(dropDownStoreLocatorState).selectByVisibleText(state);
		UtilityMethods.waitForPageLoad();
		buttonGo.click();
		UtilityMethods.waitForPageLoad();
	}

	/**
	 * The zip form sits behind a collapsible tab, so the tab is opened first. clear() keeps the
	 * new zip from being appended to an earlier entry, and the zip-specific Go button submits it.
	 */
	public void enterZipcodeFindStore(String zipcode) {
		UtilityMethods.waitForElementVisible(collapsibleTabZipCode);
		collapsibleTabZipCode.click();
		UtilityMethods.waitForPageLoad();
		
		textBoxEnterZipCode.clear();
		textBoxEnterZipCode.sendKeys(zipcode);
		buttonGoFindByZip.click();
		UtilityMethods.waitForPageLoad();

	}
	
	/**
	 * Each of the 25 headings, AL through VT, is found by id and must show that same id as its
	 * text. For example, the element with id CA must read "CA"; Bermuda is the only entry written
	 * as a full name.
	 */
	public void verifyAllStatesStoresDisplayed() throws InterruptedException{
		
		// findElement runs before each wait starts, so AL and VT must already be in the DOM or the
		// lookup throws at once.
		UtilityMethods.waitForElementVisible(driver.findElement(By.id("AL")));
		UtilityMethods.waitForElementVisible(driver.findElement(By.id("VT")));
		
		Assert.assertEquals("AL", driver.findElement(By.id("AL")).getText());
		Assert.assertEquals("Bermuda", driver.findElement(By.id("Bermuda")).getText());
		Assert.assertEquals("CA", driver.findElement(By.id("CA")).getText());
		Assert.assertEquals("CT", driver.findElement(By.id("CT")).getText());
		Assert.assertEquals("GA", driver.findElement(By.id("GA")).getText());
		Assert.assertEquals("IL", driver.findElement(By.id("IL")).getText());
		Assert.assertEquals("IN", driver.findElement(By.id("IN")).getText());
		Assert.assertEquals("LA", driver.findElement(By.id("LA")).getText());
		Assert.assertEquals("MA", driver.findElement(By.id("MA")).getText());
		Assert.assertEquals("MD", driver.findElement(By.id("MD")).getText());
		Assert.assertEquals("ME", driver.findElement(By.id("ME")).getText());
		Assert.assertEquals("MI", driver.findElement(By.id("MI")).getText());
		Assert.assertEquals("MN", driver.findElement(By.id("MN")).getText());
		Assert.assertEquals("MO", driver.findElement(By.id("MO")).getText());
		Assert.assertEquals("NC", driver.findElement(By.id("NC")).getText());
		Assert.assertEquals("NH", driver.findElement(By.id("NH")).getText());
		Assert.assertEquals("NJ", driver.findElement(By.id("NJ")).getText());
		Assert.assertEquals("NY", driver.findElement(By.id("NY")).getText());
		Assert.assertEquals("OH", driver.findElement(By.id("OH")).getText());
		Assert.assertEquals("PA", driver.findElement(By.id("PA")).getText());
		Assert.assertEquals("SC", driver.findElement(By.id("SC")).getText());
		Assert.assertEquals("TN", driver.findElement(By.id("TN")).getText());
		Assert.assertEquals("TX", driver.findElement(By.id("TX")).getText());
		Assert.assertEquals("VA", driver.findElement(By.id("VA")).getText());
		Assert.assertEquals("VT", driver.findElement(By.id("VT")).getText());
		
		// Each selector takes the store_section that directly follows a heading and counts the
		// links inside it. Only the first four headings must have at least one store link.
		Assert.assertTrue(driver.findElements(By.cssSelector("#AL+.store_section  a")).size()>0);
		Assert.assertTrue(driver.findElements(By.cssSelector("#Bermuda+.store_section  a")).size()>0);
		Assert.assertTrue(driver.findElements(By.cssSelector("#CA+.store_section  a")).size()>0);
		Assert.assertTrue(driver.findElements(By.cssSelector("#CT+.store_section  a")).size()>0);

	}

	/**
	 * Waits for the page to report ready, then requires the heading to read exactly "Find a
	 * Store".
	 */
	public void VerifyFindAStorePage() throws Exception {
		UtilityMethods.waitForPageLoadAndPageReady();
		Assert.assertEquals("Find a Store", FindAStorePageTitle.getText());
		UtilityMethods.waitForPageLoadAndPageReady();
	}
}
