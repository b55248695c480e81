/*
 * Turns a DisplayWowDeliveryDate into data for the Callback. When the input carries a non-empty
 * request URI, the date is fetched over HTTP and the response's rData is delivered when both the
 * response and rData are non-null. Otherwise the input object is delivered as is.
 */
package com.telvilia.mobile.domain.travel.ddp;

import com.telvilia.mobile.common.dto.product.DisplayWowDeliveryDate;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.domain.travel.ddp.dto.JsonDisplayWowDeliveryDateVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

public class DealDisplayWowDeliveryDateHandler {
    private final NetworkUtilProvider networkUtilProvider;
    private final Callback callback;
    /**
     * Shared by every fetch from this handler, so responses from repeated loadDeliveryDate calls
     * all go through the same notifyCallback path.
     */
    private HttpResponseCallback responseCallback = new HttpResponseCallback<JsonDisplayWowDeliveryDateVO>() {
        public void onResponse(JsonDisplayWowDeliveryDateVO jsonDisplayWowDeliveryDateVO) {
            if (jsonDisplayWowDeliveryDateVO != null && jsonDisplayWowDeliveryDateVO.getrData() != null) {
                notifyCallback(jsonDisplayWowDeliveryDateVO.getrData());
            }

        }

        public void onError(HttpNetworkError error) {
        }
    };

    public DealDisplayWowDeliveryDateHandler(final NetworkUtilProvider networkUtilProvider, Callback callback) {
        this.networkUtilProvider = networkUtilProvider;
        this.callback = callback;
    }

    private void fetchDeliveryDate(String requestUri) {
        // The request is built to parse the body into JsonDisplayWowDeliveryDateVO, which is the
        // type onResponse receives.
        HttpRequestVO httpRequestVO = this.networkUtilProvider.getHttpRequestVO(requestUri, JsonDisplayWowDeliveryDateVO.class, false, false, null);
        new RequestFactory.Builder().build().createRequest(httpRequestVO, this.responseCallback).execute();
    }

    private void notifyCallback(DisplayWowDeliveryDate data) {
        // The callback may be null; delivery is then skipped without error.
        if (this.callback != null) {
            this.callback.onDataReady(data);
        }

    }

    /**
     * The input data must be non-null because getRequestUri is called on it unconditionally.
     */
    public void loadDeliveryDate(DisplayWowDeliveryDate data) {
        // Fetch from the server when a request URI is given, otherwise deliver the data as is
        if (StringUtil.isNotEmpty(data.getRequestUri())) {
            this.fetchDeliveryDate(data.getRequestUri());
        } else {
            this.notifyCallback(data);
        }

    }

    public interface Callback {
        void onDataReady(DisplayWowDeliveryDate data);
    }
}
