/*
 * Wraps a JSON response whose payload is a LiveQuantityBasedInfo, returned by getRdata as a plain
 * Object that may be null.
 */
package com.telvilia.mobile.domain.livestream.widget.view.handlebar;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;

public class JsonLiveQuantityBasedInfo extends JsonResponse {

    @Nullable
    private LiveQuantityBasedInfo rData = null;

    @Override
    @Nullable
    public Object getRdata() {
        return rData;
    }
}
