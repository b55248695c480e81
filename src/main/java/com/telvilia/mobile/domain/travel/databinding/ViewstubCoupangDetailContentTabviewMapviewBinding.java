/*
 * Exposes a DetailTabMapView as the binding root; getRoot returns the private rootView field with
 * that exact type.
 */
package com.telvilia.mobile.domain.travel.databinding;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.travel.ddp.DetailTabMapView;

public final class ViewstubCoupangDetailContentTabviewMapviewBinding implements ViewBinding {
  private DetailTabMapView rootView;

  @Override
  public DetailTabMapView getRoot() {
    return this.rootView;
  }
}
