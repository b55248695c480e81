/*
 * Contract for brand-shop impression logging: setup from a deal list, a separate setup for
 * ranking, marking single list entities, and pause and destroy hooks.
 */
package com.telvilia.mobile.domain.brandshop.model.interactor;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;

public interface IBrandShopImpressionLoggerInteractor {

    void initializeImpressionLogData(final DealListVO dealListVO);

    void initializeImpressionLogForRanking(final DealListVO dealListVO);

    void markImpressionLog(final CommonListEntity commonListEntity);

    void onDestroy();

    void onPause();

}
