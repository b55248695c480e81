/*
 * Satisfies the ViewBinding contract with a narrower return type on getRoot, so callers receive
 * the stored QATCQuantityPicker root without casting it from View.
 */
package com.telvilia.mobile.domain.cart.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.QATCQuantityPicker;

public final class CartQatcBinding implements ViewBinding {

  private QATCQuantityPicker rootView;

  @NonNull
  @Override
  public QATCQuantityPicker getRoot() {
    return rootView;
  }
}
