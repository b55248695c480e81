/*
 * Opens the rental-car bridge screen from RentalCarReservationData carried in the RESERVATION_DATA
 * extra. onCreate reads that data first. It then adds a two-line title bar built from the
 * reservation's title and its start-to-end period, followed by the TravelRentalCarBridgeFragment.
 * IntentBuilder is how other screens create the launching Intent.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.intentbuilder.ContributionIntentBuilder;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.travel.common.util.DateTimeHolder;
import com.telvilia.mobile.domain.travel.legacy.feature.data.RentalCarReservationData;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.DaysUtil;
import com.telvilia.mobile.domain.travel.legacy.guell.view.TravelMvpBasedListActivity;

import java.io.Serializable;

public final class TravelRentalCarBridgeActivity extends TravelMvpBasedListActivity {
    /**
     * Set in initialize. The title and date-range getters read it and return empty text while it
     * is null.
     */
    private RentalCarReservationData reservationData;

    public static IntentBuilder newIntentBuilder() {
        return new IntentBuilder();
    }

    private void initialize() {
        Serializable data = getIntent().getSerializableExtra("RESERVATION_DATA");
        if (data instanceof RentalCarReservationData) {
            reservationData = (RentalCarReservationData) data;
        }
        // Runs even when the extra was missing or of another type, passing null in that case, so
        // getOrDefault decides what the screen shows.
        reservationData = RentalCarReservationData.getOrDefault(reservationData);
    }

    public String getDateRangeText() {
        if (reservationData != null) {
            DateTimeHolder dateTimeHolder = new DateTimeHolder(
                    reservationData.getStartDate(), reservationData.getStartTime(), reservationData.getEndDate(), reservationData.getEndTime());
            // The start and end date and time go into one DateTimeHolder, which DaysUtil turns
            // into the period text shown as the title bar's second line.
            return DaysUtil.getPeriodText(getResources(), null, dateTimeHolder, false);
        }
        return "";
    }

    public String getTitleText() {
        if (reservationData != null) {
            return reservationData.getTitle();
        }
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceStates) {
        super.onCreate(savedInstanceStates);
        // Must run before the title bar is built, since both title lines read reservationData.
        initialize();

        addTitleBarFragment(savedInstanceStates,
                TitleBarFragment.newInstance(TitleBarStyle.WHITE_GNB_BACK_BUTTON_2LINE_TITLE_BAR_TYPE, getTitleText(), getDateRangeText()));
        NewGnbUtils.setUp(this);
        addContentFragment(savedInstanceStates, TravelRentalCarBridgeFragment.newInstance());
    }

    public static class IntentBuilder extends ContributionIntentBuilder<IntentBuilder> {
        private RentalCarReservationData reservationData;
        private String label;

        public IntentBuilder setReservationData(RentalCarReservationData reservationData) {
            this.reservationData = reservationData;
            return IntentBuilder.this;
        }

        @Override
        @NonNull
        protected Class<?> getActivityClass() {
            return TravelRentalCarBridgeActivity.class;
        }

        @Override
        protected void applyExtras(@NonNull Intent intent) {
            // Stored under the key initialize reads, after passing through
            // RentalCarReservationData.create together with label.
            intent.putExtra("RESERVATION_DATA", RentalCarReservationData.create(label, reservationData));
        }
    }
}
