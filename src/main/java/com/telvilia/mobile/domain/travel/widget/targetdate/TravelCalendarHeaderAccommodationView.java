/*
 * Calendar header for accommodation that inflates its binding in every constructor and shows the
 * selection's start and end dates in a single date-time row. Only dates are passed on; the time
 * fields keep the empty-string defaults of TravelTargetDateTimeSource.
 */
package com.telvilia.mobile.domain.travel.widget.targetdate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.telvilia.mobile.domain.travel.databinding.TravelCalendarHeaderTypeAccommodationBinding;
import com.telvilia.mobile.domain.travel.widget.calendar.CalendarSelectModel;

public class TravelCalendarHeaderAccommodationView extends LinearLayout implements TravelCalendarHeaderAble {

    private TravelCalendarHeaderTypeAccommodationBinding binding;

    public TravelCalendarHeaderAccommodationView(Context context) {
        super(context);
        initBinding();
    }

    private void initBinding() {
        binding = TravelCalendarHeaderTypeAccommodationBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public TravelCalendarHeaderAccommodationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public TravelCalendarHeaderAccommodationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBinding();
    }

    @Override
    public void setTargetDateTime(CalendarSelectModel selected) {
        // selected and its start and end dates must be non-null, or a NullPointerException is
        // thrown here; a fresh source object is built on each call.
        binding.dateTimeView.bindDateTime(getContext(),
                new TravelTargetDateTimeSource().setStartDate(selected.getStartDate().valueString())
                        .setEndDate(selected.getEndDate().valueString()));
    }


}
