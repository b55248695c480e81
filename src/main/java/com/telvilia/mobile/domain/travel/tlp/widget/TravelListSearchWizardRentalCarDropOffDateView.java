/*
 * Displays the rental-car drop-off date and, beneath it, a trip length computed from a
 * CalendarSelectSource, and reports taps as drop-off date clicks. Both constructors call initView,
 * which inflates the layout and hooks the touch area. After that, setMainText and
 * updateDurationText write into the bound drop-off view, and taps reach whatever listener was last
 * passed to setOnClickListener. Every path in updateDurationText that cannot produce a positive
 * length hides the sub text instead of writing it.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.common.R;
import com.telvilia.mobile.domain.travel.common.util.DateTimeHolder;
import com.telvilia.mobile.domain.travel.common.util.TimePeriodType;
import com.telvilia.mobile.domain.travel.databinding.TravelListPageSearchWizardRentalCarDropoffBinding;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.util.TravelTimeUtil;

public class TravelListSearchWizardRentalCarDropOffDateView extends LinearLayout {

    private TravelListPageSearchWizardRentalCarDropoffBinding binding;

    /**
     * Null until setOnClickListener is called; while null, taps on the touch area do nothing.
     */
    private TravelListSearchWizardView.OnClickEventListener listener;

    public TravelListSearchWizardRentalCarDropOffDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TravelListSearchWizardRentalCarDropOffDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        this.binding = TravelListPageSearchWizardRentalCarDropoffBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The hook is installed once here, so replacing the listener later only swaps the field
        // read in notifyDropOffDateClick.
        ClickHookDispatcher.setOnClickListener(binding.dropoffView.getTouchAreaLayout(), this::onDropOffViewClicked);
    }

    public void setMainText(String text) {
        WidgetUtil.setTextOrHide(binding.dropoffView.getMainText(), text);
    }

    public void updateDurationText(CalendarSelectSource calendarSelectSource) {

        // A null source hides the sub text, so no earlier duration stays visible.
        if (calendarSelectSource == null) {
            binding.dropoffView.getSubText().setVisibility(GONE);
            return;
        }

        final int periodMinutes = getPeriodMinutes(calendarSelectSource);

        // A total of zero or fewer minutes, such as a drop-off at or before the pick-up, is hidden
        // rather than shown as a length.
        if (periodMinutes <= 0) {
            binding.dropoffView.getSubText().setVisibility(GONE);
            return;
        }

        final int periodHour = TravelTimeUtil.getPeriodValue(TimePeriodType.HOUR, periodMinutes, false);
        // The modulo keeps only the minutes left over after whole hours, so a minute value of 150
        // becomes 30.
        final int periodMinute = TravelTimeUtil.getPeriodValue(TimePeriodType.MINUTE, periodMinutes, false) % 60;

        // With 0 hours and 0 leftover minutes nothing would go inside the parentheses, so the sub
        // text is hidden instead of showing an empty pair.
        if (periodHour == 0 && periodMinute == 0) {
            binding.dropoffView.getSubText().setVisibility(GONE);
            return;
        }

        // 기간 표시 : 일수(시간 분)
        String durationText = TravelTimeUtil.getPeriodValue(TimePeriodType.DAY, periodMinutes, true)
                + getContext().getString(com.telvilia.mobile.domain.travel.R.string.travel_days_ticket) + "(" +
                (periodHour > 0 ? (periodHour + getContext().getString(R.string.travel_period_hour)) : "") +
                (periodHour > 0 && periodMinute > 0 ? " " : "") +
                (periodMinute > 0 ? (periodMinute + getContext().getString(R.string.travel_period_minute)) : "") +
                ")";

        // With 2 hours and 30 minutes the text is the day value, the day label, then "(", "2" and
        // the hour label, a space, "30" and the minute label, then ")"; with 0 hours and 15
        // minutes the hour part and the space drop out.
        WidgetUtil.setTextOrHide(binding.dropoffView.getSubText(), durationText);
    }

    /**
     * Builds a DateTimeHolder from the source's start and end dates plus the hour and minute
     * strings of its start and end times, then asks TravelTimeUtil for the span in minutes; the
     * source must carry all four parts.
     */
    private int getPeriodMinutes(CalendarSelectSource calendarSelectSource) {
        final DateTimeHolder dateTimeHolder = new DateTimeHolder(calendarSelectSource.getStart().valueString(), calendarSelectSource.getEnd().valueString(), calendarSelectSource.getStartTime().getHourString(), calendarSelectSource.getEndTime().getHourString(), calendarSelectSource.getStartTime().getMinString(), calendarSelectSource.getEndTime().getMinString());
        return TravelTimeUtil.getPeriod(TimePeriodType.MINUTE, dateTimeHolder);
    }

    /**
     * This is an overload taking the wizard's click interface, so the View's own click listener is
     * left untouched.
     */
    public void setOnClickListener(TravelListSearchWizardView.OnClickEventListener listener) {
        this.listener = listener;
    }

    private void onDropOffViewClicked(View view) {
        notifyDropOffDateClick();
    }

    private void notifyDropOffDateClick() {
        if (listener != null) {
            listener.onClickDropOffDate();
        }
    }
}
