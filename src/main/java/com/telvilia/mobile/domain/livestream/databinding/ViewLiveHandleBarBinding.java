/*
 * Exposes a LinearLayout root for the live handle bar through the ViewBinding contract; getRoot
 * returns the stored rootView field as it is.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewLiveHandleBarBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
