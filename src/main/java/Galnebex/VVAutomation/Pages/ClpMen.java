/*
 * Drives and checks the men's category landing page and its search results: search box,
 * pagination, category menus, product tiles with swatches, badges and prices, and the refinement
 * panel. The constructor binds the annotated fields through PageFactory, and most methods use the
 * driver inherited from DriverFactory to find further elements by XPath built from their
 * arguments. The itemName field is read from the test data workbook when the object is built, and
 * it is spliced into every product-tile locator. Action methods such as searchBox, NextButton or
 * the expand and clear methods change the page, and the matching verify methods then assert on the
 * resulting state, so callers pair them in that order.
 */
package Galnebex.VVAutomation.Pages;

import Galnebex.VVAutomation.Utils.DataPool;
import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import java.util.List;

import org.junit.Assert;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class ClpMen extends DriverFactory{
	
	/**
	 * CSS for links inside the e-mail prompt overlay; it is bound as a List, so PageFactory yields
	 * an empty list rather than an error when no prompt is shown.
	 */
	private static final String POPUP_EMAILPROMPT = "div#emailprompt a";
	public static final String REFINEMENTS = "a[title='Remove']";
	/**
	 * Same shape as the locator built by listReviewStarsFirstItemOnPage, but fixed to one product
	 * title instead of taking it as a parameter.
	 */
	public static final String XPATH_FIRST_PRODUCT_BOYS_NO_REVIEWS = "//a[@title='Boys Lacrosse Tie']"
			+ "//following-sibling::div[@class='product-rating']//div[contains(@class,'pr-star-v4')]";

	
	/**
	 * Filled by PageFactory from POPUP_EMAILPROMPT; the element is looked up again each time the
	 * list is used.
	 */
	@FindBy(css=POPUP_EMAILPROMPT)
	List<WebElement> emailPromptPopup;
	
	@FindBy(xpath=".//*[@id='mast_search_q']")
	WebElement searchBox;
	
	@FindBy(linkText="Men")
	WebElement clp;
	
	@FindBy(xpath=".//*[@title='Next Result']")
	WebElement Next;
	
	@FindBy(xpath=".//*[@title='Previous Result']")
	WebElement Prev;
	
	@FindBy(css=".badge.badge-tl.badge-lg")
	WebElement badgeApplied;
	
	@FindBy(css=".badge.badge-tl.badge-banner")
	WebElement bannerApplied;
	
	@FindBy(css=".collapsible-header.collapsible-more-link")
	WebElement clickViewAllButton;
	
	@FindBy(css="ul[class='swatches size'] [title='Refine by Size: 2T']")
	public WebElement size2T;
	
	@FindBy(xpath="//li[@class='filterfeedback_item']/a")
	public WebElement refinedBy;
	
	@FindBy(css="a[title='Remove']")
	public WebElement removeRefinements;
	
	@FindBy(css="a[class='swatchanchor swatch-color pink']")
	public WebElement colorPink;
	
	@FindBy(css="a[title='Refine by Pattern: Solid']")
	public WebElement patternSolid;
	
	
	/**
	 * Waits up to 15 seconds for the masthead logo to be visible and returns it, or throws a
	 * TimeoutException if it never shows.
	 */
	private WebElement pageHeading()
	{
		return new WebDriverWait(driver, 15)
		.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("img[class='mast_logo_img']")));
	}
	
	protected WebElement searchResultsMenCategoryProducts()
	{
		return new WebDriverWait(driver, 15)
		.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("h1"))); 
	}
	
	/**
	 * Finds the struck-through price inside the tile link whose title equals the argument; the
	 * title is placed between single quotes in the XPath, so it must not itself contain one.
	 */
	public WebElement firstDiscountedProduct(String product)
	{
		return new WebDriverWait(driver, 15)
		.until(ExpectedConditions.
				visibilityOfElementLocated(By.xpath("//a[@title='"+product+"']//del")));
	}
	
	/**
	 * Returns every del element under the given product's link once all matched elements are
	 * visible, waiting at most 15 seconds.
	 */
	public List<WebElement> NotDiscountedItem(String product)
	{
		return new WebDriverWait(driver, 15)
		.until(ExpectedConditions.
				visibilityOfAllElementsLocatedBy(By.xpath("//a[@title='"+product+"']//del")));
	}
	
	/**
	 * Collects the hover colour swatch anchors in the list that follows the named product's link,
	 * using the same 15-second visibility wait.
	 */
	public List<WebElement> listColorIcons(String product)
	{
		return new WebDriverWait(driver, 15)
		.until(ExpectedConditions.
				visibilityOfAllElementsLocatedBy(By.xpath("//a[@title='"+product
						+"']//following-sibling::ul[@class='swatches swatches-hover']/li/a[@class='swatchanchor']")));
	}
	
	/**
	 * Returns the star-rating blocks inside the product-rating div that follows the named
	 * product's link.
	 */
	public List<WebElement> listReviewStarsFirstItemOnPage(String product)
	{
		return new WebDriverWait(driver, 15)
		.until(ExpectedConditions.
				visibilityOfAllElementsLocatedBy(By.xpath("//a[@title='"+product
						+"']//following-sibling::div[@class='product-rating']"
						+ "//div[contains(@class,'pr-star-v4')]")));
	}
	
	/**
	 * Field initializers run before the constructor body, so this workbook read happens while the
	 * page object is being built; if the lookup fails, the object is never created.
	 */
	String itemName =
			DataPool.readExcelData("Testdata_VV","DB","CLPProduct").get("Value").toString();
	
	/**
	 * Clears the box before typing, so repeated calls replace the query instead of appending to
	 * it.
	 */
	public void searchBox(String SearchText)
	{
		searchBox.clear();
		searchBox.sendKeys(SearchText);
		
	}
	
	/**
	 * Submits whatever searchBox typed by sending Return to the same field, so searchBox must be
	 * called first.
	 */
	public void searchItem()
	{
		searchBox.sendKeys(Keys.RETURN);
		
	}
	

	
	/**
	 * After the page settles, the only check is that the URL contains the search path with a query
	 * string.
	 */
	public void searchResults() throws InterruptedException
	{
		UtilityMethods.waitForPageLoadAndPageReady();
		Assert.assertTrue(driver.getCurrentUrl().contains("/search?")); //Search results page with the keyword searched by the user
	}
	
	public void clp()
	{
		clp.click();
	}
	
	public void verifyPageDetails()
	{
		// Exact match on the pagination label, so this passes only when the results span exactly
		// ten pages and page one is current.
		Assert.assertEquals("PAGE 1 OF 10", driver.findElement(By.cssSelector("div.pagination_current > span")).getText());
	}
	
	public void NextButton()
	{
		Next.click();
	}
	
	/**
	 * Meant to follow NextButton; it expects the label to have moved from page 1 to page 2 of the
	 * same ten.
	 */
	public void VerifyPageNumber()
	{
		Assert.assertEquals("PAGE 2 OF 10", driver.findElement(By.cssSelector("div.pagination_current > span")).getText());
	}
	
	public void PrevButton()
	{
		Prev.click();
	}
	
	/**
	 * Reads the h1 through the 15-second wait and requires an exact match with the category name.
	 */
	public void SearchResultsMenCategoryProducts(String CategoryName)
	{
		Assert.assertEquals(CategoryName, searchResultsMenCategoryProducts().getText());	
	}
	
	/**
	 * Looser than the method above: the h1 only has to contain the colour text.
	 */
	public void SearchResultsColor(String CategoryColor)
	{
		Assert.assertTrue(searchResultsMenCategoryProducts().getText().contains(CategoryColor));
	}
	
	/**
	 * Each link is located by the argument as given, because XPath contains() is case-sensitive,
	 * but its displayed text is compared with the upper-cased argument. For example, "Shirts" must
	 * be found as "Shirts" and read back as "SHIRTS", so the menu has to render these labels in
	 * capitals.
	 */
	public void VerifyAllConfiguredCategories(String Category1, String Category2, String Category3, String Category4, String Category5) throws InterruptedException
	{
		UtilityMethods.waitForPageLoadAndPageReady();
		Assert.assertEquals(Category1.toUpperCase(), driver.findElement(By.xpath("//a[contains(text(),'"+Category1+"')]")).getText());
		UtilityMethods.waitForPageLoadAndPageReady();
		Assert.assertEquals(Category2.toUpperCase(), driver.findElement(By.xpath("//a[contains(text(),'"+Category2+"')]")).getText());
		UtilityMethods.waitForPageLoadAndPageReady();
		Assert.assertEquals(Category3.toUpperCase(), driver.findElement(By.xpath("//a[contains(text(),'"+Category3+"')]")).getText());
		UtilityMethods.waitForPageLoadAndPageReady();
		Assert.assertEquals(Category4.toUpperCase(), driver.findElement(By.xpath("//a[contains(text(),'"+Category4+"')]")).getText());
		UtilityMethods.waitForPageLoadAndPageReady();
		Assert.assertEquals(Category5.toUpperCase(), driver.findElement(By.xpath("//a[contains(text(),'"+Category5+"')]")).getText());
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	/**
	 * moveToElement only queues the pointer move; perform() sends it, and the hover is what opens
	 * the category's menu.
	 */
	public void HoverMouseOnAnyCategory(String Category) throws Exception
	{	
		UtilityMethods.waitForPageLoadAndPageReady();
		Actions action = new Actions(driver);
		action.moveToElement(driver.findElement(By.xpath("//a[contains(text(),'"+Category+"')]")));
		action.perform();
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	/**
	 * Unlike VerifyAllConfiguredCategories, this compares the link text exactly as passed, with no
	 * upper-casing.
	 */
	public void SubCategoryDisplayed(String SubCategory1, String SubCategory2, String SubCategory3) throws InterruptedException
	{
		UtilityMethods.waitForPageLoadAndPageReady();
		Assert.assertEquals(SubCategory1, driver.findElement(By.xpath("//a[contains(text(),'"+SubCategory1+"')]")).getText());
		UtilityMethods.waitForPageLoadAndPageReady();
		Assert.assertEquals(SubCategory2, driver.findElement(By.xpath("//a[contains(text(),'"+SubCategory2+"')]")).getText());
		UtilityMethods.waitForPageLoadAndPageReady();
		Assert.assertEquals(SubCategory3, driver.findElement(By.xpath("//a[contains(text(),'"+SubCategory3+"')]")).getText());
		
	}
	
	/**
	 * Both links are found before either click, so a missing "All <Category>" link throws before
	 * anything is clicked. The clicks go through JavaScript, which fires even when the menu entry
	 * is not visible or is covered.
	 */
	public void ClickConfiguredCategory(String Category) throws InterruptedException
	{
		UtilityMethods.waitForPageLoadAndPageReady();
		WebElement ConfiguredCategory = driver.findElement(By.xpath("//a[contains(text(),'"+Category+"')]"));
		WebElement ConfiguredCategoryAllOption = driver.findElement(By.xpath("//a[contains(text(),'All "+Category+"')]"));
		JavascriptExecutor executor = (JavascriptExecutor)driver;
		executor.executeScript("arguments[0].click();", ConfiguredCategory);
		executor.executeScript("arguments[0].click();", ConfiguredCategoryAllOption);		
		UtilityMethods.waitForPageLoadAndPageReady();	
	}
	
	/**
	 * Each heading is scrolled into view before its text is asserted; the lookup uses contains()
	 * but the assertion needs the whole heading to equal the argument.
	 */
	public void ConfiguredItemsForSelectedCategoryDisplayed(String CategoryProduct1, String CategoryProduct2, String CategoryProduct3) throws Exception
	{
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.scrollToElement(driver.findElement(By.xpath("//h2[contains(text(),'"+CategoryProduct1+"')]")));
		Assert.assertEquals(CategoryProduct1, driver.findElement(By.xpath("//h2[contains(text(),'"+CategoryProduct1+"')]")).getText());
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.scrollToElement(driver.findElement(By.xpath("//h2[contains(text(),'"+CategoryProduct2+"')]")));
		Assert.assertEquals(CategoryProduct2, driver.findElement(By.xpath("//h2[contains(text(),'"+CategoryProduct2+"')]")).getText());
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.scrollToElement(driver.findElement(By.xpath("//h2[contains(text(),'"+CategoryProduct3+"')]")));
		Assert.assertEquals(CategoryProduct3, driver.findElement(By.xpath("//h2[contains(text(),'"+CategoryProduct3+"')]")).getText());
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	/**
	 * Only the exact string "Yes" triggers a check. Any other value, including null, skips it, and
	 * the literal-first equals call cannot throw on null.
	 */
	public void ItemBannerBadge(String BadgeApplied, String BannerApplied) throws Exception
	{
		UtilityMethods.waitForPageLoadAndPageReady();
		if("Yes".equals(BadgeApplied))
		{		
			UtilityMethods.scrollToElement(badgeApplied);
			Assert.assertTrue(badgeApplied.isDisplayed());
		}
		
		if("Yes".equals(BannerApplied))
		{
			UtilityMethods.scrollToElement(bannerApplied);
			Assert.assertTrue(bannerApplied.isDisplayed());
		}
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	/**
	 * Scrolls to the first heading whose text contains the argument, then looks it up again to
	 * click it.
	 */
	public void ClickItemFromCLP(String CategoryProduct1) throws Exception
	{
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.scrollToElement(driver.findElement(By.xpath("//h2[contains(text(),'"+CategoryProduct1+"')]")));
		driver.findElement(By.xpath("//h2[contains(text(),'"+CategoryProduct1+"')]")).click();
	}
	
	/**
	 * The view-all header is clicked first so that sub-category links hidden behind it can be
	 * scrolled to and clicked by their title.
	 */
	public void ClickSubCategory(String SubCategory1) throws Exception
	{
		UtilityMethods.waitForPageLoadAndPageReady();
		clickViewAllButton.click();
		UtilityMethods.scrollToElement(driver.findElement(By.xpath("//a[@title='Go to Category: "+SubCategory1+"']")));
		driver.findElement(By.xpath("//a[@title='Go to Category: "+SubCategory1+"']")).click();
	}
	
	/**
	 * Heading of the current listing inside the breadcrumb; CLPTies reads it.
	 */
	@FindBy(css=".breadcrumb_item.breadcrumb_item-listing>h1")
	WebElement cLPTitle;
	
	/**
	 * Expects the listing heading to read exactly "Ties", so it only passes after navigating into
	 * that sub-category.
	 */
	public void CLPTies() throws Exception
	{
		UtilityMethods.waitForPageLoadAndPageReady();
		Assert.assertEquals("Ties", cLPTitle.getText());
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	/**
	 * Image inside the learn-how block that TieATiePage checks.
	 */
	@FindBy(css=".learn-how>img")
	WebElement tieATiePage;
	
	public void TieATiePage() throws Exception
	{
		UtilityMethods.waitForPageLoadAndPageReady();
		Assert.assertTrue(tieATiePage.isDisplayed());
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	/**
	 * The passed driver is used only to bind the annotated fields; every other method uses the
	 * inherited driver. Fields without a cache annotation are located again on each use, so
	 * binding them before the page has loaded is fine.
	 */
	public ClpMen(WebDriver driver) throws Exception {
		PageFactory.initElements(driver, this);
	}
	
	/**
	 * Several of these locators are identical. colorArea, expandColorLink and colorRefinements all
	 * match the Color header, and expandSizesLink and sizeRefinements both match the Size header,
	 * so the expand and collapse methods click the same element. The header text matches only with
	 * its trailing space.
	 */
	@FindBy (xpath=("//h3[@class='collapsible-header' and text() = 'Color ']")) WebElement colorArea;
	@FindBy (xpath=("//ul[@class='swatches swatches-lrg color']//li[1]")) WebElement firstColor;
	@FindBy (xpath=("//h2[@class='pdetail_colors_hed']")) WebElement imageColor;
	@FindBy (xpath=("//ul[@class='swatches size']")) WebElement swatchesSize;
	@FindBy (xpath=("//div[@class='product-filter-collapsible collapsible collapsible-inset collapsible-enhanced collapsible-expanded']")) WebElement refinements;
	/**
	 * Takes the first hover-swatch list under a product image block;
	 * verifyToolTipWithItemDescriptionIsdisplayed and verifyImageIsdisplayed both check this one
	 * element.
	 */
	@FindBy (xpath=("//parent::div[@class='productimage inviewport product-grid-quick-visible js-productimage_has-alternate']//ul[@class='swatches swatches-hover'][1]")) WebElement colorSwatches;
	@FindBy (xpath=("//h3[@class='collapsible-header' and text() = 'Category']")) WebElement categoryRefinements;
	@FindBy (xpath=("//h3[@class='collapsible-header' and text() = 'Category']//following-sibling::div[@class='collapsible-content']")) WebElement collapsedCategoryLink;
	@FindBy (xpath=("//h3[@class='collapsible-header collapsible-more-link']")) WebElement expandCategoryLink;
	@FindBy (xpath=("//h3[@class='collapsible-header' and text() = 'Size ']")) WebElement expandSizesLink;
	@FindBy (xpath=("//h3[@class='collapsible-header' and text() = 'Color ']")) WebElement expandColorLink;
	@FindBy (xpath=("//h3[@class='collapsible-header' and text() = 'Size ']")) WebElement sizeRefinements;
	@FindBy (xpath=("//h3[@class='collapsible-header' and text() = 'Color ']")) WebElement colorRefinements;
	@FindBy (xpath=("//h3[@class='collapsible-header' and text() = 'Price ']")) WebElement priceRefinements;
	/**
	 * Second entry of the large colour swatch list, used by the colour hover and tooltip steps.
	 */
	@FindBy(xpath = "//ul[@class='swatches swatches-lrg color']/li[2]/a") public WebElement color2T;
	@FindBy(xpath = "//a[@title='Show all options']") public WebElement clearRefinement;
	@FindBy(xpath = "//a[text() = 'Clear All ']") public WebElement clearAllRefinement;
	@FindBy(xpath = "//a[@title = 'Remove']") public WebElement clearXRefinement;
	
	
	/**
	 * Waits for the swatch to be visible and then clickable before clicking it.
	 */
	public void clickOnFirstColor() throws Throwable {
		UtilityMethods.waitForElementVisible(firstColor);
		UtilityMethods.waitForElementClickable(firstColor);
		firstColor.click();
	}
	
	/**
	 * Collects the selected swatch anchor of every product tile in the grid. If none match, the
	 * loop never runs and the method passes without asserting anything.
	 */
	public void verifyImageOfSelectedColorIsDisplayed() throws Throwable {
		List<WebElement> listOFItems = driver.findElements(By
				.xpath("//parent::div[@class='layout_body layout_body-productgrid']//div[@class='product product-tile']//li[@class='selected']//a[@class='swatchanchor']"));
		for (int i = 0; i < listOFItems.size(); i++) {
			WebElement selectedRadioButton = listOFItems.get(i);
			// Takes the text after the first colon, keeping its leading space. For example,
			// "Color: Blue" gives " blue". Text with no colon makes index 1 throw.
			String color = firstColor.getText().split(":")[1].toLowerCase();
			Assert.assertTrue(UtilityMethods.getShadesOFSelectedCOlor(selectedRadioButton, color));
		}
		
	}
	
	/**
	 * Counts the hover swatches after the tile titled itemName and requires more than five, that
	 * is, at least six.
	 */
	public void verifyAllAvailableColorSwatchesAreDisplayed() throws Throwable {
		List<WebElement> colorSwatchesList = driver
				.findElements(By.xpath("//h2[@class='name' and text()='" + itemName
						+ "']//parent::a//following-sibling::ul[@class='swatches swatches-hover']/li"));
		Assert.assertTrue(colorSwatchesList.size() > 5);
	}
	
	public void verifySwatchesSizeIsdisplayed() throws Throwable {
		UtilityMethods.verifyElementDisplayed(swatchesSize);
	}
	
	
	/**
	 * Same locator as above but only needs one swatch; with no match, findElements returns an
	 * empty list and the assertion fails.
	 */
	public void verifyColorSwatchedIsdisplayed() throws Throwable {
		List<WebElement> colorSwatchesList = driver
				.findElements(By.xpath("//h2[@class='name' and text()='" + itemName
						+ "']//parent::a//following-sibling::ul[@class='swatches swatches-hover']/li"));
		Assert.assertTrue(colorSwatchesList.size()>0);
	}
	/**
	 * Passes when the tile's listing price contains a hyphen, as in a range such as "$10 - $20",
	 * which stands for swatches priced differently.
	 */
	public void verifyColorSwatchWithDifferentPricesIsDisplayed() throws Throwable {
		WebElement itemPrice = driver.findElement(By.xpath("//h2[@class='name' and text()='" + itemName
				+ "']//parent::a//following-sibling::p[@class='productprice productprice-listing']"));
		Assert.assertTrue(itemPrice.getText().contains("-"));
		
	}
	
	/**
	 * Finds the "more" toggle at the end of the swatch list for itemName and waits until it is
	 * visible and clickable before clicking it.
	 */
	public void clickOnMoreLink() throws Throwable {
		WebElement moreLink = driver
				.findElement(By.xpath("//h2[@class='name' and text()='" + itemName
						+ "']//parent::a//following-sibling::ul[@class='swatches swatches-hover']//li[@class='available swatch-more-toggle icon-arrow-menu']"));
		UtilityMethods.waitForElementVisible(moreLink);
		UtilityMethods.waitForElementClickable(moreLink);
		moreLink.click();

	}
	
	
	
	/**
	 * Scrolls the tile image into view and checks that its alt text equals itemName exactly.
	 */
	public void hoverOverTheImageAndVerifytoolTipAndImg() throws Throwable {
		WebElement img = driver
				.findElement(By.xpath("//h2[@class='name' and text()='" + itemName + "']//parent::a//following-sibling::img"));
		UtilityMethods.scrollToElement(img);
		Assert.assertEquals(itemName, img.getAttribute("alt"));
		
	}
	public void verifyToolTipWithItemDescriptionIsdisplayed() throws Throwable {
		UtilityMethods.verifyElementDisplayed(colorSwatches);
	}
	
	public void verifyImageIsdisplayed() throws Throwable {
		UtilityMethods.verifyElementDisplayed(colorSwatches);
	}
	/**
	 * Hovers over the itemName heading, with page-ready waits before and after so the hover
	 * effects can settle.
	 */
	public void hoverOverAnyItem() throws Exception{	
		UtilityMethods.waitForPageLoadAndPageReady();
		Actions action = new Actions(driver);
		WebElement item = driver.findElement(
				By.xpath(
						"//h2[@class='name' and text()='" + itemName
								+ "']"));
		action.moveToElement(item);
		action.perform();
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	/**
	 * Checks that the expanded refinement container is displayed, matched by its full class
	 * string.
	 */
	public void verifyAllrefinementsAreDisplayed() throws Throwable {
		UtilityMethods.verifyElementDisplayed(refinements);
	}
	
	public void verifycategoryRefinementsisDisplayed() throws Throwable {
		UtilityMethods.verifyElementDisplayed(categoryRefinements);
	}
	
	/**
	 * Clicks the more-link header of the category refinement after waiting for it to be visible
	 * and clickable.
	 */
	public void clickOnExpandCategoryLink() throws Throwable {
		UtilityMethods.waitForElementVisible(expandCategoryLink);
		UtilityMethods.waitForElementClickable(expandCategoryLink);
		expandCategoryLink.click();
	}
	
	public void verifyCategoryRefinementIsExpanded() throws Throwable {
		// aria-expanded is read as a string, so only the exact value "true" passes.
		Assert.assertEquals(expandCategoryLink.getAttribute("aria-expanded"), "true");
	}
	
	/**
	 * Clicks the Category header itself, a different element from the more-link used to expand it.
	 */
	public void clickOnCollapseCategoryLink() throws Throwable {
		UtilityMethods.waitForElementVisible(categoryRefinements);
		UtilityMethods.waitForElementClickable(categoryRefinements);
		categoryRefinements.click();
	}
	
	public void verifyCategoryRefinementIsCollapsed() throws Throwable {
		// Passes a locator instead of the bound field, so the helper checks the category content
		// panel by looking it up again.
		UtilityMethods.verifyElementNotVisible(By.xpath("//h3[@class='collapsible-header' and text() = 'Category']//following-sibling::div[@class='collapsible-content']"));
	}
	
	public void verifyAllSizesAreDisplayed() throws Throwable {
		UtilityMethods.verifyElementDisplayed(sizeRefinements);
	}
	
	/**
	 * The header is clicked twice, and verifySizeRefinementIsExpanded then reads its aria-expanded
	 * value.
	 */
	public void clickOnExpandSizeLink() throws Throwable {
		UtilityMethods.waitForElementVisible(expandSizesLink);
		UtilityMethods.waitForElementClickable(expandSizesLink);
		expandSizesLink.click();
		expandSizesLink.click();
	}
	
	public void verifySizeRefinementIsExpanded() throws Throwable {
		Assert.assertEquals(expandSizesLink.getAttribute("aria-expanded"), "true");
	}
	
	/**
	 * sizeRefinements matches the same header as expandSizesLink, so this single click acts on the
	 * element the expand method clicks twice.
	 */
	public void clickOnCollapseSizeLink() throws Throwable {
		UtilityMethods.waitForElementVisible(sizeRefinements);
		UtilityMethods.waitForElementClickable(sizeRefinements);
		sizeRefinements.click();
	}
	public void verifySizeRefinementIsCollapsed() throws Throwable {
		UtilityMethods.verifyElementNotVisible(By.xpath("//h3[@class='collapsible-header' and text() = 'Size ']//following-sibling::div[@class='collapsible-content']"));
	}
	
	
	/**
	 * Only scrolls the 2T size swatch into view; no pointer move is sent.
	 */
	public void hoverMouseOnAnyAvailableSize() throws Throwable{	
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.scrollToElement(size2T);
	}
	
	public void verifyToolTipForSizeAppeared() throws Throwable {
		// Reads the title attribute directly, which is present whether or not a tooltip is
		// actually showing.
		Assert.assertTrue(size2T.getAttribute("title").contains("Refine by Size"));
	}
	
	/**
	 * Clicks the Color header, waits for it to be visible again, and clicks it once more.
	 */
	public void clickOnExpandColorLink() throws Throwable {
		UtilityMethods.waitForElementVisible(expandColorLink);
		UtilityMethods.waitForElementClickable(expandColorLink);
		expandColorLink.click();
		UtilityMethods.waitForElementVisible(expandColorLink);
		expandColorLink.click();
		
	}
	
	public void verifyColorRefinementIsExpanded() throws Throwable {
		Assert.assertEquals(expandColorLink.getAttribute("aria-expanded"), "true");
	}
	
	
	public void clickOnCollapseColorLink() throws Throwable {
		UtilityMethods.waitForElementVisible(colorRefinements);
		UtilityMethods.waitForElementClickable(colorRefinements);
		colorRefinements.click();
	}
	public void verifyColorRefinementIsCollapsed() throws Throwable {
		UtilityMethods.verifyElementNotVisible(By.xpath("//h3[@class='collapsible-header' and text() = 'Color ']//following-sibling::div[@class='collapsible-content']"));
	}
	
	/**
	 * Scrolls to the second colour swatch; as with sizes, no hover action is performed.
	 */
	public void hoverMouseOnAnyAvailableColor() throws Throwable{	
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.scrollToElement(color2T);
	}
	
	public void verifyToolTipForColorAppeared() throws Throwable {
		Assert.assertTrue(color2T.getAttribute("title").contains("Refine by Color"));
	}
	
	/**
	 * Price uses one field for both expand and collapse: two clicks here, one in
	 * clickOnCollapsePriceLink.
	 */
	public void clickOnExpandPriceLink() throws Throwable {
		UtilityMethods.waitForElementVisible(priceRefinements);
		UtilityMethods.waitForElementClickable(priceRefinements);
		priceRefinements.click();
		priceRefinements.click();
	}
	
	public void verifyPriceRefinementIsExpanded() throws Throwable {
		Assert.assertEquals(priceRefinements.getAttribute("aria-expanded"), "true");
	}
	
	public void clickOnCollapsePriceLink() throws Throwable {
		UtilityMethods.waitForElementVisible(priceRefinements);
		UtilityMethods.waitForElementClickable(priceRefinements);
		priceRefinements.click();
		
	}
	public void verifyPriceRefinementIsCollapsed() throws Throwable {
		UtilityMethods.verifyElementNotVisible(By.xpath("//h3[@class='collapsible-header' and text() = 'Price ']//following-sibling::div[@class='collapsible-content']"));
	}
	
	/**
	 * Clicks the "Show all options" link, which verifySelectRefinementIsRemoved then checks for.
	 */
	public void clickOnClearRefinementLink() throws Throwable {
		UtilityMethods.waitForElementVisible(clearRefinement);
		UtilityMethods.waitForElementClickable(clearRefinement);
		clearRefinement.click();
	}
	public void verifySelectRefinementIsRemoved() throws Exception {
		// Hands the bound field to the helper; the helper's result is not checked here.
		UtilityMethods.verifyElementNotPresent(clearRefinement);
	}
	
	public void clickOnClearAllRefinementLink() throws Throwable {
		UtilityMethods.waitForElementVisible(clearAllRefinement);
		UtilityMethods.waitForElementClickable(clearAllRefinement);
		clearAllRefinement.click();
	}
	public void verifyAllRefinementIsRemoved() throws Exception {
		// Fails the test when the helper reports that the Clear All link is still present.
		Assert.assertTrue(UtilityMethods.verifyElementNotPresent(clearAllRefinement));
	}

	
	/**
	 * Clicks the first Remove link; REFINEMENTS and removeRefinements use the same selector.
	 */
	public void clickOnClearXRefinementLink() throws Throwable {
		UtilityMethods.waitForElementVisible(clearXRefinement);
		UtilityMethods.waitForElementClickable(clearXRefinement);
		clearXRefinement.click();
	}
	public void verifySelectedRefinementIsRemoved() throws Exception {
		// Passes the same Remove link field to the helper to check that it is gone.
		UtilityMethods.verifyElementNotPresent(clearXRefinement);
	}
	
}
