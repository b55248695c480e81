/*
 * Binds the group that holds a rental car's spec entries into the bridge spec view's specList
 * field and clears it on unbind, which may run only once per binding.
 */
package com.telvilia.mobile.domain.travel.widget.rentalcar;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelRentalCarBridgeSpecView_ViewBinding implements Unbinder {
  private TravelRentalCarBridgeSpecView target;

  @UiThread
  public TravelRentalCarBridgeSpecView_ViewBinding(TravelRentalCarBridgeSpecView target,
      View source) {
    this.target = target;

    // Typed as a plain ViewGroup, so any layout container under this id passes the type check.
    target.specList = Utils.findRequiredViewAsType(source, R.id.spec_list, "field 'specList'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelRentalCarBridgeSpecView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.specList = null;
  }
}
