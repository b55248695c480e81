/*
 * Implements ViewBinding for a LinearLayout root; getRoot returns whatever the private rootView
 * field holds.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutMultiplePricePreferenceBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
