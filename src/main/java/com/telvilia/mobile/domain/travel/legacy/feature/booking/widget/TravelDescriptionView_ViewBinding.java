/*
 * Looks up the description container of a TravelDescriptionView by id when constructed, and nulls
 * it on unbind so the view no longer holds it.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelDescriptionView_ViewBinding implements Unbinder {
  private TravelDescriptionView target;

  @UiThread
  public TravelDescriptionView_ViewBinding(TravelDescriptionView target, View source) {
    this.target = target;

    // The field is typed as ViewGroup, so any container layout under this id passes the type
    // check.
    target.descriptionLayout = Utils.findRequiredViewAsType(source, R.id.description_layout, "field 'descriptionLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelDescriptionView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionLayout = null;
  }
}
