/*
 * Exposes the root view of the find-similar-products item layout as a plain View through getRoot.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CommonItemFindSimilarProductsBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
