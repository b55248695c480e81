/*
 * Exposes three review-related URLs as nullable strings, read synchronously rather than through
 * Rx.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import org.jetbrains.annotations.Nullable;

public interface ReviewUrlLocalDataSource {

    @Nullable String getReviewAlarmCheckUrl();

    @Nullable String getReviewerRankUrl();

    @Nullable String getReviewAlarmHistoryUrl();
}
