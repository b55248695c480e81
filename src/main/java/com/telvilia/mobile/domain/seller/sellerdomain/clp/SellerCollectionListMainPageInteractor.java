/*
 * Defines the deal request made by the collection list main screen: requestDeals sends the request
 * data with interceptors and reports through the callback, and cancelRequests is called by the
 * presenter when its view unbinds.
 */
package com.telvilia.mobile.domain.seller.sellerdomain.clp;

import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.domain.seller.sellermodel.clp.SellerCollectionListMainPageRequestData;
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.List;

public interface SellerCollectionListMainPageInteractor {
    void requestDeals(SellerCollectionListMainPageRequestData requestUri, NetworkModuleCallback<JsonDealList> callback, List<Interceptor> interceptors);
    void cancelRequests();
}
