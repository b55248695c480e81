/*
 * Implements ViewBinding with only getRoot, which returns the FrameLayout held in the private
 * rootView field; no child lookups happen here.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogNotificationPopupV2Binding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
