/*
 * Hands a deal list to a ProductListAsyncDataHandler, installs a callback adapter, and then asks
 * the handler to request data. The adapter turns the handler's onDataLoaded into the caller's
 * onAsyncDataReady.
 */
package com.telvilia.mobile.domain.subscription.plp.model.interactor;

import com.telvilia.mobile.common.domainmodel.product.ProductListAsyncDataHandler;
import com.telvilia.mobile.common.dto.product.DealListVO;

public class ProductListAsyncDataRemoteInteractor implements ProductListAsyncDataInteractor {

    private ProductListAsyncDataHandler dataHandler;

    public ProductListAsyncDataRemoteInteractor(ProductListAsyncDataHandler dataHandler) {
        this.dataHandler = dataHandler;
    }

    @Override
    public void requestAsyncData(DealListVO dealListVO, ProductListAsyncCallback callback) {
        // The deal list and callback are set before request() so the handler has both when it
        // starts. Every call sets them again on the same handler instance that was given to the
        // constructor.
        dataHandler.setDealList(dealListVO);
        dataHandler.setCallback(new ProductListAsyncDataHandlerCallback(callback));
        dataHandler.request();
    }

    static class ProductListAsyncDataHandlerCallback implements ProductListAsyncDataHandler.Callback {
        private ProductListAsyncCallback callback;

        public ProductListAsyncDataHandlerCallback(ProductListAsyncCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onDataLoaded() {
            callback.onAsyncDataReady();
        }
    }
}
