/*
 * Fetches a deal list with the injected network client and forwards the result to the caller's
 * callback. loadData skips the fetch when the URL check fails or the callback is null. The request
 * field holds the one active request, and cancel acts on it.
 */
package com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.data.interactor;

import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

public class CommonListPopupInteractorImpl implements CommonListPopupInteractor {

    private IRequest request;
    private final CoupangNetwork network;

    public CommonListPopupInteractorImpl(CoupangNetwork network) {
        this.network = network;
    }

    private void fetchDealList(String url, HttpResponseCallback responseCallback) {
        // Starts a request only when none exists or the last one finished. A call made while one
        // is running is dropped, and its callback never fires.
        if (request == null || request.isFinished()) {
            request = network.get(url, JsonDealList.class).j();
            request.execute(responseCallback);
        }
    }

    @Override
    public void loadData(String url, Callback callback) {
        // A null callback means nothing is requested, so no error is reported either.
        if (!StringUtil.o(url) && callback != null) {
            fetchDealList(url, new HttpCallback(callback));
        }
    }

    @Override
    public void cancel() {
        // Finished requests are left untouched, so cancel after completion does nothing.
        if (request != null && !request.isFinished())
            request.cancel();
    }

    static class HttpCallback extends HttpResponseCallback<JsonDealList> {
        private Callback callback;

        HttpCallback(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(JsonDealList response) {
            if (response != null) {
                // Only a response whose code equals this literal reaches onSuccess. A null
                // response or any other code ends with neither callback being called.
                if ("RET0000".equals(response.getrCode())) {
                    callback.onSuccess(response.getRdata());
                }
            }
        }

        @Override
        public void onError(HttpNetworkError error) {
            // The base class's error handling runs before the caller is told.
            super.onError(error);
            callback.onError(error);
        }
    }
}
