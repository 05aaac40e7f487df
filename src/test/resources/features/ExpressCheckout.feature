@ExpressCheckout
Feature: Express checkout
  A signed-in shopper with express checkout set up on My Account checks out from the bag in one
  step with the saved default address and card: the setting is turned off and on again, the
  express page shows the address, card, shipping method and security code help and links back to
  shipping (on to payment), payment and the bag, Place Order with the security code places the order, and a 100% promo code gives a
  $0.00 express order. A wrong security code and an address whose state and ZIP disagree are refused.

  @Sanity
  Scenario: Express checkout with the saved default address and card
    Given Login to application
    And I add item to mybag
    When I deactivate 'Set up Express Checkout' from 'My Accounts'
    Then I verify 'Express Checkout' link not displayed on My Bag page
    When I activate 'Set up Express Checkout' from 'My Accounts'
    Then Verify My Bag after enabling Express Checkout
    Given Login to application
    When I click 'Express Checkout' link from My Bag
    Then I verify user is redirected to Express Checkout page
    When Navigate to My Bag
    Then Verify address that appears on express checkout page
    Given Login to application
    When Navigate to My Bag
    Then Verify Payment Method that appears on express checkout review page
    Given Login to application
    When Navigate to My Bag
    Then ExpressCheckOut Order summary is updated as per selected shipping method
    Given Login to application
    When Navigate to My Bag
    And Click Enable Express Checkout and hit Edit button from shipping section
    Then Check out shipping page is displayed
    Given Login to application
    When Navigate to My Bag
    And Edit and Verify Default shipping address
    And Click Next Payment Button
    Then I verify that checkout payment page is displayed
    When I click 'sign out' button
    Given Login to application
    When Navigate to My Bag
    And Click What is this from Express checkout
    Then What is a Card Verification section is displayed
    Given Login to application
    When Navigate to My Bag
    And Click What is this from Express checkout
    Then Close What is a Card Verification section
    Given Login to application
    When Navigate to My Bag
    And Click Enable Express Checkout and hit Edit button from payment section
    Then Check out payment page is displayed
    Given Login to application
    When Navigate to My Bag
    And Click Edit Bag icon from Express checkout
    Then My Bag page is displayed
    Given Login to application
    When I click 'place order' on 'express checkout review' page
    Then I verify message 'Thank you for your order!'
    And I verify My Bag page has no items in bag
    When I add item to mybag
    And Navigate to My Bag
    And Click Apply promo code from My Bag after entering active 100% promo code
    And Place Express Checkout Order
    Then Order is be placed successfully with ZeroDollars amount

  Scenario: Express checkout refuses an invalid security code
    Given Login to application
    And I add item to mybag
    When Navigate to My Bag
    And Enter Invalid Security Code on Express review page and Click Place Order Button
    Then Message displayed Invalid Security Code
    Given Login to application
    When I remove all items from wishlist or cart

  Scenario: Enabling express checkout with an address whose state and ZIP disagree is refused
    Given Login to application
    When Click My Account from Welcome dropdown at header
    And Click Enable Express Checkout checkbox with invalid shipping address
    Then Message displayed State and ZIP Code are mismatched
