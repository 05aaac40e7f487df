/*
 * Drives the quick-view overlay in tests. It zooms the image and clicks available, unavailable or
 * XL size swatches. It reads the availability message, the selected size's class and the image
 * panel's style, and it opens full details or closes the view. Each action clicks through
 * UtilityMethods and then waits for the page to be ready. Each getter waits for visibility before
 * reading, so it can be called right after an action.
 */
package Galnebex.VVAutomation.Pages;

import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;

public class QuickViewPage extends DriverFactory {

	@FindBy(css = "a.enlarge_btn.btn.btn-light.btn-small.btn-zoom.icon-zoom-in")
	protected WebElement zoomInOutButton;

	@FindBy(xpath = "//parent::div[@class = 'product-grid product-grid-with-rail-4-max product-grid-alternate-small tiles-container']/div[1]//h2[@class = 'name']")
	public WebElement firstItemOnPLPPageName;

	@FindBy(css = "div.snapper_pane.enlarge_pane")
	protected WebElement productImagePanel;

	/**
	 * findElement returns the first li, in document order, whose class is exactly 'unavailable'; a
	 * swatch with extra classes is not matched.
	 */
	@FindBy(xpath = "//li[@class = 'unavailable'][1]")
	protected WebElement unavailableSize;

	@FindBy(xpath = "//p[contains(@class, 'availability_status')]")
	protected WebElement availabilityOption;

	@FindBy(id = "add-to-cart")
	public WebElement addToCartButton;

	@FindBy(id = "add-to-wishlist")
	public WebElement addToWishListButton;

	@FindBy(xpath = "//parent::ul[@variationid= 'size']/li[@class = 'available'][1]")
	protected WebElement availableSize;

	@FindBy(xpath = "//parent::ul[@variationid= 'size']/li[@class = 'selected'][1]")
	protected WebElement selectedSize;

	@FindBy(id = "size-XL")
	protected WebElement XLsize;

	@FindBy(css = "a.pdetail_learnmore_link")
	protected WebElement viewFullDetail;

	@FindBy(xpath = "//parent:: h2[@class = 'dialog-title']/a")
	protected WebElement closeQuickView;



	public QuickViewPage(WebDriver driver) throws Exception {
		
		// Only binds the @FindBy fields to the given driver. The superclass is built with its
		// no-argument constructor, and the driver is not stored here.
		PageFactory.initElements(driver, this);
	}

	public void clickZoomInOutButton() throws Exception {
		UtilityMethods.clickElement(zoomInOutButton);
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	public String getStyleOfProductImagePanel() {
		UtilityMethods.waitForElementVisible(productImagePanel);
		// Returns the panel's inline style string, or null if the element has no style attribute.
		return productImagePanel.getAttribute("style");
	}


	public void clickUnavailableSize() throws InterruptedException {
		UtilityMethods.clickElement(unavailableSize);
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	public String getAvailableOptionText() {

		UtilityMethods.waitForElementVisible(availabilityOption);
		return availabilityOption.getText();
	}

	public void clickAvailableSize() throws InterruptedException {
		UtilityMethods.clickElement(availableSize);
		UtilityMethods.waitForPageLoadAndPageReady();;
	}

	public String getClassOfSelectedItem() {

		UtilityMethods.waitForElementVisible(selectedSize);
		// The locator requires a class of exactly 'selected', so when the element is found this
		// always returns "selected".
		return selectedSize.getAttribute("class");
	}
	
	public void clickXLSize() throws InterruptedException {
		UtilityMethods.clickElement(XLsize);
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	public void clickViewFullDetails() throws InterruptedException {
		UtilityMethods.clickElement(viewFullDetail);
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	public void clickCloseQuickView() throws InterruptedException {
		
		UtilityMethods.clickElement(closeQuickView);
		UtilityMethods.waitForPageLoadAndPageReady();
	}
}
