@Orders
Feature: Orders
  A customer finds an order as a guest by its number and shipping ZIP Code, and a signed-in
  customer sorts the order history and opens an order's detail; an order placed with a free gift
  box shows it on its confirmation.

  @Sanity
  Scenario: Check an order's status as a guest by order number and shipping ZIP Code
    Given Login to application
    And I add item to mybag
    And I am on Checkout shipping page
    And Keep default shipping option selected and click Next Payment Button
    And I enter CVN on payment page and click 'Review'
    And I click 'Place Order' button from 'Review Order' page
    And I verify message 'Thank you for your order!'
    When Click Order History from Welcome dropdown at header
    And Verify Order History page is displayed
    And I get newly added order number
    And I click on signout button
    And Click Order Status link from My Account
    Then Check Order Status page is displayed
    When I add newly added order number in order number field
    And I add shipping zip code
    And I click on check status button
    Then I verify Order Detail Page open

  Scenario: A malformed ZIP Code is refused
    Given Login to application
    And I click on signout button
    And Click Order Status link from My Account
    Then Check Order Status page is displayed
    When I add random order number
    And I add wrong shipping zip code
    And I click on check status button
    Then I verify 'Please enter a valid ZIP Code' Message is displayed

  Scenario: An order number and ZIP Code that match no order are refused
    Given Login to application
    And I click on signout button
    And Click Order Status link from My Account
    Then Check Order Status page is displayed
    When I add random order number
    And I add valid shipping zip code
    And I click on check status button
    Then I verify 'Sorry, this order number and zip code combination does not match our records. Please try again.' Message is displayed

  @Sanity
  Scenario: Sort the order history and open an order's detail
    Given Login to application
    When Click Order History from Welcome dropdown at header
    Then Verify Order History page is displayed
    And Verify Show drop down values
    And Click on Show Drop down and select the Least Recent dropdown option
    And Verify Sorted Orders on order status page
    And Click on Show Drop down and select the Most Recent dropdown option
    And Verify Sorted Orders on order status page with most recent option selected
    When I click on order detail link
    Then I verified Order detail page open
    When I click on return instruction button
    Then I verified return instruction dialog
    And I colsed return instruction dialog and verify if its closed
    And I click on order history from breadcrumb
    And I verify Order History Page
    And Click on order number link from Order History Page
    And Verify Order Detail Page is displayed from Order History Page
    When I click on order summary link
    Then I verified Item details on Detail Page

  Scenario: An order placed with a free gift box shows it on the confirmation
    Given Login to application
    And I add item to mybag
    And Navigate to My Bag
    When Place order after selecting Free gift box from My Bag
    Then Order is placed with Free gift box appeared as enabled on Order Summary
