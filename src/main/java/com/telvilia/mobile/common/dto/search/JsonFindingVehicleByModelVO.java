/*
 * JSON response whose payload is a FindingVehicleByModelListVO. getRData and getRdata return the
 * same nullable field, and getRdata overrides the JsonResponse accessor with a narrower, covariant
 * return type.
 */
package com.telvilia.mobile.common.dto.search;

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleByModelListVO;
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;

import org.jetbrains.annotations.Nullable;

public final class JsonFindingVehicleByModelVO extends JsonResponse {
    @Nullable
    private FindingVehicleByModelListVO rData;

    @Nullable
    public final FindingVehicleByModelListVO getRData() {
        return this.rData;
    }

    public final void setRData(@Nullable FindingVehicleByModelListVO rData) {
        this.rData = rData;
    }

    @Override
    @Nullable
    public FindingVehicleByModelListVO getRdata() {
        return this.rData;
    }
}
