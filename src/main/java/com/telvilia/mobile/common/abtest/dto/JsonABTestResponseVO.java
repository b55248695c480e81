/*
 * A JSON response subtype that carries an ABTestResponse as its data. ABListFallbackStore fills it
 * through setRdata and checks it before saving.
 */
package com.telvilia.mobile.common.abtest.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;

@SuppressWarnings("unused")
public class JsonABTestResponseVO extends JsonResponse {
    private ABTestResponse rData;

    public void setRdata(ABTestResponse rData) {
        this.rData = rData;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public ABTestResponse getRdata() {
        return rData;
    }
}
