/*
 * Implements ViewBinding with a FrameLayout-typed getRoot that returns the rootView field, and
 * nothing else.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class MainFragmentBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
