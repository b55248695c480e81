/*
 * A month grid for the days calendar, built on MonthView. Each cell first gets the base binding,
 * then applyDateText decides whether its day number shows and in what colour. The cell is then
 * styled by the type that the owning DaysCalendarView's date holder gives its date: check-in,
 * intermediate, check-out, both, or other. The first and last entries of the selected-date list
 * set the start and end bounds. hasDateLimit decides the cell count and whether days beyond the
 * end are blanked. A tap dispatches the date when it is selectable or is a max-date hint.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.detail.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.legacy.widget.calendar.legacy.MonthView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;

import java.util.Calendar;
import java.util.List;

public class DaysMonthView extends MonthView {

    /**
     * Parsed from the first selected date; null when the list is null or empty.
     */
    private final Calendar startCalendar;
    /**
     * Non-null only when the last selected date is the last day of its month; it then holds that
     * date moved one month on. For example, January 31 becomes February 28 or 29, because
     * Calendar.add clamps the day.
     */
    private final Calendar endCalendar;
    private final int sundayColor2;
    private final int saturdayColor2;
    private final int normalDayColor2;
    private final int disableDayColor2;
    private final int selectedTextColor;
    private final int selectableDayColor;
    private final int accentColor;
    private final boolean hasDateLimit;
    /**
     * -1 means the check-in drawable size is unknown, and createViewHolder then leaves cell sizes
     * alone.
     */
    private int checkinWidth;
    private int checkinHeight;
    private final DaysCalendarView calendarView;
    private String todayString;
    /**
     * Date strings in CalendarUtil's format; the parse helpers cast entries to String.
     */
    private List selectedDateList;

    public DaysMonthView(final Context context, final Calendar calendarStartDate, final Calendar calendarToday, final List selectedDate, final List disableList, DaysCalendarView calendarView, final boolean hasDateLimit) {
        super(context, calendarStartDate, calendarToday, selectedDate, disableList);
        this.todayString = CalendarUtil.formatCalendar(calendarToday);
        this.checkinWidth = -1;
        this.checkinHeight = -1;
        this.selectedDateList = selectedDate;
        this.calendarView = calendarView;
        this.startCalendar = parseFirstDate(selectedDate);
        this.endCalendar = parseLastDate(selectedDate);
        this.hasDateLimit = hasDateLimit;

        // Without a limit the grid is fixed at 6 weeks of 7 days. With a limit, a known
        // endCalendar and a complete row, one cell is added to the inherited count.
        if (!hasDateLimit) {
            // 6주 x 7일
            this.totalCells = 42;
        } else if (endCalendar != null && isRowComplete()) {
            this.totalCells++;
        }

        this.sundayColor2 = WidgetUtil.getColorCompat(getResources(), R.color.calendar_sunday_color_v2);
        this.saturdayColor2 = WidgetUtil.getColorCompat(getResources(), R.color.calendar_saturday_color_v2);
        this.normalDayColor2 = WidgetUtil.getColorCompat(getResources(), R.color.calendar_normal_day_color_v2);
        this.disableDayColor2 = WidgetUtil.getColorCompat(getResources(), R.color.calendar_disable_day_color_v2);
        this.selectedTextColor = WidgetUtil.getColorCompat(getResources(), R.color.rds_white);
        this.selectableDayColor = WidgetUtil.getColorCompat(getResources(), com.telvilia.mobile.commonui.R.color.color_888888);
        this.accentColor = WidgetUtil.getColorCompat(getResources(), com.telvilia.mobile.commonui.R.color.blue_0073e9);

        // If the drawable lookup fails, the error is logged and both sizes stay -1.
        try {
            Drawable drawable = WidgetUtil.getDrawableCompat(getResources(), R.drawable.checkin_rectangle, context.getTheme());
            checkinWidth = drawable == null ? -1 : drawable.getIntrinsicWidth();
            checkinHeight = drawable == null ? -1 : drawable.getIntrinsicHeight();
        } catch (Exception e) {
            L.d(e.getMessage());
        }
    }

    private Calendar parseFirstDate(final List dateList) {
        Calendar calendar = null;
        if (CollectionUtil.isNotEmpty(dateList)) {
            calendar = CalendarUtil.parseCalendar((String) dateList.get(0));
        }
        return calendar;
    }

    /**
     * For a non-empty list this returns null unless the last date is the final day of its month,
     * so most lists give no end bound.
     */
    private Calendar parseLastDate(final List dateList) {
        Calendar calendar = null;
        if (CollectionUtil.isNotEmpty(dateList)) {
            calendar = CalendarUtil.parseCalendar((String) dateList.get(dateList.size() - 1));
            int actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            int checkoutDay = calendar.get(Calendar.DAY_OF_MONTH);
            if (checkoutDay == actualMaximum) {
                calendar.add(Calendar.MONTH, 1);
                return calendar;
            }
            return null;
        }
        return calendar;
    }

    @Override
    public MonthView.ViewHolder createViewHolder(final View header) {
        final ViewHolder viewHolder = new ViewHolder();
        final MonthView.ViewHolder superViewHolder = super.createViewHolder(header);

        viewHolder.leftDateView = header.findViewById(R.id.date_left);
        viewHolder.rightDateView = header.findViewById(R.id.date_right);
        viewHolder.selectLayout = header.findViewById(R.id.select_layout);
        viewHolder.dayText = superViewHolder.dayText;
        viewHolder.today = superViewHolder.today;
        viewHolder.select = superViewHolder.select;

        if (this.checkinHeight > -1) {
            if (viewHolder.selectLayout.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.selectLayout.getLayoutParams();
                layoutParams.width = this.checkinWidth;
                layoutParams.height = this.checkinHeight;
                viewHolder.selectLayout.setLayoutParams(layoutParams);
            } else {
                viewHolder.selectLayout.setMinimumWidth(this.checkinWidth);
                viewHolder.selectLayout.setMinimumHeight(this.checkinHeight);
            }
        }

        return viewHolder;
    }

    @Override
    protected void bindViewHolder(final MonthView.ViewHolder viewHolder, final Calendar day) {
        // The base binding runs first. Without a calendar view or date holder the cell keeps that
        // base look. The cast assumes the holder came from createViewHolder above.
        super.bindViewHolder(viewHolder, day);

        if (this.calendarView == null || this.calendarView.getDateHolder() == null) {
            return;
        }

        applyDateText(viewHolder, day);

        ViewHolder daysViewHolder = (ViewHolder) viewHolder;
        DaysDateHolder dateHolder = this.calendarView.getDateHolder();
        String formatCalendar = CalendarUtil.formatCalendar(day);

        // Cell dates are compared with the holder as formatted strings, so both sides must use
        // CalendarUtil's format.
        switch (dateHolder.getDateType(formatCalendar)) {
            case CHECK_IN:
                styleCheckIn(daysViewHolder, dateHolder);
                break;
            case INTERMEDIATE:
                styleIntermediate(daysViewHolder);
                break;
            case CHECK_OUT:
                styleCheckOut(daysViewHolder, formatCalendar);
                break;
            case CHECK_IN_OUT:
                styleCheckInOut(daysViewHolder);
                break;
            default:
                styleDefault(daysViewHolder, dateHolder, formatCalendar, day);
        }
    }

    private boolean isToday(String formatCalendar) {
        return formatCalendar != null && formatCalendar.equals(this.todayString);
    }

    /**
     * Blanked cells get transparent backgrounds. When a check-out exists, the right half is
     * painted blue so the bar runs on into the next cell. Without one, only the check-in box is
     * drawn.
     */
    private void styleCheckIn(ViewHolder daysViewHolder, DaysDateHolder daysDateHolder) {
        daysViewHolder.today.setVisibility(View.INVISIBLE);
        if (StringUtil.isEmptyText(daysViewHolder.dayText.getText())) {
            daysViewHolder.selectLayout.setBackgroundResource(android.R.color.transparent);
            daysViewHolder.leftDateView.setBackgroundResource(android.R.color.transparent);
            daysViewHolder.rightDateView.setBackgroundResource(android.R.color.transparent);

        } else if (daysDateHolder.hasCheckOut()) {
            daysViewHolder.selectLayout.setBackgroundResource(R.drawable.checkin_rectangle);
            daysViewHolder.leftDateView.setBackgroundResource(android.R.color.transparent);
            daysViewHolder.rightDateView.setBackgroundResource(com.telvilia.mobile.commonui.R.color.blue_0073e9);

            daysViewHolder.dayText.setTextColor(this.selectedTextColor);
            daysViewHolder.dayText.setTypeface(null, Typeface.BOLD);

        } else {
            daysViewHolder.selectLayout.setBackgroundResource(R.drawable.checkin_rectangle);
            daysViewHolder.leftDateView.setBackgroundResource(android.R.color.transparent);
            daysViewHolder.rightDateView.setBackgroundResource(android.R.color.transparent);

            daysViewHolder.dayText.setTextColor(this.selectedTextColor);
            daysViewHolder.dayText.setTypeface(null, Typeface.BOLD);
        }
    }

    /**
     * All three layers turn blue, so neighbouring intermediate cells form a continuous bar.
     */
    private void styleIntermediate(ViewHolder daysViewHolder) {
        daysViewHolder.today.setVisibility(View.INVISIBLE);

        if (StringUtil.isEmptyText(daysViewHolder.dayText.getText())) {
            daysViewHolder.selectLayout.setBackgroundResource(android.R.color.transparent);
            daysViewHolder.leftDateView.setBackgroundResource(android.R.color.transparent);
            daysViewHolder.rightDateView.setBackgroundResource(android.R.color.transparent);
        } else {
            daysViewHolder.selectLayout.setBackgroundResource(com.telvilia.mobile.commonui.R.color.blue_0073e9);
            daysViewHolder.leftDateView.setBackgroundResource(com.telvilia.mobile.commonui.R.color.blue_0073e9);
            daysViewHolder.rightDateView.setBackgroundResource(com.telvilia.mobile.commonui.R.color.blue_0073e9);

            daysViewHolder.dayText.setTextColor(this.selectedTextColor);
            daysViewHolder.dayText.setTypeface(null, Typeface.BOLD);
        }
    }

    /**
     * The left half is blue so the bar arrives from the previous day. The text is white when the
     * date is in the selected list and blue otherwise, so it stays readable on the check-out box
     * either way.
     */
    private void styleCheckOut(ViewHolder daysViewHolder, String formatCalendar) {
        daysViewHolder.today.setVisibility(View.INVISIBLE);

        if (StringUtil.isEmptyText(daysViewHolder.dayText.getText())) {
            daysViewHolder.selectLayout.setBackgroundResource(android.R.color.transparent);
            daysViewHolder.leftDateView.setBackgroundResource(android.R.color.transparent);
            daysViewHolder.rightDateView.setBackgroundResource(android.R.color.transparent);
        } else {
            daysViewHolder.selectLayout.setBackgroundResource(R.drawable.checkout_rectangle);
            daysViewHolder.leftDateView.setBackgroundResource(com.telvilia.mobile.commonui.R.color.blue_0073e9);
            daysViewHolder.rightDateView.setBackgroundResource(android.R.color.transparent);

            if (CollectionUtil.contains(this.selectedDateList, formatCalendar)) {
                daysViewHolder.dayText.setTextColor(this.selectedTextColor);
            } else {
                daysViewHolder.dayText.setTextColor(this.accentColor);
            }

            daysViewHolder.dayText.setTypeface(null, Typeface.BOLD);
        }
    }

    /**
     * Same-day check-in and check-out; cells with no text keep their base binding.
     */
    private void styleCheckInOut(ViewHolder daysViewHolder) {
        if (StringUtil.isNotEmptyText(daysViewHolder.dayText.getText())) {
            daysViewHolder.today.setVisibility(View.INVISIBLE);
            daysViewHolder.selectLayout.setBackgroundResource(R.drawable.calendar_rectangle);
            daysViewHolder.leftDateView.setBackgroundResource(android.R.color.transparent);
            daysViewHolder.rightDateView.setBackgroundResource(android.R.color.transparent);

            daysViewHolder.dayText.setTextColor(this.selectedTextColor);
            daysViewHolder.dayText.setTypeface(null, Typeface.BOLD);
        }
    }

    /**
     * Today gets a highlight background only when its number is visible. A max-date-hint date is
     * recoloured with its weekday colour when it, or endCalendar, is displayed, or when a limit
     * applies. The side halves and bold style are reset because cells are reused.
     */
    private void styleDefault(ViewHolder daysViewHolder, DaysDateHolder daysDateHolder, String formatCalendar, Calendar calendar) {
        daysViewHolder.today.setVisibility(View.INVISIBLE);
        if (isToday(formatCalendar) && StringUtil.isNotEmptyText(daysViewHolder.dayText.getText())) {
            daysViewHolder.selectLayout.setBackgroundResource(com.telvilia.mobile.commonui.R.color.color_ffeb99);
        } else {
            daysViewHolder.selectLayout.setBackgroundResource(android.R.color.transparent);
        }

        if (daysDateHolder.isMaxDateHint(formatCalendar) && (isDisplayedDate(calendar) || hasDateLimit || isDisplayedDate(endCalendar))) {
            daysViewHolder.dayText.setTextColor(getDayColor(calendar));
        }

        daysViewHolder.leftDateView.setBackgroundResource(android.R.color.transparent);
        daysViewHolder.rightDateView.setBackgroundResource(android.R.color.transparent);
        daysViewHolder.dayText.setTypeface(null, Typeface.NORMAL);
    }

    /**
     * Previous-month cells before startCalendar show a disabled number only in startCalendar's own
     * month and are blank otherwise. Calendar.before(null) is false, so a null startCalendar shows
     * them all. Later previous-month cells, and current-month cells within the end bound, use the
     * selectable or disabled colour. Cells in neither month keep the base text.
     */
    private void applyDateText(MonthView.ViewHolder viewHolder, Calendar calendar) {
        if (isInPrevMonth(calendar)) {
            if (calendar.before(startCalendar)) {
                if (CalendarUtil.isSameMonth(startCalendar, calendar)) {
                    viewHolder.dayText.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
                    viewHolder.dayText.setTextColor(this.disableDayColor2);
                } else {
                    viewHolder.dayText.setText(null);
                }
            } else {
                viewHolder.dayText.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
                if (isSelectable(calendar)) {
                    viewHolder.dayText.setTextColor(this.selectableDayColor);
                } else {
                    viewHolder.dayText.setTextColor(this.disableDayColor2);
                }
            }
        } else if (isInCurrentMonth(calendar)) {
            // Calendar.after(null) is false, so without a limit a null endCalendar blanks nothing.
            // With a limit and a null endCalendar, every current-month cell is blanked.
            if (calendar.after(endCalendar) || (hasDateLimit && endCalendar == null)) {
                viewHolder.dayText.setText(null);
            } else {
                viewHolder.dayText.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
                if (isSelectable(calendar)) {
                    viewHolder.dayText.setTextColor(this.selectableDayColor);
                } else {
                    viewHolder.dayText.setTextColor(this.disableDayColor2);
                }
            }
        }
    }

    @Override
    protected MonthView.DateGridAdapter getDateGridAdapterInstance() {
        // Uses the days-specific cell layout, which holds the date_left, date_right and
        // select_layout views that createViewHolder looks up.
        return new MonthView.DateGridAdapter(R.layout.list_header_type_days_month_view_cell);
    }

    @Override
    protected int getSundayColor() {
        // These four getters hand the v2 palette to the base class in place of its own colours.
        return this.sundayColor2;
    }

    @Override
    protected int getSaturdayColor() {
        return this.saturdayColor2;
    }

    @Override
    protected int getNormalDayColor() {
        return this.normalDayColor2;
    }

    @Override
    protected int getDisableDayColor() {
        return this.disableDayColor2;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (view.getTag() != null && view.getTag() instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            Calendar calendar = viewHolder.date;
            if (!isSelectable(calendar) && !calendarView.getDateHolder().isMaxDateHint(CalendarUtil.formatCalendar(calendar))) {
                return;
            }
            dispatchDateSet(calendar);
        }
    }

    /**
     * leftDateView and rightDateView are the half-cell strips that join the range bar across
     * neighbouring days; selectLayout is the box behind the day number.
     */
    class ViewHolder extends MonthView.ViewHolder {
        View rightDateView;
        View leftDateView;
        View selectLayout;
    }
}
