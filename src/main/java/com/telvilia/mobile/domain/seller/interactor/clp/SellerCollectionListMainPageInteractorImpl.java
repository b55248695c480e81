/*
 * Loads the category data for a seller collection list main page as a JsonDealList through a
 * NetworkModule from the travel model factory. requestMainPage turns the request data into a URL
 * by filling the componentId placeholder, sets it on the module with the caller's interceptors and
 * executes it with the callback. Every request cancels what the module is running first, so only
 * the latest one stays active, and cancelRequest stops it on demand.
 */
package com.telvilia.mobile.domain.seller.interactor.clp;

import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.seller.sellerdomain.clp.SellerCollectionListMainPageInteractor;
import com.telvilia.mobile.domain.seller.sellermodel.clp.SellerCollectionListMainPageRequestData;
import com.telvilia.mobile.domain.travel.common.module.NetworkModule;
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;
import com.telvilia.mobile.domain.travel.common.module.TravelModule;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.List;

public class SellerCollectionListMainPageInteractorImpl implements
        SellerCollectionListMainPageInteractor {
    private NetworkModule<JsonDealList> networkModule;

    public static SellerCollectionListMainPageInteractorImpl create() {
        final NetworkModule<JsonDealList> networkModule = ModuleManager.get(TravelModule.TRAVEL_MODEL_FACTORY).createNetworkModule();

        return new SellerCollectionListMainPageInteractorImpl(networkModule);
    }

    private SellerCollectionListMainPageInteractorImpl(final NetworkModule<JsonDealList> networkModule) {
        this.networkModule = networkModule;
    }

    @Override
    public void requestMainPage(final SellerCollectionListMainPageRequestData data, final NetworkModuleCallback<JsonDealList> callback, final List<Interceptor> interceptors) {
        String url;

        // Null data returns before the cancel, so an earlier request keeps running.
        if (data == null) {
            return;
        }

        if (networkModule != null) {
            networkModule.cancel();
        }

        url = buildCategoryUrl(data);
        networkModule.setRequest(url, JsonDealList.class, interceptors);
        networkModule.execute(callback);
    }

    @Override
    public void cancelRequest() {
        if (networkModule != null) {
            networkModule.cancel();
        }
    }

    private String buildCategoryUrl(final SellerCollectionListMainPageRequestData data) {
        final String defaultUrl = "/modular/v1/endpoints/66/seller/collection/categories?componentId={componentId}";
        String url;

        if (data == null) {
            return defaultUrl;
        }

        url = StringUtil.isEmpty(data.getRequestUri()) ? defaultUrl : data.getRequestUri();
        // The array pairs the placeholder with the category id, so with category "12" the default
        // path becomes ".../categories?componentId=12". A custom requestUri goes through the same
        // replacement.
        url = StringUtil.replaceTokens(url, new String[]{"{componentId}", data.getCategoryId()});

        return url;
    }
}
