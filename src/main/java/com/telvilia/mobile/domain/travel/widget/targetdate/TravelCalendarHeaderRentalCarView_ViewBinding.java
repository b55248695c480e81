/*
 * Binds the rental car calendar header, which, unlike the other headers, holds two date-time views
 * under separate ids: one for pickup and one for drop-off. Unbind clears both fields and the
 * target, and a second unbind throws.
 */
package com.telvilia.mobile.domain.travel.widget.targetdate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelCalendarHeaderRentalCarView_ViewBinding implements Unbinder {
  private TravelCalendarHeaderRentalCarView target;

  @UiThread
  public TravelCalendarHeaderRentalCarView_ViewBinding(
      TravelCalendarHeaderRentalCarView target, View source) {
    this.target = target;

    // Both views have the TravelTargetDateTimeView type, so only the ids tell pickup from
    // drop-off; swapping them would swap the two displays.
    target.targetDateTimePickupView = Utils.findRequiredViewAsType(source, R.id.target_date_time_view_pickup, "field 'targetDateTimePickupView'", TravelTargetDateTimeView.class);
    target.targetDateTimeDropOffView = Utils.findRequiredViewAsType(source, R.id.target_date_time_view_drop_off, "field 'targetDateTimeDropOffView'", TravelTargetDateTimeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelCalendarHeaderRentalCarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.targetDateTimePickupView = null;
    target.targetDateTimeDropOffView = null;
  }
}
