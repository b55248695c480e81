/*
 * Binding whose getRoot returns its rootView field, typed as RelativeLayout, to ViewBinding
 * callers.
 */
package com.telvilia.mobile.domain.wish.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class WishViewTitlebarRightBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
