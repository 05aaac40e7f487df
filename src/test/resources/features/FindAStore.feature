@FindAStore
Feature: Find a store
  The store locator finds the stores in a state or near a ZIP code, and lists all stores.

  @Sanity
  Scenario: Stores in a state, all stores and stores near a ZIP code
    Given Login to application
    When I click 'find a store' link
    And I select the available state for the stores
    Then I verify that stores available are displayed
    And I click link 'back to all stores'
    Then I verify that all available states/stores are displayed
    When I click 'find a store' link
    Then I enter the available zipcode to find a store
    Then I verify that stores available zipcode are displayed

  Scenario: No store near a ZIP code
    Given Login to application
    When I click 'find a store' link
    Then I enter the not available zipcode to find a store
    Then I verify that 'OH no! There are no vineyard vines stores within 30 Miles of ZIP Code 11111.' are displayed

  Scenario: No store in a state
    Given Login to application
    When I click 'find a store' link
    And I select the not available state for the stores
    Then I verify that 'Oh no! There are no vineyard vines stores in Alaska' are displayed
