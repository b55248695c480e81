/*
 * Wraps a LinearLayout root view and exposes it through getRoot, the single member ViewBinding
 * requires.
 */
package com.telvilia.mobile.payment.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LibRocketpayIdOcrActivityBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
