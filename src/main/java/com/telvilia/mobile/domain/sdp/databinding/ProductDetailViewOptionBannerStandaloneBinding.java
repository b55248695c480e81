/*
 * Holds a ConstraintLayout root that getRoot returns with its specific type; no child views and no
 * bind or inflate factory are declared.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProductDetailViewOptionBannerStandaloneBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
