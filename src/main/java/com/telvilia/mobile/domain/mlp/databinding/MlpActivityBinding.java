/*
 * Implements ViewBinding with a FrameLayout-typed getRoot that returns the rootView field, and has
 * no other members.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class MlpActivityBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
