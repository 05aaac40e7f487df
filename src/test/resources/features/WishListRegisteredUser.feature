@WishListRegisteredUser
Feature: Wish list as a registered user
  A signed-in shopper sets the priority of wish-list items, opens the shareable wish-list page
  and sends the wish list to a friend by e-mail.

  @Sanity
  Scenario: Set priorities, share the wish list and send it to a friend
    Given Login to application
    And I click 'sign out' button
    And I sign in with existing user
    And I delete previous gmails
    And I add item to wish list
    And Navigate to My Bag
    When I change 'priority' on wish list to 'medium'
    Then I verify my bag page displays selected priority
    When I select high priority from priority list
    Then I verify prioity changed
    When I click 'URL' link in wish list
    Then I verify that wish list is displayed
    When Navigate to My Bag
    And I click 'E mail button' available against item
    Then I verify my bag page displays 'send to a friend page'
    When I click 'E mail button' available against item
    And I enter required data and send email
    Then I verify gmail
    When I remove all items from wishlist or cart
    Then I verify all items removed from wishlist
    And I click 'sign out' button

  Scenario: Cancel the send-to-a-friend dialog
    Given Login to application
    And I click 'sign out' button
    And I sign in with existing user
    And I add item to wish list
    And Navigate to My Bag
    When I click 'E mail button' available against item
    And I click cancel button from 'Send to a friend' popup
    Then I verify 'send to a friend page' popup is closed
    When I click 'copy' link in wish list and open link in new tab
    Then I verify that wish list is displayed
    When I remove all items from wishlist or cart
    Then I verify all items removed from wishlist
    And I click 'sign out' button
