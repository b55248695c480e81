/*
 * Defines getters for more review endpoint URLs. Each is @Nullable, so callers must cope with an
 * absent value.
 */
package com.telvilia.mobile.domain.review.data.sharedpref;

import org.jetbrains.annotations.Nullable;

public interface ReviewUrlSharedPref {

    @Nullable String getReviewAlarmCheckUrl();

    @Nullable String getReviewAlarmHistoryUrl();

    @Nullable String getWrittenReviewUrl();

    @Nullable String getLoadReviewerProfileUrl();

    @Nullable String getSaveReviewerProfileUrl();

    @Nullable String getDeleteReviewerProfileUrl();

    @Nullable String getFileUploadUrl();

    @Nullable String getRatingSummaryUrl();

    @Nullable String getSurveySummaryUrl();

    @Nullable String getReviewRankUrl();

    /**
     * The useUrlBinder flag is passed to the implementation, which decides how it changes the
     * returned URL; getReviewUsefulInfoUrl takes the same flag.
     */
    @Nullable String getSellerListUrl(boolean useUrlBinder);

    @Nullable String getReviewDemandUrl();

    @Nullable String getReviewUsefulInfoUrl(boolean useUrlBinder);

}
