/*
 * Implements ViewBinding with a FrameLayout root, and getRoot returns the stored rootView field as
 * it is.
 */
package com.telvilia.mobile.payment.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LibActivityFragmentContainerBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
