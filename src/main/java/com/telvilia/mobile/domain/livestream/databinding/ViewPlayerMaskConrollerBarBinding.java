/*
 * Exposes a stored LinearLayout root through ViewBinding, narrowing getRoot's return type from
 * View.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewPlayerMaskConrollerBarBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
