@EmailSignUp
Feature: E-mail sign-up in the footer
  A visitor joins the shop's e-mail list from the footer of any page.

  @Sanity
  Scenario: A new address joins the e-mail list
    Given Login to application
    Then I verify that 'email signup' label, 'email signup' textbox, 'join' button are available at footer
    When I enter valid email address in 'email signup' text box and click 'join' button
    Then I verify 'thank you' message is displayed
    And I verify that 'email signup' label, 'email signup' textbox, 'join' button are not available at footer
    And I verify that 'done' button is displayed at footer
    When I click 'done' button
    Then I verify that 'done' button is not displayed at footer
    And I verify that 'email signup' label, 'email signup' textbox, 'join' button are available at footer

  Scenario: An empty or blank address is refused
    Given Login to application
    When I enter no data in email field and click join button
    Then I verify 'Invalid Email!' message is displayed
    When I enter space in 'email signup' text box and click 'join' button
    Then I verify 'Invalid Email!' message is displayed

  Scenario: An address already on the list is refused
    Given Login to application
    When I enter valid email in text box and click 'join' button
    Then I verify Message displayed 'Email address already exists Please provide another email address'
