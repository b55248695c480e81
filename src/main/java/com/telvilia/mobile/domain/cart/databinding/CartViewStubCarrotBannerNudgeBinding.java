/*
 * Meets the ViewBinding contract for a CartCarrotBannerNudgeView root: getRoot hands back the
 * rootView field already typed as that widget, so callers need no cast.
 */
package com.telvilia.mobile.domain.cart.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.cart.presentation.view.widget.CartCarrotBannerNudgeView;

public final class CartViewStubCarrotBannerNudgeBinding implements ViewBinding {
  @NonNull
  private CartCarrotBannerNudgeView rootView;

  @Override
  @NonNull
  public CartCarrotBannerNudgeView getRoot() {
    return rootView;
  }
}
