package com.telvilia.mobile.domain.review.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the CardView root; no child views are bound here.
 */
public final class ItemReviewAlarmHistoryRowBinding implements ViewBinding {
  @NonNull
  private CardView root;

  @NonNull
  @Override
  public CardView getRoot() {
    return root;
  }
}
