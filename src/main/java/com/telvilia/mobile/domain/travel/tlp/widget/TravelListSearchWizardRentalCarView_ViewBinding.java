/*
 * Binds a TravelListSearchWizardRentalCarView to its region, pick-up and drop-off child views,
 * each typed as its own custom view class rather than a plain View. unbind only nulls these three
 * fields and does nothing to the children's own click listeners.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelListSearchWizardRentalCarView_ViewBinding implements Unbinder {
  private TravelListSearchWizardRentalCarView target;

  @UiThread
  public TravelListSearchWizardRentalCarView_ViewBinding(
      TravelListSearchWizardRentalCarView target, View source) {
    this.target = target;

    // The class check means the layout must place a TravelListSearchWizardRentalCarRegionView or a
    // subclass at region_layout, and likewise for the next two ids.
    target.regionView = Utils.findRequiredViewAsType(source, R.id.region_layout, "field 'regionView'", TravelListSearchWizardRentalCarRegionView.class);
    target.pickUpView = Utils.findRequiredViewAsType(source, R.id.pickup_layout, "field 'pickUpView'", TravelListSearchWizardRentalCarPickUpDateView.class);
    target.dropOffView = Utils.findRequiredViewAsType(source, R.id.dropoff_layout, "field 'dropOffView'", TravelListSearchWizardRentalCarDropOffDateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelListSearchWizardRentalCarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regionView = null;
    target.pickUpView = null;
    target.dropOffView = null;
  }
}
