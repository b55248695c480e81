/*
 * Fetches pages of a seller collection list as a JsonDealList over a NetworkModule from the travel
 * model factory. requestListPage builds a URL from the category id, the page key and the rocket
 * filter. It then sets that URL on the module with the caller's interceptors and executes it,
 * delivering the result to the callback. The module is the only shared state, and both
 * cancelRequest and each first-page request stop the request it is running.
 */
package com.telvilia.mobile.domain.seller.interactor.clp;

import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.seller.sellerdomain.clp.SellerCollectionListPageInteractor;
import com.telvilia.mobile.domain.seller.sellermodel.clp.SellerCollectionListPageRequestData;
import com.telvilia.mobile.domain.travel.common.module.NetworkModule;
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;
import com.telvilia.mobile.domain.travel.common.module.TravelModule;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SellerCollectionListPageInteractorImpl implements SellerCollectionListPageInteractor {
    private NetworkModule<JsonDealList> networkModule;

    public static SellerCollectionListPageInteractorImpl create() {
        final NetworkModule<JsonDealList> networkModule = ModuleManager.get(TravelModule.TRAVEL_MODEL_FACTORY).createNetworkModule();

        return new SellerCollectionListPageInteractorImpl(networkModule);
    }

    private SellerCollectionListPageInteractorImpl(final NetworkModule<JsonDealList> networkModule) {
        this.networkModule = networkModule;
    }

    @Override
    public void requestListPage(final SellerCollectionListPageRequestData data, final NetworkModuleCallback<JsonDealList> callback, final List<Interceptor> interceptors) {
        String url;

        // Null data is ignored without cancelling or calling back.
        if (data == null) {
            return;
        }

        // a first page request drops any request still in flight
        if (networkModule != null && StringUtil.isEmpty(data.getNextPageKey())) {
            networkModule.cancel();
        }

        // Later-page requests, which have a non-empty nextPageKey, reach this point without
        // cancelling first.
        url = buildUrl(data);
        networkModule.setRequest(url, JsonDealList.class, interceptors);
        networkModule.execute(callback);
    }

    @Override
    public void cancelRequest() {
        if (networkModule != null) {
            networkModule.cancel();
        }
    }

    private String buildUrl(final SellerCollectionListPageRequestData data) {
        final String defaultUrl = "/v3/seller/collection/list";
        String url;

        if (data == null) {
            return defaultUrl;
        }

        // Whether the default path or a custom requestUri is used, componentId carries the
        // category id and nextPageKey carries the paging key.
        url = StringUtil.isEmpty(data.getRequestUri()) ? defaultUrl : data.getRequestUri();

        final Map<String, String> queryParameter = new HashMap<>();
        queryParameter.put("componentId", data.getCategoryId());
        queryParameter.put("nextPageKey", data.getNextPageKey());

        // The flag is sent only when set, so its value is always "true". A false flag leaves the
        // parameter out rather than sending "false".
        if (data.isOnlyRocket()) {
            queryParameter.put("onlyRocket", String.valueOf(data.isOnlyRocket()));
        }

        return UrlUtil.appendQueryParameters(url, queryParameter);
    }
}
