/*
 * JSON response wrapper whose payload is an AdsInfo. Both getRData and the overridden getRdata
 * return the same private field, which may be null.
 */
package com.telvilia.mobile.domain.advertising.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;

import org.jetbrains.annotations.Nullable;

public final class JsonAdsInfo extends JsonResponse {
    @Nullable
    private AdsInfo rData;

    @Nullable
    public final AdsInfo getRData() {
        return this.rData;
    }

    @Override
    @Nullable
    public AdsInfo getRdata() {
        return this.rData;
    }
}
