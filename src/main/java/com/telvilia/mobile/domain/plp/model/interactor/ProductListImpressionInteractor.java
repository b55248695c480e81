/*
 * Forwards product list impression calls to a PlpImpressionLogger. Every method checks the logger
 * for null because onDestroy clears it, which makes later calls no-ops. The flush type depends on
 * the lifecycle point and on CommonABTest.isRankingImpressionEnabled.
 */
package com.telvilia.mobile.domain.plp.model.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.logger.util.impression.ImpressionLogger;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.domain.plp.util.PlpImpressionLogger;

public class ProductListImpressionInteractor implements IProductListImpressionInteractor {

    private PlpImpressionLogger logger;

    public ProductListImpressionInteractor(@NonNull PlpImpressionLogger logger) {
        this.logger = logger;
    }

    @Override
    public void logListImpression(CommonListEntity item) {
        if (logger != null) {
            logger.logImpression(item);
        }
    }

    @Override
    public void logDealImpression(DealListVO dealListVO) {
        if (logger != null) {
            logger.setDealList(dealListVO);
        }
    }

    @Override
    public void logCategoryImpression(CategoryVO category) {
        if (logger != null) {
            logger.setCategory(category);
        }
    }

    @Override
    public void logLoggingImpression(@Nullable LoggingVO loggingVO) {
        if (logger != null) {
            logger.setLoggingVO(loggingVO);
        }
    }

    @Override
    public void logPlpImpression(PlpType plpType, CategoryVO category) {
        if (logger != null) {
            // A null list type falls back to PlpType.CATEGORY before the logger is initialized.
            logger.initialize(plpType == null ? PlpType.CATEGORY : plpType, category);
        }
    }

    @Override
    public void flushImpressions() {
        if (logger != null) {
            // Flushes everything and then resets, so the same impressions are not sent twice.
            logger.flush(ImpressionLogger.FlushType.UNCONDITIONALLY);
            logger.reset();
        }
    }

    @Override
    public void onDestroy() {
        if (logger != null) {
            // The ranking-impression test changes the flush mode at destroy, but reset and release
            // always follow.
            if (CommonABTest.isRankingImpressionEnabled()) {
                logger.flush(ImpressionLogger.FlushType.ELSE_RANKING_IMPRESSION);
            } else {
                logger.flush(ImpressionLogger.FlushType.UNCONDITIONALLY);
            }

            logger.reset();
            logger = null;
        }
    }

    @Override
    public void onPause() {
        if (logger != null) {
            if (CommonABTest.isRankingImpressionEnabled()) {
                logger.flush(ImpressionLogger.FlushType.ONLY_RANKING_IMPRESSION);
            } else {
                logger.flush(ImpressionLogger.FlushType.ONLY_MARK_FULLY_SAW);
            }
        }
    }
}
