/*
 * Binds the booking fragment's parent and body layouts by id from the given root view, and clears
 * them on unbind. TravelOverseasHotelDetailFragment_ViewBinding extends it, binds more views and
 * calls this unbind last.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelMvpBasedBookingFragment_ViewBinding implements Unbinder {
	private TravelMvpBasedBookingFragment target;

	@UiThread
	public TravelMvpBasedBookingFragment_ViewBinding(TravelMvpBasedBookingFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if an id is absent or the view is not a ViewGroup, so the
		// inflated layout must contain both ids.
		target.travelBookingParent = Utils.findRequiredViewAsType(source, R.id.travel_booking_parent_layout, "field 'travelBookingParent'", ViewGroup.class);
		target.travelBookingBody = Utils.findRequiredViewAsType(source, R.id.travel_booking_body_layout, "field 'travelBookingBody'", ViewGroup.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TravelMvpBasedBookingFragment target = this.target;
		// target is cleared on the first unbind, so a second call fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.travelBookingParent = null;
		target.travelBookingBody = null;
	}
}
