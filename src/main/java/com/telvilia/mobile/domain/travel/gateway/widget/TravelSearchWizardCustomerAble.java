/*
 * The contract for hiding the customer section and updating its count text and description.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

public interface TravelSearchWizardCustomerAble {
    void hideCustomerLayout();
    void updateCustomerCount(String text);
    void updateCustomerCountDescription(String count);

}
