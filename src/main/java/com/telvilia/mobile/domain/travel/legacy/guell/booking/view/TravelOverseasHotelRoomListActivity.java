/*
 * Opens the overseas-hotel room list screen from a HotelReservationData passed under the
 * RESERVATION_DATA extra. onCreate first repairs that data in place: an invalid stay period or an
 * empty guest list is replaced by a default, and the data is written back to the intent. It then
 * adds a two-line title bar showing the room title and the stay's date range, followed by the
 * room-list fragment. The order matters because the title bar and the fragment both read the extra
 * after initialize has run. IntentBuilder is how other screens build the launching Intent.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.intentbuilder.ContributionIntentBuilder;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.util.TravelDateUtil;
import com.telvilia.mobile.domain.travel.dto.legacy.feature.booking.data.HotelReservationData;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.util.TravelOverseasHotelUtil;
import com.telvilia.mobile.domain.travel.legacy.guell.view.TravelMvpBasedListActivity;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class TravelOverseasHotelRoomListActivity extends TravelMvpBasedListActivity {
    private String getDateRangeText() {
        // Missing or wrongly typed data gives an empty second title line rather than an error.
        Serializable data = getIntent().getSerializableExtra("RESERVATION_DATA");
        if (!(data instanceof HotelReservationData)) {
            return "";
        }
        HotelReservationData reservationData = (HotelReservationData) data;
        return TravelOverseasHotelUtil.formatDateRange(reservationData.getCheckIn(), reservationData.getCheckOut(), false);
    }

    private String getTitleText() {
        return getString(R.string.travel_booking_room_title);
    }

    private void initialize() {
        Serializable data = getIntent().getSerializableExtra("RESERVATION_DATA");
        if (!(data instanceof HotelReservationData)) {
            return;
        }
        boolean modified = false;
        HotelReservationData reservationData = (HotelReservationData) data;
        // Invalid stay period: fall back to one night starting tomorrow
        if (!TravelDateUtil.isValidPeriod(reservationData.getCheckIn(), reservationData.getCheckOut())) {
            Date todayDate = new Date();
            // DAY_IN_MILLIS is 86,400,000 ms, so these dates are the current instant plus one day
            // and plus two days, formatted by TravelDateUtil for check-in and check-out.
            Date tomorrowDate = new Date(todayDate.getTime() + DateUtils.DAY_IN_MILLIS);
            Date anotherDate = new Date(tomorrowDate.getTime() + DateUtils.DAY_IN_MILLIS);
            reservationData.setCheckIn(TravelDateUtil.format(tomorrowDate));
            reservationData.setCheckOut(TravelDateUtil.format(anotherDate));
            modified = true;
        }

        // No guests given: default to two
        if (CollectionUtil.isEmpty(reservationData.getPersons())) {
            List<Integer> persons = new ArrayList<>();
            persons.add(2);
            reservationData.setPersons(persons);
            modified = true;
        }

        // The data is written back only when a default was applied. Later reads of the extra then
        // see the repaired data, both here for the date range and in the fragment's
        // createIntentData.
        if (modified) {
            getIntent().putExtra("RESERVATION_DATA", reservationData);
        }
    }

    private void setupContent(Bundle savedInstanceStates) {
        addTitleBarFragment(savedInstanceStates, TitleBarFragment.newInstance(TitleBarStyle.WHITE_GNB_BACK_BUTTON_2LINE_TITLE_BAR_TYPE, getTitleText(), getDateRangeText()));
        NewGnbUtils.setUp(this);
        addContentFragment(savedInstanceStates, TravelOverseasHotelRoomListFragment.newInstance());
    }

    @Override
    protected void onCreate(Bundle savedInstanceStates) {
        super.onCreate(savedInstanceStates);

        // Must run before setupContent so the title's date range shows any defaulted dates.
        initialize();
        setupContent(savedInstanceStates);
    }

    public static IntentBuilder newIntentBuilder() {
        return new IntentBuilder();
    }

    public static class IntentBuilder extends ContributionIntentBuilder<IntentBuilder> {
        private HotelReservationData reservationData;

        public IntentBuilder setReservationData(HotelReservationData reservationData) {
            this.reservationData = reservationData;
            return this;
        }

        @NonNull
        @Override
        protected Class<?> getActivityClass() {
            return TravelOverseasHotelRoomListActivity.class;
        }

        @Override
        protected void applyExtras(@NonNull Intent intent) {
            // Stored under the key that getDateRangeText, initialize and the fragment read. If
            // reservationData is null, the extra reads back as null and initialize returns early
            // without defaults.
            intent.putExtra("RESERVATION_DATA", reservationData);
        }
    }
}
