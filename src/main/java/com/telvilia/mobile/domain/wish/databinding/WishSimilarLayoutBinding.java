/*
 * Binding whose getRoot hands back its rootView field, typed as WishSimilarView, to ViewBinding
 * callers.
 */
package com.telvilia.mobile.domain.wish.databinding;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.wish.view.WishSimilarView;

public final class WishSimilarLayoutBinding implements ViewBinding {
  private WishSimilarView rootView;

  @Override
  public WishSimilarView getRoot() {
    return rootView;
  }
}
