/*
 * Feeds a vertical RecyclerView with one item per month. It starts from the current month and
 * grows by up to three months at either end as the list is scrolled to its top or bottom. The
 * constructor builds the first window. After that, a scroll listener calls appendMonths or
 * prependMonths, which widen the startMonth/endMonth bounds in place and report whether anything
 * was added. The awaitingLoad flag gates the listener so that a new load starts only after the
 * item count has grown. Binding hands each month, today, the enable range, the markers and the
 * selection controller to MonthViewHolder, and the two factory methods choose that controller.
 */
package com.telvilia.mobile.design.calendar;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.design.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** 달렌더 제어 */
public class CalendarAdapter extends RecyclerView.Adapter<MonthViewHolder> {
    /**
     * Set while a load is pending. The scroll listener clears it once getItemCount exceeds
     * lastItemCount.
     */
    private boolean awaitingLoad = true;
    /**
     * Cleared when a count method reports no further months; after that, reaching that end of the
     * list loads nothing more.
     */
    private boolean hasMoreAfter = true;
    private boolean hasMoreBefore = true;
    private int lastItemCount = 0;
    private RecyclerView recyclerView;
    /**
     * Month items in display order, oldest first. prependMonths inserts at index 0, so every
     * existing position shifts with each prepend.
     */
    private ArrayList months = new ArrayList(7);
    private List markers;
    /**
     * First and last month currently in months, with day left at 0; the loaders move them in
     * place.
     */
    private Date startMonth;
    private Date endMonth;

    /**
     * UNSPECIFIED means scrolling is unbounded on that side. TODAY is replaced by today the first
     * time a count method reads it.
     */
    private Date fromDate = null;
    private Date toDate = null;
    private Date enableStartDate = null;
    private Date enableEndDate = null;
    private OnDateSelectedListener listener;
    private CalendarController controller;
    private Date today;

    /**캘랜더 main
     * @param fromDate 시작일
     * @param toDate 종료일
     * @param enableStartDate 활성화 하는 시작일
     * @param enableEndDate 활상화 하는 종료일
     */
    private CalendarAdapter(RecyclerView recyclerView, Date fromDate, Date toDate, Date enableStartDate, Date enableEndDate, List markers) {
        this.recyclerView = recyclerView;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.enableStartDate = enableStartDate;
        this.enableEndDate = enableEndDate;
        this.markers = markers;

        // Order matters: today and both bounds must exist before the current month is added,
        // because the loaders count outward from the bounds.
        initDates();
        addCurrentMonth();
        prependMonths();
        appendMonths();
        addScrollLoader();
    }

    private void addScrollLoader() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleItemCount = llm.getChildCount();
                int totalItemCount = llm.getItemCount();
                int firstVisibleItem = llm.findFirstVisibleItemPosition();

                // Only the first callback after the item count grows clears the flag, so one
                // scroll burst cannot start several loads.
                if (awaitingLoad && totalItemCount > lastItemCount) {
                    // New data appeared
                    awaitingLoad = false;
                    lastItemCount = totalItemCount;
                }

                // Check scroll to bottom
                if (!awaitingLoad && hasMoreAfter && (firstVisibleItem + visibleItemCount >= totalItemCount)) {
                    // appendMonths returns true only if months were added. The flag is then set
                    // again, which also skips the top check below in this same callback.
                    awaitingLoad = appendMonths();
                }

                // Check scroll to top
                if (!awaitingLoad && hasMoreBefore && (firstVisibleItem == 0)) {
                    awaitingLoad = prependMonths();
                }
            }
        });
    }

    private int countMonthsAfter() {
        if (toDate == Date.UNSPECIFIED) {
            return 3;
        } else {
            if (toDate == Date.TODAY) {
                toDate = today;
            }

            // Months from endMonth to toDate, capped at three. For example, endMonth month 5 and
            // toDate month 7 of the same year give 2; zero means the end has been reached.
            return Math.min(3, (toDate.year - endMonth.year) * 12 + (toDate.month - endMonth.month));
        }

    }

    private int countMonthsBefore() {
        if (fromDate == Date.UNSPECIFIED) {
            return 3;
        } else {
            if (fromDate == Date.TODAY) {
                fromDate = today;
            }

            // Mirror of countMonthsAfter, measured backward from startMonth to fromDate.
            return Math.min(3, (startMonth.year - fromDate.year) * 12 + (startMonth.month - fromDate.month));
        }
    }

    /**
     * 날자를 범위로 선택을 할수있는 달렌더
     */
    public static CalendarAdapter createRangeAdapter(RecyclerView recyclerView, Date fromDate, Date toDate, Date enableStartDate, Date enableEndDate, List markers) {
        CalendarAdapter adapter = new CalendarAdapter(recyclerView, fromDate, toDate, enableStartDate, enableEndDate, markers);
        // controller is still null while the constructor runs its loaders; it is set before the
        // adapter is returned.
        adapter.controller = new RangeSelectController(adapter);
        return adapter;
    }

    /** 날자를 범위로 선택을 할수 없는 달렌더
     */
    public static CalendarAdapter createDateAdapter(RecyclerView recyclerView, Date fromDate, Date toDate, Date enableStartDate, Date enableEndDate, List markers) {
        CalendarAdapter adapter = new CalendarAdapter(recyclerView, fromDate, toDate, enableStartDate, enableEndDate, markers);
        adapter.controller = new DateSelectController(adapter);
        return adapter;
    }

    private void initWindowBounds() {
        startMonth = new Date(today.year, today.month);
        endMonth = new Date(today.year, today.month);
    }

    private void initToday() {
        today = Date.today();
    }

    private void initDates() {
        initToday();
        initWindowBounds();
    }

    public int getItemCount() {
        return months.size();
    }


    public int getItemViewType(int position) {
        // The month's week count serves as the view type, so onCreateViewHolder receives it as
        // weekLength. Holders are then reused only among months with the same number of rows.
        return ((Month)months.get(position)).weeks.length;
    }

    void addCurrentMonth() {
        months.add(new Month(today.year, today.month));
    }

    OnDateSelectedListener getListener() {
        return listener;
    }

    public Date[] getSelectedDates() {
        return controller.getSelectedDates();
    }

    /**
     * Linear scan for today's month; falls back to position 0 when it is not in the list.
     */
    public int findCurrentMonthPosition() {
        boolean found = false;
        int index = 0;
        Iterator iterator = months.iterator();

        while (iterator.hasNext()) {
            Month m = (Month) iterator.next();
            if (m.year != today.year || m.month != today.month) {
                ++index;
                continue;
            }

            found = true;
            break;
        }

        return found ? index : 0;
    }

    boolean appendMonths() {
        int after = countMonthsAfter();
        if (after <= 0) {
            hasMoreAfter = false;
        }

        int size = months.size();
        int i;
        // Wraps into the next year when the added months pass December. For example, endMonth 11
        // with after 3 adds 12, sets month to 2, bumps the year, then adds 1 and 2.
        if (endMonth.month > 12 - after) {
            for (i = endMonth.month + 1; i <= 12; ++i) {
                months.add(new Month(endMonth.year, i));
            }

            endMonth.month += after - 12;
            ++endMonth.year;

            for (i = 1; i <= endMonth.month; ++i) {
                months.add(new Month(endMonth.year, i));
            }
        } else {
            // No wrap needed. For example, endMonth 9 with after 3 adds 10, 11 and 12 and leaves
            // endMonth at 12.
            for (i = endMonth.month + 1; i <= endMonth.month + after; ++i) {
                months.add(new Month(endMonth.year, i));
            }

            endMonth.month += after;
        }

        // This result becomes awaitingLoad in the scroll listener.
        boolean changed = after > 0;
        if (changed) {
            notifyDataSetChanged();
        }

        return changed;
    }

    boolean prependMonths() {
        int before = countMonthsBefore();
        if (before <= 0) {
            hasMoreBefore = false;
        }

        int i;
        // Wraps into the previous year when the count reaches January or earlier. For example,
        // startMonth 3 with before 3 adds 2 and 1; remaining is then 0, so month becomes 12 in the
        // prior year and only December is added.
        if (startMonth.month <= before) {
            for (i = startMonth.month - 1; i > 0; --i) {
                // Inserting each lower month at index 0 keeps the list in ascending order.
                months.add(0, new Month(startMonth.year, i));
            }

            int remaining = before - startMonth.month;
            startMonth.month = 12 - remaining;
            --startMonth.year;

            for (i = 12; i >= startMonth.month; --i) {
                months.add(0, new Month(startMonth.year, i));
            }
        } else {
            // For example, startMonth 4 with before 3 inserts 3, 2 and 1, leaving startMonth at 1.
            for (i = startMonth.month - 1; i >= startMonth.month - before; --i) {
                months.add(0, new Month(startMonth.year, i));
            }

            startMonth.month -= before;
        }

        boolean changed = before > 0;
        if (changed) {
            notifyDataSetChanged();
        }

        return changed;
    }

    public void onBindViewHolder(MonthViewHolder monthViewHolder, int index) {
        monthViewHolder.bindMonth((Month) months.get(index), today, enableStartDate, enableEndDate, controller, markers);
    }

    public MonthViewHolder onCreateViewHolder(ViewGroup viewGroup, int weekLength) {
        return new MonthViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dc_layout_cal_month, viewGroup, false), weekLength, controller);
    }

    public void setListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedDates(Date[] dates) {
        // Rebinds every month so the new selection is drawn.
        controller.setSelectedDates(dates);
        notifyDataSetChanged();
    }

    /**
     * Callback from the adapter to its host. CalendarFragment implements it and also forwards the
     * same calls to its activity.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(Date[] dates);

        void onCanceled();
    }
}
