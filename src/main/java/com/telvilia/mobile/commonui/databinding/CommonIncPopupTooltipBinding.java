/*
 * Returns a plain View as the binding root via getRoot; no children are bound.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommonIncPopupTooltipBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
