/*
 * Wraps a RelativeLayout root view and exposes it through getRoot, the single member ViewBinding
 * requires.
 */
package com.telvilia.mobile.payment.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LibTitlebarLayoutBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
