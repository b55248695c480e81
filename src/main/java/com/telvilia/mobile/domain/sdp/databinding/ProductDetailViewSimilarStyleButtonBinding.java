/*
 * Implements ViewBinding with getRoot returning the class's single rootView field, typed as a
 * plain View.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ProductDetailViewSimilarStyleButtonBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
