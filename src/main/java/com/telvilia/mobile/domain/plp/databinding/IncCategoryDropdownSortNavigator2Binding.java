/*
 * Exposes a LinearLayout root through ViewBinding's getRoot; it declares no child view fields and
 * no inflate or bind methods.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncCategoryDropdownSortNavigator2Binding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
