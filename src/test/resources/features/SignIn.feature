@SignIn
Feature: Sign in and sign out
  A registered customer signs in to the shop and out again.

  @Sanity
  Scenario: Sign in, sign out and sign in again from the header
    Given Login to application
    And I click 'sign out' button
    When I click 'sign in' button
    Then I verify that label 'please sign in' appears
    When I sign in without clicking sign in
    Then I click 'sign out' button

  Scenario: A wrong password is refused
    Given Login to application
    And I click 'sign out' button
    When I click 'sign in' button
    And I enter valid email and wrong password and sign in
    Then I verify that 'Invalid email or password.' page is displayed

  Scenario: An unregistered e-mail is refused
    Given Login to application
    And I click 'sign out' button
    When I click 'sign in' button
    And I enter valid unregistered email and sign in
    Then I verify that 'No matching email address was found. Check your spelling and try again.' page is displayed
