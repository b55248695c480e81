/*
 * Declares a request for extra data about a deal list, plus a callback that signals when that data
 * is ready.
 */
package com.telvilia.mobile.domain.subscription.plp.model.interactor;

import com.telvilia.mobile.common.dto.product.DealListVO;

public interface ProductListAsyncDataInteractor {
    void requestAsyncData(DealListVO dealListVO, ProductListAsyncCallback callback);

    interface ProductListAsyncCallback {
        void onAsyncDataReady();
    }
}
