/*
 * Hosts the overseas hotel detail screen. A reservation passed in the RESERVATION_DATA intent
 * extra is normalised first. It then feeds a two-line title bar, showing the date range and a room
 * summary, above the detail body fragment. IntentBuilder is how callers produce that extra, and
 * onActivityResult hands results on to the body fragment.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.landing.intentbuilder.ContributionIntentBuilder;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.dto.legacy.feature.booking.data.HotelReservationData;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.util.TravelOverseasHotelUtil;
import com.telvilia.mobile.domain.travel.util.TravelDateUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@AndroidEntryPoint
public final class TravelOverseasHotelDetailActivity extends Hilt_TravelOverseasHotelDetailActivity {

	/**
	 * Reads the reservation back from the intent and formats its persons list as the subtitle. A
	 * missing or differently typed extra, or any exception (which is logged), yields an empty
	 * subtitle.
	 */
	private String getPersonsSummary() {
		try {
			Object data = getIntent().getSerializableExtra("RESERVATION_DATA");
			if (data instanceof HotelReservationData) {
				HotelReservationData reservationData = (HotelReservationData) data;
				return TravelOverseasHotelUtil.formatRoomSummary(this, reservationData.getPersons());
			}
		} catch (Exception e) {
			new InternalLogImpl().log(TravelOverseasHotelDetailActivity.class, e);
		}
		return "";
	}

	/**
	 * Uses the same lookup as the persons summary. A missing extra or a failure falls back to the
	 * generic hotel detail title string instead of an empty one.
	 */
	private String getDateRangeTitle() {
		try {
			Object data = getIntent().getSerializableExtra("RESERVATION_DATA");
			if (data instanceof HotelReservationData) {
				HotelReservationData reservationData = (HotelReservationData) data;
				return TravelOverseasHotelUtil.formatDateRange(reservationData.getCheckIn(), reservationData.getCheckOut(), false);
			}
		} catch (Exception e) {
			new InternalLogImpl().log(TravelOverseasHotelDetailActivity.class, e);
		}
		return getString(R.string.travel_booking_detail_title_hotel);
	}

	public static TravelOverseasHotelDetailActivity.IntentBuilder newIntentBuilder() {
		return new TravelOverseasHotelDetailActivity.IntentBuilder();
	}

	/**
	 * Collects stay fields fluently; they are only turned into a reservation when the intent is
	 * configured.
	 */
	public static class IntentBuilder extends ContributionIntentBuilder<IntentBuilder> {
		private String checkIn;
		private String checkOut;
		private String hotelId;
		private String hotelName;
		private List persons;
		private HotelReservationData reservationData;

		public IntentBuilder() {
		}

		public IntentBuilder setCheckIn(String checkIn) {
			this.checkIn = checkIn;
			return this;
		}

		public IntentBuilder setCheckOut(String checkOut) {
			this.checkOut = checkOut;
			return this;
		}

		public IntentBuilder setHotelName(String hotelName) {
			this.hotelName = hotelName;
			return this;
		}

		public IntentBuilder setPersons(List persons) {
			this.persons = persons;
			return this;
		}

		@Override
		protected void configureIntent(Intent intent) {
			// When no reservation is held yet, one is built from the stored stay fields, so the
			// target always gets the extra under the key its helpers read.
			if (reservationData == null) {
				reservationData = HotelReservationData.createWithHotel(hotelId, checkIn, checkOut, hotelName, persons);
			}
			intent.putExtra("RESERVATION_DATA", reservationData);
		}

		@Override
		protected Class getTargetClass() {
			return TravelOverseasHotelDetailActivity.class;
		}
	}

	// Falls back to tomorrow's dates and two persons when the passed reservation data is unusable.
	private void initialize() {
		boolean isChanged = false;
		Object data = getIntent().getSerializableExtra("RESERVATION_DATA");
		if (data instanceof HotelReservationData) {
			HotelReservationData reservationData = (HotelReservationData) data;

			final boolean isInvalidDate = TravelDateUtil.isAfterDate(reservationData.getCheckIn(), reservationData.getCheckOut());
			// Dates are replaced whenever TravelDateUtil.isAfterDate returns false for the
			// check-in and check-out pair. One day is 1000*60*60*24 = 86,400,000 ms, so check-in
			// becomes now plus one day and check-out now plus two days, both formatted as date
			// keys.
			if (!isInvalidDate) {
				Date checkIn = new Date(new Date().getTime() + (1000 * 60 * 60 * 24L));
				Date checkOut = new Date(checkIn.getTime() + (1000 * 60 * 60 * 24L));

				reservationData.setCheckIn(TravelDateUtil.formatDateKey(checkIn));
				reservationData.setCheckOut(TravelDateUtil.formatDateKey(checkOut));
				isChanged = true;
			}

			// An empty persons list becomes a single entry of 2.
			if (CollectionUtil.isEmpty(reservationData.getPersons())) {
				List<Integer> persons = new ArrayList<>();
				persons.add(2);
				reservationData.setPersons(persons);
				isChanged = true;
			}

			// Writing the corrected object back means later getSerializableExtra calls, including
			// both title helpers, see the fixed values.
			if (isChanged) {
				getIntent().putExtra("RESERVATION_DATA", reservationData);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This must run before the title bar is built, because the title and subtitle are read
		// from the normalised extra.
		initialize();

		showHeaderFragment(savedInstanceState, TitleBarFragment.createWithSubTitle(
				TitleBarStyle.WHITE_GNB_BACK_BUTTON_CENTER_2LINE_TITLE_DROPDOWN_BAR_TYPE, getDateRangeTitle(), getPersonsSummary()));

		NewGnbUtils.setWhiteStatusBar(this);

		showBodyFragment(savedInstanceState, TravelOverseasHotelDetailFragment.newInstance());
	}

	/**
	 * Uses the attached title bar fragment's height when there is one; otherwise the default
	 * dimension, truncated to whole pixels by the int cast.
	 */
	public int getTitleBarHeight() {
		Fragment fragment = getHeaderFragment();
		if (fragment instanceof TitleBarFragment) {
			TitleBarFragment titleBarFragment = (TitleBarFragment) fragment;
			return titleBarFragment.getTitleBarHeight();
		}
		return (int) getResources().getDimension(com.telvilia.mobile.commonui.R.dimen.titlebar_top_layout_height);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results are passed on by hand so that the detail body fragment, if present, receives
		// results delivered to this activity.
		Fragment fragment = getBodyFragment();
		if (fragment != null) {
			fragment.onActivityResult(requestCode,resultCode,data);
		}
	}
}
