/*
 * Fills the travelBookingParent and travelBookingBody fields of TravelBookingNetworkFragment from
 * the layout, both typed as ViewGroup, and clears them in unbind. The layout must contain both
 * ids, or the lookups fail.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelBookingNetworkFragment_ViewBinding implements Unbinder {
  private TravelBookingNetworkFragment target;

  @UiThread
  public TravelBookingNetworkFragment_ViewBinding(TravelBookingNetworkFragment target,
      View source) {
    this.target = target;

    // The parent layout is looked up before the body layout. Each lookup fails if its id is
    // missing or the view is not a ViewGroup.
    target.travelBookingParent = Utils.findRequiredViewAsType(source, R.id.travel_booking_parent_layout, "field 'travelBookingParent'", ViewGroup.class);
    target.travelBookingBody = Utils.findRequiredViewAsType(source, R.id.travel_booking_body_layout, "field 'travelBookingBody'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelBookingNetworkFragment target = this.target;
    // Unbind may run only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling both fields leaves the fragment with no references to these layouts once unbound.
    target.travelBookingParent = null;
    target.travelBookingBody = null;
  }
}
