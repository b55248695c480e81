/*
 * Contract for loading checkout data from a URL with POST entries, reporting the result
 * asynchronously through Callback.
 */
package com.telvilia.mobile.domain.checkout.model.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.checkout.dto.CheckoutDTO;

import java.util.List;
import java.util.Map;

public interface CheckoutInteractor {

    /**
     * startTime is the caller's clock reading, used to measure how long the load took.
     */
    void fetchCheckout(@NonNull String checkoutUrl, @NonNull List<Map.Entry<String, String>> postEntries, long startTime, @NonNull Callback callback);

    /**
     * Exactly one of the two methods is expected per request: either the parsed DTO with its
     * elapsed time, or the URL with an error code and message.
     */
    interface Callback {
        void onCheckoutLoaded(@NonNull CheckoutDTO checkout, long durationMs);
        void onCheckoutError(@NonNull String checkoutUrl, long errorCode, @Nullable String errorMessage);
    }
}
