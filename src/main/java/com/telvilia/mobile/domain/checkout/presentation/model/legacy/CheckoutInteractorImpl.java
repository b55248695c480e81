/*
 * Posts a create-checkout request through the shared network object and passes the outcome to the
 * caller's callback. A successful JSON body is unwrapped to its inner checkout object and reported
 * with the time elapsed since the caller's start time. A network error is reduced to a status code
 * and message before it is reported.
 */
package com.telvilia.mobile.domain.checkout.presentation.model.legacy;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.checkout.dto.purchase.CheckoutDTO;
import com.telvilia.mobile.domain.checkout.dto.purchase.JsonCheckoutDTO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;

public class CheckoutInteractorImpl implements CheckoutInteractor {
    private final CoupangNetwork network;

    public CheckoutInteractorImpl(CoupangNetwork network) {
        this.network = network;
    }

    // Maps an error to (HTTP status code or -1, message or class name)
    private AbstractMap.SimpleEntry<Integer, String> toErrorEntry(Throwable e) {
        // Stays -1 when the error carries no HTTP status, such as a non-HTTP throwable or a null
        // error.
        int code = -1;
        String msg = "Unknown";
        if (e != null) {
            if (e instanceof HttpNetworkError) {
                code = ((HttpNetworkError) e).getStatusCode();
            }
            msg = e.getMessage();
            // A null or empty message falls back to the exception's class name, so a non-null
            // error never reports an empty text.
            msg = StringUtil.isEmpty(msg) ? e.getClass().getName() : msg;
        }
        return new AbstractMap.SimpleEntry<>(code, msg);
    }

    @Override
    public void requestCreateCheckout(@NonNull String itemInfoList, @NonNull List<Map.Entry<String, String>> headers,
                                      long startTime, @NonNull Callback callback) {
        // The first argument is the request URL, and the entry list is passed as request
        // parameters; the body is parsed into the JSON wrapper type.
        network.post(itemInfoList, JsonCheckoutDTO.class)
                .params(headers)
                .build()
                .execute(new HttpResponseCallback<JsonCheckoutDTO>() {
                    @Override
                    public void onResponse(JsonCheckoutDTO jsonCheckoutDTO1) {
                        // A null body or a null inner object ends the call quietly, and neither
                        // callback method runs.
                        if (jsonCheckoutDTO1 != null) {
                            CheckoutDTO rdata = jsonCheckoutDTO1.getRdata();
                            if (rdata instanceof CheckoutDTO) {
                                // A start of 1000 ms and a current time of 1350 ms report 350.
                                callback.onCreateCheckout(rdata, System.currentTimeMillis() - startTime);
                            }
                        }
                    }

                    @Override
                    public void onError(HttpNetworkError e) {
                        super.onError(e);
                        AbstractMap.SimpleEntry<Integer, String> pair = toErrorEntry(e);
                        callback.onApiError(itemInfoList, pair.getKey(), pair.getValue());
                    }
                });
    }
}
