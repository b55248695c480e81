/*
 * Exposes a SimilarProductListView as a binding's root; getRoot returns that type directly, so
 * callers need no cast.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.presentation.view.widget.similarproduct.SimilarProductListView;

public final class ProductDetailSlideDrawerBinding implements ViewBinding {
  @NonNull
  private SimilarProductListView rootView;

  @Override
  @NonNull
  public SimilarProductListView getRoot() {
    return rootView;
  }
}
