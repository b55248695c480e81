/*
 * Wraps a single root view with no bound children; the constructor is private, getRoot is the only
 * method, and the class itself never builds an instance.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewPlayerCouponControllerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewPlayerCouponControllerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
