/*
 * Holds the date-picking settings for a days-based purchase option: the pickup and dropoff labels,
 * the unit, the maximum days, the hour-based flag, the check-in and check-out time periods, the
 * current date and the list of selectable dates. The no-argument constructor fills built-in
 * defaults, reading the labels from the application context. The option constructor starts from
 * those defaults and then overwrites them with whatever the purchase option supplies. The object
 * is Serializable, so it can be passed around as a whole.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.detail.data;

import android.content.Context;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.dto.PurchaseOptionListVO;
import com.telvilia.mobile.domain.travel.common.model.dto.TravelDaysOptionInfoVO;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.DaysUtil;
import com.telvilia.mobile.domain.travel.legacy.widget.calendar.legacy.CalendarView;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DaysInfo implements Serializable {

  private String checkInText;
  private String checkOutText;
  private int unit;
  private int maxDays;
  private boolean isHours;
  private String checkInTimePeriod;
  private String checkOutTimePeriod;
  private List<String> enableDateList;
  private String currentDate;

  public DaysInfo() {
    // The application-context module must be registered before any DaysInfo is built, because the
    // label strings are resolved here at construction time.
    Context context = (Context) ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT);
    checkInText = context.getString(R.string.travel_pickup);
    checkOutText = context.getString(R.string.travel_dropoff);
    unit = 24;
    maxDays = 8;
    isHours = true;
    // Each time period is stored as text in the form "start,end", so the default here is "8,20".
    checkInTimePeriod = String.format(Locale.getDefault(), "%d,%d", 8, 20);
    checkOutTimePeriod = String.format(Locale.getDefault(), "%d,%d", 8, 20);
    currentDate = CalendarUtil.formatCalendar(Calendar.getInstance());
    // Default selectable dates come from DaysUtil, based on the calendar's last-month calendar;
    // the option constructor replaces them only when the option carries an option list.
    enableDateList = DaysUtil.getDatesUntilEndOfMonth(CalendarView.getLastMonthCalendar());
  }

  public String getCheckInTimePeriod() {
    return checkInTimePeriod;
  }

  public String getCheckOutTimePeriod() {
    return checkOutTimePeriod;
  }

  public String getCurrentDate() {
    return currentDate;
  }

  public List<String> getEnableDateList() {
    return enableDateList;
  }

  public int getMaxDays() {
    return maxDays;
  }

  public int getUnit() {
    return unit;
  }

  public boolean isHours() {
    return isHours;
  }

  public DaysInfo(PurchaseOptionListVO purchaseOptionListVO) {
    // Runs the default constructor first, so every field the option leaves out keeps its default
    // value.
    this();
    TravelDaysOptionInfoVO travelDaysInfoVO = purchaseOptionListVO.getTravelDaysOptionInfo();
    // When the option has no days info, the default labels, unit, maximum days, hour flag and time
    // periods are all kept.
    if (travelDaysInfoVO != null) {
      this.checkInText = travelDaysInfoVO.getCheckInText();
      this.checkOutText = travelDaysInfoVO.getCheckOutText();
      this.unit = travelDaysInfoVO.getUnit();
      this.maxDays = travelDaysInfoVO.getMaxDays();
      this.isHours = travelDaysInfoVO.isHours();
      this.checkInTimePeriod = travelDaysInfoVO.getCheckInTimePeriod();
      this.checkOutTimePeriod = travelDaysInfoVO.getCheckOutTimePeriod();
    }

    this.currentDate = purchaseOptionListVO.getCurrentDate();

    // When the option list is null, the default enabled-date list stays in place.
    if (purchaseOptionListVO.getOptions() != null) {
      this.enableDateList = DaysUtil.getSortedEnableDates(currentDate, purchaseOptionListVO.getOptions());
    }
  }
}
