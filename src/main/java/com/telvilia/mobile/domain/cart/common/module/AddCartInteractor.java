/*
 * Contract for an add-to-cart request: request sends the params and an optional access token for
 * one product, and the result comes back through Callback, which hands the same product back with
 * either the cart response or an error message and a flag for showing the whole error. cancel
 * stops a pending request.
 */
package com.telvilia.mobile.domain.cart.common.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO;

import java.util.List;
import java.util.Map;

public interface AddCartInteractor {
    void request(@Nullable String accessToken,
                 @NonNull List<Map.Entry<String, String>> params,
                 @NonNull ProductVitaminEntity product,
                 @NonNull Callback callback);

    void cancel();

    interface Callback {
        void onAddCartRequestSuccess(@NonNull ProductVitaminEntity product, @NonNull CartResponseDTO cartEntity);

        void onAddCartRequestError(@NonNull ProductVitaminEntity product, @Nullable String errorMessage, boolean isShowEntireError);
    }

    /**
     * Shared instance whose methods have empty bodies, so its callback is never invoked and
     * callers relying on it get no result.
     */
    AddCartInteractor NoOpImpl = new AddCartInteractor() {
        public void request(
            @Nullable String accessToken, 
            @NonNull List<Map.Entry<String, String>> params,
            @NonNull ProductVitaminEntity product, 
            @NonNull Callback callback
        ) {
            // no op
        }
        
        public void cancel() {
            // no op
        }
    };
}
