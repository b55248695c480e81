/*
 * Storage contract for splash nudge state: the cached review list and the displayed-nudge list,
 * plus the request-time marks that isFirstReviewRequestDue and isRequestIntervalElapsed compare
 * against.
 */
package com.telvilia.mobile.domain.home.main.widget.splashnudge;

import com.telvilia.mobile.domain.review.common.reviewBottomDialog.FirstReviewNudgeItemCache;

import java.util.List;

public interface SplashNudgeRepository {

    void markRequestTime();

    void saveFirstReviewRequestTime();

    List<FirstReviewNudgeItemCache> getFirstReviewNudges();

    boolean isFirstReviewRequestDue();

    List<DisplayedNudge> getDisplayedNudges();

    void saveFirstReviewNudges(List<FirstReviewNudgeItemCache> firstReviewList);

    void saveDisplayedNudges(List<DisplayedNudge> recordList);

    boolean isRequestIntervalElapsed();
}
