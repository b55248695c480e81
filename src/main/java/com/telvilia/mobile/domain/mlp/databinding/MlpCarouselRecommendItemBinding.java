/*
 * Holds a FrameLayout root and returns it from getRoot, narrowing ViewBinding's View return type.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class MlpCarouselRecommendItemBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
