/*
 * Numbers brand shop ranking markers across successive deal lists while enabled. A counter lasts
 * between assignRanking calls, so the markers of a second page continue from where the first page
 * stopped. resetRanking sets the counter back to zero for a new list. Only BrandShopRankingMarker
 * items are counted, and other entities are passed over.
 */
package com.telvilia.mobile.domain.brandshop.util;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.domain.wish.common.dto.BrandShopRankingMarker;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class RankingHandler {
    private boolean enabled;
    /**
     * Counts every marker seen since the last reset, including those past the cap of 100.
     */
    private int rankingCount = 0;

    public void assignRanking(DealListVO dealListVO) {
        if (dealListVO != null) {
            // enabled is false by default, so nothing is numbered until setEnabled(true) is
            // called.
            if (this.enabled) {
                List<CommonListEntity> commonListEntityList = dealListVO.getEntityList();
                if (CollectionUtil.isNotEmpty(commonListEntityList)) {
                    for (CommonListEntity commonListEntity : commonListEntityList) {
                        if (commonListEntity instanceof BrandShopRankingMarker) {
                            boolean z;
                            BrandShopRankingMarker item = (BrandShopRankingMarker) commonListEntity;
                            // The counter is raised before the check, so the first marker gets
                            // rank 1 and the hundredth gets 100. The 101st is marked disabled and
                            // its ranking is not set.
                            int i = this.rankingCount;
                            this.rankingCount = i + 1;
                            // Only the first 100 entries get a ranking
                            if (100 < i + 1) {
                                z = false;
                            } else {
                                z = true;
                            }
                            item.setEnabledRanking(z);
                            // The ranking is the counter after it was raised, so numbering starts
                            // at 1 and goes on across calls until a reset.
                            if (item.enabledRanking()) {
                                item.setRanking(this.rankingCount);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Call this before assigning rankings to a new list. Otherwise numbering continues from the
     * previous count.
     */
    public void resetRanking() {
        this.rankingCount = 0;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
