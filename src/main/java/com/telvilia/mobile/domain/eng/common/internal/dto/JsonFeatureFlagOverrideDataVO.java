/*
 * Response wrapper holding a feature-flag override result; unlike the list wrappers, rData starts
 * null, and getRdata returns null until it is assigned.
 */
package com.telvilia.mobile.domain.eng.common.internal.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class JsonFeatureFlagOverrideDataVO extends JsonResponse implements VO {
    @Nullable
    private FeatureFlagOverrideResultVO rData;

    @Override
    @Nullable
    public FeatureFlagOverrideResultVO getRdata() {
        return this.rData;
    }

    public JsonFeatureFlagOverrideDataVO() {
    }
}
