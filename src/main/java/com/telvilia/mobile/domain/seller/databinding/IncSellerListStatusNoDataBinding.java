/*
 * Implements ViewBinding around a single LinearLayout field, which getRoot returns as the root
 * view.
 */
package com.telvilia.mobile.domain.seller.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class IncSellerListStatusNoDataBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
