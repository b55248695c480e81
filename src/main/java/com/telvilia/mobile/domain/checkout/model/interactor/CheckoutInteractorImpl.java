/*
 * Loads checkout data over the network and reports it through CheckoutInteractor.Callback. The
 * request is a POST of the given entries to the checkout URL, and the response is parsed as
 * JsonCheckoutDTO. On success the payload is unwrapped and timed against startTime. On failure,
 * CartErrorHandler turns the network error into a code and message for the callback.
 */
package com.telvilia.mobile.domain.checkout.model.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.cart.common.module.CartErrorHandler;
import com.telvilia.mobile.domain.checkout.dto.CheckoutDTO;
import com.telvilia.mobile.domain.checkout.dto.JsonCheckoutDTO;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;

public class CheckoutInteractorImpl implements CheckoutInteractor {

    private final CoupangNetwork network;
    private final CartErrorHandler errorHandler;

    public CheckoutInteractorImpl(CoupangNetwork network, CartErrorHandler errorHandler) {
        this.network = network;
        this.errorHandler = errorHandler;
    }

    @Override
    public void fetchCheckout(@NonNull final String checkoutUrl, @NonNull List<Map.Entry<String, String>> postEntries, long startTime, @NonNull final Callback callback) {
        // The request is built and executed in one chain. Results arrive only through the
        // anonymous HttpResponseCallback below.
        network.request(checkoutUrl, JsonCheckoutDTO.class)
                .setPostEntries(postEntries)
                .build()
                // Request OK
                .execute(new HttpResponseCallback<JsonCheckoutDTO>() {
                    @Override
                    public void onResponse(JsonCheckoutDTO jsonResponse) {
                        // If the response is null or its payload is not a CheckoutDTO, neither
                        // callback method is called.
                        if(jsonResponse != null) {
                            final Object rData = jsonResponse.getRdata();
                            if(rData instanceof CheckoutDTO) {
                                // Elapsed time is measured against the wall clock, so startTime
                                // must come from System.currentTimeMillis. For example, startTime
                                // 1000 and a current time of 1350 report 350 ms.
                                callback.onCheckoutLoaded((CheckoutDTO) rData, System.currentTimeMillis() - startTime);
                            }
                        }
                    }
                    // Request NG
                    @Override
                    public void onFailure(@Nullable HttpNetworkError e) {
                        // The base callback's failure handling runs first, before the error is
                        // mapped for the caller.
                        super.onFailure(e);
                        // parseError returns a pair of integer code and message. The Integer key
                        // is unboxed and widened to the long errorCode.
                        final AbstractMap.SimpleEntry<Integer, String> errorEntry = errorHandler.parseError(e);
                        callback.onCheckoutError(checkoutUrl, errorEntry.getKey(), errorEntry.getValue());
                    }
                });
    }
}
