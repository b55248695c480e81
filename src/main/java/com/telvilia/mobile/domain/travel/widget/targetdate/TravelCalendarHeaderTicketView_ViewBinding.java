/*
 * Binds the date-time view inside the ticket calendar header into its targetDateTimeView field and
 * clears it on the one allowed unbind.
 */
package com.telvilia.mobile.domain.travel.widget.targetdate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelCalendarHeaderTicketView_ViewBinding implements Unbinder {
  private TravelCalendarHeaderTicketView target;

  @UiThread
  public TravelCalendarHeaderTicketView_ViewBinding(TravelCalendarHeaderTicketView target,
      View source) {
    this.target = target;

    // This is the same id the accommodation and tour headers use, so each header layout must
    // contain its own view with this id.
    target.targetDateTimeView = Utils.findRequiredViewAsType(source, R.id.target_date_time_view, "field 'targetDateTimeView'", TravelTargetDateTimeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelCalendarHeaderTicketView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.targetDateTimeView = null;
  }
}
