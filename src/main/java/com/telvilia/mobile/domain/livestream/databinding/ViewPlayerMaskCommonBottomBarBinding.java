/*
 * Exposes a single root view through getRoot to satisfy ViewBinding; it binds no child views.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewPlayerMaskCommonBottomBarBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
