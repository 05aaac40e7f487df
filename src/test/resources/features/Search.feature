@Search
Feature: Search
  A shopper finds products from the header's search box: straight to a product by its style code,
  to a category by its name, to a list of matching products, or through the suggestions.

  @Sanity
  Scenario: Search by style code, by category name, by a word and through the suggestions
    Given Login to application
    When Enter any valid SKU in search text box and click search icon
    And Search item
    Then Application displayed SKU product with matching search criteria
    When Enter any valid Category Name in search text box and click search icon
    And Search item
    Then Application displayed all product with matching search criteria
    When I Enter any valid Buss Word in search text box and click search icon
    Then Application displays search results on the basis of Buss Word
    When Verify Search with specific Item Name
    And Search itemName
    Then Application displayed specific item and is redirected to PDP page
    When I enter any valid Item description in search text box and click search icon
    Then I verify Application displayed specific item and is redirected to PDP page
    When I enter any valid Banner Name in search text box and click search icon
    Then I verify Application displayed all product with matching Banner Name search criteria

  Scenario: A search that matches nothing
    Given Login to application
    When Enter any invalid data in search text box and click search icon
    And Search item
    Then Message displayed Sorry we didnot find any matches
