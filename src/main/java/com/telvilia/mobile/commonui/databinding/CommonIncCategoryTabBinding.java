/*
 * Exposes a HorizontalScrollView as the binding's root through ViewBinding.getRoot; the class
 * holds no other field or lookup.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommonIncCategoryTabBinding implements ViewBinding {
  @NonNull
  private HorizontalScrollView rootView;

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }
}
