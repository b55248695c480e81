/*
 * Runs the bottom-sheet calendar dialog where a travel date or date range is picked. The factories
 * store arguments under string keys, then createPresenter builds a
 * TravelCalendarSelectDialogPresenter from the source and an off-day interactor. Cell taps, the
 * header's all-date toggle and the footer buttons are passed to that presenter. The presenter
 * calls back through the TravelCalendarSelectView methods (notifyDataChanged, updateOffDayList,
 * setOnActivityResult and others), which update the calendar layout, header and confirm button.
 * Accommodation gets its own look: a note row, a white button bar, a close icon in place of
 * cancel, a rounded window and a taller dimmed height.
 */
package com.telvilia.mobile.domain.travel.widget.calendar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelDateSearchType;
import com.telvilia.mobile.domain.travel.common.util.TimePeriodType;
import com.telvilia.mobile.domain.travel.common.widget.OnCommonClickListener;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.tdp.model.interactor.CalendarOffDayLoadInteractor;
import com.telvilia.mobile.domain.travel.util.TravelDateUtil;
import com.telvilia.mobile.domain.travel.util.TravelTimeUtil;
import com.telvilia.mobile.domain.travel.widget.targetdate.TravelCalendarHeaderAble;
import com.telvilia.mobile.domain.travel.widget.targetdate.TravelCalendarHeaderAccommodationView;
import com.telvilia.mobile.domain.travel.widget.targetdate.TravelCalendarHeaderRentalCarView;
import com.telvilia.mobile.domain.travel.widget.targetdate.TravelCalendarHeaderTicketView;
import com.telvilia.mobile.domain.travel.widget.targetdate.TravelCalendarHeaderTourView;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's view and as the click listener for calendar cells; Hilt injects it
 * through the base class it extends.
 */
@AndroidEntryPoint
public class TravelCalendarSelectDialogFragment extends Hilt_TravelCalendarSelectDialogFragment
		implements TravelCalendarSelectView, OnCommonClickListener<CalendarSelectModel> {

	/**
	 * Looked up in onCreateView; notifyDataChanged updates its enabled state and, for
	 * accommodation, its label.
	 */
	Button confirmButton;

	Button nextButton;

	/**
	 * Set in createHeader for TOUR, TICKET, ACCOMMODATION and RENTAL_CAR; any other product type
	 * leaves it null.
	 */
	private TravelCalendarHeaderAble calendarHeader;

	/**
	 * Passes the header's all-date checkbox state to the presenter as the date-search switch.
	 */
	private OnCommonClickListener<Boolean> allDateCheckListener = new OnCommonClickListener<Boolean>() {
		@Override
		public void onClick(Boolean data) {
			((TravelCalendarBaseDialogPresenter) presenter).setDateSearchEnabled(data);
		}
	};

	/**
	 * Builds a non-dimmed dialog from a new CalendarSelectSource; no product type, product id or
	 * all-date flag is stored.
	 */
	public static TravelCalendarSelectDialogFragment newDefaultInstance() {
		Bundle arguments = new Bundle();
		arguments.putSerializable("SOURCE", CalendarSelectSource.create());
		arguments.putBoolean("DIMMED_DIALOG", false);

		TravelCalendarSelectDialogFragment fragment = new TravelCalendarSelectDialogFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

	/**
	 * A null source falls back to newDefaultInstance, so productType, dimmedDialog and
	 * showAllDateButton are dropped in that case.
	 */
	public static TravelCalendarSelectDialogFragment newInstance(CalendarSelectSource selectSource,
	                                                             TravelProductType productType,
	                                                             boolean dimmedDialog,
	                                                             boolean showAllDateButton) {
		if (selectSource != null) {
			Bundle arguments = new Bundle();
			arguments.putSerializable("SOURCE", selectSource);
			arguments.putSerializable("PRODUCT_TYPE", productType);
			arguments.putBoolean("DIMMED_DIALOG", dimmedDialog);
			arguments.putBoolean("SHOW_ALL_DATE_BUTTON", showAllDateButton);

			TravelCalendarSelectDialogFragment fragment = new TravelCalendarSelectDialogFragment();
			fragment.setArguments(arguments);
			return fragment;
		} else {
			return newDefaultInstance();
		}
	}

	/**
	 * Same as newInstance, plus the product id under PRODUCT_ID; a null source drops it too.
	 */
	public static TravelCalendarSelectDialogFragment newInstanceWithProductId(CalendarSelectSource selectSource,
	                                                             TravelProductType productType,
	                                                             boolean dimmedDialog,
	                                                             boolean showAllDateButton,
	                                                             String productId) {
		if (selectSource != null) {
			Bundle arguments = new Bundle();
			arguments.putSerializable("SOURCE", selectSource);
			arguments.putSerializable("PRODUCT_TYPE", productType);
			arguments.putBoolean("DIMMED_DIALOG", dimmedDialog);
			arguments.putBoolean("SHOW_ALL_DATE_BUTTON", showAllDateButton);
			arguments.putString("PRODUCT_ID", productId);

			TravelCalendarSelectDialogFragment fragment = new TravelCalendarSelectDialogFragment();
			fragment.setArguments(arguments);
			return fragment;
		} else {
			return newDefaultInstance();
		}
	}

	@Override
	public void dismiss() {
		// Uses dismissAllowingStateLoss, so closing after the host has saved its state does not
		// throw IllegalStateException.
		super.dismissAllowingStateLoss();
	}

	@Override
	public void dismissView() {
		dismiss();
	}

	@Override
	protected void onRootViewCreated(View view) {
		super.onRootViewCreated(view);
		// Gives the dialog a white status bar once its root view exists.
		NewGnbUtils.setDialogWhiteStatusBar(getActivity(), getDialog());
	}

	@Override
	public void onClick(CalendarSelectModel data) {
		((TravelCalendarBaseDialogPresenter) presenter).resetSelection(data);
	}

	@Override
	View createFooter(LayoutInflater inflater) {
		// Inflated with no parent, so the caller decides where the two-button footer is attached.
		return inflater.inflate(R.layout.travel_calendar_footer_type_two_button, null, false);
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	View createHeader(LayoutInflater inflater) {
		// TOUR and TICKET headers take the date-search mode and the all-date listener from
		// selectSource and are reset when showAllDateButton is set. ACCOMMODATION and RENTAL_CAR
		// headers are only created.
		switch (productType) {
			case TOUR:
				calendarHeader = new TravelCalendarHeaderTourView(getContext());

				// Without a source the header keeps its defaults and gets no all-date listener.
				if(selectSource == null) {
					break;
				}

				((TravelCalendarHeaderTourView) calendarHeader).setDateTimeSearch(selectSource.getDateSearchType());
				((TravelCalendarHeaderTourView) calendarHeader).setOnClickAllDateCheckListener(allDateCheckListener);

				if(showAllDateButton) {
					((TravelCalendarHeaderTourView) calendarHeader).reset();
				}
				break;
			case TICKET:
				calendarHeader = new TravelCalendarHeaderTicketView(getContext());

				if(selectSource == null) {
					break;
				}

				((TravelCalendarHeaderTicketView) calendarHeader).setDateTimeSearch(selectSource.getDateSearchType());
				((TravelCalendarHeaderTicketView) calendarHeader).setOnClickAllDateCheckListener(allDateCheckListener);

				if(showAllDateButton) {
					((TravelCalendarHeaderTicketView) calendarHeader).reset();
				}
				break;
			case ACCOMMODATION:
				calendarHeader = new TravelCalendarHeaderAccommodationView(getContext());
				break;
			case RENTAL_CAR:
				calendarHeader = new TravelCalendarHeaderRentalCarView(getContext());
				break;
		}

		// Each header type built above is cast to View here; a null header gives the dialog no
		// header view.
		return calendarHeader != null ? (View) calendarHeader : null;
	}

	@Override
	public void notifyDataChanged() {
		// Runs after each selection change; the label and header update only when both ends are
		// set, while enabled tracks isRangeComplete.
		updateConfirmText();
		updateConfirmEnabled();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The style is chosen here from dimmedDialog, before any view is built: slide-up when
		// dimmed, the option style otherwise.
		setStyle(STYLE_NO_TITLE,
				dimmedDialog ? R.style.TravelSlideUpSelectDialog
						: R.style.TravelOptionDialogViewDialog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		// Looked up only after super.onCreateView, which builds the view these ids belong to.
		confirmButton = view.findViewById(R.id.confirm_button);
		nextButton = view.findViewById(R.id.next_button);

		ClickHookDispatcher.setOnClickListener(confirmButton, this::onConfirmClick);
		View cancelButton = view.findViewById(R.id.cancel_button);
		// The cancel button is optional in the layout, so it is wired only when present.
		if(cancelButton != null) {
			ClickHookDispatcher.setOnClickListener(cancelButton, this::onCancelClick);
		}
		LinearLayout targetSuccessiveLayout;
		LinearLayout buttonLayout;

		// Accommodation shows the check-in/check-out note, uses a white button bar, hides cancel
		// and shows a close icon wired to onCloseClick. Every other type reverses each of these.
		if (productType!= null && productType.isAccommodation()) {
			targetSuccessiveLayout = view.findViewById(R.id.travel_check_in_check_out_note_layout);
			buttonLayout = view.findViewById(R.id.layout_bottom_button);

			if (targetSuccessiveLayout != null) {
				targetSuccessiveLayout.setVisibility(View.VISIBLE);
			}
			if (buttonLayout != null) {
				buttonLayout.setBackgroundResource(R.color.rds_white);
			}
			ImageView closeButton = view.findViewById(R.id.iv_close);
			if(cancelButton != null) {
				cancelButton.setVisibility(View.GONE);
			}

			if (closeButton != null) {
				closeButton.setVisibility(View.VISIBLE);
				ClickHookDispatcher.setOnClickListener(closeButton, this::onCloseClick);
			}
		} else {
			targetSuccessiveLayout = view.findViewById(R.id.travel_check_in_check_out_note_layout);
			buttonLayout = view.findViewById(R.id.layout_bottom_button);
			ImageView closeButton = view.findViewById(R.id.iv_close);
			if (targetSuccessiveLayout != null) {
				targetSuccessiveLayout.setVisibility(View.GONE);
			}
			if (buttonLayout != null) {
				buttonLayout.setBackgroundResource(R.color.gray_f9f9f9);
			}
			if(cancelButton != null) {
				cancelButton.setVisibility(View.VISIBLE);
			}
			if (closeButton != null) {
				closeButton.setVisibility(View.GONE);
			}
		}


		// Installs the inset handling on the root layout before the view is returned.
		setupWindowInsets();
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();

		if (productType != null && productType.isAccommodation()) {
			// Applied in onStart, when the dialog's window exists.
			applyRoundedBackground();
		}
	}

	@Override
	public void setCalendarLayout(CalendarSelectSource selectSource) {
		getCalendarLayout().setData(selectSource);
		// Registers this fragment as the click listener, so cell taps reach onClick.
		getCalendarLayout().setClickListener(this);
	}

	@Override
	public void setOnActivityResult(CalendarSelectSource selectSource) {
		// Without a target fragment the result is dropped; otherwise it is sent as RESULT_OK with
		// request code 400 and the source under calendar_select_intent_data.
		if (getTargetFragment() == null) return;
		
		Intent intent = new Intent();
		intent.putExtra("calendar_select_intent_data", selectSource);

		getTargetFragment().onActivityResult(400, Activity.RESULT_OK, intent);
	}

	@Override
	public TravelCalendarSelectDialogPresenter createPresenter() {
		// The presenter gets the current selectSource plus an off-day interactor built from the
		// inherited network and deviceUser.
		return new TravelCalendarSelectDialogPresenter(selectSource, CalendarOffDayLoadInteractor.create(network, deviceUser));
	}

	@Override
	public void updateDateSearch(TravelDateSearchType type) {
		// Only ticket and tour headers show a date-search mode; for other headers the call does
		// nothing.
		if(calendarHeader instanceof TravelCalendarHeaderTicketView) {
			((TravelCalendarHeaderTicketView) calendarHeader).setDateTimeSearch(type);
		}
		else if(calendarHeader instanceof TravelCalendarHeaderTourView) {
			((TravelCalendarHeaderTourView) calendarHeader).setDateTimeSearch(type);
		}
	}

	@Override
	public void updateDialogHeight() {
		// Only dimmed dialogs with a live window are resized: full width, a fixed dimension height
		// (the v2 one for accommodation), a transparent background and pinned to the bottom.
		if (dimmedDialog && getDialog() != null && getDialog().getWindow() != null) {
			int height = (int) (productType != null && productType.isAccommodation()
					? getResources().getDimension(R.dimen.travel_detail_calendar_dimmed_background_height_v2)
					: getResources().getDimension(R.dimen.travel_detail_calendar_dimmed_background_height));

			getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
			getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			getDialog().getWindow().setGravity(Gravity.BOTTOM);
		}
	}

	@Override
	public void updateLowestPriceDate(List dates) {
		// Lowest-price dates go straight to the binding's calendarView rather than through
		// getCalendarLayout.
		binding.calendarView.setLowestPriceDate(dates);
	}

	@Override
	public void updateOffDayList(Map offDays) {
		getCalendarLayout().setOffDays(offDays);
	}

	@Override
	public void updateSelectDate(boolean isDuePeriod) {
		getCalendarLayout().setSelectDate(isDuePeriod);
	}

	private void applyRoundedBackground() {
		if (getDialog() != null && getDialog().getWindow() != null) {
			// The rounded drawable goes on the decor view so the whole window takes the shape.
			View decorView = getDialog().getWindow().getDecorView();
			decorView.setBackgroundResource(R.drawable.dialog_rounded_background);
		}
	}

	private void updateConfirmEnabled() {
		CalendarSelectModel data = getCalendarLayout().getData();

		// With no data the button keeps its current enabled state.
		if (data != null) {
			confirmButton.setEnabled(data.isRangeComplete());
		}
	}

	private void updateConfirmText() {
		CalendarSelectModel data = getCalendarLayout().getData();

		// Until both ends exist, neither the header nor the label changes.
		if (data == null || data.getStartDate() == null || data.getEndDate() == null) {
			return;
		}

		calendarHeader.setTargetDateTime(data);

		// Only accommodation relabels the button: an empty end value gives the plain confirm text.
		// Otherwise the text shows the day count between the two dates. A detached fragment (null
		// context) keeps the old label.
		if (productType != null && productType.isAccommodation()) {
			if (StringUtil.isEmpty(data.getEndDate().valueString())) {
				confirmButton.setText(R.string.travel_date_select_confirm);
			} else {
				Context context = getContext();
				if (context != null) {
					// Both dates are parsed to Calendar and re-formatted as date keys, the form
					// passed to calculatePeriod.
					String startDate = TravelDateUtil.formatCalendarAsDateKey(CalendarUtil.parseCalendar(data.getStartDate().valueString()));
					String endDate = TravelDateUtil.formatCalendarAsDateKey(CalendarUtil.parseCalendar(data.getEndDate().valueString()));

					confirmButton.setText(String.format(context.getString(R.string.travel_date_select_confirm_with_days), TravelTimeUtil.calculatePeriod(TimePeriodType.DAY, startDate, endDate)));
				}
			}
		}
	}

	//android 15 대응을 위함.
	private void setupWindowInsets(){
		View targetView = binding.rootLayout;
		int sdkVersion = Build.VERSION.SDK_INT; // android 15 + 에서 대응 작업 진행

		// Below API level 35 no listener is installed and the root keeps its layout padding.
		if(sdkVersion >= 35) {
			ViewCompat.setOnApplyWindowInsetsListener(targetView, (view, insets) -> {

				// 시스템 바 insets(status bar?, navigation bar)를 가져옵니다.
				Insets mainSystemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() |
						WindowInsetsCompat.Type.displayCutout() |
						WindowInsetsCompat.Type.ime());

				// 뷰에 패딩을 적용합니다.
				view.setPadding(
						mainSystemInsets.left,
						mainSystemInsets.top,
						mainSystemInsets.right,
						mainSystemInsets.bottom
				);

				// The insets are returned unconsumed, so child views still receive them.
				return insets;
			});
		}
	}

	private void onConfirmClick(View view){
		((TravelCalendarBaseDialogPresenter) presenter).submitSelection(getCalendarLayout().getData(), productType);
	}

	private void onCancelClick(View view){
		((TravelCalendarBaseDialogPresenter) presenter).close();
	}

	private void onCloseClick(View view){
		((TravelCalendarBaseDialogPresenter) presenter).close();
	}
}
