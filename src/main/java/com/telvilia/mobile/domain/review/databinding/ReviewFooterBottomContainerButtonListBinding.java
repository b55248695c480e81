/*
 * Holds a plain View as a view binding root, and getRoot returns it with no narrowing.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ReviewFooterBottomContainerButtonListBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
