@Footer
Feature: Footer pages
  The footer's customer care and about us pages, the terms of use and the legal links.

  @Sanity
  Scenario: Customer care and about us pages from the footer
    Given Login to application
    When I am at Customer Care available at footer
    Then I verify Customer Care displays links "Gift Cards" "Size Charts" "Contact Us" "Donations"
    When I click Gift Cards link from My Account
    Then I verify Gift Cards page is displayed
    When I am at Customer Care available at footer
    And I click Size Chart link from My Account
    Then I verify Size Chart page is displayed
    When I click Size Measuring tips from My Account
    Then I verify Size Measuring tips is displayed
    When I click Women Tab from Size chart page
    And I click Men Tab from Size chart page
    Then I verify Details of Men's sizes displayed
    When I click Women Tab from Size chart page
    Then I verify Details of Women's sizes displayed
    When I click Boys Tab from Size chart page
    Then I verify details of Boys sizes displayed
    When I click Girls Tab from Size chart page
    Then I verify Details of Girls sizes displayed
    When I click Infant Tab from Size chart page
    Then I verify details of Infant sizes displayed
    Then I click Contact Us link from Footer
    Then I verify contact Us page is displayed with options "By Phone" "By E-mail" "By Mail" "Ask a Question"
    When I click Expand link of By Phone from Contact Us
    Then I verify contact details by phone
    When I click Collapse link of By Phone from Contact Us
    Then I verify contact details by phone are not visible
    When I click Expand link of By Email from Contact Us
    Then I verify contact details by email
    When I click Collapse link of By Email from Contact Us
    Then I verify contact details by email are not visible
    When I click Expand link of By Mail from Contact Us
    Then I verify contact details by Mail
    When I click Collapse link of By Mail from Contact Us
    Then I verify contact details by Mail are not visible
    When I click Expand link of By Ask a Question from Contact Us
    Then I verify contact details by Ask a Question
    Then I click Send Message Button after entering all valid required fields
    Then I verify displayed message 'Message Sent!'
    When I am on donation page of Customer Care
    Then I verify Donations page is displayed
    And I click Viewers & Players link from donation page of Customer Care to be updated
    Then I verify About Us displayed links "Our Story" "Our Stores" "Careers" "Other Retailers" "Real Good People"
    Then I click "Our Story" page
    Then I verify 'Our Story' page
    Then I click "Our Stores" page
    Then I verify 'Our Stores' page
    Then I verify Verify Real Good People page is displayed
    Then I verify 'Other Retailers' page displayed with all available retailers detail
    And I click "CLICK HERE FOR VINEYARD VINES STORE LOCATIONS" from Other Retailers list page
    Then I verify Find a store page is displayed
    Then I verify Careers link displayed
    Then I verify 'Job openings at retailstores' button
    Then I verify 'Job openings at headquarters' button
    And I verify that Connect with Us page with job openings at headquarter is displayed

  @Sanity
  Scenario: Terms of use sections and the legal links
    Given Login to application
    Given Open Terms Of Use Link
    Then Verify 'Term of Use' displayed
    When Expand 'Prohibited Uses ' option
    Then Details of 'Prohibited Uses' displayed
    When Expand 'Site Content & Use' option
    Then Details of 'Site Content & Use' displayed
    When Collapse 'Intellectual Property' option
    Then Details of 'Intellectual Property' disappeared
    Then Details of 'Disclaimers and Limitation of Liability' displayed
    Then Details of 'Personal Information' displayed
    Then Details of 'Indemnity' displayed
    Then Details of 'Applicable Law' displayed
    Then Details of 'General Information' displayed
    When Collapse 'Copyright Infringement Policy' option
    Then Details of 'Copyright Infringement Policy' disappeared
    When Expand 'Copyright Infringement Policy' option
    Then Details of 'Copyright Infringement Policy' displayed
    Then Verify 'Privace Policy' displayed
    Then Verify 'California Supply Chains Act' displayed
    Then click 'California Supply Chains Act' link
