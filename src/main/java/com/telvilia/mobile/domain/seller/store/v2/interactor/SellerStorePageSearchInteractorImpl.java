/*
 * Fetches the seller store product search results as a paged deal list through a single network
 * module, without the URL params builder. requestDealList resets the module only when there is no
 * next page key, then sends a URL made of the request URI, or a fixed default path, followed by
 * query parameters that include the search keyword. Sort key, selected filters and category ID are
 * not part of this URL.
 */
package com.telvilia.mobile.domain.seller.store.v2.interactor;

import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.dto.search.JsonOnlySearchFilter;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderFactory;
import com.telvilia.mobile.domain.seller.store.v2.domain.SellerStorePageInteractor;
import com.telvilia.mobile.domain.seller.store.v2.model.SellerStorePageRequestData;
import com.telvilia.mobile.domain.travel.common.module.NetworkModule;
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;
import com.telvilia.mobile.domain.travel.common.module.TravelModule;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SellerStorePageSearchInteractorImpl implements SellerStorePageInteractor {

    /**
     * The only network module here; it is reused across pages and reset only for a first page.
     */
    private NetworkModule<JsonDealList> dealListModule;
    private final ModuleLazy<UrlParamsBuilderFactory> urlParamsBuilderFactory =
            new ModuleLazy<>(CommonModule.URL_PARAMS_BUILDER_FACTORY);

    private SellerStorePageSearchInteractorImpl(NetworkModule<JsonDealList> dealListModule) {
        this.dealListModule = dealListModule;
    }

    /**
     * The constructor is private; this asks the travel model factory for the one module needed.
     */
    public static SellerStorePageSearchInteractorImpl create() {
        return new SellerStorePageSearchInteractorImpl(
                ModuleManager.get(TravelModule.TRAVEL_MODEL_FACTORY).createNetworkModule());
    }

    @Override
    public void requestDealList(SellerStorePageRequestData requestData, NetworkModuleCallback<JsonDealList> callback,
                                List<Interceptor> interceptors) {
        // Null request data sends nothing and leaves the callback uncalled.
        if (requestData == null) {
            return;
        }

        // a missing next page key means a fresh first-page load
        if (StringUtil.isEmpty(requestData.getNextPageKey())) {
            dealListModule.reset();
        }

        // The URL is built after any reset and set before request(), so each call sends the URL
        // for the current request data.
        final String requestUrl = buildRequestUrl(requestData);
        dealListModule.setRequest(requestUrl, JsonDealList.class, interceptors);

        dealListModule.request(callback);
    }

    private String buildRequestUrl(SellerStorePageRequestData requestData) {
        // For example, an empty requestUri gives "/v3/products/seller-store", while "/custom" is
        // used as given.
        String url = StringUtil.isEmpty(requestData.getRequestUri())? "/v3/products/seller-store" : requestData.getRequestUri();

        Map<String, String> optionalParams = new HashMap<>();
        // An unchecked place sends an empty shipping place ID instead of the stored one.
        optionalParams.put("outboundShippingPlaceId", requestData.isCheckedPlace()? requestData.getOutboundShippingPlaceId() : "");
        optionalParams.put("scpLanding", String.valueOf(requestData.isScpLanding()));
        optionalParams.put("nextPageKey", requestData.getNextPageKey());
        optionalParams.put("vendorId", requestData.getVendorId());
        // The keyword travels as a plain query parameter here, where the other interactors pass it
        // through the params builder together with the sort key.
        optionalParams.put("keyword", requestData.getSearchKeyword());

        // Parameters are added in HashMap order, which is undefined, so their order in the URL
        // depends on UrlUtil.
        return UrlUtil.appendParams(url, optionalParams);
    }

    @Override
    public void requestSearchFilter(String url, NetworkModuleCallback<JsonOnlySearchFilter> callback) {
    }
}
