@GiftCards
Feature: Gift cards
  Checking a gift card's balance, sending an e-gift card (a bag of e-gift cards alone goes straight to
  payment) and buying a gift card from the Gift Cards page.

  @Sanity
  Scenario: Check a balance, send an e-gift card and buy a gift card
    Given Login to application
    And I remove all items from wishlist or cart
    And Click gift cards under custmer care in footer
    Then I verify Gift Cards page is displayed
    When Enter valid gift card number and click Check Balance
    Then Message appeared Your gift card balance is $xx.xx
    When Click Send E-Gift button from Gift card page
    Then Send an E-Gift Card page is displayed
    When Click on Sample E-Gift Card email link from E Gift card page
    Then Sample E-Gift card with term and condition is displayed
    When I input in all fields with valid values
    And Click on Add to Bag button on Send an E-Gift Card Page
    Then Verify Item added to card popup page is displayed
    When I go to my bag page
    Then I verify message displayed "E-Gift Card will be delivered by e-mail"
    And I verify 'Move to Wish list' link does not appear
    When I am on Payment page when ecard added
    Then I verify that checkout payment page is displayed
    When Click gift cards under custmer care in footer
    And Click Buy Card Button from Gift card page
    Then Product Detail page for Gift Card is displayed
    And I click size and add Gift to cart
    Then My Bag page is displayed
    Given Login to application
    When I remove all items from wishlist or cart
    Then I verify all items removed from mybag

  Scenario: An unknown card and an empty card show no balance to spend
    Given Login to application
    And Click gift cards under custmer care in footer
    Then I enter invalid gift card number
    And I Verify erorr of invalid gift card
    Then I enter zero balance gift card number
    And I Verify erorr of zero balance gift card

  Scenario: An e-gift card needs its recipient's name
    Given Login to application
    And Click gift cards under custmer care in footer
    When Click Send E-Gift button from Gift card page
    Then Send an E-Gift Card page is displayed
    When I enter space in recipient name and click on add to bag button
    Then I verify 'Please enter your Recipient's name.' Message is displayed
