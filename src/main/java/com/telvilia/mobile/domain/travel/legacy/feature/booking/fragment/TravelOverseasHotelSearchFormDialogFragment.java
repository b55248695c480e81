/*
 * Search form dialog that edits a hotel reservation in place. The keyword field opens a search
 * activity (request 200), the date picker writes check-in and check-out straight into the
 * reservation, and the room rows open a person-select dialog (request 300). Both results come back
 * through onActivityResult. Picking a region also fetches a hotel count, which is shown on the
 * confirm button. On confirm, a region is returned to the target fragment and the form closes with
 * an animation, while a hotel opens its detail screen directly. The reservation and header height
 * survive recreation, and the dismissed and closing flags guard against late callbacks and
 * repeated closes.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.domain.travel.R2;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.dto.legacy.feature.booking.data.AutoCompleteData;
import com.telvilia.mobile.domain.travel.dto.legacy.feature.booking.data.HotelReservationData;
import com.telvilia.mobile.domain.travel.legacy.base.TravelDealListBaseUrlBuilder;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.activity.TravelOverseasHotelSearchActivity;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.util.ParentViewType;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.util.TravelOverseasHotelUtil;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.HotelCountResultVO;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.JsonHotelCountResult;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.widget.TravelBookingDatePicker;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.view.TravelOverseasHotelDetailActivity;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.List;

public class TravelOverseasHotelSearchFormDialogFragment extends DialogFragment {
    @BindView(R2.id.search_frame_layout) LinearLayout searchFrameLayout;
    @BindView(R2.id.bottom_overlay_layout) RelativeLayout bottomOverlayLayout;
    @BindView(R2.id.title_overlay_layout) RelativeLayout titleOverlayLayout;
    @BindView(R2.id.date_picker_travel_booking_date_picker) TravelBookingDatePicker travelBookingDatePicker;
    @BindView(R2.id.keyword_edit_text) EditText keywordText;
    @BindView(R2.id.single_room_select_layout) LinearLayout singleRoomSelectLayout;
    @BindView(R2.id.double_room_select_layout) LinearLayout doubleRoomSelectLayout;
    @BindView(R2.id.triple_room_select_layout) LinearLayout tripleRoomSelectLayout;
    @BindView(R2.id.single_room_select_count_view) TextView singleRoomSelectCountView;
    @BindView(R2.id.double_room_select_count_view) TextView doubleRoomSelectCountView;
    @BindView(R2.id.triple_room_select_count_view) TextView tripleRoomSelectCountView;
    @BindView(R2.id.confirm_button) Button confirmButton;

    /**
     * newInstance stores the given object itself, so the picker, the search result and person
     * selection all mutate that same instance until state is restored from a bundle.
     */
    private HotelReservationData reservationData;
    /**
     * Height given to the title overlay.
     */
    private int emptyHeaderHeight;

    /**
     * Set in onDismiss; applyHotelCount checks it so that a count response arriving after
     * dismissal leaves the button alone.
     */
    private boolean dismissed = false;
    /**
     * Becomes true only when the overlay fade-out begins; later calls to closeWithAnimation then
     * return without starting new animations.
     */
    private boolean closing = false;

    private final ModuleLazy<ReferrerStore> referrerStore = new ModuleLazy<>(CommonModule.REFERRER_STORE);

    @NonNull
    public static TravelOverseasHotelSearchFormDialogFragment newInstance(@NonNull final HotelReservationData reservationData,
                                                                          final int emptyHeaderHeight) {
        final TravelOverseasHotelSearchFormDialogFragment fragment = new TravelOverseasHotelSearchFormDialogFragment();
        fragment.setReservationData(reservationData);
        fragment.setEmptyHeaderHeight(emptyHeaderHeight);

        return fragment;
    }

    public void setReservationData(@NonNull final HotelReservationData reservationData) {
        this.reservationData = reservationData;
    }

    public void setEmptyHeaderHeight(final int emptyHeaderHeight) {
        this.emptyHeaderHeight = emptyHeaderHeight;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before onCreateDialog, for the no-title translucent
        // style to apply to the dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CoupangTheme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Restoring first matters because the helpers below read reservationData and
        // emptyHeaderHeight.
        restoreState(savedInstanceState);

        final View view = inflater.inflate(com.telvilia.mobile.domain.travel.R.layout.fragment_travel_booking_search_form, container, false);
        // Views must be bound before the helpers below, since each of them writes to a bound view.
        bindViews(view);

        applyTitleHeight();
        fillKeyword();
        setupDatePicker();
        refreshRoomCounts();

        NewGnbUtils.applyDialogTheme(getActivity(), getDialog());

        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title overlay is raised above the search frame so the opening slide-in is drawn
        // beneath it.
        titleOverlayLayout.bringToFront();
        searchFrameLayout.startAnimation(
                AnimationUtils.loadAnimation(getActivity(), com.telvilia.mobile.domain.travel.R.anim.anim_travel_booking_search_form_open_from_top));
    }

    @Override
    public void onResume() {
        super.onResume();
        logPageView();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // The state is written before super saves the rest of the fragment's state.
        saveState(outState);
        super.onSaveInstanceState(outState);
    }

    private void saveState(final Bundle outState) {
        TravelBundleWrapper.with(outState)
                .setSerializable(reservationData)
                .setEmptyHeaderHeight(emptyHeaderHeight);
    }

    private void restoreState(@Nullable final Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            reservationData = TravelBundleWrapper.with(savedInstanceState).getSerializable(HotelReservationData.class, reservationData);
            emptyHeaderHeight = TravelBundleWrapper.with(savedInstanceState).getEmptyHeaderHeight(emptyHeaderHeight);
        }
    }

    private void logPageView() {
        referrerStore.get().setCurrentView("/travel_booking_hotel_list_search_form");
    }

    /**
     * The form slides up while the bottom overlay fades out, and dismiss runs when the fade ends.
     * The dialog therefore closes only after the overlay animation finishes.
     */
    private void closeWithAnimation() {
        if (closing) {
            return;
        }

        titleOverlayLayout.bringToFront();
        searchFrameLayout.startAnimation(
                AnimationUtils.loadAnimation(getActivity(), com.telvilia.mobile.domain.travel.R.anim.anim_travel_booking_search_form_close_to_top));

        final Animation bottomOverlayAnimation = AnimationUtils.loadAnimation(getActivity(), com.telvilia.mobile.domain.travel.R.anim.anim_travel_booking_search_form_overlay_fade_out);

        bottomOverlayAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {
                closing = true;
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
                // No implementation.
            }
        });

        bottomOverlayLayout.startAnimation(bottomOverlayAnimation);
    }

    protected void bindViews(final View view) {
        ButterKnife.bind(this, view);
    }

    private void applyTitleHeight() {
        // The title overlay's layout height is set to emptyHeaderHeight in pixels, and
        // requestLayout applies it.
        titleOverlayLayout.getLayoutParams().height = emptyHeaderHeight;
        titleOverlayLayout.requestLayout();
    }

    private void fillKeyword() {
        keywordText.setText(reservationData.getName());
    }

    private void setupDatePicker() {
        travelBookingDatePicker.setParentViewType(ParentViewType.LIST_FORM);
        travelBookingDatePicker.setPeriod(reservationData.getCheckIn(), reservationData.getCheckOut());
        // Each period change writes directly into reservationData, so the chosen dates are already
        // stored when confirm is pressed.
        travelBookingDatePicker.setPeriodTextChangeListener(new TravelBookingDatePicker.OnPeriodTextChangeListener() {
            @Override
            public void onPeriodTextChanged(final String checkIn, final String checkOut) {
                reservationData.setCheckIn(checkIn);
                reservationData.setCheckOut(checkOut);
            }
        });
    }

    private void refreshRoomCounts() {
        updateRoomCountViews();
    }

    private void updateRoomCountViews() {
        // All three counts are derived from the one persons list through the utility, so the list
        // is the single source for room counts.
        singleRoomSelectCountView.setText(String.valueOf(TravelOverseasHotelUtil.PersonList.getSingleRoomCount(reservationData.getPersons())));
        doubleRoomSelectCountView.setText(String.valueOf(TravelOverseasHotelUtil.PersonList.getDoubleRoomCount(reservationData.getPersons())));
        tripleRoomSelectCountView.setText(String.valueOf(TravelOverseasHotelUtil.PersonList.getTripleRoomCount(reservationData.getPersons())));
    }

    /**
     * Called with the person-select result; it replaces the persons list and redraws the three
     * room counts.
     */
    public void setPersons(final List<Integer> persons) {
        reservationData.setPersons(persons);
        updateRoomCountViews();
    }

    @OnClick({R2.id.top_overlay_layout, R2.id.back_button})
    public void onClickBottomOverlayLayout() {
        // Both the top overlay and the back button close the form with the animation and return no
        // result.
        closeWithAnimation();
    }

    @OnClick(R2.id.keyword_edit_text)
    public void onClickKeywordText() {
        // Request code 200 is matched in onActivityResult, which reads the "selected_result"
        // extra.
        startActivityForResult(new Intent(getActivity(), TravelOverseasHotelSearchActivity.class),
                200);
    }

    @OnClick(R2.id.confirm_button)
    public void onClickConfirmButton() {
        if (reservationData != null) {
            // A region needs a non-empty region id and a hotel needs a non-empty product id. If
            // neither case holds, the tap does nothing and the form stays open.
            if (reservationData.isRegion() && StringUtil.isNotEmpty(reservationData.getRegionId())) {
                // With no target fragment, nothing is returned and the form stays open.
                if (getTargetFragment() == null) {
                    return;
                }

                final Intent intent = new Intent();
                intent.putExtra("search_form_result", reservationData);

                // The target's onActivityResult is called directly with code 100 and the
                // reservation in "search_form_result", and only then does the close animation
                // start.
                getTargetFragment().onActivityResult(100, Activity.RESULT_OK, intent);
                closeWithAnimation();
            } else if (reservationData.isHotel() && StringUtil.isNotEmpty(reservationData.getProductId())) {
                // The hotel branch opens the detail screen and leaves this form open.
                TravelOverseasHotelDetailActivity.intentBuilder()
                        .setReservationData(reservationData)
                        .start(getContext());
            }
        }
    }

    @OnClick({R2.id.single_room_select_layout, R2.id.double_room_select_layout, R2.id.triple_room_select_layout})
    public void onClickRoomSelectView() {
        // The dialog is not shown when the activity is missing or finishing. With this fragment as
        // target and code 300, the selection comes back to this class's onActivityResult.
        if (getActivity() != null && !getActivity().isFinishing()) {
            final TravelOverseasHotelPersonSelectDialogFragment dialogFragment =
                    TravelOverseasHotelPersonSelectDialogFragment.newInstance(reservationData.getPersons());

            dialogFragment.setTargetFragment(this, 300);
            dialogFragment.show(getActivity().getSupportFragmentManager(), TravelOverseasHotelPersonSelectDialogFragment.class.getSimpleName());
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        if (dialog.getWindow() != null) {
            // A ColorDrawable of 0 is fully transparent, so only the form's own layout and
            // overlays are visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // From here on, late hotel-count responses leave the confirm button unchanged.
        dismissed = true;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or other result codes are ignored; request codes other than 200 and 300 are
        // also ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200) {
                applySearchResult((AutoCompleteData) data.getSerializableExtra("selected_result"));
            } else if (requestCode == 300) {
                setPersons(data.getIntegerArrayListExtra("person_select_result"));
            }
        }
    }

    /**
     * A result needs a known data type, a name and an id. If any is missing, the form keeps its
     * previous keyword and selection.
     */
    private void applySearchResult(final AutoCompleteData autoCompleteData) {
        if (autoCompleteData != null && autoCompleteData.getDataType().isNotUnknown() &&
                StringUtil.isNotEmpty(autoCompleteData.getName()) && StringUtil.isNotEmpty(autoCompleteData.getId())) {

            // The confirm label is reset before anything else, so a count shown for a previous
            // region does not stay on the button.
            resetConfirmText();

            reservationData.setName(autoCompleteData.getName());
            keywordText.setText(reservationData.getName());

            if (autoCompleteData.getDataType().isRegion()) {
                reservationData.setRegionType(autoCompleteData.getId());
                // The region id is read back from reservationData after setRegionType, so the
                // count request uses the same id that applyHotelCount later compares.
                requestHotelCount(reservationData.getRegionId());
            } else if (autoCompleteData.getDataType().isHotel()) {
                reservationData.setHotelType(autoCompleteData.getId());
            }
        }
    }

    /**
     * The request uses the network module's default timeout and retry settings.
     */
    private void requestHotelCount(final String regionId) {
        final String url = TravelDealListBaseUrlBuilder.forRegionHotelCount(regionId).toUrlString();

        ModuleManager.get(CommonModule.NETWORK)
                .createRequest(url, JsonHotelCountResult.class)
                .build()
                .execute(new HttpResponseCallback<JsonHotelCountResult>() {
                    @Override
                    public void onSuccess(final JsonHotelCountResult jsonObject) {
                        // Any response whose rCode differs from "RET0000" falls back to the plain
                        // confirm label.
                        if (jsonObject != null && "RET0000".equals(jsonObject.getrCode())) {
                            applyHotelCount(regionId, jsonObject.getRdata());
                        } else {
                            resetConfirmText();
                        }
                    }

                    @Override
                    public void onFailure(final HttpNetworkError error) {
                        // A network failure is logged under this class's name and the label is
                        // reset.
                        L.e(getClass().getSimpleName(), error.toString());
                        resetConfirmText();
                    }
                });
    }

    // Ignores late responses after dismissal or for a region that is no longer selected.
    private void applyHotelCount(final String regionId, final HotelCountResultVO hotelCountResultVO) {
        // Example: the user picks region A and then region B before A's count arrives; A's reply
        // fails the id check, so B's label is not overwritten.
        if (!dismissed && StringUtil.isEqual(regionId, reservationData.getRegionId()) && StringUtil.isNotEmpty(hotelCountResultVO.getCountText())) {
            confirmButton.setText(String.format(
                    getString(com.telvilia.mobile.domain.travel.R.string.travel_booking_search_form_confirm_button_text_with_counts),
                    hotelCountResultVO.getCountText()));
        }
    }

    private void resetConfirmText() {
        // Puts back the confirm label without a count.
        confirmButton.setText(getString(com.telvilia.mobile.domain.travel.R.string.travel_booking_search_form_confirm_button_text));
    }
}
