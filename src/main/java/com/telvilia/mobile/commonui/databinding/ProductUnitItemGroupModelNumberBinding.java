/*
 * Binds a model-number layout whose root view is the ModelTextView itself, so getRoot and
 * modelNumberView return the same object.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.rds.productunit.staticgroup.ModelTextView;

public final class ProductUnitItemGroupModelNumberBinding implements ViewBinding {
  @NonNull
  private final ModelTextView rootView;

  @NonNull
  public final ModelTextView modelNumberView;

  private ProductUnitItemGroupModelNumberBinding(@NonNull ModelTextView rootView,
      @NonNull ModelTextView modelNumberView) {
    this.rootView = rootView;
    this.modelNumberView = modelNumberView;
  }

  @Override
  @NonNull
  public ModelTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitItemGroupModelNumberBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here. The given view is cast, and a view of another type throws
    // ClassCastException.
    ModelTextView modelNumberView = (ModelTextView) rootView;

    return new ProductUnitItemGroupModelNumberBinding((ModelTextView) rootView, modelNumberView);
  }
}
