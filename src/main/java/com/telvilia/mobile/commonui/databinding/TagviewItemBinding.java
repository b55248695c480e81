/*
 * Holds a single LinearLayout root field for the ViewBinding contract and returns it unchanged
 * from getRoot.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class TagviewItemBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
