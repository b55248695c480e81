/*
 * Implements ViewBinding for a LinearLayout root; getRoot returns the private rootView field as a
 * LinearLayout.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class WebviewVideoLoadingProgressBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
