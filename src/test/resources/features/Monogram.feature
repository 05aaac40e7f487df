@Monogram
Feature: Monogram
  Monogrammed items: the Monogramming page and the Monogram Shop, the Customize Your Monogram dialog,
  adding from the product page with and without a monogram, monogram lines in the bag and their edit
  dialogs (cancel, update, the main line's size and quantity, a monogram for a plain line), and
  checking out a bag with monogrammed items, which ships by UPS Ground only where a plain bag has
  all shipping options (after a plain sale item, which stays the first item of the newest order
  that later features open).

  @Sanity
  Scenario: Customize a monogram, add, edit and remove monogrammed lines and check out with UPS Ground
    Given Login to application
    And I remove all items from wishlist or cart
    When User Click on Monogramming link at footer
    Then Verify Monogramming page is displayed
    Then User Click on Shop Monogram Collection image
    Then Verify Monogram Shop page is displayed
    Then User select first product and open in quick view
    Then Verify Selected Product is displayed in quick view
    Then Click on Add Monogram Button in quick view page
    Then verify Customize Your Monogram Page is displayed
    Then verify pre selected color, size and quantity in customized your monogram popup
    Then verify monogram configurations on customize your monogram popup
    Then verify price appear on customize your monogram popup
    Then verify additional Information about monogram SKU should be displayed
    Then Change style, color and initials from Customize your monogram popup
    Then verify preview should be updated as per selection on Customize your monogram popup
    Then click on cancel button on Customize your monogram popup
    Then verify Customize your monogram popup is close
    When I add monogram 2 items to bag
    Then I verify that Two main SKUs line and two new 'Monogram' lines are added in cart
    When I Click 'Edit link' from 'Custom Monogram' lines
    Then I verify 'Edit Customize your monogram popup' should appear when Edit link is clicked from monogram SKU
    When I Click Cancel button from Edit Customize your monogram without editing
    Then I verify 'Edit Customize' your monogram popup is closed and My bag page is displayed
    When I Click 'Edit link' from 'Custom Monogram' lines
    Then I verify 'Edit Customize your monogram popup' should appear when Edit link is clicked from monogram SKU
    When I Click 'Cancel button' from Edit Customize your monogram after editing
    Then I verify 'Edit Customize' your monogram popup is closed, no data saved and My bag page is displayed
    When I Click 'Edit link' from 'Custom Monogram' lines
    Then I verify 'Edit Customize your monogram popup' should appear when Edit link is clicked from monogram SKU
    When I Click 'Update button' from Edit Customize your monogram after editing
    Then I verify 'Edit Customize' your monogram popup is closed, edited data saved and My bag page is displayed
    When I Click 'Edit link' from Main line SKU
    Then I verify 'Edit SKU' popup should appear when Edit link is clicked from main SKU
    When I Change quantity of main SKU that is attached to monogram SKU line
    Then I verify quantity of monogramed line SKU is updated accordingly if quantity of product line is changed
    And Click Remove link available with main SKU line
    Then Both product and the monogram line SKU should be removed when Remove link is clicked from main SKU
    When Enter any valid monogram item details in search text box
    And Search itemName
    And Add monogram item to cart
    And Navigate to My Bag
    And Click Edit from main SKU line
    And Select Item Size
    And Click Update Button
    And Navigate to My Bag
    Then Order summary updated
    When Enter any valid monogram item details in search text box
    And Search itemName
    And Add monogram item to cart
    And Navigate to My Bag
    And Click Edit from main SKU line
    And Edit monogram settings and quantity for selected SKU
    And Click Update Button
    And Navigate to My Bag
    Then Order summary is updated as per edited SKU quantity in my Bag
    When I add monogram item to bag with out adding monogram
    Then I verify that one main SKUs lines added in cart without mongram
    When I add monogram item to bag
    And Navigate to My Bag
    And I Click 'Edit link' from Main line SKU which does not have monogram
    And Click 'ADD Monogram' button from pdp
    Then verify Customize Your Monogram Page is displayed
    And verify price appear on customize your monogram popup as per edited SKU
    When I Click 'Edit link' from Main line SKU which does not have monogram
    And I Click 'Add monogram' button on Edit Page
    Then I verify One new 'Custom Monogram' lines should be added in cart for edited SKU
    And Move to Wishlist link should not appear for both line of monogram SKU
    Given Login to application
    When I enter item details
    Then I verify that one main SKUs lines added in cart without mongram
    When I add monogram item to the bag
    And I add monogram item to the bag with different variations
    And I click on add to bag button
    Then I verify No change in line and no merging
    When I remove all items from wishlist or cart
    And I add item to mybag
    And I am on 'Shipping' page
    Then I verify Shipping page is displayed with all shipping options
    And I add monogram item to bag
    And I add monogram item to bag
    Then I verify that two order lines for same SKU and two lines for 'Custom Monogram' should be added in cart
    And I am on 'Shipping' page
    Then I verify shipping page displays that Monogram products only ship UPS Ground
    And I verify that message appears, mentioning that Monogram products only ship UPS Ground or USPS if shipping to a PO Box is available
    When Keep default shipping option selected and click Next Payment Button
    And Keep Default selections of credit card and click next review
    And I click place my order button
    Then Order is placed successfully

  Scenario: Monogram initials of spaces only, of digits and special characters, and of more than three letters
    Given Login to application
    When User Click on Monogramming link at footer
    Then Verify Monogramming page is displayed
    Then User Click on Shop Monogram Collection image
    Then Verify Monogram Shop page is displayed
    Then User select first product and open in quick view
    Then Verify Selected Product is displayed in quick view
    Then add space in initials textbox on customize your monogram
    Then click on Add to Bag button on Customize your monogram popup with space in initials
    Then verify error message is displayed for initials on Customize your monogram popup
    Then add number/special characters in initials textbox on customize your monogram
    Then verify number/special characters in initials on Customize your monogram popup
    Then add more than three characters in initials textbox on customize your monogram
    Then verify provided more than three initials on Customize your monogram popup
