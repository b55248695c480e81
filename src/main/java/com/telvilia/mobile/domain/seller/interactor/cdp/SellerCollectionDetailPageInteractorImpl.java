/*
 * Fetches one page of a seller collection's detail deals as a JsonDealList over a NetworkModule
 * obtained from the travel model factory. requestDetail builds a URL from the request data, sets
 * it on the module with the caller's interceptors and executes it, sending the response to the
 * callback. The module is the only state, and both cancel and a new first-page request stop
 * whatever it is running.
 */
package com.telvilia.mobile.domain.seller.interactor.cdp;

import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.seller.sellerdomain.cdp.SellerCollectionDetailPageInteractor;
import com.telvilia.mobile.domain.seller.sellermodel.cdp.SellerCollectionDetailPageRequestData;
import com.telvilia.mobile.domain.travel.common.module.NetworkModule;
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;
import com.telvilia.mobile.domain.travel.common.module.TravelModule;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SellerCollectionDetailPageInteractorImpl implements SellerCollectionDetailPageInteractor {
    private NetworkModule<JsonDealList> networkModule;

    /**
     * Each interactor keeps the module from its own createNetworkModule call, so cancel affects
     * only requests started through this instance.
     */
    public static SellerCollectionDetailPageInteractorImpl create() {
        NetworkModule<JsonDealList> networkModule = ModuleManager.get(TravelModule.TRAVEL_MODEL_FACTORY).createNetworkModule();
        return new SellerCollectionDetailPageInteractorImpl(networkModule);
    }

    private SellerCollectionDetailPageInteractorImpl(final NetworkModule<JsonDealList> networkModule) {
        this.networkModule = networkModule;
    }

    @Override
    public void requestDetail(final SellerCollectionDetailPageRequestData data, final NetworkModuleCallback<JsonDealList> callback, final List<Interceptor> interceptors) {
        // A null request is dropped silently: nothing is cancelled and the callback is not called.
        if (data == null) {
            return;
        }

        // a first page request drops any request still in flight
        if (networkModule != null && StringUtil.isEmpty(data.getNextPageKey())) {
            networkModule.cancel();
        }

        // Requests that carry a nextPageKey skip the cancel above, so loading a later page does
        // not abort the current request first.
        final String url = buildUrl(data);
        networkModule.setRequest(url, JsonDealList.class, interceptors);
        networkModule.execute(callback);
    }

    @Override
    public void cancel() {
        if (networkModule != null) {
            networkModule.cancel();
        }
    }

    private String buildUrl(final SellerCollectionDetailPageRequestData data) {
        final String defaultUrl = "/v3/seller/collection/detail";

        if (data == null) {
            return defaultUrl;
        }

        // A custom requestUri replaces the default path but still gets collectionId, nextPageKey
        // and vendorId appended as query parameters.
        final String requestUri = StringUtil.isEmpty(data.getRequestUri()) ? defaultUrl : data.getRequestUri();
        final Map<String, String> queryParameter = new HashMap<>();

        queryParameter.put("collectionId", data.getCollectionId());
        queryParameter.put("nextPageKey", data.getNextPageKey());
        queryParameter.put("vendorId", data.getVendorId());

        return UrlUtil.appendQueryParameters(requestUri, queryParameter);
    }
}
