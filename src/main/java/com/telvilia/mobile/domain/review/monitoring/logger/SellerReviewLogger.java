/*
 * Contract for logging on the seller review screen. Besides page view, report click and list
 * impression calls, it takes state through setters: the last visible list position, which can be
 * set and reset, and nullable seller header details.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.domain.review.dto.SellerReviewHeaderVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SellerReviewLogger {
    void logPageView();

    void logReportClick(@NotNull final String reviewId);

    void logListImpression();

    void setLastVisiblePosition(final int lastVisiblePosition);

    void resetLastVisiblePosition();

    void setSellerDetail(@Nullable final SellerReviewHeaderVO sellerDetail);
}
