/*
 * Exposes a CartAlternativeView root through getRoot as a view binding; the class has no inflate,
 * bind, constructor or other view fields.
 */
package com.telvilia.mobile.domain.cart.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.cart.presentation.view.widget.CartAlternativeView;

public final class MiveLioAlternativeLayoutBinding implements ViewBinding {
  @NonNull
  private CartAlternativeView root;

  @Override
  @NonNull
  public CartAlternativeView getRoot() {
    return root;
  }
}
