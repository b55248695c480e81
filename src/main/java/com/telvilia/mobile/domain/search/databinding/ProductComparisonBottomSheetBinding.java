/*
 * Implements ViewBinding by returning, from getRoot, the LinearLayout kept in its single non-final
 * rootView field.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProductComparisonBottomSheetBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
