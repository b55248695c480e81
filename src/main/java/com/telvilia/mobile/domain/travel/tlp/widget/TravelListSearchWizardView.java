/*
 * Contract that a list page uses to drive either search wizard variant, plus the callbacks a
 * variant uses to report taps and region changes.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import com.telvilia.mobile.domain.travel.dto.gateway.TravelRentalCarDisplayCodeVO;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;

import java.util.List;

public interface TravelListSearchWizardView {

    /**
     * Shared by implementations that animate a cursor; TravelListSearchWizardTicketTourView passes
     * them to AnimationUtil.startAlphaAnimation.
     */
    int CURSOR_DURATION = 500;
    int CURSOR_OFFSET = 50;
    int CURSOR_REPEAT_COUNT = 9;

    interface OnClickEventListener {
        void onClickSearch();

        void onClickStartEndDate();

        void onClickCustomerCount();

        // 랜터카 전용
        void onClickPickUpDate();

        void onClickDropOffDate();

        void onClickRegion();

        /**
         * Receives the entry the user picked in the region dialog, after its selected flag has
         * been set.
         */
        void onRegionChanged(TravelRentalCarDisplayCodeVO category);
    }

    void updateCustomerCount(String customerCount);

    void updateSearchText(String inputText);

    void showCursor();

    void hideCustomerLayout();

    void updateDateTimeText(CalendarSelectSource calendarSelectSource,
        final String dateTimeText, String ticketCount);

    void updateDisplayCategoryCodes(List<TravelRentalCarDisplayCodeVO> categories, String clCode);

    void showRentalCarRegionDialog(List<TravelRentalCarDisplayCodeVO> categories);
}
