/*
 * Exposes a plain View as the root through the ViewBinding getRoot method.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemSeparateSelectOptionBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
