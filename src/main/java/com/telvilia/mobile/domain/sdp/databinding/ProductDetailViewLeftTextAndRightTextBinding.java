/*
 * Keeps a single root view field and returns it from getRoot, satisfying ViewBinding's one method.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ProductDetailViewLeftTextAndRightTextBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
