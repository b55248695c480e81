/*
 * Response wrapper holding a feature-flag list result; rData has no initializer, so getRdata
 * returns null until something assigns it.
 */
package com.telvilia.mobile.domain.eng.common.internal.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class JsonFeatureFlagDataVO extends JsonResponse implements VO {
    @Nullable
    private FeatureFlagListResultVO rData;

    @Override
    @Nullable
    public FeatureFlagListResultVO getRdata() {
        return this.rData;
    }

    public JsonFeatureFlagDataVO() {
    }
}
