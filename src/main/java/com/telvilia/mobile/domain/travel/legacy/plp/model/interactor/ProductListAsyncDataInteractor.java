/*
 * Defines loading product data for a DealListVO, with a single onComplete callback when it is
 * done.
 */
package com.telvilia.mobile.domain.travel.legacy.plp.model.interactor;

import com.telvilia.mobile.common.dto.product.DealListVO;

public interface ProductListAsyncDataInteractor {
    interface ProductListAsyncCallback {
        void onComplete();
    }

    void loadProducts(DealListVO dealVO, ProductListAsyncCallback callback);
}
