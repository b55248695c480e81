/*
 * Runs review API requests for its subclasses and reports outcomes to one optional
 * ReviewApiInteractorCallback. A subclass calls executeSteps with request steps and a numeric
 * type; after a connectivity check, load builds the request through the steps' factory, and
 * HttpNetworkCallback routes the reply to handleResponse, onInspection or onError. The steps
 * supply the request data and consume responses through handleData and updateView, while the
 * NetworkProcess field gates new starts.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.legacy;

import android.content.Context;

import com.telvilia.mobile.common.inspection.InspectionContext;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.common.network.step.INetworkRequestSteps;
import com.telvilia.mobile.common.network.step.IResponseContent;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.review.ReviewNetworkRequestSteps;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.foundation.cache.CacheDTOManager;
import com.telvilia.mobile.foundation.cache.dto.CacheDTO;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.NetworkProcess;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.List;

public abstract class ReviewApiInteractor implements IResponseContent, ReviewNetworkProcessHolder {

    private static final String TAG = ReviewApiInteractor.class.getSimpleName();

    public static final String ERROR_CODE = "ERROR_0000";
    /**
     * For this code onError skips the steps' on-screen error and reports only to the callback;
     * ERROR_CODE still shows the error.
     */
    public static final String EXCEPTION_CODE = "EXCEPTION_0000";

    protected List<Interceptor> interceptors;
    private NetworkProcess process = NetworkProcess.INIT;
    protected final Context context;

    private IRequest request;

    /**
     * Optional: each use is null-checked, so without it requests still run and views still update
     * through the steps.
     */
    public ReviewApiInteractorCallback callback;
    private INetworkRequestSteps requestSteps;
    /**
     * Overwritten by each executeSteps call and read when the reply arrives, so a reply is
     * labelled with the type of the latest call.
     */
    private int requestType;

    public ReviewApiInteractor(Context context) {
        this.context = context;
    }

    @Override
    public NetworkProcess getNetworkProcess() {
        return process;
    }

    protected void executeRequest(HttpRequestVO requestVO) {
        if (requestVO == null) return;
        // Skips while the previous request has not completed, so at most one request runs per
        // instance.
        if (request != null && !request.isCompleted()) return;

        request = requestSteps.getRequestFactory().createRequest(requestVO, new HttpNetworkCallback(requestVO));
        request.execute();
    }

    /**
     * Always passes true, so start never takes the cache path in load.
     */
    public void start(INetworkRequestSteps requestSteps) {
        load(true, requestSteps);
    }

    @Override
    public void cancelProcess() {
        if (request != null) {
            process = NetworkProcess.CANCEL_ASYNC;
            request.cancel();
        }
    }

    public void load(boolean isPushed, INetworkRequestSteps requestSteps) {
        if (requestSteps == null) return;

        this.requestSteps = requestSteps;

        final HttpRequestVO requestVO = requestSteps.getRequestVO();
        if (requestVO == null) return;

        final CacheDTO cacheDTO = CacheDTOManager.getInstance().get(requestVO.getCacheKey());
        // The network is used when forced, when nothing is cached under the request's key, or when
        // the entry has expired; otherwise the cached data goes to the steps without any
        // ReviewApiInteractorCallback call.
        if (isPushed || cacheDTO == null || cacheDTO.isCacheExpired()) {
            // Returns with no callback when the current state does not allow a start.
            if (!process.canStart()) return;

            setProcess(NetworkProcess.START_ASYNC);

            executeRequest(requestVO);
        } else {
            setProcess(NetworkProcess.CACHE_LOADED);
            requestSteps.handleData(cacheDTO, requestVO);
            requestSteps.updateView(requestVO);
            setProcess(NetworkProcess.VIEW_UPDATED);
        }
    }

    /**
     * Example: a reply with code C and message M shows the error through the steps, then calls
     * onApiError(M, requestType); an exception during handling passes EXCEPTION_CODE and null, so
     * only onApiError(null, requestType) runs.
     */
    public void onError(String errCode, String errMsg) {
        if (!EXCEPTION_CODE.equals(errCode)) {
            requestSteps.showError(context, errCode, errMsg);
        }

        if (callback != null) {
            callback.onApiError(errMsg, requestType);
        }
    }

    public void onInspection() {
        if (context instanceof InspectionContext) {
            ((InspectionContext) context).showInspectionDialog();
        }
    }

    /**
     * Null data returns without any callback, so the receiver hears nothing for that reply.
     */
    public void handleResponse(Object rData, HttpRequestVO requestVO) {
        if (rData == null) {
            return;
        }
        try {
            requestSteps.handleData(rData, requestVO);
            requestSteps.updateView(requestVO);
            if (callback != null) {
                boolean isError = false;
                String errMsg = "";
                // Only JsonReviewErrorInfoVO replies can carry an in-body error; any other type is
                // reported with isError false and an empty message.
                if (rData instanceof JsonReviewErrorInfoVO) {
                    JsonReviewErrorInfoVO resData = (JsonReviewErrorInfoVO) rData;
                    isError = hasError(resData.getErrorInfo());
                    if (isError) {
                        errMsg = resData.getErrorInfo().getErrorMessage();
                    }
                }
                callback.onResponseReceived(rData, requestVO, requestType, isError, errMsg);
            }
        } catch (Exception e) {
            L.d(TAG, e);
            onError(EXCEPTION_CODE, null);
        }
    }

    protected void executeSteps(ReviewNetworkRequestSteps steps, int requestType) {
        this.requestType = requestType;
        // Connectivity is checked against the application context from the module manager, not the
        // stored context; when offline, only onNetworkError is sent and no request is made.
        if (!NetworkInfoUtil.isNetworkConnected(ModuleManager.get(CommonModule.APPLICATION_CONTEXT))) {
            if (callback != null) {
                callback.onNetworkError(requestType);
            }
            return;
        }
        try {
            start(steps);
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
            if (callback != null) {
                callback.onNetworkError(requestType);
            }
        }
    }

    public boolean hasError(JsonReviewErrorInfoVO.ReviewErrorInfo errorInfo) {
        return (errorInfo != null && errorInfo.isHasError());
    }

    public void setInterceptors(List<Interceptor> interceptors) {
        this.interceptors = interceptors;
    }

    public void setProcess(NetworkProcess process) {
        this.process = process;
    }

    /**
     * Reissues the request of the last steps passed to load, under the same start guard; it does
     * nothing if load has never been given steps.
     */
    @Override
    public void retryLoad() {
        if (requestSteps == null) {
            return;
        }
        final HttpRequestVO requestVO = requestSteps.getRequestVO();
        if (requestVO == null) return;
        if (!process.canStart()) return;

        setProcess(NetworkProcess.START_ASYNC);

        executeRequest(requestVO);
    }

    private class HttpNetworkCallback extends HttpResponseCallback {

        private HttpRequestVO requestVo;

        public HttpNetworkCallback(HttpRequestVO requestVo) {
            this.requestVo = requestVo;
        }

        @Override
        public void onStart(HttpRequest request) {
            setProcess(NetworkProcess.MODEL_LOADING);
            if (callback != null) {
                callback.onRequestStarted(true);
            }
        }

        @Override
        public void onResponse(Object response) {
            // With no context the reply is dropped silently, because the error paths below need
            // the context to load the message string.
            if (context == null) return;

            setProcess(NetworkProcess.VIEW_UPDATED);

            if (response instanceof JsonResponse) {
                final JsonResponse jsonResponse = (JsonResponse) response;
                if (jsonResponse.isSuccess()) {
                    handleResponse(jsonResponse.getRdata(), requestVo);
                } else if (jsonResponse.isInspection()) {
                    onInspection();
                } else {
                    onError(jsonResponse.getrCode(), jsonResponse.getrMessage());
                }
            } else {
                onError(ERROR_CODE, context.getResources().getString(R.string.msg_network_status_error));
            }
        }

        @Override
        public void onFailure(HttpNetworkError errorVO) {
            onError(ERROR_CODE, context.getResources().getString(R.string.msg_network_status_error));
            setProcess(NetworkProcess.VIEW_UPDATED);
        }
    }
}
