/*
 * Three getters for review-related URLs, each nullable, so callers must handle a missing value.
 */
package com.telvilia.mobile.domain.review.data.repository;

import org.jetbrains.annotations.Nullable;

public interface ReviewUrlRepository {
    @Nullable String getReviewerRankUrl();
    @Nullable String getReviewAlarmHistoryUrl();
    @Nullable String getReviewAlarmCheckUrl();
}
