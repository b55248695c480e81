/*
 * Passes ranking control for brand collection deal lists through to a single RankingHandler that
 * it owns.
 */
package com.telvilia.mobile.domain.brandshop.model.interactor;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.domain.brandshop.util.RankingHandler;

public class BrandCollectionRankingHandleInteractor implements IBrandCollectionRankingHandleInteractor {

    /**
     * Created with the interactor, so ranking state lasts as long as this instance unless clear
     * resets it.
     */
    private final RankingHandler rankingHandler = new RankingHandler();

    @Override
    public void setEnabledRanking(boolean isRankingEnabled) {
        rankingHandler.setEnabled(isRankingEnabled);
    }

    @Override
    public void clear() {
        rankingHandler.resetRanking();
    }

    @Override
    public void putDealListVO(DealListVO dealListVO) {
        rankingHandler.assignRanking(dealListVO);
    }
}
