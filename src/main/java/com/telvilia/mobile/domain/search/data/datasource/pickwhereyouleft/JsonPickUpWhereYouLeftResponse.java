/*
 * Response envelope for pick-up-where-you-left data. The base JsonResponse reads the payload
 * through getRdata, while typed code uses getRData.
 */
package com.telvilia.mobile.domain.search.data.datasource.pickwhereyouleft;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class JsonPickUpWhereYouLeftResponse extends JsonResponse implements VO {
    @Nullable
    private PickUpWhereYouLeftData rData;

    @Nullable
    public final PickUpWhereYouLeftData getRData() {
        return this.rData;
    }

    /**
     * Returns the same field untyped to meet the base class contract, and returns null when no
     * payload was set.
     */
    @Override
    @Nullable
    public Object getRdata() {
        return this.rData;
    }

    public final void setRData(@Nullable PickUpWhereYouLeftData pickUpWhereYouLeftData) {
        this.rData = pickUpWhereYouLeftData;
    }
}
