@FAQ
Feature: Frequently Asked Questions
  A shopper opens the FAQ page from the footer, jumps to its sections, opens and closes answers
  and follows the links inside them.

  @Sanity
  Scenario: Jump to the sections, expand and collapse answers and follow answer links
    Given Login to application
    When FAQs link from My Account
    Then Frequently Asked Questions page is displayed
    And Verify Section JUMP TO from Frequently Asked Questions page
    When Click Shipping from Jump To section of Frequently Asked Questions
    Then Shipping section from Frequently Asked Questions page is displayed
    When Expand How can I track my order section from shipping section
    Then Details of Order Tracking displayed
    And Details of Order Tracking disappeared
    When Click ReturnExchange from Jump To section of Frequently Asked Questions
    Then ReturnExchange section from Frequently Asked Questions page is displayed
    When Expand How long will my exchange take from ReturnsExchanges section
    Then Details of exchanges displayed
    And Details of exchanges disappeared
    When Click ItemsSizesCare from Jump To
    Then ItemsSizesCare section from Frequently Asked Questions page is displayed
    When Expand How tall is too tall for a boys tie from ItemsSizesCare section
    Then Details of boys tie displayed
    And Details of boys tie disappeared
    When Expand Do you make extra-long ties menu from ItemsSizesCare section
    Then Link for selection of extra-long ties displayed
    And Link for selection of extra-long ties disappeared
    When Expand Help How do I tie my tie menu from ItemsSizesCare section
    Then Link for tie tutorial displayed
    When Click tie tutorial link
    Then Tie a tie page displayed
    When FAQs link from My Account
    And Click ItemsSizesCare from Jump To
    And Expand and Click boys ties link from How tall is too tall for a boys tie menu of ItemsSizesCare section
    Then PLP page for sub category Boys Ties displayed
    When FAQs link from My Account
    And Click ItemsSizesCare from Jump To
    And Expand Do you make extra-long ties menu from ItemsSizesCare section
    And Click selection of extralong ties link
    Then CLP page for category Ties displayed
    When FAQs link from My Account
    And Click PaymentGiftCardsDiscounts from Jump To
    Then PaymentGiftCardsDiscounts section from Frequently Asked Questions page is displayed
    When Expand Gift Card Redemption menu from PaymentGiftCardsDiscounts section
    Then Details of Gift Card Redemption displayed
    And Details of Gift Card Redemption disappeared
    When Expand About vineyard vines Gift Cards menu from PaymentGiftCardsDiscounts section
    And Click EGift Cards can be purchased online link from About vineyard vines Gift Cards menu from PaymentGiftCardsDiscounts section
    Then Send an EGift Card page displayed
    When FAQs link from My Account
    And Click PaymentGiftCardsDiscounts from Jump To
    And Expand About vineyard vines Gift Cards menu from PaymentGiftCardsDiscounts section
    And Click Send an EGift Card link from from About vineyard vines Gift Cards menu from PaymentGiftCardsDiscounts section
    Then Send an EGift Card page displayed
    When FAQs link from My Account
    And Click PaymentGiftCardsDiscounts from Jump To
    And Expand Can I add more money to my vineyard vines Gift Card menu from PaymentGiftCardsDiscounts section
    And Click EGift Card link
    Then Send an EGift Card page displayed
    When FAQs link from My Account
    And Click Registering My Account from Jump To
    Then Registering My Account section from Frequently Asked Questions page is displayed
    When Expand How do you remember what products I place in my cart, even though I have closed out of the page menu from RegisteringMyAccountsection
    Then Details of We remember and track information about your cart displayed
    When Click our cookie policy link
    Then Click and verify make your own cookies link
    When I click 'sign out' button
    And FAQs link from My Account
    And Click Registering My Account from Jump To
    And Expand Changing Email Preferences menu from RegisteringMyAccountsection
    Then Details of Changing Email Preferences displayed
    And Click log in to My Account link and verify Welcome Please sign in page
    When Click Connect with Us from Jump To
    Then Connect with Us section of Frequently Asked Questions page is displayed
    When Click Privacy And Security from Jump To
    Then Privacy And Security section of Frequently Asked Questions page is displayed
