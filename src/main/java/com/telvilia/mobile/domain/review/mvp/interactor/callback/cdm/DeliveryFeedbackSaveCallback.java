/*
 * Reports onSaved to the save listener both when the request fails and when a response arrives;
 * the response body is never inspected.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.callback.cdm;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.review.model.dto.JsonDeliveryFeedbackDoneVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.cdm.DeliveryFeedbackInteractor;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

public class DeliveryFeedbackSaveCallback extends HttpResponseCallback<JsonDeliveryFeedbackDoneVO> {
    private DeliveryFeedbackInteractor.SaveCallback saveCallback;

    public DeliveryFeedbackSaveCallback(@NonNull DeliveryFeedbackInteractor.SaveCallback saveCallback) {
        this.saveCallback = saveCallback;
    }

    @Override
    public void onFailure(HttpNetworkError error) {
        // A network failure is reported the same way as a response, so the listener cannot tell
        // the two apart through this callback.
        super.onFailure(error);
        saveCallback.onSaved();
    }

    @Override
    public void onResponse(JsonDeliveryFeedbackDoneVO response) {
        saveCallback.onSaved();
    }
}
