/*
 * Wraps a RelativeLayout as a view binding root, and getRoot returns that field without any
 * lookup.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ReviewFilterOptionViewBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
