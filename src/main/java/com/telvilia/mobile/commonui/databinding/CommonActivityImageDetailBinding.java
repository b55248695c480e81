/*
 * Exposes a RelativeLayout as the root of this binding through the ViewBinding interface.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class CommonActivityImageDetailBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    // Returns whatever the rootView field currently holds.
    return rootView;
  }
}
