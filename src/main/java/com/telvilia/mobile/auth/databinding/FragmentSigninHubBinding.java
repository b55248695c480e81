/*
 * Wraps a single FrameLayout root view, handed out by getRoot; it binds no children.
 */
package com.telvilia.mobile.auth.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentSigninHubBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
