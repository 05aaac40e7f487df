@RequestACatalog
Feature: Request a catalog
  A visitor asks for a printed catalog through the form linked from the footer.

  @Sanity
  Scenario: A catalog request is sent
    Given Login to application
    When I Click on "Request a Catalog" button at footer
    Then I verify Request a Catalog page is displayed
    Then I input all required fields value for request a catalog
    Then I Click on Send Request Button at Request a Catalog Form
    Then I Verify application and catalog request message

  Scenario: A request without a zip code is refused
    Given Login to application
    When I Click on "Request a Catalog" button at footer
    Then I verify Request a Catalog page is displayed
    Then I input required fields value for request a catalog
    Then I Click on Send Request Button at Request a Catalog Form
    Then Verify the Error Messages for Zip Code and Email
