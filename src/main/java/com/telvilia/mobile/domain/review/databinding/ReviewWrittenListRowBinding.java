/*
 * Holds a CardView root from the androidx cardview library and returns it from getRoot.
 */
package com.telvilia.mobile.domain.review.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ReviewWrittenListRowBinding implements ViewBinding {
  private CardView rootView;

  @Override
  public CardView getRoot() {
    return rootView;
  }
}
