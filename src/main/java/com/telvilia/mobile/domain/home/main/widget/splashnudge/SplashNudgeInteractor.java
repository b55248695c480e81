/*
 * Contract for loading splash nudge deals over the network. Each fetch takes a base URL and
 * locally cached items, and reports through a Callback tagged with the nudge type, so one callback
 * can serve both fetches. cancel stops an outstanding load.
 */
package com.telvilia.mobile.domain.home.main.widget.splashnudge;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.domain.review.common.reviewBottomDialog.FirstReviewNudgeItemCache;

import java.util.List;

public interface SplashNudgeInteractor {

    void fetchPromotionNudges(String url, List<DisplayedNudge> displayedNudgeList,
                              Callback callback);

    void fetchFirstReviewNudges(String url, List<FirstReviewNudgeItemCache> firstReviewItemList,
                                Callback callback);

    void cancel();

    interface Callback {
        void onDealsLoaded(final DealListVO data, SplashNudgeRemoteInteractor.NudgeType nudgeType);

        void onNudgeFailed(final SplashNudgeRemoteInteractor.NudgeType nudgeType);
    }
}
