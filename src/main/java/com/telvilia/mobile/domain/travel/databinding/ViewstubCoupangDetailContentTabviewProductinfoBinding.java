/*
 * Exposes a DetailTabProductInfoView as the binding root; getRoot hands back the private rootView
 * field without any lookup or cast.
 */
package com.telvilia.mobile.domain.travel.databinding;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.travel.ddp.DetailTabProductInfoView;

public final class ViewstubCoupangDetailContentTabviewProductinfoBinding implements ViewBinding {
  private DetailTabProductInfoView rootView;

  @Override
  public DetailTabProductInfoView getRoot() {
    return this.rootView;
  }
}
