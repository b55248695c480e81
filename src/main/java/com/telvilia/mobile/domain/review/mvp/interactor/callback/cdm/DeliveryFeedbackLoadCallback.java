/*
 * Adapts an HTTP callback for a delivery feedback response to a load listener. A successful
 * response passes its rdata to onFeedbackLoaded. A null or unsuccessful response, a network
 * failure or a cancellation each report onLoadFailed, so the listener gets exactly one of the two
 * outcomes for each of these events.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.callback.cdm;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.review.model.dto.JsonDeliveryFeedbackVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.cdm.DeliveryFeedbackInteractor;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

public class DeliveryFeedbackLoadCallback extends HttpResponseCallback<JsonDeliveryFeedbackVO> {
    private DeliveryFeedbackInteractor.LoadCallback loadCallback;

    public DeliveryFeedbackLoadCallback(@NonNull DeliveryFeedbackInteractor.LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onFailure(HttpNetworkError error) {
        super.onFailure(error);
        loadCallback.onLoadFailed();
    }

    @Override
    public void onResponse(JsonDeliveryFeedbackVO response) {
        // Null is checked first so isSuccess is never called on a missing response.
        if(response == null || !response.isSuccess()) {
            loadCallback.onLoadFailed();
            return;
        }

        loadCallback.onFeedbackLoaded(response.getRdata());
    }

    @Override
    public void onCancel() {
        super.onCancel();
        loadCallback.onLoadFailed();
    }
}
