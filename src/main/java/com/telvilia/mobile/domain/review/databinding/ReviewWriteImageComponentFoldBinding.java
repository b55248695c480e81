/*
 * Implements ViewBinding over a RelativeLayout root, which getRoot returns with that narrower
 * type.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ReviewWriteImageComponentFoldBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
