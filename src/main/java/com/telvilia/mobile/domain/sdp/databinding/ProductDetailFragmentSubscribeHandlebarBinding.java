/*
 * Keeps a LinearLayout root with no bound children; getRoot returns it, and the class has no
 * inflate or bind to create an instance.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ProductDetailFragmentSubscribeHandlebarBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ProductDetailFragmentSubscribeHandlebarBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
