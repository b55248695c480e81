/*
 * Network contract for the seller store presenters: one call loads a page of deals from request
 * data with extra interceptors, and the other loads the search filter from a URL; results arrive
 * through the callbacks.
 */
package com.telvilia.mobile.domain.seller.store.v2.domain;

import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.dto.search.JsonOnlySearchFilter;
import com.telvilia.mobile.domain.seller.store.v2.model.SellerStorePageRequestData;
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.List;

public interface SellerStorePageInteractor {

    void requestDealList(SellerStorePageRequestData requestData, NetworkModuleCallback<JsonDealList> networkModuleCallback, List<Interceptor> interceptors);

    void requestSearchFilter(String url, NetworkModuleCallback<JsonOnlySearchFilter> searchFilterNetworkModuleCallback);
}
