/*
 * Loads category browser data over the network and hands the outcome to a
 * ProductCategory.Callback. fetchCategories cancels whatever request is still held, builds a new
 * one from the URL plus the page and interceptors stored earlier, and runs it with an
 * HttpCallback. That callback turns the response into onSuccess or onFailure. Page and
 * interceptors are read only when a request is built, so setPage and setInterceptors must be
 * called before fetchCategories to affect it.
 */
package com.telvilia.mobile.domain.plp.redesign.model.interactor;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.category.CategoryBrowserVO;
import com.telvilia.mobile.common.dto.category.JsonCategoryTabVO;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.List;

public class ProductCategoryInteractor implements ProductCategory {
    /**
     * Starts at -1, so requests get no page until setPage is called with zero or more.
     */
    private int page = -1;
    private List<Interceptor> interceptors;
    /**
     * Holds the most recent request so the next fetchCategories can cancel it; it is replaced, not
     * cleared, on each fetch.
     */
    private IRequest<JsonCategoryTabVO> request;
    private final NetworkProgressHandler progressHandler;
    private final DeviceUser deviceUser;

    public ProductCategoryInteractor(NetworkProgressHandler progressHandler, DeviceUser deviceUser) {
        this.progressHandler = progressHandler;
        this.deviceUser = deviceUser;
    }

    private void cancelRequest() {
        if(request != null) {
            request.cancel();
        }
    }

    @NonNull
    private IRequest<JsonCategoryTabVO> buildRequest(@NonNull String url) {
        Network network = Network.newRequest(url, JsonCategoryTabVO.class)
                .addHeaders(NetworkUtil.getCommonHeaders())
                .addCookies(deviceUser.getCookies())
                .setProgressHandler(progressHandler)
                .setInterceptors(interceptors)
                .setSecure(true);
        // a negative page means the request keeps its default
        if (page >= 0) {
            network.setPage(page);
        }
        return network.build();
    }

    private void execute(@NonNull IRequest<JsonCategoryTabVO> request, @NonNull HttpResponseCallback<JsonCategoryTabVO> callback) {
        request.execute(callback);
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void fetchCategories(@NonNull String url, @NonNull Callback callback) {
        // The earlier request is cancelled before the field is overwritten, because afterwards
        // nothing holds it to cancel.
        cancelRequest();
        this.request = buildRequest(url);
        execute(request, new HttpCallback(callback));
    }

    @Override
    public void setInterceptors(List<Interceptor> interceptors) {
        this.interceptors = interceptors;
    }

    static class HttpCallback extends HttpResponseCallback<JsonCategoryTabVO> {
        private ProductCategory.Callback callback;

        private HttpCallback(@NonNull ProductCategory.Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onError(HttpNetworkError error) {
            // The base handling runs first, then the caller is told of the failure with no error
            // detail, since Callback.onFailure takes no arguments.
            super.onError(error);
            callback.onFailure();
        }

        @Override
        public void onResponse(JsonCategoryTabVO result) {
            // Success needs the result code to equal the string RET0000 and the data to be a
            // CategoryBrowserVO. The instanceof check also rules out null data, so onSuccess gets
            // a non-null value despite its @Nullable parameter. Any other code or data type ends
            // in onFailure.
            if ("RET0000".equals(result.getrCode()) && result.getRdata() instanceof CategoryBrowserVO) {
                callback.onSuccess((CategoryBrowserVO) result.getRdata());
            } else {
                callback.onFailure();
            }
        }
    }

}
