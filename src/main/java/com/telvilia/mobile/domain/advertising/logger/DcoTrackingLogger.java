/*
 * Declares a logger that takes an impression handler for horizontal widgets, logs impressions for
 * a list of entities, clears its item list and runs impression tracking.
 */
package com.telvilia.mobile.domain.advertising.logger;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * HorizontalListing 상품들에 대한 Adzerk\DCO Tracking 을 보내기 위한 Logger
 * */

public interface DcoTrackingLogger {
    void setHorizontalWidgetImpressionHandler(@NotNull HorizontalWidgetImpressionHandler impressionHandler);
    void logAdzerkImpression(@NotNull List<? extends CommonListEntity> dataList);
    void clearHorizontalItemList();
    void doImpressionTracking();
}
