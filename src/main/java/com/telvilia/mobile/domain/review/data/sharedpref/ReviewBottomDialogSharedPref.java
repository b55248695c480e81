/*
 * Defines storage for a review bottom dialog: preference key names, a per-user cache of shown
 * nudge items, a category check against a base time, and a per-user request expiry time. The four
 * key strings appear twice, as interface constants and again in the nested Companion, with
 * identical values, so either reference addresses the same entry.
 */
package com.telvilia.mobile.domain.review.data.sharedpref;

import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.reviewBottomDialog.ReviewNudgeItemCache;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReviewBottomDialogSharedPref {

    @NotNull
    String CATEGORY_KEY = "categoryKey";
    @NotNull
    String ONE_CLICK_REVIEW_SHOWED_ITEM_ONCE = "oneClickReviewShowedItemOnce";
    @NotNull
    String ONE_CLICK_REVIEW_SHOWED_ITEM_TWICE = "oneClickReviewShowedItemTwice";
    @NotNull
    String ONE_CLICK_REVIEW_REQUEST_EXPIRED_DATE = "oneClickReviewRequestExpiredDate";

    void saveReviewRequestExpiredDate(@Nullable ReviewConstants.ReviewNudgeType isMaxTimeInRange);

    void saveShowedItemCache(@NotNull String userId, @NotNull List<ReviewNudgeItemCache> reviewItemCache);

    /**
     * @return userId 에 바인딩된 내역들 리턴하며, 없으면은 null
     */
    @Nullable List<ReviewNudgeItemCache> getShowedItemCache(@NotNull String userId);

    /**
     * Takes a base time and returns only a boolean, so callers get a yes-or-no answer for that
     * moment and no cached data.
     */
    boolean getCategoryCache(long baseTime);

    /**
     * Returns a primitive long, so a user with no stored value still gets a number, chosen by the
     * implementation.
     */
    long getReviewRequestExpiredDate(@NotNull String userId);

    /**
     * Holds copies of the four key strings. A value changed in only one of the two places would
     * make readers of the two sets address different entries.
     */
    final class Companion {
        @NotNull
        public static final String CATEGORY_KEY = "categoryKey";

        @NotNull
        public static final String ONE_CLICK_REVIEW_SHOWED_ITEM_ONCE = "oneClickReviewShowedItemOnce";

        @NotNull
        public static final String ONE_CLICK_REVIEW_SHOWED_ITEM_TWICE = "oneClickReviewShowedItemTwice";

        @NotNull
        public static final String ONE_CLICK_REVIEW_REQUEST_EXPIRED_DATE = "oneClickReviewRequestExpiredDate";

        /**
         * The constructor is private, so this is the only Companion object created.
         */
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

    }
}
