/*
 * Contract for loading a paged deal list. loadData fetches the first page and loadNextData fetches
 * later pages, with results and lifecycle events delivered to one Callback.
 */
package com.telvilia.mobile.common.domainmodel.product.interactor;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.List;

public interface ListLoadInteractor {

    void cancelLoadData();

    void loadData(String url, Callback callback);

    void loadNextData(String url, Callback callback);

    void setLogInterceptorList(List<Interceptor> interceptors);

    void setNetworkExceptionInterceptor(Interceptor interceptor);

    void setRetryCount(int maxRetry);

    public interface Callback {
        /**
         * Carries the server's result code and message for a rejected category, kept apart from
         * the generic onListError.
         */
        void onInvalidCategoryError(String resultCode, String resultMessage);

        void onListCancel();

        void onListError();

        void onListLoad(DealListVO dealListVO);

        void onListLoadNext(DealListVO dealListVO);

        void onListStart();
    }
}
