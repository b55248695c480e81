/*
 * Bound service that runs review requests one at a time and serves unexpired cached results
 * without the network. request checks the cache first: a valid entry goes straight to the steps'
 * onModelLoaded and onViewUpdate. On a miss it either starts an HTTP call or, when processState is
 * not idle, queues the request with its own id and callback. Network results reach only the
 * Callback, through HttpNetworkCallback, which also starts the next queued request in onFinish.
 * listener and requestId belong to the request in flight and are cleared when it ends.
 */
package com.telvilia.mobile.domain.review;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.common.network.step.INetworkRequestSteps;
import com.telvilia.mobile.foundation.cache.CacheDTOManager;
import com.telvilia.mobile.foundation.cache.dto.CacheDTO;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.NetworkProcess;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.LinkedList;
import java.util.Queue;

public class ReviewNetworkService extends Service {
    private IRequest currentRequest;
    private Callback listener;
    private final IBinder binder = new LocalBinder();
    private final String defaultErrorCode = "EXCEPTION_0000";
    private NetworkProcess processState = NetworkProcess.INIT;
    /**
     * Id of the request in flight; Integer.MIN_VALUE means none. It is reset to that value after
     * each result or error.
     */
    private int requestId = Integer.MIN_VALUE;
    /**
     * Requests that arrived while another was in progress; onFinish starts them in arrival order.
     */
    private Queue<NetworkRequest> pendingRequests = new LinkedList<>();
    private HttpNetworkCallback networkCallback = new HttpNetworkCallback();

    public interface Callback {
        void onFail(String errorMsg);

        void onLoading(boolean showLoading);

        void onResult(Object t, int requestId);
    }

    public class LocalBinder extends Binder {
        public LocalBinder() {
        }
    }

    private class HttpNetworkCallback extends HttpResponseCallback {
        private HttpNetworkCallback() {
        }

        @Override
        public void onStart(HttpRequest request) {
            if (ReviewNetworkService.this.listener != null) {
                ReviewNetworkService.this.listener.onLoading(true);
            }
            ReviewNetworkService.this.setProcessState(NetworkProcess.MODEL_LOADING);
        }

        @Override
        public void onError(HttpNetworkError exception) {
            ReviewNetworkService.this.handleError("ERROR_0000", exception.getMessage());
            ReviewNetworkService.this.setProcessState(NetworkProcess.VIEW_UPDATED);
        }

        @Override
        public void onResponse(Object responsePojo) {
            if (responsePojo instanceof JsonResponse) {
                JsonResponse response = (JsonResponse) responsePojo;
                if (response.isSuccess()) {
                    ReviewNetworkService.this.handleResponse(response.getRdata());
                    return;
                } else {
                    ReviewNetworkService.this.handleError(response.getrCode(), response.getrMessage());
                    return;
                }
            }
            // Any response that is not a JsonResponse is reported as a failure with no message.
            ReviewNetworkService.this.handleError("ERROR_0000", null);
        }

        @Override
        public void onFinish() {
            ReviewNetworkService.this.setProcessState(NetworkProcess.VIEW_UPDATED);
            if (!ReviewNetworkService.this.pendingRequests.isEmpty()) {
                // Each finish starts at most one queued request, which becomes the new listener
                // and requestId. Later entries wait for the next onFinish.
                NetworkRequest networkRequest = (NetworkRequest) ReviewNetworkService.this.pendingRequests.poll();
                try {
                    ReviewNetworkService.this.request(networkRequest.getSteps(), networkRequest.getRequestId(), networkRequest.getCallback());
                    return;
                } catch (Exception e) {
                    // If starting it throws, all queued requests are dropped. listener is nulled
                    // first, so handleError reports nothing and only resets requestId.
                    ReviewNetworkService.this.pendingRequests.clear();
                    ReviewNetworkService.this.listener = null;
                    ReviewNetworkService.this.handleError("ERROR_0000", e.getMessage());
                    return;
                }
            }
            // There is no more work, so the finished request's callback is released.
            ReviewNetworkService.this.listener = null;
            L.logDebug(getClass().getSimpleName(), "newworkRequestQueue is empty, so set call to null");
        }
    }

    public void request(INetworkRequestSteps requestStep, int reqUid, Callback callback) throws Exception {
        if (requestStep == null) {
            return;
        }
        HttpRequestVO requestVO = requestStep.createRequestVO();
        if (requestVO == null) {
            return;
        }
        CacheDTO cacheDTO = CacheDTOManager.getInstance().get(requestVO.getCacheKey());
        // A missing or expired cache entry needs the network. Otherwise the cached path below
        // runs, even while another request is in flight.
        if (cacheDTO == null || cacheDTO.isCacheExpired()) {
            // Queue the request while another one is still in progress
            if (!this.processState.isIdle()) {
                this.pendingRequests.offer(new NetworkRequest(requestStep, reqUid, callback));
                return;
            }
            this.requestId = reqUid;
            this.listener = callback;
            setProcessState(NetworkProcess.START_ASYNC);
            executeRequest(requestStep, requestVO);
            return;
        }
        // Cached results go to the steps, not to callback. listener is not set, and onLoading and
        // onResult are never called on this path.
        this.requestId = reqUid;
        setProcessState(NetworkProcess.CACHE_LOADED);
        requestStep.onModelLoaded(cacheDTO, requestVO);
        requestStep.onViewUpdate(requestVO);
        setProcessState(NetworkProcess.VIEW_UPDATED);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    private void executeRequest(INetworkRequestSteps requestStep, HttpRequestVO reqVO) {
        if (reqVO == null) {
            return;
        }
        IRequest iRequest = this.currentRequest;
        // If the previous request has not finished, nothing is sent and the state stays
        // START_ASYNC.
        if (iRequest == null || iRequest.isFinished()) {
            this.currentRequest = requestStep.createRequestFactory().create(reqVO, this.networkCallback);
            this.currentRequest.execute();
        }
    }

    private void setProcessState(NetworkProcess processState) {
        this.processState = processState;
    }

    private void handleResponse(Object responseData) {
        // Null data returns before onLoading(false), so the listener gets neither that call nor a
        // result.
        if (responseData == null) {
            return;
        }
        try {
            if (this.listener != null) {
                this.listener.onLoading(false);
                int reqId = this.requestId;
                // The id is read and reset before onResult, so the callback receives its request's
                // id while the service already holds none.
                this.requestId = Integer.MIN_VALUE;
                this.listener.onResult(responseData, reqId);
            }
        } catch (Exception e) {
            L.logError(getClass().getSimpleName(), e);
            handleError("EXCEPTION_0000", null);
        }
    }

    private void handleError(String errCode, String errMsg) {
        // EXCEPTION_0000 is used for failures inside handleResponse and is not reported to the
        // listener. Every other code calls onLoading(false) and then onFail.
        if (!"EXCEPTION_0000".equals(errCode) && this.listener != null) {
            this.listener.onLoading(false);
            this.listener.onFail(errMsg);
        }
        this.requestId = Integer.MIN_VALUE;
    }

    private static class NetworkRequest {
        private Callback callback;
        private int requestId;
        private INetworkRequestSteps steps;

        public NetworkRequest(INetworkRequestSteps steps, int requetId, Callback callback) {
            this.steps = steps;
            this.requestId = requetId;
            this.callback = callback;
        }

        public Callback getCallback() {
            return this.callback;
        }

        public INetworkRequestSteps getSteps() {
            return this.steps;
        }

        public int getRequestId() {
            return this.requestId;
        }
    }
}
