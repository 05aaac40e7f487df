package Galnebex.VVAutomation.Pages;

import Galnebex.VVAutomation.Utils.DataPool;
import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import java.io.IOException;

import org.junit.Assert;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class LoginShowPage extends DriverFactory{
	
	private final static String MAST_LINK_TEXT = "Contact";
	
	protected WebElement pageHeading(){
		// Waits up to 15 seconds for the third masthead link to be visible, or throws a timeout.
		// isLoaded compares its text with MAST_LINK_TEXT.
		return new WebDriverWait(driver, 15).until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//ul[contains(@class,'mast_links')]/li[3]/a")));
	}
	
	@FindBy(css="h1.login_title") //Left hand login title - Returning Customer
	protected WebElement loginTitle;
	
	@FindBy(css="p.login_sub") //Left hand login title sub
	protected WebElement loginTitleSub;
	
	@FindBy(id = "dwfrm_login_username") //Please enter your email address
	protected WebElement loginUsername;
	
	@FindBy(id = "dwfrm_login_password") //Please enter your password
	protected WebElement loginPassword;
	
	@FindBy(id = "dwfrm_login_rememberme") //Remember me check box
	protected WebElement loginRememberMe;
		
	@FindBy(name = "dwfrm_login_login") //Login button
	protected WebElement buttonLogin;
	
	@FindBy(css = "a[class='login_alternative-facebook btn btn-large'] span strong") //Login With Facebook button
	protected WebElement linkLoginWithFacebook;
	
	@FindBy(xpath = "//p[@class = 'form-invalid']")
	protected WebElement loginErrors;
	
	
	
	/**
	 * @param driver
	 * @throws Exception
	 */
	public LoginShowPage(WebDriver driver) throws Exception {
		// The fields are bound to the passed driver, while pageHeading waits on the inherited
		// driver field.
		PageFactory.initElements(driver, this);
	}
	
	/**
	 * Asserts that the login page has loaded.
	 *
	 * @throws InterruptedException
	 * @throws Error
	 */
	public void isLoaded() throws Error, InterruptedException{
		// wait for the page to be ready before checking the link text
		UtilityMethods.checkPageIsReady();
		
		// check if the link text matches to what's expected
		Assert.assertTrue(pageHeading().getText().equals(MAST_LINK_TEXT));
	}
	
	/**
	 * Checks if the title on Login page is displayed
	 */
	public void loginTitleDisplayed(){
		// Waits on the title but asserts on the sub-title, so both must be on the page for this to
		// pass.
		UtilityMethods.waitForElementVisible(loginTitle);
		Assert.assertTrue(loginTitleSub.isDisplayed());
	}
	
	/**
	 * Gets login title displayed at the page
	 */
	public String textLoginTitle(){
		return loginTitle.getText();
	}
	
	/**
	 * Gets login title sub texts displayed at the page
	 */
	public String textLoginTitleSub(){
		return loginTitleSub.getText();
	}

	/**
	 * Checks Remember me checkbox and enters the universal username and password and clicks login button
	 */
	public void enterCredentialsRememberMeLogin() throws IOException{
		enterSignInCredentials();
		// A click toggles the checkbox, so if it is already checked this leaves it unchecked.
		loginRememberMe.click();
		buttonLogin.click();
	}

	/**
	 * Enters the universal username and password and clicks login button
	 */
	public void enterCredentialsLogin() throws IOException{
		enterSignInCredentials();

		buttonLogin.click();
		// Returns only after the post-login page is ready, so callers can act on it straight away.
		UtilityMethods.waitForPageLoadAndPageReady();
		
	}
	
	/**
	 * Enters the VVAutomation3 username and password and clicks login button
	 */
	public void enterCredential() throws IOException{
		enterSignInCredentials1();

		buttonLogin.click();
		UtilityMethods.waitForPageLoadAndPageReady();
		
	}
	
	/**
	 * Clicks Login button
	 */
	public void clickLogin() {
		UtilityMethods.waitForElementVisible(buttonLogin);
		buttonLogin.click();
		
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	/**
	 * Enters the universal username and password
	 */
	public void enterSignInCredentials() 
			throws IOException{
		UtilityMethods.waitForElementVisible(loginUsername);
		// Clearing first makes the typed value replace any prefilled text instead of being
		// appended to it.
		loginUsername.clear();
		// The lookup runs once for each field.
		loginUsername.sendKeys(DataPool.readExcelData("employee").get("User").toString());
		
		loginPassword.clear();
		loginPassword.sendKeys(DataPool.readExcelData("employee").get("Password").toString());
	}
	
	/**
	 * Enters the VVAutomation3 username and password
	 */
	public void enterSignInCredentials1() 
			throws IOException{
		UtilityMethods.waitForElementVisible(loginUsername);
		loginUsername.clear();
		// Same steps as enterSignInCredentials, but the values come from the "VVAutomation3"
		// entry.
		loginUsername.sendKeys(DataPool.readExcelData("VVAutomation3").get("User").toString());
		
		loginPassword.clear();
		loginPassword.sendKeys(DataPool.readExcelData("VVAutomation3").get("Password").toString());
	}

	/**
	 * Enters the username and password
	 */
	public void enterSignInCredentials(String username, String password)
			throws IOException{	
		UtilityMethods.waitForElementVisible(loginUsername);
		loginUsername.clear();
		loginUsername.sendKeys(username);
		
		loginPassword.clear();
		loginPassword.sendKeys(password);
	}
	
	/**
	 *   Gets username 
	 */
	public String getTextLoginUsername(){
		return loginUsername.getAttribute("value");
	}
	
	/**
	 *   Gets password 
	 */
	public String getTextLoginPassword(){
		return loginPassword.getAttribute("value");
	}
	
	/**
	 *   Clicks on Login with Facebook link
	 */
	public void clickLinkLoginWithFacebook() { 
		UtilityMethods.waitForElementVisible(linkLoginWithFacebook); 
		linkLoginWithFacebook.click();
	}
	
	/**
	 *   Gets error title
	 */
	public String getErrorTitle()
	{
		// Waits because the error text only appears after a failed submit.
		UtilityMethods.waitForElementVisible(loginErrors); 
		return loginErrors.getText();
		
	}
	
	
}
