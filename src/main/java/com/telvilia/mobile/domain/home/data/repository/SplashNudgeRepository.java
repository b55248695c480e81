/*
 * Declares the data contract for splash and review nudges, with three review kinds (incentive,
 * small, first). Each kind has a nullable cached item list with a setter, a check for whether a
 * new request is allowed, and a method that records the request time. Separate members track which
 * nudges were displayed, with per-key and daily view counts, and fetch splash nudge deals by
 * keyword.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.DisplayedNudge;
import com.telvilia.mobile.domain.review.common.reviewBottomDialog.ReviewNudgeItemCache;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SplashNudgeRepository extends Repository {

    @Nullable
    List<ReviewNudgeItemCache> getIncentiveReviewNudgeItemCache();
    @Nullable
    List<ReviewNudgeItemCache> getSmallReviewNudgeItemCache();

    void setIncentiveReviewItems(@Nullable List<ReviewNudgeItemCache> items);

    void setSmallReviewItems(@Nullable List<ReviewNudgeItemCache> items);

    boolean isEnableRequestIncentiveReviewNudge();

    boolean isEnableRequestSmallReviewNudge();

    void setIncentiveReviewRequestTime();

    void setSmallReviewRequestTime();

    void setFirstReviewRequestTime();

    @Nullable
    List<ReviewNudgeItemCache> getFirstReviewNudgeItemCache();
    void setFirstReviewItems(@Nullable List<ReviewNudgeItemCache> items);

    boolean isEnableRequestFirstReviewNudge();

    boolean isSplashNudgeRefreshTimeExpired();

    void markUse(@Nullable Long promotionId);

    boolean isUsed();

    @Nullable
    List<DisplayedNudge> getDisplayNudges();

    int getTodayDisplayNudgesViewCount();

    /**
     * The wildcard type lets callers pass a list of any DisplayedNudge subtype without casting it
     * first.
     */
    void setDisplayedNudges(@Nullable List<? extends DisplayedNudge> nudges);

    void updateDisplayNudges(@NotNull String key, int viewCount);

    void increaseTodayDisplayNudgesViewCount();

    /**
     * The result comes as an RxJava Single, which emits exactly one DealListVO or an error.
     */
    @NotNull
    Single<DealListVO> getSplashNudge(@NotNull String keyword);
}
