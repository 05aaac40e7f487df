/*
 * Drives a store's product detail page in browser tests. It picks size and quantity, adds items to
 * the bag or wishlist, and adds a monogram. It also works the edit-item dialog and asserts the
 * product name, price and section headers. Elements are bound by PageFactory in the constructor
 * and, with the default locator, looked up again on each use. Most actions follow a wait, act,
 * wait pattern built from UtilityMethods. The size and quantity helpers run before the add-to-bag
 * or add-to-wishlist click in the methods that use them, so the form is set before it is
 * submitted.
 */
package Galnebex.VVAutomation.Pages;

import Galnebex.VVAutomation.DataProvider.TestData;
import Galnebex.VVAutomation.Utils.PropertyReader;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import java.util.List;

import org.junit.Assert;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.FluentWait;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;

public class ProductDetailPage extends MainPage {

	/**
	 * Explicit wait shared by setProductSizeProductCount to confirm a size swatch became selected.
	 * Static fields are initialized before any instance exists, so TIMEOUT (10 seconds) is already
	 * set when this initializer runs, even though it is declared below.
	 */
	FluentWait<WebDriver> wait = new WebDriverWait(driver, TIMEOUT);

	private static final long TIMEOUT = 10;
	/**
	 * CSS for the link inside the size list item whose class is exactly 'selected'. The size waits
	 * check this link's id to confirm which size the page marked as chosen.
	 */
	private static final String SIZE_LI_CLASS_SELECTED = "ul[aria-label='Choose a size'][class='swatches size'] li[class='selected'] a";

	@FindBy(id = "add-to-wishlist")
	protected WebElement buttonAddToWishList;

	@FindBy(id = "add-to-cart")
	protected WebElement buttonAddToCart;

	@FindBy(css = "h1.productname.productname-pdetailhed")
	protected WebElement productname;

	@FindBy(xpath = "//div[@id='pswcontainer']/div[2]/p[2]")
	protected WebElement productprice;

	@FindBy(xpath = "//*[@id='pdetail_primary']/div[2]/div[1]/h3")
	protected WebElement collapsibleHeader1;

	@FindBy(xpath = "//*[@id='pdetail_primary']/div[2]/div[2]/h3")
	protected WebElement collapsibleHeader2;

	@FindBy(xpath = "//*[@id='pdetail_primary']/div[2]/div[3]/h3")
	protected WebElement collapsibleHeader3;

	@FindBy(xpath = "//parent:: tr[1][@class='bag_product']//li[3][@class = 'productsummary_action bag_priority']")
	protected WebElement priorityDropDown;

	@FindBy(xpath = "//parent:: tr[1][@class='bag_product']//li[3][@class = 'productsummary_action bag_priority']//a[@data-value = '2']")
	protected WebElement highpriorityoption;

	@FindBy(xpath = "//parent:: tr[1][@class='bag_product']//h4[@role= 'button']/strong")
	public WebElement priorityText;
	
	@FindBy(xpath = "//h2[@class = 'collapsible-header bag-wishlist_header' and @role = 'button']")
	public WebElement wishlistExpandCollapse;
	
	@FindBy(xpath = "//parent::tbody[@id= 'wishlist_items']//tr[1]//h3[@class = 'productsummary_name']")
	public WebElement wishlistFirstItem;

	public String wishListItemText = "";
	
	@FindBy(css = "a.btn.btn-secondary")
	public WebElement viewAllWishLists;
	
	@FindBy(xpath = "//*[@id='size-XS']")
	protected WebElement xSItemSize;
	
	@FindBy(xpath = "//*[@id='size-S']")
	protected WebElement sItemSize;
	
	@FindBy(xpath = "//*[@id='size-M']")
	protected WebElement mItemSize;
	
	@FindBy(xpath = "//*[@id='size-L']")
	protected WebElement lItemSize;
	
	@FindBy(xpath = "//*[@id='size-XL']")
	protected WebElement xLItemSize;
	
	@FindBy(xpath = "//*[@id='size-XXL']")
	protected WebElement xXLItemSize;
	
	@FindBy(xpath = "//*[@id='monogrambuttoncontainer']/a[1]/b")
	protected WebElement addMonogramButton;

	/**
	 * Second add-to-cart button in document order, since XPath counts from 1.
	 * AddMonogramItemToCart clicks this one after typing the initials.
	 */
	@FindBy(xpath = "(//button[@id='add-to-cart'])[2]")
	protected WebElement monogramItemAddToBag;

	/**
	 * updateButton and updatePdp share this locator, so both resolve to the first add-to-cart
	 * button in document order. UpdateButton clicks it natively, while ClickUpdatePdpButton clicks
	 * it through JavaScript.
	 */
	@FindBy(xpath = "//button[@id='add-to-cart']")
	protected WebElement updateButton;
	
	@FindBy(xpath = "//h2[@class='dialog-title']//a")
	protected WebElement editPdpHeading;

	@FindBy(xpath = "//button[@id='add-to-cart']")
	protected WebElement updatePdp;
	

	@FindBy(xpath = "//select[@name='Quantity']")
	protected WebElement quantitydropdownOnEdit;

	@FindBy(xpath = "//parent::div[@class='pdetail_options']/form[@class='pdetail_cartform pdpForm']/div[@class='pdetail_colors']/ul[@class='swatches swatches-lrg']/li/a/span[2]/img")
	public   WebElement selectColorFromPDP;
	
	@FindBy(xpath = "//parent::div[@class='pdetail_options']/form[@class='pdetail_cartform pdpForm']/div[@class='pdetail_sizes']/ul[@class='swatches size']/li[@class='available']/a[@id='size-XS']")
	public   WebElement selectSizeFromPDP;
	
	@FindBy(xpath = "//parent::div[@class='pdetail_options']/form[@class='pdetail_cartform pdpForm']/div[@class='pdetail_qty']/div[@class='btn-select custom-select']/select")
	public   WebElement selectQuantityFromPDP;

	@FindBy(xpath = "//a[@class='mast_bag btn btn-light icon-bag']")
	public   WebElement bagButton;

	@FindBy(xpath = "//span[contains(text(),'Right Center Chest')]")
	protected WebElement monogramRightCenterPlacement;

	@FindBy(xpath = "//span[contains(text(),'Center Back Yoke')]")
	protected WebElement monogramCenterBackPlacement;

	/**
	 * Constructor
	 * 
	 * @param driver
	 * @throws Exception
	 */
	public ProductDetailPage(WebDriver driver) throws Exception {
		super(driver);
		// Binds every @FindBy field of this page to the driver. Without this call those fields
		// stay null and any click on them throws NullPointerException.
		PageFactory.initElements(driver, this);
	}

	/**
	 * Method to find monogram initials field.
	 * 
	 * @return WebElement - monogram initials
	 */
	public WebElement monogramInitials() {

		// Waits up to 15 seconds for the initials input to become visible, then returns it; if it
		// never shows, the wait throws a timeout exception. Each call searches again, so clear and
		// sendKeys in AddMonogramItemToCart each get a freshly located element.
		return new WebDriverWait(driver, 15)
				.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("input#mono-text")));

	}

	public void setSizeCountOfProductAddWishList(String itemSize, String itemCount) throws InterruptedException {

		// Size and quantity are set first, so the wishlist click submits whatever the form then
		// holds.
		setProductSizeProductCount(itemSize, itemCount);
		UtilityMethods.waitForElementVisibleAndClickable(buttonAddToWishList);

		buttonAddToWishList.click();
		UtilityMethods.waitForPageLoadAndPageReady();

	}

	public void setSizeCountOfProductAddCart(String itemSize, String itemCount) throws InterruptedException {

		setProductSizeProductCount(itemSize, itemCount);
		UtilityMethods.waitForElementVisibleAndClickable(buttonAddToCart);

		buttonAddToCart.click();
		UtilityMethods.wait2Seconds();
		UtilityMethods.waitForPageLoadAndPageReady();

	}

	public void clickAddCart() throws Throwable {

		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.wait2Seconds();
		UtilityMethods.scrollToElement(buttonAddToCart);
		buttonAddToCart.click();
		UtilityMethods.wait2Seconds();
		UtilityMethods.waitForPageLoadAndPageReady();

	}

	/**
	 * Sets quantity first, then size. itemSize must be non-null, and only the exact strings
	 * "medium" and "large" pick a size; any other value leaves the current size unchanged.
	 * itemCount must equal an option's visible text, such as "2", or Select throws
	 * NoSuchElementException.
	 */
	public void setProductSizeProductCount(String itemSize, String itemCount) throws InterruptedException {

		// Select Product quantity
		UtilityMethods.waitForElementVisibleAndClickable(dropDownSelectQuantity());

		new Select(dropDownSelectQuantity()).selectByVisibleText(itemCount);
		UtilityMethods.waitForPageLoadAndPageReady();

		// Select Product size
		if (itemSize.equals("medium")) {
			UtilityMethods.waitForElementVisibleAndClickable(chooseMediumSize);
			chooseMediumSize.click();
			// Blocks up to TIMEOUT seconds until the selected swatch link's id contains "size-M".
			// This proves the click took effect before the page-ready wait runs.
			wait.until(ExpectedConditions
					.attributeContains(By.cssSelector(SIZE_LI_CLASS_SELECTED), "id", "size-M"));
			UtilityMethods.wait2Seconds();

		} else if (itemSize.equals("large")) {
			UtilityMethods.waitForElementVisibleAndClickable(chooseLargeSize);
			chooseLargeSize.click();
			wait.until(ExpectedConditions
					.attributeContains(By.cssSelector(SIZE_LI_CLASS_SELECTED), "id", "size-L"));
		}

		UtilityMethods.waitForPageLoadAndPageReady();

	}

	public void verifyProductDetails(String itemToSearch, String discountedPrice, String originalPrice) {

		UtilityMethods.waitForVisibility(productname);
		// Both sides are trimmed, so whitespace around the search term or the heading does not
		// fail the check.
		Assert.assertEquals(itemToSearch.trim(), productname.getText().trim());
		// The price block's text must match exactly, with a line break between the two prices. For
		// example, discountedPrice "49.50" and originalPrice "79.00" expect "$49.50\nWas $79.00",
		// so both arguments are passed without the dollar sign.
		Assert.assertEquals("$" + discountedPrice + "\n" + "Was " + "$" + originalPrice, productprice.getText());
		verifyPageCollapsibleHeaders();

	}

	public void verifyPageCollapsibleHeaders() {

		// The three section headings are checked by position, in order, with exact text comparison
		// including case.
		Assert.assertEquals("FEATURES & FIT", collapsibleHeader1.getText());
		Assert.assertEquals("SHARE THIS", collapsibleHeader2.getText());
		Assert.assertEquals("NEED HELP?", collapsibleHeader3.getText());

	}

	public void ProductDetailPageDisplayed() throws Exception {
		UtilityMethods.waitForPageLoadAndPageReady();
		// Scrolling brings the add-to-cart button into view before isDisplayed is checked. A
		// displayed button is the only evidence this method uses that the detail page loaded.
		UtilityMethods.scrollToElement(buttonAddToCart);
		Assert.assertTrue(buttonAddToCart.isDisplayed());
	}

	/**
	 * Opens the priority menu of the first bag row. selectHighPriorityOption waits for the option
	 * with data-value 2 to become visible and clickable, so it is meant to follow this call.
	 */
	public void clickpriorityDropDown() throws InterruptedException {

		UtilityMethods.waitForElementVisibleAndClickable(priorityDropDown);
		priorityDropDown.click();
		UtilityMethods.wait2Seconds();
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	public void selectHighPriorityOption() throws InterruptedException {

		UtilityMethods.waitForElementVisibleAndClickable(highpriorityoption);
		highpriorityoption.click();
		UtilityMethods.wait2Seconds();
	}

	public void clickWishListArrow() throws InterruptedException {

		UtilityMethods.waitForElementVisibleAndClickable(wishlistExpandCollapse);
		wishlistExpandCollapse.click();
		UtilityMethods.wait2Seconds();
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	/**
	 * Flow: let the page settle, choose the size, open the monogram form with a script click, pick
	 * the placement, type the initials, then add to bag. A placement other than the two known
	 * labels leaves the form's default, and an unknown size clicks no swatch.
	 */
	public void AddMonogramItemToCart(String ItemSize, String MonogramItemInitials, String MonogramPlacement)
			throws Exception {

		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.wait3Seconds();
		SelectItemSize(ItemSize);
		UtilityMethods.scrollToElement(addMonogramButton);
		UtilityMethods.clickElemetJavaSciptExecutor(addMonogramButton);
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.wait3Seconds();

		// Select Monogram placement
		if ("Center Back Yoke".equals(MonogramPlacement)) {
			monogramCenterBackPlacement.click();
		} else if ("Right Center Chest".equals(MonogramPlacement)) {
			monogramRightCenterPlacement.click();
		}

		// Enter Monogram initials
		monogramInitials().clear();
		monogramInitials().sendKeys(MonogramItemInitials);

		// Click addto Bag button
		monogramItemAddToBag.click();
		UtilityMethods.wait3Seconds();
		UtilityMethods.waitForPageLoadAndPageReady();

	}
	
	/**
	 * Maps the labels XS through XXL to their swatches. The constant sits on the left of equals,
	 * so a null or unknown size clicks nothing and throws nothing. Unlike
	 * setProductSizeProductCount, it does not wait for the swatch to show as selected.
	 */
	public void SelectItemSize(String ItemSize)
	{
		if ("XS".equals(ItemSize)) {
			xSItemSize.click();
		} else if ("S".equals(ItemSize)) {
			sItemSize.click();
		} else if ("M".equals(ItemSize)) {
			mItemSize.click();
		} else if ("L".equals(ItemSize)) {
			lItemSize.click();
		} else if ("XL".equals(ItemSize)) {
			xLItemSize.click();
		} else if ("XXL".equals(ItemSize)) {
			xXLItemSize.click();
		}
	}
	
	public void AddItemToWishlist(String ItemSize) throws Exception {
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.wait3Seconds();
		SelectItemSize(ItemSize);
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.scrollToElement(buttonAddToWishList);
		buttonAddToWishList.click();
		UtilityMethods.wait3Seconds();
		UtilityMethods.waitForPageLoadAndPageReady();

	}
	
	//size is already selected with default Item size
	public void AddItemToWishlistWithDefaultSizeAlreadySelected() throws Exception {
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.wait3Seconds();
		UtilityMethods.scrollToElement(buttonAddToWishList);
		buttonAddToWishList.click();
		UtilityMethods.wait3Seconds();
		UtilityMethods.waitForPageLoadAndPageReady();

	}
	
	/**
	 * After clicking update, reads appURL from the properties file, maximizes the window, loads
	 * that URL and checks that the main page loaded. Later steps therefore start from the app URL,
	 * not from the dialog or bag.
	 */
	public void UpdateButton() throws Exception {
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.scrollToElement(updateButton);
		updateButton.click();
		UtilityMethods.waitForPageLoadAndPageReady();
		String url = new PropertyReader().readProperty("appURL");
		driver.manage().window().maximize();
		driver.get(url);
		new MainPage(driver).isLoaded();
		UtilityMethods.waitForPageLoadAndPageReady();

	}
	
	public void EditQuantity(String ItemQuantity) throws Exception {
		// Select Product quantity on edit
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.waitForElementVisibleAndClickable(dropDownSelectQuantity());
		// Uses the same quantity control as setProductSizeProductCount; ItemQuantity must equal an
		// option's visible text.
		new Select(dropDownSelectQuantity()).selectByVisibleText(ItemQuantity);
		UtilityMethods.waitForPageLoadAndPageReady();

	}
	
	public void editProductDetailPageDisplayed() throws Exception {
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.scrollToElement(updatePdp);
		Assert.assertTrue(updatePdp.isDisplayed());
		// The heading text must equal "Edit Item " exactly, trailing space included.
		Assert.assertEquals("Edit Item ", editPdpHeading.getText());
	}
	
	public void closeEditPopup() throws Exception {
		UtilityMethods.waitForElementVisibleAndClickable(editPdpHeading);
		editPdpHeading.click();
	}
	
	public void updateQuantityDropdownOnEdit() throws Exception {
		UtilityMethods.waitForElementVisible(quantitydropdownOnEdit);
		// Sets the quantity by typing "3" into the select element instead of going through Select.
		// The value is fixed at 3, whatever the test data says.
		quantitydropdownOnEdit.sendKeys("3");
	}
	
	public void ClickUpdatePdpButton() throws Exception {
		// Pauses a fixed three seconds, then clicks through JavaScript with no visibility wait.
		UtilityMethods.wait3Seconds();
		UtilityMethods.clickElemetJavaSciptExecutor(updatePdp);
	}

	
	public void selectColorFromPDP() {
		
		UtilityMethods.scrollToWebElement(selectColorFromPDP);
		selectColorFromPDP.click();

	}
	
	public void selectSizeFromPDP() {
		
		UtilityMethods.scrollToWebElement(selectSizeFromPDP);
		selectSizeFromPDP.click();

	}
	
	public void selectQuantityFromPDP() {
		UtilityMethods.waitForElementVisible(quantitydropdownOnEdit);
		// Scans the edit dialog's quantity options and clicks the first whose text equals
		// TestData.MONOGRAM_SKU_QUANTITY exactly. If none matches, nothing is selected and no
		// error is raised.
		List<WebElement> options = quantitydropdownOnEdit.findElements(By.tagName("option"));
		for (WebElement option : options) {
			if (option.getText().equals(TestData.MONOGRAM_SKU_QUANTITY)) {
				option.click();
				break;
			}
		}

	}
	
	public void clickOnAddMonogramButtonFromPDP() throws Throwable {
		
		UtilityMethods.scrollToElement(addMonogramButton);
		UtilityMethods.clickElemetJavaSciptExecutor(addMonogramButton);
		UtilityMethods.waitForPageLoadAndPageReady();

	}
	
	public void clickOnBagButtonFromPDP() {
		
		
		// The bag button is located only after the page is ready, then scrolled into view before
		// the native click.
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.scrollToWebElement(bagButton);
		bagButton.click();

	}
	
	public void clickOnAddToBagButtonFromPDP() throws InterruptedException {
		
		
		UtilityMethods.waitForElementVisibleAndClickable(buttonAddToCart);
		buttonAddToCart.click();
		UtilityMethods.wait2Seconds();
		UtilityMethods.waitForPageLoadAndPageReady();

	}
}
