/*
 * Keeps a FrameLayout reference and returns it as the root view that the ViewBinding interface
 * requires.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutNoticeDetailLegalFooterBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
