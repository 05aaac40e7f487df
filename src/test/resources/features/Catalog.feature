@Catalog
Feature: Category navigation, landing pages and product listings
  A shopper browses the category bar and a category's landing page, its sub-categories and product
  tiles, and sorts, pages through and refines a product listing.

  @Sanity
  Scenario: Category bar, landing page, sub-category and product tiles
    Given Login to application
    Then Verify All configured categories
    When Hover mouse on any category
    Then Configured sub categorized are displayed
    When Click any configured category available in category bar
    Then All configured items for selected category are displayed
    And Verify page details at bottom of page
    And Then click Next Button
    Then Verify page number at bottom of page
    And Click Previous Button
    Then Verify page details at bottom of page
    And Click any item from CLP
    Then Product Detail page is displayed
    When Click any configured category available in category bar
    And Click any sub category available under main category
    Then Configured items for selected sub categorized are displayed
    And Click any item from PLP
    Then Product Detail page is displayed
    When I am on CLP page "Boys"
    Then I verify Discounted Item on original price is strike out and discounted price is displayed in RED
    And I verify not Discounted Item on CLP price is not striken out
    And I verify Item with multiple color is displayed with color swath icons
    And I verify review icons are available under first item description
    And I verify number of icons appeared
    And I verify review icons are not available under product description that has no reviews
    And I verify color swatch with different prices is displayed
    When I click 'More link'
    Then I verify All available color swatches are displayed

  Scenario: A sub-category without items
    Given Login to application
    When Click any configured category available in category bar
    And Click any sub category available under main category with no item
    Then Message appears We are unable to locate any merchandise that meets your refinement

  @Sanity
  Scenario: Sort, page through, view all, refine and clear a product listing
    Given Login to application
    And I am on PLP page
    Then I verify by default Most Popular is selected
    And I verify all options from the sort drop down
    When I slect price [ high - low ] from drop down
    Then I verify that all items are sorted on the basis of price [ high - low ]
    When I slect price [ low - high ] from drop down
    Then I verify that all items are sorted on the basis of price [ low - high ]
    When I slect A-Z from drop down
    Then I verify that all items are sorted on the basis of A-Z alphabets
    And I verify that all items are sorted on the basis of A-Z alphabets if name starts with digit
    When I verify 'Page 1 of total number of pages' is displayed
    And I click '>' Button available at the bottom of page
    Then I verify 'Page 2 of total number of pages' is displayed
    When I click 'View all link' available at the top of page
    Then I verify All Products available for selected category/sub category are displayed
    And I verify View all link will be replaced with View by Page link
    And I verify 'Page 1 of 1' is displayed
    And I Verify 'Next Result' icon will not be displayed
    And I verify 'Page Numbers' will not be displayed
    When I Click View by Page link
    Then I verify pagination will be displayed
    When I click of any color available under refinement on PLP
    Then I verify remaining refinement section is updated Items are displayed as per remaining applied refinements on PLP
    And I verify Image of selected second color is displayed
    When I click on page number button
    Then I verify that all items are sorted on the basis of selected Refienemet on second page
    When I am on CLP page "Men"
    And I click of any color available under refinement
    Then I verify Image of selected color is displayed
    When I  click 'Clear All' link available under selected refinement
    Then I verify all refinements are removed
    And I verify Remaining refinement section is updated Items are displayed as per remaining applied refinements
    When I click 'Expand' Category link
    Then I verify all category are displayed
    When I click 'Collapse' Category link
    Then I verify all category are collapsed
    When I click 'Expand' Size link
    Then I verify all sizes are displayed
    When I click 'Collapse' Size link
    Then I verify all sizes are collapsed
    When I click 'Expand' Color link
    Then I verify all Colors are displayed
    When I hover mouse on any available color
    Then I verify tool tip appeared "color"
    When I click 'Collapse' Color link
    Then I verify all Colors are collapsed
    When I am on PLP page "Men" "Polos"
    Then I verify All Products available for selected category/sub category are displayed
    When I am on CLP page Accessories
    Then I verify all refinements for selected category are displayed in refinements section
    And I verify all category available for selected category are displayed under category refinement
