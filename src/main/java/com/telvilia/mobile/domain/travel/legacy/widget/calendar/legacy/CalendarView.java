/*
 * A month-paged calendar built on a ViewPager, where page i shows the month i months after
 * startCalendar (12 pages by default). The header shows the current page's year and two-digit
 * month, and the prev and next buttons are hidden at the ends. Each page is a MonthView that gets
 * its month, todayCalendar and the enable and disable lists; a day tap returns through
 * dateSetListener. That listener stores selectedCalendar, reports the date to OnDateSelectListener
 * and refreshes all live pages, which call isSelected to mark the chosen day. Off-day updates from
 * TravelOffDaysManager also refresh the pages.
 */
package com.telvilia.mobile.domain.travel.legacy.widget.calendar.legacy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.databinding.TravelCalendarLegacyViewBinding;
import com.telvilia.mobile.domain.travel.legacy.util.TravelOffDaysManager;
import com.telvilia.mobile.foundation.util.ObjectUtils;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

public class CalendarView extends LinearLayout implements ViewPager.OnPageChangeListener, MonthView.SelectChecker {

    public interface OnDateSelectListener {
        boolean onDateSelected(String date);
    }

    /**
     * Creates MonthView pages on demand and records the live ones in views, so a change of
     * selection can redraw them all.
     */
    public class CalendarAdapter extends PagerAdapter {

        private final int pageCount;

        /**
         * Holds the MonthViews currently attached: instantiateItem adds each new page and
         * destroyItem removes it.
         */
        private Set views = new HashSet();

        public CalendarAdapter() {
            pageCount = 12; // default 12
        }

        public CalendarAdapter(int pageCount) {
            this.pageCount = pageCount;
        }

        private boolean isLastPage(int position) {
            // With 12 pages, only position 11 counts as last.
            return position + 1 == getCount();
        }

        private void refreshViews() {
            for (MonthView monthView : (Set<MonthView>) views) {
                monthView.refresh();
            }
        }

        /**
         * Subclasses can override this to build a different page; this version passes the month
         * and date lists straight to MonthView.
         */
        protected MonthView createMonthView(Calendar minDate, Calendar maxDate, List enableDateList, List disableDateList, boolean last) {
            return new MonthView(getContext(), minDate, maxDate, enableDateList, disableDateList);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object instanceof MonthView) {
                MonthView view = (MonthView) object;
                views.remove(view);
            }

            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The enable and disable lists are read when a page is created, so later calls to
            // setDisableDateList or setEnableDateList only reach pages created after them.
            MonthView view = createMonthView(getCalendarForMonth(position), todayCalendar, enableDateList,
                    disableDateList, isLastPage(position));

            view.setOnDateSetListener(dateSetListener);
            view.setSelectChecker(CalendarView.this);

            // attach
            ViewGroup.LayoutParams vp = container.getLayoutParams();
            vp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            vp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(vp);

            container.addView(view, 0);

            views.add(view);

            return view;
        }

        @Override
        public boolean isViewFromObject(View v, Object object) {
            return ObjectUtils.a(v, object);
        }
    }

    private TravelCalendarLegacyViewBinding binding;

    private ViewPager pager;

    private CalendarAdapter adapter;

    private MonthView.OnDateSetListener dateSetListener = new MonthView.OnDateSetListener() {
        @Override
        public void onDateSet(CalendarView view, int year, int monthOfYear, int dayOfMonth) {
            // monthOfYear is used as Calendar's zero-based month, so January is 0.
            selectedCalendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);

            if (dateSelectListener != null) {
                dateSelectListener.onDateSelected(CalendarUtil.f(selectedCalendar));
            }

            // Refreshing every live page clears the old mark and draws the new one through
            // isSelected.
            adapter.refreshViews();
        }
    };

    /**
     * Page 0's month; getCalendarForMonth clones it, so moving between pages never changes it.
     */
    private Calendar startCalendar;
    /**
     * Given to every page as its maxDate argument.
     */
    private Calendar todayCalendar;

    private Calendar selectedCalendar = null;

    private List disableDateList;
    private List enableDateList;
    private OnDateSelectListener dateSelectListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    protected void initBinding() {
        binding = TravelCalendarLegacyViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    private void initView() {

        initBinding();

        adapter = getCalendarAdapterInstance();

        pager = findViewById(R.id.pager);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(this);
        // WidgetUtil.l(50) supplies the gap between adjacent month pages.
        pager.setPageMargin(WidgetUtil.l(50));

        startCalendar = Calendar.getInstance();
        // Both fields start as the same Calendar object; setToday and resetWithCalendar each
        // replace only one of them.
        todayCalendar = startCalendar;

        observeOffDays();

        // Header and buttons are set for page 0 here because onPageSelected fires only on a later
        // page change.
        updateHeader();
        updateNavigationButtons();

        ClickHookDispatcher.setOnClickListener(binding.prevButton, this::onPrevMonthClick);
        ClickHookDispatcher.setOnClickListener(binding.prevContainer, this::onPrevMonthTitleClick);
        ClickHookDispatcher.setOnClickListener(binding.nextButton, this::onNextMonthClick);
        ClickHookDispatcher.setOnClickListener(binding.nextContainer, this::onNextMonthTitleClick);
    }

    protected CalendarAdapter getCalendarAdapterInstance() {
        return new CalendarAdapter();
    }

    protected CalendarAdapter createCalendarAdapter(int pageCount) {
        return new CalendarAdapter(pageCount);
    }

    private void updateHeader() {
        if (pager != null) {
            Calendar currentCalendar = getCalendarForMonth(pager.getCurrentItem());

            binding.year.setText(String.valueOf(currentCalendar.get(Calendar.YEAR)));
            binding.month.setText(String.format(Locale.getDefault(), "%02d", currentCalendar.get(Calendar.MONTH) + 1));
        }
    }

    /**
     * The prev button is hidden on the first page and the next button on the last; with 12 pages,
     * page 11 hides next.
     */
    private void updateNavigationButtons() {
        int currentItem = pager.getCurrentItem();
        int nextItem = currentItem - 1;
        if (nextItem < 0) {
            binding.prevButton.setVisibility(GONE);
        } else {
            binding.prevButton.setVisibility(VISIBLE);
        }

        nextItem = currentItem + 1;
        if (nextItem >= adapter.getCount()) {
            binding.nextButton.setVisibility(GONE);
        } else {
            binding.nextButton.setVisibility(VISIBLE);
        }
    }

    /**
     * The bounds check matters because only the buttons are hidden at the ends; the title
     * containers stay clickable and call this too.
     */
    private void moveNext() {
        int currentItem = pager.getCurrentItem() + 1;
        if (currentItem >= adapter.getCount()) {
            return;
        }

        pager.setCurrentItem(currentItem);
    }

    private void movePrevious() {
        int currentItem = pager.getCurrentItem() - 1;
        if (currentItem < 0) {
            return;
        }

        pager.setCurrentItem(currentItem);
    }

    private void onNextMonthClick(View v) {
        moveNext();
    }

    private void onNextMonthTitleClick(View v) {
        moveNext();
    }

    private void onPrevMonthClick(View v) {
        movePrevious();
    }

    private void onPrevMonthTitleClick(View v) {
        movePrevious();
    }

    /**
     * month is a page offset; for example, if startCalendar is in November, 3 gives February of
     * the next year.
     */
    private Calendar getCalendarForMonth(int month) {
        Calendar calendar = (Calendar) startCalendar.clone();

        calendar.add(Calendar.MONTH, month);
        return calendar;
    }

    private void observeOffDays() {
        TravelOffDaysManager.getInstance().requestOffDays(new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                // Pages are refreshed only when the observer receives true.
                if ((boolean) arg) {
                    if (adapter != null) {
                        adapter.refreshViews();
                    }
                }
            }
        });
    }

    /**
     * month is zero-based like Calendar.MONTH, and the pages are scanned from startCalendar; if
     * startCalendar is in March, asking for June of that year selects page 3. When no page
     * matches, the pager stays where it is.
     */
    public void moveToMonth(int year, int month) {
        Calendar calendar = (Calendar) startCalendar.clone();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) == month) {
                pager.setCurrentItem(i);
                return;
            }
            calendar.add(Calendar.MONTH, 1);
        }
    }

    @Override
    public boolean isSelected(Calendar day) {
        // With no selection, no day reports as selected.
        return selectedCalendar != null && CalendarUtil.h(selectedCalendar, day);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the header and buttons in step whether the page changed by swipe, button or
        // moveToMonth.
        updateHeader();
        updateNavigationButtons();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Eleven months ahead is the month on the last of the default 12 pages when the calendar
     * starts now; the day of month is kept, or clamped when that month is shorter.
     */
    public static Calendar getLastMonthCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 11);
        return calendar;
    }

    public void setDisableDateList(List<String> disableDateList) {
        this.disableDateList = disableDateList;
    }

    public void setEnableDateList(List<String> enableDateList) {
        this.enableDateList = enableDateList;
    }

    public void setOnDateSelectListener(OnDateSelectListener dateSelectListener) {
        this.dateSelectListener = dateSelectListener;
    }

    public void setSelectedCalendar(String selectedDate) {
        // This only stores the selection; pages pick it up when they are next drawn or refreshed.
        this.selectedCalendar = CalendarUtil.b(selectedDate);
    }

    public void setToday(Calendar today) {
        // Only pages created after this call receive the new date.
        todayCalendar = today;
    }

    /**
     * The calendar is stored by reference, not copied, and the new adapter restarts the pager with
     * pageCount pages before the header and buttons are recomputed.
     */
    public void resetWithCalendar(Calendar calendar, int pageCount) {
        startCalendar = calendar;

        adapter = createCalendarAdapter(pageCount);
        pager.setAdapter(adapter);
        adapter.refreshViews();

        updateHeader();
        updateNavigationButtons();
    }
}
