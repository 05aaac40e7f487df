/*
 * Page object for a password form with password and confirm fields, their error messages, and
 * apply and cancel buttons. PageFactory binds the annotated fields when the object is built, and
 * each action method waits for the page to settle after clicking.
 */
package Galnebex.VVAutomation.Pages;

import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import org.junit.Assert;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;

public class ChangePassword extends DriverFactory {

    @FindBy(xpath = "//parent::h2[@class= 'dialog-title']//a")
    public WebElement changePasswordHeader;

    @FindBy(id="dwfrm_profile_login_password" )
    public WebElement passwordTextBox;

    @FindBy(id="dwfrm_profile_login_passwordconfirm")
    public WebElement confirmPasswordTextBox;

    @FindBy(xpath = "//button[@type= 'submit' and @name = 'dwfrm_profile_confirm']")
    public WebElement applyButton;

    @FindBy(id="error-dwfrm_profile_login_password")
    public WebElement passwordFieldError;

    @FindBy(id="error-dwfrm_profile_login_passwordconfirm")
    public WebElement confirmPasswordFieldError;

    /**
     * Matches only an anchor that has exactly this class list and the visible text 'Cancel'.
     */
    @FindBy(xpath = "//a[@class = 'btn btn-light' and text() = 'Cancel']")
    WebElement cancelButton;
    @FindBy(xpath = "//h1[contains(text(),'Reset Password')]")
    public  WebElement resetPasswordPageTitle;
    /**
     * Waits for the page to be ready before reading the heading, so the text is not read from a
     * half-loaded page. The check is an exact match, so extra whitespace around "Reset Password"
     * fails it. The second wait leaves the page settled for the next step.
     */
    public void TitleResetPasswordPage() throws Exception {
        UtilityMethods.waitForPageLoadAndPageReady();
        Assert.assertEquals("Reset Password",resetPasswordPageTitle.getText());
        UtilityMethods.waitForPageLoadAndPageReady();

    }
    /**
     * initElements fills the annotated fields with lazy proxies, so each element is looked up only
     * when it is used, not here.
     */
    public ChangePassword(WebDriver driver) throws Exception{
        PageFactory.initElements(driver,this);
    }


    /**
     * Waits after the click so the next step sees the page that results from submitting.
     */
    public void click_apply_button(){
        applyButton.click();
        UtilityMethods.waitForPageLoadAndPageReady();
    }

    public void click_cancel_button(){
        cancelButton.click();
        UtilityMethods.waitForPageLoadAndPageReady();
    }
}
