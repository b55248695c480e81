/*
 * Connects the footer fragment's sort and filter buttons to the layout by id when it is bound, and
 * clears them in unbind. Both ids must exist in the layout, and the views must be Buttons.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelBookingListFooterFragment_ViewBinding implements Unbinder {
  private TravelBookingListFooterFragment target;

  @UiThread
  public TravelBookingListFooterFragment_ViewBinding(TravelBookingListFooterFragment target,
      View source) {
    this.target = target;

    // Fails when the layout lacks button_sort or the view is not a Button.
    target.buttonSort = Utils.findRequiredViewAsType(source, R.id.button_sort, "field 'buttonSort'", Button.class);
    target.buttonFilter = Utils.findRequiredViewAsType(source, R.id.button_select_filter, "field 'buttonFilter'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelBookingListFooterFragment target = this.target;
    // Unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the fragment without references to views from the destroyed
    // layout.
    target.buttonSort = null;
    target.buttonFilter = null;
  }
}
