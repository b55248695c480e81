/*
 * Multi-part fragment that loads its content over HTTP through a supplied INetworkRequestSteps,
 * serving a fresh cached DTO when one exists and otherwise running one request at a time.
 * loadContents stores the steps and picks cache or network; retryContents goes straight to the
 * network. The inner callback turns each response into loadSuccess, loadInspection or loadFail,
 * which hand data back to the steps to build model and view. The process field records the stage
 * and gates new requests through isRequestable, and destroying the fragment cancels the current
 * request.
 */
package com.telvilia.mobile.commonui.architecture.fragment;

import com.telvilia.mobile.cache.CacheDTOManager;
import com.telvilia.mobile.cache.dto.CacheDTO;
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.common.network.step.INetworkRequestSteps;
import com.telvilia.mobile.common.network.step.IResponseContent;
import com.telvilia.mobile.common.presentation.view.util.InspectionContext;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.NetworkProcess;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

public abstract class NetworkFragment extends BaseMultiFragment implements IResponseContent, IResponseContent.Holder  {
    /**
     * Set by loadContents and reused by retry and the callbacks; loadSuccess and loadFail call it
     * directly, so it must be set before they run.
     */
    protected INetworkRequestSteps requestSteps;
    /**
     * Last request created; executeRequest only makes a new one when this is null or finished.
     */
    protected IRequest             request;
    protected NetworkProcess process = NetworkProcess.INIT;

    private static final String TAG = NetworkFragment.class.getSimpleName();
    /**
     * Marks failures raised inside loadSuccess; loadFail shows no failure view for this code.
     */
    private final String exceptionCode        = "EXCEPTION_0000";

    @Override
    public void loadContents(boolean skipCache, INetworkRequestSteps requestSteps) {
        if (requestSteps == null) {
            return;
        }

        // Stored before the request VO check, so a later retry still uses these steps even when
        // this call returns early.
        this.requestSteps = requestSteps;
        HttpRequestVO httpRequestVO = requestSteps.getHttpRequestVO();
        if (httpRequestVO == null) {
            return;
        }

        loadCacheOrRequest(skipCache, requestSteps);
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

        // Retry ignores the cache, but only goes to the network when the current stage allows a
        // new request.
        if(!process.isRequestable()) {
            return;
        }

        setProcess(NetworkProcess.START_ASYNC);
        executeRequest(httpRequestVO);
    }

    @Override
    public void onDestroy() {
        stopLoadAsyncTask();
        super.onDestroy();
    }

    @Override
    public void stopLoadAsyncTask() {
        if (request != null) {
            // Set whenever a request object exists, even one that has already finished.
            process = NetworkProcess.CANCEL_ASYNC;
            request.cancel();
        }
    }

    @Override
    public void loadSuccess(Object rdata, HttpRequestVO httpRequestVO) {
        // Model or view exceptions are logged and mapped to the exception code, which loadFail
        // skips, so they show no failure view; null rdata does nothing at all.
        try {
            if (rdata != null) {
                requestSteps.loadModel(rdata, httpRequestVO);
                requestSteps.loadView(httpRequestVO);
            }
        } catch (Exception e) {
            L.d(TAG,e);
            loadFail(exceptionCode, null);
        }
    }

    @Override
    public void loadFail(String rCode, String rMessage) {
        if(!exceptionCode.equals(rCode)) {
            requestSteps.loadFailView(getActivity(), rCode, rMessage);
        }
    }

    @Override
    public void loadInspection() {
        // Only an activity implementing InspectionContext can run the inspection task; any other
        // host ignores the call.
        if(getActivity() != null && getActivity() instanceof InspectionContext) {
            ((InspectionContext)getActivity()).executeInspectionAsyncTask();
        }
    }

    protected void executeRequest(HttpRequestVO httpRequestVO) {
        if (httpRequestVO == null) {
            return;
        }

        // Keeps at most one live request: while the previous one is still running this call does
        // nothing, even though the caller has already set START_ASYNC.
        if (request == null || request.isFinished()) {
            request = requestSteps.createRequestFactory().createRequest(httpRequestVO, new HttpNetworkCallback(httpRequestVO));
            request.execute();
        }
    }

    private void loadCacheOrRequest(boolean skipCache, INetworkRequestSteps requestSteps) {
        HttpRequestVO httpRequestVO = requestSteps.getHttpRequestVO();
        // The cache is looked up by the request URL.
        CacheDTO cacheDTO = CacheDTOManager.getDefault().getCachedDto(httpRequestVO.getUrl());
        // Takes the network path when the caller skips the cache or the entry is absent or
        // expired; for example skipCache false with a fresh entry takes the cache branch and sends
        // no request.
        if (skipCache || cacheDTO == null || cacheDTO.isCacheExpired() ) {
            if(!process.isRequestable()) {
                return;
            }
            setProcess(NetworkProcess.START_ASYNC);
            executeRequest(httpRequestVO);
        } else {
            // The cached DTO itself goes to loadModel, and the stage moves from CACHE_LOADED to
            // VIEW_UPDATED within this call.
            setProcess(NetworkProcess.CACHE_LOADED);
            requestSteps.loadModel(cacheDTO, httpRequestVO);
            requestSteps.loadView(httpRequestVO);
            setProcess(NetworkProcess.VIEW_UPDATED);
        }
    }

    /**
     * One callback per request; it keeps the VO so loadSuccess receives the request that produced
     * the data.
     */
    private class HttpNetworkCallback extends HttpResponseCallback {
        private HttpRequestVO requestVO;

        public HttpNetworkCallback(HttpRequestVO requestVO) {
            this.requestVO = requestVO;
        }

        @Override
        public void onStart(HttpRequest httpRequest) {
            setProcess(NetworkProcess.MODEL_LOADING);
        }

        @Override
        public void onError(HttpNetworkError httpNetworkError) {
            // Any transport error becomes the fixed code ERROR_0000 with a string resource
            // message, then the stage moves to VIEW_UPDATED.
            loadFail("ERROR_0000", getActivity().getResources().getString(R.string.msg_network_status_error));
            setProcess(NetworkProcess.VIEW_UPDATED);
        }

        @Override
        public void onResponse(Object data) {
            // A response after detach or without data is dropped, leaving the stage as onStart set
            // it.
            if(getActivity() == null || data == null) {
                return ;
            }

            handleResponse(data);
        }

        private void handleResponse(Object data) {
            setProcess(NetworkProcess.MODEL_LOADED);

            // Only a JsonResponse carries success, inspection and error codes; any other type is
            // treated like a network error.
            if (data instanceof JsonResponse) {
                JsonResponse response = (JsonResponse)data;
                if (response.isSuccess()) {
                    loadSuccess(response.getRdata(), requestVO);
                } else if (response.isInspection()) {
                    loadInspection();
                } else {
                    loadFail(response.getrCode(), response.getrMessage());
                }
            } else {
                loadFail("ERROR_0000", getActivity().getResources().getString(R.string.msg_network_status_error));
            }

            setProcess(NetworkProcess.VIEW_UPDATED);
        }
    }

    /**
     * Does nothing in this class.
     */
    @Override
    public void setCacheExpiredByForce() {}

    public NetworkProcess getProcess() {
        return process;
    }

    public void setProcess(NetworkProcess process) {
        this.process = process;
    }

    /**
     * The fragment serves as its own IResponseContent.
     */
    @Override
    public IResponseContent getResponseContent() {
        return this;
    }
}
