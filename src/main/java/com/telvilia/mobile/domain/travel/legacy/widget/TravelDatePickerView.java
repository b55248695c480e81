/*
 * A tappable date field that shows a chosen date as day of week, month and day, or a placeholder
 * when no date is set, and opens a calendar dialog when tapped. setDates stores the date string
 * and fills the display. onClick passes that stored string and the disabled dates for this view's
 * id to CalendarDialog.showCalendar. The date picked there is forwarded to the registered
 * OnFilterDateViewSelectListener, whose return value decides whether the dialog closes. The dialog
 * field stops a second calendar from opening and is cleared when the dialog is dismissed.
 */
package com.telvilia.mobile.domain.travel.legacy.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.domain.travel.common.R;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelPickDateType;
import com.telvilia.mobile.domain.travel.databinding.TravelListFilterDateBinding;
import com.telvilia.mobile.domain.travel.legacy.widget.calendar.legacy.CalendarDialog;
import com.telvilia.mobile.domain.travel.legacy.widget.calendar.legacy.CalendarView;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TravelDatePickerView extends RelativeLayout implements View.OnClickListener {

    public interface OnFilterDateViewSelectListener {
        /**
         * Returning true lets CalendarDialog dismiss itself after a short delay; returning false
         * keeps the calendar open for another pick.
         */
        boolean onDateSelected(TravelDatePickerView dateSelectView, String date);
    }

    private TravelListFilterDateBinding binding;

    /**
     * Null means nothing is chosen; only setDates writes it, and onClick hands it to the dialog as
     * the preselected date.
     */
    protected String selectedDate = null;

    /**
     * Holds the dialog opened by onClick; its dismiss listener sets it back to null.
     */
    protected Dialog dialog;

    protected OnFilterDateViewSelectListener dateSelectListener;

    public TravelDatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TravelDatePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = TravelListFilterDateBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // The view registers itself as its own click target, so a tap anywhere on the field
        // reaches onClick.
        ClickHookDispatcher.setOnClickListener(this, this);
    }

    private void setDateVisible(boolean visible) {
        if (visible) {
            binding.day.setVisibility(VISIBLE);
            binding.month.setVisibility(VISIBLE);
            binding.date.setVisibility(VISIBLE);
            binding.dateNotSelected.setVisibility(GONE);
        } else {
            binding.day.setVisibility(GONE);
            binding.month.setVisibility(GONE);
            binding.date.setVisibility(GONE);
            binding.dateNotSelected.setVisibility(VISIBLE);
        }
    }

    private void setDayOfWeekText(int dayOfWeek) {
        // Expects a Calendar.DAY_OF_WEEK value (1 for Sunday up to 7 for Saturday); subtracting
        // one gives a zero-based array index, e.g. WEDNESDAY (4) reads entry 3.
        binding.day.setText(getResources().getStringArray(R.array.travel_booking_day_of_week)[(dayOfWeek - 1) % 7]);
    }

    /**
     * The disabled dates depend on the clicked view's id: the check-in field disables the last day
     * of the month eleven months ahead, the check-out field disables today, and any other id
     * returns null.
     */
    protected List getDisableDates(View view) {
        List<String> disableDates = null;
        if (view.getId() == com.telvilia.mobile.domain.travel.R.id.date_checkin) {
            disableDates = new ArrayList<>();
            Calendar calendar = CalendarView.getLastMonthCalendar();
            // getActualMaximum follows month length and leap years, so February gives 28 or 29.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            disableDates.add(CalendarUtil.f(calendar));
        } else if (view.getId() == com.telvilia.mobile.domain.travel.R.id.date_checkout) {
            disableDates = new ArrayList<>();
            disableDates.add(CalendarUtil.f(Calendar.getInstance()));
        }
        return disableDates;
    }

    /**
     * month is expected to be 1-based, which is why setDates adds one to Calendar.MONTH.
     */
    public void setDateDisplay(int dayOfWeek, int month, int date) {
        setDayOfWeekText(dayOfWeek);
        binding.month.setText(String.format(
                getResources().getString(com.telvilia.mobile.domain.travel.R.string.travel_booking_month_format), month));
        binding.date.setText(String.valueOf(date));
    }

    public String getDateSelected() {
        return selectedDate;
    }

    @NonNull
    protected LinearLayout getRootLayout() {
        return binding.rootLayout;
    }

    @NonNull
    protected TextView getTitle() {
        return binding.title;
    }

    /**
     * 달력뷰 설정
     */
    @Override
    public void onClick(View v) {
        // Taps are ignored while a calendar is already on screen, so dialogs never stack.
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        // The cast holds because initView registers only this view as the click source.
        dialog = CalendarDialog.showCalendar(getContext(), ((TravelDatePickerView) v).getDateSelected(), getDisableDates(v),
                new CalendarView.OnDateSelectListener() {

                    @Override
                    public boolean onDateSelected(String date) {

                        if (dateSelectListener != null) {
                            return dateSelectListener.onDateSelected(TravelDatePickerView.this, date);
                        }
                        // With no listener set, false is returned and the calendar stays open.
                        return false;
                    }
                });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing the field lets the next tap open a fresh dialog.
                TravelDatePickerView.this.dialog = null;
            }
        });
    }

    public void setDateSelectListener(OnFilterDateViewSelectListener dateSelectListener) {
        this.dateSelectListener = dateSelectListener;
    }

    /**
     * A null date hides the day, month and date texts and shows the placeholder; otherwise the
     * string is stored and the Calendar returned by CalendarUtil.b supplies the day of week, the
     * 1-based month and the day of month.
     */
    public void setDates(String date) {
        if (date == null) {
            setDateVisible(false);
            this.selectedDate = null;
            return;
        }


        setDateVisible(true);
        this.selectedDate = date;

        // 출발일
        Calendar departureCalendar = CalendarUtil.b(date);
        setDateDisplay(departureCalendar.get(Calendar.DAY_OF_WEEK),
                departureCalendar.get(Calendar.MONTH) + 1,
                departureCalendar.get(Calendar.DAY_OF_MONTH));
    }

    public void setType(TravelPickDateType type) {
        // The title text comes from the string resource id that the type supplies.
        binding.title.setText(type.getTitleResId());
    }

}
