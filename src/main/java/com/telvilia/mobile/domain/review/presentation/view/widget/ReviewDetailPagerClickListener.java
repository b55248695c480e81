/*
 * Callback contract for clicks in the review detail pager; every method is a default no-op, so
 * implementers override only the events they handle.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReviewDetailPagerClickListener {

  default void onClickUsefulButton(@NotNull final String reviewId, final boolean useful) {

  }

  default void onClickReport(@Nullable final String reviewId) {

  }

  default void moveToReviewerPage(@Nullable final String reviewerId,
      @Nullable final String reviewerName) {

  }

  /**
   * Carries a nullable page flag and ids; neither reviewer method calls the other.
   */
  default void moveToReviewerPageV2(@Nullable final String reviewerId,
      @Nullable final Boolean isMyDetailPage,
      @Nullable final Long detailId,
      @Nullable final Long itemId) {

  }

  default void setReviewerPagerClickEnable(boolean enable) {

  }
}
