/*
 * Exposes a plain View as the root of this carousel binding through getRoot, returning the stored
 * field.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CartRocketMarketCarouselBinding implements ViewBinding {
  @NonNull
  private View root;

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
}
