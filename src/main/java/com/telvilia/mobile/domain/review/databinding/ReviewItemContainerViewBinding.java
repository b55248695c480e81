/*
 * Implements ViewBinding around a CardView root, which getRoot returns with CardView as its
 * declared type.
 */
package com.telvilia.mobile.domain.review.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ReviewItemContainerViewBinding implements ViewBinding {
  private CardView rootView;

  @Override
  public CardView getRoot() {
    return rootView;
  }
}
