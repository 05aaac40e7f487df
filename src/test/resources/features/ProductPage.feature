@ProductPage
Feature: Product page
  A shopper reads a product's details, steps to the next and previous product of the listing,
  goes back to it, and follows the shop's social links.

  @Sanity
  Scenario: Detail sections, previous and next, back to the listing and the social links
    Given Login to application
    And I am on PDP page
    Then I verify FEATURES & FIT details are displayed
    When I click Expand SHARE THIS icon
    Then I verify SHARE THIS details are displayed
    When I click collapse SHARE THIS icon
    Then I verify SHARE THIS details are collapsed
    When I click expand NEED HELP? icon
    Then I verify NEED HELP details are displayed
    When I click collapse NEED HELP? icon
    Then I verify NEED HELP details are collapsed
    When I click Detail link
    Then I verify Special Offer details are displayed
    When I click Detail link
    Then I verify Special Offer details are disappeared
    And I verify previous link is not available at footer
    When I click Next Icon from PDP
    Then I verify Next available item from Product Landing Page is displayed
    When I click Previous Icon from PDP
    Then I verify previous available item from Product Landing Page is displayed
    When I click Back Icon from PDP
    Then I verify PLP is displayed
    When I click Facebook link
    Then I verify Facebook pop is displayed
