/*
 * Page object for the account registration form. PageFactory binds each annotated field to a lazy
 * locator, so an element is looked up only when a method uses it, not when the object is built.
 * Each action waits on its element through UtilityMethods before it clicks or types.
 * clickOnCreateAccountButton opens the form, enterTextInTextBox fills its fields, and
 * clickOnCreateAccountSubmitButton sends it. Callers only read the error fields, and the
 * package-private forgot-password link is reached through clickOnForgetPassword.
 */
package Galnebex.VVAutomation.Pages;

import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;

public class CreateAccount extends DriverFactory {
	@FindBy(xpath = "//parent::div[@class = 'group-section-b']//button[@name = 'dwfrm_login_register']")
	public WebElement createAccountButton;

	@FindBy(xpath = "//parent::div[@id = 'form-register']//h2[@class= 'register_hed']")
	public WebElement createAccountPageHeading;

	@FindBy(xpath = "//input[@type= 'submit' and @value = 'Create My Account']")
	public WebElement createAccountSubmitButton;

	@FindBy(id = "dwfrm_profile_customer_firstname")
	public WebElement firstNameTextBox;

	@FindBy(id = "dwfrm_profile_customer_lastname")
	public WebElement lastNameTextBox;

	@FindBy(id = "dwfrm_profile_customer_birthdayMonth")
	public WebElement monthDropDown;
	
	@FindBy(id = "dwfrm_profile_customer_birthdayDay")
	public WebElement dayDropDown;
	
	@FindBy(id = "dwfrm_profile_customer_email")
	public WebElement emailTextBox;
	
	@FindBy(id = "dwfrm_profile_login_password")
	public WebElement passwordTextBox;
	
	@FindBy(id = "dwfrm_profile_login_passwordconfirm")
	public WebElement confirmPasswordTextBox;
	
	@FindBy(id = "error-dwfrm_profile_login_passwordconfirm")
	public WebElement confirmPasswordError;

	@FindBy(id = "error-dwfrm_profile_login_password")
	public WebElement passwordError;
	
	@FindBy (xpath ="//a[text()= 'Forgot your password?']")
	WebElement forgetPasswordLink;
	
	/**
	 * Every field searches the driver passed in here. No element is located during construction,
	 * so the page only has to be open once a field is first used.
	 */
	public CreateAccount(WebDriver driver) throws Exception {
		PageFactory.initElements(driver, this);
	}

	public void clickOnCreateAccountButton() throws InterruptedException {
	
		UtilityMethods.waitForElementClickable(createAccountButton);
		UtilityMethods.clickElement(createAccountButton);
	}

	/**
	 * Takes any field of this page, so the same wait-then-type step serves the names, email and
	 * passwords. sendKeys adds to whatever text the box already holds rather than replacing it.
	 */
	public void enterTextInTextBox(WebElement element,String text) throws InterruptedException {
		UtilityMethods.waitForElementClickable(element);
		element.sendKeys(text);	
	}
	
	public void clickOnCreateAccountSubmitButton() throws InterruptedException {
		UtilityMethods.waitForElementClickable(createAccountSubmitButton);
		UtilityMethods.clickElement(createAccountSubmitButton);	
	}
	
	/**
	 * After the click it waits for the next page to finish loading, so the caller can query the
	 * reset form straight away.
	 */
	public void clickOnForgetPassword() throws InterruptedException {
		UtilityMethods.waitForElementClickable(forgetPasswordLink);
		UtilityMethods.clickElement(forgetPasswordLink);
		UtilityMethods.waitForPageLoadAndPageReady();
	}
}
