/*
 * Binds one Month into a RecyclerView row: a title plus a fixed stack of week rows that the
 * constructor inflates once. bindMonth sets the title, then pairs each Week with the
 * WeekViewHolder at the same index. bindWeek fills the seven day cells, finds today's cell and
 * hands the week to the CalendarController, which applies the selection and range styling. Each
 * day cell takes its enabled state from the bounds and the unclickable list. It also gets a click
 * adapter that reports year, month and day to the OnDayClickListener.
 */
package com.telvilia.mobile.design.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.design.R;

import java.util.ArrayList;
import java.util.List;

public class MonthViewHolder extends RecyclerView.ViewHolder {
    /**
     * View.setTag(int, Object) needs a key that is an application resource id. The Sunday cell's
     * id is reused as the key under which bindDay stores each cell's day number.
     */
    private static final int dayTagKey = R.id.tv_sunday;

    private final TextView yearMonthView;
    private final LinearLayout calendarContainer;

    private final OnDayClickListener listener;
    /**
     * Holds one holder per inflated row, in the order the rows were added to calendarContainer; 4
     * is only the initial capacity.
     */
    private final ArrayList<WeekViewHolder> weekHolders = new ArrayList<>(4);

    MonthViewHolder(View view, int maxWeeks, OnDayClickListener listener) {
        super(view);

        this.listener = listener;
        calendarContainer = view.findViewById(R.id.calendar_container);
        yearMonthView = view.findViewById(R.id.tv_yearmonth);

        Context context = view.getContext();
        // maxWeeks rows are created once here. bindWeeks reads weekHolders by index and never adds
        // rows, so a month with more weeks than maxWeeks would make weekHolders.get throw
        // IndexOutOfBoundsException.
        addWeekRows(context, maxWeeks);
    }


    /**
     * Caches the views of one inflated week row so that binding avoids repeated findViewById.
     * rangeView is the bar that RangeSelectController stretches between selected cells, and
     * todayView is the today marker.
     */
    static class WeekViewHolder {
        final ConstraintLayout weekContainer;
        final View rangeView;
        final TextView sundayView;
        final TextView mondayView;
        final TextView tuesdayView;
        final TextView wednesdayView;
        final TextView thursdayView;
        final TextView fridayView;
        final TextView saturdayView;
        final TextView todayView;

        WeekViewHolder(ConstraintLayout weekContainer
                , View rangeView, TextView sundayView, TextView mondayView, TextView tuesdayView, TextView wednesdayView, TextView thursdayView
                , TextView fridayView, TextView saturdayView, TextView todayView) {
            this.weekContainer = weekContainer;
            this.rangeView = rangeView;
            this.sundayView = sundayView;
            this.mondayView = mondayView;
            this.tuesdayView = tuesdayView;
            this.wednesdayView = wednesdayView;
            this.thursdayView = thursdayView;
            this.fridayView = fridayView;
            this.saturdayView = saturdayView;
            this.todayView = todayView;
        }

    }

    private void addWeekHolder(View weekView) {
        weekHolders.add(new WeekViewHolder((ConstraintLayout)weekView.findViewById(R.id.week_conainter)
                , weekView.findViewById(R.id.rangeview), weekView.findViewById(R.id.tv_sunday)
                , weekView.findViewById(R.id.tv_monday), weekView.findViewById(R.id.tv_tuesday)
                , weekView.findViewById(R.id.tv_wednesday), weekView.findViewById(R.id.tv_thursday)
                , weekView.findViewById(R.id.tv_friday), weekView.findViewById(R.id.tv_saturday)
                , weekView.findViewById(R.id.tv_today)));
    }

    private void addWeekRows(Context context, int maxWeeks) {
        for (int i = 0; i < maxWeeks; i++) {
            View week = inflateWeekRow(context);

            addWeekHolder(week);
            calendarContainer.addView(week);
        }
    }

    private void bindWeek(Week week, WeekViewHolder holder, Month month, Date todayDate, Date upperDate, Date lowerDate, CalendarController controller, List<Date> UnClickableDays) {
        Day sundayDay = week.days[0];
        Day mondayDay = week.days[1];
        Day tuesdayDay = week.days[2];
        Day wednesdayDay = week.days[3];
        Day thursdayDay = week.days[4];
        Day fridayDay = week.days[5];
        Day saturdayDay = week.days[6];

        bindDay(sundayDay, holder.sundayView, month, todayDate, upperDate, lowerDate, UnClickableDays);
        bindDay(mondayDay, holder.mondayView, month, todayDate, upperDate, lowerDate, UnClickableDays);
        bindDay(tuesdayDay, holder.tuesdayView, month, todayDate, upperDate, lowerDate, UnClickableDays);
        bindDay(wednesdayDay, holder.wednesdayView, month, todayDate, upperDate, lowerDate, UnClickableDays);
        bindDay(thursdayDay, holder.thursdayView, month, todayDate, upperDate, lowerDate, UnClickableDays);
        bindDay(fridayDay, holder.fridayView, month, todayDate, upperDate, lowerDate, UnClickableDays);
        bindDay(saturdayDay, holder.saturdayView, month, todayDate, upperDate, lowerDate, UnClickableDays);

        // Today lies in this week: a partial first week, a partial last week, or a full week.
        boolean today = month.year == todayDate.year && month.month == todayDate.month;

        // A leading partial week has a blank Sunday (index 0), and a trailing one has a blank
        // Saturday. Today falls in the leading week only if its day is at most Saturday's number,
        // and in the trailing week only if it is at least Sunday's.
        boolean firstWeek = today && sundayDay.index == 0 && todayDate.day <= saturdayDay.index;
        boolean lastWeek = today && saturdayDay.index == 0 && todayDate.day >= sundayDay.index;
        boolean theWeek = today && (sundayDay.index != 0 && saturdayDay.index != 0 && todayDate.day >= sundayDay.index && todayDate.day <= saturdayDay.index);

        TextView todayContainer = null;
        int relativeIndex;

        if (firstWeek || lastWeek || theWeek) {
            relativeIndex = todayDate.day - sundayDay.index;

            if (firstWeek) {
                // In a leading partial week Sunday's index is 0, so the slot is counted back from
                // Saturday. Example: a month starting Wednesday has Saturday = 4, and today = 2
                // gives 6 - (4 - 2) = 4, Thursday.
                relativeIndex = 6 - (saturdayDay.index - todayDate.day);
            } else if (lastWeek) {
                relativeIndex = todayDate.day - sundayDay.index;
            }

            // Slots 0 to 6 run from Sunday to Saturday; any value above 5 lands on Saturday.
            switch (relativeIndex) {
                case 0: //일요일
                    todayContainer = holder.sundayView;
                    break;
                case 1: //월요일
                    todayContainer = holder.mondayView;
                    break;
                case 2: //화요일
                    todayContainer = holder.tuesdayView;
                    break;
                case 3: //수요일
                    todayContainer = holder.wednesdayView;
                    break;
                case 4: //목요일
                    todayContainer = holder.thursdayView;
                    break;
                case 5: //금요일
                    todayContainer = holder.fridayView;
                    break;
                default: //토요일
                    todayContainer = holder.saturdayView;
                    break;
            }

            holder.todayView.setVisibility(View.VISIBLE);
        } else {
            holder.todayView.setVisibility(View.INVISIBLE);
        }

        // todayContainer stays null when today is outside this week, and the controller receives
        // it as null.
        controller.bindWeek(week, holder, month, todayContainer);
    }

    private void bindWeeks(Month month, Date todayDate, Date upperDate, Date lowerDate, CalendarController controller, List<Date> UnClickableDays) {
        // Rows at indices past month.weeks.length are not rebound here, so they keep whatever they
        // showed before.
        for(int i = 0, size = month.weeks.length; i < size; i ++) {
            WeekViewHolder holder = weekHolders.get(i);
            bindWeek(month.weeks[i], holder, month, todayDate, upperDate, lowerDate, controller, UnClickableDays);
        }
    }

    private View inflateWeekRow(Context context) {
        LayoutInflater lf = LayoutInflater.from(context);
        // attachToRoot is false, so the parent's layout params are used but the row is not
        // attached yet. addWeekRows attaches it after its holder is built.
        return lf.inflate(R.layout.dc_layout_cal_week, calendarContainer, false);
    }

    private void bindDay(Day day, TextView tv, Month month, Date todayDate, Date upperDate, Date lowerDate, List<Date> UnClickableDays) {
        if (day.index > 0) {
            tv.setText(String.valueOf(day.index));
        } else {
            tv.setText("");
        }

        // 상한이 없을 경우에는 선택가능한 가장 최근 날짜를 창마다 갱신해주어야 한다.
        if (upperDate == Date.TODAY) {
            upperDate = todayDate;
        }

        //하한이 없을 경우에는 선택가능한 가장 오래된 날짜를 오늘로 설정한다.
        if(lowerDate == Date.TODAY) {
            lowerDate = todayDate;
        }

        Date calendarDate = new Date(month.year, month.month, day.index);
        boolean isClickable = calendarDate.isWithinRange(upperDate, lowerDate);

        // A date listed in UnClickableDays disables the cell even when it lies within the bounds.
        // A null list skips this check.
        if(UnClickableDays != null) {
            for (Date date : UnClickableDays) {
                if (date.isSameDate(calendarDate)) {
                    isClickable = false;
                    break;
                }
            }
        }

        tv.setEnabled(isClickable);

        // Every cell, padding included, gets a new adapter bound to this month and day number, so
        // a padding cell reports day 0.
        ClickHookDispatcher.setOnClickListener(tv, new OnClickListenerAdapter(listener, month, day.index));

        tv.setTag(dayTagKey, day.index);
    }

    private void setYearMonthTitle(int year, int month) {
        Resources res = yearMonthView.getResources();

        String formatted = res.getString(R.string.dc_calendar_yearmonth, year, month);

        SpannableString sp = new SpannableString(formatted);
        // The first four characters are bolded and the fifth is left regular. The second span
        // stops one character before the end, so the last character also stays regular.
        sp.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new StyleSpan(Typeface.BOLD), 5, formatted.length() -1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        yearMonthView.setText(sp, TextView.BufferType.SPANNABLE);
    }

    /**
     * The adapter calls this entry point. It sets the title before the weeks and passes every
     * argument down unchanged to each week and day.
     */
    void bindMonth(Month month, Date todayDate, Date upperDate, Date lowerDate, CalendarController controller, List<Date> UnClickableDays) {
        setYearMonthTitle(month.year, month.month);
        bindWeeks(month, todayDate, upperDate, lowerDate, controller, UnClickableDays);
    }

    /**
     * Captures month and day at bind time, so a click reports the values from the last bind. It
     * does nothing when no listener was given.
     */
    private static class OnClickListenerAdapter implements View.OnClickListener {
        final OnDayClickListener listener;
        final Month month;
        final int day;

        OnClickListenerAdapter(OnDayClickListener listener, Month month, int day) {
            this.listener = listener;
            this.month = month;
            this.day = day;
        }

        @Override
        public void onClick(View v) {
            if (this.listener != null) {
                listener.onClick(v, month.year, month.month, day);
            }
        }
    }
}
