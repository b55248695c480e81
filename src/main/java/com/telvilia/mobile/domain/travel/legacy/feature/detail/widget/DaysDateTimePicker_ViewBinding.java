/*
 * Fills the picker's check-in and check-out date fields and time fields from views found by id in
 * the source hierarchy, throwing if a view is missing or is not of the declared picker type.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.detail.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class DaysDateTimePicker_ViewBinding implements Unbinder {
  private DaysDateTimePicker target;

  @UiThread
  public DaysDateTimePicker_ViewBinding(DaysDateTimePicker target, View source) {
    this.target = target;

    // The string argument only labels the field in the exception message.
    target.checkInDate = Utils.findRequiredViewAsType(source, R.id.date_checkin, "field 'checkInDate'", DaysDatePickerView.class);
    target.checkOutDate = Utils.findRequiredViewAsType(source, R.id.date_checkout, "field 'checkOutDate'", DaysDatePickerView.class);
    target.checkInTime = Utils.findRequiredViewAsType(source, R.id.time_checkin, "field 'checkInTime'", DaysTimePickerView.class);
    target.checkOutTime = Utils.findRequiredViewAsType(source, R.id.time_checkout, "field 'checkOutTime'", DaysTimePickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaysDateTimePicker target = this.target;
    // A second unbind throws, because the first one sets target to null before clearing the four
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkInDate = null;
    target.checkOutDate = null;
    target.checkInTime = null;
    target.checkOutTime = null;
  }
}
