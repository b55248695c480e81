/*
 * Implements range selection. Clicks move a two-slot selection (start, end) through a small state
 * machine, then ask the adapter to rebind every row. For each week, bindWeek finds the cells that
 * hold the start and end, shows or hides the range bar and styles every cell and the edges. It
 * then re-anchors the bar through a ConstraintSet that is cloned from the week row and applied
 * back to it. Date.UNSPECIFIED marks an empty slot and is compared by reference.
 */
package com.telvilia.mobile.design.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.telvilia.mobile.design.R;

public class RangeSelectController extends CalendarController {
    private final CalendarAdapter adapter;
    /**
     * Slot 0 is the start and slot 1 the end. The same array instance lives as long as the
     * controller.
     */
    private final Date[] selectedDates = { Date.UNSPECIFIED, Date.UNSPECIFIED };

    private final int daysPerWeek = 7;

    RangeSelectController(CalendarAdapter adapter) {
        this.adapter = adapter;
    }

    private void connectBetween(View fromView, View toView, View rageView, ConstraintSet set) {
        set.connect(rageView.getId(), ConstraintSet.LEFT, fromView.getId(), ConstraintSet.RIGHT);
        set.connect(rageView.getId(), ConstraintSet.RIGHT, toView.getId(), ConstraintSet.LEFT);
    }

    private void connectToEnd(View fromView, View weekView, View rageView, ConstraintSet set) {
        set.connect(rageView.getId(), ConstraintSet.LEFT, fromView.getId(), ConstraintSet.RIGHT);
        set.connect(rageView.getId(), ConstraintSet.RIGHT, weekView.getId(), ConstraintSet.RIGHT);
    }

    private void connectToStart(View toView, View weekView, View rageView, ConstraintSet set) {
        set.connect(rageView.getId(), ConstraintSet.LEFT, weekView.getId(), ConstraintSet.LEFT);
        set.connect(rageView.getId(), ConstraintSet.RIGHT, toView.getId(), ConstraintSet.LEFT);
    }

    private void connectFill(View weekView, View rageView, ConstraintSet set) {
        set.connect(rageView.getId(), ConstraintSet.LEFT, weekView.getId(), ConstraintSet.LEFT);
        set.connect(rageView.getId(), ConstraintSet.RIGHT, weekView.getId(), ConstraintSet.RIGHT);
    }

    private void setCloseStyle(TextView tv) {
        if (tv != null) {
            tv.setBackgroundDrawable(ContextCompat.getDrawable(tv.getContext(), R.drawable.dc_calendar_sel_close_bg));
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.rds_white));
        }
    }

    private void setOpenStyle(TextView tv) {
        if (tv != null) {
            tv.setBackgroundDrawable(ContextCompat.getDrawable(tv.getContext(), R.drawable.dc_calendar_sel_open_bg));
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.rds_white));
        }
    }


    /**
     * When both ends are chosen, the start cell gets the open style; with only a start, it gets
     * the plain selected style. setOpenStyle and setCloseStyle ignore a null view, so an end
     * outside this week is skipped.
     */
    private void styleEdges(TextView firstView, TextView lastView, boolean hasSelectedDates) {
        if (hasSelectedDates) {
            setOpenStyle(firstView);
        } else {
            styleSelected(firstView);
        }

        setCloseStyle(lastView);
    }

    @Override
    public void bindWeek(Week week, MonthViewHolder.WeekViewHolder holder, Month month, TextView todayView) {
        Date fromDate = selectedDates[0];
        Date toDate = selectedDates[1];
        boolean hasSelectedDates = fromDate != Date.UNSPECIFIED && toDate != Date.UNSPECIFIED;
        Date firstDate = new Date(month.year, month.month, week.firstDate());
        Date lastDate = new Date(month.year, month.month, week.lastDate());

        // -1 means the date is not in this week, which is how the checks below treat it.
        int fromIndex = -1, toIndex = -1;

        TextView firstSelView = null;
        TextView lastSelView = null;

        if (fromDate != Date.UNSPECIFIED) {
            fromIndex = findDayIndex(fromDate, firstDate, lastDate, week);

            if (fromIndex != -1) {
                firstSelView = getDayView(holder, fromIndex);
            }
        }

        if (toDate != Date.UNSPECIFIED) {
            toIndex = findDayIndex(toDate, firstDate, lastDate, week);

            if (toIndex != -1) {
                lastSelView = getDayView(holder, toIndex);
            }
        }

        // edge case
        // 1. 주의시작 이미 toDate 로 진행하고 있는 경우로서, 주 중간 이후에 종료되는 경우
        // 2. 주의 중간에서 시작해서 toDate 를 포함하는 경우 (hasSelectedDates)
        // 3. toDate 로 진행하고 있지만, toDate가 주중간 이전에 시작하는경우
        boolean isVisible  = (hasSelectedDates && ((fromIndex != -1 && toIndex != -1)
                || (lastDate.isAfter(fromDate, true) && lastDate.isBefore(toDate, true))
                || (firstDate.isBefore(toDate, true) && firstDate.isAfter(fromDate, true))));

        if (isVisible) {
            holder.rangeView.setVisibility(View.VISIBLE);
        } else {
            holder.rangeView.setVisibility(View.GONE);
        }

        final ConstraintSet set = cloneConstraints(holder.weekContainer);

        // Sunday < Sat
        for (int i = 0; i < daysPerWeek; i ++) {
            TextView dayView = getDayView(holder,  i);

            if (todayView != null && todayView.getId() == dayView.getId()) {
                styleToday(holder, dayView, i == 0, set);
            } else {
                styleDayText(dayView, i == 0);
            }
        }

        // Edges are styled after the per-day loop, so their styles are the last ones set on those
        // cells.
        styleEdges(firstSelView, lastSelView, hasSelectedDates);

        // Example: the range runs from the 10th to the 20th, over rows 7–13, 14–20 and 21–27. Row
        // 7–13 holds the start, so the bar runs from the start cell to the row's right edge. Row
        // 14–20 holds the end, so the bar runs from the left edge to the end cell. Row 21–27
        // passes no test, so the bar stays hidden.
        if (isVisible) {
            if (fromIndex != -1 && toIndex != -1) {
                connectBetween(getDayView(holder, fromIndex), getDayView(holder, toIndex), holder.rangeView, set);
            } else if (fromIndex != -1) {
                connectToEnd(getDayView(holder, fromIndex), holder.weekContainer, holder.rangeView, set);
            } else if (toIndex != -1) {
                connectToStart(getDayView(holder, toIndex), holder.weekContainer, holder.rangeView, set);
            } else {
                connectFill(holder.weekContainer, holder.rangeView, set);
            }
        }

        applyConstraints(set, holder.weekContainer);
    }

    /**
     * Returns the internal array itself, so a caller that writes into it changes the selection.
     */
    @Override
    Date[] getSelectedDates() {
        return selectedDates;
    }

    @Override
    void setSelectedDates(Date[] dates) {
        // Only a two-element array is accepted. A null element keeps that slot's current value,
        // and entries are copied into the existing array.
        if(dates != null && dates.length == 2) {
            if(dates[0] != null) {
                this.selectedDates[0] = dates[0];
            }

            if(dates[1] != null) {
                this.selectedDates[1] = dates[1];
            }
        }
    }

    @Override
    public void onClick(View v, int yy, int mm, int dd) {
        Date clickedDate = new Date(yy, mm, dd);

        Date fromDate = selectedDates[0];
        Date toDate = selectedDates[1];

        // Example: with an empty selection, clicking 5 gives [5, unset], and clicking 10 then
        // fills the end. Any further click starts over with that date as the start. A click for
        // which fromDate.isAfter(clickedDate, true) holds also restarts from the clicked date.
        if (fromDate == Date.UNSPECIFIED) {
            selectedDates[0] = clickedDate;
            selectedDates[1] = Date.UNSPECIFIED;
        } else if (fromDate.isAfter(clickedDate, true)) {
            selectedDates[0] = clickedDate;
            selectedDates[1] = Date.UNSPECIFIED;
        } else { // fromDate < clickedDate
            if (toDate == Date.UNSPECIFIED) {
                selectedDates[1] = clickedDate;
            } else {
                selectedDates[0] = clickedDate;
                selectedDates[1] = Date.UNSPECIFIED;
            }
        }

        // The whole adapter is refreshed because a changed range can restyle week rows in any
        // month.
        adapter.notifyDataSetChanged();

        if (adapter.getListener() != null) {
            // An incomplete range is reported through onCanceled. A complete one passes the live
            // selectedDates array to onDateSelected.
            if (selectedDates[0] == Date.UNSPECIFIED || selectedDates[1] == Date.UNSPECIFIED) {
                adapter.getListener().onCanceled();
            } else {
                adapter.getListener().onDateSelected(selectedDates);
            }
        }
    }
}
