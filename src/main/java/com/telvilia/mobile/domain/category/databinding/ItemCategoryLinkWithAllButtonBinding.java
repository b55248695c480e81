/*
 * Keeps a LinearLayout root and returns it from getRoot, which is all the ViewBinding interface
 * asks of an implementation.
 */
package com.telvilia.mobile.domain.category.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCategoryLinkWithAllButtonBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
