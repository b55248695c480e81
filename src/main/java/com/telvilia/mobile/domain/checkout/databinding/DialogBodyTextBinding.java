/*
 * Holds the root FrameLayout of a view binding and hands it out through the ViewBinding getRoot
 * contract.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogBodyTextBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
