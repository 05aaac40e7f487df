/*
 * Drives and checks a storefront FAQ page through Selenium as a page object. In the constructor,
 * PageFactory fills each @FindBy field with a proxy, and the methods then click those proxies or
 * assert on their text. The page is a set of collapsible question headers grouped into sections
 * that a Jump To list links to. The usual sequence is a Jump To click, a header click that expands
 * a question, then a Verify method that reads the answer. Some methods follow a link off the page
 * and then reload the FAQ URL or switch windows. Most methods call
 * UtilityMethods.waitForPageLoadAndPageReady before and after their work and scroll the target
 * into view first.
 */
package Galnebex.VVAutomation.Pages;

import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import org.junit.Assert;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;

public class FAQsPage extends DriverFactory{


	
	/**
	 * Section anchors are found by id. VerifyShippingSection and VerifyReturnsExchangesSection
	 * check only that they are displayed, not that the page scrolled to them.
	 */
	@FindBy(xpath = "//*[@id='shipping']")protected WebElement ShippingSection;
	@FindBy(xpath = "//*[@id='return-exch']")protected WebElement ReturnsExchangesSection;
	/**
	 * The h1 must carry all three classes. Renaming or dropping any one of them on the page leaves
	 * FAQs unresolved, and VerifyFAQsPage throws.
	 */
	@FindBy(css="h1.pageheading_title.pageheading_title-static.pageheading_title-static-article")protected WebElement FAQs;
	/**
	 * JumpTO is used only as a scroll target. It brings the Jump To list into view before one of
	 * its links is checked or clicked.
	 */
	@FindBy(css="h2.static_content_utility_hed")protected WebElement JumpTO ;
	/**
	 * This selector has no text filter and resolves to the first matching link in document order.
	 * Shipping is the shipping link only while that link is the first item in the list; the other
	 * Jump To links are found by their visible text.
	 */
	@FindBy(css=".list-h>li>a")protected WebElement Shipping;
	/**
	 * In XPath 1.0, contains(text(), ...) tests only the element's first text node. These links
	 * match only while their label is not split by inline markup before the searched words.
	 */
	@FindBy(xpath="//a[contains(text(),'Returns & Exchanges')]")protected WebElement ReturnsExchanges ;
	@FindBy(xpath="//a[contains(text(),'Items, Sizes & Care')]")protected WebElement ItemsSizesCare ;
	@FindBy(xpath="//a[contains(text(),'Payment, Gift Cards & Discounts')]")protected WebElement PaymentGiftCardsDiscounts ;
	@FindBy(xpath="//a[contains(text(),'Registering & My Account')]")protected WebElement RegisteringMyAccount ;
	@FindBy(xpath="//a[contains(text(),'Connect with Us')]")protected WebElement ConnectWithUs ;
	@FindBy(xpath="//a[contains(text(),'Privacy & Security')]")protected WebElement PrivacySecurity ;
	
	//Shipping
	
	@FindBy(css = "h3.collapsible-header")protected WebElement clickWhereDoesVineyardvinesShip ;
	/**
	 * The shipping-area answer is matched by the exact wording of one list item. The header it
	 * belongs to is found through a bare class selector that returns the first collapsible header
	 * on the page, so that question must stay first.
	 */
	@FindBy(xpath = "//li[contains(text(),'All 50 states including the District of Columbia (excluding all US Territories)')]")protected WebElement detailsOfShippingAreasDisplayed ;
	/**
	 * Question headers from here on are found by exact wording. That includes typographic
	 * characters such as ’ and —, which must match the page character for character.
	 */
	@FindBy(xpath="//h3[contains(text(),'How much will it cost to ship my order?')]")protected WebElement clickShippingCostsSection;
	/**
	 * This selector is not scoped to the shipping-cost question. It returns the first answer
	 * paragraph anywhere on the page in document order.
	 */
	@FindBy(css=".collapsible-content>p")protected WebElement detailsOfShippingCostsDisplayed ;
	@FindBy(xpath="//h3[contains(text(),'When will my order be shipped?')]")protected WebElement clickOrderShippingDetails ;
	/**
	 * Like the selector above, this returns the first strong element inside a span on the page.
	 * DetailsOfOrderShippingDisplayed fixes the exact text it must hold.
	 */
	@FindBy(css="span > strong")protected WebElement detailsOfOrderShippingDisplayed ;
	@FindBy(xpath="//h3[contains(text(),'When will my order be delivered?')]")protected WebElement clickOrderDeliverySection ;
	/**
	 * The shipping answers use absolute positional paths under #primary: div[5] through div[10]
	 * are the fifth to tenth question containers. Inserting, removing or reordering a shipping
	 * question shifts every later index.
	 */
	@FindBy(xpath="//div[@id='primary']/div/div/div[2]/div[2]/div[5]/div/p")protected WebElement verifyOrderDeliverySection ;
	@FindBy(xpath="//h3[contains(text(),'How can I track my order?')]")protected WebElement clickTrackMyOrderSection ;
	@FindBy(xpath="//div[@id='primary']/div/div/div[2]/div[2]/div[6]/div/p")protected WebElement verifyTrackMyOrderSection ;
	@FindBy(xpath="//h3[contains(text(),'What if I’d like to change my order after it’s placed?')]")protected WebElement clickChangingOrderAfterPlacement ;
	@FindBy(xpath="//div[@id='primary']/div/div/div[2]/div[2]/div[7]/div/p")protected WebElement verifyChangingOrderAfterPlacement ;
	@FindBy(xpath="//h3[contains(text(),'Can I ship to an address that is different from my billing address?')]")protected WebElement clickCanIShipToAnAddressThatIsDifferent ;
	@FindBy(xpath="//div[@id='primary']/div/div/div[2]/div[2]/div[8]/div/p")protected WebElement verifyCanIShipToAnAddressThatIsDifferent; 
	@FindBy(xpath="//h3[contains(text(),'Why are my purchases being sent to me in multiple shipments?')]")protected WebElement clickWhyAreMyPurchasesBeingSentMenu ;
	/**
	 * p[1] picks only the first paragraph of this answer. The expected text in
	 * VerifyWhyAreMyPurchasesBeingSentMenu covers that paragraph alone.
	 */
	@FindBy(xpath="//div[@id='primary']/div/div/div[2]/div[2]/div[9]/div/p[1]")protected WebElement verifyWhyAreMyPurchasesBeingSentMenu ;
	/**
	 * An identical XPath is declared again in the Items, Sizes & Care block. Both fields resolve
	 * to the first matching heading in the document, so they are the same element.
	 */
	@FindBy(xpath="//h3[contains(text(),'Why is the Yeti Cooler not subject to standard shipping costs?')]")protected WebElement clickWhyIsTheYetiCoolerMenu ;
	@FindBy(xpath="//div[@id='primary']/div/div/div[2]/div[2]/div[10]/div/p")protected WebElement verifyWhyIsTheYetiCoolerMenu ;
	
	/**
	 * Each Returns & Exchanges question header is paired with a paragraph matched by its opening
	 * text. getText later returns that paragraph's whole visible text, so the Verify methods
	 * compare the full paragraph, not just the fragment used to find it.
	 */
	@FindBy(xpath="//h3[contains(text(),'Where should I send a return or exchange?')]")protected WebElement sendReturnExchangeMenu;
	@FindBy(xpath="//p[contains(text(),'Please send all returns and exchanges to:')]")protected WebElement verifyWhereShouldISendReturnExchangeMenu ;
	@FindBy(xpath="//h3[contains(text(),'Return policy')]")protected WebElement clickReturnPolicyMenu ;
	@FindBy(xpath="//p[contains(text(),'Full-price items with a seaside threads receipt:')]")protected WebElement verifyReturnPolicyMenu ;
	@FindBy(xpath="//h3[contains(text(),'Exchange policy')]")protected WebElement clickExchangePolicyMenu ;
	@FindBy(xpath="//p[contains(text(),'How to exchange merchandise by mail:')]")protected WebElement verifyExchangePolicyMenu ;
	@FindBy(xpath="//h3[contains(text(),'How long will my exchange take?')]")protected WebElement clickHowLongWillMyExchangeTakeMenu ;
	/**
	 * The whole answer serves as the match string, so any change in wording or whitespace on the
	 * page leaves this proxy without a match. VerifyHowLongWillMyExchangeTakeMenu then throws
	 * during lookup, before it compares anything.
	 */
	@FindBy(xpath="//p[contains(text(),'During high-volume seasons (holidays and Whale of a Sale, for example) it may take up to 30 days for your exchange to be processed. Should you need to expedite your exchange, we recommend that you purchase your new items from our website and then send the unwanted or incorrect items back to us for a refund. (To be eligible for an expedited exchange, you must be the original purchaser—we are only able to process a refund to the original form of payment).  .')]")protected WebElement verifyHowLongWillMyExchangeTakeMenu ;
	@FindBy(xpath="//h3[contains(text(),'Can I exchange a Gift Card?')]")protected WebElement clickCanIExchangeGiftCardMenu ;
	@FindBy(xpath="//p[contains(text(),'All sales of Gift Cards are final and are not eligible for exchanges.')]")protected WebElement verifyCanIExchangeGiftCardMenu ;
	@FindBy(xpath="//h3[contains(text(),'Price adjustments')]")protected WebElement clickPriceAdjustmentsMenu ;
	/**
	 * The price-adjustments answer is checked through the visible text of its mail link rather
	 * than through a paragraph.
	 */
	@FindBy(xpath="//a[contains(text(),'tieguys@seasidethreads.example')]")protected WebElement verifyPriceAdjustmentsMenu ;
	//Items Sizes Care
	@FindBy(xpath="//h3[contains(text(),'Stickers')]")protected WebElement StickersMenu ;
	/**
	 * Answers in this block are matched by a full sentence in their first text node. A wording
	 * change on the page makes the lookup fail before any assertion runs.
	 */
	@FindBy(xpath="//p[contains(text(),'If you are writing to request a sticker, please note that all sticker requests must be mailed to the address below with a pre-addressed, postage-paid envelope.')]")protected WebElement verifyStickersMenu ;
	@FindBy(xpath="//h3[contains(text(),'If a certain items is out of stock, when will it come back in stock?')]")protected WebElement clickOutOfStockMenu ;
	@FindBy(xpath="//p[contains(text(),'To find out when a product will be back on the shelves, please call 800-555-0199. Also, please check back on the site regularly, you never know when your size or color choice may pop up!')]")protected WebElement verifyOutOfStockMenu ;
	/**
	 * The header holds two questions in one string. Both must stay in the same h3 text node for
	 * the match to succeed.
	 */
	@FindBy(xpath="//h3[contains(text(),'Where is my closest seaside threads store? What stores in my area carry seaside threads?')]")protected WebElement clickClosestVineyardvinesStoreMenu ;
	/**
	 * This is the first link reading our store locator in the document. verifyCanIOrderOnlineMenu
	 * takes the second one by index.
	 */
	@FindBy(xpath="//a[contains(text(),'our store locator')]")protected WebElement verifyClosestVineyardvinesStoreMenu ;
	@FindBy(xpath="//h3[contains(text(),'Can I order something online and pick it up at closest store?')]")protected WebElement clickCanIOrderOnlineMenu ;
	/**
	 * The (...)[2] index counts every match in document order, including links inside collapsed
	 * answers. This is therefore the second store-locator link whether or not the first question
	 * is open.
	 */
	@FindBy(xpath="(//a[contains(text(),'our store locator')])[2]")protected WebElement verifyCanIOrderOnlineMenu;
	
	/**
	 * The answer is found by its full sentence. VerifyDetailsOfGiftPackagingDisplayed then asserts
	 * that same sentence as the complete paragraph text.
	 */
	@FindBy(xpath="//h3[contains(text(),'Is gift packaging available?')]")protected WebElement clickIsGiftPackagingAvailableMenu ;
	@FindBy(xpath="//p[contains(text(),'Yes! You can select a complementary gift box for each item at checkout.')]")protected WebElement verifyDetailsOfGiftPackagingDisplayed ;
	@FindBy(xpath="//h3[contains(text(),'How do I know which size will fit?')]")protected WebElement clickHowDoIKnowWhichSizeWillFitMenu ;
	/**
	 * This is the first size charts link in the document. sizeChartlinkFromSizeChartsMenu takes
	 * the second with [2], so both fields depend on the order of the two questions.
	 */
	@FindBy(xpath="//a[contains(text(),'size charts')]")protected WebElement verifyHowDoIKnowWhichSizeWillFitMenu ;
	@FindBy(xpath="//h3[contains(text(),'Size charts')]")protected WebElement clickSizeChartsMenu ;
	@FindBy(xpath="(//a[contains(text(),'size charts')])[2]")protected WebElement sizeChartlinkFromSizeChartsMenu ;
	/**
	 * The heading and link text use the typographic apostrophe ’. A plain ' would not match.
	 */
	@FindBy(xpath="//h3[contains(text(),'How tall is too tall for a boys’ tie?')]")protected WebElement boysTieMenu;
	@FindBy(xpath="//a[contains(text(),'boys’ ties')]")protected WebElement boysTie ;
	/**
	 * This input is looked for on the page reached through the boys’ ties link.
	 * ClickBoysTiesLinkfromHowTallMenu clicks it when present and then reloads the FAQ page.
	 */
	@FindBy(xpath="//input[@id='bfx-cc-btn']")WebElement ShipToYourCountryOkayButton;

	/**
	 * From here on the fields have no access modifier, so they are package-private, unlike the
	 * protected fields above.
	 */
	@FindBy(xpath="//h3[contains(text(),'Do you make extra-long ties?')]")WebElement extraLongTiesMenu ;
	@FindBy(xpath="//a[contains(text(),'selection of extra-long ties')]")WebElement selectionOfExtraLongTies ;
	@FindBy(xpath="//h3[contains(text(),'Help! How do I tie my tie?')]")WebElement howDoITieMyTieMenu ;
	@FindBy(xpath="//a[contains(text(),'tie tutorial')]")WebElement tieTutorialLink ;
	@FindBy(xpath="//h3[contains(text(),'How do I clean my tote bag?')]")WebElement cleanMyToteBagMenu ;
	@FindBy(xpath="//p[contains(text(),'The best method we’ve found is simply spot cleaning as necessary. You can also take your tote to the dry cleaner, but be sure to point out the silk trim.')]")WebElement verifyCleanMyToteBagMenu ;
	/**
	 * This XPath is the same as the shipping-block heading declared earlier, so both fields reach
	 * the same first matching h3. A header click through either field toggles the same question.
	 */
	@FindBy(xpath="//h3[contains(text(),'Why is the Yeti Cooler not subject to standard shipping costs?')]")WebElement yetiCoolerNotSubjectToStandardShippingCostsMenu ;
	@FindBy(xpath="//p[contains(text(),'Since this is a large and heavy item, our shipping provider charges more for us to ship this to you.')]")WebElement verifyYetiCoolerNotSubjectToStandardShippingCostsMenu ;
	@FindBy(xpath="//h3[contains(text(),'I’m thinking about ordering custom seaside threads products. Where do I start?')]")WebElement orderingCustomVVItemsMenu ;
	/**
	 * This resolves to the first link inside a list item of any answer panel, in document order,
	 * not one tied to a particular question. VerifyOrderingCustomVVItemsMenu and
	 * VerifygeneralInquiriesContact both read it.
	 */
	@FindBy(css=".collapsible-content>ul>li>a")WebElement generalInquiriesContact ;
	/**
	 * The remaining contact links are matched by their own link text. The Verify method of the
	 * same name reads and then clicks each one.
	 */
	@FindBy(xpath="//a[contains(text(),'weddings@seasidethreads.example')]")WebElement verifyCustomProductsContact ;
	@FindBy(xpath="//a[contains(text(),'greek@seasidethreads.example')]")WebElement verifyFraternitySororityContact ;
	@FindBy(xpath="//a[contains(text(),'college@seasidethreads.example')]")WebElement verifyCollegiateSchoolContact ;
	
	//Payment Gift cards and discounts
	@FindBy(xpath="//a[contains(text(),'Payment, Gift Cards & Discounts')]")WebElement paymentGiftCardsDiscountsFromJumpTo;
	/**
	 * The domain in this heading is matched as plain text. VerifyPaymentGiftCardsDiscountsSection
	 * asserts the same string as the exact getText of the h3.
	 */
	@FindBy(xpath="//h3[contains(text(),'What forms of payment does seasidethreads.example accept?')]")WebElement paymentModesMenu;
	/**
	 * This matches the first list item whose first text node contains the card name. The assertion
	 * then requires the item's whole text to equal that name, so extra words in the item fail it.
	 */
	@FindBy(xpath="//li[contains(text(),'Visa')]")WebElement verifyWhatFormsOfPaymentVineyardvinesAcceptMenu;
	@FindBy(xpath="//h3[contains(text(),'Does seaside threads charge sales tax?')]")WebElement doesVVChargeSalesTaxMenu;
	/**
	 * The locator and the assertion in VerifyDoesVVChargeSalesTaxMenu both carry the full state
	 * list. Adding or dropping a state on the page breaks both, so they must change together.
	 */
	@FindBy(xpath="//p[contains(text(),'seaside threads charges sales tax in the following states: AL, AR, CA, CT, DC, DE, FL, GA, IA, IL, IN, KS, KY, LA, ME, MD, MA, MI, MN, MS, MO, NV, NJ, NM, NY, NC, OH, OK, PA, SC, TN, TX, VT, VA')]")WebElement verifyDoesVVChargeSalesTaxMenu;
	@FindBy(xpath="//h3[contains(text(),'Does seaside threads immediately charge my credit card?')]")WebElement doesVVImmediatelyChargeMyCreditCardMenu;
	@FindBy(xpath="//p[contains(text(),'No, you are not charged until your order ships. An initial authorization will be posted to your card but no funds are taken until your items are on their way! Please note, sometimes orders are shipped in multiple packages and this might cause multiple, smaller posts on your bank statement for your single order.')]")WebElement verifyDoesVVImmediatelyChargeMyCreditCardMenu;
	@FindBy(xpath="//h3[contains(text(),'Where can I buy a seaside threads Gift Card? Applies to US addresses/customers only')]")WebElement buyVVGiftCardMenu;
	@FindBy(xpath="//a[contains(text(),'Purchase a Gift Card online')]")WebElement verifyBuyVVGiftCardMenu;
	@FindBy(xpath="//h3[contains(text(),'About seaside threads Gift Cards - Applies to US addresses/customers only')]")WebElement aboutVVGiftCardsMenu;
	/**
	 * These three links sit in the About Gift Cards answer. VerifyAboutVVGiftCardsMenu checks them
	 * in this order and stops at the first mismatch.
	 */
	@FindBy(xpath="//a[contains(text(),'Gift Cards can be purchased online')]")WebElement giftCardsPurchasedOnline;	
	@FindBy(xpath="//a[contains(text(),'e-Gift Cards')]")WebElement eGiftCards;	
	@FindBy(xpath="//a[contains(text(),'Send an e-Gift Card')]")WebElement  sendEGiftCards;
	@FindBy(xpath="//h3[contains(text(),'Gift Card Redemption Applies to US addresses/customers only')]")WebElement giftCardRedemptionMenu;
	@FindBy(xpath="//p[contains(text(),'Our Gift Cards can be redeemed on seasidethreads.example, over the phone (800-555-0199), in seaside threads retail stores, and seaside threads outlet stores.')]")WebElement verifyGiftCardRedemptionMenu;
	/**
	 * text()= is an exact match on a text node, unlike the contains() lookups elsewhere. Extra
	 * spaces around the link text prevent a match.
	 */
	@FindBy(xpath="//a[text()= 'Returns & Exchanges form' ]")WebElement returnsAndExchangesForm;
	/**
	 * Starting from the document root, this selects links inside a paragraph that follow another
	 * link there. The proxy takes the first such link in document order, so which link it finds
	 * depends on the layout of the whole page.
	 */
	@FindBy(xpath="//parent::p//a//following-sibling::a")WebElement viewersAndPlayersLink;
	@FindBy(xpath="//h3[contains(text(),'What happens if my Gift Card is lost or stolen?')]")WebElement giftCardLostStolenMenu;
	@FindBy(xpath="//p[contains(text(),'Unfortunately, seaside threads is unable to reissue Gift Cards that have been lost or stolen.')]")WebElement verifyGiftCardLostStolenMenu;
	@FindBy(xpath="//h3[contains(text(),'How do I check my Gift Card balance? Applies to US addresses/customers only')]")WebElement howDoICheckMyGiftCardBalanceMenu;
	@FindBy(xpath="//a[contains(text(),'check your Gift Card balance.')]")WebElement checkGiftCardBalanceLink;
	@FindBy(xpath="//h3[contains(text(),'Can I add more money to my seaside threads Gift Card?')]")WebElement addMoreMoneyToMyVVGiftCardMenu;
	@FindBy(xpath="//parent::div[@class= 'collapsible collapsible-inset collapsible-enhanced collapsible-expanded']//p//a[contains(text(),'Gift Card')]")WebElement addMoreMoneyToMyVVGiftCard;
	/**
	 * contains() is case-sensitive, so this matches links with E-Gift Card and not the lower-case
	 * e-Gift Cards links declared above.
	 */
	@FindBy(xpath="//a[contains(text(),'E-Gift Card')]")WebElement clickEGiftCardLink;
	@FindBy(xpath="//a[contains(text(),'Terms & Conditions')]")WebElement clickTermsConditionsLink;
	
	
	/**
	 * The discount answers below are matched by their full sentence, including the % sign and the
	 * em dash, which must match the page exactly.
	 */
	@FindBy(xpath="//h3[contains(text(),'seaside threads Discount and Coupon Codes - Applies to US addresses/customers only')]")WebElement vvDiscountCouponCodesMenu;
	@FindBy(xpath="//a[contains(text(),'sign up for our email')]")WebElement signUpForOurEmail;
	/**
	 * Found by its position under #emailsignup rather than by text. emailSignupSectionDisplayed
	 * compares its rendered text, which reflects any CSS text-transform, against upper-case words.
	 */
	@FindBy(xpath="//*[@id='emailsignup']/form/h4")WebElement emailSignup;
	@FindBy(xpath="//h3[contains(text(),'Student Discounts (in store ONLY) Applies to US addresses/customers only')]")WebElement studentDiscountsInStoreMenu;
	@FindBy(xpath="//p[contains(text(),'We offer students a 15% discount at seaside threads retail stores. Students must show a valid college ID at checkout to receive this discount.')]")WebElement verifyStudentDiscountsInStoreMenu;
	@FindBy(xpath="//h3[contains(text(),'Military Discounts (in store ONLY) Applies to US addresses/customers only')]")WebElement militaryDiscountsInStoreMenu;
	@FindBy(xpath="//p[contains(text(),'We offer a 15% discount to military personnel—simply show your military ID at checkout to receive this discount. Thank you for your service!')]")WebElement verifyMilitaryDiscountsInStoreMenu;
	//Register Account
	@FindBy(xpath="//a[contains(text(),'Registering & My Account')]")WebElement registeringMyAccountFromJumpTo;
	/**
	 * The section title is an h2, which keeps it distinct from the Jump To link with the same
	 * words declared just above.
	 */
	@FindBy(xpath="//h2[contains(text(),'Registering & My Account')]")WebElement registeringMyAccountSection;
	@FindBy(xpath="//h3[contains(text(),'Do I have to create an account before I place an order?')]")WebElement createAccountBeforeIPlaceOrderMenu;
	@FindBy(xpath="//p[contains(text(),'Nope! You can check out as a guest, and if you change your mind, you can always register at the end of the checkout process.')]")WebElement verifyCreateAccountBeforeIPlaceOrderMenu;
	@FindBy(xpath="//h3[contains(text(),'Why should I become a registered user of seaside threads?')]")WebElement becomeRegisteredUserVVMenu;
	@FindBy(xpath="//p[contains(text(),'When you order from seaside threads in the future, we’ll remember your information such as billing and shipping addresses to ensure a quicker checkout next time around. You can also store other information, access your order history, and manage your email preferences.')]")WebElement verifyBecomeRegisteredUserVVMenu;
	@FindBy(xpath="//h3[contains(text(),'How does seaside threads use my information?')]")WebElement  howVVUseMyInformationMenu;
	@FindBy(xpath="//a[contains(text(),'privacy policy')]")WebElement privacyPolicyLink;
	/**
	 * This and verifyPrivacyAndSecurityFromJumpTo both use the #privacy locator.
	 * PrivacySecuritySectionDisplayed and VerifyPrivacyAndSecurityFromJumpTo each expect its whole
	 * visible text to be the section title.
	 */
	@FindBy(xpath="//*[@id='privacy']")WebElement privacySecuritySectionDisplayed;
	@FindBy(xpath="//h3[contains(text(),'How do you remember what products I place in my cart, even though I have closed out of the page?')]")WebElement whatProductsIPlaceInMyCartMenu;
	
	@FindBy(xpath="//a[contains(text(),'our cookie policy')]")WebElement OurCookiePolicy;
	@FindBy(xpath="//a[contains(text(),'make your own cookies')]")WebElement clickMakeYourOwnCookies;
	/**
	 * This element lives in the window that clickMakeYourOwnCookies opens. It resolves only after
	 * ClickAndVerifyMakeYourOwnCookies has switched the driver to that window.
	 */
	@FindBy(xpath="//a[contains(text(),'Martha Stewart')]")WebElement VerifyMakeYourOwnCookies;
	@FindBy(xpath="//h3[contains(text(),'Is seasidethreads.example a secure site?')]")WebElement isVVSecureSiteMenu;
	@FindBy(xpath="//a[contains(text(),'secure mode')]")WebElement secureMode;
	/**
	 * contains(text(),'Security') also matches any h3 whose first text node includes that word
	 * inside a longer heading. The proxy returns the first one in document order.
	 */
	@FindBy(xpath="//h3[contains(text(),'Security')]")WebElement securityMenuDisplayed;
	@FindBy(xpath="//h3[contains(text(),'When I register with seaside threads, will I start receiving email and catalogs?')]")WebElement receivingEmailCatalogsMenu;
	@FindBy(xpath="//a[contains(text(),'catalog@seasidethreads.example')]")WebElement catalogLink;
	@FindBy(xpath="//h3[contains(text(),'Changing Email Preferences')]")WebElement changingEmailPreferencesMenu;
	@FindBy(xpath="//a[contains(text(),'log in to My Account')]")WebElement loginToMyAccount;
	/**
	 * This text belongs to the sign-in page reached through loginToMyAccount. It is used only
	 * while the driver is on that page.
	 */
	@FindBy(css="p.login_sub")WebElement WelcomePleaseSigninDisplayed;
	/**
	 * This uses the same exact-class panel filter as addMoreMoneyToMyVVGiftCard. It finds the
	 * catalog link only inside a panel marked expanded, whereas catalogLink takes the first such
	 * link anywhere.
	 */
	@FindBy(xpath="//parent::div[@class= 'collapsible collapsible-inset collapsible-enhanced collapsible-expanded']//p//a[contains(text(),'catalog@seasidethreads.example')]")WebElement catalogLinkFromChangingEmailPreferences;
	@FindBy(xpath="//h3[contains(text(),'Updating email or postal addresses')]")WebElement updatingEmailPostalAddressesMenu;
	/**
	 * The expanded-panel filter keeps this from matching the other My Account links on the page.
	 * Without it, the first matching link anywhere would be returned.
	 */
	@FindBy(xpath="//parent::div[@class= 'collapsible collapsible-inset collapsible-enhanced collapsible-expanded']//p//a[contains(text(),'My Account')]")WebElement myAccount;
	@FindBy(xpath="//h3[contains(text(),'What if I forgot my password?')]")WebElement forgotMyPasswordMenu;
	@FindBy(xpath="//a[contains(text(),'request that it be emailed')]")WebElement requestThatItBeEmailed;
	/**
	 * These two Jump To locators repeat ConnectWithUs and PrivacySecurity. The sections they lead
	 * to are checked by id below.
	 */
	@FindBy(xpath="//a[contains(text(),'Connect with Us')]")WebElement clickConnectWithUsFromJumpTo;
	@FindBy(xpath = "//*[@id='connect']")WebElement verifyConnectWithUsFromJumpTo;
	@FindBy(xpath="//a[contains(text(),'Privacy & Security')]")WebElement clickPrivacyAndSecurityFromJumpTo;
	@FindBy(xpath = "//*[@id='privacy']")WebElement verifyPrivacyAndSecurityFromJumpTo;
	
	
	
	
	
	
	
	
	
	//Methods of FAQS 
	public void VerifyShippingSection() throws Exception
	{
		
		// The caller must already have navigated to the FAQ page and to this section. This method
		// checks visibility without scrolling.
		UtilityMethods.waitForPageLoadAndPageReady();
		Assert.assertTrue(ShippingSection.isDisplayed());
		
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	public void VerifyReturnsExchangesSection() throws Exception
	{
		
		UtilityMethods.waitForPageLoadAndPageReady();
		// Same pattern as VerifyShippingSection, applied to the #return-exch anchor.
		Assert.assertTrue(ReturnsExchangesSection.isDisplayed());
		
		
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	/**
	 * A new FAQsPage does not load any page itself. The caller navigates there before this or any
	 * other method runs.
	 */
	public void VerifyFAQsPage() throws Exception
	{
		
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.scrollToElement(FAQs);
		Assert.assertTrue(FAQs.isDisplayed());
		
		
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	/**
	 * Scrolls to the Jump To heading and asserts that each of the seven section links is
	 * displayed. assertTrue throws on the first false, so later links go unchecked after a
	 * failure.
	 */
	public void VerifyJumpTO() throws Exception
	{
		
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.scrollToElement(JumpTO);
		Assert.assertTrue(Shipping.isDisplayed());
		Assert.assertTrue(ReturnsExchanges.isDisplayed());
		Assert.assertTrue(ItemsSizesCare.isDisplayed());
		Assert.assertTrue(PaymentGiftCardsDiscounts.isDisplayed());
		Assert.assertTrue(RegisteringMyAccount.isDisplayed());
		Assert.assertTrue(ConnectWithUs.isDisplayed());
		Assert.assertTrue(PrivacySecurity.isDisplayed());
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	/**
	 * Follows the Shipping Jump To link, the first link of the list. The trailing wait runs before
	 * the caller's next lookup in the shipping block.
	 */
	public void ClickShippingFromJumpTo() throws Exception
	{
		
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.scrollToElement(JumpTO);
		Shipping.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	//Shipping
	
	public void ExpandWhereDoesVineyardvinesShip() throws Exception
	{
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.scrollToElement(clickWhereDoesVineyardvinesShip);
		// A header click toggles its question, so calling this on an already open question closes
		// it. The matching collapse method depends on that toggle.
		clickWhereDoesVineyardvinesShip.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	public void DetailsOfShippingAreasDisplayed() throws Exception
	{
		UtilityMethods.waitForPageLoadAndPageReady();
		// Assumes the shipping-area question was just expanded. No scroll is done here, and only
		// visibility is checked.
		Assert.assertTrue(detailsOfShippingAreasDisplayed.isDisplayed());
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	public void CollapseWhereDoesVineyardvinesShip() throws Exception
	{
		UtilityMethods.waitForPageLoadAndPageReady();
		// Scrolls to the open answer, then clicks the same header used by the expand method, which
		// toggles the question closed.
		UtilityMethods.scrollToElement(detailsOfShippingAreasDisplayed);
		clickWhereDoesVineyardvinesShip.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	
	
	
	
	public void ExpandShippingCostsSection() throws Exception
	{
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.scrollToElement(clickShippingCostsSection);
		// The shipping-cost question follows the same expand, check and collapse sequence as the
		// shipping-area methods above.
		clickShippingCostsSection.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	public void DetailsOfShippingCostsDisplayed() throws Exception
	{
		UtilityMethods.waitForPageLoadAndPageReady();
		// Checks only the visibility of the first answer paragraph on the page, as its locator
		// resolves it, not its text.
		Assert.assertTrue(detailsOfShippingCostsDisplayed.isDisplayed());
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	public void CollapseShippingCosts() throws Exception
	{
		UtilityMethods.waitForPageLoadAndPageReady();
		// Clicks the header again without scrolling first, toggling the cost question closed.
		clickShippingCostsSection.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	
	
	
	public void ClickOrderShippingDetails() throws Exception
	{
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.scrollToElement(clickOrderShippingDetails);
		// Expands the order-shipping question. DetailsOfOrderShippingDisplayed reads its answer
		// afterwards.
		clickOrderShippingDetails.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	public void DetailsOfOrderShippingDisplayed() throws Exception
	{
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.scrollToElement(detailsOfOrderShippingDisplayed);
	    // getText returns only visible text. It gives an empty string unless
	    // ClickOrderShippingDetails expanded the question first. The same precondition holds for
	    // every Verify method that reads text inside an answer.
	    Assert.assertEquals(detailsOfOrderShippingDisplayed.getText(),"Please note that during periods of high volume, it will take longer (sales, major promotions, Friends & Family, during the holidays, etc.)");
		UtilityMethods.waitForPageLoadAndPageReady();
	}
		public void ClickOrderDeliverySection() throws Exception
	{
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.scrollToElement(clickOrderDeliverySection);
		// Expands the delivery question. VerifyOrderDeliverySection then reads its positional
		// answer paragraph.
		clickOrderDeliverySection.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	public void VerifyOrderDeliverySection() throws Exception
	{
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.scrollToElement(verifyOrderDeliverySection);
		// Checks only that the positional answer paragraph is displayed. Its text is not compared.
		Assert.assertTrue(verifyOrderDeliverySection.isDisplayed());
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	public void ClickTrackMyOrderSection() throws Exception
	{
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.scrollToElement(clickTrackMyOrderSection);
		clickTrackMyOrderSection.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	public void VerifyTrackMyOrderSection() throws Exception
	{
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.scrollToElement(verifyTrackMyOrderSection);
		// JUnit treats the first argument as the expected value in its failure message. Here the
		// page text comes first, so a mismatch reports it as expected.
		Assert.assertEquals(verifyTrackMyOrderSection.getText(),"Once an order has shipped, you will receive an email with tracking information. This email might wind up in your \"Spam\" email folder, so be sure to add seaside threads to your \"safe\" list.");		
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	public void ClickChangingOrderAfterPlacement() throws Exception
	{
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.scrollToElement(clickChangingOrderAfterPlacement);
		clickChangingOrderAfterPlacement.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	public void VerifyChangingOrderAfterPlacement() throws Exception
	{
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.scrollToElement(verifyChangingOrderAfterPlacement);
		// The expected text comes first here, so a failure reports the page text as the actual
		// value. The phone number in the string must match the page exactly.
		Assert.assertEquals("We apologize, but we cannot make changes, adjustments, or cancellations to an order after it has been submitted. We may still be able to help, though! Just give us a call at 800-555-0199.",verifyChangingOrderAfterPlacement.getText());
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	public void ClickCanIShipToAnAddressThatIsDifferent() throws Exception
	{
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.scrollToElement(clickCanIShipToAnAddressThatIsDifferent);
		// Expands the billing-versus-shipping address question. Its answer is checked by the
		// positional locator div[8].
		clickCanIShipToAnAddressThatIsDifferent.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	
	public void VerifyCanIShipToAnAddressThatIsDifferent() throws Exception
	{
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.scrollToElement(verifyCanIShipToAnAddressThatIsDifferent);
		// Compares the whole paragraph, including the typographic apostrophe in you’re.
		Assert.assertEquals("Absolutely! When you set up your seaside threads account, you’re able to enter separate shipping addresses and save addresses that you may want to ship to in the future.",verifyCanIShipToAnAddressThatIsDifferent.getText());
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	public void ClickWhyAreMyPurchasesBeingSentMenu() throws Exception
	{
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.scrollToElement(clickWhyAreMyPurchasesBeingSentMenu);
		// Expands the multiple-shipments question. Only the first paragraph of its answer is
		// compared later.
		clickWhyAreMyPurchasesBeingSentMenu.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	
	public void VerifyWhyAreMyPurchasesBeingSentMenu() throws Exception
	{
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.scrollToElement(verifyWhyAreMyPurchasesBeingSentMenu);
		// Because the locator uses p[1], any further paragraphs in this answer do not affect the
		// comparison.
		Assert.assertEquals("You may have ordered a number of items that don’t fit into one box, or we are shipping your item from one of our store locations. You will receive an email with a tracking number and item list for each of your packages.",verifyWhyAreMyPurchasesBeingSentMenu.getText());
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	public void ClickWhyIsTheYetiCoolerMenu() throws Exception
	{
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.scrollToElement(clickWhyIsTheYetiCoolerMenu);
		// Expands the last shipping question, which sits at the div[10] position used by its
		// answer locator.
		clickWhyIsTheYetiCoolerMenu.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	
	public void VerifyWhyIsTheYetiCoolerMenu() throws Exception
	{
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.scrollToElement(verifyWhyIsTheYetiCoolerMenu);
		// The expected sentence matches the one asserted in the Items, Sizes & Care block, since
		// both header fields resolve to the same question.
		Assert.assertEquals("Since this is a large and heavy item, our shipping provider charges more for us to ship this to you.",verifyWhyIsTheYetiCoolerMenu.getText());
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	//RetunsExchanges Section
		public void ClickReturnExchangeFromJumpTo() throws Exception
		{
			
			UtilityMethods.waitForPageLoadAndPageReady();
			// Scrolls to the Jump To heading rather than the link itself, bringing the whole list
			// into view before the click.
			UtilityMethods.scrollToElement(JumpTO);
			ReturnsExchanges.click();
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		
		public void VerifyReturnExchangeSection() {
			// No wait and no scroll. It relies on the caller's wait after the Jump To click and
			// checks only the first question header of the section.
			Assert.assertTrue(sendReturnExchangeMenu.isDisplayed());
			
		}
		
		public void ClickWhereShouldISendReturnExchangeMenu() throws Exception
		{
			UtilityMethods.waitForPageLoadAndPageReady();
			UtilityMethods.scrollToElement(sendReturnExchangeMenu);
			// Expands the return-address question. VerifyWhereShouldISendReturnExchangeMenu reads
			// its lead-in paragraph.
			sendReturnExchangeMenu.click();
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		
		
		public void VerifyWhereShouldISendReturnExchangeMenu() throws Exception
		{
			UtilityMethods.waitForPageLoadAndPageReady();
			UtilityMethods.scrollToElement(verifyWhereShouldISendReturnExchangeMenu);
			// Equality means the matched paragraph holds this lead-in line alone. Any other text
			// inside the same p would lengthen getText and fail the check.
			Assert.assertEquals("Please send all returns and exchanges to:",verifyWhereShouldISendReturnExchangeMenu.getText());
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		
		public void ClickReturnPolicyMenu() throws Exception
		{
			UtilityMethods.waitForPageLoadAndPageReady();
			UtilityMethods.scrollToElement(clickReturnPolicyMenu);
			clickReturnPolicyMenu.click();
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		
		
		public void VerifyReturnPolicyMenu() throws Exception
		{
			UtilityMethods.waitForPageLoadAndPageReady();
			UtilityMethods.scrollToElement(verifyReturnPolicyMenu);
			// As with the return-address check, the paragraph's whole text must be exactly this
			// line.
			Assert.assertEquals("Full-price items with a seaside threads receipt:",verifyReturnPolicyMenu.getText());
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		
		public void ClickExchangePolicyMenu() throws Exception
		{
			UtilityMethods.waitForPageLoadAndPageReady();
			UtilityMethods.scrollToElement(clickExchangePolicyMenu);
			clickExchangePolicyMenu.click();
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		
		
		public void VerifyExchangePolicyMenu() throws Exception
		{
			UtilityMethods.waitForPageLoadAndPageReady();
			UtilityMethods.scrollToElement(verifyExchangePolicyMenu);
			// The matched paragraph's whole visible text must equal this heading-like line.
			Assert.assertEquals("How to exchange merchandise by mail:",verifyExchangePolicyMenu.getText());
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		public void ClickHowLongWillMyExchangeTakeMenu() throws Exception
		{
			UtilityMethods.waitForPageLoadAndPageReady();
			UtilityMethods.scrollToElement(clickHowLongWillMyExchangeTakeMenu);
			// Expands the exchange-timing question, whose answer is matched by its entire text.
			clickHowLongWillMyExchangeTakeMenu.click();
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		
		
		public void VerifyHowLongWillMyExchangeTakeMenu() throws Exception
		{
			UtilityMethods.waitForPageLoadAndPageReady();
			UtilityMethods.scrollToElement(verifyHowLongWillMyExchangeTakeMenu);
			// Compares the full paragraph. The expected text mirrors the locator string, so
			// editing one without the other breaks either the lookup or the assertion.
			Assert.assertEquals("During high-volume seasons (holidays and Whale of a Sale, for example) it may take up to 30 days for your exchange to be processed. Should you need to expedite your exchange, we recommend that you purchase your new items from our website and then send the unwanted or incorrect items back to us for a refund. (To be eligible for an expedited exchange, you must be the original purchaser—we are only able to process a refund to the original form of payment). .",verifyHowLongWillMyExchangeTakeMenu.getText());
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		public void ClickCanIExchangeGiftCardMenu() throws Exception
		{
			UtilityMethods.waitForPageLoadAndPageReady();
			UtilityMethods.scrollToElement(clickCanIExchangeGiftCardMenu);
			clickCanIExchangeGiftCardMenu.click();
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		
		
		public void VerifyCanIExchangeGiftCardMenu() throws Exception
		{
			UtilityMethods.waitForPageLoadAndPageReady();
			UtilityMethods.scrollToElement(verifyCanIExchangeGiftCardMenu);
			// The gift card exchange answer must be exactly this one sentence.
			Assert.assertEquals("All sales of Gift Cards are final and are not eligible for exchanges.",verifyCanIExchangeGiftCardMenu.getText());
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		public void ClickPriceAdjustmentsMenu() throws Exception
		{
			UtilityMethods.waitForPageLoadAndPageReady();
			UtilityMethods.scrollToElement(clickPriceAdjustmentsMenu);
			clickPriceAdjustmentsMenu.click();
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		
		
		public void VerifyPriceAdjustmentsMenu() throws Exception
		{
			UtilityMethods.waitForPageLoadAndPageReady();
			UtilityMethods.scrollToElement(verifyPriceAdjustmentsMenu);
			// Asserts the visible text of the mail link in the price-adjustments answer.
			Assert.assertEquals("tieguys@seasidethreads.example",verifyPriceAdjustmentsMenu.getText());
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		
		
		
		
		//Items Sizes Care
		
		public void ClickItemsSizesCareFromJumpTo() throws Exception
		{
			
			UtilityMethods.waitForPageLoadAndPageReady();
			UtilityMethods.scrollToElement(JumpTO);
			// Follows the Items, Sizes & Care Jump To link after scrolling the list into view.
			ItemsSizesCare.click();
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		
		public void VerifyItemsSizesCareSection() {
			// Like VerifyReturnExchangeSection, this checks without waiting or scrolling that the
			// first question header of the section is displayed.
			Assert.assertTrue(StickersMenu.isDisplayed());
			
		}
		
		public void ClickStickersMenu() throws Exception
		{
			UtilityMethods.waitForPageLoadAndPageReady();
			UtilityMethods.scrollToElement(StickersMenu);
			StickersMenu.click();
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		
		
		public void VerifyStickersMenu() throws Exception
		{
			UtilityMethods.waitForPageLoadAndPageReady();
			UtilityMethods.scrollToElement(verifyStickersMenu);
			// Checks only that the stickers paragraph is displayed. Its text is not compared.
			Assert.assertTrue(verifyStickersMenu.isDisplayed());
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		
		public void ClickOutOfStockMenu() throws Exception
		{
			UtilityMethods.waitForPageLoadAndPageReady();
			UtilityMethods.scrollToElement(clickOutOfStockMenu);
			clickOutOfStockMenu.click();
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		
		
		public void VerifyOutOfStockMenu() throws Exception
		{
			UtilityMethods.waitForPageLoadAndPageReady();
			UtilityMethods.scrollToElement(verifyOutOfStockMenu);
			// The phone number and punctuation in this string must match the paragraph exactly.
			Assert.assertEquals("To find out when a product will be back on the shelves, please call 800-555-0199. Also, please check back on the site regularly, you never know when your size or color choice may pop up!",verifyOutOfStockMenu.getText());
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		
		public void ClickClosestVineyardvinesStoreMenu() throws Exception
		{
			UtilityMethods.waitForPageLoadAndPageReady();
			UtilityMethods.scrollToElement(clickClosestVineyardvinesStoreMenu);
			clickClosestVineyardvinesStoreMenu.click();
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		
		
		public void VerifyClosestVineyardvinesStoreMenu() throws Exception
		{
			UtilityMethods.waitForPageLoadAndPageReady();
			UtilityMethods.scrollToElement(verifyClosestVineyardvinesStoreMenu);
			// Compares only the link text of the first store-locator link.
			Assert.assertEquals("our store locator",verifyClosestVineyardvinesStoreMenu.getText());
			UtilityMethods.waitForPageLoadAndPageReady();
		}

		public void ClickOurStoreLocator() throws Exception
		{
			UtilityMethods.waitForPageLoadAndPageReady();
			UtilityMethods.scrollToElement(verifyClosestVineyardvinesStoreMenu);
			// Clicks the field read by VerifyClosestVineyardvinesStoreMenu. No navigation back
			// happens here; if the link opens another page, the caller must return before the next
			// FAQ step.
			verifyClosestVineyardvinesStoreMenu.click();;
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		
		
		
		
		
		public void ClickCanIOrderOnlineMenu() throws Exception
		{
			UtilityMethods.waitForPageLoadAndPageReady();
			UtilityMethods.scrollToElement(clickCanIOrderOnlineMenu);
			clickCanIOrderOnlineMenu.click();
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		
		
		public void VerifyCanIOrderOnlineMenu() throws Exception
		{
			UtilityMethods.waitForPageLoadAndPageReady();
			UtilityMethods.scrollToElement(verifyCanIOrderOnlineMenu);
			// Checks only that the second store-locator link is displayed.
			Assert.assertTrue(verifyCanIOrderOnlineMenu.isDisplayed());
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		public void ClickStoreLocatorLinkFromCanIOrderSomethingOnlineMenu() throws Exception
		{  
			UtilityMethods.waitForPageLoadAndPageReady();
			UtilityMethods.scrollToElement(verifyCanIOrderOnlineMenu);
			// Clicks the second store-locator link. Like ClickOurStoreLocator, the method stays
			// wherever the link leads.
			verifyCanIOrderOnlineMenu.click();;
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		
		
		
			public void ExpandIsGiftPackagingAvailableMenu() throws Exception
		{
			UtilityMethods.waitForPageLoadAndPageReady();
			UtilityMethods.scrollToElement(clickIsGiftPackagingAvailableMenu);
			// Expands the gift packaging question before its answer paragraph is compared.
			clickIsGiftPackagingAvailableMenu.click();
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		
		
		public void VerifyDetailsOfGiftPackagingDisplayed() throws Exception
		{
			UtilityMethods.waitForPageLoadAndPageReady();
			UtilityMethods.scrollToElement(verifyDetailsOfGiftPackagingDisplayed);
			Assert.assertEquals("Yes! You can select a complementary gift box for each item at checkout.",verifyDetailsOfGiftPackagingDisplayed.getText());
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		public void ClickHowDoIKnowWhichSizeWillFitMenu() throws Exception
		{
			UtilityMethods.waitForPageLoadAndPageReady();
			UtilityMethods.scrollToElement(clickHowDoIKnowWhichSizeWillFitMenu);
			// Expands the fit question, which holds the first size charts link in the document.
			clickHowDoIKnowWhichSizeWillFitMenu.click();
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		
		
		public void VerifyHowDoIKnowWhichSizeWillFitMenu() throws Exception
		{
			UtilityMethods.waitForPageLoadAndPageReady();
			UtilityMethods.scrollToElement(verifyHowDoIKnowWhichSizeWillFitMenu);
			// Reads the first size charts link, which belongs to the fit question.
			Assert.assertEquals("size charts",verifyHowDoIKnowWhichSizeWillFitMenu.getText());
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		public void ClickSizeChartlinkFromHowDoIKnowWhichSizeWillFitSection() throws Exception
		{
			UtilityMethods.waitForPageLoadAndPageReady();
			UtilityMethods.scrollToElement(verifyHowDoIKnowWhichSizeWillFitMenu);
			// Clicks that same first size charts link. Nothing here returns to the FAQ page
			// afterwards.
			verifyHowDoIKnowWhichSizeWillFitMenu.click();
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		
		
		
		public void ClickSizeChartsMenu() throws Exception
		{
			UtilityMethods.waitForPageLoadAndPageReady();
			UtilityMethods.scrollToElement(clickSizeChartsMenu);
			// Expands the Size charts question, whose link is reached through the [2] index.
			clickSizeChartsMenu.click();
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		
		public void SizeChartlinkFromSizeChartsMenu() throws Exception
		{
			UtilityMethods.waitForPageLoadAndPageReady();
			UtilityMethods.scrollToElement(sizeChartlinkFromSizeChartsMenu);
			// Reads the second size charts link by index. With the fit question's link earlier in
			// the document, this is the one inside the Size charts answer.
			Assert.assertEquals("size charts",sizeChartlinkFromSizeChartsMenu.getText());
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		
		public void ClickSizeChartlinkFromSizeChartsMenu() throws Exception
		{
			UtilityMethods.waitForPageLoadAndPageReady();
			UtilityMethods.scrollToElement(sizeChartlinkFromSizeChartsMenu);
			sizeChartlinkFromSizeChartsMenu.click();
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		public void BoysTieMenu() throws Exception
		{
			UtilityMethods.waitForPageLoadAndPageReady();
			UtilityMethods.scrollToElement(boysTieMenu);
			// Expands the boys’ tie question. VerifyDetailsOfBoysTieMenu then reads the link
			// inside its answer.
			boysTieMenu.click();
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		public void VerifyDetailsOfBoysTieMenu()
		throws Exception
		{
			UtilityMethods.waitForPageLoadAndPageReady();
			UtilityMethods.scrollToElement(boysTie);
			// Compares the link text, including the typographic apostrophe.
			Assert.assertEquals("boys’ ties",boysTie.getText());
			UtilityMethods.waitForPageLoadAndPageReady();
		}
		
		public void ClickBoysTiesLinkfromHowTallMenu() throws Exception
		{
			UtilityMethods.waitForPageLoadAndPageReady();
			UtilityMethods.scrollToElement(boysTieMenu);
			// Saves the FAQ URL before leaving, so the dialog branch below can return to it with
			// driver.get.
			String CurrentUrl = driver.getCurrentUrl();
			// Expands the question and follows its link in one pass. No wait runs between the
			// header click and the link lookup.
			boysTieMenu.click();
			UtilityMethods.scrollToElement(boysTie);
			boysTie.click();
			UtilityMethods.waitForPageLoadAndPageReady();
			// ifElementPresent is checked on the page the link led to. When the ship-to-country
			// button is there, it is clicked and the FAQ page is loaded again from the saved URL.
			// The expand-and-follow steps then repeat on the fresh page, since a fresh load needs
			// the header click again. The second pass does not look for the button again, and the
			// method ends on the linked page in both branches.
			if(UtilityMethods.ifElementPresent(ShipToYourCountryOkayButton))
			{
				ShipToYourCountryOkayButton.click();
				UtilityMethods.waitForPageLoadAndPageReady();
				driver.get(CurrentUrl);
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(boysTieMenu);
				boysTieMenu.click();
				UtilityMethods.scrollToElement(boysTie);
				boysTie.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
		}
			public void ExtraLongTiesMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(extraLongTiesMenu);
				// Expands the extra-long ties question. The link inside its answer is read and
				// clicked by the next two methods.
				extraLongTiesMenu.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			
			public void VerifyExtraLongTiesMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(selectionOfExtraLongTies);
				// Compares only the visible link text.
				Assert.assertEquals("selection of extra-long ties",selectionOfExtraLongTies.getText());
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			
			public void ClickExtraLongTiesLink() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(selectionOfExtraLongTies);
				// Follows the extra-long ties link without returning to the FAQ page.
				selectionOfExtraLongTies.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void HowDoITieMyTieMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(howDoITieMyTieMenu);
				// Expands the tie-tying question, whose answer holds the tie tutorial link.
				howDoITieMyTieMenu.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			
			public void VerifyHowDoITieMyTieMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(tieTutorialLink);
				// Compares only the tutorial link's visible text.
				Assert.assertEquals("tie tutorial",tieTutorialLink.getText());
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void ClickTieTutorialLink() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(tieTutorialLink);
				// Follows the tutorial link. Any page change it causes is left to the caller.
				tieTutorialLink.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void CleanMyToteBagMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(cleanMyToteBagMenu);
				// Expands the tote bag question before its answer paragraph is compared.
				cleanMyToteBagMenu.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			
			public void VerifyCleanMyToteBagMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(verifyCleanMyToteBagMenu);
				// The answer must equal this sentence exactly, including the typographic
				// apostrophe.
				Assert.assertEquals("The best method we’ve found is simply spot cleaning as necessary. You can also take your tote to the dry cleaner, but be sure to point out the silk trim.",verifyCleanMyToteBagMenu.getText());
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void YetiCoolerNotSubjectToStandardShippingCostsMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(yetiCoolerNotSubjectToStandardShippingCostsMenu);
				// This header field shares its XPath with the shipping-block heading, so the click
				// toggles the same question. If the shipping-block expand ran earlier in the same
				// test, this closes it again.
				yetiCoolerNotSubjectToStandardShippingCostsMenu.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			
			public void VerifyYetiCoolerNotSubjectToStandardShippingCostsMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(verifyYetiCoolerNotSubjectToStandardShippingCostsMenu);
				// The paragraph is found by its opening sentence, and the whole paragraph must
				// equal that sentence.
				Assert.assertEquals("Since this is a large and heavy item, our shipping provider charges more for us to ship this to you.",verifyYetiCoolerNotSubjectToStandardShippingCostsMenu.getText());
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void OrderingCustomVVItemsMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(orderingCustomVVItemsMenu);
				// Expands the custom-orders question, whose answer lists the contact links below.
				orderingCustomVVItemsMenu.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			
			public void VerifyOrderingCustomVVItemsMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(generalInquiriesContact);
				// Reads the shared first-list-link field described at its declaration. This check
				// and VerifygeneralInquiriesContact compare the same element with the same text.
				Assert.assertEquals("custom@seasidethreads.example",generalInquiriesContact.getText());
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void VerifygeneralInquiriesContact() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(generalInquiriesContact);
				Assert.assertEquals("custom@seasidethreads.example",generalInquiriesContact.getText());
				// Also clicks the link after asserting its text, so the click happens only when
				// the assertion passed.
				generalInquiriesContact.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			
			public void VerifyCustomProductsContact() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(verifyCustomProductsContact);
				Assert.assertEquals("weddings@seasidethreads.example",verifyCustomProductsContact.getText());
				// Assert first, then click. A failed text check throws before the link is clicked;
				// the next two methods follow the same order.
				verifyCustomProductsContact.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void VerifyFraternitySororityContact() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(verifyFraternitySororityContact);
				Assert.assertEquals("greek@seasidethreads.example",verifyFraternitySororityContact.getText());
				verifyFraternitySororityContact.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			
			public void VerifyCollegiateSchoolContact() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(verifyCollegiateSchoolContact);
				Assert.assertEquals("college@seasidethreads.example",verifyCollegiateSchoolContact.getText());
				verifyCollegiateSchoolContact.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			//Payment Gift Cards and Discounts
			
			public void PaymentGiftCardsDiscountsFromJumpTo() throws Exception
			{
				
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(JumpTO);
				// Scrolls the Jump To list into view, then clicks the package-private duplicate of
				// the PaymentGiftCardsDiscounts link locator.
				paymentGiftCardsDiscountsFromJumpTo.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			
			
			public void VerifyPaymentGiftCardsDiscountsSection() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(paymentModesMenu);
				// Reads the first question heading of the payment section. The whole h3 text must
				// equal this string.
				Assert.assertEquals("What forms of payment does seasidethreads.example accept?",paymentModesMenu.getText());
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			
			public void WhatFormsOfPaymentVineyardvinesAcceptMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(paymentModesMenu);
				// Expands the payment-forms question through the same heading that
				// VerifyPaymentGiftCardsDiscountsSection reads.
				paymentModesMenu.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			
			public void VerifyWhatFormsOfPaymentVineyardvinesAcceptMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(verifyWhatFormsOfPaymentVineyardvinesAcceptMenu);
				// Checks a single card name as the entire text of the first list item that
				// contains it.
				Assert.assertEquals("Visa",verifyWhatFormsOfPaymentVineyardvinesAcceptMenu.getText());
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void DoesVVChargeSalesTaxMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(doesVVChargeSalesTaxMenu);
				// Expands the sales tax question before its state list is compared.
				doesVVChargeSalesTaxMenu.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			
			public void VerifyDoesVVChargeSalesTaxMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(verifyDoesVVChargeSalesTaxMenu);
				// Because the comparison is exact, the expected list must match the page's order
				// and separators, not just its set of states.
				Assert.assertEquals("seaside threads charges sales tax in the following states: AL, AR, CA, CT, DC, DE, FL, GA, IA, IL, IN, KS, KY, LA, ME, MD, MA, MI, MN, MS, MO, NV, NJ, NM, NY, NC, OH, OK, PA, SC, TN, TX, VT, VA",verifyDoesVVChargeSalesTaxMenu.getText());
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void DoesVVImmediatelyChargeMyCreditCardMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(doesVVImmediatelyChargeMyCreditCardMenu);
				// Expands the card-charge question before its answer is compared.
				doesVVImmediatelyChargeMyCreditCardMenu.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			
			public void VerifyDoesVVImmediatelyChargeMyCreditCardMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(verifyDoesVVImmediatelyChargeMyCreditCardMenu);
				// The whole multi-sentence answer must match exactly, punctuation included.
				Assert.assertEquals("No, you are not charged until your order ships. An initial authorization will be posted to your card but no funds are taken until your items are on their way! Please note, sometimes orders are shipped in multiple packages and this might cause multiple, smaller posts on your bank statement for your single order.",verifyDoesVVImmediatelyChargeMyCreditCardMenu.getText());
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void BuyVVGiftCardMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(buyVVGiftCardMenu);
				// Expands the buy gift card question, whose answer holds the purchase link.
				buyVVGiftCardMenu.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			
			public void VerifyBuyVVGiftCardMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(verifyBuyVVGiftCardMenu);
				// Compares only the purchase link's visible text.
				Assert.assertEquals("Purchase a Gift Card online",verifyBuyVVGiftCardMenu.getText());
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void ClickPurchaseGiftCardOnline() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(verifyBuyVVGiftCardMenu);
				// Scrolls to and clicks the same link that VerifyBuyVVGiftCardMenu reads.
				verifyBuyVVGiftCardMenu.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void AboutVVGiftCardsMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(aboutVVGiftCardsMenu);
				// Expands the About Gift Cards question. The next method reads three links inside
				// its answer.
				aboutVVGiftCardsMenu.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			                                                                                                                     
			public void VerifyAboutVVGiftCardsMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				// Scrolls to each link before reading it and checks the three in sequence. The
				// first mismatching text ends the method with an AssertionError.
				UtilityMethods.scrollToElement(giftCardsPurchasedOnline);
				Assert.assertEquals("Gift Cards can be purchased online",giftCardsPurchasedOnline.getText());
				UtilityMethods.scrollToElement(eGiftCards);
				Assert.assertEquals("e-Gift Cards",eGiftCards.getText());
				UtilityMethods.scrollToElement(sendEGiftCards);
				Assert.assertEquals("Send an e-Gift Card",sendEGiftCards.getText());
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			
			public void GiftCardsPurchasedOnline() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(giftCardsPurchasedOnline);
				// Each of the next three methods clicks one link from the About Gift Cards answer
				// and does not navigate back.
				giftCardsPurchasedOnline.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void EGiftCards() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(eGiftCards);
				eGiftCards.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void SendEGiftCardsLink() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(sendEGiftCards);
				sendEGiftCards.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void GiftCardRedemptionMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(giftCardRedemptionMenu);
				// Expands the redemption question before its paragraph is compared.
				giftCardRedemptionMenu.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			
			public void VerifyGiftCardRedemptionMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(verifyGiftCardRedemptionMenu);
				// The phone number and store wording in this string must match the paragraph
				// exactly.
				Assert.assertEquals("Our Gift Cards can be redeemed on seasidethreads.example, over the phone (800-555-0199), in seaside threads retail stores, and seaside threads outlet stores.",verifyGiftCardRedemptionMenu.getText());
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void GiftCardLostStolenMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(giftCardLostStolenMenu);
				// Expands the lost or stolen card question.
				giftCardLostStolenMenu.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			
			public void VerifyGiftCardLostStolenMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(verifyGiftCardLostStolenMenu);
				Assert.assertEquals("Unfortunately, seaside threads is unable to reissue Gift Cards that have been lost or stolen.",verifyGiftCardLostStolenMenu.getText());
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void HowDoICheckMyGiftCardBalanceMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(howDoICheckMyGiftCardBalanceMenu);
				// Expands the balance question, whose answer holds the balance link.
				howDoICheckMyGiftCardBalanceMenu.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			
			public void CheckGiftCardBalanceLink() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(checkGiftCardBalanceLink);
				// The trailing period is part of the expected link text.
				Assert.assertEquals("check your Gift Card balance.",checkGiftCardBalanceLink.getText());
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void ClickCheckGiftCardBalanceLink() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(checkGiftCardBalanceLink);
				// Follows the balance link without returning to the FAQ page.
				checkGiftCardBalanceLink.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			
			public void AddMoreMoneyToMyVVGiftCardMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(addMoreMoneyToMyVVGiftCardMenu);
				// Expands the add-money question. The link read next is found only inside a panel
				// marked with the exact expanded class string.
				addMoreMoneyToMyVVGiftCardMenu.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			
			public void AddMoreMoneyToMyVVGiftCard() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(addMoreMoneyToMyVVGiftCard);
				// The match depends on a panel carrying that exact class attribute when this runs.
				// Otherwise lookup throws before any comparison.
				Assert.assertEquals("Gift Card",addMoreMoneyToMyVVGiftCard.getText());
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void ClickAddMoreMoneyToMyVVGiftCard() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(addMoreMoneyToMyVVGiftCard);
				// Clicks the Gift Card link found through the same expanded-panel filter.
				addMoreMoneyToMyVVGiftCard.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void ClickEGiftCardLink() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(clickEGiftCardLink);
				// The E-Gift Card and Terms & Conditions links are clicked at their first match in
				// the document, with no expand step of their own.
				clickEGiftCardLink.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void ClickTermsConditionsLink() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(clickTermsConditionsLink);
				clickTermsConditionsLink.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void VVDiscountCouponCodesMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(vvDiscountCouponCodesMenu);
				// Expands the discount and coupon codes question, whose answer holds the email
				// sign-up link.
				vvDiscountCouponCodesMenu.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}		
			
			
			public void VerifyVVDiscountCouponCodesMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(signUpForOurEmail);
				// Compares only the sign-up link's text.
				Assert.assertEquals("sign up for our email",signUpForOurEmail.getText());
				UtilityMethods.waitForPageLoadAndPageReady();
			}	
			public void ClickSignupForOurEmailLink() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(signUpForOurEmail);
				// Clicks the sign-up link. emailSignupSectionDisplayed then checks the form
				// heading it leads to.
				signUpForOurEmail.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}	
			public void emailSignupSectionDisplayed() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(emailSignup);
				// Compares the rendered upper-case heading text, which may differ from the casing
				// in the markup.
				Assert.assertEquals("EMAIL SIGNUP",emailSignup.getText());
				UtilityMethods.waitForPageLoadAndPageReady();
			}	
			public void StudentDiscountsInStoreMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(studentDiscountsInStoreMenu);
				// Expands the student discount question before its paragraph is compared.
				studentDiscountsInStoreMenu.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}					
			
			
			public void VerifyStudentDiscountsInStoreMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(verifyStudentDiscountsInStoreMenu);
				Assert.assertEquals("We offer students a 15% discount at seaside threads retail stores. Students must show a valid college ID at checkout to receive this discount.",verifyStudentDiscountsInStoreMenu.getText());
				UtilityMethods.waitForPageLoadAndPageReady();
			}	
			public void MilitaryDiscountsInStoreMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(militaryDiscountsInStoreMenu);
				// Expands the military discount question, whose answer contains an em dash that
				// the expected text repeats.
				militaryDiscountsInStoreMenu.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}					
			
			
			public void VerifyMilitaryDiscountsInStoreMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(verifyMilitaryDiscountsInStoreMenu);
				Assert.assertEquals("We offer a 15% discount to military personnel—simply show your military ID at checkout to receive this discount. Thank you for your service!",verifyMilitaryDiscountsInStoreMenu.getText());
				UtilityMethods.waitForPageLoadAndPageReady();
			}	
			
			
			//Register Account Section
			public void RegisteringMyAccountFromJumpTo() throws Exception
			{
				
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(JumpTO);
				// Clicks the package-private duplicate of the RegisteringMyAccount Jump To
				// locator.
				registeringMyAccountFromJumpTo.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			
			
			public void RegisteringMyAccountSection() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(registeringMyAccountSection);
				// Reads the section's h2 title. getText does not depend on the viewport, so this
				// passes whether or not the jump scrolled the page.
				Assert.assertEquals("Registering & My Account",registeringMyAccountSection.getText());
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			
			public void CreateAccountBeforeIPlaceOrderMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(createAccountBeforeIPlaceOrderMenu);
				// Expands the account-before-ordering question.
				createAccountBeforeIPlaceOrderMenu.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			
			public void VerifyCreateAccountBeforeIPlaceOrderMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(verifyCreateAccountBeforeIPlaceOrderMenu);
				Assert.assertEquals("Nope! You can check out as a guest, and if you change your mind, you can always register at the end of the checkout process.",verifyCreateAccountBeforeIPlaceOrderMenu.getText());
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			
			public void BecomeRegisteredUserVVMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(becomeRegisteredUserVVMenu);
				// Expands the registered-user question before its answer is compared.
				becomeRegisteredUserVVMenu.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			
			public void VerifyBecomeRegisteredUserVVMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(verifyBecomeRegisteredUserVVMenu);
				Assert.assertEquals("When you order from seaside threads in the future, we’ll remember your information such as billing and shipping addresses to ensure a quicker checkout next time around. You can also store other information, access your order history, and manage your email preferences.",verifyBecomeRegisteredUserVVMenu.getText());
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void HowVVUseMyInformationMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(howVVUseMyInformationMenu);
				// Expands the information-use question, whose answer holds the privacy policy
				// link.
				howVVUseMyInformationMenu.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void PrivacyPolicyLink() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(privacyPolicyLink);
				// Checks only the text of the first privacy policy link in the document.
				Assert.assertEquals("privacy policy",privacyPolicyLink.getText());
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			
			public void ClickPrivacyPolicyLink() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(privacyPolicyLink);
				// Follows the privacy policy link. PrivacySecuritySectionDisplayed checks the
				// #privacy element afterwards.
				privacyPolicyLink.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			
			public void PrivacySecuritySectionDisplayed() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(privacySecuritySectionDisplayed);
				// Reads the element with id privacy and expects its whole text to be the section
				// title.
				Assert.assertEquals("Privacy & Security",privacySecuritySectionDisplayed.getText());
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			
			public void WhatProductsIPlaceInMyCartMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(whatProductsIPlaceInMyCartMenu);
				// Expands the cart-memory question, whose answer holds the cookie policy link.
				whatProductsIPlaceInMyCartMenu.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void VerifyWhatProductsIPlaceInMyCartMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(OurCookiePolicy);
				Assert.assertEquals("our cookie policy",OurCookiePolicy.getText());
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			
			public void ClickOurCookiePolicy() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(OurCookiePolicy);
				// Follows the cookie policy link without scrolling back or navigating back.
				OurCookiePolicy.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void ClickAndVerifyMakeYourOwnCookies() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				// Remembers the FAQ window, so the method can switch back after closing the window
				// the link opens.
				String winHandleBefore = driver.getWindowHandle();
				UtilityMethods.scrollToElement(clickMakeYourOwnCookies);
				clickMakeYourOwnCookies.click();
				UtilityMethods.waitForPageLoadAndPageReady();
				// switchTo is called for each handle in turn, leaving the driver on the last one
				// the set returns. The assertion below runs in that window, so it passes only when
				// that window shows the linked page.
				for(String winHandle : driver.getWindowHandles())
				{
					driver.switchTo().window(winHandle);
				}
                UtilityMethods.waitForPageLoadAndPageReady();
                // The proxy searches the window the driver is now switched to, not the FAQ window.
                Assert.assertEquals("Martha Stewart",VerifyMakeYourOwnCookies.getText());
				// close() shuts only the current window, and the driver does not move to the
				// remaining one on its own. The explicit switch back is therefore required before
				// any further FAQ step.
				driver.close();
				driver.switchTo().window(winHandleBefore);
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void IsVVSecureSiteMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(isVVSecureSiteMenu);
				// Expands the secure-site question, whose answer holds the secure mode link.
				isVVSecureSiteMenu.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void VerifyIsVVSecureSiteMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(secureMode);
				Assert.assertEquals("secure mode",secureMode.getText());
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void ClickSecureModeLink() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(secureMode);
				// Follows the secure mode link. SecurityMenuDisplayed then reads the first h3
				// containing Security.
				secureMode.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void SecurityMenuDisplayed() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(securityMenuDisplayed);
				// The whole heading text must be exactly Security.
				Assert.assertEquals("Security",securityMenuDisplayed.getText());
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void ReceivingEmailCatalogsMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(receivingEmailCatalogsMenu);
				// Expands the email and catalogs question, whose answer holds the catalog link.
				receivingEmailCatalogsMenu.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void VerifyReceivingEmailCatalogsMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(catalogLink);
				// Reads the first catalog link in the document, whichever panel it belongs to.
				Assert.assertEquals("catalog@seasidethreads.example",catalogLink.getText());
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void ClickCatalogEmailLink() throws Exception
			{
				
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(catalogLink);
				// Clicks that first catalog link. No window or navigation handling follows.
				catalogLink.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void ChangingEmailPreferencesMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(changingEmailPreferencesMenu);
				// Expands the email preferences question. Its answer holds the log-in link and the
				// catalog link read through the expanded-panel filter.
				changingEmailPreferencesMenu.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void VerifyChangingEmailPreferencesMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(loginToMyAccount);
				Assert.assertEquals("log in to My Account",loginToMyAccount.getText());
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void ClickLoginToMyAccountLink() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				// Saves the FAQ URL, because the method leaves for the sign-in page and returns to
				// this URL at the end.
				String CurrentURL = driver.getCurrentUrl();
				// Clicks without scrolling first, unlike most clicks in this page object.
				loginToMyAccount.click();
				UtilityMethods.waitForPageLoadAndPageReady();
				// The hover runs on the sign-in page, so WelcomePleaseSigninDisplayed is looked up
				// there before driver.get returns to the FAQ URL. The reload starts the page
				// fresh, so any question opened earlier must be expanded again.
				UtilityMethods.hoverElement(WelcomePleaseSigninDisplayed);
				driver.get(CurrentURL);
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void CatalogLinkFromChangingEmailPreferences() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(catalogLinkFromChangingEmailPreferences);
				// Clicks the catalog link inside the expanded panel rather than the first catalog
				// link in the document.
				catalogLinkFromChangingEmailPreferences.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			
			public void UpdatingEmailPostalAddressesMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(updatingEmailPostalAddressesMenu);
				// Expands the address-update question, whose My Account link is found through the
				// expanded-panel filter.
				updatingEmailPostalAddressesMenu.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			
			public void VerifyUpdatingEmailPostalAddressesMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(myAccount);
				// The My Account link must sit inside a panel carrying the exact expanded class
				// string.
				Assert.assertEquals("My Account",myAccount.getText());
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void ClickMyAccountLink() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(myAccount);
				// Follows that filtered My Account link without navigating back.
				myAccount.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void ForgotMyPasswordMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(forgotMyPasswordMenu);
				// Expands the forgotten password question, whose answer holds the emailed-password
				// link.
				forgotMyPasswordMenu.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			
			public void VerifyForgotMyPasswordMenu() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(requestThatItBeEmailed);
				Assert.assertEquals("request that it be emailed",requestThatItBeEmailed.getText());
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void ClickRequestThatItBeEmailedLink() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(requestThatItBeEmailed);
				// Follows the emailed-password link. Any page change it causes is left to the
				// caller.
				requestThatItBeEmailed.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void ClickConnectWithUsFromJumpTo() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				// Scrolls to the Connect with Us link itself, not to the Jump To heading that the
				// earlier Jump To methods scroll to.
				UtilityMethods.scrollToElement(clickConnectWithUsFromJumpTo);
				clickConnectWithUsFromJumpTo.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void VerifyConnectWithUsFromJumpTo() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				UtilityMethods.scrollToElement(verifyConnectWithUsFromJumpTo);
				// Reads the #connect element's whole text as the section title.
				Assert.assertEquals("Connect with Us",verifyConnectWithUsFromJumpTo.getText());
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void ClickPrivacyAndSecurityFromJumpTo() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				// Scrolls to and clicks the Privacy & Security Jump To link directly.
				UtilityMethods.scrollToElement(clickPrivacyAndSecurityFromJumpTo);
				clickPrivacyAndSecurityFromJumpTo.click();
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			public void VerifyPrivacyAndSecurityFromJumpTo() throws Exception
			{
				UtilityMethods.waitForPageLoadAndPageReady();
				// Repeats the #privacy title check that PrivacySecuritySectionDisplayed also
				// performs.
				UtilityMethods.scrollToElement(verifyPrivacyAndSecurityFromJumpTo);
				Assert.assertEquals("Privacy & Security",verifyPrivacyAndSecurityFromJumpTo.getText());
				UtilityMethods.waitForPageLoadAndPageReady();
			}
			
			public FAQsPage(WebDriver driver)throws Exception
			{
				PageFactory.initElements(driver, this);
			}

			/**
			 * Uses explicit waits, visible and then clickable, instead of
			 * waitForPageLoadAndPageReady. verifyReturnsExchangesFormIsDisplayed expects this
			 * click to have opened a new tab.
			 */
			public void clickOnDownloadReturnsAndExchanges() {
				UtilityMethods.waitForElementVisible(returnsAndExchangesForm);
				UtilityMethods.waitForElementClickable(returnsAndExchangesForm);
				returnsAndExchangesForm.click();
			}
			/**
			 * Same wait-then-click pattern for the viewers and players link.
			 * verifyViewersAndPlayersPageIsDisplayed is its follow-up check in the new tab.
			 */
			public void clickOnViewersAndPlayersLink() {
				UtilityMethods.waitForElementVisible(viewersAndPlayersLink);
				UtilityMethods.waitForElementClickable(viewersAndPlayersLink);
				viewersAndPlayersLink.click();
			}
			public void verifyReturnsExchangesFormIsDisplayed() throws Throwable {
				// Switches to the new tab, asserts a path fragment in its URL, closes that tab and
				// returns to the first one. A failed assertion throws before the close, leaving
				// the new tab current.
				UtilityMethods.switchToNewTab();
				Assert.assertTrue(driver.getCurrentUrl().contains("/Sites-Seaside-Threads-Library"));
				UtilityMethods.Close_1TabOfBrowser();
				UtilityMethods.switchToFirstTab();
			}
			public void verifyViewersAndPlayersPageIsDisplayed() throws Throwable {
				UtilityMethods.switchToNewTab();
				// Checks the URL's ending rather than a fragment. endsWith fails if the URL
				// carries a query string or an anchor after the file name.
				Assert.assertTrue(driver.getCurrentUrl().endsWith("/plugins.html"));
				UtilityMethods.Close_1TabOfBrowser();
				UtilityMethods.switchToFirstTab();
			}
			

	
}
