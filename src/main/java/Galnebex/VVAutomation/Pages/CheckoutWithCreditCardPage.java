/*
 * Page object for a checkout payment step: card fields, billing-address fields, the PO Box and
 * apartment toggles, and the list of saved cards. Helpers wait for an element to be visible or
 * clickable before they type or click. Text is entered through enterValues, which clears the field
 * first. The saved-card methods find the "cc-card" radios and use each radio's data-ccid as the id
 * of its label, then reach that card's Edit, Remove and default tools by their position in the
 * list.
 */
package Galnebex.VVAutomation.Pages;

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
import org.openqa.selenium.support.ui.FluentWait;
import org.openqa.selenium.support.ui.WebDriverWait;

public class CheckoutWithCreditCardPage extends DriverFactory {

    public CheckoutWithCreditCardPage(WebDriver driver) throws Exception{
    PageFactory.initElements(driver,this);
}
 /**
  * Found by its placeholder rather than an id; the 'formcore-disable-spinner' class is part of the
  * match.
  */
 @FindBy(xpath = "//*[@class='formcore-disable-spinner' and @placeholder = '0000 0000 0000 0000']")
public WebElement creditCardNumber;

  @FindBy(xpath=".//*[@id='dwfrm_billing_paymentMethods_creditCard_expiration_month']")
  public WebElement expiryMonthlist;

  @FindBy(xpath=".//*[@id='dwfrm_billing_paymentMethods_creditCard_expiration_year']")
          public WebElement year;

    @FindBy(xpath=".//*[@id='dwfrm_billing_paymentMethods_creditCard_owner']")
   public WebElement OwnerName;

    @FindBy(xpath="//parent::label[@class='form-group required payment_cccode_input']//input[@placeholder='000' and @type='number']")
   public WebElement creditCardSecurityCode;

    @FindBy(xpath=".//*[@id='payment_cccode_description']/h3")
   public WebElement whatIsThis;
    @FindBy(xpath = "//div[@class='account_menu_collapsible collapsible collapsible-c collapsible-menu collapsible-collapsed account_card_link account_card_link-address account_card_link-cc icon-arrow-menu collapsible-enhanced']")
    public WebElement addressSelectBox;
    @FindBy(xpath = ".//a//strong[text() = 'Add a new address']")
    public  WebElement addNewAddressOption;
    @FindBy(xpath = "//input[@id='dwfrm_billing_paymentMethods_creditCard_addressFields_firstname']")
    public WebElement firstName;
    @FindBy(xpath = "//input[@id='dwfrm_billing_paymentMethods_creditCard_addressFields_lastname']")
    public WebElement lastName;
    @FindBy(xpath = "//input[@id='dwfrm_billing_paymentMethods_creditCard_addressFields_address1']")
    public WebElement address;
    @FindBy(xpath = "//input[@id='dwfrm_billing_paymentMethods_creditCard_addressFields_city']")
    public WebElement city;
    @FindBy(xpath = "//select[@id='dwfrm_billing_paymentMethods_creditCard_addressFields_states_state']")
    public WebElement state;
    @FindBy(xpath = "//input[@id='dwfrm_billing_paymentMethods_creditCard_addressFields_postal']")
    public WebElement zipCode;
    @FindBy(xpath = "//input[@id='dwfrm_billing_paymentMethods_creditCard_addressFields_phone']")
    public WebElement phone;
    @FindBy(xpath = "//input[@id='dwfrm_billing_paymentMethods_creditCard_addressFields_isPoBox']")
    public WebElement pOBoxCheckBox;
    @FindBy(xpath = "//parent::div[@class='checkout_pobox collapsible collapsible-c collapsible-enhanced collapsible-expanded']//div[@class='collapsible-content']")
    public WebElement pOBoxCheckBoxText;
    @FindBy(xpath = "//div[@class='checkout_aptsuite collapsible collapsible-c collapsible-collapsed collapsible-enhanced']//div[@class='collapsible-header']")
    public WebElement apartmentOrSuite;
    @FindBy(xpath = "//input[@id='dwfrm_billing_paymentMethods_creditCard_addressFields_address2']")
    public WebElement apartmentOrSuiteInput;
    @FindBy(xpath = "//label[@class='form_radio form_radio-payment']//input[@data-ccid='no' ]")
    public WebElement addNewCreditCardRadio;
    @FindBy(xpath = "//parent::div[@class='collapsible-content credit-card-collapsible-contents credit-card-collapsible-contents-new']//input[@id ='dwfrm_billing_billingAddress_useAsShippingAddress']")
    public WebElement addNewShipping;
    @FindBy(xpath = "//div[@class='group group-form group-form-paymentcctypes creditcarddisplay-active creditcarddisplay-visa']//div[@class='group-section-b']//span[1]")
    public WebElement cardIcon;
    @FindBy(xpath = "//parent::div[@class='cccode_address']//div[@class='account_menu_content collapsible-content']//ul[@class='list-block']")
    public WebElement savedAddressDropDown;
    @FindBy(xpath = "//input[@id='dwfrm_billing_billingAddress_useAsShippingAddress']")
    public WebElement sameAsMyShippingAddressCheckBox;
    @FindBy(xpath = "//parent::label[@class='form-group required invalid payment_cccode_input']//div[@class=' error-msg']")
            public WebElement invalidCVNError;
    @FindBy(xpath = "//div[@class='group group-form group-2c-a']")
    public WebElement addNewAddressDiv;
    @FindBy(xpath = "//parent::label[@class='form-group required cccode_group']//input[@placeholder='0000' and @type='number']")
    public WebElement CVN;
    @FindBy(xpath = "//parent::label[@class='form-group required invalid cccode_group']//div[@class=' error-msg']")
    public WebElement CVNError;
    /**
     * Static, so it is built once when the class is first loaded, from whatever the inherited
     * static driver holds at that moment. It waits up to 10 seconds.
     */
    private static final  FluentWait<WebDriver> wait= new WebDriverWait(driver, 10);
    /**
     * Holds the number of "cc-card" radios found by the last remove or edit scan; it stays 0 until
     * one runs.
     */
    public int  radioButtonsSize=0;
    @FindBy(xpath = "//p[@class='form-invalid']")
    public WebElement errorMessageForgiftCard;
    @FindBy(xpath = "//span[@class='icon-close-white']")
    public WebElement crossButton;


/**
 * Waits for the "what is this" heading to be clickable, then asserts that the first card-type span
 * reads exactly "Visa". Nothing is clicked or closed.
 */
public void CloseWhatIsCardVerificationFromCheckOutPayment() throws Throwable {

    UtilityMethods.waitForElementClickable(whatIsThis);
    Assert.assertEquals("Visa",driver.findElement(By.xpath(".//*[@id='newCCContents']/div[1]/div[2]/span[1]")).getText());



}

/**
 * Fills the fields in form order. Every text input is cleared first through enterValues.
 */
public void enterAddressInformation( String firstNameText,String lastNameText, String addressText, String cityText,
String stateText,  String zipCodeText, String phoneText) throws Throwable {
    enterValues(firstName, firstNameText);
    enterValues(lastName, lastNameText);
    enterValues(address, addressText);
    enterValues(city, cityText);
    // State is a select, so keys go straight to it without the clear in enterValues. The browser
    // picks the option that matches the typed text.
    state.sendKeys(stateText);
    enterValues(zipCode, zipCodeText);
    enterValues(phone, phoneText);
     }

/**
 * Clearing before typing makes the given text replace any prefilled value instead of being
 * appended to it.
 */
public void enterValues(WebElement webElement, String text){
        UtilityMethods.waitForElementVisible(webElement);
        webElement.clear();
        webElement.sendKeys(text);
        }
/**
 * Month and year are selects and take keys directly. The other three are text inputs, cleared
 * first.
 */
public void enterCreditNumberInformation(String cardNumberText, String expiresText, String yearText, String OwnerNameText,String securityCodeText) throws Throwable {
    enterValues(creditCardNumber,cardNumberText);
            expiryMonthlist.sendKeys(expiresText);
    year.sendKeys(yearText);
            enterValues(OwnerName,OwnerNameText);
            enterValues(creditCardSecurityCode,securityCodeText);
            }
/**
 * Waits first for visibility and then for clickability, so the click does not land while the
 * checkbox is still hidden or covered.
 */
public void ClickOnPOBoxCheckBox() throws Throwable {

    UtilityMethods.waitForElementVisible(pOBoxCheckBox);
    UtilityMethods.waitForElementClickable(pOBoxCheckBox);

    pOBoxCheckBox.click();


}
/**
 * Exact, case- and whitespace-sensitive match against the expanded PO Box note.
 */
public void verifyCheckBoxText()throws Throwable{
    UtilityMethods.waitForElementVisible(pOBoxCheckBoxText);
    Assert.assertTrue("(US Mail Only)".equals(pOBoxCheckBoxText.getText()));
}

/**
 * The locator only matches the header while its container carries the 'collapsible-collapsed'
 * class.
 */
public void clickApartmentOrSuiteCheckBox() throws Throwable {
    UtilityMethods.waitForElementVisible(apartmentOrSuite);
    UtilityMethods.waitForElementClickable(apartmentOrSuite);
    apartmentOrSuite.click();
}
public void VerifyapartmentOrSuiteInputDisplayed() throws Throwable {

    UtilityMethods.waitForElementVisible(apartmentOrSuiteInput);
    UtilityMethods.verifyElementDisplayed(apartmentOrSuiteInput);
}


    public void clickOnAddNewCreditCardRadioButton() throws Throwable {
        UtilityMethods.waitForElementVisible(addNewCreditCardRadio);
        UtilityMethods.waitForElementClickable(addNewCreditCardRadio);
        addNewCreditCardRadio.click();
    }
    public void clickOnAddNewAddressSelectBox() throws Throwable{
        UtilityMethods.waitForElementVisible(addressSelectBox);
        UtilityMethods.waitForElementClickable(addressSelectBox);
        addressSelectBox.click();
    }
    /**
     * The "Add a new address" option sits inside the collapsible address menu, so the menu is
     * opened first.
     */
    public void clickOnAddNewAddress() throws Throwable {
    clickOnAddNewAddressSelectBox();
        UtilityMethods.waitForElementClickable(addNewAddressOption);
    addNewAddressOption.click();

    }
    public void clickOnAddNewShippingButton() throws Throwable {
        UtilityMethods.waitForElementVisible(addNewShipping);
        UtilityMethods.waitForElementVisible(addNewShipping);
        UtilityMethods.waitForElementClickable(addNewShipping);
        addNewShipping.click();
    }
    public void clickOnSameAsMyShippingAddressCheckBox() throws Throwable {
        UtilityMethods.waitForElementVisible(sameAsMyShippingAddressCheckBox);
        UtilityMethods.waitForElementClickable(sameAsMyShippingAddressCheckBox);
        sameAsMyShippingAddressCheckBox.click();
    }

    /**
     * Uses a fixed three-second pause before the display checks, giving the new-address form time
     * to open after the preceding click.
     */
    public void verifyAddNewAddressFieldsDisplayed() throws Throwable {
        UtilityMethods.wait3Seconds();
        UtilityMethods.verifyElementDisplayed(firstName);
        UtilityMethods.verifyElementDisplayed(lastName);
        UtilityMethods.verifyElementDisplayed(address);
        UtilityMethods.verifyElementDisplayed(city);
        UtilityMethods.verifyElementDisplayed(state);
        UtilityMethods.verifyElementDisplayed(zipCode);
        UtilityMethods.verifyElementDisplayed(phone);
    }

    public void verifyAddNewCardFieldsDisplayed() throws Throwable {
        UtilityMethods.verifyElementDisplayed(creditCardNumber);
        UtilityMethods.verifyElementDisplayed(expiryMonthlist);
        UtilityMethods.verifyElementDisplayed(year);
        UtilityMethods.verifyElementDisplayed(OwnerName);
    }
    public  void verifyCardIconIsDisplayed() throws Throwable{
        UtilityMethods.verifyElementDisplayed(cardIcon);
    }

    /**
     * Checks the "Add a new address" option inside the saved-address menu, not the
     * savedAddressDropDown field.
     */
    public  void verifySavedAddressDropDownIsDisplayed() throws Throwable {
        UtilityMethods.verifyElementDisplayed(addNewAddressOption);
    }
    public  void verifyAddNewAddressDivIsDisplayed() throws Throwable {
        UtilityMethods.verifyElementDisplayed(addNewAddressDiv);
    }
    public void verifyInvalidSecurityCodeDisplayed () throws Throwable {
        UtilityMethods.verifyElementDisplayed(invalidCVNError);
    }

    /**
     * Two digits, shorter than the four-digit '0000' placeholder of this field.
     */
    public void enterInvalidCVN()throws Throwable{
        enterValues(CVN,"11");
    }
    public void verifyInvalidSecurityCodeErrorDisplayed () throws Throwable {
        UtilityMethods.verifyElementDisplayed(CVNError);
    }
    /**
     * Stops at the first unselected card, whether or not it acts on it. It clicks that card's
     * second tool (Remove) only when its third tool reads "Set as default", meaning it is not the
     * default. For example, with cards A (selected), B and C, only B is examined. If every radio
     * is selected or none exist, nothing is clicked.
     */
    public void clickRemoveToNotSetAsSetDefaultCardIsSelected() throws Throwable {
        List<WebElement> radioButtons = driver.findElements(By.name("cc-card"));
        radioButtonsSize = radioButtons.size();
        for (int i = 0; i < radioButtonsSize; i++) {

        if (!radioButtons.get(i).isSelected()){
        String id =radioButtons.get(i).getAttribute("data-ccid");
            // The radio's data-ccid is used as the id of the enclosing label; the tools are picked
            // by position, [3] here and [2] below.
            if ("Set as default".equals(driver.findElement(By.xpath("//parent::label[@id='"+id+"']//ul[@class='list-h']//li[@class='payment_cardtool'][3]")).getText())) {
                WebElement removeLink = driver.findElement(By.xpath("//parent::label[@id='" + id + "']//ul[@class='list-h']//li[@class='payment_cardtool'][2]"));
                UtilityMethods.waitForElementVisible(removeLink);
                UtilityMethods.waitForElementClickable(removeLink);
                removeLink.click();
            }
            break;

        }}


    }
    /**
     * Stops at the first selected card. It clicks its second tool (Remove) only if that card's
     * active tool reads "Default card". When no radio is selected, the loop ends without a click.
     */
    public void clickRemoveOnSetDefaultCredit() throws Throwable {
        List<WebElement> radioButtons = driver.findElements(By.name("cc-card"));
        radioButtonsSize=radioButtons.size();
        for (int i=0;i<radioButtonsSize;i++){

            if (radioButtons.get(i).isSelected()){
                String id =radioButtons.get(i).getAttribute("data-ccid");
                if ("Default card".equals(driver.findElement(By.xpath("//parent::label[@id='"+id+"']//ul[@class='list-h']//li[@class='payment_cardtool payment_cardtool-active']")).getText())) {
                    WebElement removeLink = driver.findElement(By.xpath("//parent::label[@id='" + id + "']//ul[@class='list-h']//li[@class='payment_cardtool'][2]"));
                    UtilityMethods.waitForElementVisible(removeLink);
                    UtilityMethods.waitForElementClickable(removeLink);
                    removeLink.click();

                }
                break;

            }

        }}

    /**
     * Asserts on the first unselected card only: its third tool must read "Set as default". With
     * no unselected radios, nothing is asserted and the step passes.
     */
    public void verifyCardNextToDefaultIsSelectedAsDefault()throws Throwable {
        List<WebElement> radioButtons = driver.findElements(By.name("cc-card"));

        for (int i = 0; i < radioButtons.size(); i++) {

            if (!radioButtons.get(i).isSelected()) {
                String id = radioButtons.get(i).getAttribute("data-ccid");
                Assert.assertTrue("Set as default".equals(driver.findElement(By.xpath("//parent::label[@id='" + id + "']//ul[@class='list-h']//li[@class='payment_cardtool'][3]")).getText()));

                break;
            }
        }
    }
    /**
     * Same scan as clickRemoveOnSetDefaultCredit: first selected card, and only when it is the
     * default card. Here the first tool is clicked instead of the second.
     */
    public void clickEditOnNotSetDefaultCredit() throws Throwable {
        List<WebElement> radioButtons = driver.findElements(By.name("cc-card"));
        radioButtonsSize=radioButtons.size();
        for (int i=0;i<radioButtonsSize;i++){

            if (radioButtons.get(i).isSelected()){
                String id =radioButtons.get(i).getAttribute("data-ccid");
                if ("Default card".equals(driver.findElement(By.xpath("//parent::label[@id='"+id+"']//ul[@class='list-h']//li[@class='payment_cardtool payment_cardtool-active']")).getText())) {
                    WebElement editLink = driver.findElement(By.xpath("//parent::label[@id='" + id + "']//ul[@class='list-h']//li[@class='payment_cardtool'][1]"));
                    UtilityMethods.waitForElementVisible(editLink);
                    UtilityMethods.waitForElementClickable(editLink);
                    editLink.click();

                }
                break;

            }

        }}
    /**
     * Uses the shared 10-second wait, then looks the title up again to compare it exactly with
     * "Edit Credit Card".
     */
    public void verifyEditCreditCardPopupPageIsDisplayed()
    {
        wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//h2[@class='dialog-title']/a")));
        Assert.assertEquals("Edit Credit Card",driver.findElement(By.xpath("//h2[@class='dialog-title']/a")).getText());

    }
    /**
     * Waits for the close icon to be visible and clickable. No wait follows the click, so a later
     * step must wait for the dialog to go.
     */
    public void clickCloseEditCreditCardPopup()
    {

            UtilityMethods.waitForElementVisible(crossButton);
            UtilityMethods.waitForElementClickable(crossButton);

            crossButton.click();

    }
    /**
     * Shown only after an invalid gift-card submission; otherwise the form-invalid paragraph is
     * absent and the check fails.
     */
    public void verifyErrorMessageForgiftCardDisplayed()throws Throwable {
        UtilityMethods.verifyElementDisplayed(errorMessageForgiftCard);

    }
}
