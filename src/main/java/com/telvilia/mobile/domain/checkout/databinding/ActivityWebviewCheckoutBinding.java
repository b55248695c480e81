/*
 * Implements ViewBinding around one private FrameLayout root field, returned by getRoot; no
 * inflate or bind method is defined.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityWebviewCheckoutBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
