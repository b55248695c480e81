/*
 * Declares an asynchronous create-checkout request. Its outcome comes back through the nested
 * callback as either a parsed checkout result or an API error, each with a long value.
 */
package com.telvilia.mobile.domain.checkout.presentation.model.legacy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.checkout.dto.purchase.CheckoutDTO;

import java.util.List;
import java.util.Map;

public interface CheckoutInteractor {
    interface Callback {
        void onCreateCheckout(@NonNull CheckoutDTO dto, long timestamp);

        void onApiError(@NonNull String url, long timestamp, @Nullable String message);
    }

    void requestCreateCheckout(@NonNull String url, @NonNull List<Map.Entry<String, String>> data, long timestamp,
                               @NonNull Callback callback);
}
