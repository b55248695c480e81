/*
 * Implements ViewBinding for a FrameLayout root, and getRoot returns the private rootView field
 * with that narrower type.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class TravelViewGatewayRecentKeywordItemBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return this.rootView;
  }
}
