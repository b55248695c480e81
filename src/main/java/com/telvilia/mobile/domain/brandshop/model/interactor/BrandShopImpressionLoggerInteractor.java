/*
 * Wraps a brand shop impression logger and guards every call against a missing logger. Each call
 * flushes or resets that logger at a point in the page lifecycle. A new deal list flushes
 * everything and reassigns ranks, pause flushes only ranking impressions, and destroy flushes the
 * rest and drops the logger.
 */
package com.telvilia.mobile.domain.brandshop.model.interactor;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.logger.util.impression.ImpressionLogger;
import com.telvilia.mobile.domain.brandshop.util.ImpressionBrandShopLogger;

public class BrandShopImpressionLoggerInteractor implements IBrandShopImpressionLoggerInteractor {

    private ImpressionBrandShopLogger impressionLogger;

    public BrandShopImpressionLoggerInteractor(ImpressionBrandShopLogger impressionLogger) {
        this.impressionLogger = impressionLogger;
    }

    @Override
    public void initializeImpressionLogData(DealListVO dealListVO) {
        if (impressionLogger != null) {
            // Flushes before reset, so impressions gathered for the previous list are sent before
            // the state is cleared and ranks are assigned for the new list.
            impressionLogger.flush(ImpressionLogger.FlushType.UNCONDITIONALLY);
            impressionLogger.reset();
            impressionLogger.assignDealRanks(dealListVO);
        }
    }

    @Override
    public void initializeImpressionLogForRanking(DealListVO dealListVO) {
        if (impressionLogger != null) {
            // Assigns ranks without flushing or resetting, so impressions already gathered are
            // kept.
            impressionLogger.assignDealRanks(dealListVO);
        }
    }

    @Override
    public void markImpressionLog(CommonListEntity entity) {
        if (impressionLogger != null) {
            impressionLogger.trackEntityImpression(entity);
        }
    }

    @Override
    public void onDestroy() {
        if (impressionLogger != null) {
            impressionLogger.flush(ImpressionLogger.FlushType.ELSE_RANKING_IMPRESSION);
            impressionLogger.reset();
            // Dropping the reference turns every later call on this interactor into a no-op.
            impressionLogger = null;
        }
    }

    @Override
    public void onPause() {
        if (impressionLogger != null) {
            // Flushes only ranking impressions and keeps the logger, so logging can continue after
            // resume.
            impressionLogger.flush(ImpressionLogger.FlushType.ONLY_RANKING_IMPRESSION);
        }
    }
}
