/*
 * Implements ViewBinding for a CardView root; getRoot returns the private rootView field as
 * stored, with no child fields.
 */
package com.telvilia.mobile.domain.review.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemWritableReviewRowBinding implements ViewBinding {
  private CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
