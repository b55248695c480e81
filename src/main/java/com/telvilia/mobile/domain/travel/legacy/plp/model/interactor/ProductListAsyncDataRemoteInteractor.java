/*
 * Forwards product loading to a ProductListAsyncDataHandler: it sets the deal list and a callback
 * wrapper on the handler, then triggers its request. The wrapper turns the handler's onCompleted
 * into the interactor's onComplete.
 */
package com.telvilia.mobile.domain.travel.legacy.plp.model.interactor;

import com.telvilia.mobile.common.domainmodel.product.ProductListAsyncDataHandler;
import com.telvilia.mobile.common.dto.product.DealListVO;

public class ProductListAsyncDataRemoteInteractor implements ProductListAsyncDataInteractor {
    private ProductListAsyncDataHandler handler;

    public ProductListAsyncDataRemoteInteractor(final ProductListAsyncDataHandler handler) {
        this.handler = handler;
    }

    @Override
    public void loadProducts(final DealListVO dealVO, final ProductListAsyncCallback callback) {
        // The deal list and callback are set before request is called; the handler is held for the
        // object's lifetime, so a later loadProducts replaces both on the same handler.
        handler.setDealList(dealVO);
        handler.setCallback(new ProductListAsyncDataHandlerCallback(callback));
        handler.request();
    }

    static class ProductListAsyncDataHandlerCallback implements ProductListAsyncDataHandler.Callback {
        private ProductListAsyncDataInteractor.ProductListAsyncCallback callback;

        public ProductListAsyncDataHandlerCallback(final ProductListAsyncDataInteractor.ProductListAsyncCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onCompleted() {
            callback.onComplete();
        }
    }
}
