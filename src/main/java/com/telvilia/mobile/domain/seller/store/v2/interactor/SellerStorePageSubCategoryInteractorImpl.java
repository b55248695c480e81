/*
 * Fetches one sub-category of a seller store: a paged deal list whose path ends with the category
 * ID, and a search filter list from a caller-supplied URL, each through its own network module.
 * requestDealList resets the deal module only when there is no next page key. It builds the path
 * from the request URI, or a fixed components path, plus the category ID, then adds either the
 * selected filters or the keyword and sort, the vendor provider, and the paging and vendor
 * parameters. Unlike the main page variant, no outbound shipping place ID is sent.
 */
package com.telvilia.mobile.domain.seller.store.v2.interactor;

import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.dto.search.JsonOnlySearchFilter;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.url.PlpUrlParamsBuilder;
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

public class SellerStorePageSubCategoryInteractorImpl implements SellerStorePageInteractor {

    /**
     * Kept between page requests; reset only when the request has no next page key.
     */
    private NetworkModule<JsonDealList> dealListModule;
    /**
     * A separate instance, so filter resets leave deal list paging alone.
     */
    private NetworkModule<JsonOnlySearchFilter> searchFilterModule;
    private final ModuleLazy<UrlParamsBuilderFactory> urlParamsBuilderFactory =
            new ModuleLazy<>(CommonModule.URL_PARAMS_BUILDER_FACTORY);

    private SellerStorePageSubCategoryInteractorImpl(NetworkModule<JsonDealList> dealListModule,
                                                     NetworkModule<JsonOnlySearchFilter> searchFilterModule) {
        this.dealListModule = dealListModule;
        this.searchFilterModule = searchFilterModule;
    }

    /**
     * The constructor is private; the factory is called once for each of the two modules.
     */
    public static SellerStorePageSubCategoryInteractorImpl create() {
        return new SellerStorePageSubCategoryInteractorImpl(
                ModuleManager.get(TravelModule.TRAVEL_MODEL_FACTORY).createNetworkModule(),
                ModuleManager.get(TravelModule.TRAVEL_MODEL_FACTORY).createNetworkModule());
    }

    @Override
    public void requestDealList(SellerStorePageRequestData requestData, NetworkModuleCallback<JsonDealList> callback,
                                List<Interceptor> interceptors) {
        // Null request data returns without a request or a callback.
        if (requestData == null) {
            return;
        }

        // a missing next page key means a fresh first-page load
        if (StringUtil.isEmpty(requestData.getNextPageKey())) {
            dealListModule.reset();
        }

        // Reset, setRequest and request run in this order, so a first-page call starts from a
        // reset module with the new URL.
        final String requestUrl = buildRequestUrl(requestData);
        dealListModule.setRequest(requestUrl, JsonDealList.class, interceptors);

        dealListModule.request(callback);
    }

    @Override
    public void requestSearchFilter(String url, NetworkModuleCallback<JsonOnlySearchFilter> callback) {
        // An empty or null URL is ignored and the callback is never called.
        if (StringUtil.isEmpty(url)) {
            return;
        }

        // Reset on every call, unlike the deal list module.
        searchFilterModule.reset();

        // No interceptors are attached to filter requests.
        searchFilterModule.setRequest(url, JsonOnlySearchFilter.class, null);
        searchFilterModule.request(callback);
    }

    private String buildRequestUrl(SellerStorePageRequestData requestData) {
        if (requestData == null) {
            return "/v3/products/seller-store/components/";
        }

        String defaultUrl = "/v3/products/seller-store/components/";
        // A non-empty requestUri replaces the default base path.
        if (!StringUtil.isEmpty(requestData.getRequestUri())) {
            defaultUrl = requestData.getRequestUri();
        }

        // The category ID is concatenated as is, with no separator added. With the default base
        // and categoryId "123", the path is "/v3/products/seller-store/components/123"; an empty
        // categoryId leaves the bare base path.
        String url = buildUrl(requestData, defaultUrl + requestData.getCategoryId());

        // Unlike the main page, this map has no outboundShippingPlaceId entry.
        Map<String, String> optionalParams = new HashMap<>();
        optionalParams.put("scpLanding", String.valueOf(requestData.isScpLanding()));
        optionalParams.put("nextPageKey", requestData.getNextPageKey());
        optionalParams.put("vendorId", requestData.getVendorId());

        // HashMap order is undefined, so the parameter order in the URL comes from UrlUtil.
        return UrlUtil.appendParams(url, optionalParams);
    }

    private String buildUrl(SellerStorePageRequestData requestData, String path) {
        PlpUrlParamsBuilder urlParamsBuilder = urlParamsBuilderFactory.get()
                .createBuilder(PlpUrlParamsBuilder.class)
                .withUrl(path);

        // Non-empty selected filters suppress keyword and sort. For example, filters "x" with sort
        // "price" sends only the filter.
        if (StringUtil.isNotEmpty(requestData.getSelectedFilters())) {
            urlParamsBuilder.withFilter(requestData.getSelectedFilters());
        }else{
            urlParamsBuilder.withKeywordAndSort(requestData.getSearchKeyword(), requestData.getCurrentSortKey());
        }

        // The vendor provider is added whichever branch ran, just before the URL string is
        // produced.
        return urlParamsBuilder.withProvider(PlpUrlParamsBuilder.Provider.VENDOR).build();
    }
}
