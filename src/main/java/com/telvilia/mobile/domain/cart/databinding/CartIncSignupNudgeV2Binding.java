/*
 * Implements ViewBinding around a plain View root, which getRoot returns from its private field.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CartIncSignupNudgeV2Binding implements ViewBinding {
  @NonNull
  private View root;

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
