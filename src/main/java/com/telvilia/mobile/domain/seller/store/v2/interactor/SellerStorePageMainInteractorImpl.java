/*
 * Fetches seller store main page data: a paged deal list built from SellerStorePageRequestData,
 * and a search filter list from a caller-supplied URL. The two requests use separate network
 * modules. For a deal list request, requestDealList resets its module only when there is no next
 * page key. buildRequestUrl then picks the path, buildUrl adds either the selected filters or the
 * keyword and sort, plus the vendor provider, and the paging and vendor parameters are appended
 * last. The URL builder factory is reached through a ModuleLazy that only buildUrl uses.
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

public class SellerStorePageMainInteractorImpl implements SellerStorePageInteractor {

    /**
     * Reused across page requests; requestDealList resets it only when a first page is requested.
     */
    private NetworkModule<JsonDealList> dealListModule;
    /**
     * A separate instance from dealListModule, so resetting it for a filter request does not touch
     * the deal list module's state.
     */
    private NetworkModule<JsonOnlySearchFilter> searchFilterModule;
    private final ModuleLazy<UrlParamsBuilderFactory> urlParamsBuilderFactory =
            new ModuleLazy<>(CommonModule.URL_PARAMS_BUILDER_FACTORY);

    private SellerStorePageMainInteractorImpl(NetworkModule<JsonDealList> dealListModule,
                                              NetworkModule<JsonOnlySearchFilter> searchFilterModule) {
        this.dealListModule = dealListModule;
        this.searchFilterModule = searchFilterModule;
    }

    /**
     * The constructor is private, so this is the way to get an instance; the factory is asked
     * twice, once for each module.
     */
    public static SellerStorePageMainInteractorImpl create() {
        return new SellerStorePageMainInteractorImpl(
                ModuleManager.get(TravelModule.TRAVEL_MODEL_FACTORY).createNetworkModule(),
                ModuleManager.get(TravelModule.TRAVEL_MODEL_FACTORY).createNetworkModule());
    }

    @Override
    public void requestDealList(SellerStorePageRequestData requestData, NetworkModuleCallback<JsonDealList> callback,
                                List<Interceptor> interceptors) {
        // With null request data nothing is sent and the callback is never invoked.
        if (requestData == null) {
            return;
        }

        // a missing next page key means a fresh first-page load
        if (StringUtil.isEmpty(requestData.getNextPageKey())) {
            dealListModule.reset();
        }

        // The module is reset first when needed, then configured with setRequest, and only then
        // asked to request, so the new URL and interceptors apply to this call.
        final String requestUrl = buildRequestUrl(requestData);
        dealListModule.setRequest(requestUrl, JsonDealList.class, interceptors);

        dealListModule.request(callback);
    }

    @Override
    public void requestSearchFilter(String url, NetworkModuleCallback<JsonOnlySearchFilter> callback) {
        // An empty or null URL returns early without calling the callback.
        if (StringUtil.isEmpty(url)) {
            return;
        }

        // Unlike the deal list, the filter module is reset before every request, whatever came
        // before.
        searchFilterModule.reset();

        // Filter requests are sent without interceptors.
        searchFilterModule.setRequest(url, JsonOnlySearchFilter.class, null);
        searchFilterModule.request(callback);
    }

    private String buildRequestUrl(SellerStorePageRequestData requestData) {
        if (requestData == null) {
            return "/v3/seller-store/main";
        }

        String defaultUrl = "/v3/seller-store/main";
        // A non-empty requestUri replaces the default path; an empty one keeps the default path.
        if (!StringUtil.isEmpty(requestData.getRequestUri())) {
            defaultUrl = requestData.getRequestUri();
        }

        String url = buildUrl(requestData, defaultUrl);

        Map<String, String> optionalParams = new HashMap<>();
        // When the place is not checked, the ID is sent as an empty string. For example,
        // isCheckedPlace false with ID "77" puts "" under this key.
        optionalParams.put("outboundShippingPlaceId", requestData.isCheckedPlace()? requestData.getOutboundShippingPlaceId() : "");
        // The boolean becomes the text "true" or "false".
        optionalParams.put("scpLanding", String.valueOf(requestData.isScpLanding()));
        optionalParams.put("nextPageKey", requestData.getNextPageKey());
        optionalParams.put("vendorId", requestData.getVendorId());

        // HashMap has no defined order, so the order of these parameters in the result depends on
        // UrlUtil, not on the order of the put calls above.
        return UrlUtil.appendParams(url, optionalParams);
    }

    private String buildUrl(SellerStorePageRequestData requestData, String path) {
        PlpUrlParamsBuilder urlParamsBuilder = urlParamsBuilderFactory.get()
                .createBuilder(PlpUrlParamsBuilder.class)
                .withUrl(path);

        // Filters and keyword/sort are mutually exclusive. For example, selectedFilters "a" with
        // keyword "shoe" sends only the filter, and the keyword is dropped.
        if (StringUtil.isNotEmpty(requestData.getSelectedFilters())) {
            urlParamsBuilder.withFilter(requestData.getSelectedFilters());
        }else{
            urlParamsBuilder.withKeywordAndSort(requestData.getSearchKeyword(), requestData.getCurrentSortKey());
        }

        // The vendor provider is added on both branches just before the URL string is produced.
        return urlParamsBuilder.withProvider(PlpUrlParamsBuilder.Provider.VENDOR).build();
    }
}
