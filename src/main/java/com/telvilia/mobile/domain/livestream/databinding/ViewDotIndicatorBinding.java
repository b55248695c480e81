/*
 * Exposes a RelativeLayout as the root through the ViewBinding contract, with no child views
 * bound.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewDotIndicatorBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
