/*
 * Exposes a LinearLayout as the binding root; getRoot returns the rootView field as it stands.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewSlideFragmentBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
