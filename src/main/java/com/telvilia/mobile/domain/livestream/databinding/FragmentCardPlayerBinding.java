/*
 * Implements ViewBinding for a layout whose root is a FrameLayout, returning the view held in the
 * root field.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentCardPlayerBinding implements ViewBinding {
  private FrameLayout root;

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
