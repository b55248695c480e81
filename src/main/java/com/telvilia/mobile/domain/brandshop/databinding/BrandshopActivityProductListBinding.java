/*
 * Implements ViewBinding over a LinearLayout root; getRoot returns the rootView field as held,
 * with no inflate or bind factory.
 */
package com.telvilia.mobile.domain.brandshop.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class BrandshopActivityProductListBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
