/*
 * Shows the current overseas hotel search as a header (destination, number of days with the stay
 * dates, and rooms with guests) and reopens the search form when tapped. Its only state is a
 * HotelReservationData that newInstance sets; it is saved to and restored from the bundle and
 * drawn by updateViews on activity creation and on every resume. The search form dialog is opened
 * with request code 100, and its result replaces the data and is passed to the hotel list fragment
 * as a DATA_UPDATED event. DATA_UPDATED events coming back from the list fragment with a region
 * name replace the destination name.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.R2;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEvent;
import com.telvilia.mobile.domain.travel.common.util.TravelDateUtil;
import com.telvilia.mobile.domain.travel.dto.legacy.feature.booking.data.HotelReservationData;
import com.telvilia.mobile.domain.travel.dto.legacy.feature.booking.data.ListRegionNameData;
import com.telvilia.mobile.domain.travel.legacy.base.fragment.TravelContentsFragment;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.activity.TravelOverseasHotelListActivity;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.util.TravelOverseasHotelUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.Serializable;

/**
 * 해외 호텔 예약 정보 헤더 프래그먼트 입니다.
 */
public class TravelOverseasHotelStatusHeaderFragment extends TravelContentsFragment {
  @BindView(R2.id.text_booking_period)
  TextView bookingPeriodText;
  @BindView(R2.id.text_destination_name)
  TextView destinationNameText;
  @BindView(R2.id.text_room_and_person)
  TextView roomAndPersonText;
  /**
   * Current search state. When it is null at activity creation, the host activity is finished.
   */
  private HotelReservationData reservationData;

  public static TravelOverseasHotelStatusHeaderFragment newInstance(HotelReservationData reservationData) {
    TravelOverseasHotelStatusHeaderFragment fragment = new TravelOverseasHotelStatusHeaderFragment();
    fragment.setReservationData(reservationData);

    return fragment;
  }

  public void setReservationData(HotelReservationData reservationData) {
    this.reservationData = reservationData;
  }

  @Override
  protected void saveData(Bundle bundle) {
    super.saveData(bundle);

    // Stored under TravelBundleWrapper's serializable slot, which restoreData reads back by class.
    TravelBundleWrapper.with(bundle).setSerializable(reservationData);
  }

  @Override
  protected void restoreData(Bundle bundle) {
    super.restoreData(bundle);

    if (bundle != null) {
      // The current value is passed as the fallback, so a bundle without a stored entry keeps
      // whatever newInstance set.
      reservationData = TravelBundleWrapper.with(bundle).getSerializable(HotelReservationData.class, reservationData);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Redrawing on each resume shows changes made to reservationData while the fragment was
    // paused.
    updateViews();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_travel_booking_status_header, container, false);

    bindViews(view);

    return view;
  }

  protected void bindViews(final View view) {
    // Binds the three text views and the content click; a missing id in the layout makes the
    // binding throw.
    ButterKnife.bind(this, view);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Without data the header has nothing to show, so the host is closed and updateViews is
    // skipped.
    if (reservationData == null) {
      if (getActivity() != null) {
        getActivity().finish();
      }

      return;
    }

    updateViews();
  }

  private void updateViews() {
    if (reservationData == null) {
      return;
    }

    // An empty name hides the destination view, but its text is still set below.
    destinationNameText.setVisibility(StringUtil.isEmpty(reservationData.getName()) ? View.GONE : View.VISIBLE);
    setTextWithEllipsis(destinationNameText, reservationData.getName());
    // The format string gets two arguments: the day count from TravelDateUtil.getDaysBetween
    // turned into a string, and the stay period text built from the same check-in and check-out.
    setTextWithEllipsis(bookingPeriodText, String.format(getString(R.string.travel_booking_status_header_reservation_date_format),
        String.valueOf(TravelDateUtil.getDaysBetween(reservationData.getCheckIn(), reservationData.getCheckOut())),
        TravelOverseasHotelUtil.formatStayPeriod(reservationData.getCheckIn(), reservationData.getCheckOut())));

    // When there are no persons, the rooms text is not cleared and keeps whatever it showed
    // before.
    if (CollectionUtil.isNotEmpty(reservationData.getPersons()) ) {
      setTextWithEllipsis(roomAndPersonText,
              TravelOverseasHotelUtil.formatRoomAndPersons(getActivity(), reservationData.getPersons()));
    }
  }

  /**
   * Every header line is limited to one line and cut with an ellipsis at the end.
   */
  private void setTextWithEllipsis(TextView textView, String text) {
    textView.setText(text);
    textView.setMaxLines(1);
    textView.setEllipsize(TextUtils.TruncateAt.END);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (resultCode == Activity.RESULT_OK) {
      // 100 is the request code that onContentLayoutClicked gives the search form dialog, so only
      // that dialog's OK result is handled here.
      if (requestCode == 100) {
        final Serializable serializable = data.getSerializableExtra("search_form_result");

        // The instanceof check skips a missing extra or one of another type.
        if (serializable instanceof HotelReservationData) {
          reservationData = (HotelReservationData)serializable;
          updateViews();

          // Sends the new search to the hotel list fragment so it can act on the changed data.
          sendFragmentEvent(
              TravelBundleWrapper.from(getClass())
                  .to(TravelOverseasHotelListFragment.class)
                  .setOperation(TravelBundleWrapper.Operation.DATA_UPDATED)
                  .setSerializable(serializable)
          );
        }
      }
    }
  }

  @OnClick(R2.id.layout_content)
  public void onContentLayoutClicked() {
    if (getActivity() == null || getActivity().isFinishing()) {
      return;
    }

    TravelOverseasHotelListActivity listActivity = getListActivity();

    // The tag lookup stops a second search form from opening while one is already added, for
    // example after quick repeated taps.
    if (listActivity == null || listActivity.isFinishing() || !canShowSearchForm()) {
      return;
    }

    // prepareSearchForm runs before getSearchFormArgument is read and the dialog is built.
    listActivity.prepareSearchForm();
    TravelOverseasHotelSearchFormDialogFragment fragment =
        TravelOverseasHotelSearchFormDialogFragment.newInstance(HotelReservationData.createWithData(reservationData), listActivity.getSearchFormArgument());
    // Setting this fragment as target with code 100 sends the dialog's result to onActivityResult
    // above.
    fragment.setTargetFragment(this, 100);
    // The tag is the dialog's simple class name, the same tag hasSearchFormShowing looks for.
    fragment.show(getActivity().getSupportFragmentManager(), TravelOverseasHotelSearchFormDialogFragment.class.getSimpleName());
  }

  private boolean hasSearchFormShowing() {
    // Returns false when there is no activity, and then canShowSearchForm reports true.
    return getActivity() != null
        && (getActivity().getSupportFragmentManager().findFragmentByTag(TravelOverseasHotelSearchFormDialogFragment.class.getSimpleName()) != null);
  }

  private boolean canShowSearchForm() {
    return !hasSearchFormShowing();
  }

  private TravelOverseasHotelListActivity getListActivity() {
    // Null when the host is any other activity, which makes a tap on the header do nothing.
    return (getActivity() instanceof TravelOverseasHotelListActivity) ? (TravelOverseasHotelListActivity)getActivity() : null;
  }

  @Override
  protected void onFragmentEvent(TravelFragmentEvent fragmentEvent) {
    super.onFragmentEvent(fragmentEvent);

    // Events from other activities are ignored, then anything not addressed to this class.
    if (fragmentEvent.isOtherActivity(getActivity())) {
      return;
    }

    final TravelBundleWrapper data = TravelBundleWrapper.with(fragmentEvent.getBundle());

    if (!data.isTo(getClass())) {
      return;
    }

    final TravelBundleWrapper.Operation operation = data.getOperation();

    // Only DATA_UPDATED events from the hotel list fragment are handled; other operations and
    // senders are ignored.
    if (operation.isDataUpdated() && data.isFrom(TravelOverseasHotelListFragment.class)) {
      ListRegionNameData listRegionNameData = data.getSerializable(ListRegionNameData.class, null);

      // A missing or empty region name leaves the current destination name as it is.
      if (listRegionNameData != null && StringUtil.isNotEmpty(listRegionNameData.getRegionName())) {
        reservationData.setName(listRegionNameData.getRegionName());
        updateViews();
      }
    }
  }
}
