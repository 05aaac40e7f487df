/*
 * Page object for the password reset request form. Callers type into emailAddressField, then send
 * or cancel, and afterwards read either the confirmation heading or the email error.
 */
package Galnebex.VVAutomation.Pages;

import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;

public class ForgetPassword extends DriverFactory {
	
	@FindBy(xpath = "//h1[@class= 'login_title']")
	public WebElement resetPasswordHeading;

	@FindBy(id = "dwfrm_requestpassword_email")
	public WebElement emailAddressField;

	@FindBy(xpath = "//input[@type = 'submit' and @name = 'dwfrm_requestpassword_send']")
	public WebElement sendEmailButton;
	
	@FindBy(xpath = "//a[text() = 'Cancel' and @class= 'forgot_cancellink btn']")
	public WebElement cancelButton;

	@FindBy(xpath ="//h1[text() = 'Help is on the way' and @class= 'login_title']")
	public WebElement successfullySentPage;

	@FindBy(xpath ="//parent::div[@role= 'alert']//p[@class = 'form-invalid']")
	public WebElement emailNotCorrectError;

	public ForgetPassword(WebDriver driver) throws Exception {
		PageFactory.initElements(driver, this);
	}
	
	/**
	 * Both actions wait for their button, click it and then wait for the page load. This lets
	 * successfullySentPage or emailNotCorrectError be read as soon as the call returns.
	 */
	public void clickSendEmail() throws InterruptedException {
		UtilityMethods.waitForClickable(sendEmailButton);
		UtilityMethods.clickElement(sendEmailButton);
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	public void clickCancel() throws InterruptedException
	{
		UtilityMethods.waitForClickable(cancelButton);
		UtilityMethods.clickElement(cancelButton);
		UtilityMethods.waitForPageLoadAndPageReady();
	}
}
