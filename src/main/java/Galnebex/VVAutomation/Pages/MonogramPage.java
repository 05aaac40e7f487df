/*
 * Page object for the monogram product flow: it browses the monogram collection grid, opens the
 * personalization dialog from a product or its quick view, types initials, and checks what the bag
 * line shows afterwards. Elements are bound in two ways. @FindBy fields are filled by PageFactory
 * in the constructor, and methods build a fresh WebDriverWait on the inherited driver each time
 * they are called. updateMonoTextBox must run before verifyNoDataIsSaved, because it is the only
 * method that sets alreadySavedMono. Verification methods fail through JUnit assertions rather
 * than by returning a result.
 */
package Galnebex.VVAutomation.Pages;

import Galnebex.VVAutomation.DataProvider.TestData;
import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import java.util.List;

import org.junit.Assert;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class MonogramPage extends DriverFactory {
	@FindBy(xpath = "//parent::div[@class='feature_full stroke-none flush-top']/a/picture/img")
	public WebElement shopMonogramCollectionLink;
	
	@FindBy(xpath = "//a[@class='cart_confirmation_header']")
	public WebElement cartConfirmationHeader;
	
	@FindBy(xpath = "//parent::div[@class='dialog personalize-dialog quickview-dialog no-anim dialog-content dialog-open']//h2[@class='dialog-title']//a")
    public WebElement editMonogramPopupHeading;
    
	@FindBy(xpath = "//parent::div[@class='dialog personalize-dialog quickview-dialog no-anim dialog-content dialog-open']//button[@class='btn btn-purchase btn-bag']")
    public WebElement updateMonogramButton;
    
	@FindBy(xpath ="//parent::div[@class='dialog personalize-dialog quickview-dialog no-anim dialog-content dialog-open']//ul[@class='list-h bag_styles']//strong[text() ='Unit Price:']")
	public WebElement priceEditMonogram;
	
	@FindBy(xpath = "//a[@class='btn btn-light' and text()='Cancel']")
	public WebElement cancelButton;
	
	@FindBy(xpath = "//input[@id='mono-text']")
	public WebElement monoTextBox;
	
	/**
	 * Holds the initials that were in the dialog's text box before updateMonoTextBox overwrote
	 * them; verifyNoDataIsSaved expects the bag line to still show this value.
	 */
	String alreadySavedMono = "";
	
	/**
	 * Fifth item of the add-on row's style list; both verify methods split its text on ':', so the
	 * text must contain a colon.
	 */
	@FindBy(xpath = "//parent::tr[@class='bag_product bag_product-addon']//ul[@class='list-h bag_styles']//li[5]")
	public WebElement initials;
	
	@FindBy(xpath = "//button[@id='add-to-cart']")
	protected WebElement updateMonogram;


	@FindBy(xpath = "//span[@class = 'personalize_radiooption_text' and @title = 'Circle']")
	WebElement circleDesignOption;

	@FindBy(css = "div.product-grid.product-grid-with-rail-4-max.product-grid-alternate-small.tiles-container")
	WebElement mainProductGrid;

	@FindBy(css = "a.btn.btn-light.btn-personalize.monogram-dialog-handling")
	WebElement addMonogramButtonOnQuickView;
	
	@FindBy(xpath = "//parent::div[@class='pdetail_options']/form[@class='pdetail_cartform pdpForm']/div[@id='monogrambuttoncontainer']/a[@class='btn btn-light btn-personalize monogram-dialog-handling']")
	public WebElement addMonogramButton;
	
	
	
	public MonogramPage(WebDriver driver) throws Exception {
		PageFactory.initElements(driver, this);
	}
	/**
	 * Each call builds a new 15 second wait that returns the element once it is visible or throws
	 * TimeoutException; the locator methods below follow the same pattern.
	 */
	public WebElement monogramCollectionImage() {
		return new WebDriverWait(driver, 15).until(ExpectedConditions
				.visibilityOfElementLocated(By.cssSelector("img.hp-images")));
	}
	
	/**
	 * XPath positions count from 1, so [1] is the first h2 inside a link anywhere on the page, not
	 * only within the grid.
	 */
	public WebElement firstProduct() {
		return new WebDriverWait(driver, 15).until(ExpectedConditions
				.visibilityOfElementLocated(By.xpath("(//div/a/h2)[1]")));
	}
	
	public WebElement secondProduct() {
		return new WebDriverWait(driver, 15).until(ExpectedConditions
				.visibilityOfElementLocated(By.xpath("(//div/a/h2)[2]")));
	}
	
	public WebElement linkAddMonogram() {
		return new WebDriverWait(driver, 15).until(ExpectedConditions
				.visibilityOfElementLocated(By.xpath("//*[@id='monogrambuttoncontainer']/a[1]/b")));
	}
	
	public WebElement personalInitials() {
		return new WebDriverWait(driver, 15).until(ExpectedConditions
				.visibilityOfElementLocated(By.cssSelector("input#mono-text")));
	}
	
	
	public WebElement buttonAddToBagMonogramPage() {
		return new WebDriverWait(driver, 15).until(ExpectedConditions
				.visibilityOfElementLocated(By.cssSelector("div.group-section-b > div.pdetail_actions > #add-to-cart")));
	}
	
	public WebElement buttonAddToBagPDP() {
		return new WebDriverWait(driver, 15).until(ExpectedConditions
				.visibilityOfElementLocated(By.cssSelector("div#pdetail_primary  #add-to-cart")));
	}

	/**
	 * Targets the quick view link of the third child div of the product grid, matched by exact
	 * class attribute strings.
	 */
	public WebElement firstProductQuickView() {
		return new WebDriverWait(driver, 15).until(ExpectedConditions
				.visibilityOfElementLocated(By.xpath("(//parent::div[@class='product-grid product-grid-with-rail-4-max product-grid-alternate-small tiles-container']/div[3]/div[@class='productimage inviewport product-grid-quick-visible']/div[@class='product-grid-quick']/a"))); 
				
	}
	
	public void clickOnShopMonogramCollectionLink() {
		shopMonogramCollectionLink.click();
	}

	public void clickCircleDesign() {
		UtilityMethods.waitForElementVisible(circleDesignOption);
		circleDesignOption.click();
		UtilityMethods.waitForPageLoad();
	}
	
	/**
	 * For each tile in the grid, brings the tile into view and asserts that the quick view button
	 * at the same position appears; for example, the third tile checks the locator indexed [3],
	 * with 30 passed as the time limit. The tiles come from findElements, so an empty grid passes
	 * without any assertion.
	 */
	public void verifyQuickViewButtonOnMonogramProducts() throws Exception {
		 List < WebElement > divs = mainProductGrid.findElements(By.cssSelector("div.product.product-tile"));
	        int counter = 1;
	        for (WebElement div: divs) {
	            mouseHoverOnItem(div);
	            Assert.assertEquals(true, UtilityMethods.ifElementPresentInSeconds(By.xpath("(//a[@class='btn btn-micro quickviewbutton'])[" + counter + "]"), 30));
	            counter++; //move to next product
	        }
	}
	
	/**
	 * Waits until the item is visible and scrolls it into view; no mouse movement action is sent.
	 */
	private void mouseHoverOnItem(WebElement item) throws Exception {
        UtilityMethods.waitForElementVisibility(item);
        UtilityMethods.scrollToElement(item);
    }
	
	public void hoverOverFirstItem() throws Exception {
        mouseHoverOnItem(firstProduct());
    }
	
    public boolean ifAddToMonogramButtonVisible() {
        UtilityMethods.waitForVisibility(addMonogramButtonOnQuickView);
        return UtilityMethods.ifElementPresent(addMonogramButtonOnQuickView);
    }

    /**
     * Waits for page readiness and scrolls the update button into view before asserting that it is
     * displayed and that the dialog title contains the expected heading.
     */
    public void editMonogramDetailPageDisplayed() throws Exception {
    	UtilityMethods.waitForPageLoadAndPageReady();
    	UtilityMethods.scrollToElement(updateMonogramButton);
        Assert.assertTrue(updateMonogramButton.isDisplayed());
        Assert.assertTrue(editMonogramPopupHeading.getText().contains("Customize Your Monogram"));
    }

    public void closeEditMonogramPopup() throws Exception {
    	UtilityMethods.waitForElementVisibleAndClickable(cancelButton);
    	cancelButton.click();
    }
    
    public void ClickUpdateMonogramButton() throws Exception {
    	UtilityMethods.waitForElementVisibleAndClickable(updateMonogramButton);
    	updateMonogramButton.click();
    }
    
    public String getPrice() throws Exception
    {
    	UtilityMethods.waitForElementVisible(priceEditMonogram);
    	return priceEditMonogram.getText();
    }
    
    /**
     * Clicks the same cancel link as closeEditMonogramPopup, but through the JavaScript click
     * helper and after a page readiness wait instead of a clickability wait.
     */
    public void ClickOnCancelButton() throws Exception {
    	UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.clickElemetJavaSciptExecutor(cancelButton);	
	}
    
    public void updateMonoTextBox() throws Exception {
    	UtilityMethods.waitForPageLoadAndPageReady();
    	UtilityMethods.waitForElementVisibility(monoTextBox);
    	// Reads the current value before clear() so the previous initials survive for
    	// verifyNoDataIsSaved.
    	alreadySavedMono = monoTextBox.getAttribute("value");
    	monoTextBox.clear();
    	monoTextBox.sendKeys(TestData.monoText);
	}
    
    public void verifyNoDataIsSaved() throws Throwable{
    	// Pauses a fixed three seconds so the bag can refresh before the initials line is read.
    	UtilityMethods.wait3Seconds();
		UtilityMethods.verifyElementDisplayed(initials);
		// Compares the part after the first colon, trimmed on both sides. For example, 'Label:
		// ABC' splits to ['Label', ' ABC'] and 'ABC' is compared. Text without a colon throws
		// ArrayIndexOutOfBoundsException.
		Assert.assertEquals(alreadySavedMono.trim(), initials.getText().split(":")[1].trim());
    }
    
    public void ClickOnUpdateButton() throws Exception {
    	UtilityMethods.waitForPageLoadAndPageReady();
    	UtilityMethods.clickElemetJavaSciptExecutor(updateMonogram);
	}
    
    public void verifyEditedDataIsSaved() throws Throwable{
    	UtilityMethods.wait3Seconds();
		UtilityMethods.verifyElementDisplayed(initials);
		// Uses the same parsing as verifyNoDataIsSaved, but compares against TestData.monoText,
		// the text that updateMonoTextBox typed.
		Assert.assertEquals(TestData.monoText.trim(), initials.getText().split(":")[1].trim());
    }
    
    public void addMonogramConfigurationForInitialTextBox(String text) throws Throwable{
    	// linkAddMonogram() and personalInitials() are called again for each step, so every step
    	// locates its element anew and may wait up to 15 seconds for it.
    	UtilityMethods.scrollToElement(linkAddMonogram());
    	UtilityMethods.clickElemetJavaSciptExecutor(linkAddMonogram());
    	UtilityMethods.wait3Seconds();
    	// Click, clear and sendKeys together replace any existing initials with the given text.
    	personalInitials().click();
		personalInitials().clear();
		personalInitials().sendKeys(text);
    }
}
