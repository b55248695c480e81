/*
 * Displays a sticky header bar with a date summary and, for the default bar type, an adult/child
 * count. initView inflates the layout, routes clicks on the date layout and the adult/child text
 * into the two notify methods, and styles the arrows. It also registers a one-shot layout pass
 * that widens the date text. updateStickyBar must be called to supply the content and the enabled
 * flag. Clicks reach the listener only after a call with enabled true and once a listener is set.
 * A null source, a null bar type or any exception while filling the bar hides the whole view.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint;
import com.telvilia.mobile.commonui.util.DisplayUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.layout.RippleLinearLayout;
import com.telvilia.mobile.domain.travel.common.R;
import com.telvilia.mobile.domain.travel.common.model.dto.CalendarDate;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.databinding.TravelItemListHeaderViewLayoutBinding;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailItemListHeaderSource;
import com.telvilia.mobile.domain.travel.util.TravelDateFormatter;
import com.telvilia.mobile.domain.travel.util.TravelDateUtil;
import com.telvilia.mobile.domain.travel.util.TravelViewUtils;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import dagger.hilt.android.EntryPointAccessors;

import java.util.Calendar;
import java.util.Locale;

public class ItemListHeaderView extends RelativeLayout {
	/**
	 * Written only by updateStickyBar and false until its first call, so every click is ignored
	 * before that call.
	 */
	private boolean enabled;
	private OnEventListener eventListener;
	private TravelItemListHeaderViewLayoutBinding binding;

	public ItemListHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ItemListHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	private String formatAdultChild(TravelDetailItemListHeaderSource source) {
		return formatAdultsAndChildren(source.getNumberOfAdults(), source.getNumberOfChildren());
	}

	/**
	 * Calendar.MONTH is zero-based, hence the +1. DAY_OF_WEEK runs 1 (Sunday) to 7, so subtracting
	 * 1 indexes the resource array at 0..6, and the % 7 keeps it in that range. "%2d" pads
	 * single-digit days with a space. For example, a Sunday, March 5 gives 3, month suffix, " 5",
	 * day suffix and array entry 0.
	 */
	private String formatDate(final Calendar c) {
		return String.format(Locale.getDefault(), "%d%s %2d%s(%s)",
				c.get(Calendar.MONTH) + 1, getResources().getString(R.string.month_short),
				c.get(Calendar.DAY_OF_MONTH), getResources().getString(R.string.travel_day_short),
				getResources().getStringArray(R.array.travel_day_of_week)[(c.get(Calendar.DAY_OF_WEEK) - 1) % 7]);
	}

	@NonNull
	public TravelTextView getAdultChildText() {
		return binding.adultChildText;
	}

	@NonNull
	public RippleLinearLayout getCalendarDateLayout() {
		return binding.calendarDateLayout;
	}

	/**
	 * If either date string is empty, the shared "no check-in/check-out" text is returned.
	 * Otherwise both strings are turned into Calendars and joined as a range. Anything thrown by
	 * the conversion lands in updateStickyBar's catch, which hides the view.
	 */
	private String formatCheckInOutDate(TravelDetailItemListHeaderSource source) {
		return StringUtil.isAnyEmpty(source.getCheckInDate(), source.getCheckOutDate()) ?
				getResources().getString(com.telvilia.mobile.domain.travel.R.string.travel_no_check_in_check_out) :
				formatDateRange(
						CalendarUtil.toCalendar(source.getCheckInDate()),
						CalendarUtil.toCalendar(source.getCheckOutDate()));
	}

	/**
	 * The ResourceWrapper is looked up through the Hilt application entry point on every call.
	 * Both dates are tested even though only check-in is formatted, so a missing check-out date
	 * still yields the single-date "no dates" text.
	 */
	private String formatSingleDate(TravelDetailItemListHeaderSource source) {
		ResourceWrapper resourceWrapper = ((CommonUiModuleEntryPoint) EntryPointAccessors.fromApplication(
				getContext(),
				CommonUiModuleEntryPoint.class))
				.getResourceWrapper();
		if (StringUtil.isAnyEmpty(source.getCheckInDate(), source.getCheckOutDate())) {
			return getResources().getString(com.telvilia.mobile.domain.travel.R.string.travel_no_check_in_check_out_single);
		} else {
			return TravelDateUtil.formatRelativeDateLabel(resourceWrapper,
					CalendarDate.create(source.getCheckInDate()));
		}
	}
	
	/**
	 * Both dates must be present. The check-in and check-out date/time pairs are each formatted by
	 * TravelDateFormatter and joined with " - ". Empty times are not tested here; the caller tests
	 * only the check-in time.
	 */
	private String formatDateTimeRange(TravelDetailItemListHeaderSource source) {
		return StringUtil.isAnyEmpty(source.getCheckInDate(), source.getCheckOutDate()) ?
				getResources().getString(com.telvilia.mobile.domain.travel.R.string.travel_no_check_in_check_out) :
				TravelDateFormatter.formatDateWithTimeFromContext(
						getContext(), source.getCheckInDate(), source.getCheckInTime(), true) +
						" - " +
				TravelDateFormatter.formatDateWithTimeFromContext(
						getContext(), source.getCheckOutDate(), source.getCheckOutTime(), true);
	}

	/**
	 * A count that NumberUtil does not accept as an integer falls back to 0. For example, "2"
	 * adults and "x" children are formatted as 2 and 0 through the localized pattern resource.
	 */
	private String formatAdultsAndChildren(final String adults, final String children) {
		int adultCount = 0;
		int childCount = 0;
		if (NumberUtil.isInteger(adults)) {
			adultCount = Integer.valueOf(adults);
		}
		if (NumberUtil.isInteger(children)) {
			childCount = Integer.valueOf(children);
		}
		return String.format(Locale.getDefault(), getContext().getString(com.telvilia.mobile.domain.travel.R.string.travel_item_header_number_of_adult_and_child), adultCount, childCount);
	}

	private String formatDateRange(final Calendar from, final Calendar to) {
		return String.format(Locale.getDefault(), "%s - %s", formatDate(from), formatDate(to));
	}

	private void initView() {
		// attachToParent is true, so the inflated layout becomes this view's child and
		// binding.rootLayout lives inside it.
		binding = TravelItemListHeaderViewLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
		ClickHookDispatcher.setOnClickListener(binding.calendarDateLayout, this::onCalendarClick);
		ClickHookDispatcher.setOnClickListener(binding.adultChildText, this::onAdultChildClick);

		binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// widen the date text to the space left next to the adult/child text, once after the first layout
				int headerViewSize = DisplayUtil.INSTANCE.getScreenWidth(getContext()) - binding.adultChildText.getWidth() - Dp.convertToPixels(getContext(), 162);
				// The date text is only ever widened, never shrunk, and only when the result is
				// larger than its current width.
				if (binding.dateText.getWidth() < headerViewSize) {
					TravelViewUtils.setViewWidth(binding.dateText, headerViewSize);
				}
				// The listener removes itself inside its own callback, so later layout passes
				// never resize the date text again.
				binding.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});
		// The calendar icon is hidden. The date arrow becomes a white down arrow with left padding
		// from the shared drawable-padding dimension.
		binding.calendarImage.setVisibility(GONE);
		binding.dateArrowImage.setImageResource(com.telvilia.mobile.domain.travel.R.drawable.rds_ic_arrow_down_fill);
		binding.dateArrowImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), com.telvilia.mobile.domain.travel.R.color.rds_white)));

		int padding = getContext().getResources().getDimensionPixelSize(com.telvilia.mobile.domain.travel.R.dimen.travel_ic_drawable_padding);
		binding.dateArrowImage.setPadding(padding, 0, 0, 0);

		// The same arrow is attached to the right of the adult/child text. setCompoundDrawables
		// uses the drawable's own bounds, so they are set to its intrinsic size first.
		Drawable drawable = ContextCompat.getDrawable(getContext(), com.telvilia.mobile.domain.travel.R.drawable.rds_ic_arrow_down_fill);

		// ContextCompat.getDrawable can return null; in that case the adult/child text simply gets
		// no arrow.
		if (drawable != null) {
			Drawable wrapDrawable = DrawableCompat.wrap(drawable); // Drawable를 Wrap해서 색상 변경 가능하게 설정
			DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(getContext(), com.telvilia.mobile.domain.travel.R.color.rds_white));
			wrapDrawable.setBounds(0, 0, wrapDrawable.getIntrinsicWidth(),
					wrapDrawable.getIntrinsicHeight());
			binding.adultChildText.setCompoundDrawables(null, null, wrapDrawable, null);
			binding.adultChildText.setCompoundDrawablePadding(padding);
		}

		binding.divider.setVisibility(VISIBLE);
	}

	private void onCalendarClick(final View view) {
		notifyDateTimeClick();
	}

	private void onAdultChildClick(final View view) {
		notifyAdultChildClick();
	}

	/**
	 * Both notify methods drop the click when no listener is set or when the last updateStickyBar
	 * call passed enabled false.
	 */
	private void notifyAdultChildClick() {
		if (eventListener != null && enabled) {
			eventListener.onClickAdultChild();
		}
	}

	private void notifyDateTimeClick() {
		if (eventListener != null && enabled) {
			eventListener.onClickDateTime();
		}
	}

	/**
	 * The two calendar bar types pass an empty adult/child string here, because only the default
	 * type fills it.
	 */
	private void setTexts(String dateText, String adultAndChildrenText) {
		WidgetUtil.setTextOrHide(binding.dateText, dateText);
		WidgetUtil.setTextOrHide(binding.adultChildText, adultAndChildrenText);
	}

	/**
	 * The enabled flag is stored before the null checks, so it also governs clicks when this call
	 * ends up hiding the view.
	 */
	public void updateStickyBar(TravelDetailItemListHeaderSource source, boolean enabled) {
		this.enabled = enabled;

		if (source == null || source.getStickyBarType() == null) {
			WidgetUtil.setVisibleOrGone(this, false);
			return;
		}

		try {
			String dateText;
			String adultAndChildrenText = "";
			// The arrow's layout params are edited in place with addRule, and the change takes
			// effect on the next layout pass.
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.dateArrowImage.getLayoutParams();
			switch (source.getStickyBarType()) {
				// The single-date bar shows the "select date" prompt when check-in is empty, pads
				// the date layout on the right, and pins the arrow to the parent's right edge.
				case CALENDAR_SINGLE_DATE_BAR:
					dateText = StringUtil.isEmpty(source.getCheckInDate()) ?
							getResources().getString(com.telvilia.mobile.domain.travel.R.string.travel_select_date) : formatSingleDate(source);
					WidgetUtil.setRightPadding(binding.calendarDateLayout, WidgetUtil.pxToDp(18));
					lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					break;
				// The time bar needs both a check-in date and a check-in time, otherwise it shows
				// the prompt. The date layout and date text are stretched to full width, and the
				// separate arrow is replaced by a dropdown drawable on the date text itself.
				case CALENDAR_TIME_SEARCH_BAR:
					dateText = (StringUtil.isEmpty(source.getCheckInDate()) || StringUtil.isEmpty(source.getCheckInTime())) ?
							getResources().getString(com.telvilia.mobile.domain.travel.R.string.travel_select_date) : formatDateTimeRange(source);
					WidgetUtil.setRightPadding(binding.calendarDateLayout, WidgetUtil.pxToDp(18));
					WidgetUtil.setLayoutWidth(binding.calendarDateLayout, RelativeLayout.LayoutParams.MATCH_PARENT);
					WidgetUtil.setLayoutWidth(binding.dateText, RelativeLayout.LayoutParams.MATCH_PARENT);
					binding.dateArrowImage.setVisibility(GONE);
					binding.dateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.telvilia.mobile.design.R.drawable.dc_btn_dropdown_white, 0);
					break;
				// Every other bar type shows the check-in/out range plus the adult/child count,
				// with the arrow placed to the right of the date text.
				default:
					dateText = formatCheckInOutDate(source);
					adultAndChildrenText = formatAdultChild(source);
					lp.addRule(RelativeLayout.RIGHT_OF, com.telvilia.mobile.domain.travel.R.id.date_text);
					break;
			}

			setTexts(dateText, adultAndChildrenText);

			// The background reflects the enabled flag: a green shape when enabled and a gray one
			// when not.
			binding.rootLayout.setBackgroundResource(
					enabled ? com.telvilia.mobile.domain.travel.R.drawable.travel_shape_green_00b599 : com.telvilia.mobile.domain.travel.R.drawable.travel_shape_gray_cccccc);
		} catch (Exception e) {
			WidgetUtil.setVisibleOrGone(this, false);
			new InternalLogImpl().log(getClass(), e);
		}
	}

	public interface OnEventListener {

		void onClickAdultChild();
		void onClickDateTime();
	}

	/**
	 * Only one listener is held, and each call replaces the previous one. Passing null is
	 * tolerated because the notify methods check for it.
	 */
	public void setOnEventListener(OnEventListener listener) {
		eventListener = listener;
	}
}
