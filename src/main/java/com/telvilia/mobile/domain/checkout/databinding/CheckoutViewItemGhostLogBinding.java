/*
 * Holds a plain View root and returns it from getRoot, the one method the ViewBinding interface
 * defines.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CheckoutViewItemGhostLogBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
