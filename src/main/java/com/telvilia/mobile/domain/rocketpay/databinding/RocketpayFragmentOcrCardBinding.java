package com.telvilia.mobile.domain.rocketpay.databinding;

import androidx.viewbinding.ViewBinding;

public final class RocketpayFragmentOcrCardBinding implements ViewBinding {

  @androidx.annotation.NonNull
  public android.widget.FrameLayout getRoot() {
    throw new UnsupportedOperationException();
  }
}
