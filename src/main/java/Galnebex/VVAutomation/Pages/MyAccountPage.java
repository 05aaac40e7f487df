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
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * The signed-in My Account page: account info, birthday, express checkout, address book, saved
 * cards, recent orders and Need Help, plus the dialogs opened from it (edit account info, change
 * password, add/edit address, add/edit credit card). The address dialog is also the one the
 * checkout shipping page opens with its Edit link.
 */
public class MyAccountPage extends DriverFactory {

	/** Only the open dialog carries an h2.dialog-title. */
	private static final By DIALOG_TITLE = By.xpath("//h2[@class='dialog-title']/a");

	private final WebDriverWait wait = new WebDriverWait(driver, 15);

	/** Entry text remembered by the remove methods, read by getAddressDetail/getCardDetail. */
	private String removedAddress;
	private String removedCard;

	/** Set by setSecondAddressAsDefault / setSecondCardAsDefault. */
	public String addressDetail;
	public String cardDetail;

	@FindBy(css = "strong.icon-arrow-menu")
	WebElement mastAccountArrow;

	@FindBy(xpath = "//ul[@class='mast_account_links links links-block']//a[.='My Account']")
	WebElement headerMyAccountLink;

	@FindBy(xpath = "//a[@class='mast_bag btn btn-light icon-bag']")
	WebElement bagIcon;

	@FindBy(css = "h1.pageheading_title")
	public WebElement myAccountHeading;

	@FindBy(id = "account-email")
	WebElement accountEmail;

	@FindBy(id = "account-edit-info")
	WebElement editAccountInfoLink;

	@FindBy(id = "account-change-password")
	WebElement changePasswordLink;

	@FindBy(id = "account-wishlist")
	WebElement wishListLink;

	@FindBy(id = "account-orderhistory")
	WebElement orderHistoryLink;

	@FindBy(id = "account-view-orders")
	WebElement viewYourOrderHistoryLink;

	@FindBy(css = "#account-recent-orders div.account_order")
	List<WebElement> recentOrders;

	@FindBy(id = "account-signout")
	WebElement signOutLink;

	@FindBy(id = "account-needhelp-email")
	WebElement needHelpEmailLink;

	@FindBy(id = "account-returns")
	WebElement returnsAndExchangesLink;

	/* Birthday: the link and the banner on the page, and the line showing the stored birthday. */
	@FindBy(id = "account-birthday-link")
	WebElement tellUsYourBirthdayLink;

	@FindBy(id = "account-birthday-banner")
	WebElement birthdayBanner;

	@FindBy(css = "#account-birthday-banner h3")
	WebElement birthdayBannerHeading;

	@FindBy(id = "account-birthday-close")
	WebElement birthdayBannerClose;

	@FindBy(id = "account-birthday-month")
	WebElement bannerBirthMonth;

	@FindBy(id = "account-birthday-day")
	WebElement bannerBirthDay;

	@FindBy(id = "account-birthday-go")
	WebElement bannerGoButton;

	@FindBy(id = "account-birthday")
	WebElement accountBirthday;

	/* Express checkout: the checkbox and the saved address it uses. */
	@FindBy(id = "enableDisableECO")
	WebElement expressCheckoutCheckbox;

	@FindBy(id = "expressCheckoutAddress")
	WebElement expressCheckoutAddress;

	@FindBy(css = "p.form-invalid")
	WebElement formInvalidMessage;

	@FindBy(css = ".btn.btn-secondary.btn-express")
	WebElement expressCheckoutButton;

	/* Edit Account Info dialog (ids shared with registration and the change-password dialog). */
	@FindBy(id = "dwfrm_profile_customer_firstname")
	public WebElement profileCustomerFirstNameTextBox;

	@FindBy(id = "dwfrm_profile_customer_email")
	WebElement profileEmailTextBox;

	@FindBy(id = "dwfrm_profile_customer_birthdayMonth")
	WebElement profileBirthMonth;

	@FindBy(id = "dwfrm_profile_customer_birthdayDay")
	WebElement profileBirthDay;

	@FindBy(xpath = "//button[@type='submit' and @name='dwfrm_profile_confirm']")
	WebElement profileApplyButton;

	@FindBy(xpath = "//a[@class='btn btn-light' and text()='Cancel']")
	WebElement dialogCancelButton;

	@FindBy(css = "span.icon-close-white")
	WebElement dialogCloseButton;

	/* SHIPPING ADDRESS and ADDRESS BOOK sections, and the Add/Edit Address dialog. */
	@FindBy(id = "account-add-shipping-address")
	WebElement addShippingAddressLink;

	@FindBy(id = "account-add-address")
	WebElement addAddressButton;

	@FindBy(css = "#account-addressbook div.account_address")
	List<WebElement> addressEntries;

	@FindBy(css = "#account-addressbook span.shippingsummary_addr_line")
	List<WebElement> addressLines;

	@FindBy(xpath = "//div[@id='account-addressbook']//strong[text()='Default Address']"
			+ "/ancestor::div[@class='account_address']//span[@class='shippingsummary_addr_line']")
	WebElement defaultAddressLine;

	@FindBy(id = "dwfrm_profile_address_firstname")
	WebElement addressFirstName;

	@FindBy(id = "dwfrm_profile_address_lastname")
	WebElement addressLastName;

	@FindBy(id = "dwfrm_profile_address_address1")
	WebElement addressLine1;

	@FindBy(id = "dwfrm_profile_address_city")
	WebElement addressCity;

	@FindBy(id = "dwfrm_profile_address_states_state")
	WebElement addressState;

	@FindBy(id = "dwfrm_profile_address_postal")
	WebElement addressZip;

	@FindBy(id = "dwfrm_profile_address_phone")
	WebElement addressPhone;

	@FindBy(name = "dwfrm_profile_address_apply")
	WebElement addressApplyButton;

	/* PAYMENT METHOD and Saved Cards sections, and the Add/Edit Credit Card dialog. */
	@FindBy(id = "account-add-payment-card")
	WebElement addCreditCardLink;

	@FindBy(id = "account-add-card")
	WebElement addCreditCardButton;

	@FindBy(css = "#account-savedcards div.account_savedcard")
	List<WebElement> cardEntries;

	@FindBy(css = "#account-savedcards strong.account_card_hed")
	List<WebElement> cardHeadings;

	@FindBy(xpath = "//div[@id='account-savedcards']//strong[text()='Default card']"
			+ "/ancestor::div[@class='account_savedcard']/strong[@class='account_card_hed']")
	WebElement defaultCardHeading;

	@FindBy(id = "dwfrm_paymentinstruments_creditcards_newcreditcard_number")
	WebElement cardNumber;

	@FindBy(id = "dwfrm_paymentinstruments_creditcards_newcreditcard_expiration_month")
	WebElement cardExpMonth;

	@FindBy(id = "dwfrm_paymentinstruments_creditcards_newcreditcard_expiration_year")
	WebElement cardExpYear;

	@FindBy(id = "dwfrm_paymentinstruments_creditcards_newcreditcard_owner")
	WebElement cardOwner;

	@FindBy(id = "dwfrm_paymentinstruments_creditcards_newcreditcard_setasdefault")
	WebElement cardSetAsDefault;

	@FindBy(name = "dwfrm_paymentinstruments_creditcards_create")
	WebElement cardApplyButton;

	public MyAccountPage(WebDriver driver) throws Exception {
		PageFactory.initElements(driver, this);
	}

	private WebElement dialogTitle() {
		return wait.until(ExpectedConditions.visibilityOfElementLocated(DIALOG_TITLE));
	}

	private void waitForDialogToClose() {
		wait.until(ExpectedConditions.invisibilityOfElementLocated(DIALOG_TITLE));
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	/* ------------------------------ Navigation ------------------------------ */

	public void MyAccount() {
		UtilityMethods.waitForPageLoadAndPageReady();
		mastAccountArrow.click();
		UtilityMethods.waitForElementVisible(headerMyAccountLink);
		headerMyAccountLink.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	public void clickOnMyAccount() {
		MyAccount();
	}

	public void VerifyMyAccountPage() {
		UtilityMethods.waitForElementVisible(myAccountHeading);
		Assert.assertEquals("My Account", myAccountHeading.getText());
	}

	public void ClickWishList() {
		wishListLink.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	public void ClickOrderHistory() {
		orderHistoryLink.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	public void ClickViewYourOrderHistoryLink() {
		viewYourOrderHistoryLink.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	/** The Recent Orders section lists the two newest orders. */
	public void LastTwoDisplayedOrders() {
		UtilityMethods.waitForPageLoadAndPageReady();
		Assert.assertEquals(2, recentOrders.size());
		for (WebElement order : recentOrders) {
			Assert.assertTrue(order.isDisplayed());
		}
	}

	public void SignOut() {
		signOutLink.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	public void VerifyAndClickNeedHelpEmailLink() {
		UtilityMethods.waitForElementVisible(needHelpEmailLink);
		Assert.assertEquals("service@seasidethreads.example", needHelpEmailLink.getText());
		Assert.assertEquals("mailto:service@seasidethreads.example", needHelpEmailLink.getAttribute("href"));
		needHelpEmailLink.click();
	}

	public void clickOnReturnsAndExchanges() {
		returnsAndExchangesLink.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	/* ------------------------------ Account info ------------------------------ */

	public void ClickEditAccountInfoLink() {
		editAccountInfoLink.click();
		dialogTitle();
	}

	public void EditAccountInfoPopup() {
		Assert.assertEquals("Edit Account Info", dialogTitle().getText().trim());
	}

	public void setInputValuesToEditAccountInfoPopup(WebElement textBox, String value) {
		UtilityMethods.waitForElementVisible(textBox);
		textBox.clear();
		textBox.sendKeys(value);
	}

	public void ClickOnCancelButtonOnEditAccountInfoPopup() {
		dialogCancelButton.click();
	}

	public void verifyEditAccountInfoPopupClosed() {
		Assert.assertTrue(wait.until(ExpectedConditions.invisibilityOfElementLocated(DIALOG_TITLE)));
	}

	/** Reopens the dialog after Cancel: the edited first name must not have been kept. */
	public void ClickEditAccountInfoLinkToVerifyEditedField() {
		ClickEditAccountInfoLink();
		Assert.assertNotEquals("Test First Name", profileCustomerFirstNameTextBox.getAttribute("value"));
	}

	public void ClickOnApplyButtonOnEditAccountInfoPopup() {
		clickEditAccountInfoApply();
	}

	/** Reopens the dialog after Apply: the edited first name must have been kept. */
	public void ClickEditAccountInfoLinkToVerifyEditedFieldForApply() {
		ClickEditAccountInfoLink();
		Assert.assertEquals("Test First Name", profileCustomerFirstNameTextBox.getAttribute("value"));
	}

	public void setEditEmail(String email) {
		setInputValuesToEditAccountInfoPopup(profileEmailTextBox, email);
	}

	public void clickEditAccountInfoApply() {
		profileApplyButton.click();
		waitForDialogToClose();
	}

	public String getEmailOnMyAccount() {
		UtilityMethods.waitForElementVisible(accountEmail);
		return accountEmail.getText();
	}

	/** Month by its visible text ("Month..." clears it), day by value ("" clears it). */
	public void setEditBirthMonthAndDay(String month, String day) {
		UtilityMethods.waitForElementVisible(profileBirthMonth);
		new Select(profileBirthMonth).selectByVisibleText(month);
		new Select(profileBirthDay).selectByValue(day);
	}

	public void clickChangePassword() {
		changePasswordLink.click();
		dialogTitle();
	}

	public void ChangePasswordPopup() {
		Assert.assertEquals("Change Password", dialogTitle().getText().trim());
	}

	/* ------------------------------ Birthday ------------------------------ */

	public void ApplyBirthDetails(String month, String day) {
		UtilityMethods.waitForElementVisible(bannerBirthMonth);
		new Select(bannerBirthMonth).selectByVisibleText(month);
		new Select(bannerBirthDay).selectByVisibleText(day);
		bannerGoButton.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	/** The stored birthday is shown as "Month day", e.g. "March 15". */
	public void VerifyBirthDetails(String month, String day) {
		UtilityMethods.waitForElementVisible(accountBirthday);
		Assert.assertEquals(month + " " + day, accountBirthday.getText());
	}

	public void RemoveBirthdetails() {
		ClickEditAccountInfoLink();
		setEditBirthMonthAndDay("Month...", "");
		clickEditAccountInfoApply();
	}

	public void ClickTellUsYourBirthdayGetSomethingSpecial() {
		tellUsYourBirthdayLink.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	public void VerifyTellUSYourBirthdaySection() {
		UtilityMethods.waitForElementVisible(tellUsYourBirthdayLink);
		Assert.assertEquals("Tell us your birthday, get something special", tellUsYourBirthdayLink.getText());
	}

	public void VerifyGetSomethingSpecialOnBirthdaySection() {
		UtilityMethods.waitForElementVisible(birthdayBannerHeading);
		Assert.assertEquals("Get something special on your birthday", birthdayBannerHeading.getText());
	}

	public boolean isGetSomethingSpecialBannerExists() {
		return UtilityMethods.ifElementPresent(birthdayBanner) && birthdayBanner.isDisplayed();
	}

	public void clickGetSomethingSpecialCloseButton() {
		birthdayBannerClose.click();
		wait.until(ExpectedConditions.invisibilityOfElementLocated(By.id("account-birthday-banner")));
	}

	/* ------------------------------ Express checkout ------------------------------ */

	public void EnableExpressCheckout() {
		UtilityMethods.waitForElementVisible(expressCheckoutCheckbox);
		if (!expressCheckoutCheckbox.isSelected()) {
			expressCheckoutCheckbox.click();
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		Assert.assertTrue(expressCheckoutCheckbox.isSelected());
	}

	public void DisableExpressCheckout() {
		UtilityMethods.waitForElementVisible(expressCheckoutCheckbox);
		if (expressCheckoutCheckbox.isSelected()) {
			expressCheckoutCheckbox.click();
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		Assert.assertFalse(expressCheckoutCheckbox.isSelected());
	}

	/**
	 * Picks the third saved address (the one whose state and ZIP disagree, as checkout also
	 * assumes) for express checkout, and ticks the box if it is not ticked. Either change makes the
	 * shop validate the address; it refuses, keeps the old setting and shows p.form-invalid.
	 */
	public void EnableExpressCheckoutWithInvalidShippingAddress() {
		UtilityMethods.waitForElementVisible(expressCheckoutAddress);
		new Select(expressCheckoutAddress).selectByIndex(2);
		UtilityMethods.waitForPageLoadAndPageReady();
		if (!expressCheckoutCheckbox.isSelected()) {
			expressCheckoutCheckbox.click();
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		UtilityMethods.waitForElementVisible(formInvalidMessage);
	}

	public void VerifyExpressCheckout() {
		bagIcon.click();
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.waitForElementVisible(expressCheckoutButton);
		Assert.assertTrue(expressCheckoutButton.isDisplayed());
	}

	/* ------------------------------ Addresses ------------------------------ */

	/** The SHIPPING ADDRESS section's link (the step and method names say PAYMENT METHOD). */
	public void ClickAddShippingAddressLinkFromPAYMENTMETHOD() {
		addShippingAddressLink.click();
		dialogTitle();
	}

	public void ClickAddAddressButtonFromADDRESSBOOK() {
		addAddressButton.click();
		dialogTitle();
	}

	/** Edit on the first address-book entry. */
	public void ClickEditAddressLinkFromADDRESSBOOK() {
		addressEntries.get(0).findElement(By.linkText("Edit")).click();
		dialogTitle();
	}

	/** Serves both the Add Address and the Edit Address steps. */
	public void VerifyAddShippingAddressPopup() {
		String title = dialogTitle().getText().trim();
		Assert.assertTrue(title, "Add Address".equals(title) || "Edit Address".equals(title));
	}

	public void clickAddShippingAddress() {
		ClickAddShippingAddressLinkFromPAYMENTMETHOD();
	}

	public void clickOnAddNewAddress() {
		ClickAddAddressButtonFromADDRESSBOOK();
	}

	/** Fills the open address dialog and applies it; state is the option's visible text. */
	public void enterAddressData(String firstName, String lastName, String address, String city, String state,
			String zip, String phone) {
		setInputValuesToEditAccountInfoPopup(addressFirstName, firstName);
		setInputValuesToEditAccountInfoPopup(addressLastName, lastName);
		setInputValuesToEditAccountInfoPopup(addressLine1, address);
		setInputValuesToEditAccountInfoPopup(addressCity, city);
		new Select(addressState).selectByVisibleText(state);
		setInputValuesToEditAccountInfoPopup(addressZip, zip);
		setInputValuesToEditAccountInfoPopup(addressPhone, phone);
		addressApplyButton.click();
		waitForDialogToClose();
	}

	/** Used on the Edit Address dialog that the checkout shipping page opens. */
	public void updateFirstNameAddressData(String firstName) {
		setInputValuesToEditAccountInfoPopup(addressFirstName, firstName);
		addressApplyButton.click();
		waitForDialogToClose();
	}

	/** Apply normally closes the dialog already, so the X is clicked only if still shown. */
	public void clickCloseEditAddressPopup() {
		if (UtilityMethods.ifElementPresent(dialogCloseButton) && dialogCloseButton.isDisplayed()) {
			dialogCloseButton.click();
		}
		waitForDialogToClose();
	}

	public void verifyEditAddressPopupPageIsDisplayed() {
		Assert.assertEquals("Edit Address", dialogTitle().getText().trim());
	}

	public void clickOnRemoveFirstAddress() {
		removedAddress = addressLines.get(0).getText();
		addressEntries.get(0).findElement(By.linkText("Remove")).click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	public void clickOnRemoveSecondAddress() {
		removedAddress = addressLines.get(1).getText();
		addressEntries.get(1).findElement(By.linkText("Remove")).click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	/** True while the last removed address is still in the address book. */
	public boolean getAddressDetail() {
		UtilityMethods.waitForPageLoadAndPageReady();
		return addressLines.stream().anyMatch(line -> line.getText().equals(removedAddress));
	}

	public void setSecondAddressAsDefault() {
		addressDetail = addressLines.get(1).getText();
		addressEntries.get(1).findElement(By.linkText("Set as default")).click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	public String getAddressDetailForDefaultAddress() {
		UtilityMethods.waitForElementVisible(defaultAddressLine);
		return defaultAddressLine.getText();
	}

	/* ------------------------------ Cards ------------------------------ */

	public void ClickAddCreditCardLinkFromPAYMENTMETHOD() {
		addCreditCardLink.click();
		dialogTitle();
	}

	public void ClickAddCreditCardButtonFromSavedCards() {
		addCreditCardButton.click();
		dialogTitle();
	}

	/** Edit on the first saved card. */
	public void ClickEditLinkFromSavedCards() {
		cardEntries.get(0).findElement(By.linkText("Edit")).click();
		dialogTitle();
	}

	/** Serves both the Add Credit Card and the Edit Credit Card steps. */
	public void VerifyAddCreditCardPopup() {
		String title = dialogTitle().getText().trim();
		Assert.assertTrue(title, "Add Credit Card".equals(title) || "Edit Credit Card".equals(title));
	}

	public void clickAddACreditCard() {
		ClickAddCreditCardLinkFromPAYMENTMETHOD();
	}

	public void clickOnAddNewCreditCard() {
		ClickAddCreditCardButtonFromSavedCards();
	}

	/** The expiry selects are set by typing the option text, as on the checkout payment page. */
	public void enterCreditNumberInformation(String number, String expMonth, String expYear, String owner) {
		setInputValuesToEditAccountInfoPopup(cardNumber, number);
		cardExpMonth.sendKeys(expMonth);
		cardExpYear.sendKeys(expYear);
		setInputValuesToEditAccountInfoPopup(cardOwner, owner);
	}

	public void clickOnSetDefaultCreditCardCheckBox() {
		if (!cardSetAsDefault.isSelected()) {
			cardSetAsDefault.click();
		}
	}

	public void clickApplyCreditCardButton() {
		cardApplyButton.click();
		waitForDialogToClose();
	}

	public void clickOnRemoveFirstCard() {
		removedCard = cardHeadings.get(0).getText();
		cardEntries.get(0).findElement(By.linkText("Remove")).click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	public void clickOnRemoveSecondCard() {
		removedCard = cardHeadings.get(1).getText();
		cardEntries.get(1).findElement(By.linkText("Remove")).click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	/** True while the last removed card is still among the saved cards. */
	public boolean getCardDetail() {
		UtilityMethods.waitForPageLoadAndPageReady();
		return cardHeadings.stream().anyMatch(heading -> heading.getText().equals(removedCard));
	}

	public void setSecondCardAsDefault() {
		cardDetail = cardHeadings.get(1).getText();
		cardEntries.get(1).findElement(By.linkText("Set as default")).click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	public String getCardDetailForDefaultCard() {
		UtilityMethods.waitForElementVisible(defaultCardHeading);
		return defaultCardHeading.getText();
	}
}
