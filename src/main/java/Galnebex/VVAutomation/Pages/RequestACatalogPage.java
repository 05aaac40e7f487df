/*
 * Models the request-a-catalog form. It exposes public handles for the name, address, apartment,
 * city, state, zip and email inputs, the submit button, the page heading and the zip error block.
 * Tests pass a field to setInputValuesToRequestACatalogForm to fill it, then call
 * clickOnSendRequestButton. The state select is exposed as a field, but no helper here chooses a
 * state.
 */
package Galnebex.VVAutomation.Pages;

import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;

public class RequestACatalogPage extends DriverFactory {

	/**
	 * Every form locator is anchored at the form named CatalogForm and matches a label by its full
	 * class string. A label that gains or loses a class no longer matches.
	 */
	@FindBy(xpath = "//parent::form[@name='CatalogForm']//div[@class='form-group-wrapper']//div[@class='group-section-a']//label[@class='form-group required label-fname']//input")
	public WebElement requestACatalogFirstNameTextBox;

	@FindBy(xpath = "//parent::form[@name='CatalogForm']//div[@class='form-group-wrapper']//div[@class='group-section-a']//label[@class='form-group required label-lname']//input")
	public WebElement requestACatalogLastNameTextBox;

	@FindBy(xpath = "//parent::form[@name='CatalogForm']//div[@class='form-group-wrapper']//div[@class='group-section-a']//label[@class='form-group required label-address']//input")
	public WebElement requestACatalogAddressTextBox;

	@FindBy(xpath = "//parent::form[@name='CatalogForm']//div[@class='form-group-wrapper']//div[@class='group-section-a']//label[@class='form-group label-apt']//input")
	public WebElement requestACatalogAptTextBox;
	
	@FindBy(xpath = "//parent::form[@name='CatalogForm']//div[@class='form-group-wrapper']//div[@class='group-section-a']//label[@class='form-group required label-city']//input")
	public WebElement requestACatalogCityTextBox;
	
	@FindBy(xpath = "//parent::form[@name='CatalogForm']//div[@class='form-group-wrapper']//div[@class='group-section-a']//label[@class='form-group required label-state']//div[@class='btn-select btn-select-b custom-select checkout_state']//select")
	public WebElement requestACatalogStateSelectBox;
	
	@FindBy(xpath = "//parent::form[@name='CatalogForm']//div[@class='form-group-wrapper']//div[@class='group-section-a']//label[@class='form-group required label-zip']//input")
	public WebElement requestACatalogZipCodeTextBox;
	
	@FindBy(xpath = "//parent::form[@name='CatalogForm']//div[@class='form-group-wrapper']//div[@class='group-section-a']//label[@class='form-group required label-email']//input")
	public WebElement requestACatalogEmailAddressTextBox;
	
	@FindBy(xpath = "//parent::form[@name='CatalogForm']//div[@class='form-group-wrapper']//div[@class='btn_group btn_group-a']//button[@type='submit']")
	public WebElement sendRequestButton;

	@FindBy(xpath = "//parent::main[@id='maincontent']//div[@class='layout layout-full']//div[@class='static_layout']//div[@class='static_hed']//div[@class='pageheading']//h1")
	public WebElement goodLifeAwaitsText;
	
	@FindBy(xpath = "//div[@id='zipCode']")
	public WebElement zipCodeErrorDiv;
	
	
	public RequestACatalogPage(WebDriver driver) throws Exception {
		// Only binds the @FindBy fields to the given driver; the driver is not stored by this
		// constructor.
		PageFactory.initElements(driver, this);
	}
	
	/**
	 * Generic filler for any of the fields above. It waits until the field is clickable, then
	 * clears existing text so the new value replaces it instead of being appended, then types the
	 * text.
	 */
	public void setInputValuesToRequestACatalogForm(WebElement element, String text) throws InterruptedException {
		UtilityMethods.waitForElementClickable(element);
		element.clear();
		element.sendKeys(text);
	}
	
	public void clickOnSendRequestButton() {
		// Clicks at once with no wait, so the fields should already be filled and the button
		// ready.
		sendRequestButton.click();
	}

}
