/*
 * Wraps a JSON response whose payload is a RecentlyViewedProductResultVO. setRData writes that
 * payload and the overriding getRdata reads it back.
 */
package com.telvilia.mobile.domain.recentlyviewed.common.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.DTO;

@SuppressWarnings({"PMD.NullAssignment"})
public class JsonRecentlyViewedProductResultVO extends JsonResponse implements DTO {
    private RecentlyViewedProductResultVO rData;

    public void setRData(RecentlyViewedProductResultVO rData) {
        this.rData = rData;
    }

    @Override
    public RecentlyViewedProductResultVO getRdata() {
        return rData;
    }
}
