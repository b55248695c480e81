/*
 * Binds an attributed-title layout whose root view is itself the AttributedTitleTextView, so the
 * root and attributedTitleView fields always hold the same object.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.rds.productunit.staticgroup.AttributedTitleTextView;

public final class ProductUnitItemGroupAttributedTitleBinding implements ViewBinding {
  @NonNull
  private final AttributedTitleTextView rootView;

  @NonNull
  public final AttributedTitleTextView attributedTitleView;

  private ProductUnitItemGroupAttributedTitleBinding(
      @NonNull AttributedTitleTextView rootView,
      @NonNull AttributedTitleTextView attributedTitleView) {
    this.rootView = rootView;
    this.attributedTitleView = attributedTitleView;
  }

  @Override
  @NonNull
  public AttributedTitleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitItemGroupAttributedTitleBinding bind(@NonNull View rootView) {
    // NonNull is not enforced at run time, so a null root is rejected here before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is any other view type; no child lookup is
    // made.
    AttributedTitleTextView attributedTitleView = (AttributedTitleTextView) rootView;

    return new ProductUnitItemGroupAttributedTitleBinding((AttributedTitleTextView) rootView,
        attributedTitleView);
  }
}
