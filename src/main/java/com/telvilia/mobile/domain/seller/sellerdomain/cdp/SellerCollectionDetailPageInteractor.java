/*
 * Network contract for the seller collection detail page: it requests a deal list from the given
 * request data, applies the given interceptors, reports through the callback, and can cancel an
 * outstanding request.
 */
package com.telvilia.mobile.domain.seller.sellerdomain.cdp;

import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.domain.seller.sellermodel.cdp.SellerCollectionDetailPageRequestData;
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.List;

public interface SellerCollectionDetailPageInteractor {

    void requestDetail(SellerCollectionDetailPageRequestData requestData,
                       NetworkModuleCallback<JsonDealList> listener, List<Interceptor> interceptors);

    void cancel();
}
