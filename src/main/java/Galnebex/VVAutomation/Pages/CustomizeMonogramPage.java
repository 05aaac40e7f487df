/*
 * Page object for the monogram customization dialog shown over a product. It exposes locators for
 * the product summary (color, size, unit price, quantity), the placement, style, color and
 * initials controls, the preview and the fee text. verifyCustomizeYourMonogramPageIsDisplayed is
 * the only method here that waits, so it should run first. The click methods call WebElement.click
 * directly and rely on the dialog already being rendered. Many locators pick list items or
 * fieldsets by position, so reordering the dialog's markup changes what they point at.
 */
package Galnebex.VVAutomation.Pages;

import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;

public class CustomizeMonogramPage extends DriverFactory {

	@FindBy(xpath = "//div[@class='dialog personalize-dialog quickview-dialog no-anim dialog-content dialog-open']/form/h2/a")
	public WebElement customizeYourMonogramPopup;

	/**
	 * The summary list is read by position: li[2] is taken as color, li[3] as size, li[4] as unit
	 * price and li[5] as quantity.
	 */
	@FindBy(xpath = "//parent::div[@class='group group-2k']/div[@class='group-section-a']/div[@class='productsummary']/ul[@class='list-h bag_styles']/li[2]")
	public WebElement selectedColor;

	@FindBy(xpath = "//parent::div[@class='group group-2k']/div[@class='group-section-a']/div[@class='productsummary']/ul[@class='list-h bag_styles']/li[3]")
	public WebElement selectedSize;

	@FindBy(xpath = "//parent::div[@class='group group-2k']/div[@class='group-section-a']/div[@class='productsummary']/ul[@class='list-h bag_styles']/li[5]")
	public WebElement selectedQuantity;

	@FindBy(xpath = "//parent::div[@class='group group-2k']/div[@class='group-section-b']/fieldset/div[@class='group-section-a']/legend")
	public WebElement placementConfiguration;

	@FindBy(xpath = "//parent::div[@class='group group-2k']/div[@class='group-section-b']/fieldset[@class='personalize_form_group']/legend[1]")
	public WebElement styleConfiguration;

	@FindBy(xpath = "//parent::div[@class='group group-2k']/div[@class='group-section-b']/label/span[@class='group-section-b']/input")
	public WebElement initialTextBoxConfiguration;

	@FindBy(xpath = "//parent::div[@class='group group-2k']/div[@class='group-section-b']/fieldset[3]/legend[@class='personalize_form_hed']")
	public WebElement colorConfiguration;

	@FindBy(xpath = "//parent::div[@class='group group-2k']/div[@class='group-section-b'][2]/div[@class='personalize_form_group personalize_form_fee']/div[@class='group group-3f']/h2")
	public WebElement contentConfiguration;

	@FindBy(xpath = "//parent::div[@class='group group-2k']/div[@class='group-section-a']/div[@class='productsummary']/ul[@class='list-h bag_styles']/li[4]")
	public WebElement unitPriceConfiguration;

	/**
	 * Uses the same XPath as unitPriceConfiguration, so both fields resolve to the same fourth
	 * summary item.
	 */
	@FindBy(xpath = "//parent::div[@class='group group-2k']/div[@class='group-section-a']/div[@class='productsummary']/ul[@class='list-h bag_styles']/li[4]")
	public WebElement editedSkuUnitPrice;

	@FindBy(xpath = "//parent::div[@class='group group-2k']/div[4][@class='group-section-b']/div[@class='pdetail_actions']/a[@class='btn btn-light']")
	public WebElement cancelButton;

	@FindBy(id = "mono-text")
	public WebElement initialsTextBox;

	@FindBy(xpath = "//button[@id='add-to-cart' and @name='addtobag' and @aria-label='Add to Bag']")
	public WebElement addToBagButton;

	@FindBy(xpath = "//parent::div[@class='group group-2k']/div[@class='group-section-b'][1]/p[@class='form-invalid']")
	public WebElement initialsErrorMessageLabel;

	/**
	 * name() tests are needed because SVG elements sit in their own namespace, and a plain svg
	 * step does not match them in XPath. [1] takes the first nested svg inside the preview.
	 */
	@FindBy(xpath = "//parent::div[@class='group group-2k']/div[@class='group-section-a'][2]/div[@class='personalize_preview']/*[name()='svg']/*[name()='svg'][1]")
	public WebElement previewMonogram;

	/**
	 * This is label[1] of the first style fieldset. selectFirstDiamondStyle clicks it, so the
	 * choice it makes follows whichever label comes first in that fieldset.
	 */
	@FindBy(xpath = "//parent::div[@class='group group-2k']/div[@class='group-section-b'][1]/fieldset[@class='personalize_form_group'][1]/div[@class='personalize_radios']/label[1]")
	public WebElement selectedFirstDiamondStyle;

	@FindBy(xpath = "//parent::div[@class='group group-2k']/div[@class='group-section-b'][1]/fieldset[@class='personalize_form_group'][2]/div[@class='personalize_colors']/label[1]")
	public WebElement selectedFirstColor;

	@FindBy(xpath = "//div[@class='group-section-b'][2]/div[@class='personalize_form_group personalize_form_fee']/div[@class='personalize_fee_disclaimer personalize_fee_disclaimer_more']/div[@class='personalize_fee_disclaimer_content personalize_fee_disclaimer_header']/p")
	public WebElement skuAdditionalInformationText;

	/**
	 * Binding is lazy, so this object can be built before the dialog opens; each field is located
	 * on its first use.
	 */
	public CustomizeMonogramPage(WebDriver driver) throws Exception {
		PageFactory.initElements(driver, this);
	}

	/**
	 * Waits for the document to be ready and then for the dialog heading link to be present. It
	 * returns no value, so success shows only as returning without an exception.
	 */
	public void verifyCustomizeYourMonogramPageIsDisplayed() throws Throwable {
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.waitForElementToBePresent(customizeYourMonogramPopup);
	}

	/**
	 * No wait comes before this click, so the dialog must already be fully shown.
	 */
	public void clickOnCancelButtonOnCustomizeYourPopupButton() {

		cancelButton.click();

	}

	public void clickOnAddToBagButtonOnCustomizeYourPopupButton() {

		addToBagButton.click();

	}

	public void selectFirstDiamondStyle() {

		selectedFirstDiamondStyle.click();

	}

	public void selectFirstColor() {
		selectedFirstColor.click();

	}

}
