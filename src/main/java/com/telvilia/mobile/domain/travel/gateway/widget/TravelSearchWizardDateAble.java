/*
 * The contract for updating a date view's period text and its description.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

public interface TravelSearchWizardDateAble {
    void updateDateTimeText(String dateDiffText, String localeDatePeriod);
    void updateDateDescriptions(String dateDescription);
}
