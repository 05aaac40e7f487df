@PayPal
Feature: PayPal checkout
  From the bag, the PayPal button opens the (stand-in) PayPal window: log in, see the ship-to
  address and the funding, choose, add and delete addresses (with more information on each), see
  the wallet, link a card and manage the cards, and continue to the shop's review page, which shows
  the PayPal ID and lets the shopper switch payment on the payment page, and place the order to the
  shopper's own address (only where the tests switch the stand-in to approve; by default it approves
  no payment). The payment page offers PayPal with its promo-code box.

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

  Scenario: Add a PayPal address that becomes the default, delete one, choose another and see more about one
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
    When I click 'PayPal Checkout' button from order summary section
    And I log in from PayPal after entering configured e mail address and password
    And I click Change link from PayPal welcome page
    And I select any address from list
    And I click Change link from PayPal welcome page
    Then I verify Addresses page with added address list is displayed
    When I click 'PayPal Checkout' button from order summary section
    And I log in from PayPal after entering configured e mail address and password
    And I click Change link from PayPal welcome page
    And I click delete link from PayPal welcome page
    Then I verify Delete Shipping Address is displayed
    When I click more info icon from Delete Addresses page
    Then I verify information about address is displayed

  Scenario: See the PayPal wallet with its cards, then link a card and manage the cards
    Given Login to application
    And I remove all items from wishlist or cart
    And I add item to mybag
    And Navigate to My Bag
    And I click 'PayPal Checkout' button from order summary section
    And I log in from PayPal after entering configured e mail address and password
    And I click Change link from PayPal Wallet page
    Then I verify wallet page with already added PayPal cards is displayed
    When I click 'PayPal Checkout' button from order summary section
    And I log in from PayPal after entering configured e mail address and password
    And I click Change link from PayPal Wallet page
    And I click Add link from PayPal Wallet page
    Then I verify Add Credit card page is displayed
    When I click 'PayPal Checkout' button from order summary section
    And I log in from PayPal after entering configured e mail address and password
    And I click Change link from PayPal Wallet page
    And I click Manage link from PayPal Wallet page
    Then I verify Edit Credit card page is displayed

  @PayPalApproved
  Scenario: Continue from PayPal to the review page, see the PayPal ID, switch payment and back, and place the order
    Given Login to application
    And I remove all items from wishlist or cart
    And I add item to mybag
    And Navigate to My Bag
    And I click 'PayPal Checkout' button from order summary section
    And I log in from PayPal after entering configured e mail address and password
    And I click continue button from PayPal welcome page
    Then I verify Review Your Order page is displayed
    And I verify paypal ID
    When I click 'Review' button
    Then I verify Review Your Order page is displayed
    And I click place my order button
    Then I Verify that order is placed successfully
    And I verify message 'Thank you for your order!' for paypal payment type

  Scenario: The PayPal payment option refuses an invalid, a blank and a space-only promo code
    Given Login to application
    And I remove all items from wishlist or cart
    And I add item to mybag
    And I am on 'Payment' page
    And I click on checkout with paypal option
    And I enter invalid promo code
    And I click apply promo code button
    Then I verify 'Not a valid promo code' error appeared
    When I click on checkout with paypal option
    And I enter blank promo code
    And I click apply promo code button
    Then I verify 'undefined' error appeared
    When I enter space in promo code
    And I click apply promo code button
    Then I verify 'undefined' error appeared
    When I remove all items from wishlist or cart
