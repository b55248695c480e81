/*
 * Reads review endpoint URLs from the app's default shared-preference store, one getter per
 * endpoint, using the preference key that each ReviewUrlType constant supplies. The class keeps no
 * state of its own, so every call reads the value stored at that moment and sees URLs written
 * after the object was built. Each getter returns null when its key has never been stored.
 */
package com.telvilia.mobile.domain.review.data.sharedpref;

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;
import com.telvilia.mobile.domain.review.data.legacy.requeststep.ReviewNetworkRequests.ReviewUrlType;

/**
 * Holds no fields, so any number of instances read the same stored values.
 */
public final class ReviewUrlSharedPrefImpl implements ReviewUrlSharedPref {

    @Override
    public String getLoadReviewerProfileUrl() {
        // The null default means an absent key comes back as null rather than as an empty string.
        return CoupangSharedPref.getDefaultInstance().getString(ReviewUrlType.REVIEWER_PROFILE.getPrefKey(), null);
    }

    @Override
    public String getDeleteReviewerProfileUrl() {
        return CoupangSharedPref.getDefaultInstance().getString(ReviewUrlType.PROFILE_IMAGE_RESET_URL.getPrefKey(), null);
    }

    @Override
    public String getSaveReviewerProfileUrl() {
        return CoupangSharedPref.getDefaultInstance().getString(ReviewUrlType.PROFILE_IMAGE_UPLOAD_URL.getPrefKey(), null);
    }

    @Override
    public String getWrittenReviewUrl() {
        return CoupangSharedPref.getDefaultInstance().getString(ReviewUrlType.REVIEWER_REVIEWS.getPrefKey(), null);
    }

    @Override
    public String getReviewUsefulInfoUrl(boolean isLike) {
        // One method serves both directions: true reads the LIKE key and false reads the DISLIKE
        // key, and each branch falls back to null on its own.
        return isLike ? CoupangSharedPref.getDefaultInstance().getString(ReviewUrlType.LIKE.getPrefKey(), null)
                : CoupangSharedPref.getDefaultInstance().getString(ReviewUrlType.DISLIKE.getPrefKey(), null);
    }

    @Override
    public String getSellerListUrl(boolean isLike) {
        // Uses the same true/false choice as the review like getter, but over the SELLER_LIKE and
        // SELLER_DISLIKE keys.
        return isLike ? CoupangSharedPref.getDefaultInstance().getString(ReviewUrlType.SELLER_LIKE.getPrefKey(), null)
                : CoupangSharedPref.getDefaultInstance().getString(ReviewUrlType.SELLER_DISLIKE.getPrefKey(), null);
    }

    @Override
    public String getReviewRankUrl() {
        return CoupangSharedPref.getDefaultInstance().getString(ReviewUrlType.REVIEWER_RANK.getPrefKey(), null);
    }

    @Override
    public String getRatingSummaryUrl() {
        return CoupangSharedPref.getDefaultInstance().getString(ReviewUrlType.RATING_TOTAL_SUMMARY.getPrefKey(), null);
    }

    @Override
    public String getSurveySummaryUrl() {
        return CoupangSharedPref.getDefaultInstance().getString(ReviewUrlType.SURVEY_TOTAL_SUMMARY.getPrefKey(), null);
    }

    @Override
    public String getReviewAlarmHistoryUrl() {
        return CoupangSharedPref.getDefaultInstance().getString(ReviewUrlType.ALARM_HISTORY_LIST.getPrefKey(), null);
    }

    @Override
    public String getReviewAlarmCheckUrl() {
        return CoupangSharedPref.getDefaultInstance().getString(ReviewUrlType.ALARM_HISTORY_CHECK.getPrefKey(), null);
    }

    @Override
    public String getFileUploadUrl() {
        return CoupangSharedPref.getDefaultInstance().getString(ReviewUrlType.FILE_UPLOAD_INFO.getPrefKey(), null);
    }

    @Override
    public String getReviewDemandUrl() {
        return CoupangSharedPref.getDefaultInstance().getString(ReviewUrlType.DEMAND_REVIEW_PRODUCTS.getPrefKey(), null);
    }
}
