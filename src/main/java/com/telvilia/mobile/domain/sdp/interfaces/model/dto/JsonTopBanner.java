/*
 * Wraps one nullable top-banner entity in a JsonResponse; getRData and the overriding getRdata
 * both return the same rData field, which this class never assigns itself.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.domain.advertising.dto.SdpProductBannerEntity;
import com.telvilia.mobile.foundation.dto.DTO;

import org.jetbrains.annotations.Nullable;

public final class JsonTopBanner extends JsonResponse implements DTO {
    @Nullable
    private SdpProductBannerEntity rData;

    @Nullable
    public final SdpProductBannerEntity getRData() {
        return this.rData;
    }

    @Override
    @Nullable
    public SdpProductBannerEntity getRdata() {
        return this.rData;
    }
}
