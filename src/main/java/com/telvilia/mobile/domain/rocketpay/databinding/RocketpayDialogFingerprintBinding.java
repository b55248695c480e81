/*
 * Declares a view binding whose getRoot always throws UnsupportedOperationException rather than
 * returning a LinearLayout.
 */
package com.telvilia.mobile.domain.rocketpay.databinding;

import androidx.viewbinding.ViewBinding;

public final class RocketpayDialogFingerprintBinding implements ViewBinding {

  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    throw new UnsupportedOperationException();
  }
}
