/*
 * Shows one calendar month as a grid of day cells and reports taps on selectable days.
 * Construction fixes the month, its neighbours and the Sunday on or before the 1st that opens the
 * grid, rounds the cell count up to whole weeks, then inflates the layout and attaches a
 * DateGridAdapter. The adapter turns each position into a date by offsetting gridStart and passes
 * it to bindViewHolder. That method blanks days outside the month and colours the rest by
 * selectability, the SelectChecker, weekday and the off-day map. Taps go through onItemClick to
 * the OnDateSetListener, and refresh reloads off days and rebinds every cell.
 */
package com.telvilia.mobile.domain.travel.legacy.widget.calendar.legacy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.dto.legacy.vo.JsonOffDaysVO;
import com.telvilia.mobile.domain.travel.legacy.util.TravelOffDaysManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

public class MonthView extends RelativeLayout implements AdapterView.OnItemClickListener {
    private Calendar      currentMonth;
    private Calendar      prevMonth;
    private Calendar      nextMonth;
    /**
     * Date shown in cell 0; every cell's date is this plus its position in days.
     */
    private Calendar      gridStart;
    /**
     * Dates on or after this day are selectable, and the cell for this exact day shows the today
     * marker.
     */
    private Calendar      maxDate;
    private DateGridAdapter adapter;

    private LayoutInflater  inflater;

    private SelectChecker selectChecker;
    private OnDateSetListener dateSetListener;

    /**
     * Colour caches where -1 means not yet read from resources; each getter loads its colour on
     * first use.
     */
    private int           sundayColor = -1;
    private int           saturdayColor = -1;
    private int           normalDayColor = -1;
    private int           disableDayColor = -1;
    /**
     * Date strings in CalendarUtil.formatDate form; when non-null, only these days are selectable
     * and disabledDays is not consulted.
     */
    private List          enabledDays;
    /**
     * Date strings excluded from selection, used only when enabledDays is null.
     */
    private List          disabledDays;

    /**
     * Off-day entries keyed by CalendarUtil.formatDate strings with JsonOffDaysVO.OffDayValue
     * values, loaded by the adapter on creation and on every notifyDataSetChanged.
     */
    private Map offDays;
    /**
     * Number of grid cells, a multiple of 7 that covers every day of currentMonth.
     */
    protected int         totalCells;

    private MonthView(final Context context) {
        super(context);
    }

    public MonthView(final Context context, final Calendar startDate, final Calendar maxDate, final List enabledDays, final List disabledDays) {
        this(context);

        init(startDate, maxDate, enabledDays, disabledDays);
    }

    /**
     * Grid position (1-based, Sunday as column 1) of the month's last day: a month starting on
     * Wednesday (4) with 31 days gives 4 + 31 - 1 = 34.
     */
    private int getDayOfWeekMax() {
        return currentMonth.get(Calendar.DAY_OF_WEEK) + currentMonth.getActualMaximum(Calendar.DAY_OF_MONTH) - 1;
    }

    /**
     * Order matters: computeTotalCells reads currentMonth set by setMonthRange, and the adapter
     * built in setupGrid reads gridStart and totalCells.
     */
    private void init(final Calendar startDate, final Calendar maxDate, final List enabledDays, final List disabledDays) {
        this.enabledDays = enabledDays;
        this.disabledDays = disabledDays;
        this.maxDate = maxDate;

        this.setMonthRange(startDate);
        this.computeTotalCells();
        this.setupGrid();
    }

    private void setupGrid() {
        this.inflateLayout();

        // The inflater must be set before setAdapter, because the adapter's getView uses it to
        // create cells.
        inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        GridView grid = findViewById(R.id.grid);

        adapter = getDateGridAdapterInstance();
        grid.setAdapter(adapter);
        ClickHookDispatcher.setOnItemClickListener(grid, this);
    }

    private void setMonthRange(final Calendar date) {
        final int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH);

        // Normalised to the 1st, so month comparisons and the week-start offset below do not
        // depend on the day in startDate.
        currentMonth = new GregorianCalendar(year, month, 1);

        prevMonth = (Calendar)currentMonth.clone();
        prevMonth.add(Calendar.MONTH, -1);

        nextMonth = (Calendar) currentMonth.clone();
        nextMonth.add(Calendar.MONTH, 1);

        // the grid starts on the first day of the week containing the 1st of the month
        gridStart = (Calendar)currentMonth.clone();
        // Example: a 1st falling on Wednesday (DAY_OF_WEEK 4) moves back 3 days to the preceding
        // Sunday.
        gridStart.add(Calendar.DAY_OF_WEEK, 1 - currentMonth.get(Calendar.DAY_OF_WEEK));
    }

    private void computeTotalCells() {
        int dayOfWeekMax = getDayOfWeekMax();
        // Rounds up to the next full week: 34 leaves remainder 6 and becomes 35 cells (five rows),
        // while a 28-day month starting on Sunday gives 28 with remainder 0 and stays 28.
        int remainder = dayOfWeekMax % 7;
        if (remainder == 0) {
            totalCells = dayOfWeekMax;
        } else {
            totalCells = dayOfWeekMax + 7 - remainder;
        }
    }

    private boolean isOffDay(final Calendar date) {
        // With no off-day data, every date counts as a regular day.
        if (CollectionUtil.isEmpty(offDays)) {
            return false;
        }

        final JsonOffDaysVO.OffDayValue offDay = (JsonOffDaysVO.OffDayValue) offDays.get(CalendarUtil.formatDate(date));
        return offDay != null && offDay.isOff();
    }

    protected void dispatchDateSet(final Calendar date) {
        if (date != null && dateSetListener != null) {
            // The view argument is always null here, and the month is Calendar's zero-based value,
            // so January arrives as 0.
            dateSetListener.onDateSet(null, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        }
    }

    public ViewHolder createViewHolder(final View view) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.dayText = view.findViewById(R.id.date);
        viewHolder.today = view.findViewById(R.id.today);
        viewHolder.select = view.findViewById(R.id.select);
        return viewHolder;
    }

    /**
     * Runs for fresh and recycled cells alike, so both markers are hidden first and shown again
     * only if they apply.
     */
    protected void bindViewHolder(final ViewHolder viewHolder, final Calendar date) {
        viewHolder.date = date;

        viewHolder.dayText.setText(String.valueOf(date.get(Calendar.DATE)));

        if (viewHolder.today != null) {
            viewHolder.today.setVisibility(INVISIBLE);
        }

        if (viewHolder.select != null) {
            viewHolder.select.setVisibility(INVISIBLE);
        }

        // Leading and trailing days from neighbouring months keep their cell but show no number
        // and no markers.
        if (!isInCurrentMonth(date)) {
            viewHolder.dayText.setText(null);
            return;
        }

        if (viewHolder.today != null && CalendarUtil.isSameDay(date, maxDate)) {
            viewHolder.today.setVisibility(VISIBLE);
        }

        // Checks go in priority order: an unselectable day gets the disabled colour even if the
        // checker marks it selected, and a selected day uses -1 (opaque white) instead of its
        // weekday colour.
        if(!isSelectable(date)) {
            viewHolder.dayText.setTextColor(getDisableDayColor());
            return;
        }

        if(selectChecker != null && selectChecker.isSelected(date)) {
            if (viewHolder.select != null) {
                viewHolder.select.setVisibility(VISIBLE);
            }
            viewHolder.dayText.setTextColor(-1);
            return;
        }

        viewHolder.dayText.setTextColor(getDayColor(date));
    }

    protected int getDayColor(final Calendar date) {
        int dayOfWeek = date.get(Calendar.DAY_OF_WEEK);
        // Off days share the Sunday colour whatever their weekday.
        if((dayOfWeek == Calendar.SUNDAY) || isOffDay(date)) {
            return getSundayColor();
        }
        return dayOfWeek == Calendar.SATURDAY ? this.getSaturdayColor() : this.getNormalDayColor();
    }

    protected DateGridAdapter getDateGridAdapterInstance() {
        return new DateGridAdapter(R.layout.month_view_cell);
    }

    protected int getDisableDayColor() {
        if (disableDayColor == -1) {
            disableDayColor = WidgetUtil.getColor(this.getContext().getResources(), R.color.calendar_disable_day_color_v2);
        }
        return disableDayColor;
    }

    protected int getNormalDayColor() {
        if (normalDayColor == -1) {
            normalDayColor = WidgetUtil.getColor(this.getContext().getResources(), R.color.calendar_normal_day_color_v2);
        }
        return normalDayColor;
    }

    protected int getSaturdayColor() {
        if (saturdayColor == -1) {
            saturdayColor = WidgetUtil.getColor(this.getContext().getResources(), R.color.calendar_saturday_color_v2);
        }
        return saturdayColor;
    }

    protected int getSundayColor() {
        if (sundayColor == -1) {
            sundayColor = WidgetUtil.getColor(this.getContext().getResources(), R.color.calendar_sunday_color_v2);
        }
        return sundayColor;
    }

    protected void inflateLayout() {
        inflate(getContext(), R.layout.month_view, this);
    }

    protected boolean isInCurrentMonth(final Calendar date) {
        return CalendarUtil.isSameMonth(date, currentMonth);
    }

    protected boolean isInPrevMonth(final Calendar date) {
        return CalendarUtil.isSameMonth(date, prevMonth);
    }

    /**
     * True when the last day sits in the Saturday column, so the grid has no trailing cells from
     * the next month.
     */
    protected boolean isRowComplete() {
        return this.getDayOfWeekMax() % 7 == 0;
    }

    /**
     * A day qualifies only on or after maxDate; then enabledDays, if present, acts as a whitelist,
     * otherwise disabledDays, if present, acts as a blacklist, otherwise every such day is
     * allowed.
     */
    protected boolean isSelectable(final Calendar date) {
      if(date.after(maxDate) || CalendarUtil.isSameDay(date, maxDate)) {
        if(enabledDays != null) {
            return enabledDays.contains(CalendarUtil.formatDate(date));
          }
          if(disabledDays != null) {
            return disabledDays.contains(CalendarUtil.formatDate(date)) ? false : true;
          }
          return true;
      }
      return false;
    }

    protected boolean isToday(final Calendar date) {
        return CalendarUtil.isSameMonth(date, nextMonth);
    }

    @Override
    public void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
        // The tag is the ViewHolder set in getView and holds the date bound to the tapped cell.
        if(view.getTag() instanceof MonthView.ViewHolder) {
            final Calendar date = ((MonthView.ViewHolder)view.getTag()).date;
            // Blank cells from neighbouring months still carry dates, so this check keeps taps on
            // them from being reported.
            if (isInCurrentMonth(date) && isSelectable(date)) {
                dispatchDateSet(date);
            }
        }
    }

    /**
     * Rebinding goes through the adapter's notifyDataSetChanged, which also reloads off days
     * before redrawing.
     */
    public void refresh() {
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    public void setOnDateSetListener(final OnDateSetListener listener) {
        dateSetListener = listener;
    }

    public void setSelectChecker(final MonthView.SelectChecker checker) {
        this.selectChecker = checker;
    }

    interface SelectChecker {
        boolean isSelected(Calendar date);
    }

    interface OnDateSetListener {
        void onDateSet(CalendarView view, int year, int monthOfYear, int dayOfMonth);
    }

    public class ViewHolder {
        public TextView dayText;
        public Calendar date;
        public View today;
        public View select;
    }

    public class DateGridAdapter extends BaseAdapter {
        private final int layoutResId;

        public DateGridAdapter(final int layoutResId) {
            this.layoutResId = layoutResId;
            // Writes the enclosing view's offDays field, so colouring has data before the first
            // getView.
            offDays = TravelOffDaysManager.getInstance().getOffDays();
        }

        @Override
        public Calendar getItem(final int position) {
            // Cloned so each cell gets its own Calendar; position 0 is gridStart, and position 7
            // is the same weekday one week later.
            Calendar date = (Calendar)gridStart.clone();
            date.add(Calendar.DATE, position);
            return date;
        }

        @Override
        public int getCount() {
            return totalCells;
        }

        @Override
        public long getItemId(final int position) {
            return 0L;
        }

        @Override
        public View getView(final int position, final View view, final ViewGroup parent) {
            // A zero resource id yields no view at all.
            if(layoutResId == 0) {
                return null;
            }
            MonthView.ViewHolder viewHolder;
            View v;
            // A null view means the grid has no cell to recycle; otherwise the ViewHolder stored
            // in the tag is reused and rebound.
            if(view == null) {
                v =  inflater.inflate(layoutResId, parent, false);
                viewHolder = createViewHolder(v);
                v.setTag(viewHolder);
            } else {
                v = view;
                viewHolder = (MonthView.ViewHolder)view.getTag();
            }

            bindViewHolder(viewHolder, this.getItem(position));
            return v;
        }

        @Override
        public void notifyDataSetChanged() {
            offDays = TravelOffDaysManager.getInstance().getOffDays();
            super.notifyDataSetChanged();
        }
    }
}
