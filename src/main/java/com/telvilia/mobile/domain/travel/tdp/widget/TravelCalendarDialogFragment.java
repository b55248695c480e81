/*
 * Shows a calendar dialog for picking a start and end date and hands the picked range back to the
 * fragment that opened it. The fragment is the view half of an MVP pair: user actions (a calendar
 * tap, confirm, close, title-bar back) go to TravelCalendarDialogPresenter, which calls back
 * updateStatusText, updateConfirmButton, returnSelectSource and closeDialog. The calendar layout
 * holds the live CalendarSelectModel, while selectSource, the input range, is written to and read
 * from the saved-state bundle.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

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
import com.telvilia.mobile.domain.travel.tdp.view.MvpDialogFragment;
import com.telvilia.mobile.domain.travel.widget.calendar.CalendarSelectModel;
import com.telvilia.mobile.domain.travel.widget.calendar.TravelCalendarLayout;

public class TravelCalendarDialogFragment extends MvpDialogFragment<TravelCalendarDialogView, TravelCalendarDialogPresenter>
		implements TravelCalendarDialogView, OnCommonClickListener<CalendarSelectModel> {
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
	 * Input for the calendar; in this class only restoreSelectSource assigns it, so it stays null
	 * when onCreateView gets no saved bundle.
	 */
	private CalendarSelectSource selectSource;

	@Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The style is set in onCreate, before the dialog is built, so the no-title theme applies
		// to it.
		setStyle(STYLE_NO_TITLE, R.style.TravelSlideUpSelectDialog);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		restoreSelectSource(savedInstanceState);

		View view = inflater.inflate(R.layout.fragment_calendar_select_dialog, container, false);
		// Binding must come before the calendar and title bar are touched, since those fields are
		// null until ButterKnife fills them.
		ButterKnife.bind(this, view);

		setupTitleBar(view);
		travelCalendarLayout.setData(selectSource);
		travelCalendarLayout.setClickListener(this);

		return view;
	}

	private void setupTitleBar(View view) {
		// The title bar builder may return null, in which case title and back handling are
		// skipped.
		BaseTitleBar titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).create(getContext(), TitleBarStyle.WHITE_GNB_BACK_TITLE, view);
		NewGnbUtils.setupDialog(getActivity(), getDialog());

		if (titleBar != null) {
			titleBar.setTitle(getString(R.string.travel_date_select_title), null);
			if (titleBar.getButtonBack() != null) {
				titleBar.getButtonBack().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						onCloseButtonClick();
					}
				});
			}
		}

	}

	@Override
	public void onCommonClick(CalendarSelectModel calendarSelectModel) {
		// Any tap on the calendar re-renders the footer text and confirm button through the
		// presenter; the clicked model itself is not used.
		presenter.reloadData();
	}

	@Optional
	@OnClick(R2.id.button_close)
	public void onCloseButtonClick() {
		presenter.dismiss();
	}

	@OnClick(R2.id.confirm_button)
	public void onConfirmButtonClick() {
		presenter.confirmSelection(travelCalendarLayout.getData());
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		saveSelectSource(outState);
		super.onSaveInstanceState(outState);
	}

	protected void restoreSelectSource(Bundle bundle) {
		if (bundle != null) {
			selectSource = TravelBundleWrapper.with(bundle).getSerializable(CalendarSelectSource.class);
		}
	}

	protected void saveSelectSource(Bundle bundle) {
		TravelBundleWrapper.with(bundle).setSerializable(selectSource);
	}

	@Override
	public void returnSelectSource(CalendarSelectSource calendarSelectSource) {
		// Without a target fragment the result is dropped silently; the presenter still closes the
		// dialog afterwards.
		if (getTargetFragment() == null) {
			return;
		}

		Intent intent = new Intent();
		intent.putExtra("calendar_select_intent_data", calendarSelectSource);

		// The result arrives through the target's onActivityResult with request code 400 and
		// RESULT_OK; the receiver must read the same extra key.
		getTargetFragment().onActivityResult(400, Activity.RESULT_OK, intent);
	}

	@Override
	public void closeDialog() {
		dismiss();
	}

	@Override
	public void updateStatusText() {
		CalendarSelectModel data = travelCalendarLayout.getData();

		boolean start = data.hasStartDate();
		boolean end = data.hasEndDate();
		CalendarDate startDate = data.getStartDate();
		CalendarDate endDate = data.getEndDate();

		// The footer is shown in every branch; only the status text inside it is hidden when no
		// start date is picked.
		WidgetUtil.show(footerLayout);

		ResourceWrapper resourceWrapper = ModuleManager.get(CommonModule.RESOURCE_WRAPPER);
		if (start && end) {
		    String startFormatStr = TravelDateUtil.formatDateInBrackets(resourceWrapper, startDate);
			String endFormatStr = TravelDateUtil.formatDateInBrackets(resourceWrapper, endDate);
			// The day count comes from TravelTimeUtil.getDayCount on the two raw date values and
			// is formatted with the days string, then placed third in the range text.
			String dayStr = String.format(getString(R.string.travel_days_string_format), TravelTimeUtil.getDayCount(startDate.value(), endDate.value()));
			statusText.setText(String.format(getString(R.string.travel_date_select_date_to_date_format),
                    startFormatStr, endFormatStr, dayStr));
			statusText.setVisibility(View.VISIBLE);

		} else if (start) {
            String startFormatStr = TravelDateUtil.formatDateInBrackets(resourceWrapper, startDate);
			// With only a start date, the dash format is filled with the start text and an empty
			// end.
			statusText.setText(getString(com.telvilia.mobile.domain.travel.common.R.string.travel_dash, startFormatStr, ""));
			statusText.setVisibility(View.VISIBLE);
		} else {
			statusText.setText("");
			statusText.setVisibility(View.GONE);
		}
	}

	@Override
	public void updateConfirmButton() {
		CalendarSelectModel data = travelCalendarLayout.getData();

		// If the layout has no model yet, the button keeps its current enabled state.
		if (data != null) {
			confirmButton.setEnabled(data.isConfirmable());
		}
	}

    @NonNull
    @Override
    public TravelCalendarDialogPresenter createPresenter() {
        return new TravelCalendarDialogPresenter();
    }
}
