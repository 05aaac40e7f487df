/*
 * Page object for the order status lookup form. It fills in the order number and postal code
 * fields, submits the form, and reads back either the postal code field's error or a general
 * invalid-form message. Each action first waits for its element to be clickable or visible.
 */
package Galnebex.VVAutomation.Pages;

import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;

public class OrderStatus extends DriverFactory {
	
	public OrderStatus(WebDriver driver) throws Exception {
		PageFactory.initElements(driver, this);
	}
	
	@FindBy(xpath = "//parent::table[@class= 'account_history']//tr/td[1][@class= 'account_history_cell']/a")
	WebElement firstOrderDetailLink;
	
	/**
	 * enterOrderNumber does not write this field, because its parameter of the same name shadows
	 * it.
	 */
	public String orderNumber;
	
	//Entering Order Number
	@FindBy(id = "dwfrm_ordertrack_orderNumber")
	WebElement orderNumberField;
	
	//Entering ZipCode
	@FindBy(id = "dwfrm_ordertrack_postalCode")
	WebElement zipCodeField;
	
	//Clicking on check status button
	@FindBy (xpath = "//button[@class = 'btn btn-secondary']")
	WebElement checkStatusButton;
	
	@FindBy(id = "error-dwfrm_ordertrack_postalCode")
	WebElement errorField;
	
	@FindBy(xpath = "//p[@class = 'form-invalid']")
	WebElement invalidField;
	
	//Entering Order Number
	public void enterOrderNumber(String orderNumber) {
		UtilityMethods.waitForClickable(orderNumberField);
		// clear() runs first so that a value left from an earlier attempt is replaced rather than
		// appended to.
		orderNumberField.clear();
		orderNumberField.sendKeys(orderNumber);
	}

	//Entering zipcode
	public void enterZipCode(String zipCode) {
		UtilityMethods.waitForClickable(zipCodeField);
		zipCodeField.clear();
		zipCodeField.sendKeys(zipCode);
	}
	
	//Clicking on check status button
	public void clickCheckStatusButton() {
		UtilityMethods.waitForClickable(checkStatusButton);
		checkStatusButton.click();
		// Waits for the page to settle after submitting, so the error getters read the response
		// rather than the old page.
		UtilityMethods.waitForPageLoadAndPageReady();
		
	}
	
	public String getErrorMessage() {
		UtilityMethods.waitForElementVisibility(errorField);
		return (errorField.getText());
	}

	public String getInvalidErrorMessage() {
		UtilityMethods.waitForElementVisibility(invalidField);
		return (invalidField.getText());
	}
}
