@PayPal
Feature: PayPal checkout
  From the bag, the PayPal button opens the (stand-in) PayPal window: log in, see the ship-to
  address and the funding, add and delete addresses, see the wallet, and continue to the shop's
  review page and place the order (only where the tests switch the stand-in to approve; by default
  it approves no payment). The payment page offers PayPal with its promo-code box.

  @Sanity
  Scenario: Log in to PayPal from the bag and see the default ship-to address and payment method
    Given Login to application
    And I remove all items from wishlist or cart
    And I add item to mybag
    And Navigate to My Bag
    And I click 'PayPal Checkout' button from order summary section
    And I log in from PayPal after entering configured e mail address and password
    Then I verify default address set from vineyard vines is displayed
    When I click 'PayPal Checkout' button from order summary section
    And I log in from PayPal after entering configured e mail address and password
    Then I verify PayPal is displayed as selected mode of payment

  Scenario: Add a PayPal address that becomes the default, then delete one
    Given Login to application
    And I remove all items from wishlist or cart
    And I add item to mybag
    And Navigate to My Bag
    And I click 'PayPal Checkout' button from order summary section
    And I log in from PayPal after entering configured e mail address and password
    And I click Change link from PayPal welcome page
    And I click Add link from PayPal welcome page
    And I enter values in all required fields and click Save button
    Then I verify entered address saved and set as default address
    When I click 'PayPal Checkout' button from order summary section
    And I log in from PayPal after entering configured e mail address and password
    And I click Change link from PayPal welcome page
    And I click delete link from PayPal welcome page
    Then I verify Delete Shipping Address is displayed
    When I click Delete link from Delete Addresses page
    Then I verify confirm button is displayed

  Scenario: See the PayPal wallet with its cards
    Given Login to application
    And I remove all items from wishlist or cart
    And I add item to mybag
    And Navigate to My Bag
    And I click 'PayPal Checkout' button from order summary section
    And I log in from PayPal after entering configured e mail address and password
    And I click Change link from PayPal Wallet page
    Then I verify wallet page with already added PayPal cards is displayed

  @PayPalApproved
  Scenario: Continue from PayPal to the review page and place the order
    Given Login to application
    And I remove all items from wishlist or cart
    And I add item to mybag
    And Navigate to My Bag
    And I click 'PayPal Checkout' button from order summary section
    And I log in from PayPal after entering configured e mail address and password
    And I click continue button from PayPal welcome page
    Then I verify Review Your Order page is displayed
    And I click place my order button
    Then I Verify that order is placed successfully

  Scenario: The PayPal payment option refuses an invalid promo code
    Given Login to application
    And I remove all items from wishlist or cart
    And I add item to mybag
    And I am on 'Payment' page
    And I click on checkout with paypal option
    And I enter invalid promo code
    And I click apply promo code button
    Then I verify 'Not a valid promo code' error appeared
    When I remove all items from wishlist or cart
