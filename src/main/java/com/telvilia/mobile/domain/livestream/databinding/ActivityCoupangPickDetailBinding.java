package com.telvilia.mobile.domain.livestream.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the layout file named {@code activity_coupang_pick_detail.xml}.
 */
public final class ActivityCoupangPickDetailBinding implements ViewBinding {
  /**
   * Only the root is bound; this binding exposes no child views and has no bind method.
   */
  private LinearLayout rootView;

  /**
   * Returns the root of the inflated hierarchy.
   *
   * @return The inflated root view.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
