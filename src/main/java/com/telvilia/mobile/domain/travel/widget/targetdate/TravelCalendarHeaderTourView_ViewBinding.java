/*
 * Binds the tour calendar header's single date-time view, using the same id and field name as the
 * ticket and accommodation headers. Unbind clears it once, and any later call throws.
 */
package com.telvilia.mobile.domain.travel.widget.targetdate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelCalendarHeaderTourView_ViewBinding implements Unbinder {
  private TravelCalendarHeaderTourView target;

  @UiThread
  public TravelCalendarHeaderTourView_ViewBinding(TravelCalendarHeaderTourView target, View source) {
    this.target = target;

    // The lookup runs only within source, so a view with this id elsewhere on the screen is not
    // picked up.
    target.targetDateTimeView = Utils.findRequiredViewAsType(source, R.id.target_date_time_view, "field 'targetDateTimeView'", TravelTargetDateTimeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelCalendarHeaderTourView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.targetDateTimeView = null;
  }
}
