/*
 * Defines a deal request for a collection list page, taking page request data, a callback for the
 * JsonDealList reply and interceptors, with cancelRequests to abandon outstanding requests.
 */
package com.telvilia.mobile.domain.seller.sellerdomain.clp;

import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.domain.seller.sellermodel.clp.SellerCollectionListPageRequestData;
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.List;

public interface SellerCollectionListPageInteractor {
    void requestDeals(SellerCollectionListPageRequestData requestData, NetworkModuleCallback<JsonDealList> callback,
                      List<Interceptor> interceptors);
    void cancelRequests();
}
