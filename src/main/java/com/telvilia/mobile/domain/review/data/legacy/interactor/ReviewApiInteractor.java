/*
 * Base class for review API calls. A subclass passes request steps and a request code to
 * requestWithNetworkCheck, which checks connectivity before loadContents stores the steps.
 * loadContents then either feeds a fresh cached DTO to the steps or sends an HTTP request. The
 * NetworkProcess field tracks the request's state and gates new sends through isRequestable. The
 * inner HttpNetworkCallback routes each reply to loadSuccess, loadInspection or loadFail; these
 * build the model and view through the stored steps and then notify the optional
 * ReviewApiInteractorCallback with the stored request code.
 */
package com.telvilia.mobile.domain.review.data.legacy.interactor;

import android.app.Activity;
import android.content.Context;

import com.telvilia.mobile.cache.CacheDTOManager;
import com.telvilia.mobile.cache.dto.CacheDTO;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorProvider;
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.common.network.step.INetworkRequestSteps;
import com.telvilia.mobile.common.network.step.IResponseContent;
import com.telvilia.mobile.common.presentation.view.util.InspectionContext;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.domain.review.data.legacy.requeststep.ReviewNetworkRequestSteps;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.NetworkProcess;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import dagger.hilt.android.EntryPointAccessors;

public abstract class ReviewApiInteractor implements IResponseContent, ReviewNetworkProcessHolder {
    private static final String TAG = "ReviewApiInteractor";

    /**
     * ERROR_CODE marks a transport error or a non-JSON reply. EXCEPTION_CODE marks an exception
     * thrown while handling a successful reply, and for that code loadFail skips the failure view.
     */
    public static final String ERROR_CODE = "ERROR_0000";
    public static final String EXCEPTION_CODE = "EXCEPTION_0000";

    /**
     * Starts as INIT. loadCacheOrRequest and retryContents check isRequestable on this value
     * before they send anything.
     */
    private NetworkProcess networkProcess = NetworkProcess.INIT;
    protected final Context context;
    /**
     * May be null, so every use is guarded by a null check.
     */
    public ReviewApiInteractorCallback callback;

    /**
     * Set by loadContents from the most recent call. loadFail, loadSuccess and the cache path
     * dereference it, so loadContents must have run with non-null steps before a reply arrives.
     */
    private INetworkRequestSteps requestSteps;
    /**
     * Stored by requestWithNetworkCheck and passed back in every callback. It stays at the int
     * default 0 when requestContents is called directly.
     */
    private int requestCode;

    /**
     * Holds the latest request so that sendRequest can refuse to overlap it and stopLoadAsyncTask
     * can cancel it.
     */
    private IRequest request;

    public ReviewApiInteractor(Context context) {
        this.context = context;
    }

    /**
     * Uses the request URL as the cache key. The network is used when a refresh is forced or the
     * cache is missing or expired. Otherwise the cached DTO is loaded into the model and view
     * synchronously and the state ends at VIEW_UPDATED, and the interactor callback is not
     * notified on this path.
     */
    private void loadCacheOrRequest(boolean needToRefresh, final HttpRequestVO httpRequestVO) {
        CacheDTO cacheDTO = CacheDTOManager.getDefault().getCachedDto(httpRequestVO.getUrl());

        if (needToRefresh || cacheDTO == null || cacheDTO.isCacheExpired()) {
            // When the current state is not requestable, the call returns silently and no callback
            // fires.
            if (!this.networkProcess.isRequestable()) {
                return;
            }

            setNetworkProcess(NetworkProcess.START_ASYNC);
            sendRequest(httpRequestVO);
        } else {
            setNetworkProcess(NetworkProcess.CACHE_LOADED);
            requestSteps.loadModel(cacheDTO, httpRequestVO);
            requestSteps.loadView(httpRequestVO);
            setNetworkProcess(NetworkProcess.VIEW_UPDATED);
        }
    }

    /**
     * Builds an interceptor tagged "review" from the Hilt application entry point. Any exception
     * during the lookup yields null, so callers must handle a null result.
     */
    public EcommerceAbnormalApiValidationInterceptor createAbnormalApiInterceptor() {
        try {
            CommonModuleEntryPoint commonModuleEntryPoint = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class);
            EcommerceAbnormalApiValidatorProvider validatorProvider = commonModuleEntryPoint.getValidatorProvider();
            return new EcommerceAbnormalApiValidationInterceptor("review", validatorProvider);
        } catch (Exception e) {
            return null;
        }
    }

    protected void sendRequest(HttpRequestVO httpRequestVO) {
        if (httpRequestVO == null) {
            return;
        }
        // A new request is created only when none exists or the previous one has finished.
        // Otherwise the call is dropped, even though the caller has already set START_ASYNC.
        if (this.request == null || this.request.isFinished()) {
            // The callback captures this request VO, so the reply is handed to loadSuccess
            // together with the VO that produced it.
            this.request = requestSteps.createRequestFactory().createRequest(httpRequestVO, new HttpNetworkCallback(httpRequestVO));
            this.request.execute();
        }
    }

    /**
     * The body is empty, so forcing cache expiry has no effect on this interactor.
     */
    @Override
    public void setCacheExpiredByForce() {
    }

    /**
     * Always passes needToRefresh as true, so the cache is bypassed and the network path is taken
     * whenever the state allows it.
     */
    public void requestContents(INetworkRequestSteps requestSteps) {
        loadContents(true, requestSteps);
    }

    /**
     * The request code is stored before the connectivity check so that an offline failure reports
     * it. When the context is null the check is skipped. An exception thrown synchronously while
     * setting up the request is logged and reported through the same onNetworkRequestFailed path.
     */
    protected void requestWithNetworkCheck(final ReviewNetworkRequestSteps requestSteps, final int requestCode) {
        this.requestCode = requestCode;
        if (this.context != null && !NetworkInfoUtil.isNetworkConnected(context.getApplicationContext())) {
            if (callback != null) {
                this.callback.onNetworkRequestFailed(requestCode);
            }
            return;
        }

        try {
            requestContents(requestSteps);
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
            if (this.callback != null) {
                this.callback.onNetworkRequestFailed(requestCode);
            }
        }
    }

    /**
     * Null-safe: a missing error info counts as no error.
     */
    public boolean hasReviewError(JsonReviewErrorInfoVO.ReviewErrorInfo reviewErrorInfo) {
        return reviewErrorInfo != null && reviewErrorInfo.isHasError();
    }

    public void setNetworkProcess(NetworkProcess networkProcess) {
        this.networkProcess = networkProcess;
    }

    @Override
    public NetworkProcess getNetworkProcess() {
        return networkProcess;
    }

    @Override
    public void loadContents(boolean needToRefresh, INetworkRequestSteps requestSteps) {
        // Null steps are ignored. The steps are stored before the VO check, so when the VO is null
        // they stay saved for retryContents even though nothing is sent.
        if (requestSteps == null) {
            return;
        }
        this.requestSteps = requestSteps;
        HttpRequestVO httpRequestVO = requestSteps.getHttpRequestVO();
        if (httpRequestVO == null) {
            return;
        }

        loadCacheOrRequest(needToRefresh, httpRequestVO);
    }

    /**
     * Shows the failure view through the steps unless the code is EXCEPTION_CODE, then reports the
     * message to the callback. On the exception path that message is null.
     */
    @Override
    public void loadFail(String rcode, String rmessage) {
        if (!EXCEPTION_CODE.equals(rcode)) {
            requestSteps.loadFailView(context, rcode, rmessage);
        }

        if (callback != null) {
            callback.onFail(rmessage, requestCode);
        }
    }

    @Override
    public void loadInspection() {
        Activity activity = ActivityUtil.findActivity(context);
        if (activity instanceof InspectionContext) {
            ((InspectionContext) activity).executeInspectionAsyncTask();
        }
    }

    @Override
    public void loadSuccess(Object rdata, HttpRequestVO httpRequestVO) {
        // A null payload returns without touching the model, view, callback or state.
        if (rdata == null) {
            return;
        }
        // Any exception from loadModel, loadView or the callback is logged and becomes
        // loadFail(EXCEPTION_CODE, null). If onSuccess itself throws, the callback therefore
        // receives onFail after onSuccess.
        try {
            requestSteps.loadModel(rdata, httpRequestVO);
            requestSteps.loadView(httpRequestVO);

            if (callback != null) {
                boolean hasReviewError = false;
                String errorMessage = "";
                // Only a JsonReviewErrorInfoVO payload can raise the flag. For example, error info
                // with hasError true gives hasReviewError true and its message. Every other
                // payload gives false and an empty message.
                if (rdata instanceof JsonReviewErrorInfoVO) {
                    JsonReviewErrorInfoVO reviewErrorInfo = (JsonReviewErrorInfoVO) rdata;

                    hasReviewError = hasReviewError(reviewErrorInfo.getErrorInfo());

                    if (hasReviewError) {
                        errorMessage = reviewErrorInfo.getErrorInfo().getErrorMessage();
                    }
                }

                callback.onSuccess(rdata, httpRequestVO, requestCode, hasReviewError, errorMessage);
            }
        } catch (Exception e) {
            L.d(TAG, e);
            loadFail(EXCEPTION_CODE, null);
        }
    }

    @Override
    public void retryContents() {
        if (requestSteps == null) {
            return;
        }
        HttpRequestVO httpRequestVO = requestSteps.getHttpRequestVO();
        if (httpRequestVO == null) {
            return;
        }

        if (!this.networkProcess.isRequestable()) {
            return;
        }

        setNetworkProcess(NetworkProcess.START_ASYNC);
        sendRequest(httpRequestVO);
    }

    @Override
    public void stopLoadAsyncTask() {
        // The state changes to CANCEL_ASYNC only when a request exists. With no request, both the
        // state and the request are left untouched.
        if (request != null) {
            networkProcess = NetworkProcess.CANCEL_ASYNC;
            request.cancel();
        }
    }

    /**
     * Bridges the HTTP layer's start, error and response events to the state field and the load
     * methods of the enclosing interactor.
     */
    private class HttpNetworkCallback extends HttpResponseCallback {
        private HttpRequestVO requestVO;

        public HttpNetworkCallback(final HttpRequestVO requestVO) {
            this.requestVO = requestVO;
        }

        @Override
        public void onError(HttpNetworkError error) {
            // The localized network error message is reported before the state is set to
            // VIEW_UPDATED, so the failure handlers still see the earlier state.
            loadFail(ERROR_CODE, context.getResources().getString(R.string.msg_network_status_error));
            setNetworkProcess(NetworkProcess.VIEW_UPDATED);
        }

        @Override
        public void onStart(HttpRequest request) {
            // Marks the model as loading and asks the callback to show progress.
            setNetworkProcess(NetworkProcess.MODEL_LOADING);
            if (callback != null) {
                callback.onProgress(true);
            }
        }

        @Override
        public void onResponse(Object response) {
            // With a null context the reply is dropped and the state stays at MODEL_LOADING.
            if (context == null) {
                return;
            }

            // Set before dispatch, so loadSuccess, loadInspection and loadFail all run with the
            // request marked as updated.
            setNetworkProcess(NetworkProcess.VIEW_UPDATED);

            // A JSON reply goes to one of three outcomes: success, inspection or failure with the
            // server's own code and message.
            if (response instanceof JsonResponse) {
                JsonResponse jsonResponse = (JsonResponse) response;
                if (jsonResponse.isSuccess()) {
                    loadSuccess(jsonResponse.getRdata(), requestVO);
                } else if (jsonResponse.isInspection()) {
                    loadInspection();
                } else {
                    loadFail(jsonResponse.getrCode(), jsonResponse.getrMessage());
                }
            } else {
                // Any other reply type is treated like a transport error.
                loadFail(ERROR_CODE, context.getResources().getString(R.string.msg_network_status_error));
            }
        }
    }
}
