/*
 * Builds a vertical list of option rows for picking a calendar date or range and then walking down
 * a tree of nested options. setOptions rebuilds the rows from scratch: first an optional calendar
 * row, then one row for each tree level, found by following the selected node down from the top
 * list. The first level is selectable only once the calendar has its dates, and deeper levels only
 * when their list has a selected parent. updateHighlight then marks the lowest selectable row.
 * refreshOptions either resets the existing rows to placeholders or creates placeholder rows up to
 * a given depth. Clicks reach the registered listener only from rows that are selectable at that
 * moment.
 */
package com.telvilia.mobile.domain.travel.tdp.option.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.domain.travel.common.R;
import com.telvilia.mobile.domain.travel.databinding.LayoutTravelSelectOptionsListViewBinding;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.DaysUtil;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.tdp.option.TravelOptionNodeUtil;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelOptionNodeVO;
import com.telvilia.mobile.domain.travel.util.TravelDateUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class TravelOptionHandlerListView extends LinearLayout {

    private LayoutTravelSelectOptionsListViewBinding binding;
    /**
     * May be null. Every click handler checks it, so clicks made before setOnItemClickListener are
     * dropped.
     */
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onCalendarOptionClicked(CalendarSelectSource value);
        /**
         * depth is the 1-based level of the clicked row, and value is the whole sibling list at
         * that level, not the selected node.
         */
        void onNormalOptionClicked(int depth, List<TravelOptionNodeVO> value);
    }

    public TravelOptionHandlerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public TravelOptionHandlerListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    private void addCalendarOptionView(CalendarSelectSource calendarSelectSource, boolean selectable) {

        // A null source adds no calendar row, so the option rows start at the top of the list.
        if (calendarSelectSource == null) {
            return;
        }

        TravelOptionHandlerListItemView calendarView = new TravelOptionHandlerListItemView(getContext());
        setCalendarText(calendarView, calendarSelectSource);
        calendarView.setCalendarOption(true);
        binding.optionsList.addView(calendarView);

        // The handler checks isSelectable when the click happens, so a later setSelectable call
        // changes whether clicks are forwarded without rewiring the listener.
        ClickHookDispatcher.setOnClickListener(calendarView.getOptionDropDown(), new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (calendarView.isSelectable() && itemClickListener != null) {
                    itemClickListener.onCalendarOptionClicked(calendarSelectSource);
                }
            }
        });

        calendarView.setSelectable(selectable);
    }

    private void addNormalOptionView(CalendarSelectSource calendarSelectSource, List<TravelOptionNodeVO> optionList, TravelOptionNodeVO optionVO,
                                     int depth, boolean selectable) {
        TravelOptionHandlerListItemView itemView = new TravelOptionHandlerListItemView(getContext());
        setNormalText(itemView, optionVO, depth);

        binding.optionsList.addView(itemView);

        ClickHookDispatcher.setOnClickListener(itemView.getOptionDropDown(), new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemView.isSelectable() && itemClickListener != null) {
                    itemClickListener.onNormalOptionClicked(depth, optionList);
                }
            }
        });

        // When selectable is false, every row is disabled. Otherwise, level 1 depends on the
        // calendar: for example, range mode with a start date but no end date leaves level 1
        // unselectable. Deeper levels depend on hasSelectedParent for their own list.
        if (selectable) {
            if (depth == 1) {
                itemView.setSelectable(calendarSelectSource == null || isDateRangeSelected(calendarSelectSource));
            } else if (depth > 1) {
                itemView.setSelectable(TravelOptionNodeUtil.hasSelectedParent(optionList));
            }
        } else {
            itemView.setSelectable(false);
        }
    }

    private boolean isDateRangeSelected(CalendarSelectSource calendarSelectSource) {
        // Single-select mode needs only a start date, while range mode needs both a start and an
        // end date.
        return calendarSelectSource.isSingleSelect()
                ? calendarSelectSource.getStart().isNotEmpty()
                : calendarSelectSource.getStart().isNotEmpty() && calendarSelectSource.getEnd().isNotEmpty();
    }

    // Counts the levels by following the first child option of each level.
    private int getDepth(List<TravelOptionNodeVO> optionList) {
        // For example, if the first node has children and its first child has children with none
        // below them, the result is 3. Only the first node of each level is followed, so a deeper
        // branch under a later sibling is not counted.
        if (CollectionUtil.isEmpty(optionList)) {
            return 0;
        }

        TravelOptionNodeVO currentVO = optionList.get(0);
        int depth = 1;

        // The null check stops the walk at a null first element instead of failing on it.
        while (currentVO != null && CollectionUtil.isNotEmpty(currentVO.getChildOptions())) {
            depth++;
            currentVO = currentVO.getChildOptions().get(0);
        }

        return depth;
    }

    private void initBinding() {
        binding = LayoutTravelSelectOptionsListViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    private void setCalendarText(TravelOptionHandlerListItemView calendarView, CalendarSelectSource calendarSelectSource) {
        // With dates chosen, the row shows one month-day, or a start and end pair. Otherwise it
        // shows the choose-days prompt.
        if (isDateRangeSelected(calendarSelectSource)) {
            String selectedCalendarText;
            if (calendarSelectSource.isSingleSelect()) {
                selectedCalendarText = DaysUtil.formatMonthDay(getResources(), TravelDateUtil.formatCalendarAsDateKey(calendarSelectSource.getStart().getCalendar()));
            } else {
                // travel_dash is used as a format string that takes two arguments, the start
                // month-day and the end month-day.
                selectedCalendarText = String.format(
                        getContext().getString(R.string.travel_dash),
                        DaysUtil.formatMonthDay(getResources(), TravelDateUtil.formatCalendarAsDateKey(calendarSelectSource.getStart().getCalendar())),
                        DaysUtil.formatMonthDay(getResources(), TravelDateUtil.formatCalendarAsDateKey(calendarSelectSource.getEnd().getCalendar())));
            }
            calendarView.setText(selectedCalendarText);
        } else {
            calendarView.setText(getContext().getString(com.telvilia.mobile.domain.travel.R.string.travel_list_filter_choose_days));
        }
    }

    private void setNormalText(TravelOptionHandlerListItemView itemView, TravelOptionNodeVO optionVO, int depth) {
        if (optionVO == null) {
            // With no selected node, the row shows a placeholder, worded one way for the first
            // level and another way for deeper levels.
            itemView.setText(getContext().getString(depth == 1 ? com.telvilia.mobile.domain.travel.R.string.travel_select_first_depth_options_placeholder : com.telvilia.mobile.domain.travel.R.string.travel_select_above_two_depth_options_placeholder));
        } else {
            itemView.setText(optionVO.getSelectedOptionName());
        }
    }

    // Highlights only the last selectable item.
    private void updateHighlight() {
        if (binding.optionsList.getChildCount() == 0) {
            return;
        }

        // Scans from the bottom. The first selectable row found gets the highlight, and every row
        // above it, along with any unselectable row, gets the plain background. For example, rows
        // [calendar selectable, level 1 selectable, level 2 not] highlight only level 1.
        boolean selectedHighlight = false;
        for (int i = binding.optionsList.getChildCount() - 1; i >= 0; i--) {
            View child = binding.optionsList.getChildAt(i);

            if (child instanceof TravelOptionHandlerListItemView) {
                if (selectedHighlight || !((TravelOptionHandlerListItemView) child).isSelectable()) {
                    ((TravelOptionHandlerListItemView) child).setHighlightBackground(false);
                } else {
                    ((TravelOptionHandlerListItemView) child).setHighlightBackground(true);
                    selectedHighlight = true;
                }
            }
        }
    }

    public void setOptions(CalendarSelectSource calendarSelectSource, List<TravelOptionNodeVO> optionList, boolean selectable) {
        // Clears old rows first so repeated calls do not stack them. An empty or null list leaves
        // the view empty even when a calendar source is given.
        binding.optionsList.removeAllViews();

        int depth = getDepth(optionList);
        if (depth == 0) {
            return;
        }

        if (calendarSelectSource != null) {
            addCalendarOptionView(calendarSelectSource, selectable);
        }

        List<TravelOptionNodeVO> tempOptionList = optionList;
        TravelOptionNodeVO tempOptionVO = null;
        // Each pass adds a row for the current level and then moves into the selected node's
        // children. Once a level has no selected node, the later levels are passed a null list and
        // show placeholders, so every level still gets a row.
        for (int i = 0; i < depth; i++) {
            tempOptionVO = TravelOptionNodeUtil.getSelectedNode(tempOptionList);
            addNormalOptionView(calendarSelectSource, tempOptionList, tempOptionVO, i + 1, selectable);
            tempOptionList = tempOptionVO == null ? null : tempOptionVO.getChildOptions();
        }

        // Runs after all rows exist so the bottom-up scan sees their final selectable states.
        updateHighlight();
    }

    public void refreshOptions(CalendarSelectSource calendarSelectSource, int maxOptionDepth) {
        // Existing rows are reset in place. Placeholder rows are created only when the list is
        // empty, and a maxOptionDepth of zero or less then adds nothing. The highlight is
        // recomputed in both cases.
        if (binding.optionsList.getChildCount() > 0) {
            refreshCalendarOptions(calendarSelectSource);
        } else if (maxOptionDepth > 0) {
            addOptionViews(calendarSelectSource, maxOptionDepth);
        }
        updateHighlight();
    }

    /**
     * Puts the new dates on the calendar row and makes it selectable. Every other row is numbered
     * by its position among the non-calendar rows and reset to an unselectable placeholder.
     */
    public void refreshCalendarOptions(CalendarSelectSource calendarSelectSource) {
        int newDepth = 0;
        for (int i = 0; i < binding.optionsList.getChildCount(); i++) {
            View child = binding.optionsList.getChildAt(i);
            if (child instanceof TravelOptionHandlerListItemView) {
                final TravelOptionHandlerListItemView itemView = (TravelOptionHandlerListItemView) child;
                if (itemView.isCalendarOption()) {
                    setCalendarText(itemView, calendarSelectSource);
                    itemView.setSelectable(true);
                    // Replaces the earlier listener so a click reports the new source rather than
                    // the one captured when the row was built.
                    ClickHookDispatcher.setOnClickListener(itemView.getOptionDropDown(), new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemView.isSelectable() && itemClickListener != null) {
                                itemClickListener.onCalendarOptionClicked(calendarSelectSource);
                            }
                        }
                    });
                } else {
                    // Counts only non-calendar rows, so the first normal row gets the first-level
                    // placeholder even when the calendar row comes before it.
                    newDepth++;
                    setNormalText(itemView, null, newDepth);
                    itemView.setSelectable(false);
                }
            }
        }
    }

    /**
     * Creates maxOptionDepth rows. For example, 3 rows with a source gives a selectable calendar
     * row plus unselectable level 1 and level 2 placeholders. Without a source, the first row is a
     * selectable level 1 placeholder. Normal rows created here get no click handler.
     */
    public void addOptionViews(final CalendarSelectSource calendarSelectSource, int maxOptionDepth) {
        int newDepth = 0;
        for (int i = 0; i < maxOptionDepth; i++) {
            final TravelOptionHandlerListItemView itemView = new TravelOptionHandlerListItemView(getContext());

            if (i == 0) {
                itemView.setSelectable(true);
                if (calendarSelectSource != null) {
                    itemView.setCalendarOption(true);
                }
            } else {
                itemView.setSelectable(false);
            }

            if (itemView.isCalendarOption()) {
                setCalendarText(itemView, calendarSelectSource);
                itemView.setCalendarOption(true);
                binding.optionsList.addView(itemView);

                ClickHookDispatcher.setOnClickListener(itemView.getOptionDropDown(), new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemView.isSelectable() && itemClickListener != null) {
                            itemClickListener.onCalendarOptionClicked(calendarSelectSource);
                        }
                    }
                });
            } else {
                newDepth++;
                setNormalText(itemView, null, newDepth);
                binding.optionsList.addView(itemView);
            }
        }
    }

    /**
     * Keeps one listener, so a later call replaces the earlier one, and null stops all forwarding.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
