/*
 * Shows a full-screen, transparent dialog where the user edits a hotel reservation's check-in and
 * check-out dates and its room mix, then returns the edited HotelReservationData to the target
 * fragment through onActivityResult with request code 100. The date picker writes its changes
 * straight into the shared reservationData. Tapping a room row opens the person-select dialog with
 * request code 300, and the integer list it returns replaces persons and redraws the three count
 * labels. Confirm sends RESULT_OK with the data, while back, dropdown, the bottom area and dialog
 * cancel send RESULT_CANCELED. Closing plays a slide-up and an overlay fade, and dismiss runs when
 * the fade ends.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.logger.internal.UnusedChecking;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.databinding.FragmentTravelBookingDetailSearchFormBinding;
import com.telvilia.mobile.domain.travel.dto.legacy.feature.booking.data.HotelReservationData;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.util.ParentViewType;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.util.TravelOverseasHotelUtil;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.widget.TravelBookingDatePicker;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

/**
 * 해외호텔 예약 상세 검색 폼 다이얼로그
 * **/
@AndroidEntryPoint
public class TravelOverseasHotelDetailSearchFormDialogFragment extends Hilt_TravelOverseasHotelDetailSearchFormDialogFragment {
    /**
     * Set in onCreateView; every view access goes through it, so the helper methods below can only
     * run after inflation.
     */
    private FragmentTravelBookingDetailSearchFormBinding binding;
    /**
     * Mutable reservation shared by the date picker listener, applyPersons and returnResult, which
     * edit or send it in place; it must be non-null by onCreateView because setupDatePicker and
     * updateCountTexts dereference it.
     */
    private HotelReservationData reservationData; // 체크인, 체크아웃, 인원
    /**
     * Pixel height given to emptyHeaderView's layout params, leaving a header area of the caller's
     * chosen size above the form.
     */
    private int emptyHeaderHeight;
    /**
     * Becomes true when the close fade-out starts; after that closeWithAnimation returns early, so
     * repeated taps do not restart the closing animations.
     */
    private boolean isClosing = false; // 닫기 애니메이션 중복 실행 방지용

    // region 초기화 ------------------------------------------------------

    public static TravelOverseasHotelDetailSearchFormDialogFragment newInstance(HotelReservationData reservationData, int emptyHeaderHeight) {
        // Values are kept in fields rather than arguments; when the framework recreates the
        // fragment through the no-arg constructor they are lost, so onSaveInstanceState and
        // restoreState carry them instead.
        TravelOverseasHotelDetailSearchFormDialogFragment instance = new TravelOverseasHotelDetailSearchFormDialogFragment();
        instance.setReservationData(reservationData);
        instance.setEmptyHeaderHeight(emptyHeaderHeight);
        return instance;
    }

    private void setReservationData(HotelReservationData reservationData) {
        this.reservationData = reservationData;
    }

    private void setEmptyHeaderHeight(int emptyHeaderHeight) {
        this.emptyHeaderHeight = emptyHeaderHeight;
    }
    // endregion 초기화 ------------------------------------------------------

    // region 이벤트 ------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnusedChecking.logKeyValue("MPA-9820", "TravelOverseasHotelDetailSearchFormDialogFragment");

        // Must run in onCreate, before onCreateDialog builds the dialog, for the style and theme
        // to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, com.telvilia.mobile.commonui.R.style.CoupangTheme_Translucent_NoTitleBar);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // Clears the window's default background so only the layout's own overlay and form are
            // drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores before inflating so initView and setupDatePicker read the saved values; with no
        // bundle the values from newInstance remain.
        restoreState(savedInstanceState);
        binding = FragmentTravelBookingDetailSearchFormBinding.inflate(inflater, container, false);
        RelativeLayout dialogRoot = binding.getRoot();

        initView();
        setupDatePicker();
        refreshCounts();
        // getDialog() is available here because DialogFragment creates the dialog before
        // onCreateView runs.
        NewGnbUtils.setDialogWhiteStatusBar(getActivity(), getDialog());
        return dialogRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Raised above its siblings so the form sliding in from the top passes beneath the header
        // area.
        binding.emptyHeaderView.bringToFront();
        binding.searchFormLayout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_travel_booking_search_form_open_from_top));
    }

    private void initView() {
        // The layout params are edited in place, so requestLayout is needed for the new height to
        // be applied.
        binding.emptyHeaderView.getLayoutParams().height = emptyHeaderHeight;
        binding.emptyHeaderView.requestLayout();
        ClickHookDispatcher.setOnClickListener(binding.bottomTouchArea, this::onBottomTouchClick);
        ClickHookDispatcher.setOnClickListener(binding.backButton, this::onVirtualBackClick);
        ClickHookDispatcher.setOnClickListener(binding.dropdownButton, this::onVirtualDropdownClick);
        ClickHookDispatcher.setOnClickListener(binding.confirmButton, this::onConfirmClick);
        ClickHookDispatcher.setOnClickListener(binding.singleRoomLayout, this::onSingleRoomClick);
        ClickHookDispatcher.setOnClickListener(binding.doubleRoomLayout, this::onDoubleRoomClick);
        ClickHookDispatcher.setOnClickListener(binding.tripleRoomLayout, this::onTripleRoomClick);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // region 성공
        if (resultCode == Activity.RESULT_OK) {
            // 300 matches the request code set in showPersonSelectDialog; the list holds one
            // capacity (1, 2 or 3) per room.
            if (requestCode == 300) {
                List personList = intent.getIntegerArrayListExtra("person_select_result");
                applyPersons(personList);
            }
        }
        // endregion 성공
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (getTargetFragment() == null) return;
        // Cancelling the dialog reports RESULT_CANCELED with no intent, under the same request
        // code 100 used for confirm.
        getTargetFragment().onActivityResult(100, Activity.RESULT_CANCELED, null);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written before super so the values go into the same bundle that the framework saves.
        saveReservation(outState);
        super.onSaveInstanceState(outState);
    }
    // endregion 이벤트 ------------------------------------------------------

    // region 복원 ------------------------------------------------------
    private void saveReservation(Bundle outState) {
        TravelBundleWrapper
                .with(outState)
                .setSerializable(reservationData)
                .setEmptyHeaderHeight(emptyHeaderHeight);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The current field values serve as defaults when the bundle has no entry for them.
            reservationData = TravelBundleWrapper
                    .with(savedInstanceState)
                    .getSerializable(HotelReservationData.class, reservationData);

            emptyHeaderHeight = TravelBundleWrapper
                    .with(savedInstanceState)
                    .getEmptyHeaderHeight(emptyHeaderHeight);
        }
    }
    // endregion 복원 ------------------------------------------------------

    // region private ------------------------------------------------------
    private void setupDatePicker() {
        binding.datePicker.setParentViewType(ParentViewType.DETAIL_FORM);
        // Dereferences reservationData, so a null reservation fails here.
        binding.datePicker.setPeriod(reservationData.getCheckIn(), reservationData.getCheckOut());
        binding.datePicker.setPeriodTextChangeListener(new TravelBookingDatePicker.OnPeriodTextChangeListener() {
            @Override
            public void onUpdate(String checkIn, String checkOut) {
                // Dates are written back at once, so confirm needs no separate read from the
                // picker, and cancelling does not undo them in this object.
                reservationData.setCheckIn(checkIn);
                reservationData.setCheckOut(checkOut);
            }
        });
    }

    private void refreshCounts() {
        updateCountTexts();
    }

    private void updateCountTexts() {
        // Each label is derived from the persons list by a TravelOverseasHotelUtil counter; the
        // list itself is never changed here.
        binding.singleRoomCountText.setText(String.valueOf(TravelOverseasHotelUtil.PersonList.countSingleRooms(reservationData.getPersons())));
        binding.doubleRoomCountText.setText(String.valueOf(TravelOverseasHotelUtil.PersonList.countDoubleRooms(reservationData.getPersons())));
        binding.tripleRoomCountText.setText(String.valueOf(TravelOverseasHotelUtil.PersonList.countTripleRooms(reservationData.getPersons())));
    }

    private void applyPersons(List persons) {
        // Replaces the whole list instead of merging it, then redraws the labels.
        reservationData.setPersons(persons);
        updateCountTexts();
    }

    private void onBottomTouchClick(View view) {
        cancelAndClose();
    }

    private void onVirtualBackClick(View view) {
        cancelAndClose();
    }

    /**
     * Back, dropdown and the area below the form all cancel in the same way.
     */
    private void onVirtualDropdownClick(View view) {
        cancelAndClose();
    }

    private void onConfirmClick(View view) {
        returnResult();
    }

    /**
     * All three room rows open the same dialog, which edits every room type at once.
     */
    private void onSingleRoomClick(View view) {
        showPersonSelectDialog();
    }

    private void onDoubleRoomClick(View view) {
        showPersonSelectDialog();
    }

    private void onTripleRoomClick(View view) {
        showPersonSelectDialog();
    }

    // 변경된 예약 정보를 대상 프래그먼트에 전달하고 닫음
    private void returnResult() {
        // Without reservation data or a target fragment, nothing is sent and the dialog stays
        // open.
        if (reservationData != null) {
            if (getTargetFragment() == null) {
                return;
            }
            Intent intent = new Intent();
            // Sent under request code 100 so the target can tell this result apart from others.
            intent.putExtra("search_form_result", reservationData);
            getTargetFragment().onActivityResult(100, Activity.RESULT_OK, intent);
            closeWithAnimation();
        }
    }

    private void cancelAndClose() {
        if (reservationData != null) {
            // When reservationData is set, a missing target returns before closing; with null data
            // no cancel result is sent and the dialog just closes.
            if (getTargetFragment() == null) {
                return;
            }
            getTargetFragment().onActivityResult(100, Activity.RESULT_CANCELED, null);
        }
        closeWithAnimation();
    }

    private void showPersonSelectDialog() {
        // Skipped while there is no activity or it is finishing, so no fragment transaction is
        // attempted then.
        if (getActivity() != null && !getActivity().isFinishing()) {
            TravelOverseasHotelPersonSelectDialogFragment fragment = TravelOverseasHotelPersonSelectDialogFragment.newInstance(reservationData.getPersons());
            // Request code 300 routes the chosen list back into this fragment's onActivityResult.
            fragment.setTargetFragment(this, 300);
            // Shown on the activity's fragment manager, next to this dialog rather than inside it.
            fragment.show(getActivity().getSupportFragmentManager(),
                    TravelOverseasHotelPersonSelectDialogFragment.class.getSimpleName());
        }
    }

    // 닫기 애니메이션이 끝나면 다이얼로그를 닫음
    private void closeWithAnimation() {
        if (isClosing) {
            return;
        }
        // Same ordering as when opening, so the header stays drawn above the form while it slides
        // up.
        binding.emptyHeaderView.bringToFront();
        binding.searchFormLayout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_travel_booking_search_form_close_to_top));
        // Only the overlay fade has a listener, so the timing of dismissal follows the fade's
        // duration.
        Animation fadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_travel_booking_search_form_overlay_fade_out);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }

            @Override
            public void onAnimationStart(Animation animation) {
                isClosing = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.overlayView.startAnimation(fadeOut);
    }
    // endregion private ------------------------------------------------------
}
