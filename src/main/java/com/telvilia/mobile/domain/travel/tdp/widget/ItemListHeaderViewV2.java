/*
 * Displays a sticky header bar with a date summary and, for the default bar type, an adult/child
 * count. initView inflates the layout and routes clicks on the date layout and the adult/child
 * layout into the notify methods. Here the click target is the adult/child layout, not its text.
 * updateStickyBar must be called to supply the content and the enabled flag. Clicks reach the
 * listener only after a call with enabled true and once a listener is set. A null source, a null
 * bar type or any exception while filling the bar hides the whole view.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.layout.RippleLinearLayout;
import com.telvilia.mobile.domain.travel.common.R;
import com.telvilia.mobile.domain.travel.common.model.dto.CalendarDate;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.databinding.TravelItemListHeaderViewLayoutV2Binding;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailItemListHeaderSource;
import com.telvilia.mobile.domain.travel.util.TravelDateFormatter;
import com.telvilia.mobile.domain.travel.util.TravelDateUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;

import dagger.hilt.android.EntryPointAccessors;

import java.util.Calendar;
import java.util.Locale;

public class ItemListHeaderViewV2 extends RelativeLayout {
    /**
     * Written only by updateStickyBar and false until its first call, so every click is ignored
     * before that call.
     */
    private boolean enabled;
    private OnEventListener eventListener;
    private TravelItemListHeaderViewLayoutV2Binding binding;

    public ItemListHeaderViewV2(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ItemListHeaderViewV2(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private String formatAdultChild(TravelDetailItemListHeaderSource source) {
        return formatAdultsAndChildren(source.getNumberOfAdults(), source.getNumberOfChildren());
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1. DAY_OF_WEEK runs 1 (Sunday) to 7, so subtracting
     * 1 indexes the resource array at 0..6. "%2d" pads single-digit days with a space; for
     * example, a Sunday, March 5 gives 3, " 5" and array entry 0.
     */
    private String formatDate(final Calendar c) {
        return String.format(Locale.getDefault(), "%d%s %2d%s(%s)",
                c.get(Calendar.MONTH) + 1, getResources().getString(R.string.month_short),
                c.get(Calendar.DAY_OF_MONTH), getResources().getString(R.string.travel_day_short),
                getResources().getStringArray(R.array.travel_day_of_week)[(c.get(Calendar.DAY_OF_WEEK) - 1) % 7]);
    }


    /**
     * If either date string is empty, the shared "no check-in/check-out" text is returned.
     * Otherwise both strings are converted to Calendars and joined as a range. Anything thrown
     * here is caught in updateStickyBar, which hides the view.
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
     * Both dates must be present. Each date is formatted with its time and the two results are
     * joined with " - ". The caller tests only the check-in time.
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
     * A count that NumberUtil does not accept as an integer falls back to 0. For example, "3"
     * adults and an empty children value give 3 and 0 in the localized pattern.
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
        // attachToParent is true, so the inflated layout becomes this view's child.
        binding = TravelItemListHeaderViewLayoutV2Binding.inflate(LayoutInflater.from(getContext()), this, true);
        ClickHookDispatcher.setOnClickListener(binding.calendarDateLayout, this::onCalendarClick);
        ClickHookDispatcher.setOnClickListener(binding.adultChildLayout, this::onAdultChildClick);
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

    @NonNull
    public RippleLinearLayout getAdultChildLayout() {
        return binding.adultChildLayout;
    }
    @NonNull
    public RippleLinearLayout getCalendarDateLayout() {
        return binding.calendarDateLayout;
    }

    /**
     * The enabled flag is stored before the null checks, so it also governs clicks when this call
     * ends up hiding the view. Unlike the other header, the background is not changed here.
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
            switch (source.getStickyBarType()) {
                // The single-date bar shows the "select date" prompt when check-in is empty and
                // adds right padding to the date layout.
                case CALENDAR_SINGLE_DATE_BAR:
                    dateText = StringUtil.isEmpty(source.getCheckInDate()) ?
                            getResources().getString(com.telvilia.mobile.domain.travel.R.string.travel_select_date) : formatSingleDate(source);
                    WidgetUtil.setRightPadding(binding.calendarDateLayout, WidgetUtil.pxToDp(18));
                    break;
                // The time bar needs both a check-in date and a check-in time, otherwise it shows
                // the prompt. The date layout and date text are stretched to full width, and the
                // text gets a dropdown drawable on its right.
                case CALENDAR_TIME_SEARCH_BAR:
                    dateText = (StringUtil.isEmpty(source.getCheckInDate()) || StringUtil.isEmpty(source.getCheckInTime())) ?
                            getResources().getString(com.telvilia.mobile.domain.travel.R.string.travel_select_date) : formatDateTimeRange(source);
                    WidgetUtil.setRightPadding(binding.calendarDateLayout, WidgetUtil.pxToDp(18));
                    WidgetUtil.setLayoutWidth(binding.calendarDateLayout, RelativeLayout.LayoutParams.MATCH_PARENT);
                    WidgetUtil.setLayoutWidth(binding.dateText, RelativeLayout.LayoutParams.MATCH_PARENT);
                    binding.dateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.telvilia.mobile.design.R.drawable.dc_btn_dropdown_white, 0);
                    break;
                // Every other bar type shows the check-in/out range plus the adult/child count.
                default:
                    dateText = formatCheckInOutDate(source);
                    adultAndChildrenText = formatAdultChild(source);
                    break;
            }
            setTexts(dateText, adultAndChildrenText);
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
     * Only one listener is held, and each call replaces the previous one.
     */
    public void setOnEventListener(@NonNull OnEventListener listener) {
        eventListener = listener;
    }
}
