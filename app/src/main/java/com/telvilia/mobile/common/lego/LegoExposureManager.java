/*
 * Contract that answers a boolean for a CommonExposureVO and records dismissals and visits by
 * campaign id. Implementations decide how the records affect later answers.
 */
package com.telvilia.mobile.common.lego;

import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO;

import org.jetbrains.annotations.NotNull;

public interface LegoExposureManager {
    boolean evaluate(@NotNull CommonExposureVO commonExposureVO);

    void recordDismiss(@NotNull String campaignId);

    void recordVisit(@NotNull String campaignId);

    void recordVisitRetainingEvaluatedResult(@NotNull String campaignId);
}
