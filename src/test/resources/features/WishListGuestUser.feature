@WishListGuestUser
Feature: Wish list as a guest
  A guest keeps a wish list on the bag page: adds items from their product pages, edits them,
  moves them to the bag, removes them, and keeps the list when signing in.

  @Sanity
  Scenario: Keep a wish list as a guest and keep it across sign-in
    Given Login to application
    And I click 'sign out' button
    And I add item to wish list
    Then I verify size in item added to cart popup displayed
    When I add second item to wish list
    And I move all wishlist items to bag
    Then I verify all wishlist items moved to bag
    When I remove all items from wishlist or cart
    Then I verify all items removed from mybag
    When I add item to wish list
    And I update 'size and color' of items in wishlist
    Then I verify changes in wish list
    And I verify Original price is strike out and discounted price is displayed in RED
    When I click collapse wish list icon
    Then I verify that wish list details are collapsed
    When I click expand wish list icon
    Then I verify that wish list details are displayed
    When I click on collapse whishlist button
    Then I verify whishlist collapses
    When I click on expand whishlist button
    Then I verify whishlist expanded
    When I add second item to wish list
    And I move specific one wishlist item to bag
    Then I verify specific one wishlist item moved to bag
    When I remove all items from wishlist or cart
    Then I verify all items removed from wishlist
    When I add item to wish list
    And I click sign in after adding items to wishlist
    And I sign in without clicking sign in
    Then I verify my bag page displayed
    And I verify item in wish list added before sign in
    When I remove all items from wishlist or cart
    Then I verify all items removed from wishlist
    And I click 'sign out' button
