/*
 * Fetches a deal list for a recommendation widget and passes its entity list to the callback. It
 * keeps one request field, which loadData overwrites and cancel() stops.
 */
package com.telvilia.mobile.common.domainmodel.product.interactor;

import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

public class ProductRecommendWidgetInteractor implements RecommendWidgetInteractor {
    private IRequest request;
    private CoupangNetwork network;

    public ProductRecommendWidgetInteractor(CoupangNetwork network) {
        this.network = network;
    }

    /* package */ IRequest createRequest(String url) {
        return network.get(url, JsonDealList.class)
                .setCached(true)
                .build();
    }

    @Override
    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void loadData(String url, Callback callback) {
        // The previous request is not cancelled, so after a second loadData, cancel() reaches only
        // the newest request.
        request = createRequest(url);
        request.execute(new HttpCallback(callback));
    }

    static class HttpCallback extends HttpResponseCallback<JsonDealList> {
        private Callback callback;

        public HttpCallback(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(JsonDealList json) {
            // Only a "RET0000" response with data reaches the callback; other responses return
            // silently. onError is not overridden, so network errors go only to the base class.
            if (json == null || json.getRdata() == null || !"RET0000".equals(json.getrCode())
                    || json.getRdata() == null) {
                return;
            }

            if (callback != null) {
                // Passes the entity list exactly as the payload returns it, with no null or empty
                // check.
                callback.onWidgetDataLoaded(json.getRdata().getEntityList());
            }
        }
    }
}
