/*
 * Contract for the splash nudge's local state. It covers the list of nudges already displayed,
 * three cached review nudge lists each with a one-day request gate, a daily view counter, a
 * refresh-expiry check with its request time and exposure window, and a used flag.
 * SplashNudgeSharedPref implements it.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.reviewBottomDialog.ReviewNudgeItemCache;

import java.util.List;

public interface SplashNudgeLocalDataSource {
   List<DisplayedNudge> getDisplayedNudges();
   /**
    * Null means nothing is cached; the incentive and small getters follow the same rule.
    */
   @Nullable
   List<ReviewNudgeItemCache> getFirstReviewNudgeItemCache();
   @Nullable
   List<ReviewNudgeItemCache> getIncentiveReviewNudgeItemCache();
   @Nullable
   List<ReviewNudgeItemCache> getSmallReviewNudgeItemCache();
   int getTodayDisplayNudgesViewCount();
   void increaseTodayDisplayNudgesViewCount();
   boolean isEnableRequestFirstReviewNudge();
   boolean isEnableRequestIncentiveReviewNudge();
   boolean isEnableRequestSmallReviewNudge();
   boolean isSplashNudgeRefreshTimeExpired();
   boolean isUsed();
   void setAppLifeExposeTimeMillis(long time);
   void setDisplayedNudges(List<DisplayedNudge> items);
   void setFirstReviewItems(@Nullable List<ReviewNudgeItemCache> cacheItem);
   void setFirstReviewRequestTime();
   void setIncentiveReviewItems(@Nullable List<ReviewNudgeItemCache> cacheItem);
   void setIncentiveReviewRequestTime();
   void setSmallReviewItems(@Nullable List<ReviewNudgeItemCache> cacheItem);
   void setSmallReviewRequestTime();
   void setSplashNudgeRequestTime();
   void setUsed(boolean isUsed);
}
