/*
 * Contract for clearing a brand collection, feeding it deal lists, and switching its ranking on or
 * off.
 */
package com.telvilia.mobile.domain.brandshop.model.interactor;

import com.telvilia.mobile.common.dto.product.DealListVO;

public interface IBrandCollectionRankingHandleInteractor {
    void clear();

    void putDealListVO(final DealListVO dealListVO);

    void setEnabledRanking(final boolean isEnabledRanking);
}
