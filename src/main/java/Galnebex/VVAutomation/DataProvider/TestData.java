/*
 * Loads test inputs from the Testdata_VV workbook into public string constants, alongside fixed
 * literals such as error texts and invalid inputs. Each workbook-backed field calls getTestData
 * while the class initializes. getTestData passes a feature name and a scenario name to
 * DataPool.readExcelData and takes one column from the row it gets back. Fields initialize once
 * per class load, in declaration order. The private scenario and feature constants at the top are
 * the only shared state; they are compile-time constants, so where they sit relative to the
 * lookups does not matter.
 */
package Galnebex.VVAutomation.DataProvider;

import Galnebex.VVAutomation.Utils.DataPool;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Reading any workbook-backed field, such as PRODUCT_TO_SEARCH, triggers class initialization and
 * so runs every lookup below. Reading only a literal field such as BALANCE does not, because the
 * compiler inlines such constants into the caller. If one lookup throws, initialization fails with
 * ExceptionInInitializerError and later uses of the class fail with NoClassDefFoundError, so a
 * single unreadable value blocks every constant in the class.
 */
public class TestData  {

	/**
	 * Used as the feature argument by the checkout card-number lookups. It holds the same text as
	 * FEATURE_CREDITCARD, so both constants name one source.
	 */
	private static final String CREDIT_CARD_INFO_SHEET="CreditCardInfo";

	/**
	 * Feature argument for the monogram lookups, which read a lowercase value column where the DB
	 * lookups read Value.
	 */
	private static final String MONOGRAM_SHEET="monogram";

	//Shipping Address Scenarios
	private static final String SCENARIO_ADD_SHIPPINGADDRESS="Add Shipping Address";
	/**
	 * Scenario names pick a row. The three address groups below read the same columns and differ
	 * only in which of these rows they use.
	 */
	private static final String SCENARIO_DEFAULT_SHIPPINGADDRESS="Default Shipping Address";
	private static final String SCENARIO_SECONDADDED_SHIPPINGADDRESS="Second Saved Shipping Address";
	/**
	 * Shared by the add, default and second-saved address groups, so all three rows sit under this
	 * one feature and must carry the same column names.
	 */
	private static final String FEATURE_SHIPPINGADDRESS ="ShippingAddress";
	
	//Credit Card Sceanrios
	private static final String SCENARIO_ADD_CREDITCARD="Add CreditCard Info";
	private static final String SCENARIO_DEFAULTCREDITCARD="Default CreditCard";
	/**
	 * Same text as CREDIT_CARD_INFO_SHEET; the added-card and default-card rows both live under
	 * it.
	 */
	private static final String FEATURE_CREDITCARD ="CreditCardInfo";
	
	//WishList Scenarios
	private static final String SCENARIO_ADD_WISH_LIST="Add item to wish list";
	private static final String SCENARIO_ADD_2NDITEM_WISH_LIST="Add second item to wish list";
	private static final String SCENARIO_EDIT_WISH_LIST="Edit wish list items";
	private static final String CHEAPSCENARIO_ADD_WISH_LIST="Add cheap item to wish list";
	/**
	 * Feature for every wish-list row, including the expensive-item scenario declared further down
	 * among the public fields.
	 */
	private static final String FEATURE_WISH_LIST="WishListGuestUser";
	
	//Gift Scenario
			private static final String SCENARIO_ADD_GIFTCARD="Add Gift Card";
			/**
			 * Only the GIFTCARD_ purchase fields use this feature; the gift card list and the
			 * balance-test cards are read from other features.
			 */
			private static final String FEATURE_GIFTCARD ="GiftCard";
	
	
	
	
	
	// Product details
		public static final String	PRODUCT_TO_SEARCH 		= getTestData(SCENARIO_ADD_WISH_LIST, FEATURE_WISH_LIST, "item").toString();
		public static final String	PRODUCT_SIZE 	 		= getTestData(SCENARIO_ADD_WISH_LIST, FEATURE_WISH_LIST, "size").toString();
		public static final String	PRODUCT_COUNT 			= getTestData(SCENARIO_ADD_WISH_LIST, FEATURE_WISH_LIST, "count").toString();
		public static final String	PRODUCT_DISCOUNTED_PRICE= getTestData(SCENARIO_ADD_WISH_LIST, FEATURE_WISH_LIST, "discounted price").toString();
		public static final String	PRODUCT_ORIGINAL_PRICE= getTestData(SCENARIO_ADD_WISH_LIST, FEATURE_WISH_LIST, "original price").toString();
		/**
		 * The edited count and size come from the edit row rather than the add row, so the two
		 * rows can hold different values under the same column names.
		 */
		public static final String	PRODUCT_EDITED_COUNT 	= getTestData(SCENARIO_EDIT_WISH_LIST, FEATURE_WISH_LIST, "count").toString();
		public static final String	PRODUCT_EDITED_SIZE 	= getTestData(SCENARIO_EDIT_WISH_LIST, FEATURE_WISH_LIST, "size").toString();
		
		/**
		 * The second-item row is read for item, size and count only; no price columns are taken
		 * from it.
		 */
		public static final String	SECOND_PRODUCT_TO_SEARCH = getTestData(SCENARIO_ADD_2NDITEM_WISH_LIST, FEATURE_WISH_LIST, "item").toString();
		public static final String	SECOND_PRODUCT_SIZE 	= getTestData(SCENARIO_ADD_2NDITEM_WISH_LIST, FEATURE_WISH_LIST, "size").toString();
		public static final String	SECOND_PRODUCT_COUNT = getTestData(SCENARIO_ADD_2NDITEM_WISH_LIST, FEATURE_WISH_LIST, "count").toString();
		
		/**
		 * The cheap-item row is read the same way as the second item, for item, size and count
		 * only.
		 */
		public static final String	CHEAPPRODUCT_TO_SEARCH 		= getTestData(CHEAPSCENARIO_ADD_WISH_LIST, FEATURE_WISH_LIST, "item").toString();
		public static final String	CHEAPPRODUCT_SIZE 	 		= getTestData(CHEAPSCENARIO_ADD_WISH_LIST, FEATURE_WISH_LIST, "size").toString();
		public static final String	CHEAPPRODUCT_COUNT 			= getTestData(CHEAPSCENARIO_ADD_WISH_LIST, FEATURE_WISH_LIST, "count").toString();

		

		//SHIPPING ADDRESS-- First Name, Last Name, Address, City, State, Zip, Phone Number, Email
		public static final String	SHIPPINGADDRESS_FIRSTNAME 					= getTestData(SCENARIO_ADD_SHIPPINGADDRESS, FEATURE_SHIPPINGADDRESS, "firstName").toString();
		public static final String	SHIPPINGADDRESS_LASTNAME 					= getTestData(SCENARIO_ADD_SHIPPINGADDRESS, FEATURE_SHIPPINGADDRESS, "lastName").toString();
		public static final String	SHIPPINGADDRESS_ADDRESS						= getTestData(SCENARIO_ADD_SHIPPINGADDRESS, FEATURE_SHIPPINGADDRESS, "address").toString();
		public static final String	SHIPPINGADDRESS_CITY 						= getTestData(SCENARIO_ADD_SHIPPINGADDRESS, FEATURE_SHIPPINGADDRESS, "city").toString();
		public static final String	SHIPPINGADDRESS_STATE 						= getTestData(SCENARIO_ADD_SHIPPINGADDRESS, FEATURE_SHIPPINGADDRESS, "state").toString();
		/**
		 * Both state and stateAbbreviation are read, so each address row needs both columns.
		 */
		public static final String	SHIPPINGADDRESS_STATEABBREVIATION 			= getTestData(SCENARIO_ADD_SHIPPINGADDRESS, FEATURE_SHIPPINGADDRESS, "stateAbbreviation").toString();
		public static final String	SHIPPINGADDRESS_ZIP 					= getTestData(SCENARIO_ADD_SHIPPINGADDRESS, FEATURE_SHIPPINGADDRESS, "zip").toString();
		public static final String	SHIPPINGADDRESS_PHONE 						= getTestData(SCENARIO_ADD_SHIPPINGADDRESS, FEATURE_SHIPPINGADDRESS, "phone").toString();
		public static final String	SHIPPINGADDRESS_EMAIL 								= getTestData(SCENARIO_ADD_SHIPPINGADDRESS, FEATURE_SHIPPINGADDRESS, "email").toString();
		
		
		// Default SHIPPING ADDRESS-- First Name, Last Name, Address, City, State, Zip, Phone Number, Email
        public static final String	DEFAULT_SHIPPINGADDRESS_FIRSTNAME 	= getTestData(SCENARIO_DEFAULT_SHIPPINGADDRESS, FEATURE_SHIPPINGADDRESS, "firstName").toString();
        /**
         * The default address row is read for the same nine columns as the add row.
         */
        public static final String	DEFAULT_SHIPPINGADDRESS_LASTNAME 	= getTestData(SCENARIO_DEFAULT_SHIPPINGADDRESS, FEATURE_SHIPPINGADDRESS, "lastName").toString();
        public static final String	DEFAULT_SHIPPINGADDRESS_ADDRESS		= getTestData(SCENARIO_DEFAULT_SHIPPINGADDRESS, FEATURE_SHIPPINGADDRESS, "address").toString();
        public static final String	DEFAULT_SHIPPINGADDRESS_CITY 		= getTestData(SCENARIO_DEFAULT_SHIPPINGADDRESS, FEATURE_SHIPPINGADDRESS, "city").toString();
        public static final String	DEFAULT_SHIPPINGADDRESS_STATE 		= getTestData(SCENARIO_DEFAULT_SHIPPINGADDRESS, FEATURE_SHIPPINGADDRESS, "state").toString();
        public static final String	DEFAULT_SHIPPINGADDRESS_STATEABBREVIATION = getTestData(SCENARIO_DEFAULT_SHIPPINGADDRESS, FEATURE_SHIPPINGADDRESS, "stateAbbreviation").toString();
        public static final String	DEFAULT_SHIPPINGADDRESS_ZIP 		= getTestData(SCENARIO_DEFAULT_SHIPPINGADDRESS, FEATURE_SHIPPINGADDRESS, "zip").toString();
        public static final String	DEFAULT_SHIPPINGADDRESS_PHONE 		= getTestData(SCENARIO_DEFAULT_SHIPPINGADDRESS, FEATURE_SHIPPINGADDRESS, "phone").toString();
        public static final String	DEFAULT_SHIPPINGADDRESS_EMAIL		= getTestData(SCENARIO_DEFAULT_SHIPPINGADDRESS, FEATURE_SHIPPINGADDRESS, "email").toString();
        
        
		// 2nd Saved SHIPPING ADDRESS-- First Name, Last Name, Address, City, State, Zip, Phone Number, Email
        public static final String	SECONDADDED_SHIPPINGADDRESS_FIRSTNAME 	= getTestData(SCENARIO_SECONDADDED_SHIPPINGADDRESS, FEATURE_SHIPPINGADDRESS, "firstName").toString();
        /**
         * The second saved address row repeats the same nine columns again, so a new address
         * column means editing all three groups.
         */
        public static final String	SECONDADDED_SHIPPINGADDRESS_LASTNAME 	= getTestData(SCENARIO_SECONDADDED_SHIPPINGADDRESS, FEATURE_SHIPPINGADDRESS, "lastName").toString();
        public static final String	SECONDADDED_SHIPPINGADDRESS_ADDRESS		= getTestData(SCENARIO_SECONDADDED_SHIPPINGADDRESS, FEATURE_SHIPPINGADDRESS, "address").toString();
        public static final String	SECONDADDED_SHIPPINGADDRESS_CITY 		= getTestData(SCENARIO_SECONDADDED_SHIPPINGADDRESS, FEATURE_SHIPPINGADDRESS, "city").toString();
        public static final String	SECONDADDED_SHIPPINGADDRESS_STATE 		= getTestData(SCENARIO_SECONDADDED_SHIPPINGADDRESS, FEATURE_SHIPPINGADDRESS, "state").toString();
        public static final String	SECONDADDED_SHIPPINGADDRESS_STATEABBREVIATION = getTestData(SCENARIO_SECONDADDED_SHIPPINGADDRESS, FEATURE_SHIPPINGADDRESS, "stateAbbreviation").toString();
        public static final String	SECONDADDED_SHIPPINGADDRESS_ZIP 		= getTestData(SCENARIO_SECONDADDED_SHIPPINGADDRESS, FEATURE_SHIPPINGADDRESS, "zip").toString();
        public static final String	SECONDADDED_SHIPPINGADDRESS_PHONE 		= getTestData(SCENARIO_SECONDADDED_SHIPPINGADDRESS, FEATURE_SHIPPINGADDRESS, "phone").toString();
        public static final String	SECONDADDED_SHIPPINGADDRESS_EMAIL		= getTestData(SCENARIO_SECONDADDED_SHIPPINGADDRESS, FEATURE_SHIPPINGADDRESS, "email").toString();   
        

		
		//CREDIT CARD--Card Number, ExpMonth, ExpYear, CardOwner, cvn
        public static final String	CREDITCARD_CARDNUMBER				= getTestData(SCENARIO_ADD_CREDITCARD, FEATURE_CREDITCARD, "cardNumber").toString();
        /**
         * This field and the other CREDITCARD_ fields read the Add CreditCard Info row of the
         * credit card sheet.
         */
        public static final String	CREDITCARD_EXPMONTH 				= getTestData(SCENARIO_ADD_CREDITCARD, FEATURE_CREDITCARD, "expMonth").toString();
        public static final String	CREDITCARD_EXPYEAR 				= getTestData(SCENARIO_ADD_CREDITCARD, FEATURE_CREDITCARD, "expYear").toString();
        public static final String	CREDITCARD_CARDOWNER 				= getTestData(SCENARIO_ADD_CREDITCARD, FEATURE_CREDITCARD, "cardOwner").toString();
        public static final String	CREDITCARD_CVN 					= getTestData(SCENARIO_ADD_CREDITCARD, FEATURE_CREDITCARD, "cvn").toString();    
         
        
        //Default CREDIT CARD--
        public static final String	DEFAULT_CARDNUMBER					= getTestData(SCENARIO_DEFAULTCREDITCARD, FEATURE_CREDITCARD, "cardNumber").toString();
        public static final String	DEFAULT_CARDEXPMONTH 				= getTestData(SCENARIO_DEFAULTCREDITCARD, FEATURE_CREDITCARD, "expMonth").toString();
        public static final String	DEFAULT_CARDEXPYEAR 				= getTestData(SCENARIO_DEFAULTCREDITCARD, FEATURE_CREDITCARD, "expYear").toString();
        public static final String	DEFAULT_CARDEXPMONTHYEAR 			= getTestData(SCENARIO_DEFAULTCREDITCARD, FEATURE_CREDITCARD, "expMonthexpYear").toString();
        public static final String	DEFAULT_CARDOWNER 					= getTestData(SCENARIO_DEFAULTCREDITCARD, FEATURE_CREDITCARD, "cardOwner").toString();
        public static final String	DEFAULT_CARDADDRESS 				= getTestData(SCENARIO_DEFAULTCREDITCARD, FEATURE_CREDITCARD, "cardAddress").toString();
        public static final String	DEFAULT_CARDCVN						= getTestData(SCENARIO_DEFAULTCREDITCARD, FEATURE_CREDITCARD, "cvn").toString();  
        
        
      //GIFT CARD Details
        public static final String	GIFTCARD_PURCHASEFROM 				= getTestData(SCENARIO_ADD_GIFTCARD, FEATURE_GIFTCARD, "purchaseFrom").toString();
        public static final String	GIFTCARD_PURCHASERECIPIENT 			= getTestData(SCENARIO_ADD_GIFTCARD, FEATURE_GIFTCARD, "purchaseRecipient").toString();
        public static final String	GIFTCARD_RECIPIENTEMAIL 			= getTestData(SCENARIO_ADD_GIFTCARD, FEATURE_GIFTCARD, "recipientEmail").toString();
        public static final String	GIFTCARD_PURCHASEAMOUNT 			= getTestData(SCENARIO_ADD_GIFTCARD, FEATURE_GIFTCARD, "purchaseAmount").toString();
       
       
        /**
         * Uses a literal scenario "20" with its own feature and column rather than the gift card
         * constants above, so changing that row key means editing this string.
         */
        public static final String	GIFTCARD 							= getTestData("20", "GiftCardsList", "GiftCards").toString();
        
		public static final String AddedCardNotDefault="0162";
		/**
		 * Lookups under the DB feature all read the Value column and vary only the scenario, so
		 * each such scenario string works as a key naming one value.
		 */
		public static final String	PAYPAL_EMAIL = getTestData("PAYPAL_EMAIL", "DB", "Value").toString();
		public static final String	PAYPAL_PASSWORD = getTestData("PAYPAL_PASSWORD", "DB", "Value").toString();
        	public static final String	login_username 	= "first name";
		/**
		 * This is a compile-time constant, so it already holds its text when the expensive-item
		 * lookups just below run.
		 */
		private static final String EXPENSIVESCENARIO_ADD_WISH_LIST = "Add expensive item to wish list";

		public static final String	EXPENSIVEPRODUCT_TO_SEARCH 		= getTestData(EXPENSIVESCENARIO_ADD_WISH_LIST, FEATURE_WISH_LIST, "item").toString();
		public static final String	EXPENSIVEPRODUCT_COUNT 			= getTestData(EXPENSIVESCENARIO_ADD_WISH_LIST, FEATURE_WISH_LIST, "count").toString();
		public static final String	EXPENSIVEPRODUCT_SIZE 			= getTestData(EXPENSIVESCENARIO_ADD_WISH_LIST, FEATURE_WISH_LIST, "size").toString();
		
		/**
		 * The two insufficient-balance cards are separate DB keys, so the workbook needs two
		 * distinct values.
		 */
		public static final String	GIFTCARD_WITH_INSUFFICIENT_BALANCE1 = getTestData("unsufficientBalanceGiftCard1", "DB", "Value").toString();
		public static final String	GIFTCARD_WITH_INSUFFICIENT_BALANCE2 = getTestData("unsufficientBalanceGiftCard2", "DB", "Value").toString();
		/**
		 * Literal fields like this one are compile-time constants: their text is copied into each
		 * caller's class file, so changing it requires recompiling those callers. Workbook-backed
		 * fields instead pick up sheet edits on the next run.
		 */
		public static final String	BALANCE = "0.00";
		public static final String	INVALID_GIFTCARD = "12345612222222";
		
		public static final String	ERROR_FOR_INVALID_GIFTCARD = "Invalid gift certificate code.";
		/**
		 * The zero-balance card is read from the DB key ZeroBalanceGiftCard, while the error texts
		 * beside it are literals.
		 */
		public static final String	GIFTCARD_ZERO_BALANCE = getTestData("ZeroBalanceGiftCard", "DB", "Value").toString();
		public static final String	ERROR_FOR_ZERO_BALANCE_GIFTCARD = "Insufficient gift card balance";
		public static final String	ERROR_FOR_ALREADYUSED_GIFTCARD = "Your gift card balance is $0.00";
		
		/**
		 * The email and password are DB keys; the error texts that follow are literals.
		 */
		public static final String	UNREGISTERED_VALID_EMAIL = getTestData("unregisteredValidEmail", "DB", "Value").toString();
		public static final String	RANDOM_PASSWORD = getTestData("randomPassword", "DB", "Value").toString();
		public static final String	UNREGISTERED_VALID_EMAIL_ERROR = "No matching email address was found. Check your spelling and try again.";
		public static final String	WRONG_PASSWORD_ERROR = "Invalid email or password.";
	
		public static final String	ERROR_FOR_INVALID_CREDITCARD = "Invalid Credit Card Number";
		
		public static final String	VISA_ICON = "Visa";
		public static final String	VISA_CREDIT_CARD = "4485924497590866";
		
		public static final String ERROR_FOR_FIRSTNAME = "Please enter a First Name";
		public static final String ERROR_FOR_LASTNAME = "Please enter a Last Name";
		public static final String MSG_FOR_POBOXCHECKBOX = "(US Mail Only)";
		public static final String ERROR_FOR_ADDRESS="Please enter Address information";
		public static final String ERROR_FOR_CITY="Please enter a City";
		public static final String ERROR_FOR_INVALID_PHONE="Please enter a valid value";
		public static final String Heading_OF_SIGNIN="Welcome!";
		public static final String	SPACE =" ";
		public static final String	INVALID_ZIPCODE ="00000";
		public static final String	INVALID_PHONE ="12345";
		public static final String	INVALID_ZIP ="316";
		public static final String	INVALID_EMAIL ="test@test";
		public static final String	APO_FPO_REGION ="FPO";
		public static final String	APO_FPO_CITY ="AE";
		public static final String	INVALID_VISA_CREDIT_CARD ="4485924497590000";
		public static final String	INVALID_CVN ="11";
		
		public static final String secondPLPItem_BOYS_POLOS = "Boys Crawford Stripe Jersey Polo";
		public static final String firstPLPItem_BOYS_POLOS = "Boys Pigment Printed Pique Polo";
		
		public static final String gmailID = "qa.tester@mail.example";
		public static final String gmailPassword = "<PASSWORD>";
		
		public static final String FIRST_PRODUCT_BOYS_NO_REVIEWS="Boys Lacrosse Tie";
		
		// Product details
		public static final String	CLP_PRODUCT 		= getTestData("CLPProduct", "DB", "Value").toString();
		public static final String	ITEM_STYLE 	 		= "1E0204";
		
		
		
		/**
		 * These four monogram and bag values are DB keys. The entries further down use
		 * MONOGRAM_SHEET with its lowercase value column instead.
		 */
		public static final String monogramProductPrice 			= getTestData("monogramProductPrice", "DB", "Value").toString();
		public static final String bagProductWhenMonogrammed 		= getTestData("bagProductWhenMonogrammed", "DB", "Value").toString();
		public static final String bagProductPriceWhenMonogrammed	= getTestData("bagProductPriceWhenMonogrammed", "DB", "Value").toString();
		public static final String NON_MONOGRAM_ITEM_SEARCHED 		= getTestData("NonMonogramItemSearched", "DB", "Value").toString();
		public static final String PRODUCT_TO_SEARCH_FOR_MONOGRAM   =getTestData("itemToSearch", MONOGRAM_SHEET, "value").toString(); 
		/**
		 * A fixed literal, separate from MONOGRAM_SKU_QUANTITY, which is read from the monogram
		 * sheet.
		 */
		public static final String	quantity = "3";
		/**
		 * Reads the initial for the second monogram item; the first item's initial is read last in
		 * this group, from the same sheet.
		 */
		public static final String	monoText = getTestData("personalInitialForSecondMonogramItem", MONOGRAM_SHEET, "value").toString();
		public static final String	SKU_QUANTITY = "2";
		public static final String	EMPTY_STRING = "";
		public static final String	EDITED_SKU_PRICE = getTestData("editedPriceForSKU", MONOGRAM_SHEET, "value").toString();
		public static final String	CUSTOMIZE_MONOGRAM_INITIALS = getTestData("customizeMonogramInitials", MONOGRAM_SHEET, "value").toString();
		public static final String	CUSTOMIZE_MONOGRAM_INITIALS_ERROR_MESSAGE = "Please enter at least one monogram initial using A-Z characters only";
		public static final String	CUSTOMIZE_MONOGRAM_INITIALS_WITH_SPACE_ONLY = getTestData("customizeMonogramInitialsWithSpacesOnly", MONOGRAM_SHEET, "value").toString();
		public static final String	CUSTOMIZE_MONOGRAM_INITIALS_WITH_MORE_THAN_THREE_CHARACTERS = getTestData("customizeMonogramInitialsWithMoreThanThreeCharacters", MONOGRAM_SHEET, "value").toString();
        public static final String	CUSTOMIZE_MONOGRAM_INITIALS_MATCHED_WITH_MORE_THAN_THREE_CHARACTERS = getTestData("customizeMonogramInitialsMatchedWithMoreThanThreeCharacters", MONOGRAM_SHEET, "value").toString();
        public static final String	CUSTOMIZE_MONOGRAM_INITIALS_WITH_SPECIAL_CHARACTERS = getTestData("customizeMonogramInitialsWithSpecialCharacters", MONOGRAM_SHEET, "value").toString();
        public static final String	CUSTOMIZE_MONOGRAM_INITIALS_DEFAULT_PLACE_HOLDER = getTestData("customizeMonogramInitialsPlaceHolder", MONOGRAM_SHEET, "value").toString();
        public static final String	MONOGRAM_SKU_QUANTITY = getTestData("monogramItemQuantity", MONOGRAM_SHEET, "value").toString();
        /**
         * These two card numbers come from checkout rows under CREDIT_CARD_INFO_SHEET, read by
         * their cardNumber column, so those rows share a source with the Add CreditCard Info and
         * Default CreditCard rows.
         */
        public static final String	INVALID_CREDIT_CARD_NUMBER = getTestData("checkoutPaymentWithInvalidCCNumber", CREDIT_CARD_INFO_SHEET, "cardNumber").toString();
        public static final String	VALID_CREDIT_CARD_NUMBER = getTestData("checkoutPaymentWithValidCCNumber", CREDIT_CARD_INFO_SHEET, "cardNumber").toString();
        public static final String PERSONAL_INITIAL_FOR_FIRST_MONOGRAM_ITEM = getTestData("personalInitialForFirstMonogramItem", MONOGRAM_SHEET, "value").toString();

        /**
         * The message is built once during class initialization by appending the DB value for
         * notAvailableStateZipCode. For example, a value of 06001 gives a text ending "within 15
         * Miles of ZIP Code 06001". Editing the sheet after the class has loaded does not change
         * the text within that run.
         */
        public static final String	MESSAGE_NO_STORE_FORZIP_CODE = "Oh no! There are no vineyard vines stores within 15 Miles of ZIP Code "+getTestData("notAvailableStateZipCode", "DB", "Value").toString();
        /**
         * Built the same way from notAvailableState; the only separator is the literal's trailing
         * space.
         */
        public static final String	MESSAGE_NO_STORE_FOR_STATE = "Oh no! There are no vineyard vines stores in "+getTestData("notAvailableState", "DB", "Value").toString();

        
	// Get data from excel
	private static String getTestData(String scenario, String feature, String column) {
		// Arguments come in as scenario, feature, column, but readExcelData receives the workbook,
		// then the feature, then the scenario. The column name then picks the cell from
		// the returned row.
		try {
			// The workbook name is fixed here, so every field in the class reads Testdata_VV, with
			// one readExcelData call per field.
			return DataPool.readExcelData("Testdata_VV", feature, scenario).get(column).toString();
		} catch (IOException e) {
			// An unreadable workbook fails class initialization with the IOException as its cause.
			throw new UncheckedIOException(e);
		}
	}	

}
