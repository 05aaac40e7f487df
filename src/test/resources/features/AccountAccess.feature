@AccountAccess
Feature: Account access
  A shopper creates an account and signs in with it, gets a forgotten password reset by e-mail,
  has the sign-in form remember the account, and can sign in with Facebook instead.

  @Sanity
  Scenario: Create an account, then sign in with it
    Given Login to application
    And I click on signout button
    And I click on sign in button
    And I click on createAccount button
    Then I verify create account page open
    When I enter valid values in fields
    And I click on createAccount submit button
    And I click on signout button
    And I click on signin button and login with newly added account
    Then I verify user sign in successfully and at home page

  Scenario: Password and confirmation differ when creating an account
    Given Login to application
    And I click on signout button
    And I click on sign in button
    And I click on createAccount button
    When I enter values in fields and mis match password and confirm password
    And I click on createAccount submit button
    Then I verify error message when password and confirm password missmatches

  @Sanity
  Scenario: Reset a forgotten password by e-mail
    Given I delete all emails for account
    And Login to application
    And I click on signout button
    And I click on sign in button
    And I click on forget password link
    Then I verify reset password window opened
    When I enter valid email id and click send email
    Then I verify email send successfull page open
    And I verify password recovery email

  Scenario: An unregistered e-mail gets no password reset mail
    Given I delete all emails for account
    And Login to application
    And I click on signout button
    And I click on sign in button
    And I click on forget password link
    When I enter invalid email id and click send email
    Then I verify wrong email entered error
    And I verify no email send for password recovery

  @Sanity
  Scenario: Remember me fills in the sign-in form, and Facebook sign-in hands off to Facebook
    Given Login to application
    And I click 'sign out' button
    When I click 'sign in' button
    And I enter valid email and password with checked 'remember me' and sign in
    And I click 'sign out' button
    And I click 'sign in' button
    Then I verify that 'please sign in' page is displayed with pre-filled email and password
    When I click 'sign in with facebook' link
    Then I verify that facebook page 'please sign in with facebook' appears
