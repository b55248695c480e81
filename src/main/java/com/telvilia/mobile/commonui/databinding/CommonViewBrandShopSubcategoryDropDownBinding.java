package com.telvilia.mobile.commonui.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes the root of the brand shop subcategory drop-down layout, typed as FrameLayout, through
 * getRoot.
 */
public final class CommonViewBrandShopSubcategoryDropDownBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
