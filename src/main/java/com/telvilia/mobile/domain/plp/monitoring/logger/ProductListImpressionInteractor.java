/*
 * Connects a product list screen's lifecycle to a PlpImpressionLogger. Setup, page data, tracked
 * entities and category updates are forwarded to the logger, and each lifecycle event chooses the
 * flush. onPause sends only ranking impressions, onPageChanged sends all of them and resets, and
 * onDestroy sends the non-ranking ones, resets and drops the logger. After each flush, the bypass
 * logs the logger holds are sent and marked sent. Once onDestroy has cleared the logger, every
 * method does nothing.
 */
package com.telvilia.mobile.domain.plp.monitoring.logger;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.logger.util.impression.ImpressionLogger;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.domain.plp.common.monitoring.logger.IProductListImpressionInteractor;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class ProductListImpressionInteractor implements IProductListImpressionInteractor {

    private PlpImpressionLogger impressionLogger;
    /**
     * Limits setup to a single call, but only while the PLP prefetch test is on.
     */
    private boolean initialized = false;

    public ProductListImpressionInteractor(PlpImpressionLogger impressionLogger) {
        this.impressionLogger = impressionLogger;
    }

    /**
     * Sends each bypass log the logger holds and marks it as sent.
     */
    private void sendPendingLogs() {
        List<LoggingVO> loggingVOList = impressionLogger.getLoggingBypassLogs();
        if(CollectionUtil.isNotEmpty(loggingVOList)){
            for (LoggingVO log: loggingVOList){
                impressionLogger.sendLogVo(log);
                log.setLogSent(true);
            }
        }
    }

    @Override
    public void doListImpressionLog(LoggingVO loggingVO) {
        if(impressionLogger != null)
            impressionLogger.sendLogVo(loggingVO);
    }

    @Override
    public void initImpressionLogger(PlpType plpType, CategoryVO categoryVO) {
        // With prefetch on, the first call that finds a logger sets it up and later calls are
        // ignored; with prefetch off, every call sets it up again. A null type defaults to
        // CATEGORY.
        if (CommonABTestMap.prefetchPLPApi()) {
            if (initialized)
                return;
            if (impressionLogger != null) {
                PlpType type = plpType == null ? PlpType.CATEGORY : plpType;
                impressionLogger.setupLogger(type, categoryVO);
                initialized = true;
            }
        } else {
            if (impressionLogger != null) {
                PlpType type = plpType == null ? PlpType.CATEGORY : plpType;
                impressionLogger.setupLogger(type, categoryVO);
            }
        }
    }

    @Override
    public void logUpdateCategoryVOSectionName(String sectionName) {
        if(impressionLogger != null)
            impressionLogger.setSectionName2(sectionName);
    }

    @Override
    public void makeImpressionLogData(DealListVO dealListVO) {
        if(impressionLogger != null) {
            impressionLogger.assignDealRanks(dealListVO);
        }
    }

    @Override
    public void markImpressionLog(CommonListEntity listEntity) {
        if(impressionLogger != null)
            impressionLogger.trackEntityImpression(listEntity);
    }

    @Override
    public void onDestroy() {
        if(impressionLogger != null) {
            // Flushes the non-ranking impressions, sends pending logs and resets before the logger
            // is nulled, since no method can reach it afterwards.
            impressionLogger.flush(ImpressionLogger.FlushType.ELSE_RANKING_IMPRESSION);
            sendPendingLogs();
            impressionLogger.reset();
            impressionLogger = null;
        }
    }

    @Override
    public void onPageChanged() {
        if(impressionLogger != null) {
            impressionLogger.flush(ImpressionLogger.FlushType.UNCONDITIONALLY);
            sendPendingLogs();
            impressionLogger.reset();
        }
    }

    @Override
    public void onPause() {
        if(impressionLogger != null){
            impressionLogger.flush(ImpressionLogger.FlushType.ONLY_RANKING_IMPRESSION);
            sendPendingLogs();
        }
    }

    @Override
    public void updateCategoryVO(CategoryVO categoryVO) {
        if (impressionLogger != null)
            impressionLogger.setCategory(categoryVO);
    }

    @Override
    public void updateTabCategoryId(String categoryId) {
        if (impressionLogger != null)
            impressionLogger.setTabCategoryId(categoryId);
    }
}
