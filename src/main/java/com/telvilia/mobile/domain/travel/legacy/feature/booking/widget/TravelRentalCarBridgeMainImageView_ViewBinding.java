/*
 * Binds the mainImage ImageView and imageDescription TextView of a
 * TravelRentalCarBridgeMainImageView and clears both on unbind.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelRentalCarBridgeMainImageView_ViewBinding implements Unbinder {
  private TravelRentalCarBridgeMainImageView target;

  @UiThread
  public TravelRentalCarBridgeMainImageView_ViewBinding(
      TravelRentalCarBridgeMainImageView target, View source) {
    this.target = target;

    // The main image view binds with its inflated child as source, so these ids are looked up
    // inside that child rather than the outer layout.
    target.mainImage = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'mainImage'", ImageView.class);
    target.imageDescription = Utils.findRequiredViewAsType(source, R.id.image_description, "field 'imageDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelRentalCarBridgeMainImageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes any second unbind throw.
    this.target = null;

    target.mainImage = null;
    target.imageDescription = null;
  }
}
