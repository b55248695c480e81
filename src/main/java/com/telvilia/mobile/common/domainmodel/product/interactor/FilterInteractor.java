/*
 * Contract for fetching search filter data over the network. It offers three load paths, each
 * reporting to its own callback type, along with cancellation, log interceptors and a retry
 * setting for the requests it builds.
 */
package com.telvilia.mobile.common.domainmodel.product.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.search.OnlySearchFilterVO;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.List;

public interface FilterInteractor {
    void cancel();

    /**
     * Failure passes an Exception that may be null, for example when a response arrived but held
     * no usable filter.
     */
    void loadAsyncFilter(@NonNull String url, @NonNull AsyncFilterCallback callback, @Nullable Interceptor interceptor, @Nullable String renderingUxe);

    void loadFilter(String staticFilterUrl, String dynamicFilterUrl, Callback callback);

    void loadStaticFilter(@Nullable String staticFilterUrl, @Nullable Callback callback, @Nullable String renderingUxe);

    void setLogInterceptorList(List<Interceptor> interceptors);

    void setRetryCount(int maxRetry);

    public interface AsyncFilterCallback {
        void onAsyncFilterLoadFail(@Nullable Exception e);
        void onAsyncFilterLoadSuccess(OnlySearchFilterVO filterVO);
    }

    public interface Callback {
        void onFilterLoad(OnlySearchFilterVO onlySearchFilterVO);

        void onFilterLoadFail();
    }

    /**
     * Tags whether a response in loadFilter's paired static and dynamic requests is the static or
     * the dynamic one.
     */
    public enum Type {
        STATIC,
        DYNAMIC
    }
}
