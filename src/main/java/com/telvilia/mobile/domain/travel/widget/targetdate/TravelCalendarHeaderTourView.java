/*
 * Calendar header for tours, inflated from the package header layout, that shows the selected date
 * range in one date-time row. Like the ticket header, it forwards reset, the all-dates check state
 * and its click listener to the inner date-time view, and builds a fresh source object on each
 * date binding.
 */
package com.telvilia.mobile.domain.travel.widget.targetdate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.telvilia.mobile.domain.travel.common.model.enums.TravelDateSearchType;
import com.telvilia.mobile.domain.travel.common.widget.OnCommonClickListener;
import com.telvilia.mobile.domain.travel.databinding.TravelCalendarHeaderTypePackageBinding;
import com.telvilia.mobile.domain.travel.widget.calendar.CalendarSelectModel;

public class TravelCalendarHeaderTourView extends LinearLayout implements TravelCalendarHeaderAble {

    private TravelCalendarHeaderTypePackageBinding binding;

    public TravelCalendarHeaderTourView(Context context) {
        super(context);
        initBinding();
    }

    private void initBinding() {
        binding = TravelCalendarHeaderTypePackageBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public TravelCalendarHeaderTourView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public TravelCalendarHeaderTourView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBinding();
    }

    /**
     * Delegates to the inner date-time view; what is cleared is decided there.
     */
    public void reset() {
        binding.dateTimeView.reset();
    }


    /**
     * 날짜미정 검색 활성화
     */
    public void setDateTimeSearch(TravelDateSearchType searchType) {
        // Only searchType.isAll() reaches the view, so every other search type shows the check box
        // unchecked; a null searchType throws a NullPointerException.
        binding.dateTimeView.setSelectAllDateCheck(searchType.isAll());
    }

    /**
     * The listener is passed straight through and receives the Boolean the inner view reports for
     * the all-dates check.
     */
    public void setOnClickAllDateCheckListener(OnCommonClickListener<Boolean> clickAllDateCheckListener) {
        binding.dateTimeView.setAllDateCheckListener(clickAllDateCheckListener);
    }

    @Override
    public void setTargetDateTime(CalendarSelectModel selected) {
        // Only start and end dates are set; the time fields keep their empty-string defaults, and
        // a null selection or date throws a NullPointerException.
        binding.dateTimeView.bindDateTime(getContext(),
                new TravelTargetDateTimeSource().setStartDate(selected.getStartDate().valueString())
                        .setEndDate(selected.getEndDate().valueString()));
    }

}
