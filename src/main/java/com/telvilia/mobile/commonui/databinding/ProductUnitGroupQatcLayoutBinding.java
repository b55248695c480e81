/*
 * Exposes a QuickAddToCartGroupView as its root through getRoot, and declares no inflate or bind
 * method of its own.
 */
package com.telvilia.mobile.commonui.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.QuickAddToCartGroupView;

public final class ProductUnitGroupQatcLayoutBinding implements ViewBinding {
  private QuickAddToCartGroupView rootView;

  @Override
  @NonNull
  public QuickAddToCartGroupView getRoot() {
    return rootView;
  }
}
