/*
 * View binding wrapping one RadioButton as its root, which getRoot returns; nothing else is bound.
 */
package com.telvilia.mobile.domain.mycoupang.databinding;

import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;

public final class SelectorServiceRadiobuttonNewBinding implements ViewBinding {
  private RadioButton rootView;

  @Override
  public RadioButton getRoot() {
    return rootView;
  }
}
