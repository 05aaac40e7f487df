@MyAccount
Feature: My Account
  A signed-in customer opens My Account, follows its links, edits the account info and birthday,
  and keeps the address book and saved cards.

  @Sanity
  Scenario: Open My Account and follow its links
    Given Login to application
    When Click My Account from Welcome dropdown at header
    Then Verify two orders are displayed in Recent Orders section of My Account
    When click View your order history link from My Account
    Then OrderHistory page is displayed
    Given Login to application
    When Click My Account from Welcome dropdown at header
    And Click OrderHistory link from My Account Page
    Then OrderHistory page is displayed
    Given Login to application
    When Click My Account from Welcome dropdown at header
    And Click Wish List link from My Account Page
    Then Wish List page is displayed
    Given Login to application
    When Click My Account from Welcome dropdown at header
    Then Verify and click Need Help Email link from need help section of My Account
    Given Login to application
    When Click My Account from Welcome dropdown at header
    And I click on 'Returns & Exchanges' Link
    And I Click Download the Returns & Exchanges link from Returns & Exchanges
    Then I Verify Returns & Exchanges form is displayed in new tab
    Given Login to application
    When Click My Account from Welcome dropdown at header
    And I click on 'Returns & Exchanges' Link
    And I Click Viewers & Players link from Returns & Exchanges
    Then I verify Viewers & Players page is displayed in new tab
    Given Login to application
    When Verify My Account available at footer
    Then Verify My Account sub links available at footer
    When Click Order Status link from My Account
    Then Check Order Status page is displayed
    When Click Wish List link from My Account footer
    Then Check Wish list section from my bag page is displayed
    When Click Shipping link from My Account
    Then Shipping section from Frequently Asked Questions page is displayed
    When Click Returns Exchanges link from My Account
    Then Returns Exchanges section from Frequently Asked Questions page is displayed
    When FAQs link from My Account
    Then Frequently Asked Questions page is displayed
    When Click My Account from Welcome dropdown at header
    Then My Account page is displayed
    Given Login to application
    When Click My Account from Welcome dropdown at header
    And Click Sign out link from My Account Page
    Then User is successfully sign out and Home page is displayed

  Scenario: Cancel leaves the account info as it was
    Given Login to application
    When Click My Account from Welcome dropdown at header
    And Click Edit Account Info link from My account page
    Then Edit desired field from Edit Account info
    And Click on Cancel button from Edit Account Info
    And Verify Edit Account Popup has been closed
    And Click Edit Account Info link again from My account page

  @Sanity
  Scenario: Edit the account info, the e-mail and the birthday
    Given Login to application
    When Click My Account from Welcome dropdown at header
    And Click Edit Account Info link from My account page
    Then Edit desired field from Edit Account info
    And Click on Apply button from Edit Account Info
    And Click Edit Account Info link again after apply changes from My account page
    And I add valid email in edit account info and click apply
    And I verify edited email on my account page
    And Click Edit Account Info link from My account page
    And I revert email to original one
    And Click Edit Account Info link from My account page
    And I add birthday detail and click apply
    And I verify get something special on your birthday banner dont exist
    And Click Edit Account Info link from My account page
    And I remove birthday detail and click apply
    And I verify get something special on your birthday banner exist
    And I click remove get something special on your birthday banner
    And I verify get something special on your birthday banner dont exist
    And Verify Tell us your birthday get something special link from My Account
    When Click Tell us your birthday get something special link from My Account
    Then Get something special on your birthday section is displayed
    Given Login to application
    When Click My Account from Welcome dropdown at header
    And Click Go button after entering date and month in BIRTHDAY section
    Then Verify entered Date and Month
    Given Login to application
    When Click My Account from Welcome dropdown at header
    But Clear Birthday Detials and click Apply
    And Verify Tell us your birthday get something special link from My Account

  @Sanity
  Scenario: Add addresses and cards, set the second as default and remove them
    Given Login to application
    When Click My Account from Welcome dropdown at header
    Then I add new Address
    And I add another new Address
    And I click set as default to second address
    And I verify second address set as default
    And I click remove address from my account on second place
    And I click remove address from my account
    And I verify address is removed
    And I add new card
    And I add another new card
    And I click set as default to second card
    And I verify second card set as default
    And I click remove card from my account on second place
    And I click remove card from my account
    And I verify card is removed
    When Click Edit address link from ADDRESS BOOK
    Then Edit Address popup displayed
    Given Login to application
    When Click My Account from Welcome dropdown at header
    And Click Edit link from Saved Cards
    Then Edit Credit Card popup displayed
