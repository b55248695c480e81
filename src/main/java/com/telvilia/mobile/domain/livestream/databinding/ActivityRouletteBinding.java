package com.telvilia.mobile.domain.livestream.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the layout file named {@code activity_roulette.xml}.
 */
public final class ActivityRouletteBinding implements ViewBinding {
  /**
   * Only the LinearLayout root is held; there are no child views and no inflate or bind methods.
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
