/*
 * Response wrapper for saving pickup info. It holds the SavePickupInfoRData payload and exposes it
 * through its own accessors and through the base getRdata.
 */
package com.telvilia.mobile.domain.checkout.data.datasource.pickup;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;

import org.jetbrains.annotations.Nullable;

public final class JsonSavePickupInfo extends JsonResponse {

    @Nullable
    private SavePickupInfoRData rData;


    @Nullable
    public final SavePickupInfoRData getRData() {
        return this.rData;
    }

    public final void setRData(@Nullable SavePickupInfoRData savePickupInfoRData) {
        this.rData = savePickupInfoRData;
    }

    /**
     * Returns the same field as getRData, so base-type callers see the typed payload.
     */
    @Override
    @Nullable
    public SavePickupInfoRData getRdata() {
        return this.rData;
    }
}
