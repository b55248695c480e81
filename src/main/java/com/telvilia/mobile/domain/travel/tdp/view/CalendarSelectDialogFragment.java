/*
 * Shows a slide-up dialog where a start and end date are picked on a calendar, and reports the
 * choice back to the target fragment. The presenter requests off days when the view is attached
 * and pushes them into the calendar. Each date tap calls presenter.refresh, which rebuilds the
 * footer status text and the confirm button's enabled state from the calendar's current model.
 * Confirm sends the selection to the target fragment, while the close or title-bar back button
 * only dismisses.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.R2;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.model.dto.CalendarDate;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.common.util.TravelDateUtil;
import com.telvilia.mobile.domain.travel.common.util.TravelTimeUtil;
import com.telvilia.mobile.domain.travel.common.widget.OnCommonClickListener;
import com.telvilia.mobile.domain.travel.tdp.model.interactor.CalendarOffDayLoadInteractor;
import com.telvilia.mobile.domain.travel.tdp.presenter.CalendarSelectPresenter;
import com.telvilia.mobile.domain.travel.widget.calendar.CalendarSelectModel;
import com.telvilia.mobile.domain.travel.widget.calendar.TravelCalendarLayout;

import java.util.Map;

public class CalendarSelectDialogFragment extends MvpDialogFragment<CalendarSelectView, CalendarSelectPresenter>
        implements CalendarSelectView, OnCommonClickListener<CalendarSelectModel> {

    @BindView(R2.id.travel_calendar_layout)
    TravelCalendarLayout travelCalendarLayout;
    @BindView(R2.id.layout_footer)
    RelativeLayout footerLayout;
    @BindView(R2.id.status_text)
    TextView statusText;
    @BindView(R2.id.confirm_button)
    Button confirmButton;

    @BindView(R2.id.layout_title_bar)
    ViewGroup titleBarLayout;

    /**
     * Handed to the calendar in onCreateView and written to the saved-instance bundle; within this
     * class only restoreState assigns it.
     */
    private CalendarSelectSource source;

    @Override
    @NonNull
    public CalendarSelectPresenter createPresenter() {
        return new CalendarSelectPresenter(CalendarOffDayLoadInteractor.getInstance());
    }

    @Override
    public void onDateSelected(CalendarSelectModel model) {
        // The presenter calls back into updateStatusText and updateConfirmButton. Both read the
        // calendar's own data rather than the model passed here.
        presenter.refresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to take effect before the dialog is created, which is why it is called in
        // onCreate with no title and the slide-up theme.
        setStyle(STYLE_NO_TITLE, R.style.TravelSlideUpSelectDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Restoring before the calendar is set up lets a recreated dialog hand the calendar the
        // same source it had before.
        restoreState(savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_calendar_select_dialog, container, false);
        // Binding must happen before travelCalendarLayout is used below, or that field is still
        // null.
        ButterKnife.bind(this, view);
        //titleBar
        setupTitleBar(view);

        //calendar
        travelCalendarLayout.setData(source);
        // Registering this fragment as the listener routes date taps to onDateSelected.
        travelCalendarLayout.setClickListener(this);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void updateConfirmButton() {
        CalendarSelectModel model = travelCalendarLayout.getData();
        // A null model leaves the button's enabled state unchanged.
        if (model != null) {
            confirmButton.setEnabled(model.isConfirmable());
        }
    }

    @OnClick(R2.id.button_close)
    @Optional
    public void onCloseButtonClick() {
        presenter.dismiss();
    }

    @OnClick(R2.id.confirm_button)
    public void onConfirmButtonClick() {
        presenter.submitSelection(travelCalendarLayout.getData());
    }

    @Override
    public void showOffDays(Map<String, String> days) {
        travelCalendarLayout.setOffDays(days);
    }

    @Override
    public void setResult(CalendarSelectSource result) {
        // Without a target fragment the result is dropped, though the presenter still closes the
        // dialog afterwards.
        if (getTargetFragment() == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("calendar_select_intent_data", result);
        // The target must match request code 400 and the extra key. The result is delivered by a
        // direct call on the fragment, not through an activity.
        getTargetFragment().onActivityResult(400, Activity.RESULT_OK, intent);
    }

    @Override
    public void closeDialog() {
        dismiss();
    }

    @Override
    public void updateStatusText() {
        CalendarSelectModel model = travelCalendarLayout.getData();
        // Requires a non-null model from the calendar, unlike updateConfirmButton, which checks
        // for null.
        boolean hasStart = model.hasStart();
        boolean hasEnd = model.hasEnd();
        CalendarDate start = model.getStart();
        CalendarDate end = model.getEnd();

        WidgetUtil.refreshLayout(footerLayout);
        ResourceWrapper resourceWrapper = ModuleManager.get(CommonModule.RESOURCE_WRAPPER);
        // f stays empty unless a start date exists. The last branch sets this empty text and hides
        // the view, so no earlier range stays visible.
        String f = "";

        // show(set text, set visible)
        if (hasStart && hasEnd) {
            // With both dates, the range format receives the formatted start and end plus a nested
            // days string built from getDaysBetween over the two dates' raw values.
            f = String.format(getString(R.string.travel_date_select_date_to_date_format),
                    TravelDateUtil.formatDate(resourceWrapper, start),
                    TravelDateUtil.formatDate(resourceWrapper, end),
                    String.format(getString(R.string.travel_days_string_format), TravelTimeUtil.getDaysBetween(start.value(), end.value())));
            statusText.setText(f);
            statusText.setVisibility(View.VISIBLE);
        } else if (hasStart) {
            // With only a start, the dash format gets the formatted start and an empty string for
            // the end.
            f = getString(com.telvilia.mobile.domain.travel.common.R.string.travel_dash,
                    TravelDateUtil.formatDate(resourceWrapper, start), "");
            statusText.setText(f);
            statusText.setVisibility(View.VISIBLE);
        } else {
            statusText.setText(f);
            statusText.setVisibility(View.GONE);   // hide
        }
    }

    protected void saveState(Bundle outState) {
        // restoreState reads this back by the same class, so the two methods must stay in step.
        TravelBundleWrapper.with(outState).setSerializable(source);
    }

    protected void restoreState(Bundle inState) {
        // A null bundle means the fragment is being created fresh, so source is left as it is.
        if (inState != null) {
            this.source = TravelBundleWrapper.with(inState).getSerializable(CalendarSelectSource.class);
        }
    }

    private void setupTitleBar(View view) {
        BaseTitleBar titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).build(getContext(), TitleBarStyle.WHITE_GNB_BACK_TITLE, view);
        NewGnbUtils.setupDialogWindow(getActivity(), getDialog());
        // The title and back handler are skipped when the builder returns no title bar.
        if (titleBar != null) {
            titleBar.setTitle(getString(R.string.travel_date_select_title), null);
            if (titleBar.getButtonBack() != null) {
                titleBar.getButtonBack().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back goes through the same path as the close button, so the presenter
                        // dismisses the dialog.
                        onCloseButtonClick();
                    }
                });
            }
        }
    }

}
