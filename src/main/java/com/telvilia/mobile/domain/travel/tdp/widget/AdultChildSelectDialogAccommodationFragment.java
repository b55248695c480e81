/*
 * Dialog fragment for choosing adults and children for an accommodation, with a check-in/check-out
 * row that opens a calendar dialog. The arguments carry a calendar source and adult/child data.
 * onPreCreate reads them and hands them to a presenter, which drives this fragment through the
 * AdultChildSelectView callbacks. A tap on the date row goes to the presenter, which calls back
 * showCalendarSelectDialog; the calendar's result returns under request code 400 and is passed on
 * to the presenter. On confirm, setOnActivityResult can deliver both values to the target fragment
 * under request code 300, and the selection survives recreation through the saved-state bundle.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.domain.travel.databinding.FragmentTravelAdultChildSelectAccommodationDialogBinding;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.util.TravelDialogFragmentUtil;
import com.telvilia.mobile.domain.travel.widget.calendar.TravelCalendarSelectDialogFragment;
import com.telvilia.mobile.domain.travel.widget.targetdate.TravelTargetDateTimeSource;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class AdultChildSelectDialogAccommodationFragment extends Hilt_AdultChildSelectDialogAccommodationFragment<AdultChildSelectView, AdultChildSelectPresenter> implements AdultChildSelectView {
    /**
     * Intent extra keys used both for the result sent to the target fragment and for reading the
     * calendar dialog's result.
     */
    public static final String EXTRA_KEY_CALENDAR = "calendar_select_intent_data";
    public static final String EXTRA_KEY_ADULT_CHILD = "adult_child_select_intent_data";

    /**
     * Filled from the arguments in onPreCreate and passed to the presenter; it is also the
     * starting value given to the calendar dialog.
     */
    private CalendarSelectSource calendarSource;
    private AdultChildData adultChildData;

    private FragmentTravelAdultChildSelectAccommodationDialogBinding binding;

    private void setUpWindowInsets() {
        // Android 15+ draws edge to edge, so pad the content for bars, cutouts and the keyboard
        if (Build.VERSION.SDK_INT >= 35) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.rootContainer, (view, windowInsets) -> {
                final Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() |
                        WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            });
        }
    }

    /**
     * Runs from onViewCreated, so the binding is already inflated. The presenter refreshes the
     * view first. The popup is then loaded with the presenter's current data, which after
     * recreation includes what restoreState put back.
     */
    private void setUpView() {
        presenter.updateView();
        binding.adultChildSelectPopupView.setData(presenter.getData());
        binding.adultChildSelectPopupView.showAddChildHint();
        binding.adultChildSelectPopupView.reset();
        // Both buttons go through the presenter; confirm passes the popup's current selection
        // rather than the adultChildData field.
        binding.adultChildSelectPopupView.setOnConfirmListener(new AdultChildSelectPopupAccommodationView.OnConfirmListener() {
            @Override
            public void onCancel() {
                presenter.closeView();
            }

            @Override
            public void onConfirm() {
                presenter.confirmSelection(binding.adultChildSelectPopupView.getData());
            }
        });
    }

    /**
     * Bound to the check-in/check-out row, not to a close button: a tap asks the presenter to open
     * calendar selection.
     */
    private void onCloseClicked(final View v) {
        presenter.openCalendarSelect();
    }

    /**
     * Default arguments are a fresh calendar source and fresh adult/child data from their create
     * factories, stored under the same keys that onPreCreate reads.
     */
    public static AdultChildSelectDialogAccommodationFragment newInstance() {
        final Bundle args = new Bundle();
        args.putSerializable("SOURCE", CalendarSelectSource.create());
        args.putSerializable("ADULT_CHILD_DATA", AdultChildData.create());
        final AdultChildSelectDialogAccommodationFragment fragment = new AdultChildSelectDialogAccommodationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Falls back to the defaults only when calendarSource is null, and in that case the given
     * adultChildData is dropped too. For example, (null, data) yields newInstance(), while
     * (source, null) keeps the source and stores a null adult/child value.
     */
    public static AdultChildSelectDialogAccommodationFragment newInstanceWithData(CalendarSelectSource calendarSource, AdultChildData adultChildData) {
        if (calendarSource != null) {
            final Bundle args = new Bundle();
            args.putSerializable("SOURCE", calendarSource);
            args.putSerializable("ADULT_CHILD_DATA", adultChildData);
            final AdultChildSelectDialogAccommodationFragment fragment = new AdultChildSelectDialogAccommodationFragment();
            fragment.setArguments(args);
            return fragment;
        }
        return newInstance();
    }

    @Override
    protected void onPreCreate() {
        super.onPreCreate();
        final Bundle args = getArguments();
        if (args != null) {
            this.calendarSource = (CalendarSelectSource) args.getSerializable("SOURCE");
            this.adultChildData = (AdultChildData) args.getSerializable("ADULT_CHILD_DATA");
        }
    }

    /**
     * Close requested through the view contract; dismissing the dialog ends this fragment's UI.
     */
    @Override
    public void finish() {
        dismiss();
    }

    @Override
    public AdultChildSelectPresenter createPresenter() {
        return new AdultChildSelectPresenter(calendarSource, adultChildData);
    }

    /**
     * Called at the start of onCreateView, so the presenter must already exist by then. It
     * replaces the presenter's data with the AdultChildData that saveState wrote.
     */
    protected void restoreState(final Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            presenter.updateData(
                    TravelBundleWrapper.with(savedInstanceState).getSerializable(AdultChildData.class));
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 400 is the request code of the calendar dialog
        if (resultCode == Activity.RESULT_OK && requestCode == 400) {
            final CalendarSelectSource source = (CalendarSelectSource) data.getSerializableExtra(EXTRA_KEY_CALENDAR);
            presenter.onCalendarSourceChanged(source);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle is called in onCreate, before the dialog is created, which is when it still
        // takes effect.
        setStyle(STYLE_NO_TITLE, R.style.TravelOptionDialogViewDialog);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        restoreState(savedInstanceState);
        binding = FragmentTravelAdultChildSelectAccommodationDialogBinding.inflate(inflater, container, false);
        final RelativeLayout rootView = binding.getRoot();
        ClickHookDispatcher.setOnClickListener(binding.checkInCheckOutView, this::onCloseClicked);
        NewGnbUtils.setDialogWhiteStatusBar(getActivity(), getDialog());
        setUpWindowInsets();
        return rootView;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // The data is written into outState before the super call, so it is part of the saved
        // bundle.
        saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpView();
    }

    @Override
    public void setOnActivityResult(final CalendarSelectSource source, final AdultChildData adultChildData) {
        final Fragment targetFragment = getTargetFragment();
        if (targetFragment == null) {
            return;
        }
        final Intent data = new Intent();
        data.putExtra(EXTRA_KEY_CALENDAR, source);
        data.putExtra(EXTRA_KEY_ADULT_CHILD, adultChildData);
        targetFragment.onActivityResult(300, Activity.RESULT_OK, data);
    }

    @Override
    public void showCalendarSelectDialog() {
        // Opens the calendar for accommodation, starting from the source read in onPreCreate.
        // Setting this fragment as target with code 400 routes the calendar's result into
        // onActivityResult above.
        final TravelCalendarSelectDialogFragment fragment = TravelCalendarSelectDialogFragment.newInstance(calendarSource, TravelProductType.ACCOMMODATION, false, false);
        fragment.setTargetFragment(this, 400);
        TravelDialogFragmentUtil.showDialog(this, fragment);
    }

    /**
     * Stores the presenter's current adult/child data; restoreState reads it back by the same
     * class.
     */
    protected void saveState(final Bundle outState) {
        TravelBundleWrapper.with(outState).setSerializable(presenter.getData());
    }

    @Override
    public void updateCheckInCheckOutStatus(final CalendarSelectSource source) {
        // Skips the update unless both the start and end dates exist, leaving the row unchanged;
        // for example, a source with a start but no end changes nothing.
        if (source == null || source.getStart() == null || source.getEnd() == null) {
            return;
        }
        binding.checkInCheckOutView.setDateTime(getContext(), new TravelTargetDateTimeSource()
                .setStartDate(source.getStart().valueString())
                .setEndDate(source.getEnd().valueString()));
    }

}
