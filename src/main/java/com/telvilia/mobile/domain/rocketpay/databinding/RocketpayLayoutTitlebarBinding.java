/*
 * Binding that holds no views, so getRoot always throws NullPointerException with message
 * rootView.
 */
package com.telvilia.mobile.domain.rocketpay.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class RocketpayLayoutTitlebarBinding implements ViewBinding {

  @Override
  public View getRoot() {
    throw new NullPointerException("rootView");
  }
}
