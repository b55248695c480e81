/*
 * Keeps a plain View as its root and returns it through getRoot; no children are bound.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FillOneRowExpandButtonViewBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
