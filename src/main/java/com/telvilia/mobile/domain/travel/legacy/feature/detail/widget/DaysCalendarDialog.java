/*
 * Shows a dialog containing a DaysCalendarView and a description view, where dates can be picked
 * only from DaysInfo's enabled dates and up to its maximum range. Construction inflates the layout
 * and configures the calendar, giving it a DaysDateHolder seeded with the check-in and check-out
 * dates from the DateTimeHolder. It then preselects the passed date and its month, and registers
 * the dialog as the calendar's date listener. On each tap, onDateSelected feeds the date into the
 * holder. If the range is not yet complete, the description is refreshed and the dialog stays
 * open. If the range is complete, it is handed to the outer listener, and if accepted the dialog
 * closes after 200 ms. Tapping outside the content area dismisses the dialog.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.detail.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.util.DateTimeHolder;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.DaysUtil;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.data.DaysInfo;
import com.telvilia.mobile.domain.travel.legacy.widget.calendar.legacy.CalendarView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;

import java.util.Calendar;
import java.util.List;

public class DaysCalendarDialog extends Dialog implements CalendarView.OnDateSelectListener {
    private DaysCalendarView calendarView2;
    private DaysOptionDescriptionView descriptionView;
    private DaysInfo daysInfo;
    private DaysCalendarView.OnDateSelectListener dateSelectListener;

    /**
     * Private, so instances are built only through showCalendarDialog. setContentView must run
     * before createCalendarView and createDescriptionView, because both look up views in the
     * inflated layout.
     */
    private DaysCalendarDialog(final Context context, final String dateSelected, final DateTimeHolder dateTimeHolder, final boolean isCheckOut, final List disableDates, final DaysInfo daysInfo, final DaysCalendarView.OnDateSelectListener listener) {
        super(context, R.style.CalendarDialog);
        this.dateSelectListener = listener;
        setContentView(R.layout.days_calendar_dialog);
        this.calendarView2 = createCalendarView(dateTimeHolder, isCheckOut, daysInfo);
        // When no date is passed, nothing is preselected and the calendar stays on the month
        // chosen in createCalendarView.
        if (StringUtil.isNotEmpty(dateSelected)) {
            String initDate = dateSelected;

            // 이미 체크인 날짜가 지정되어 있을 경우 체크아웃 최대 선택 가능일의 처리
            if (isCheckOut && calendarView2.getDateHolder() != null && calendarView2.getDateHolder().isMaxDateHint(initDate)) {
                initDate = dateTimeHolder.getCheckInDate();
            }
            calendarView2.setSelectedCalendar(initDate);

            // Jumps the visible month to the month of the initial date, overriding the
            // first-enabled-month choice made in createCalendarView.
            Calendar validCalendar = CalendarUtil.parseCalendar(initDate);
            calendarView2.selectMonth(validCalendar.get(Calendar.YEAR), validCalendar.get(Calendar.MONTH));
        }
        calendarView2.setOnDateSelectListener(this);
        calendarView2.setDisableDateList(disableDates);

        // createDescriptionView tolerates a null DaysInfo and only restyles the view in that case.
        this.descriptionView = createDescriptionView(daysInfo, dateTimeHolder);
        this.daysInfo = daysInfo;

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Taps on the dialog's background dismiss it; a failure during dismiss is logged rather
        // than thrown.
        ClickHookDispatcher.setOnClickListener(findViewById(R.id.main_view),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            dismiss();
                        } catch (Exception e) {
                            new InternalLogImpl().log(getClass(), e);
                        }
                    }
                });
        // An empty handler consumes taps on the calendar itself, so they do not fall through to
        // main_view and dismiss the dialog.
        ClickHookDispatcher.setOnClickListener(calendarView2, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        ClickHookDispatcher.setOnClickListener(descriptionView, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 이벤트 전파 방지
            }
        });
    }

    /**
     * With a null DaysInfo, the view is returned without a today date, enabled dates or a date
     * holder. Otherwise the first and last entries of the enabled list bound the month pages, so
     * the list is expected in ascending order. For example, if monthsBetween reports 2 between the
     * first and last entries, 3 month items are created, starting at the first entry's month.
     */
    private DaysCalendarView createCalendarView(final DateTimeHolder dateTimeHolder, final boolean isCheckOut, DaysInfo daysInfo) {
        final DaysCalendarView calendarView = findViewById(R.id.calendar);
        if (daysInfo == null) {
            return calendarView;
        }

        if (StringUtil.isNotEmpty(daysInfo.getCurrentDate())) {
            calendarView.setToday(CalendarUtil.parseCalendar(daysInfo.getCurrentDate()));
        }

        // These stay 0 when the enabled list is empty, and they are still passed to selectMonth
        // below.
        int initYear = 0;
        int initMonth = 0;
        final List<String> enableDateList = daysInfo.getEnableDateList();
        if (CollectionUtil.isNotEmpty(enableDateList)) {
            final Calendar calendarStart = CalendarUtil.parseCalendar(enableDateList.get(0));
            final Calendar calendarEnd = CalendarUtil.parseCalendar(enableDateList.get(enableDateList.size() - 1));

            int months = CalendarUtil.monthsBetween(calendarStart, calendarEnd);

            calendarView.resetWithCalendar(calendarStart, months + 1); // 초기 선택 날짜에서 최대 범위까지 만큼 Month Item 설정

            initYear = calendarStart.get(Calendar.YEAR);
            initMonth = calendarStart.get(Calendar.MONTH);
        }
        // Set even when the list is empty or null, so the calendar's enabled state always reflects
        // DaysInfo.
        calendarView.setEnableDateList(enableDateList);

        calendarView.selectMonth(initYear, initMonth);
        // The holder works in range mode only for the check-out field. Its maximum days and
        // hour-based flag come from DaysUtil, and it reads dateTimeHolder directly, so that
        // argument must not be null here.
        calendarView.setDateHolder(new DaysDateHolder(getContext(),
                dateTimeHolder.getCheckInDate(),
                dateTimeHolder.getCheckOutDate(),
                isCheckOut,
                enableDateList,
                DaysUtil.getMaxDaysOrDefault(daysInfo),
                DaysUtil.isHoursBased(daysInfo)));

        return calendarView;
    }

    /**
     * Restyles the description view for the dialog, with a white background and no bottom divider,
     * and binds the text only when DaysInfo is present.
     */
    private DaysOptionDescriptionView createDescriptionView(final DaysInfo daysInfo, final DateTimeHolder dateTimeHolder) {

        final DaysOptionDescriptionView view = findViewById(R.id.days_option_description);
        view.findViewById(R.id.description_layout).setBackgroundResource(android.R.color.white);
        view.findViewById(R.id.bottom_divider).setVisibility(View.GONE);

        if (daysInfo != null) {
            view.bindDescription(getContext(), dateTimeHolder, daysInfo, true);
        }

        return view;
    }

    /**
     * 선택 가능일 제한 기능을 가진 새로운 달력 Dalog 출력.
     */
    public static Dialog showCalendarDialog(final Context context, String checkInDate, final DateTimeHolder dateTimeHolder, final boolean isCheckOut, final List disableDates, final DaysInfo daysInfo, final DaysCalendarView.OnDateSelectListener listener) {
        // A failure while showing is only logged, and the dialog is returned either way so the
        // caller can keep it and attach a dismiss listener.
        final DaysCalendarDialog calendarDialog = new DaysCalendarDialog(context, checkInDate, dateTimeHolder, isCheckOut, disableDates, daysInfo, listener);
        try {
            TouchHookDispatcher.showDialog(calendarDialog);
        } catch (Exception e) {
            L.d(DaysCalendarDialog.class.getSimpleName(), e);
        }
        return calendarDialog;
    }

    @Override
    public boolean onDateSelected(String date) {
        try {
            DaysDateHolder daysDateHolder = calendarView2.getDateHolder();
            // applySelection updates the holder's state. A false result means the pair is
            // incomplete, so only the description is rebound with the partial selection and the
            // dialog stays open.
            if (!daysDateHolder.applySelection(date)) {
                DateTimeHolder newDateTimeHolder = new DateTimeHolder(daysDateHolder.getCheckInDate(), daysDateHolder.getCheckOutDate());
                descriptionView.bindDescription(getContext(), newDateTimeHolder, daysInfo, true);
                return false;
            }
            // With no listener the pair counts as accepted. A listener returning false keeps the
            // dialog open with the current selection.
            if (dateSelectListener != null && !dateSelectListener.onDateSelected(daysDateHolder.getCheckInDate(), daysDateHolder.getCheckOutDate())) {
                return false;
            }

            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        dismiss();
                    } catch (Exception e) {
                        new InternalLogImpl().log(getClass(), e);
                    }
                }
            }, 200);

        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
        }
        return true;
    }
}
