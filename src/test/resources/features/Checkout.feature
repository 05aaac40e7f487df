@Checkout
Feature: Checkout
  A guest checks out with a new card; a signed-in shopper checks out with the saved address and
  card, adds a new default card and picks another saved card as default (putting the default card
  back each time), sees a new card's type, billing address and security code help, and edits and
  removes a saved card (adding the default card back); gift cards and promo codes pay on the payment
  page, and a bag promo code is removed there. The shipping page also has the P.O. Box box, the
  Privacy Policy link, the APO/FPO form, Sign in with Facebook and the saved addresses' Edit and
  Remove (the address book is put back afterwards).

  @Sanity
  Scenario: Guest checkout with a new card
    Given Login to application
    And I click 'sign out' button
    And I add item to mybag
    Then I verify Item numbers added in bag
    When I am on 'Review Order' page
    Then I verify review page is displayed
    When I click 'Place Order' button from 'Review Order' page
    Then I verify order product data at the confirmation page
    When I click print receipt button from order confirmation page
    Then I verify that order confirmation details are displayed in printable format
    When I click return to shopping button from order confirmation page
    Then I verify home page is displayed
    And I verify My Bag page has no items in bag

  Scenario: Guest checkout refuses a blank first name, a wrong zip or phone, an invalid card number and a wrong APO/FPO address
    Given Login to application
    And I click 'sign out' button
    And I add item to mybag
    And I am on Checkout shipping page
    When I click on is PO box checkBox
    Then I verify 'US Mail Only' notation is displayed below checkbox is displayed
    When I unClick on is PO box checkBox
    Then I verify 'US Mail Only' notation not displayed below checkbox is displayed
    When I click 'Privacy Policy' link from Checkout shipping page
    Then I verify 'Privacy & Security' page displayed in new Tab
    When I click next 'Payment' Button with entering spaces on firstName
    Then I verify 'Please enter a First name' message is displayed
    When I click next 'Payment' Button with entering invalid zip Code
    Then I verify 'Please enter a valid value' message is displayed
    When I click Next 'Payment' Button after entering invalid Phone
    Then I verify 'Please enter a valid value' Message is displayed
    When I enter Shipping address and click 'Payment'
    Then I verify checkout payment with invalid credit card number
    When I am on Checkout shipping page
    Then I verify shipping to address fields
    When I click 'Shipping to APO/FPO Address' link from checkout shipping page
    Then I verify Shipping Address is Changed to APO/FPO Shipping
    And I verify Ship to a new address all fields populated
    When I click Next 'Payment' Button after entering spaces as rank and full name
    Then I verify 'Please enter a valid value' for full name message is displayed
    When I click Next 'Payment' Button without entering Address
    Then I verify 'Please enter Address information' Message is displayed
    When I click Next 'Payment' Button after entering invalid Zip Code
    Then I verify 'Please enter a valid value' message is displayed for invalid zip code
    When I click Next 'Payment' Button after entering invalid email address
    Then I verify 'Please enter a valid Email Address' message is displayed
    When I click sign with FB in button available at top of checkout shipping page
    Then I verify that facebook page 'please sign in with facebook' appears
    Given Login to application
    When I remove all items from wishlist or cart

  @Sanity
  Scenario: Registered checkout with the saved address and card, a new default card and another saved card
    Given Login to application
    And I add item to mybag
    And I am on Checkout shipping page
    Then I verify that checkout shipping page is displayed
    And I verify shipping page is displayed
    When I click on any shipping address option not selected
    Then I verify 'Order summary' is updated as per selected shipping option
    When I click 'back button' from checkout payment page
    And I click on any shipping address option not selected
    Then I verify 'Order summary' is updated as per selected shipping option
    When I click 'back button' from checkout payment page
    And Keep default shipping option selected and click Next Payment Button
    Then I verify that checkout payment page is displayed
    And I verify that added default card is set as default
    When I enter CVN on payment page and click 'Review'
    Then I verify review page is displayed
    And I verify that 'Review Order' page displays correct data of the credit card
    And I verify icon related to select card number is displayed
    When I Click Back button from Review Your Order page
    Then I verify that checkout payment page is displayed
    And I verify close 'What is a Card Verification' from check out payment
    When I click add a new card radio button from checkout payment
    Then I verify that billing address with saved address is displayed
    When I click on saved address dropdown
    Then I verify 'Billing Address' with saved address is displayed
    And I verify details for adding new card displayed
    And I verify Icon related to select card number is displayed
    When I click on same as my shipping address checkBox on payment page
    Then I Verify setting billing address same as shipping address fields are displayed
    When I am on Checkout Payment page
    And I click on add new credit card radio button
    And I click 'Add a New address' from checkout payment
    Then I verfiy options for 'Add a New address' are displayed
    When I click apt/suite checkbox
    Then I verify apt/suite input field displayed and app/suite checkbox disappeared
    And I verify What is this from check out payment
    And I Verify setting billing address same as shipping address
    When I am on Checkout Payment page
    And I click on add new credit card radio button
    And I click 'This is a P.O. Box' checkBox
    Then I verfiy 'US Mail Only' notation is displayed below checkbox
    And I verfiy 'US Mail Only' notation is removed below checkbox
    When I am on Checkout Payment page
    And I enter CVN on payment page and click 'Review'
    And I click 'Edit Bag' icon from review page
    Then I verify that My Bag page is displayed
    When I am on Checkout Payment page
    And I enter CVN on payment page and click 'Review'
    And I click 'Place Order' button from 'Review Order' page
    Then I verify message 'Thank you for your order!'
    And I verify My Bag page has no items in bag
    When I add item to mybag
    And I enter all required fields for add new card
    And I check 'set as my default payment method' checkbox
    And I click 'Review' button
    Then I verify that review order page is displayed with new credit card info
    When I click 'Place Order' button from 'Review Order' page
    Then I verify newly added credit card is saved as default payment method at accounts page
    When I add item to mybag
    And I am on Checkout Payment page
    And I click on 'Set as default' link available with credit card that is not default
    And I enter CVN on payment page and click 'Review'
    Then I verify review order page is displayed
    When I click 'Place Order' button from 'Review Order' page
    Then I verify existing credit card is saved as default payment method at accounts page
    When I add item to mybag
    And I am on Checkout Payment page
    And I Click 'Edit link' from Payment method not set as default
    Then I verify Edit Credit Card Pop up is displayed
    When I click 'Remove' link from Default Payment method
    Then I verify 'Default card' is removed from Payment Method and card next to default is selected as default
    And I verify newly added credit card is saved as default payment method at accounts page
    When I am on Checkout Payment page
    Then I verify that added default card is set as default
    When I remove all items from wishlist or cart

  Scenario: Registered checkout refuses a state and ZIP mismatch and invalid security codes; saved addresses are edited and removed, then put back
    Given Login to application
    And I add item to mybag
    And I am on Checkout shipping page
    When I click "Shipping to APO/FPO Address" Link
    Then I verify that 'Shipping to APO/FPO Address' link is changed to 'Shipping to standard Address' link
    And I verify that shipping address fields are updated as per APO/FPO shipping address
    When I click any in valid address that is not set as default and click Next 'Payment' Button
    Then I verify 'State and ZIP Code are mismatched. Please double-check!'  message is displayed
    When Keep default shipping option selected and click Next Payment Button
    And I click Next 'Review' button after entering invalid Security code
    Then I verify 'Invalid Security Code' is Message displayed
    When I enter invalid CVN on payment page and click 'Review'
    Then I verify 'Invalid Security Code' message is displayed
    When I click on add new credit card radio button and enter invalid security code
    Then I verify 'Invalid Security Code' message displayed
    When I enter space in first name required fields for address and click 'Review' button
    Then I Verify 'Please enter a First Name' displayed
    When I enter space in last name required fields for address and click 'Review' button
    Then I Verify 'Please enter a Last Name' displayed
    When I enter space in address required fields for address and click 'Review' button
    Then I verify 'Please enter Address information' displayed
    When I enter space in city required fields for address and click 'Review' button
    Then I verify 'Please enter a City' displayed
    When I enter invalid phone for address and click 'Review' button
    Then I verify 'Please enter a valid value' displayed
    When I enter all required fields for address
    Then I verify shipment page is displayed
    When I am on Checkout Payment page
    And I click on add new credit card radio button
    And I verify Icon related to select card number is displayed
    And I enter all required fields for address
    Then I verify review page is displayed
    When I am on Checkout shipping page
    And I click edit link available with shipping address
    Then I verify that edit shipping page is displayed
    When I edit shipping address icon
    Then I verify that edit shipping page is displayed
    When I click 'Edit link' available with shipping address from Default shipping address
    Then I verify Edit Address popup page is displayed
    When I edit address and click 'Apply' button and Edit Address popup page is closed
    Then I verify 'Default address' is updated
    When I click 'Remove link' available with default shipping address
    Then I verify 'Default address' is removed from Shipping addresses
    When I am on Checkout shipping page
    And I click 'Remove link' available with shipping address not set as default
    Then I verify 'Address' next to default is selected as default
    And I add new Address
    And I click set as default to second address
    And I click remove address from my account on second place
    When I remove all items from wishlist or cart

  @Sanity
  Scenario: Gift cards and a promo code on the payment page
    Given Login to application
    And I add item to mybag
    And I am on Checkout Payment page
    When I Enter Valid promo code on checkOut payment page and click Apply Button
    Then I verify 'Promotion @@@@ applied'  Message appeared
    And I verify Promotion detail appeared along with Remove Button
    And I verify Order Summary is updated are per applied promo
    When I cilck remove button from promo section
    Then I verify 'Promotion @@@@ applied'  Message disappeared
    And I verify Promotion detail disappeared along with Remove Button
    And I verify Order Summary is updated are per promo is removed
    When I enter valid gift card number and click 'check balance'
    Then I verify that message appeared 'Your gift card balance is'
    And I verify that the balance amount is valid US currency format
    When I enter valid gift card number "20" and click 'apply'
    Then I verify gift card payment details appear gift card ending in
    When I verify checkout with multiple valid gift card
    Then I verify review page is displayed
    When I click Item description link from Review Your Order page
    Then I verify product landing page is displayed
    When I remove all items from wishlist or cart
    And I add item to mybag
    And Navigate to checkout shippinginfo page
    And Navigate to checkout payment page
    Then I verify checkout 'Payment' page displayed
    And Verify Message displayed
    When Click Remove button from order summary
    Then Order Summary is updated are per removed promo
    Given Login to application
    When I remove all items from wishlist or cart

  Scenario: The payment page refuses an invalid or empty gift card, an invalid or empty promo code and a gift card for a gift card
    Given Login to application
    And I add item to mybag
    And I am on Checkout Payment page
    Then I Verify balance of invalid gift card
    And I Verify balance of already used valid gift card
    And I Verify checkout with valid gift card having in Zero balance
    When I Enter invalid promo code on checkOut payment page and click Apply Button
    Then I verify 'Not a valid promo code'  message is displayed
    When Click Apply Button without entering promo code On Payment Page
    Then Message displayed Please enter a promo code On Payment Page
    Given Login to application
    And Click gift cards under custmer care in footer
    And Click Buy Card Button from Gift card page
    And I click size and add Gift to cart
    And I am on Checkout Payment page
    When I enter valid gift card number "20" and click 'apply'
    Then I Verify 'Unfortunately, it's not possible to buy a Gift card or eGift Card using a Gift Card or eGift Card' message is displayed
    When I remove all items from wishlist or cart
