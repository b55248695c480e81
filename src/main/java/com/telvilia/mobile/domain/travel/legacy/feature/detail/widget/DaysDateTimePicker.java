/*
 * A RelativeLayout that inflates a check-in and a check-out date picker plus a check-in and a
 * check-out time picker, and runs them as one rental period. It registers itself as listener and
 * parent of all four pickers, so each pick comes back through onDateSelected or onTimeSelected.
 * Those handlers store the value, check the times against the new dates, and pass the current
 * strings to the optional date and time listeners. When time pickers are shown, closing the date
 * dialog with both dates set and no times opens the check-in time picker, and closing that opens
 * the check-out one; alreadyRequestTimeAction links the two steps.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelPickDateType;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelPickTimeType;
import com.telvilia.mobile.domain.travel.common.util.DateTimeHolder;
import com.telvilia.mobile.domain.travel.common.util.TimePeriodType;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.databinding.TravelDaysDatePickerBinding;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.util.ParentViewType;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.DaysUtil;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.data.DaysInfo;
import com.telvilia.mobile.domain.travel.util.TravelTimeUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;
import com.telvilia.mobile.foundation.util.view.ToastUtil;

import java.util.Calendar;

public class DaysDateTimePicker extends RelativeLayout implements DaysDatePickerView.OnFilterDateViewSelectListener, DaysTimePickerView.OnFilterTimeViewSelectListener {
    private TravelDaysDatePickerBinding binding;

    private boolean showTimePicker;
    /**
     * Set to true only when onDateDialogDismissed opens the check-in time picker itself.
     * onTimeDialogDismissed reads it and clears it, so the check-out picker opens on its own only
     * in that chained flow, not after a time dialog the user opened directly.
     */
    private boolean alreadyRequestTimeAction;

    /**
     * Period rules for the item. isTimeValid passes it to isEnableDate and isExceedingDays
     * whenever the two dates differ, so it must be set before such a selection arrives.
     */
    private DaysInfo daysInfo;

    private DaysDateTimePicker.OnPeriodDateTextChangeListener periodDateTextChangeListener;
    private DaysDateTimePicker.OnPeriodTimeTextChangeListener periodTimeTextChangeListener;
    private ParentViewType parentViewType;

    public DaysDateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing false means inflation sets no default dates; callers call setDefaultDates when
        // they want them.
        inflateBinding(false);
    }

    public DaysDateTimePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateBinding(false);
    }


    private void inflateBinding(boolean setDefaultDate) {
        // attachToParent is true, so the inflated views become direct children of this layout.
        binding = TravelDaysDatePickerBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setBinding(setDefaultDate);
    }

    /**
     * Gives each date picker its check-in or check-out type and each time picker its PICKUP or
     * DROPOFF type. It makes this view their select listener and parent, which is what routes
     * every pick into the callbacks below.
     */
    private void setBinding(boolean setDefaultDate) {
        binding.dateCheckin.setType(TravelPickDateType.CHECKIN_DAYS);
        binding.dateCheckout.setType(TravelPickDateType.CHECKOUT_DAYS);
        binding.dateCheckin.setDateSelectListener(this);
        binding.dateCheckout.setDateSelectListener(this);
        binding.dateCheckin.setParent(this);
        binding.dateCheckout.setParent(this);

        binding.timeCheckin.setType(TravelPickTimeType.PICKUP);
        binding.timeCheckout.setType(TravelPickTimeType.DROPOFF);
        binding.timeCheckin.setTimeSelectListener(this);
        binding.timeCheckout.setTimeSelectListener(this);
        binding.timeCheckin.setParent(this);
        binding.timeCheckout.setParent(this);

        if (setDefaultDate) {
            setDefaultDates();
        }
    }

    /**
     * Decides whether the chosen times still fit the dates after a date change. On the same day
     * the check-out hour must be strictly later: "10" then "14" passes, "14" then "10" fails. When
     * the check-out date is not in the enabled list, the check-out hour must be no later than
     * check-in. Otherwise it passes unless the day count exceeds the maximum. A parse failure,
     * such as an unset null time, is logged and counts as valid, so a period with no times is
     * never reset.
     */
    private boolean isTimeValid() {
        if (isSameCheckInOutDate()) {
            try {
                return Integer.parseInt(binding.timeCheckout.getTimeSelected()) > Integer.parseInt(binding.timeCheckin.getTimeSelected());
            } catch (Exception e) {
                new InternalLogImpl().log(getClass(), e);
                return true;
            }
        } else if (!isEnableDate(daysInfo, binding.dateCheckout.getDateSelected())) {
            try {
                if (binding.timeCheckout == null || binding.timeCheckin == null) {
                    return true;
                }
                return Integer.parseInt(binding.timeCheckout.getTimeSelected()) <= Integer.parseInt(binding.timeCheckin.getTimeSelected());
            } catch (Exception e) {
                new InternalLogImpl().log(getClass(), e);
                return true;
            }
        }

        return !isExceedingDays(daysInfo);
    }

    /**
     * Reports what the pickers now hold, not the arguments of the last callback, so a one-sided
     * update still sends both dates.
     */
    private void notifyChangedDate() {
        if(periodDateTextChangeListener != null) {
            periodDateTextChangeListener.onUpdate(this.binding.dateCheckin.getDateSelected(), this.binding.dateCheckout.getDateSelected());
        }
    }

    /**
     * reset is true only from onDateSelected, after both times were cleared.
     */
    private void notifyChangedTime(boolean reset) {
        if (periodTimeTextChangeListener != null) {
            periodTimeTextChangeListener.onUpdate(this.binding.timeCheckin.getTimeSelected(), this.binding.timeCheckout.getTimeSelected(), reset);
        }
    }

    /**
     * An empty argument leaves that picker's date unchanged, so a callback that carries one date
     * updates only its own side.
     */
    private void setSelectedDate(String checkInDate, String checkOutDate) {
        if (StringUtil.isNotEmpty(checkInDate)) {
            binding.dateCheckin.setDates(checkInDate);
        }
        if (StringUtil.isNotEmpty(checkOutDate)) {
            binding.dateCheckout.setDates(checkOutDate);
        }
    }

    private void setDefaultDate(String checkInDate, int checkOutDays) {
        binding.dateCheckin.setDates(checkInDate);
        // Check-out is check-in plus checkOutDays, counted by TravelTimeUtil.addDays.
        binding.dateCheckout.setDates(TravelTimeUtil.addDays(checkInDate, checkOutDays));
    }

    private void setTime(DaysTimePickerView timePicker, String time) {
        timePicker.setTime(time);
    }

    // 체크인 날짜 1일 후 체크아웃 날짜 1일 후 기본 값으로 설정한다.
    public void setDefaultDates() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over month ends, so on the last day of a month the check-in becomes
        // the 1st of the next month. Times are left untouched, and only the date listener is
        // notified.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        String checkInDate = CalendarUtil.formatCalendar(calendar);
        this.setDefaultDate(checkInDate, 1);
        this.notifyChangedDate();
    }

    // 체크인 아웃 날짜가 활성화 목록에 있다면 true
    public boolean isEnableDate(DaysInfo daysInfo, String checkDate) {
        return CollectionUtil.contains(daysInfo.getEnableDateList(), checkDate);
    }

    public boolean isSameDayCount(DaysInfo daysInfo) {
        // Counts the selected period in days from all four current selections and compares it with
        // DaysUtil.getMaxDays. isExceedingDays uses the same count with a greater-than test.
        DateTimeHolder dateTimeHolder = new DateTimeHolder(binding.dateCheckin.getDateSelected(), binding.dateCheckout.getDateSelected(), binding.timeCheckin.getTimeSelected(), binding.timeCheckout.getTimeSelected());
        int selectedDays = TravelTimeUtil.calculatePeriod(TimePeriodType.DAY, dateTimeHolder);

        return selectedDays == DaysUtil.getMaxDays(daysInfo);
    }

    // 허용한 날수를 넘어섰다면 true
    public boolean isExceedingDays(DaysInfo daysInfo) {
        DateTimeHolder dateTimeHolder = new DateTimeHolder(binding.dateCheckin.getDateSelected(), binding.dateCheckout.getDateSelected(), binding.timeCheckin.getTimeSelected(), binding.timeCheckout.getTimeSelected());
        int selectedDays = TravelTimeUtil.calculatePeriod(TimePeriodType.DAY, dateTimeHolder);
        return selectedDays > DaysUtil.getMaxDays(daysInfo);
    }

    public DaysDatePickerView getCheckInDate() {
        return binding.dateCheckin;
    }

    public DaysTimePickerView getCheckInTime() {
        return binding.timeCheckin;
    }

    public DaysDatePickerView getCheckOutDate() {
        return binding.dateCheckout;
    }

    public DaysTimePickerView getCheckOutTime() {
        return binding.timeCheckout;
    }

    public DaysInfo getDaysInfo() {
        return daysInfo;
    }

    public boolean isSameCheckInOutDate() {
        // String.compareTo dereferences both values, so both dates must be non-null here.
        return binding.dateCheckout.getDateSelected().compareTo(binding.dateCheckin.getDateSelected()) == 0;
    }

    public boolean isShowTimePicker() {
        return showTimePicker;
    }

    @Override
    public boolean onDateDialogDismissed(DaysDatePickerView daysDatePickerView) {
        // The flag is cleared first so a stale chain never carries over from an earlier dismissal.
        // The method returns true whenever time pickers are shown, whether or not one was opened.
        alreadyRequestTimeAction = false;
        if (!showTimePicker) {
            return false;
        }

        if (!StringUtil.isAnyEmpty(binding.dateCheckin.getDateSelected(), binding.dateCheckout.getDateSelected())
                && StringUtil.isAllEmpty(binding.timeCheckin.getTimeSelected(), binding.timeCheckout.getTimeSelected())) {
            // Simulates a tap on the check-in time picker so the user goes straight from dates to
            // times.
            binding.timeCheckin.performClick();
            alreadyRequestTimeAction = true;
        }

        return true;
    }

    @Override
    public boolean onDateSelected(DaysDatePickerView daysDatePickerView, String checkInDate, String checkOutDate) {
        // The dates are stored first so that isTimeValid judges the new period. If the times no
        // longer fit, both are cleared, a toast is shown, and the time listener hears reset=true
        // before the date listener is called.
        setSelectedDate(checkInDate, checkOutDate);

        if (!isTimeValid()) {
            setTime(binding.timeCheckin, null);
            setTime(binding.timeCheckout, null);
            ToastUtil.showResourceMessage(getContext(), R.string.travel_noti_time_initialized, true);
            this.notifyChangedTime(true);
        }
        this.notifyChangedDate();
        return true;
    }

    @Override
    public void onTimeDialogDismissed(DaysTimePickerView daylyTimePickerView) {
        // Acts only inside the chain started by onDateDialogDismissed, and clears the flag so
        // later dismissals do nothing. It opens the check-out picker only when the dismissed
        // picker is the check-in one (an identity check), both dates are set, a check-in time was
        // chosen and no check-out time exists yet. Cancelling the check-in dialog without a choice
        // therefore ends the chain.
        if (!alreadyRequestTimeAction) {
            return;
        }

        alreadyRequestTimeAction = false;
        if (binding.timeCheckin == daylyTimePickerView && StringUtil.isAllNotEmpty(binding.dateCheckin.getDateSelected(), binding.dateCheckout.getDateSelected()) &&
                StringUtil.isNotEmpty(binding.timeCheckin.getTimeSelected()) && StringUtil.isEmpty(binding.timeCheckout.getTimeSelected())) {
            binding.timeCheckout.performClick();
        }
    }

    @Override
    public boolean onTimeSelected(DaysTimePickerView daylyTimePickerView, String time) {
        // Stores the time on whichever picker reported it, without checking it against the dates,
        // then notifies with reset=false.
        setTime(daylyTimePickerView, time);
        this.notifyChangedTime(false);
        return true;
    }

    public void setDateTimeHolder(DateTimeHolder holder) {
        // A null holder is ignored. Otherwise all four values are set directly, without validation
        // and without notifying either listener.
        if (holder == null) {
            return;
        }

        binding.dateCheckin.setDates(holder.getCheckInDate());
        binding.dateCheckout.setDates(holder.getCheckOutDate());
        binding.timeCheckin.setTime(holder.getCheckInHour());
        binding.timeCheckout.setTime(holder.getCheckOutHour());
    }

    public void setHourlyMode(boolean hourlyMode) {
        // Only the date pickers' types change; the time pickers keep PICKUP and DROPOFF.
        if (hourlyMode) {
            binding.dateCheckin.setType(TravelPickDateType.CHECKIN_DAYS_HOURS);
            binding.dateCheckout.setType(TravelPickDateType.CHECKOUT_DAYS_HOURS);
        } else {
            binding.dateCheckin.setType(TravelPickDateType.CHECKIN_DAYS);
            binding.dateCheckout.setType(TravelPickDateType.CHECKOUT_DAYS);
        }
    }

    public void setDaysInfo(DaysInfo daysInfo) {
        this.daysInfo = daysInfo;
    }

    public void setParentViewType(ParentViewType parentViewType) {
        this.parentViewType = parentViewType;
    }

    public void setPeriodDateTextChangeListener(OnPeriodDateTextChangeListener listener) {
        periodDateTextChangeListener = listener;
    }

    public void setPeriodTimeTextChangeListener(OnPeriodTimeTextChangeListener listener) {
        periodTimeTextChangeListener = listener;
    }

    public void setShowTimePicker(boolean showTimePicker) {
        // The flag also gates the automatic opening of time pickers in onDateDialogDismissed, so
        // visibility and flag change together.
        this.showTimePicker = showTimePicker;
        WidgetUtil.setVisible(binding.timeCheckin, showTimePicker);
        WidgetUtil.setVisible(binding.timeCheckout, showTimePicker);
    }

    public interface OnPeriodDateTextChangeListener {

        void onUpdate(String checkInDate, String checkOutDate);
    }

    public interface OnPeriodTimeTextChangeListener {

        void onUpdate(String checkInTime, String checkOutTime, boolean reset);
    }

    private enum DateTimeType {
        CHECK_IN_DATE("checkInDate"),
        CHECK_OUT_DATE("checkOutDate"),
        CHECK_IN_TIME("checkInTime"),
        CHECK_OUT_TIME("checkOutTime");

        private final String key;

        DateTimeType(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}
