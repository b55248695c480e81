/*
 * JSON response wrapper whose payload is a nullable vehicle-processing value. The overridden
 * getRdata and the getRData accessor both return the same rData field, which setRData replaces.
 */
package com.telvilia.mobile.common.dto.search;

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleProcessingVO;
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;

import org.jetbrains.annotations.Nullable;

public final class JsonFindingVehicleProcessingVO extends JsonResponse {

    @Nullable
    private FindingVehicleProcessingVO rData;

    @Override
    @Nullable
    public FindingVehicleProcessingVO getRdata() {
        return rData;
    }

    @Nullable
    public final FindingVehicleProcessingVO getRData() {
        return rData;
    }

    public final void setRData(@Nullable FindingVehicleProcessingVO findingVehicleProcessingVO) {
        this.rData = findingVehicleProcessingVO;
    }
}
