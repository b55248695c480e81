/*
 * Exposes a LinearLayout root view through getRoot, the one method the ViewBinding interface
 * requires.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class MlpBottomsheetSnoozeContainerBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
