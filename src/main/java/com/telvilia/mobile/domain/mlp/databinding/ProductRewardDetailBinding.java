/*
 * Exposes the LinearLayout held in rootView as the root view of a product reward detail through
 * the ViewBinding contract.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProductRewardDetailBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
