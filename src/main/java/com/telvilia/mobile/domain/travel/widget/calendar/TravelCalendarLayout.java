/*
 * Calendar widget that inflates its binding on construction and builds a
 * CalendarRecyclerViewAdapter when its presenter calls bindView with the model's values. The
 * presenter then drives the adapter through the view methods: min and max dates, selection,
 * enabled state and unavailable dates. Date taps flow from the adapter to onClick and on to the
 * presenter, which updates the model and notifies any registered listener. The public setters
 * forward to the presenter. Of the adapter-touching methods, only scrollToDate and
 * setLowestPriceDate check for a missing adapter, so the rest need bindView to have run first.
 */
package com.telvilia.mobile.domain.travel.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.dto.CalendarDate;
import com.telvilia.mobile.domain.travel.common.model.enums.RentalCarCalendarType;
import com.telvilia.mobile.domain.travel.common.widget.OnCommonClickListener;
import com.telvilia.mobile.domain.travel.databinding.TravelCalendarViewBinding;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.tdp.adapter.CalendarRecyclerViewAdapter;
import com.telvilia.mobile.domain.travel.tdp.vo.CalendarLowestPriceAccommodationVO;
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout;

import java.util.List;
import java.util.Map;

public class TravelCalendarLayout extends MvpLinearLayout<TravelCalendarLayoutView, TravelCalendarLayoutPresenter>
        implements TravelCalendarLayoutView, OnCommonClickListener<CalendarDate> {
    /**
     * Inflated in both constructors, so it exists before any presenter call.
     */
    private TravelCalendarViewBinding binding;

    public TravelCalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    /**
     * Null until the first bindView; each bindView replaces it with a new adapter.
     */
    private CalendarRecyclerViewAdapter adapter;

    private void initBinding() {
        // Passing this with attach set to true adds the inflated views as children of this layout.
        binding = TravelCalendarViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    private void setupAdapter(final int maxDays, final CalendarDate maxDate,
                              final CalendarDate anchorDate, final CalendarDate endDate,
                              final CalendarDate today,
                              final Map<String, Boolean> options,
                              final Map<String, String> filters,
                              final boolean flag,
                              final boolean disable,
                              final RentalCarCalendarType type,
                              final TravelProductType productType) {
        // This layout is passed as the click listener, which is how taps reach onClick.
        adapter = CalendarRecyclerViewAdapter.create(getContext(), maxDate, maxDays, anchorDate, endDate, today, options, filters, flag, disable, type, this, productType);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(adapter.createLayoutManager(getContext()));
        // A new layout manager comes from the adapter each time, since the adapter decides how the
        // months are laid out.
        binding.recyclerView.setHasFixedSize(true);
    }

    public void setSearchEnabled(final boolean isEnabled) {
        presenter.toggleDateSearch(isEnabled);
    }

    @Override
    public TravelCalendarLayoutPresenter createPresenter() {
        return new TravelCalendarLayoutPresenter();
    }

    @Override
    public void bindView(final boolean isBind, final CalendarDate defaultMonth, final CalendarDate maxDate, final int maxDays,
                         final CalendarDate anchorDate, final CalendarDate endDate,
                         final CalendarDate today,
                         final Map<String, Boolean> options,
                         final Map<String, String> filters,
                         final boolean flag,
                         final boolean disable,
                         final RentalCarCalendarType type,
                         final TravelProductType productType) {
        // Only accommodation recolours the weekend headers and divider; other product types keep
        // the layout's defaults.
        if (productType != null && productType.isAccommodation()) {
            binding.sundayText.setTextColor(ContextCompat.getColor(getContext(), R.color.rds_bluegray_900));
            binding.saturdayText.setTextColor(ContextCompat.getColor(getContext(), R.color.rds_bluegray_900));
            binding.layoutHeaderDelimiter.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.share_dialog_option_divider_color));
        }

        setupAdapter(maxDays, maxDate, anchorDate, endDate, today, options, filters, flag, disable, type, productType);

        // isBind is the model's range-complete flag, and defaultMonth is only non-null in that
        // case, so the scroll runs only for a finished range.
        if (isBind) {
            binding.recyclerView.getLayoutManager().scrollToPosition(adapter.indexOfDate(defaultMonth));
        }
    }

    @Override
    public void onClick(final CalendarDate data) {
        presenter.onDateClick(data);
    }

    public void scrollToDate(final CalendarDate date) {
        // This can be called through refreshData before any bindView has created the adapter, so
        // it does nothing then.
        if (adapter == null || date == null) {
            return;
        }

        binding.recyclerView.getLayoutManager().scrollToPosition(adapter.indexOfDate(date));
    }

    public void setOffDays(final Map offDays) {
        presenter.updateOffDays(offDays);
    }

    public CalendarSelectModel getData() {
        return presenter.getData();
    }

    /**
     * The source is used only to scroll to its start date; the model is not replaced here, only
     * pushed to the adapter again.
     */
    public void refreshData(final CalendarSelectSource selectSource) {
        if (selectSource != null) {
            scrollToDate(selectSource.getStart());
        }
        presenter.updateView();
    }

    public void setClickListener(final OnCommonClickListener<CalendarSelectModel> clickListener) {
        presenter.setClickListener(clickListener);
    }

    public void setData(final CalendarSelectSource selectSource) {
        presenter.setData(selectSource);
    }

    @Override
    public void setLowestPriceDate(@Nullable final List<CalendarLowestPriceAccommodationVO> data) {
        // Prices may arrive before the adapter exists; they are dropped in that case.
        if (adapter != null) {
            adapter.setLowestPrices(data);
        }
    }

    @Override
    public void updateEndSelectableDate(final CalendarDate date) {
        adapter.setMaxDate(date);
    }

    @Override
    public void updateOffDayList(final boolean isSingle, final CalendarDate start, final CalendarDate end, final Map offDates) {
        // Unavailable dates are replaced first and the current selection is applied afterwards, so
        // the selection is redrawn against the new off days.
        adapter.setUnavailableDates(offDates).updateSelection(isSingle, start, end);
    }

    @Override
    public void updateRecyclerView(final boolean isSingle, final CalendarDate start, final CalendarDate end) {
        adapter.updateSelection(isSingle, start, end);
    }

    @Override
    public void updateSelectedDate(final boolean isEnabled) {
        adapter.setEnabled(isEnabled);
    }

    @Override
    public void updateStartSelectableDate(final CalendarDate date) {
        adapter.setMinDate(date);
    }

    /**
     * Like the two-argument constructor, this one inflates the binding so the views exist before
     * use.
     */
    public TravelCalendarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }
}
