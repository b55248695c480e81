/*
 * Adapts an SdpRequest callback to RecommendationAddCartInteractor.Callback, forwarding the stored
 * product with the response on success.
 */
package com.telvilia.mobile.domain.cart.model.interactor;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO;
import com.telvilia.mobile.domain.sdp.common.model.SdpRequest;

class CartRecommendationAddCartInteractorImpl$1 implements SdpRequest.SdpRequestCallback {
    RecommendationAddCartInteractor.Callback callback;
    ProductVitaminEntity product;

    @Override public void onSuccess(@NonNull Object data) {
        // Data of any other type produces no callback at all.
        if(data instanceof CartResponseDTO) {
            this.callback.onRecommendationAdded(this.product, ((CartResponseDTO)data));
        }
    }
}
