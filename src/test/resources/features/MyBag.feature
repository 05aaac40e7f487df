@MyBag
Feature: My bag and promo codes
  A guest fills the bag, edits a line, opens an item's product page, moves an item to the wish
  list and empties the bag; a signed-in shopper applies promo codes in the bag.

  @MyBagGuestUser @Sanity
  Scenario: Manage the bag as a guest
    Given Login to application
    And I click 'sign out' button
    And I add item to mybag
    And I add second item to mybag
    And Navigate to My Bag
    When I move specific one mybag item to wishlist
    Then I verify specific one mybag item moved to wishlist
    When I update 'size and color' of items in mybag
    Then I verify changes in mybag
    When I click 'Item Name' link at mybag page
    Then I verify product landing page is displayed
    When I remove all items from wishlist or cart
    Then I verify all items removed from mybag

  @PromoCode @Sanity
  Scenario: Apply a promo code in the bag, then empty the bag
    Given Login to application
    And I add item to mybag
    And Navigate to My Bag
    Then Apply Promo code should appears as expanded if MinimizeCartPromoCodes is set to No
    Given Login to application
    And Navigate to My Bag
    When Click Apply promo code from My Bag after entering active 100% promo code
    Then Message appeared Promotion applied along with Order Summary is updated
    And Remove Button appears
    Given Login to application
    And Navigate to My Bag
    When Remove Cart Item
    And Order Summary is updated as per removed promo
    Then Remove Button disappears

  @PromoCode
  Scenario: An unknown promo code is refused
    Given Login to application
    And I add item to mybag
    And Navigate to My Bag
    When Click Apply Button after entering invalid Promo Code
    Then Message displayed Not a valid promo code
    Given Login to application
    And Navigate to My Bag
    When Remove Cart Item

  @PromoCode
  Scenario: An empty promo code is refused
    Given Login to application
    And I add item to mybag
    And Navigate to My Bag
    When Click Apply Button without entering promo code
    Then Message displayed Please enter a promo code
    Given Login to application
    And Navigate to My Bag
    When Remove Cart Item

  @PromoCode
  Scenario: An inactive promo code is refused
    Given Login to application
    And I add item to mybag
    And Navigate to My Bag
    When Click Apply Button after entering inactive Promo Code
    Then Message displayed Promo code xxx can currently not be added to your cart
    Given Login to application
    And Navigate to My Bag
    When Remove Cart Item
