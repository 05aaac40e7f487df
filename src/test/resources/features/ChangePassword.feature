@ChangePassword
Feature: Change the password from My Account
  A registered customer changes the password in the Change Password dialog of My Account, signs in
  with the new one and puts the old one back.

  @Sanity
  Scenario: Change the password, sign in with it and restore it
    Given Login to application
    And I click on signout button
    And I click on signin button and login with previous added password
    And Click My Account from Welcome dropdown at header
    And I click on change password Link
    Then I verify change password dialog
    When I change valid password
    Then I verify change password dialog closes and my account page opened
    When I click on signout button
    And I click on signin button and login with newly added password
    Then I verify user sign in successfully with new password
    When Click My Account from Welcome dropdown at header
    And I click on change password Link
    And I reset old password
    Then I verify change password dialog closes and my account page opened

  Scenario: A password shorter than 5 characters is refused
    Given Login to application
    When Click My Account from Welcome dropdown at header
    And I click on change password Link
    Then I verify change password dialog
    When I add password less than 5 and click apply button
    Then I verify error on password field
