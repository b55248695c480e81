/*
 * Merges the date and customer contracts. It re-declares two inherited methods unchanged and adds
 * one call that sets both descriptions together.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

public interface TravelSearchWizardDateCustomerAble extends TravelSearchWizardDateAble, TravelSearchWizardCustomerAble {
    @Override
    void hideCustomerLayout();

    void updateDateCustomerDescription(String dateDescription, String customerCountDescription);

    @Override
    void updateDateTimeText(String dateDiffText, String localeDatePeriod);

}
