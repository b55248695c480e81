/*
 * A dialog that hosts a CalendarView for picking one date. showCalendar builds it, preselects the
 * given date and scrolls to its month, applies the disabled dates, and shows it. Taps on
 * main_view, taps outside the dialog and the back key all dismiss it. When a date is picked, the
 * caller's listener is asked first; false keeps the dialog open, and any other case dismisses it
 * 120 ms later.
 */
package com.telvilia.mobile.domain.travel.legacy.widget.calendar.legacy;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;

import java.util.Calendar;
import java.util.List;

public class CalendarDialog extends Dialog implements CalendarView.OnDateSelectListener {

    /**
     * The caller's listener; when it is null, every pick closes the dialog.
     */
    private CalendarView.OnDateSelectListener dateSelectListener;

    private CalendarDialog(Context context, String selectedDate, List disableDateList, CalendarView.OnDateSelectListener dateSetListener) {
        super(context, R.style.CalendarDialog);
        dateSelectListener = dateSetListener;

        setContentView(R.layout.calendar_dialog);

        CalendarView calendarView = findViewById(R.id.calendar);
        // Preselection and month scrolling happen only when StringUtil.t accepts selectedDate;
        // otherwise the calendar opens on its first page with nothing marked.
        if (StringUtil.t(selectedDate)) {
            calendarView.setSelectedCalendar(selectedDate);

            Calendar calendar = CalendarUtil.b(selectedDate);
            // moveToMonth leaves the pager unchanged when this month is not among the calendar's
            // pages.
            calendarView.moveToMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
        }
        calendarView.setOnDateSelectListener(this);
        calendarView.setDisableDateList(disableDateList);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        ClickHookDispatcher.setOnClickListener(findViewById(R.id.main_view), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Any exception from dismiss is logged instead of escaping the click handler.
                    CalendarDialog.this.dismiss();
                } catch (Exception e) {
                    new InternalLogImpl().log(getClass(), e);
                }
            }
        });
    }

    /**
     * 날짜 선택 달력
     */
    public static Dialog showCalendar(Context context, String selectedDate, List disableDatList,
                                      CalendarView.OnDateSelectListener dateSetListener) {
        CalendarDialog calendarDialog = new CalendarDialog(context, selectedDate, disableDatList, dateSetListener);
        try {
            // An exception while showing is caught and the dialog is still returned, so callers
            // always get a non-null dialog, even one that never appeared; isShowing then reports
            // false.
            TouchHookDispatcher.showDialog(calendarDialog);
        } catch (Exception e) {
            L.d(CalendarDialog.class.getSimpleName(), e);
        }

        return calendarDialog;
    }

    @Override
    public boolean onDateSelected(String date) {
        try {
            // A false answer from the caller vetoes closing, and that false is passed back.
            if (dateSelectListener != null && !dateSelectListener.onDateSelected(date)) {
                return false;
            }

            // Dismissal is posted to the current thread's looper with a 120 ms delay instead of
            // being done inline.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        CalendarDialog.this.dismiss();
                    } catch (Exception e) {
                        new InternalLogImpl().log(getClass(), e);
                    }
                }
            }, 120);
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
        }

        // CalendarView's dateSetListener does not read this result.
        return true;
    }

}
