/*
 * Dialog fragment for picking adults and children together with check-in/check-out dates. It is
 * built on MvpDialogFragment and uses the same presenter and view contract as the accommodation
 * variant. The presenter is created from the calendarSource and adultChildData fields. A tap on
 * the date row asks the presenter to open the calendar, whose result returns under request code
 * 400. A confirmed choice is delivered to the target fragment under request code 300, and the
 * presenter's adult/child data is saved and restored across recreation.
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
import com.telvilia.mobile.common.logger.internal.UnusedChecking;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.domain.travel.databinding.FragmentTravelAdultChildSelectDialogBinding;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.tdp.view.MvpDialogFragment;
import com.telvilia.mobile.domain.travel.util.TravelDialogFragmentUtil;
import com.telvilia.mobile.domain.travel.widget.calendar.TravelCalendarSelectDialogFragment;
import com.telvilia.mobile.domain.travel.widget.targetdate.TravelTargetDateTimeSource;

public class AdultChildSelectDialogFragment extends MvpDialogFragment<AdultChildSelectView, AdultChildSelectPresenter>
        implements AdultChildSelectView {
    /**
     * Extra keys shared by the outgoing result and the incoming calendar result.
     */
    public static final String EXTRA_KEY_CALENDAR = "calendar_select_intent_data";
    public static final String EXTRA_KEY_ADULT_CHILD = "adult_child_select_intent_data";

    /**
     * Passed to createPresenter; calendarSource is also the starting value for the calendar
     * dialog.
     */
    private CalendarSelectSource calendarSource;
    private AdultChildData adultChildData;

    private FragmentTravelAdultChildSelectDialogBinding binding;

    private void setUpWindowInsets() {
        // Android 15+ draws edge to edge, so pad the content for bars, cutouts and the keyboard
        if (Build.VERSION.SDK_INT >= 35) {
            // The combined mask takes the larger inset on each side; for example, a 48px
            // navigation bar and a 300px keyboard give a bottom padding of 300. The insets are
            // returned unconsumed, so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(binding.rootContainer, (view, windowInsets) -> {
                final Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() |
                        WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            });
        }
    }

    /**
     * Runs after the view is created. The presenter refreshes the view before the popup receives
     * the presenter's data, including any data that restoreState brought back.
     */
    private void setUpView() {
        presenter.updateView();
        binding.adultChildSelectPopupView.setData(presenter.getData());
        binding.adultChildSelectPopupView.showAddChildHint();
        binding.adultChildSelectPopupView.reset();
        // Confirm hands the popup's live selection to the presenter; cancel asks the presenter to
        // close.
        binding.adultChildSelectPopupView.setOnConfirmListener(new AdultChildSelectPopupView.OnConfirmListener() {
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
     * Wired to the check-in/check-out row; a tap asks the presenter to start calendar selection.
     */
    private void onCloseClicked(final View v) {
        presenter.openCalendarSelect();
    }

    @Override
    public void finish() {
        dismiss();
    }

    /**
     * Builds the presenter from the current field values.
     */
    @Override
    public AdultChildSelectPresenter createPresenter() {
        return new AdultChildSelectPresenter(calendarSource, adultChildData);
    }

    /**
     * Overwrites the presenter's data with the AdultChildData that saveState stored, when a saved
     * bundle exists.
     */
    protected void restoreState(final Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            presenter.updateData(
                    TravelBundleWrapper.with(savedInstanceState).getSerializable(AdultChildData.class));
        }
    }

    /**
     * Paired with restoreState, which reads the value back by the AdultChildData class.
     */
    protected void saveState(final Bundle outState) {
        TravelBundleWrapper.with(outState).setSerializable(presenter.getData());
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
        UnusedChecking.logKeyValue("MPA-9820", "AdultChildSelectDialogFragment");
        setStyle(STYLE_NO_TITLE, R.style.TravelOptionDialogViewDialog);
        NewGnbUtils.setDialogWhiteStatusBar(getActivity(), getDialog());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // restoreState runs before inflation, so the presenter already holds the restored data
        // when onViewCreated binds it into the popup.
        restoreState(savedInstanceState);
        binding = FragmentTravelAdultChildSelectDialogBinding.inflate(inflater, container, false);
        final RelativeLayout rootView = binding.getRoot();
        ClickHookDispatcher.setOnClickListener(binding.checkInCheckOutView, this::onCloseClicked);
        setUpWindowInsets();
        return rootView;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Saving before the super call keeps the data inside the bundle the system stores.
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
        // The calendar opens for accommodation from calendarSource, and its result returns here
        // under request code 400.
        final TravelCalendarSelectDialogFragment fragment = TravelCalendarSelectDialogFragment.newInstance(calendarSource, TravelProductType.ACCOMMODATION, false, false);
        fragment.setTargetFragment(this, 400);
        TravelDialogFragmentUtil.showDialog(this, fragment);
    }

    @Override
    public void updateCheckInCheckOutStatus(final CalendarSelectSource source) {
        // Both dates must be present; for example, a source with a null end leaves the row
        // unchanged.
        if (source == null || source.getStart() == null || source.getEnd() == null) {
            return;
        }
        binding.checkInCheckOutView.setDateTime(getContext(), new TravelTargetDateTimeSource()
                .setStartDate(source.getStart().valueString())
                .setEndDate(source.getEnd().valueString()));
    }
}
