/*
 * Shows a month-by-month date picker as one flat list of display units: each month is a header
 * followed by a padded 7-column grid of day cells, and a GridLayoutManager with 7 spans lays them
 * out. The list is built once in the constructor from the min/max dates. Each call to
 * updateSelection then recomputes every unit's background (selection range) and text state (sold
 * out, disabled, holiday, weekend). The view holders only read those states to pick colors and
 * drawables. A tap on a day cell reaches the click listener only if isSelectable accepts the
 * unit's state. When the product type is accommodation, the adapter uses different layouts, a
 * different color palette, and a lowest-price line fed by setLowestPrices.
 */
package com.telvilia.mobile.domain.travel.tdp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.dto.CalendarDate;
import com.telvilia.mobile.domain.travel.common.model.enums.RentalCarCalendarType;
import com.telvilia.mobile.domain.travel.common.widget.OnCommonClickListener;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.tdp.adapter.unit.CalendarDisplayDate;
import com.telvilia.mobile.domain.travel.tdp.adapter.unit.CalendarDisplayUnit;
import com.telvilia.mobile.domain.travel.tdp.adapter.unit.CalendarDisplayYearMonth;
import com.telvilia.mobile.domain.travel.tdp.vo.CalendarLowestPriceAccommodationVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public class CalendarRecyclerViewAdapter extends RecyclerView.Adapter<CalendarRecyclerViewAdapter.ViewHolder> {
    // Item view types returned by getItemViewType. UNDEFINED is returned for any unit that is
    // neither a date nor a year-month header, and onCreateViewHolder creates no holder for it.
    private static final int VIEW_TYPE_UNDEFINED = 0;
    private static final int VIEW_TYPE_YEAR_MONTH = 1;
    private static final int VIEW_TYPE_DATE = 2;

    // The palette fields are filled once by loadColors in the constructor, and the palette depends
    // on productType. Changing the product type after construction would not change these colors.
    @ColorInt
    private int sundayColor;
    @ColorInt
    private int saturdayColor;
    @ColorInt
    private int normalDayColor;
    @ColorInt
    private int disabledDayColor;
    @ColorInt
    private int soldOutDayColor;
    @ColorInt
    private int whiteColor;
    @ColorInt
    private int transparentColor;

    // Default color for V2 date text, and the price color kept for weekday, weekend and
    // selected-single cells in the accommodation layout.
    private int selectedTextColor;

    // Flat list where the list index equals the adapter position: a header, then that month's
    // cells, then the next month. buildMonths builds it once, and updateSelection later changes
    // the state of each unit in place.
    private List<CalendarDisplayUnit> units;

    // Longest span in days allowed after a chosen start. findNextBoundary adds this to the start
    // date to cap the end date.
    private int maxRangeDays;
    // When false, selected cells use the normal day color instead of white, and the
    // single-selection drawable is removed.
    private boolean enabled = true;
    private String yearMonthFormat;
    private String lowestPriceFormat;
    private CalendarDate minDate;
    private CalendarDate maxDate;
    // Used for the today marker or bold text. getEarliestDate also compares it with minDate to
    // decide where past days stop being disabled.
    private final CalendarDate today;
    // Read only by countMonths during construction, to extend the month count when the selected
    // start falls after maxDate.
    private CalendarDate selectedStart;
    private OnCommonClickListener clickListener;
    // Keyed by the date string each VO reports. bindPrice looks entries up with toYYYYMMDD(), so
    // both must use the same form. No method here removes entries, so prices add up across
    // setLowestPrices calls.
    private final Map<String, CalendarLowestPriceAccommodationVO> lowestPriceMap = new HashMap<>();

    // Keyed by String.valueOf(CalendarDate.value()). A date counts as unavailable whenever its key
    // maps to any non-null value.
    @Nullable
    private Map<String, String> unavailableDates;
    // Same key form as unavailableDates. isBlocked counts only keys mapped to Boolean.TRUE, but
    // findNextBoundary treats every key as a blocked date whatever its value.
    @Nullable
    private Map<String, Boolean> blockedDates;

    // Null or non-accommodation selects the classic date layout and palette. Accommodation selects
    // the V2 layout with price lines.
    @Nullable
    private TravelProductType productType;

    // Private, so create is the only way to build the adapter. The order of assignments matters
    // for the steps noted below.
    private CalendarRecyclerViewAdapter(final Context context,
                                        final CalendarDate selectedStart,
                                        final int maxRange,
                                        final CalendarDate minDate,
                                        final CalendarDate maxDate,
                                        final CalendarDate today,
                                        final Map<String, Boolean> blockedDates,
                                        final Map<String, String> unavailableDates,
                                        final boolean adultItemSelected,
                                        final boolean enabled,
                                        final RentalCarCalendarType calendarType,
                                        @Nullable final OnCommonClickListener clickListener,
                                        @Nullable final TravelProductType productType) {
        // Assigned before loadColors because loadColors reads productType to choose the palette.
        this.productType = productType;
        loadColors(context);
        this.yearMonthFormat = context.getString(R.string.travel_year_month_string_format);
        this.lowestPriceFormat = context.getString(R.string.travel_calendar_lowest_price_string_format);
        this.today = today;
        this.selectedStart = selectedStart;
        this.maxRangeDays = maxRange;
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.clickListener = clickListener;
        this.enabled = enabled;

        setUnavailableDates(unavailableDates);
        setBlockedDates(blockedDates);
        // Must run after selectedStart is assigned, because countMonths reads it to decide how
        // many months to build.
        buildMonths(minDate, maxDate, adultItemSelected, calendarType);
    }

    /**
     * 월 헤더와 날짜 유닛을 생성
     * @param start 달력 시작 날짜
     * @param end 달력 마지막 날짜
     */
    private void buildMonths(final CalendarDate start, final CalendarDate end, final boolean adultItemSelected, final RentalCarCalendarType calendarType) {
        // Replaces any earlier list, so the units always hold exactly the months between start and
        // the count from countMonths.
        this.units = new ArrayList<>();

        // For example, if monthsBetween counts two months from start to end, totalMonths is three,
        // so the start month, the next month and the end month are built.
        int totalMonths = countMonths(start, end, adultItemSelected, calendarType);
        // Begins on the 1st of the start month, so every month is built from its first day no
        // matter which day start falls on.
        Calendar monthIndex = CalendarDate.create(start.getYear(), start.getMonth(), 1).getCalendar();
        for (int m = 1; m <= totalMonths; m++) {
            this.units.addAll(buildMonthCells(CalendarDate.create(monthIndex)));
            monthIndex.add(Calendar.MONTH, 1);
        }
    }

    // True only for the single day right after maxDate. That day can be the boundary returned by
    // findNextBoundary, and isSelectable rejects it as an end cell. Later dates are caught by the
    // isAfter(maxDate) checks instead.
    private boolean isBeyondMaxDate(final CalendarDisplayUnit calendarDisplayUnit) {
        final Calendar maxDatePlusOne = (Calendar) maxDate.getCalendar().clone();
        maxDatePlusOne.add(Calendar.DATE, 1);
        return CalendarUtil.isSameDay(maxDatePlusOne, calendarDisplayUnit.getDate().getCalendar());
    }

    // Null-safe: a missing map or missing date means available.
    private boolean isUnavailable(@Nullable final CalendarDate date) {
        return (unavailableDates != null && date != null && unavailableDates.get(String.valueOf(date.value())) != null);
    }

    private boolean isBlocked(@Nullable final CalendarDate date) {
        return (blockedDates != null && date != null && Boolean.TRUE.equals(blockedDates.get(String.valueOf(date.value()))));
    }

    // Sets only the background state. When the first flag is true (updateSelection passes
    // isAdultItemSelected), the start cell gets a single-day background. Otherwise it gets a range
    // start when resetRange is true, or start-only while the end is still pending. Start is
    // checked before end, so a cell equal to both is styled as the start. Only dates strictly
    // between start and end get the range background.
    private void applySelectionState(final boolean stay, final CalendarDisplayUnit unit, final CalendarDate date,
            final CalendarDate start, final CalendarDate end, final boolean resetRange) {
        if (unit.isEmptyDate()) {
            unit.setBackgroundNormal();
        } else if (date.isEqual(start)) {
            if (stay) {
                unit.setBackgroundSingle();
            } else if (resetRange) {
                unit.setBackgroundStart();
            } else {
                unit.setBackgroundStartOnly();
            }
        } else if (date.isEqual(end)) {
            unit.setBackgroundEnd();
        } else if (date.isAfter(start) && date.isBefore(end)) {
            unit.setBackgroundRange();
        } else {
            unit.setBackgroundNormal();
        }
    }

    private void setBlockedDates(@Nullable final Map<String, Boolean> blockedDates) {
        this.blockedDates = blockedDates;
    }

    // Runs after applySelectionState and reads the background it just set, so the order of checks
    // is the order of precedence. Selected ends get selected text, and a single cell keeps its
    // current text state. A blocked day other than endDate is sold out before the past/too-late
    // check. For example, with a start on the 10th and blocked days on the 14th and 16th, endDate
    // becomes the 14th. The 14th then stays enabled as a checkout day, the 15th is disabled, and
    // the 16th is shown sold out.
    private void applyDisplayState(final CalendarDisplayUnit unit, final CalendarDate date, final CalendarDate today,
            final CalendarDate endDate) {
        if (unit.isEmptyDate()) {
            unit.setTextNormal();
        } else if (unit.isBackgroundSingle()) {
            unit.setBackgroundSingle();
        } else if (unit.isBackgroundStart() || unit.isBackgroundStartOnly() || unit.isBackgroundEnd()) {
            unit.setTextSelected();
        } else if (isBlockedInRange(date, endDate)) {
            unit.setTextSoldOut();
        } else if (date.isBefore(today) || date.isAfter(endDate)) {
            unit.setTextDisabled();
        } else if (isUnavailable(unit.getDate())) {
            if (isBlocked(date) && !date.isEqual(endDate)) {
                unit.setTextSoldOut();
            } else {
                unit.setTextHoliday();
            }
        } else if (date.getDayOfWeek() == Calendar.SATURDAY) {
            unit.setTextSaturday();
        } else if (date.getDayOfWeek() == Calendar.SUNDAY) {
            unit.setTextSunday();
        } else {
            unit.setTextNormal();
        }
    }

    // endDate is excluded so that a blocked day can still be offered as the last selectable day of
    // a range.
    private boolean isBlockedInRange(final CalendarDate date, final CalendarDate endDate) {
        return !date.isEqual(endDate) && isBlocked(date);
    }

    // Reads the states left by the last updateSelection. Disabled or sold-out cells are never
    // clickable. An end cell is rejected when it is blocked, is the day after maxDate, or is after
    // maxDate. A start cell is rejected when it is blocked or after maxDate. Start-only and range
    // cells skip these extra checks.
    private boolean isSelectable(CalendarDisplayUnit unit) {
        if (unit.isTextDisabled()) {
            return false;
        } else if (unit.isTextSoldOut()) {
            return false;
        } else if (unit.isBackgroundEnd() && (isBlocked(unit.getDate()) || isBeyondMaxDate(unit))) {
            return false;
        } else if (unit.isBackgroundEnd() && unit.getDate().isAfter(maxDate)) {
            return false;
        } else if (unit.isBackgroundStart() && (isBlocked(unit.getDate()) || unit.getDate().isAfter(maxDate))) {
            return false;
        } else {
            return true;
        }
    }


    // Public factory that passes the arguments to the private constructor in the same order.
    public static CalendarRecyclerViewAdapter create(final Context context,
                                                     final CalendarDate selectedStart,
                                                     final int maxRange,
                                                     final CalendarDate minDate,
                                                     final CalendarDate maxDate,
                                                     final CalendarDate today,
                                                     final Map<String, Boolean> blockedDates,
                                                     final Map<String, String> unavailableDates,
                                                     final boolean adultItemSelected,
                                                     final boolean enabled,
                                                     final RentalCarCalendarType calendarType,
                                                     @Nullable OnCommonClickListener clickListener,
                                                     @Nullable final TravelProductType productType) {
        return new CalendarRecyclerViewAdapter(context, selectedStart, maxRange, minDate, maxDate, today, blockedDates, unavailableDates, adultItemSelected, enabled, calendarType, clickListener, productType);
    }

    // Returns one header unit plus whole weeks of day cells, with empty units for days outside the
    // month. For example, a 30-day month whose 1st falls on a Wednesday (dayOfWeek 4) starts the
    // grid on the Sunday three days earlier.
    private List<CalendarDisplayUnit> buildMonthCells(final CalendarDate monthDate) {
        List<CalendarDisplayUnit> monthCells = new ArrayList<>();
        monthCells.add(CalendarDisplayYearMonth.create(monthDate.getYear(), monthDate.getMonth(), yearMonthFormat));
        // 월 앞에 빈 칸. SUN(1) ~ SAT(7)
        CalendarDate startDate = CalendarDate.create(monthDate).setDayAfter(1 - monthDate.getDayOfWeek());
        // Leading blanks plus the days in the month. In the Wednesday example this is 4 + 30 - 1 =
        // 33 cells, that is 3 blanks and 30 days.
        int totalDays = monthDate.getDayOfWeek() + monthDate.getActualMaximum() - 1;
        // Rounds up to whole weeks, so the last row is filled with empty cells: 33 becomes 35 in
        // the example, adding 2 trailing blanks.
        if (totalDays % 7 != 0) {
            totalDays += 7 - (totalDays % 7);
        }
        CalendarDate date = CalendarDate.create(startDate);
        for (int d = 0; d < totalDays; d++) {
            monthCells.add(monthDate.getMonth() == date.getMonth()
                    ? CalendarDisplayDate.create(date.getYear(), date.getMonth(), date.getDay())
                    : CalendarDisplayDate.createEmpty());
            date.setDayAfter(1);
        }
        return monthCells;
    }

    /**
     * 달력 날짜 및 월 정보를 표시하는 ViewHolder
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }

        /**
         * Called from onBindViewHolder on every bind. Implementations must set every view they
         * touch, because holders are recycled.
         */
        abstract void bind(int position);
    }

    /**
     * 월 정보를 표시하는 ViewHolder
     */
    class YearMonthTypeViewHolder extends ViewHolder {
        TextView yearMonthText;
        CoupangTextView yearMonthTextV2;

        YearMonthTypeViewHolder(View itemView) {
            super(itemView);
            yearMonthText = itemView.findViewById(R.id.year_month_text);
            yearMonthTextV2 = itemView.findViewById(R.id.year_month_text_v2);
        }

        @Override
        void bind(int position) {
            CalendarDisplayYearMonth unit = (CalendarDisplayYearMonth) units.get(position);
            if(productType != null && productType.isAccommodation()){
                yearMonthTextV2.setText(unit.getText());
                yearMonthTextV2.setVisibility(View.VISIBLE);
                yearMonthText.setVisibility(View.GONE);
            } else {
                yearMonthText.setText(unit.getText());
                yearMonthText.setVisibility(View.VISIBLE);
                yearMonthTextV2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 날짜 정보를 표시하는 ViewHolder
     */
    class DateTypeViewHolder extends ViewHolder {
        ImageView selectDecorator;
        ImageView todayMarker;
        TextView dateText;
        ImageView soldOutImage;

        DateTypeViewHolder(View itemView) {
            super(itemView);
            selectDecorator = itemView.findViewById(R.id.select_decorator);
            todayMarker = itemView.findViewById(R.id.today_marker);
            dateText = itemView.findViewById(R.id.date_text);
            soldOutImage = itemView.findViewById(R.id.sold_out_image);
        }

        /**
         * Picks the text color by the same precedence as the other bind methods. Selected and
         * single cells are white only when enabled, and holidays share the Sunday color. The
         * sold-out image is shown only for sold-out cells. The color is returned so bind can paint
         * the today marker to match.
         */
        private int bindTextColor(CalendarDisplayUnit unit){
            @ColorInt
            int textColor;
            boolean soldOut = false;
            if(unit.isEmptyDate()){
                textColor = transparentColor;
            } else if(unit.isTextSelected() || unit.isBackgroundSingle()){
                textColor = enabled ? whiteColor : normalDayColor;
            } else if(unit.isTextSoldOut()){
                textColor = soldOutDayColor;
                soldOut = true;
            } else if(unit.isTextDisabled()){
                textColor = disabledDayColor;
            } else if(unit.isTextSaturday()){
                textColor = saturdayColor;
            } else if(unit.isTextSunday() || unit.isTextHoliday()){
                textColor = sundayColor;
            } else{
                textColor = normalDayColor;
            }
            dateText.setTextColor(textColor);
            dateText.setText(unit.getText());
            WidgetUtil.setVisibleOrGone(soldOutImage, soldOut);
            return textColor;
        }

        /**
         * Maps the background state to a drawable, where 0 clears the background. The
         * single-selection drawable is also cleared when the adapter is disabled.
         */
        private void bindBackground(CalendarDisplayUnit unit){
            if(unit.isEmptyDate()){
                selectDecorator.setBackgroundResource(0);
            } else if(unit.isBackgroundSingle()) {
                selectDecorator.setBackgroundResource(enabled ? R.drawable.shape_calendar_select_single : 0);
            } else if(unit.isBackgroundStart() || unit.isBackgroundStartOnly()){
                selectDecorator.setBackgroundResource(R.drawable.shape_calendar_select_start);
            } else if(unit.isBackgroundEnd()){
                selectDecorator.setBackgroundResource(R.drawable.shape_calendar_select_end);
            } else if(unit.isBackgroundRange()){
                selectDecorator.setBackgroundResource(R.drawable.shape_calendar_range);
            } else{
                selectDecorator.setBackgroundResource(0);
            }
        }

        @Override
        void bind(int position) {
            CalendarDisplayUnit unit = units.get(position);

            // 배경
            bindBackground(unit);

            // 텍스트
            @ColorInt int textColor = bindTextColor(unit);

            // 오늘
            boolean isToday = unit.getDate().isEqual(today);
            // Visibility is set on every bind so a recycled holder does not keep the marker from
            // an earlier date.
            todayMarker.setVisibility(isToday ? View.VISIBLE : View.GONE);
            if (isToday) {
                // Painting the marker with the text color keeps it readable on a selected cell,
                // where the text is white.
                todayMarker.setBackgroundColor(textColor);
            }
        }
    }

    /**
     * 숙소용 날짜 및 최저가 정보를 표시하는 ViewHolder
     */
    class DateTypeViewHolderV2 extends ViewHolder {
        ImageView selectDecorator;
        CoupangTextView dateText;
        CoupangTextView cheapestPrice;

        DateTypeViewHolderV2(View itemView) {
            super(itemView);
            selectDecorator = itemView.findViewById(R.id.select_decorator);
            dateText = itemView.findViewById(R.id.date_text);
            cheapestPrice = itemView.findViewById(R.id.cheapest_price);
        }

        /**
         * Shows the price divided by 10000 through lowestPriceFormat. For example, a price of
         * 125000 passes 12.5 to the format. Missing, zero or negative prices, a null format and
         * empty cells all clear the text, so a recycled cell never keeps an old price.
         */
        private void bindPrice(CalendarDisplayUnit unit, @ColorInt int textColor) {
            if(cheapestPrice != null){
                cheapestPrice.setTextColor(textColor);
            }

            if (unit == null) {
                cheapestPrice.setText("");
            } else if (unit.isEmptyDate()) {
                cheapestPrice.setText("");
            } else {
                // Despite its name, this holds the date key used to look up lowestPriceMap.
                String price = unit.getDate().toYYYYMMDD();
                if (lowestPriceMap.containsKey(price) && lowestPriceMap.get(price) != null) {
                    float lowestPIce = ((float) lowestPriceMap.get(price).getPrice()) / 10000.0f;
                    if (lowestPriceMap.get(price).getPrice() > 0L && lowestPriceFormat != null) {
                        cheapestPrice.setText(String.format(lowestPriceFormat, lowestPIce));
                    } else {
                        cheapestPrice.setText("");
                    }
                } else {
                    cheapestPrice.setText("");
                }
            }
        }

        /**
         * Sets the date text color and the price color together. Range ends get white prices, and
         * sold-out or disabled cells get a transparent price so it disappears. Weekday, Saturday
         * and Sunday cells keep the selectedTextColor price set at the start.
         */
        private void bindDateText(CalendarDisplayUnit unit) {
            if (dateText == null) {
                return;
            }

            boolean isSoldOut = false;
            @ColorInt int textColor = selectedTextColor;
            @ColorInt int cheapestPriceColor = textColor;
            if(unit.isEmptyDate()){
                textColor = transparentColor;
                cheapestPriceColor = transparentColor;
            } else if(unit.isBackgroundStart() || unit.isBackgroundEnd() || unit.isBackgroundStartOnly()){
                textColor = enabled ? whiteColor : normalDayColor;
                cheapestPriceColor = whiteColor;
            } else if(unit.isTextSelected() || unit.isBackgroundSingle()){
                textColor = normalDayColor;
                cheapestPriceColor = selectedTextColor;
            } else if(unit.isTextSoldOut()){
                textColor = soldOutDayColor;
                cheapestPriceColor = transparentColor;
                isSoldOut = true;
            } else if(unit.isTextDisabled()){
                textColor = disabledDayColor;
                cheapestPriceColor = transparentColor;
            } else if(unit.isTextSaturday()){
                textColor = saturdayColor;
            } else if(unit.isTextSunday() || unit.isTextHoliday()){
                textColor = sundayColor;
            } else{
                textColor = normalDayColor;
            }

            dateText.setTextColor(textColor);
            dateText.setText(unit.getText());
            // The strike-through flag is removed explicitly in the other branch, because a
            // recycled view can still carry it from a sold-out date.
            if (isSoldOut) {
                dateText.setPaintFlags(dateText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                int paint = dateText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG;
                dateText.setPaintFlags(paint);
            }
            bindPrice(unit , cheapestPriceColor);
        }

        /**
         * Same mapping as DateTypeViewHolder.bindBackground, but skipped when the layout has no
         * decorator view.
         */
        private void bindBackground(CalendarDisplayUnit unit) {
            if(selectDecorator != null) {
                if(unit.isEmptyDate()){
                    selectDecorator.setBackgroundResource(0);
                } else if(unit.isBackgroundSingle()) {
                    selectDecorator.setBackgroundResource(enabled ? R.drawable.shape_calendar_select_single : 0);
                } else if(unit.isBackgroundStart() || unit.isBackgroundStartOnly()){
                    selectDecorator.setBackgroundResource(R.drawable.shape_calendar_select_start);
                } else if(unit.isBackgroundEnd()){
                    selectDecorator.setBackgroundResource(R.drawable.shape_calendar_select_end);
                } else if(unit.isBackgroundRange()){
                    selectDecorator.setBackgroundResource(R.drawable.shape_calendar_range);
                } else{
                    selectDecorator.setBackgroundResource(0);
                }
            }
        }

        @Override
        void bind(int position) {
            CalendarDisplayUnit unit = units.get(position);

            // 배경
            bindBackground(unit);

            // 텍스트 & 가격
            bindDateText(unit);

            // Today is bold, and every other date is reset to normal, so recycled views lose the
            // bold style.
            if (unit.getDate().isEqual(today)) {
                if(dateText != null) {
                    dateText.setTypeface(dateText.getTypeface(), Typeface.BOLD);
                }
            } else {
                if(dateText != null) {
                    dateText.setTypeface(dateText.getTypeface(), Typeface.NORMAL);
                }
            }
        }
    }

    // A null or empty list returns early without redrawing. Null entries are skipped, and a later
    // entry for the same date replaces the earlier one before the whole grid is redrawn.
    public void setLowestPrices(List<CalendarLowestPriceAccommodationVO> lowestPriceList) {
        if (CollectionUtil.isEmpty(lowestPriceList)) {
            return;
        }
        for (CalendarLowestPriceAccommodationVO lowestPrice : lowestPriceList) {
            if (lowestPrice != null) {
                lowestPriceMap.put(lowestPrice.getDate(), lowestPrice);
            }
        }
        notifyDataSetChanged();
    }

    // Returns this for chaining and does not redraw. The new map takes effect when updateSelection
    // next recomputes display states.
    public CalendarRecyclerViewAdapter setUnavailableDates(@Nullable final Map<String, String> soldOutDateToCheckInDateMap) {
        unavailableDates = soldOutDateToCheckInDateMap;
        return this;
    }

    // The Boolean is unboxed, so passing null throws a NullPointerException. The whole grid is
    // redrawn because selected colors and drawables depend on this flag.
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        notifyDataSetChanged();
    }

    // Does not rebuild months or redraw. The new limit is used by the next updateSelection,
    // findNextBoundary and isSelectable.
    public void setMaxDate(final CalendarDate maxDate) {
        this.maxDate = maxDate;
    }

    // Read only by getEarliestDate, so it takes effect on the next updateSelection.
    public void setMinDate(final CalendarDate minDate) {
        this.minDate = minDate;
    }

    // Seven columns, one per weekday. Month headers span all 7, so each month starts on a fresh
    // row.
    public GridLayoutManager createLayoutManager(Context context) {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 7);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return getItemViewType(position) == VIEW_TYPE_YEAR_MONTH ? 7 : 1;
            }
        });
        layoutManager.setItemPrefetchEnabled(true);
        return layoutManager;
    }

    @Override
    @NotNull
    public CalendarRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_DATE) {
            if (productType != null && productType.isAccommodation()) {

                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_date_view_v2, parent, false);
                return new DateTypeViewHolderV2(view);
            } else {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_date_view, parent, false);
                return new DateTypeViewHolder(view);
            }
        } else if (viewType == VIEW_TYPE_YEAR_MONTH) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_year_month_view, parent, false);
            return new YearMonthTypeViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, final int position) {
        holder.bind(position);
        if (holder instanceof DateTypeViewHolder || holder instanceof DateTypeViewHolderV2){
            ClickHookDispatcher.setOnClickListener(holder.itemView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = holder.getAdapterPosition();
                    if(!CollectionUtil.hasIndex(units, position)){
                        return;
                    }
                    final CalendarDisplayUnit unit = units.get(position);
                    // Clicks are dropped when there is no listener or when the unit's current
                    // state is not selectable.
                    if(clickListener != null && isSelectable(unit)){
                        clickListener.onClick(unit.getDate());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.size(units);
    }

    @Override
    public int getItemViewType(int position) {
        final CalendarDisplayUnit displayUnit = units.get(position);
        if(displayUnit instanceof CalendarDisplayDate){
            return VIEW_TYPE_DATE;
        } else if(displayUnit instanceof CalendarDisplayYearMonth){
            return VIEW_TYPE_YEAR_MONTH;
        } else{
            return VIEW_TYPE_UNDEFINED;
        }
    }

    /**
     * 달력 날짜 선택
     * @param currentStart 현재 시작날짜(최대기간을 초과한 날짜를 선택불가 표시하는 데 필요)
     * @param currentEnd 현재 종료날짜
     */
    public void updateSelection(final boolean isAdultItemSelected, final CalendarDate currentStart, final CalendarDate currentEnd) {
        final boolean resetRange = currentStart.isEmpty() || currentEnd.isNotEmpty();
        // Shadows the field: the later of today and minDate, so every day before it is shown
        // disabled.
        final CalendarDate today = getEarliestDate();
        final CalendarDate endDate = findNextBoundary(currentStart, resetRange);
        for (final CalendarDisplayUnit displayUnit : units) {
            if (displayUnit == null) {
                continue;
            }
            final CalendarDate displayDate = displayUnit.getDate();
            if (displayDate == null) {
                continue;
            }
            // Selection must come first, because applyDisplayState reads the background state it
            // sets.
            applySelectionState(isAdultItemSelected, displayUnit, displayDate, currentStart, currentEnd, resetRange);
            applyDisplayState(displayUnit, displayDate, today, endDate);
        }
        notifyDataSetChanged();
    }

    /**
     * 최대기간을 고려하여 클릭 가능한 마지막 날짜 반환
     * @param startDate 기준 시작날짜
     * @param signEndDate true면 maxDate 반환(시작날짜가 없거나 종료날짜까지 선택된 경우)
     *
     * @return 클릭 가능한 마지막 날짜
     */
    private CalendarDate findNextBoundary(final CalendarDate startDate, final boolean signEndDate) {
        if (signEndDate) {
            return maxDate;
        }
        final int startDateValue = startDate.value();
        final Calendar maxDatePlusOne = (Calendar) maxDate.getCalendar().clone();
        maxDatePlusOne.add(Calendar.DATE, 1);
        // Dates are compared as the integers from value() and formatCalendar, which assumes both
        // use the same numeric form.
        int endDate = Integer.parseInt(CalendarUtil.formatCalendar(maxDatePlusOne));
        endDate = Math.min(CalendarDate.create(startDate).setDayAfter(maxRangeDays).value(), endDate);
        if (blockedDates != null) {
            for (String compareDate : blockedDates.keySet()) {
                // A key that fails to parse becomes 0. It can never be greater than the start
                // value, so it is ignored.
                int compare = NumberUtil.parseIntOrDefault(compareDate, 0);
                if (compare > startDateValue && compare < endDate) {
                    endDate = Math.min(endDate, compare);
                }
            }
        }
        return CalendarDate.create(String.valueOf(endDate));
    }

    /**
     * 최소기간 설정에 대한 달력시작 날짜 반환
     * @return 달력 시작 날짜
     */
    private CalendarDate getEarliestDate() {
        return today.getCalendar().after(minDate.getCalendar()) ? today : minDate;
    }

    // Counts months from startMonth to endMonth, both included. When selectedStart lies after
    // endMonth, the count runs to selectedStart's month instead. One extra month is added when
    // that selected start is the last day of its month. One is also added when endMonth is the
    // last day of its month, unless the adult item is selected and calendarType is NONE. Either
    // way, the grid then also covers the following month.
    private int countMonths(final CalendarDate startMonth, final CalendarDate endMonth, final boolean adultItemSelected, final RentalCarCalendarType calendarType) {
        boolean reverse = selectedStart.isAfter(endMonth);
        int months = CalendarUtil.monthsBetween(startMonth.getCalendar(), reverse ? selectedStart.getCalendar() : endMonth.getCalendar()) + 1;
        // 시작월의 말일을 선택한 경우 한달 추가
        if (reverse && selectedStart.getCalendar().getActualMaximum(Calendar.DATE) == selectedStart.getDay()) {
            months++;
        }
        // 종료월의 말일을 선택한 경우 한달 추가
        if (!reverse && (!adultItemSelected || calendarType != RentalCarCalendarType.NONE) &&
                endMonth.getCalendar().getActualMaximum(Calendar.DATE) == endMonth.getDay()) {
            months++;
        }
        return months;
    }


    // The accommodation palette uses one color for weekdays, Saturdays and Sundays, and another
    // shared color for disabled and sold-out days. selectedTextColor is the same for both
    // palettes.
    private void loadColors(Context context) {
        if (this.productType != null && this.productType.isAccommodation()) {
            sundayColor = WidgetUtil.getColorCompat(context.getResources(), R.color.rds_bluegray_900);
            saturdayColor = WidgetUtil.getColorCompat(context.getResources(), R.color.rds_bluegray_900);
            normalDayColor = WidgetUtil.getColorCompat(context.getResources(), R.color.rds_bluegray_900);
            disabledDayColor = WidgetUtil.getColorCompat(context.getResources(), R.color.rds_bluegray_400);
            soldOutDayColor = WidgetUtil.getColorCompat(context.getResources(), R.color.rds_bluegray_400);
            whiteColor = WidgetUtil.getColorCompat(context.getResources(), android.R.color.white);
            transparentColor = WidgetUtil.getColorCompat(context.getResources(), android.R.color.transparent);
        } else {
            sundayColor = WidgetUtil.getColorCompat(context.getResources(), R.color.calendar_sunday_color);
            saturdayColor = WidgetUtil.getColorCompat(context.getResources(), R.color.calendar_saturday_color);
            normalDayColor = WidgetUtil.getColorCompat(context.getResources(), R.color.calendar_normal_day_color);
            disabledDayColor = WidgetUtil.getColorCompat(context.getResources(), R.color.calendar_disable_day_color);
            soldOutDayColor = WidgetUtil.getColorCompat(context.getResources(), R.color.calendar_sold_out_day_color);
            whiteColor = WidgetUtil.getColorCompat(context.getResources(), android.R.color.white);
            transparentColor = WidgetUtil.getColorCompat(context.getResources(), android.R.color.transparent);
        }
        selectedTextColor = WidgetUtil.getColorCompat(context.getResources(), R.color.rds_bluegray_700);
    }

    // Returns 0 when the date is null or not found, which is the first month header's position, so
    // that case cannot be told apart from a real match at index 0.
    public int indexOfDate(final CalendarDate selectedDate) {
        final CalendarDisplayUnit target = findUnit(selectedDate);
        if (target != null) {
            return units.indexOf(target);
        }
        return 0;
    }

    /**
     * 주어진 날짜와 같은 날짜의 유닛 반환, 없으면 null
     */
    private CalendarDisplayUnit findUnit(final CalendarDate selectedDate) {
        if (selectedDate == null || CollectionUtil.isEmpty(units)) {
            return null;
        }
        for (final CalendarDisplayUnit unit : units) {
            if (selectedDate.isEqual(unit.getDate())) {
                return unit;
            }
        }
        return null;
    }
}
