/*
 * Exposes a CartNewAlternativeView root through getRoot as a view binding, declaring no inflate,
 * bind, constructor or other view fields.
 */
package com.telvilia.mobile.domain.cart.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.cart.presentation.view.widget.CartNewAlternativeView;

public final class MiveLioAlternativeNewLayoutBinding implements ViewBinding {
  @NonNull
  private CartNewAlternativeView root;

  @Override
  @NonNull
  public CartNewAlternativeView getRoot() {
    return root;
  }
}
