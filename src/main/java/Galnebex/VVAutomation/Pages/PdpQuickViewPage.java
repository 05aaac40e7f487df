package Galnebex.VVAutomation.Pages;

import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import org.junit.Assert;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;

/**
 * The constructor takes no action except binding fields. The driver is used only for PageFactory.
 */
public class PdpQuickViewPage extends DriverFactory {

	@FindBy(xpath = "//div[@id='pdpMain']")
	public WebElement pdpQuickViewPopup;

	@FindBy(xpath = "//div[@id='pdpMain']/h2/a")
	public WebElement pdpQuickViewPopupTitle;

	// Get default selected color of product on monogram quick view page.
	@FindBy(xpath = "//parent::div[@class='pdetail_colors']/ul[@class='swatches swatches-lrg']/li[@class='selected']/a/span/img[@alt='Vineyard Navy']")
	public WebElement selectedDefaultColorInMonogramQuickViewPage;

	// Get default selected size of product on monogram quick view page.
	@FindBy(xpath = "//parent::div[@class='pdetail_sizes']/ul[@class='swatches size']/li[@class='selected']/a[@id='size-XXS']/span[@class='a11y-only']")
	public WebElement selectedDefaultSizeInMonogramQuickViewPage;

	// Get default selected Quantity of product on monogram quick view page.
	@FindBy(xpath = "//parent::div[@class='pdetail_qty']/div[@class='btn-select custom-select']/select/option[@selected='selected']")
	public WebElement selectedDefaultQuantityInMonogramQuickViewPage;

	@FindBy(xpath = "//div[@id='monogrambuttoncontainer']/a")
	public WebElement addMonogramButtonOnQuickViewPage;

	public String selectedColor;
	public String selectedSize;
	public String selectedQuantity;

	// Constructor of the class
	public PdpQuickViewPage(WebDriver driver) throws Exception {
		PageFactory.initElements(driver, this);
	}

	// verify that user is navigated to Pdp quick view page.
	public void verifyPdpQuickViewPopup() throws InterruptedException {
		// ASSERT - Page loaded successfully.
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.waitForElementToBePresent(pdpQuickViewPopup);
		// Both sides are trimmed, so trailing whitespace in the title is ignored.
		Assert.assertEquals(pdpQuickViewPopupTitle.getText().trim(), "Quick View ".trim());

		// These three fields stay null until this method runs. They record the defaults for later
		// comparison.
		selectedColor = selectedDefaultColorInMonogramQuickViewPage.getAttribute("alt");
		selectedSize = selectedDefaultSizeInMonogramQuickViewPage.getText();
		selectedQuantity = selectedDefaultQuantityInMonogramQuickViewPage.getText();

	}

	public void clickOnAddToMonogramButton() throws InterruptedException {

		addMonogramButtonOnQuickViewPage.click();
	}
}
