package com.telvilia.mobile.commonui.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only a LinearLayout root; no inflate or bind method exists.
 */
public final class ItemFilterCheckboxRdsLeftBBinding implements ViewBinding {
  private LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
