/*
 * Fills the mainImageView and specView fields of a TravelRentalCarBridgeHeaderView from the
 * main_image and spec_list ids and clears them on unbind.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.rentalcar.TravelRentalCarBridgeSpecView;

public class TravelRentalCarBridgeHeaderView_ViewBinding implements Unbinder {
  private TravelRentalCarBridgeHeaderView target;

  @UiThread
  public TravelRentalCarBridgeHeaderView_ViewBinding(TravelRentalCarBridgeHeaderView target,
      View source) {
    this.target = target;

    // When reached through the header's ButterKnife.bind(this, this), source is the header itself,
    // where the inflated layout's children live.
    target.mainImageView = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'mainImageView'", TravelRentalCarBridgeMainImageView.class);
    target.specView = Utils.findRequiredViewAsType(source, R.id.spec_list, "field 'specView'", TravelRentalCarBridgeSpecView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelRentalCarBridgeHeaderView target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainImageView = null;
    target.specView = null;
  }
}
