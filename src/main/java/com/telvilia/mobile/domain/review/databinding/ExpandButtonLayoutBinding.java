/*
 * Holds a LinearLayout root and returns it through ViewBinding's getRoot, with no child views
 * bound.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ExpandButtonLayoutBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
