/*
 * Implements ViewBinding over a LinearLayout root; getRoot returns the rootView field unchanged,
 * and nothing here creates or binds views.
 */
package com.telvilia.mobile.domain.brandshop.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class BrandshopIncItemSubcategoryFilterSelectedBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
