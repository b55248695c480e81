/*
 * Implements ViewBinding around a LinearLayout root, and getRoot returns the private rootView
 * field typed as LinearLayout.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class TravelViewGatewaySearchInputAutoCompleteBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
