/*
 * Runs a full-screen, transparent dialog in which the user edits rental car pick-up and drop-off
 * dates and hours. onCreateView restores saved state, copies reservationData into a
 * DateTimeHolder, wires the buttons and configures the date-time picker. The picker's listeners
 * write each change into both the holder and reservationData, so the two stay in step. On confirm
 * with all four values set, the reservation is handed to the target fragment and the same
 * slide-and-fade close path used by the cancel taps runs. The dialog dismisses itself when the
 * fade ends.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.logger.internal.UnusedChecking;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.util.DateTimeHolder;
import com.telvilia.mobile.domain.travel.databinding.FragmentRentalCarSearchFormBinding;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.util.ParentViewType;
import com.telvilia.mobile.domain.travel.legacy.feature.data.RentalCarReservationData;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.data.DaysInfo;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.widget.DaysDateTimePicker;
import com.telvilia.mobile.duplo.ModuleLazy;
import com.telvilia.mobile.foundation.util.StringUtil;

public class TravelRentalCarSearchFormDialogFragment extends DialogFragment {

    /**
     * Resolved lazily from CommonModule.REFERRER_STORE; only trackScreen reads it.
     */
    private ModuleLazy<ReferrerStore> referrerStore = new ModuleLazy<>(CommonModule.REFERRER_STORE);

    /**
     * Used as the title overlay's height in initView; stays zero unless restored from a saved
     * bundle.
     */
    private int headerHeight;
    /**
     * The criteria being edited: picker listeners write into it, and submitSearchForm passes it to
     * the target fragment.
     */
    private RentalCarReservationData reservationData;

    /**
     * Built from reservationData in onCreateView, so reservationData must already be non-null at
     * that point.
     */
    private DateTimeHolder dateTimeHolder;

    /**
     * Set once the overlay fade starts; after that, startCloseAnimation returns early instead of
     * restarting the animations.
     */
    private boolean closing = false;

    private FragmentRentalCarSearchFormBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnusedChecking.markUsed("MPA-9820", "TravelRentalCarSearchFormDialogFragment");
        // Called in onCreate so the style is in place before onCreateDialog builds the dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, com.telvilia.mobile.commonui.R.style.CoupangTheme_Translucent_NoTitleBar);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the layout's own overlays and form
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs first because the holder and initView below read reservationData and headerHeight.
        restoreState(savedInstanceState);
        binding = FragmentRentalCarSearchFormBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        dateTimeHolder = new DateTimeHolder(reservationData.getPickUpDate(), reservationData.getDropOffDate(), reservationData.getPickUpTime(), reservationData.getDropOffTime());

        initView();
        // Runs after the holder exists, because the picker is given dateTimeHolder.
        setupDatePicker();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records the screen path on every resume, so returning to the dialog records it again.
        trackScreen();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Raises the title overlay above the form, which slides in from the top underneath it.
        binding.titleOverlayLayout.bringToFront();

        Animation formAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_travel_booking_search_form_open_from_top);
        binding.searchFrameLayout.startAnimation(formAnim);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes reservationData and headerHeight so restoreState can rebuild them when the view
        // is recreated.
        saveState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Shared close path for the outside tap, the back control and a successful confirm: slides the
     * form up, fades the bottom overlay and dismisses only when the fade ends.
     */
    private void startCloseAnimation() {
        if (closing) {
            return;
        }

        binding.titleOverlayLayout.bringToFront();

        Animation formAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_travel_booking_search_form_close_to_top);
        binding.searchFrameLayout.startAnimation(formAnim);

        Animation overlayAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_travel_booking_search_form_overlay_fade_out);
        overlayAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The flag is set at the start of the fade, so the guard blocks only calls made
                // after the fade has begun.
                closing = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismissal is tied to the overlay fade, not to the form slide.
                dismiss();
            }
        });
        binding.bottomOverlayLayout.startAnimation(overlayAnim);
    }

    /**
     * A fresh start passes a null bundle, which leaves both fields unchanged; otherwise each read
     * passes the current value as its fallback argument.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }

        reservationData = TravelBundleWrapper.with(savedInstanceState).getSerializable(RentalCarReservationData.class, reservationData);
        headerHeight = TravelBundleWrapper.with(savedInstanceState).getEmptyHeaderHeight(headerHeight);
    }

    private void initView() {
        // requestLayout makes the changed height take effect.
        binding.titleOverlayLayout.getLayoutParams().height = headerHeight;
        binding.titleOverlayLayout.requestLayout();

        NewGnbUtils.applyToDialog(getActivity(), getDialog());

        // Both the outside tap and the back control only close; only the confirm button submits.
        ClickHookDispatcher.setOnClickListener(binding.bottomTouchOverLayout, this::onCloseClicked);
        ClickHookDispatcher.setOnClickListener(binding.virtualBackButton, this::onCancelClicked);
        ClickHookDispatcher.setOnClickListener(binding.confirmButton, this::onConfirmClicked);
    }

    private void onCloseClicked(View view) {
        startCloseAnimation();
    }

    private void onCancelClicked(View view) {
        startCloseAnimation();
    }

    private void onConfirmClicked(View view) {
        submitSearchForm();
    }

    /**
     * Puts the picker in list-form, hourly mode with the time picker shown, and gives it the
     * shared holder.
     */
    private void setupDatePicker() {
        binding.dateTimePicker.setParentViewType(ParentViewType.LIST_FORM);
        binding.dateTimePicker.setDaysInfo(new DaysInfo());
        binding.dateTimePicker.setHourlyMode(true);
        binding.dateTimePicker.setShowTimePicker(true);
        binding.dateTimePicker.setDateTimeHolder(dateTimeHolder);

        binding.dateTimePicker.setPeriodDateTextChangeListener(new DaysDateTimePicker.OnPeriodDateTextChangeListener() {
            @Override
            public void onUpdate(String checkInDate, String checkOutDate) {
                // Updates the holder and reservationData together so the picker state and the
                // submitted data do not drift apart.
                dateTimeHolder.setCheckInDate(checkInDate).setCheckOutDate(checkOutDate);
                reservationData.setPickUpDate(checkInDate);
                reservationData.setDropOffDate(checkOutDate);
            }
        });

        binding.dateTimePicker.setPeriodTimeTextChangeListener(new DaysDateTimePicker.OnPeriodTimeTextChangeListener() {
            @Override
            public void onUpdate(String pickUpHour, String dropOffHour, boolean isDayOnlyMode) {
                dateTimeHolder.setCheckInHour(pickUpHour);
                dateTimeHolder.setCheckOutHour(dropOffHour);
                reservationData.setPickUpTime(pickUpHour);
                reservationData.setDropOffTime(dropOffHour);
            }
        });
    }

    private void trackScreen() {
        ((ReferrerStore) referrerStore.getModule()).recordTracking("/rental_car_list_search_form");
    }

    private void submitSearchForm() {
        // Submits only when every one of the four values is non-empty; otherwise the tap does
        // nothing and the dialog stays open.
        if (reservationData != null && StringUtil.isAllNotEmpty(reservationData.getPickUpDate(), reservationData.getDropOffDate(), reservationData.getPickUpTime(), reservationData.getDropOffTime())) {
            Fragment fragment = getTargetFragment();
            // With no target fragment the result has nowhere to go, so nothing is sent and the
            // dialog stays open.
            if (fragment == null) {
                return;
            }

            // The result goes straight to the target's onActivityResult with request code 100 and
            // RESULT_OK, with the reservation under the "search_form_result" extra; the dialog
            // closes after that.
            Intent intent = new Intent();
            intent.putExtra("search_form_result", reservationData);

            // 일정 선택 옵션 정보 전달
            fragment.onActivityResult(100, Activity.RESULT_OK, intent);
            // 닫기 애니메이션
            startCloseAnimation();
        }
    }

    /**
     * Counterpart of restoreState: stores the same two values under TravelBundleWrapper's keys.
     */
    private void saveState(Bundle outState) {
        TravelBundleWrapper.with(outState).setSerializable(reservationData).setEmptyHeaderHeight(headerHeight);
    }
}
