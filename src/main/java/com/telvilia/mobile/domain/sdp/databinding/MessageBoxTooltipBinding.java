/*
 * Holds a plain View root with no child references; only the private constructor sets it, and no
 * method here calls that constructor.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MessageBoxTooltipBinding implements ViewBinding {
  private final View rootView;

  private MessageBoxTooltipBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
