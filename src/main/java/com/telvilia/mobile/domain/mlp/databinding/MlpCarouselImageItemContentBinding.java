/*
 * Exposes a plain View root through getRoot, the only method the ViewBinding interface declares.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MlpCarouselImageItemContentBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
