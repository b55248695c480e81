/*
 * Exposes a LinearLayout as the root view through the ViewBinding getRoot contract, with no child
 * views bound.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class CommonViewTextWithIconBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
