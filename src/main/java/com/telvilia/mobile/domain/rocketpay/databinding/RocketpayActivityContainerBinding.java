/*
 * Declares a view binding with only getRoot, which always throws UnsupportedOperationException
 * instead of returning a View.
 */
package com.telvilia.mobile.domain.rocketpay.databinding;

import androidx.viewbinding.ViewBinding;

public final class RocketpayActivityContainerBinding implements ViewBinding {

  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    throw new UnsupportedOperationException();
  }
}
