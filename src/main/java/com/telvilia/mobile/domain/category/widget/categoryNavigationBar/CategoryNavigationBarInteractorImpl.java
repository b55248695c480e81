/*
 * Loads a deal list over the network for the navigation bar and keeps at most one request in
 * flight. loadData wraps the caller's Callback in an HttpCallback that carries the
 * needToGoFirstTab flag. fetch issues the GET request, and cancel stops a request that is still
 * running.
 */
package com.telvilia.mobile.domain.category.widget.categoryNavigationBar;

import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

public class CategoryNavigationBarInteractorImpl implements CategoryNavigationBarInteractor {
    private final CoupangNetwork network;
    /**
     * Holds the latest request. A loadData call made while this request is still running is
     * dropped rather than queued, and its callback never fires.
     */
    private IRequest request;

    /*package*/ CategoryNavigationBarInteractorImpl(CoupangNetwork coupangNetwork) {
        this.network = coupangNetwork;
    }

    // Starts a new request only when no other request is still running
    private void fetch(String url, HttpResponseCallback callback) {
        if (request == null || request.isFinished()) {
            request = network.get(url, JsonDealList.class).build();
            request.execute(callback);
        }
    }

    @Override
    public void cancel() {
        if (request != null && !request.isFinished()) {
            request.cancel();
        }
    }

    @Override
    public void loadData(String url, boolean needToGoFirstTab, Callback callback) {
        // An empty URL or a null callback does nothing at all, so no callback fires for that call.
        if (!StringUtil.isEmpty(url) && callback != null) {
            HttpCallback httpCallback = new HttpCallback(callback, needToGoFirstTab);

            fetch(url, httpCallback);
        }
    }

    /*package*/ static class HttpCallback extends HttpResponseCallback<JsonDealList> {
        private Callback callback;
        boolean needToGoFirstTab;

        HttpCallback(Callback callback, boolean needToGoFirstTab) {
            this.callback = callback;
            this.needToGoFirstTab = needToGoFirstTab;
        }

        @Override
        public void onResponse(JsonDealList response) {
            // A response is reported only when its code equals this literal. Any other code is
            // dropped without calling either onSuccess or onError.
            if ("RET0000".equals(response.getrCode())) {
                this.callback.onSuccess(response.getRdata(), needToGoFirstTab);
            }
        }

        @Override
        public void onError(HttpNetworkError error) {
            // The base handler runs first, and then the caller's onError is called with the same
            // error.
            super.onError(error);

            this.callback.onError(error);
        }
    }
}
