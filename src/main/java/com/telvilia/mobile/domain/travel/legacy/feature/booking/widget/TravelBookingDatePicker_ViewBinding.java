/*
 * Wires the check-in and check-out picker views of a TravelBookingDatePicker from its view tree
 * through ButterKnife, and clears them again on unbind. The constructor must run before unbind,
 * and unbind works only once.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.legacy.widget.TravelDatePickerView;

public class TravelBookingDatePicker_ViewBinding implements Unbinder {
  private TravelBookingDatePicker target;

  @UiThread
  public TravelBookingDatePicker_ViewBinding(TravelBookingDatePicker target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain both pickers.
    target.checkInDate = Utils.findRequiredViewAsType(source, R.id.date_checkin, "field 'checkInDate'", TravelDatePickerView.class);
    target.checkOutDate = Utils.findRequiredViewAsType(source, R.id.date_checkout, "field 'checkOutDate'", TravelDatePickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelBookingDatePicker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkInDate = null;
    target.checkOutDate = null;
  }
}
