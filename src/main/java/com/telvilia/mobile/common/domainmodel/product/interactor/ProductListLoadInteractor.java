/*
 * Loads deal list pages as JsonDealList responses. loadData cancels the current request and starts
 * a first-page request with the full interceptor chain, while loadNextData starts a lighter
 * request without the progress, log and validation interceptors. Both requests share one
 * StatusInterceptor, and executeRequest drops any new request while it reports LOADING. First
 * pages report through HttpCallback and later pages through NextHttpCallback.
 */
package com.telvilia.mobile.common.domainmodel.product.interactor;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.Interceptor.CSPNetworkExceptionCollector;
import com.telvilia.mobile.common.network.Interceptor.Status;
import com.telvilia.mobile.common.network.Interceptor.StatusInterceptor;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.List;

public class ProductListLoadInteractor implements ListLoadInteractor {

    private final NetworkProgressHandler progressHandler;
    private final DeviceUser user;
    /**
     * One instance shared by every request built here; executeRequest reads its status before
     * running anything.
     */
    private final StatusInterceptor statusInterceptor;

    private CoupangNetwork network;

    private IRequest request;
    /**
     * Null when the three-argument constructor is used, and passed to the builder as is.
     */
    private EcommerceAbnormalApiValidationInterceptor validationInterceptor;
    private List logInterceptors;
    /**
     * When null, each request gets a new CSPNetworkExceptionCollector tagged "PLP".
     */
    private com.telvilia.mobile.network.core.callback.Interceptor exceptionInterceptor;

    /**
     * At -1 no max-retry value is set; 0 or more is passed to setMaxRetries.
     */
    private int retryCount = -1;

    public ProductListLoadInteractor(NetworkProgressHandler progressHandler, DeviceUser user, CoupangNetwork network) {
        this(progressHandler, user, network, null);
    }

    public ProductListLoadInteractor(NetworkProgressHandler progressHandler, DeviceUser user, final CoupangNetwork network,
                                     final EcommerceAbnormalApiValidationInterceptor validationInterceptor) {
        this.progressHandler = progressHandler;
        this.user = user;
        this.network = network;
        this.validationInterceptor = validationInterceptor;
        statusInterceptor = new StatusInterceptor<>();
    }

    /**
     * While a request is LOADING, the new one is dropped without calling any callback, not even
     * onListStart. For example, loadNextData called during a first-page load builds a request that
     * never runs.
     */
    private void executeRequest(IRequest request, HttpResponseCallback httpCallback) {
        if (statusInterceptor.getStatus() == Status.LOADING) {
            return;
        }
        request.execute(httpCallback);
    }

    /* package */ IRequest createNextRequest(String url) {
        // Leaves out the progress handler, the log interceptors and the validation interceptor
        // that createRequest adds.
        Network builder = network.get(url, JsonDealList.class);

        builder.interceptor(statusInterceptor)
                .interceptor(user.getInvalidTokenHandler())
                .interceptor(exceptionInterceptor == null
                        ? new CSPNetworkExceptionCollector<>("PLP")
                        : exceptionInterceptor)
                .setCached(true);

        if (retryCount >= 0) {
            builder.setMaxRetries(retryCount);
        }

        return builder.build();
    }

    /* package */ IRequest createRequest(String url) {
        // Interceptors are added in this order, with the shared status interceptor first.
        Network builder = network.get(url, JsonDealList.class);

        builder.interceptor(statusInterceptor)
                .interceptor(user.getInvalidTokenHandler())
                .interceptor(progressHandler)
                .interceptors(logInterceptors)
                .interceptor(exceptionInterceptor == null
                        ? new CSPNetworkExceptionCollector<>("PLP")
                        : exceptionInterceptor)
                .interceptor(validationInterceptor)
                .setCached(true);

        if (retryCount >= 0) {
            builder.setMaxRetries(retryCount);
        }

        return builder.build();
    }

    @Override
    public void cancelLoadData() {
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void loadData(String url, Callback callback) {
        // Cancelling comes before building, but the LOADING check in executeRequest still applies
        // afterwards; whether cancel resets that status depends on StatusInterceptor.
        cancelLoadData();
        request = createRequest(url);
        executeRequest(request, new HttpCallback(callback));
    }

    @Override
    public void loadNextData(String url, Callback callback) {
        // No cancel here. The field is replaced even if executeRequest then drops the request, so
        // cancelLoadData afterwards targets this new request.
        request = createNextRequest(url);
        executeRequest(request, new NextHttpCallback(callback));
    }

    @Override
    public void setLogInterceptorList(List<Interceptor> interceptors) {
        logInterceptors = interceptors;
    }

    @Override
    public void setNetworkExceptionInterceptor(Interceptor interceptor) {
        exceptionInterceptor = interceptor;
    }

    @Override
    public void setRetryCount(int maxRetry) {
        retryCount = maxRetry;
    }

    /**
     * Forwards only a "RET0000" response with non-null data to onListLoadNext. Errors, cancels and
     * other codes produce no callback at all.
     */
    static class NextHttpCallback extends HttpResponseCallback<JsonDealList> {
        private Callback callback;

        public NextHttpCallback(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(JsonDealList json) {
            if (json == null || json.getRdata() == null || !"RET0000".equals(json.getrCode())
                    || json.getRdata() == null) {
                return;
            }

            callback.onListLoadNext(json.getRdata());
        }
    }

    static class HttpCallback extends HttpResponseCallback<JsonDealList> {
        private Callback callback;

        public HttpCallback(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onCancel() {
            super.onCancel();
            callback.onListCancel();
        }

        @Override
        public void onError(HttpNetworkError error) {
            super.onError(error);
            callback.onListError();
        }

        @Override
        public void onResponse(JsonDealList json) {
            // Routing: a null body gives an error, "RET8800" gives onInvalidCategoryError with the
            // code and message, and "RET0000" gives onListLoad with data or an error without it.
            // Any other code gives an error.
            if (json == null) {
                callback.onListError();
                return;
            }
            if ("RET8800".equals(json.getrCode())) {
                callback.onInvalidCategoryError(json.getrCode(), json.getrMessage());
                return;
            }
            if ("RET0000".equals(json.getrCode())) {
                if (json.getRdata() != null) {
                callback.onListLoad(json.getRdata());
                } else {
                    callback.onListError();
                }
                return;
            }
            callback.onListError();
        }

        @Override
        public void onStart(HttpRequest httpRequest) {
            // The base class runs first, then the caller is told the load started.
            super.onStart(httpRequest);
            callback.onListStart();
        }
    }
}
