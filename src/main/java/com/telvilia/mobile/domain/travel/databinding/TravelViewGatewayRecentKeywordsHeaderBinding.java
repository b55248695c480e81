/*
 * Implements ViewBinding around a ConstraintLayout root; getRoot returns the stored rootView
 * field, typed as ConstraintLayout instead of View.
 */
package com.telvilia.mobile.domain.travel.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TravelViewGatewayRecentKeywordsHeaderBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
