/*
 * Page object for a product grid page in browser tests. PageFactory binds the annotated fields to
 * elements, and the public methods either act on the grid (sorting, color swatches, pagination,
 * view-all toggles, opening items) or assert on what it shows. Clicks first wait for the target to
 * become visible, and pagination links also wait to become clickable. Sort and item actions call
 * UtilityMethods.waitForPageLoadAndPageReady around their steps. Verification methods read texts
 * and prices from the fields as they are used and fail through JUnit assertions.
 * mouseHoverOnFirstItem fills the public firstItemName for callers.
 */
package Galnebex.VVAutomation.Pages;

import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import java.util.ArrayList;
import java.util.List;

import org.junit.Assert;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Direct lookups and explicit waits use the driver field inherited from DriverFactory.
 */
public class PLPPage extends DriverFactory {
	
	@FindBy(id="product-grid-sort")
	protected WebElement productGridSort;
	
	@FindBy(xpath=".//*[@id='mast_search_q']")
	WebElement searchBox; 
	
	@FindBy(xpath="//*[@id='add-to-cart']")
	WebElement AddToCart;
	
	/**
	 * Every price paragraph in the grid, in page order; the two price checks parse each one.
	 */
	@FindBy(xpath="//p[contains(@class,'productprice-inline')]")
	protected	List<WebElement> productpriceInline;
	
	@FindBy(css=".no-results")
	WebElement messageAppearsNoItem;
	
	@FindBy(css=".badge.badge-tl.badge-lg")
	WebElement badgeApplied;
	
	@FindBy(css=".badge.badge-tl.badge-banner")
	WebElement bannerApplied;
	
	@FindBy(xpath="//h1[contains(text(),'Boys Ties')]")
	protected WebElement pLPSubCategoryBoysTiesDisplayed;
	
	@FindBy(xpath = "//parent::div[@class = 'product-grid product-grid-with-rail-4-max product-grid-alternate-small tiles-container']/div[1]")
	public WebElement firstItemOnPLPPage;
	
	/**
	 * Title headings under image links that carry a title attribute, read in page order by the A-Z
	 * checks.
	 */
	@FindBy(xpath = "//div[contains(@class,'productimage')]/a[@title]/h2")
	protected List<WebElement> productTitle;
	
	@FindBy(xpath = "//parent::div[@class = 'product-grid product-grid-with-rail-4-max product-grid-alternate-small tiles-container']/div[1]//h2[@class = 'name']")
	public WebElement firstItemOnPLPPageName;
	
	@FindBy(xpath = "//parent::div[@class = 'pdetailhed']//h1[@class = 'productname productname-pdetailhed']")
	public WebElement quickViewItemName;
	
	/**
	 * Name of the first grid item; null until mouseHoverOnFirstItem sets it.
	 */
	public String firstItemName;
	
	/**
	 * Second li of the large color swatch list; the color checks split its text on ':'.
	 */
	@FindBy(xpath="//ul[@class='swatches swatches-lrg color']//li[2]")
	WebElement SecondColor;
	
	@FindBy(xpath="//a[@class='swatchanchor' and @title='Go to page number: 2']")
	WebElement pageButton;
	
	@FindBy(xpath="//ol[@class='pagination_links swatches pages']//li[@class='selected']//a[@class='swatchanchor']")
	WebElement selectedPageNumber;
	
	
	@FindBy(xpath="//a[@class='btn btn-light btn-small btn-next icon-arrow-forward']")
	WebElement nextPageNumber;
	
	
	@FindBy(xpath="//p[@class='product-grid-label']")
	WebElement pageOfTotalNumberOfPages; 
	
	@FindBy(xpath="//a[@class='swatchanchor' and text()='2']")
	WebElement secondButtonOfPageNumber;
	
	@FindBy(xpath="//parent::p[@class='product-grid-label']//a[text()='View all']")
	WebElement viewAllLinkTop;
	
	
	@FindBy(xpath="//parent::div[@class='pagination_current']//a[text()='View all']")
	WebElement viewAllLinkBottom;
	
	@FindBy(xpath="//a[text()='View by page']")
	WebElement viewByPage;
	
	
	
	 /**
	  * Waits up to 15 seconds for the product name heading to become visible and returns it; a
	  * TimeoutException is thrown if it never appears.
	  */
	 protected WebElement ActualSearchedItemWithName() {
    	         return (new WebDriverWait(driver,15)).until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("h1.productname.productname-pdetailhed")));
  
	}	
	 protected WebElement SearchedInvalidItemMessage() {
	         return (new WebDriverWait(driver,15)).until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("h3.search_results_title")));	

	}
	/**
	 * PageFactory installs proxies that locate each annotated field at the moment it is used, so
	 * the fields follow the page after navigation or sorting. Those lookups go through the driver
	 * passed here, while the explicit waits and findElement calls use the inherited driver field.
	 */
	public PLPPage(WebDriver driver) throws Exception {
		PageFactory.initElements(driver, this);
	}
	
	public void clickProductGridSortHighLow()
	{
		UtilityMethods.waitForVisibility(productGridSort);
		// selectByVisibleText needs an option whose label matches exactly; otherwise it throws
		// NoSuchElementException.
		new Select(productGridSort).selectByVisibleText("Price [High - Low]");
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	public void clickProductGridSort_A_Z()
	{
		UtilityMethods.waitForVisibility(productGridSort);
		new Select(productGridSort).selectByVisibleText("A-Z");
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	public void clickProductGridSortLowHigh()
	{
		UtilityMethods.waitForVisibility(productGridSort);
		new Select(productGridSort).selectByVisibleText("Price [Low - High]");
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	/**
	 * Collects the prices in DOM order and asserts descending order using
	 * UtilityMethods.isSortedDescending. For example, tiles showing $25.00, $19.99 and $5.00 yield
	 * [25.0, 19.99, 5.0]. Only tiles present in the DOM are checked.
	 */
	public void verifyItemsSortedPriceHighLow() {
		List<Double> listDouble = new ArrayList<>();
		UtilityMethods.waitForPageLoadAndPageReady();
		for (int i = 0; i < productpriceInline.size(); i++) {
			listDouble.add(getDiscountedPrice(productpriceInline.get(i)));
		}
		UtilityMethods.printListDouble(listDouble);
		Assert.assertTrue(UtilityMethods.isSortedDescending(listDouble));
		
	}

	public void verifyItemsSortedPriceLowHigh() {
		List<Double> listDouble = new ArrayList<>();
		UtilityMethods.waitForPageLoadAndPageReady();
		for (int i = 0; i < productpriceInline.size(); i++) {
			listDouble.add(getDiscountedPrice(productpriceInline.get(i)));
		}
		UtilityMethods.printListDouble(listDouble);
		Assert.assertTrue(UtilityMethods.isSortedAscending(listDouble));
		
	}
	
	public void verifyItemsSorted_A_Z() {
		List<String> listItemsTitles = new ArrayList<>();
		UtilityMethods.waitForPageLoadAndPageReady();
		for (int i = 0; i < productTitle.size(); i++) {
			// Ampersands are dropped before the order check, so 'Shirts & Ties' is compared as
			// 'Shirts  Ties'.
			listItemsTitles.add(productTitle.get(i).getText().replace("&", ""));
		}
		UtilityMethods.printList(listItemsTitles);
		Assert.assertTrue(UtilityMethods.isStringListSorted(listItemsTitles));
		
	}
	
	public void verifyItemsSorted_A_Z_sortDigitsFirst() {
		List<String> listItemsTitles = new ArrayList<>();
		UtilityMethods.waitForPageLoadAndPageReady();
		for (int i = 0; i < productTitle.size(); i++) {
			listItemsTitles.add(productTitle.get(i).getText().replace("&", ""));
		}
		UtilityMethods.printList(listItemsTitles);
		Assert.assertTrue(UtilityMethods.isStringListSorted(listItemsTitles));
		
	}
	
	public void VerifySearchedItemWithName(String searchedItemName) {

		UtilityMethods.waitForPageLoadAndPageReady();
		String ActualSearchedItemName = ActualSearchedItemWithName().getText();
		ActualSearchedItemName = ActualSearchedItemName.toString();
	
		ActualSearchedItemName.contains(searchedItemName);
		// The pass condition here is that the add-to-cart control is displayed; if it is absent
		// from the DOM, a NoSuchElementException is thrown rather than an assertion failing.
		Assert.assertTrue(AddToCart.isDisplayed());
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	public void VerifySearchedInvalidItemMessage(String searchedInvalidItemName) {

		// Compares the expected text with the full heading text exactly, with the expected value
		// first for JUnit's message.
		String ActualSearchedInvalidItemName = SearchedInvalidItemMessage().getText();
		ActualSearchedInvalidItemName = ActualSearchedInvalidItemName.toString();
		Assert.assertEquals(searchedInvalidItemName, ActualSearchedInvalidItemName);
	}
	
	public void ConfiguredItemsForSelectedPLPDisplayed(String PLPProduct1, String PLPProduct2, String PLPProduct3)
			throws Exception {
		UtilityMethods.waitForPageLoadAndPageReady();
		// Each name is placed inside a single-quoted XPath literal, so it must not contain an
		// apostrophe. findElement takes the first h2 whose text contains the name, and the
		// assertion then requires that heading's text to equal the name exactly.
		UtilityMethods.scrollToElement(driver.findElement(By.xpath("//h2[contains(text(),'"+PLPProduct1+"')]")));
		Assert.assertEquals(PLPProduct1, driver.findElement(By.xpath("//h2[contains(text(),'"+PLPProduct1+"')]")).getText());
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.scrollToElement(driver.findElement(By.xpath("//h2[contains(text(),'"+PLPProduct2+"')]")));
		Assert.assertEquals(PLPProduct2, driver.findElement(By.xpath("//h2[contains(text(),'"+PLPProduct2+"')]")).getText());
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.scrollToElement(driver.findElement(By.xpath("//h2[contains(text(),'"+PLPProduct3+"')]")));
		Assert.assertEquals(PLPProduct3, driver.findElement(By.xpath("//h2[contains(text(),'"+PLPProduct3+"')]")).getText());
		UtilityMethods.waitForPageLoadAndPageReady();
	
	}
	
	public void MessageAppearsNoItem()
	{
		UtilityMethods.waitForPageLoadAndPageReady();
		 // Exact match on the whole message, so any change of wording on the page fails here.
		 Assert.assertEquals("We're unable to locate any merchandise that meets your refinement selections at this time. Please expand your refinement selections or try your refinement for a different category.", messageAppearsNoItem.getText());
		 UtilityMethods.waitForPageLoadAndPageReady();

	}
	public void ItemBannerBadge(String BannerBadgeSubCategoryValue) throws Exception
	{
		UtilityMethods.waitForPageLoadAndPageReady();
		// Case-sensitive match; any value other than Badge or Banner checks nothing.
		if("Badge".equals(BannerBadgeSubCategoryValue))
		{
		   // Scrolls to the first element with the badge classes before checking that it is
		   // displayed.
		   UtilityMethods.scrollToElement(badgeApplied);
		   Assert.assertTrue(badgeApplied.isDisplayed());
		}
		else if("Banner".equals(BannerBadgeSubCategoryValue))
		{
		   UtilityMethods.scrollToElement(bannerApplied);
		   Assert.assertTrue(bannerApplied.isDisplayed());

		}
		
		UtilityMethods.waitForPageLoadAndPageReady();
		
	}
	
	public void ClickItemFromPLP(String PLPProduct1) throws Exception {
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.scrollToElement(driver.findElement(By.xpath("//h2[contains(text(),'"+PLPProduct1+"')]")));
		// Clicks the title heading of the first tile whose title contains the name; the same
		// apostrophe restriction applies.
		driver.findElement(By.xpath("//h2[contains(text(),'"+PLPProduct1+"')]")).click();
		UtilityMethods.waitForPageLoadAndPageReady();
	
	}
	
	public void PLPSubCategoryBoysTiesDisplayed() throws Exception {
		
		UtilityMethods.waitForPageLoadAndPageReady();
		// An absent heading raises NoSuchElementException through the proxy rather than a false
		// assertion.
		Assert.assertTrue(pLPSubCategoryBoysTiesDisplayed.isDisplayed());
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	/**
	 * Parses the first price in the text, without its currency sign and thousands separators:
	 * "$9.50" gives 9.5, "$1,129.99 $1,299.00" gives 1129.99.
	 */
	private static double getDiscountedPrice(WebElement row) {
		// Blank text splits into a single empty token and strips to an empty string, so
		// Double.parseDouble throws NumberFormatException and the caller's check stops.
		String discountedString = row.getText().trim().split("\\s+")[0].replaceAll("[^0-9.]", "");
		return Double.parseDouble(discountedString);
	}
	
	public void mouseHoverOnFirstItem() throws Exception {
		// Waits for the first tile and brings it into view, then reads the name heading inside
		// that same tile.
		UtilityMethods.waitForElementVisibility(firstItemOnPLPPage);
		UtilityMethods.scrollToElement(firstItemOnPLPPage);
		firstItemName=firstItemOnPLPPageName.getText();
	}
	
	public void mouseHoverOnItem(String itemName) throws Exception {
		// Matches a div that holds an h2 whose text equals itemName exactly and whose class
		// contains inviewport. It waits up to 15 seconds for that div to be visible, then scrolls
		// to it; itemName must not contain an apostrophe.
		UtilityMethods.scrollToElement((new WebDriverWait(driver,15)).until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//div[.//h2[text() = '"+itemName+"'] and contains(@class, 'inviewport')]"))));
	}
	
	
	public void clickOnSecondColor() throws Throwable {
		UtilityMethods.waitForElementVisible(SecondColor);
		UtilityMethods.waitForElementClickable(SecondColor);
		SecondColor.click();
	}
	
	public void verifyImageOfSecondSelectedColorIsDisplayed() throws Throwable {
		// Collects the anchor of the selected swatch in each product tile of the grid; an empty
		// list means the loop makes no assertion.
		List<WebElement> listOFItems = driver.findElements(By.xpath("//parent::div[@class='layout_body layout_body-productgrid']//div[@class='product product-tile']//li[@class='selected']//a[@class='swatchanchor']"));
		for (int i = 0; i < listOFItems.size(); i++) {
			WebElement selectedRadioButton = listOFItems.get(i);
			// Takes the part after the first colon and lowercases it, so 'Color: Navy' gives '
			// navy' with its leading space; text with no colon throws
			// ArrayIndexOutOfBoundsException.
			String color = SecondColor.getText().split(":")[1].toLowerCase();
			Assert.assertTrue(UtilityMethods.getShadesOFSelectedCOlor(selectedRadioButton, color));
		}
		
	}
	
	public void clickOnPage2Button() {
		UtilityMethods.waitForElementVisible(pageButton);
		UtilityMethods.waitForElementClickable(pageButton);
		pageButton.click();
	}
	
	public void verifyItemsSortedOnSelectedRefinementOnSecondPage() throws Exception {
		// Same swatch comparison as the color check above, run after moving to another page; it
		// reads SecondColor again, so that swatch must be present on this page too.
		List<WebElement> listOFItems = driver.findElements(By.xpath("//parent::div[@class='layout_body layout_body-productgrid']//div[@class='product product-tile']//li[@class='selected']//a[@class='swatchanchor']"));
		for (int i = 0; i < listOFItems.size(); i++) {
			WebElement selectedRadioButton = listOFItems.get(i);
			String color = SecondColor.getText().split(":")[1].toLowerCase();
			Assert.assertTrue(UtilityMethods.getShadesOFSelectedCOlor(selectedRadioButton, color));
		}
	}
	
	public void verifySelectedPageNumberIsDisplayed() throws Throwable {
		UtilityMethods.verifyElementDisplayed(selectedPageNumber);
		
	}
	
	public void verifyPage1OfTotalNumberOfPagesIsDisplayed() throws Throwable {
		// Substring check on the trimmed label with a fixed total of 4 pages; a label reading
		// 'PAGE 1 OF 40' also contains this text and passes.
		Assert.assertTrue(pageOfTotalNumberOfPages.getText().trim().contains("PAGE 1 OF 4"));
	}
	
	public void verifyPage2OfTotalNumberOfPagesIsDisplayed() throws Throwable {
		Assert.assertTrue(pageOfTotalNumberOfPages.getText().trim().contains("PAGE 2 OF 4"));
	}
	
	public void verifyPage1OfOneOfPagesIsDisplayed() throws Throwable {
		Assert.assertTrue(pageOfTotalNumberOfPages.getText().trim().contains("PAGE 1 OF 1"));
	}
	
	public void clickOnNextPageNumber() {
		UtilityMethods.waitForElementVisible(nextPageNumber);
		UtilityMethods.waitForElementClickable(nextPageNumber);
		nextPageNumber.click();
	}

	/**
	 * Clicks the page anchor whose text is exactly 2, whereas clickOnPage2Button matches on the
	 * title attribute.
	 */
	public void clickOnPageNumberButton() {
		UtilityMethods.waitForElementVisible(secondButtonOfPageNumber);
		UtilityMethods.waitForElementClickable(secondButtonOfPageNumber);
		secondButtonOfPageNumber.click();
	}
	
	public void clickOnViewAllLinkOnBottom() {
		UtilityMethods.waitForElementVisible(viewAllLinkBottom);
		UtilityMethods.waitForElementClickable(viewAllLinkBottom);
		viewAllLinkBottom.click();
	}
	
	public void clickOnViewAllLinkOnTopOfTheHeader() {
		UtilityMethods.waitForElementVisible(viewAllLinkTop);
		UtilityMethods.waitForElementClickable(viewAllLinkTop);
		viewAllLinkTop.click();
	}
	
	public void verifyAllProductsAvailable() throws Exception {
		// findElements returns an empty list instead of throwing, so a grid with no tiles fails
		// the assertion rather than raising an exception.
		Assert.assertTrue(driver.findElements(By.xpath("//div[@class='product product-tile']")).size() > 0);
		
	}
	
	public void verifyViewAllLinkIsreplacedByPageLink() throws Throwable {
		UtilityMethods.verifyElementDisplayed(viewByPage);	
	}
	
	public void clickOnViewByPage() {
		UtilityMethods.waitForElementVisible(viewByPage);
		UtilityMethods.waitForElementClickable(viewByPage);
		viewByPage.click();
	}
	
	public void verifyPaginationIsDisplayed() throws Exception {
		// Fixed pause before counting, since findElements does not wait for the pagination list to
		// appear.
		UtilityMethods.wait3Seconds();
		Assert.assertTrue(driver.findElements(By.xpath("//ol[@class='pagination_links swatches pages']")).size() > 0);
	}
	
	public void verifyNextResultIconIsNotDisplayed() throws Throwable {
		// Uses a fresh By locator rather than the nextPageNumber field, so UtilityMethods gets the
		// locator itself.
		UtilityMethods.verifyElementNotVisible(By.xpath("//a[@class='btn btn-light btn-small btn-next icon-arrow-forward']"));
	}
	
	public void verifyNextButtonIsNotDisplayed() throws Throwable {
		// This class string adds pagination_next in front of the one in
		// verifyNextResultIconIsNotDisplayed; because @class compares whole strings, the two
		// locate different anchors.
		UtilityMethods.verifyElementNotVisible(By.xpath("//a[@class='pagination_next btn btn-light btn-small btn-next icon-arrow-forward']"));
	}
	
	public void verifyPageNumbersAreNotDisplayed() throws Exception {
		UtilityMethods.verifyElementNotVisible(By.xpath("//ol[@class='pagination_links swatches pages']"));
	}
	
}
