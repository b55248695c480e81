/*
 * Base for one review API call built on the common network steps. Subclasses supply the HTTP
 * method, parameters, response type and URL path, and createRequestVO turns these into an
 * HttpRequestVO bound to the holder's network process. onModelLoaded keeps the loaded response and
 * onViewUpdate hands it to the Callback, so onModelLoaded must run first or onSuccess receives
 * null. Errors go to the Callback first and reach the common handling only when it declines them.
 */
package com.telvilia.mobile.domain.review;

import android.content.Context;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.step.CommonNetworkRequestSteps;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewNetworkProcessHolder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.List;

public abstract class ReviewNetworkRequestSteps extends CommonNetworkRequestSteps {
    private List<Interceptor> interceptors;
    private final ModuleLazy<DeviceUser> deviceUser = new ModuleLazy<>(CommonModule.DEVICE_USER);
    private ReviewNetworkProcessHolder processHolder = null;
    /**
     * Holds the response between onModelLoaded and onViewUpdate. It stays set until the next load
     * replaces it.
     */
    private Object responseData = null;
    public Callback callback = null;

    public interface Callback {
        void onSuccess(Object responsePojo);

        /**
         * Returning true marks the error as handled and skips the common handling in handleError.
         */
        boolean shouldHandleError(String paramString1, String paramString2);
    }

    protected abstract HttpMethod getHttpMethod();

    protected abstract List<NameValuePair> getRequestParams();

    protected abstract Class<?> getResponseType();

    protected abstract String getUrlPath();

    @Override
    public final void onViewUpdate(HttpRequestVO httpRequestVO) {
        // Does nothing for a missing or invalid request, or when there is no callback. Exceptions
        // from onSuccess are logged by message and not rethrown.
        if (httpRequestVO == null || !httpRequestVO.isValid() || this.callback == null) {
            return;
        }
        try {
            this.callback.onSuccess(this.responseData);
        } catch (Exception e) {
            L.logError(getClass().getSimpleName(), e.getMessage());
        }
    }

    @Override
    public final void onModelLoaded(Object responsePojo, HttpRequestVO httpRequestVO) {
        this.responseData = responsePojo;
    }

    @Override
    public RequestFactory createRequestFactory() {
        // The device user's interceptor is always added first, followed by any set through
        // setInterceptors, in list order.
        RequestFactory.Builder builder = new RequestFactory.Builder().addInterceptor(this.deviceUser.get().getInterceptor());
        if (CollectionUtil.isNotEmpty(this.interceptors)) {
            for (Interceptor interceptor : this.interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        return builder.build();
    }

    @Override
    public final void handleError(@Nullable Context context, String errCode, String errMsg) {
        if (this.callback != null) {
            try {
                if (!this.callback.shouldHandleError(errCode, errMsg)) {
                    super.handleError(context, errCode, errMsg);
                }
                return;
            } catch (Exception e) {
                L.logErrorWithContext(context, e.getMessage());
                return;
            }
        }
        super.handleError(context, errCode, errMsg);
    }

    @Override
    public final HttpRequestVO createRequestVO() {
        HttpRequestVO requestVO = null;
        try {
            String url = getUrlPath();
            Class<?> clazz = getResponseType();
            requestVO = NetworkUtil.createHttpRequestVO(url, clazz, false, false, getRequestParams());
            requestVO.setNetworkProcess(this.processHolder.getNetworkProcess());
            requestVO.setHttpMethod(getHttpMethod());
        } catch (Exception e) {
            L.logError(getClass().getSimpleName(), e);
        }
        return requestVO;
    }

    public ReviewNetworkRequestSteps(ReviewNetworkProcessHolder processHolder, Callback callback) {
        this.processHolder = processHolder;
        this.callback = callback;
    }

    public void setInterceptors(List<Interceptor> interceptors) {
        this.interceptors = interceptors;
    }
}
