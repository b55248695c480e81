/*
 * Implements ViewBinding with only a RelativeLayout root field, which getRoot returns unchanged to
 * the caller.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ShapeTopMessageToastLayoutBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
