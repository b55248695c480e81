/*
 * Sends a form-encoded POST that records one viewed product and passes the parsed response to the
 * caller's callback. postViewedProduct builds the request, with the product id both in the URL
 * path and in the form fields. executeRequest then sends it through the single IRequest field, so
 * each handler has at most one request in flight. A call made while the previous request is
 * unfinished is dropped, and its callback is never invoked.
 */
package com.telvilia.mobile.domain.recentlyviewed;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.domain.recentlyviewed.common.dto.JsonRecentlyViewedProductResultVO;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecentlyViewedHandler {

    /**
     * Holds the most recent request. It is null until the first send, and executeRequest reads it
     * to decide whether a new request may start.
     */
    private IRequest httpClient;

    public RecentlyViewedHandler() {
    }

    /**
     * Sends productId, cartSessionId, memberSrl and productType as form fields, and productId
     * again as the last path segment. The response is parsed into
     * JsonRecentlyViewedProductResultVO.
     */
    public void postViewedProduct(String cartSessionId, String memberSrl, String productId, String productType, HttpResponseCallback callback) {
        List<NameValuePair> requestLineVO = new ArrayList<>();
        requestLineVO.add(new BasicNameValuePair("productId", productId));
        requestLineVO.add(new BasicNameValuePair("cartSessionId", cartSessionId));
        requestLineVO.add(new BasicNameValuePair("memberSrl", memberSrl));
        requestLineVO.add(new BasicNameValuePair("productType", productType));
        final HttpRequestVO requestVO = new HttpRequestVO();
        requestVO.setRequestInfo("/v3/viewed-products/" + productId, JsonRecentlyViewedProductResultVO.class, false, false);
        requestVO.setMethod(HttpMethod.POST);
        HashMap<String, String> headers = new HashMap<>();
        // The app header value is looked up from the DEVICE_USER module on every call rather than
        // kept in the handler.
        headers.put("coupang-app", new ModuleLazy<DeviceUser>(CommonModule.DEVICE_USER).get().getAppHeaderValue());
        requestVO.setHeaders(headers);
        requestVO.setBody(NetworkUtil.createFormBody(requestLineVO));
        executeRequest(requestVO, callback);
    }

    /**
     * Runs the request only when no previous request is still pending.
     */
    private void executeRequest(HttpRequestVO requestVO, HttpResponseCallback callback) {
        // A request passed in while the earlier one is still running is discarded without an
        // error, and the caller gets no response.
        if (httpClient == null || httpClient.isFinished()) {
            // The network context comes from the DEVICE_USER module, read fresh for each new
            // request.
            httpClient = new RequestFactory.Builder().setNetworkContext(ModuleManager.get(CommonModule.DEVICE_USER).getNetworkContext()).build().createRequest(requestVO, callback);
            httpClient.execute();
        }
    }
}
