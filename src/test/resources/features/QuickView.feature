@QuickView
Feature: Quick view
  A shopper opens a listed product in the quick view, zooms its picture, picks a size and sees
  whether it is in stock, then opens the full product page.

  @Sanity
  Scenario: Zoom, sizes with their stock and the full details
    Given Login to application
    And I am on PLP page
    When I click 'Quick View' button
    And I click on toggle zoom button on quick view page
    Then I verify product image zoom in
    When I click on toggle zoom button on quick view page
    Then I verify product image zoom out
    When I click on available size
    Then I verify available item selected after click
    And I verify in stock message
    When I click on XL size
    Then I verify 2 item in stock message
    When I click view full detail link
    Then I verify product detail page open

  Scenario: A size that is out of stock cannot be added
    Given Login to application
    And I am on PLP page
    When I click 'Quick View' button
    And I click on out of stock size
    Then I verify Availability is displayed as 'Out of Stock' and Add to Bad and Add to Wish list buttons are removed from page
    When I click close quick view button
    Then I verify PLP page open
