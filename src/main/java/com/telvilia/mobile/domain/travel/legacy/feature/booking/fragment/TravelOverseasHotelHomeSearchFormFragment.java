/*
 * Hotel search form: the user picks a destination (region or hotel), a check-in/check-out period
 * and a room makeup, then confirm opens either a hotel list or a hotel detail screen. All screens
 * share four fields: selectedData, checkIn, checkOut and persons. saveState and restoreState keep
 * them across recreation, the date picker listener updates the dates, and onActivityResult updates
 * the destination and the persons. A tap on the keyword opens a search activity. Its result goes
 * through applySelectedKeyword and, for a region, an asynchronous hotel-count request whose reply
 * changes the confirm button label. A tap on a room layout opens a person dialog that reports back
 * through the target-fragment result path.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.dto.legacy.feature.booking.data.AutoCompleteData;
import com.telvilia.mobile.domain.travel.dto.legacy.feature.booking.data.HotelReservationData;
import com.telvilia.mobile.domain.travel.legacy.base.TravelDealListBaseUrlBuilder;
import com.telvilia.mobile.domain.travel.legacy.base.fragment.TravelContentsFragment;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.activity.TravelOverseasHotelListActivity;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.activity.TravelOverseasHotelSearchActivity;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.util.ParentViewType;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.util.TravelOverseasHotelUtil;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.HotelCountResultVO;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.JsonHotelCountResult;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.widget.TravelBookingDatePicker;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.view.TravelOverseasHotelDetailActivity;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.List;

public class TravelOverseasHotelHomeSearchFormFragment extends TravelContentsFragment {
    /**
     * The two request codes tell onActivityResult whether a result came from the search activity
     * or from the room dialog.
     */
    private static final int REQUEST_CODE_TRAVEL_HOTEL_SEARCH = 200;
    private static final int REQUEST_CODE_ROOM_SELECT = 300;

    @BindView(R.id.keyword_text)
    EditText keywordText;

    @BindView(R.id.layout_single_room_select)
    LinearLayout singleRoomSelectLayout;
    @BindView(R.id.single_room_select_count)
    TextView singleRoomSelectCountView;
    @BindView(R.id.layout_double_room_select)
    LinearLayout doubleRoomSelectLayout;
    @BindView(R.id.double_room_select_count)
    TextView doubleRoomSelectCountView;
    @BindView(R.id.layout_triple_room_select)
    LinearLayout tripleRoomSelectLayout;
    @BindView(R.id.triple_room_select_count)
    TextView tripleRoomSelectCountView;

    @BindView(R.id.date_picker)
    TravelBookingDatePicker travelBookingDatePicker;

    @BindView(R.id.button_confirm)
    Button confirmButton;

    @BindView(R.id.text_notice_title)
    TextView noticeTitleText;

    public static TravelOverseasHotelHomeSearchFormFragment newInstance() {
        return new TravelOverseasHotelHomeSearchFormFragment();
    }

    /**
     * The reservation values go into plain fields, not fragment arguments. They must be in place
     * before onCreateView, where setupDatePicker and initPersons read them.
     */
    public static TravelOverseasHotelHomeSearchFormFragment newInstance(HotelReservationData reservationData) {
        TravelOverseasHotelHomeSearchFormFragment fragment = new TravelOverseasHotelHomeSearchFormFragment();
        fragment.applyReservationData(reservationData);
        return fragment;
    }

    private final ModuleLazy<ReferrerStore> referrerStoreLazy = new ModuleLazy<>(CommonModule.REFERRER_STORE);

    private AutoCompleteData selectedData;
    private String checkIn;
    private String checkOut;
    private List<Integer> persons;

    public TravelOverseasHotelHomeSearchFormFragment() {
        // Starts from AutoCompleteData.empty() instead of null, so saveState can call getName and
        // getId before the user picks anything.
        selectedData = AutoCompleteData.empty();
    }

    public void applyReservationData(HotelReservationData reservationData) {
        // A null reservation leaves the current dates and persons as they are.
        if (reservationData != null) {
            checkIn = reservationData.getCheckIn();
            checkOut = reservationData.getCheckOut();
            persons = reservationData.getPersons();
        }
    }

    @Override
    protected void saveState(Bundle outState) {
        // The bundle holds two values: the selected destination and a HotelReservationData built
        // from its name and id plus the current dates and persons. restoreState reads both back by
        // class.
        TravelBundleWrapper.with(outState)
                .setSerializable(selectedData)
                .setSerializable(HotelReservationData.createWithRegion(selectedData.getName(), selectedData.getId(), checkIn, checkOut, persons));
    }

    @Override
    protected void restoreState(Bundle savedState) {
        if (savedState != null) {
            // If the bundle has no AutoCompleteData, the current selectedData stays as the
            // fallback.
            selectedData = TravelBundleWrapper.with(savedState).getSerializable(AutoCompleteData.class, selectedData);
            HotelReservationData value = TravelBundleWrapper.with(savedState).getSerializable(HotelReservationData.class);
            // Dates and persons are restored only when a HotelReservationData was saved; otherwise
            // they keep their current values.
            if (value != null) {
                checkIn = value.getCheckIn();
                checkOut = value.getCheckOut();
                persons = value.getPersons();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_travel_booking_home_search_form, container, false);
        // Binding must come first, because the three setup calls after it write into the bound
        // views.
        bindViews(root);
        setNoticeTitle();
        setupDatePicker();
        initPersons();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the search or list screens again records this
        // screen as the current view.
        sendScreenLog();
    }

    private void sendScreenLog() {
        referrerStoreLazy.get().setCurrentView("/travel_booking_home");
    }

    protected void bindViews(View root) {
        ButterKnife.bind(this, root);
    }

    private void setNoticeTitle() {
        noticeTitleText.setText(Html.fromHtml(getString(R.string.travel_booking_home_notice_title_html_text)));
    }

    private void setupDatePicker() {
        travelBookingDatePicker.setParentViewType(ParentViewType.HOME);
        // The listener is registered before any period is applied, so each period text change the
        // picker reports from then on updates checkIn and checkOut.
        travelBookingDatePicker.setPeriodTextChangeListener(new TravelBookingDatePicker.OnPeriodTextChangeListener() {
            @Override
            public void onPeriodTextChanged(String checkIn, String checkOut) {
                TravelOverseasHotelHomeSearchFormFragment.this.checkIn = checkIn;
                TravelOverseasHotelHomeSearchFormFragment.this.checkOut = checkOut;
            }
        });
        // A previous period is restored only when both dates are non-empty; if either is missing,
        // the picker falls back to its default period.
        if (StringUtil.isNotEmpty(checkIn) && StringUtil.isNotEmpty(checkOut)) {
            travelBookingDatePicker.setPeriod(checkIn, checkOut);
        } else {
            travelBookingDatePicker.setDefaultPeriod();
        }
    }

    private void initPersons() {
        // A null or empty list is replaced by the default list, so the room-count helpers never
        // get an empty input from this path.
        if (CollectionUtil.isEmpty(persons)) {
            persons = TravelOverseasHotelUtil.PersonList.createDefault();
        }

        updateRoomCounts();
    }

    private void updateRoomCounts() {
        // The three counts are derived from the same persons list, so any change to persons has to
        // go through here to keep the labels in step.
        singleRoomSelectCountView.setText(String.valueOf(TravelOverseasHotelUtil.PersonList.getSingleRoomCount(persons)));
        doubleRoomSelectCountView.setText(String.valueOf(TravelOverseasHotelUtil.PersonList.getDoubleRoomCount(persons)));
        tripleRoomSelectCountView.setText(String.valueOf(TravelOverseasHotelUtil.PersonList.getTripleRoomCount(persons)));
    }

    /**
     * Also called from onActivityResult with the room dialog's result, which replaces the list as
     * a whole.
     */
    public void setPersons(List<Integer> persons) {
        this.persons = persons;
        updateRoomCounts();
    }

    @OnClick(R.id.keyword_text)
    public void onClickKeywordText() {
        startActivityForResult(new Intent(getActivity(), TravelOverseasHotelSearchActivity.class), REQUEST_CODE_TRAVEL_HOTEL_SEARCH);
    }

    @OnClick(R.id.button_confirm)
    public void onClickConfirmButton() {
        // Nothing happens when there is no selection of a known type, for example before the user
        // has searched.
        if (selectedData == null || !selectedData.getDataType().isNotUnknown()) {
            return;
        }

        // A region with an id opens the hotel list and a hotel with an id opens the detail screen.
        // Both get the same dates and persons. Any other type, or an empty id, does nothing.
        if (selectedData.getDataType().isRegion() && StringUtil.isNotEmpty(selectedData.getId())) {
            TravelOverseasHotelListActivity.builder().name(selectedData.getName())
                    .id(selectedData.getId())
                    .checkIn(checkIn)
                    .checkOut(checkOut)
                    .persons(persons)
                    .start(getContext());
        } else if (selectedData.getDataType().isHotel() && StringUtil.isNotEmpty(selectedData.getId())) {
            TravelOverseasHotelDetailActivity.builder().name(selectedData.getName())
                    .id(selectedData.getId())
                    .checkIn(checkIn)
                    .checkOut(checkOut)
                    .persons(persons)
                    .start(getContext());
        }
    }

    @OnClick({R.id.layout_single_room_select, R.id.layout_double_room_select, R.id.layout_triple_room_select})
    public void onClickRoomSelectView() {
        // Showing a dialog on a finishing or detached activity is skipped.
        if (getActivity() != null && !getActivity().isFinishing()) {
            TravelOverseasHotelPersonSelectDialogFragment dialogFragment = TravelOverseasHotelPersonSelectDialogFragment.newInstance(persons);
            // Registering this fragment as the target, with REQUEST_CODE_ROOM_SELECT, lets the
            // dialog hand its selection back to onActivityResult here.
            dialogFragment.setTargetFragment(TravelOverseasHotelHomeSearchFormFragment.this, REQUEST_CODE_ROOM_SELECT);
            dialogFragment.show(getActivity().getSupportFragmentManager(), TravelOverseasHotelPersonSelectDialogFragment.class.getSimpleName());
        }
    }

    @OnClick(R.id.layout_bottom_notice)
    public void onClickNoticeLayout() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            TravelOverseasHotelHomeNoticeDialogFragment.newInstance().show(getActivity().getSupportFragmentManager(), TravelOverseasHotelHomeNoticeDialogFragment.class.getSimpleName());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_TRAVEL_HOTEL_SEARCH) {
                // A null "selected_result" extra keeps the previous destination and the current
                // button text.
                AutoCompleteData searchResult = (AutoCompleteData) data.getSerializableExtra("selected_result");
                if (searchResult != null) {
                    selectedData = searchResult;
                    applySelectedKeyword();
                }
            } else if (requestCode == REQUEST_CODE_ROOM_SELECT) {
                List<Integer> persons = data.getIntegerArrayListExtra("person_select_result");
                setPersons(persons);
            }
        }
    }

    private void applySelectedKeyword() {
        // The keyword field is updated only when the selection has a known type, a name and an id;
        // otherwise the field and the button stay as they were.
        if (selectedData.getDataType().isNotUnknown() && StringUtil.isNotEmpty(selectedData.getName()) && StringUtil.isNotEmpty(selectedData.getId())) {
            keywordText.setText(selectedData.getName());
            if (selectedData.getDataType().isRegion()) {
                // Only regions get a hotel count; picking a hotel resets the button to the plain
                // label, which removes any count left from an earlier region.
                requestHotelCount(selectedData.getId());
            } else {
                resetConfirmButtonText();
            }
        }
    }

    /**
     * regionId is final so the callback can pass it on to updateConfirmButton, which uses it to
     * check that the reply still matches the current selection.
     */
    private void requestHotelCount(final String regionId) {
        String url = TravelDealListBaseUrlBuilder.forRegionHotelCount(regionId).toUrlString();

        ModuleManager.get(CommonModule.NETWORK)
                .newRequest(url, JsonHotelCountResult.class)
                .build()
                .enqueue(new HttpResponseCallback<JsonHotelCountResult>() {
                    @Override
                    public void onResponseSuccess(JsonHotelCountResult response) {
                        // The count is applied only for a non-null response whose rCode equals
                        // "RET0000". Any other code, or a network error, restores the plain button
                        // label.
                        if (response != null && "RET0000".equals(response.getrCode())) {
                            updateConfirmButton(regionId, response.getRdata());
                        } else {
                            resetConfirmButtonText();
                        }
                    }

                    @Override
                    public void onError(HttpNetworkError error) {
                        L.e(getClass().getSimpleName(), error.toString());
                        resetConfirmButtonText();
                    }
                });

    }

    private void updateConfirmButton(String countRequestedRegionId, HotelCountResultVO hotelCountResultVO) {
        // Ignore counts for a region that is no longer selected
        if (StringUtil.isEqual(countRequestedRegionId, selectedData.getId()) && StringUtil.isNotEmpty(hotelCountResultVO.getCountText())) {
            // The count text is put into the format resource's placeholder in place of the plain
            // label.
            confirmButton.setText(String.format(getString(R.string.travel_booking_search_form_confirm_button_text_with_counts), hotelCountResultVO.getCountText()));
        }
    }

    private void resetConfirmButtonText() {
        confirmButton.setText(getString(R.string.travel_booking_search_form_confirm_button_text));
    }
}
