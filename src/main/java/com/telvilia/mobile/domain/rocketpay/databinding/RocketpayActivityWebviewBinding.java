/*
 * Declares a view binding whose getRoot always throws UnsupportedOperationException rather than
 * returning a RelativeLayout.
 */
package com.telvilia.mobile.domain.rocketpay.databinding;

import androidx.viewbinding.ViewBinding;

public final class RocketpayActivityWebviewBinding implements ViewBinding {

  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    throw new UnsupportedOperationException();
  }
}
