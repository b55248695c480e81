/*
 * Exposes a LinearLayout as the root of a ViewBinding, and getRoot returns the rootView field
 * exactly as it stands.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HomeCategoryMenuBottomSheetBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
