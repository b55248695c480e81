/*
 * Binds the single location TextView of a TravelDetailLocationInfoView and nulls it on unbind.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelDetailLocationInfoView_ViewBinding implements Unbinder {
  private TravelDetailLocationInfoView target;

  @UiThread
  public TravelDetailLocationInfoView_ViewBinding(TravelDetailLocationInfoView target,
      View source) {
    this.target = target;

    // The description string names the field in the exception message when the id is missing or is
    // not a TextView.
    target.locationText = Utils.findRequiredViewAsType(source, R.id.location_text, "field 'locationText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelDetailLocationInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target was copied into a local first, so its fields can still be cleared after the binder's
    // reference is dropped.
    this.target = null;

    target.locationText = null;
  }
}
