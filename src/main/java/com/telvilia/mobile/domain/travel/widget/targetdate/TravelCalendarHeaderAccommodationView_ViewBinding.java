/*
 * Binds the single date-time view inside the accommodation calendar header. The ticket and tour
 * headers bind the same id and type to a field of the same name. Unbind clears the field and
 * refuses any second call.
 */
package com.telvilia.mobile.domain.travel.widget.targetdate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelCalendarHeaderAccommodationView_ViewBinding implements Unbinder {
  private TravelCalendarHeaderAccommodationView target;

  @UiThread
  public TravelCalendarHeaderAccommodationView_ViewBinding(
      TravelCalendarHeaderAccommodationView target, View source) {
    this.target = target;

    // Fails with IllegalStateException if the header layout lacks this id or the view under it is
    // not a TravelTargetDateTimeView.
    target.targetDateTimeView = Utils.findRequiredViewAsType(source, R.id.target_date_time_view, "field 'targetDateTimeView'", TravelTargetDateTimeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelCalendarHeaderAccommodationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.targetDateTimeView = null;
  }
}
