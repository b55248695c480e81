/*
 * Declares the substitute-item operations for a cart line: fetching substitutes, fetching delivery
 * data and adding a substitute to the cart. Each of these reports through the nested Callback
 * rather than returning a value, and cancelAll takes no callback.
 */
package com.telvilia.mobile.domain.cart.model.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.cart.vo.CartPddVO;
import com.telvilia.mobile.domain.cart.vo.CartSubItemDTO;
import com.telvilia.mobile.domain.cart.vo.CartSubItemsDTO;
import com.telvilia.mobile.domain.cart.vo.RequestParams;

public interface CartSubInteractor {
    void fetchSubstituteItems(long itemId, long vendorItemId, long productId, @NonNull Callback callback);

    void fetchDeliveryDates(@NonNull RequestParams.PddRequestPayload payload, @NonNull Callback callback);

    void cancelAll();

    void addSubstituteToCart(@NonNull RequestParams.AddCartPayload payload, @NonNull Callback callback);

    interface Callback {
        /**
         * Receives the head item and the substitute list together with the three ids the fetch was
         * made for.
         */
        void onSubstituteLoaded(long productId, long itemId, long vendorItemId, @NonNull CartSubItemDTO head, @NonNull CartSubItemsDTO list);

        void onPddDeliveryLoaded(@Nullable CartPddVO result);

        void onSubstituteUnavailable();

        void onRequestError(@NonNull String url, int errorCode, @Nullable String message);

        void onAddCartFailed();

        void onAddCartSucceeded(long code);
    }
}
