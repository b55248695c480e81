/*
 * Exposes a DetailTabImageView as the binding root; getRoot returns the private rootView field
 * with that exact type.
 */
package com.telvilia.mobile.domain.travel.databinding;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.travel.ddp.DetailTabImageView;

public final class ViewstubCoupangDetailContentTabviewDetailimageBinding implements ViewBinding {
  private DetailTabImageView rootView;

  @Override
  public DetailTabImageView getRoot() {
    return this.rootView;
  }
}
