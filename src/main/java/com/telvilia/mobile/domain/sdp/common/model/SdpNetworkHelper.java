/*
 * Sends SdpRequest objects through the Network library and routes each outcome to that request's
 * callbacks. send rejects a request that has no URL, has no response type, has a key already in
 * flight or matches the pending exclusive key. Otherwise it records the request in requests under
 * its "METHOD:url" key, then builds and enqueues the call. HttpNetworkCallback removes that key
 * when the call completes, drops results of an exclusive request that a newer exclusive request
 * has superseded, and turns responses and failures into success callbacks, error callbacks and an
 * optional retry dialog that calls send again. The requests map and lastIgnoreKey are shared by
 * send, cancel, cancelAll and every callback.
 */
package com.telvilia.mobile.domain.sdp.common.model;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.action.dto.ActionVO;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.json.JsonBase;
import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.common.network.response.ResponseErrorDataHandler;
import com.telvilia.mobile.domain.sdp.common.module.SdpLogWrapper;
import com.telvilia.mobile.domain.sdp.common.module.SdpModule;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.AuthorizationError;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.network.core.error.HttpStatusError;
import com.telvilia.mobile.network.core.error.ParseError;
import com.telvilia.mobile.network.core.error.TimeoutError;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SdpNetworkHelper {
    public static final String TAG = "SdpNetworkHelper";
    /**
     * Bound to the main looper; used only to post progress reports to ExtraInfoCallback.
     */
    @NonNull
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * In-flight requests by key; an entry is added in send and removed on completion or cancel,
     * and its presence makes send skip a duplicate.
     */
    @NonNull
    private final Map<String, SdpRequest> requests = new ConcurrentHashMap<>();

    private final ModuleLazy<SdpLogWrapper> logWrapper = new ModuleLazy<>(SdpModule.SDP_LOG_WRAPPER);
    /**
     * Key of the most recent exclusive request still pending, or "" when there is none; a newer
     * exclusive send overwrites it.
     */
    @NonNull
    private String lastIgnoreKey = "";

    /**
     * POST and DELETE get their own builders; GET and any other method fall through to
     * Network.get.
     */
    @NonNull
    private Network createNetwork(@NonNull HttpMethod method, @NonNull String url, @NonNull Class clazz) {
        switch (method) {
            case POST:
                return Network.post(url, clazz);
            case DELETE:
                return Network.delete(url, clazz);
        }
        return Network.get(url, clazz);
    }
    /**
     * lastIgnoreKey is not reset here, so a cancelled exclusive request's key still makes send
     * skip that key until another exclusive request replaces it.
     */
    public void cancel(@NonNull SdpRequest sdpRequest) {
        IRequest request = sdpRequest.getRequest();
        if (request != null) {
            request.cancel();
        }
        requests.remove(sdpRequest.getKey());
    }

    /**
     * Like cancel, this leaves lastIgnoreKey unchanged.
     */
    public void cancelAll() {
        for (SdpRequest request : requests.values()) {
            if (request != null) {
                IRequest roReq = request.getRequest();
                if (roReq != null) {
                    roReq.cancel();
                }
            }
        }
        requests.clear();
    }

    public void send(@NonNull SdpRequest sdpRequest) {
        String url = sdpRequest.getUrl();
        Class responseType = sdpRequest.getResponseType();
        // skip invalid requests, duplicates in flight and keys blocked by a pending exclusive request
        if (StringUtil.isEmpty(url) || responseType == null || requests.containsKey(sdpRequest.getKey()) ||
                lastIgnoreKey.equals(sdpRequest.getKey())) {
            L.debug(TAG, "skipped request: " + sdpRequest.getKey());
            return;
        }

        String identityKey = sdpRequest.getKey();
        logWrapper.get().log("SendRequest: " + identityKey);
        // Registered before enqueue so a second send with the same key is skipped even if the
        // first has not yet gone out.
        requests.put(identityKey, sdpRequest);

        Network network = createNetwork(sdpRequest.getMethod(), url, responseType).applyConfig(NetworkUtil.getDefaultConfig())
                .headers(sdpRequest.getHeaders())
                .interceptors(sdpRequest.getInterceptors());


        if (sdpRequest.getBody() != null) {
            network.body(sdpRequest.getBody());
        }

        IRequest request = network.build();
        // The IRequest is stored on the SdpRequest so cancel and cancelAll can reach it later.
        sdpRequest.setRequest(request);
        // Example: exclusive "GET:/a" sets lastIgnoreKey to "GET:/a"; a later exclusive "GET:/b"
        // replaces it, so the "/a" result is dropped when it arrives.
        if (sdpRequest.isExclusive()) {
            lastIgnoreKey = sdpRequest.getKey();
        }

        request.enqueue(new HttpNetworkCallback(identityKey, sdpRequest));
    }

    /**
     * One instance per send, tied to the request's key and the SdpRequest it completes.
     */
    private class HttpNetworkCallback extends HttpResponseCallback {
        @NonNull
        String identityKey;
        @NonNull
        SdpRequest request;

        public HttpNetworkCallback(@NonNull String identityKey, @NonNull SdpRequest request) {
            this.identityKey = identityKey;
            this.request = request;
        }

        /**
         * The handler consumes the error payload, then the error callback gets null code and
         * message as a BusinessError; no retry dialog is offered on this path.
         */
        private void handleErrorData(@NonNull ResponseErrorDataHandler handler, @NonNull ActionVO<?> actionVO) {
            handler.handle(actionVO);
            ErrorCallback errorCallback = request.getErrorCallback();
            if (errorCallback != null) {
                errorCallback.onError(null, null, NetworkErrorType.BusinessError);
            }
        }

        /**
         * Parameters are ordered message then code, while ErrorCallback.onError takes code then
         * message.
         */
        private void processError(@Nullable String message, @Nullable String code, @NonNull NetworkErrorType errorType) {
            logWrapper.get().log("processError: " + identityKey);

            ErrorCallback errorCallback = request.getErrorCallback();
            if (errorCallback != null) {
                errorCallback.onError(code, message, errorType);
            }

            // offer a retry dialog unless the code is one that must not be retried
            if (request.getDialogHelper() != null && !isIgnorableCode(code)) {
                request.getDialogHelper().showDialog(message, new GenericCallback<Object>() {
                    @Override
                    public void onSuccess(@Nullable Object data) {
                        // Resends the same SdpRequest; by now its key has left requests and
                        // lastIgnoreKey has been cleared if it matched, so send accepts it and
                        // replaces its IRequest.
                        send(request);
                    }
                });
            }
        }

        /**
         * A null or empty code is never ignorable, so those errors still show the dialog.
         */
        private boolean isIgnorableCode(@Nullable String code) {
            return StringUtil.isNotEmpty(code) && ("RET4003".equals(code) || "RET4004".equals(code) || "RET4005".equals(code));
        }

        /**
         * Checks run in this order, so the first matching type wins; null maps to Unknown and any
         * unlisted error type maps to ConnectionError.
         */
        @NonNull
        private SdpNetworkHelper.NetworkErrorType toErrorType(@Nullable HttpNetworkError error) {
            if (error == null) {
                return SdpNetworkHelper.NetworkErrorType.Unknown;
            } else if (error instanceof AuthorizationError) {
                return SdpNetworkHelper.NetworkErrorType.AuthError;
            } else if (error instanceof HttpStatusError) {
                return SdpNetworkHelper.NetworkErrorType.ServerError;
            } else if (error instanceof ParseError) {
                return SdpNetworkHelper.NetworkErrorType.ParseError;
            } else if (error instanceof TimeoutError) {
                return SdpNetworkHelper.NetworkErrorType.TimeoutError;
            } else {
                return SdpNetworkHelper.NetworkErrorType.ConnectionError;
            }
        }

        @Override
        public void onError(@Nullable HttpNetworkError e) {
            // The key is released before the exclusive check, so even a dropped result frees the
            // slot for a new send.
            requests.remove(identityKey);

            // results of a superseded exclusive request are dropped
            if (request.isExclusive() && !StringUtil.equals(identityKey, lastIgnoreKey)) {
                return;
            }

            if (identityKey.equals(lastIgnoreKey)) {
                lastIgnoreKey = "";
            }

            // A null error yields code "", which is not ignorable, so the retry dialog can still
            // appear.
            processError(null, e == null ? "" : String.valueOf(e.getCode()), toErrorType(e));
        }

        @Override
        public void onRawResponse(int statusCode, Map map, byte[] bytes, long l, HttpRequestVO httpRequestVO) {
            SdpRequest.ExtraInfoCallback extraInfoCallback = request.getExtraInfoCallback();
            if (extraInfoCallback != null && bytes != null) {
                // Read into a local for the lambda; e.g. a 2048-byte body posts onProgress(-1,
                // 2048).
                int length = bytes.length;
                // report the received size on the main thread
                handler.post(() -> extraInfoCallback.onProgress(-1, length));
            }
        }

        @Override
        public void onResponse(@Nullable Object response) {
            requests.remove(identityKey);

            // An exclusive result is dropped only while another exclusive key is pending; with
            // lastIgnoreKey empty it is still delivered.
            if (request.isExclusive() && StringUtil.isNotEmpty(lastIgnoreKey) && !StringUtil.equals(identityKey, lastIgnoreKey)) {
                L.debug(TAG, "identityKey : " + identityKey);
                L.debug(TAG, "lastIgnoreKey : " + lastIgnoreKey);
                return;
            }

            if (identityKey.equals(lastIgnoreKey)) {
                lastIgnoreKey = "";
            }

            logWrapper.get().log("onResponse: " + identityKey);

            SdpRequest.SdpRequestCallback sdpRequestCallback = request.getSuccessCallback();
            // JsonResponse succeeds only via isSuccess with non-null rdata; JsonBase succeeds only
            // with code "RET0000"; any other type, including null, becomes a BusinessError with
            // code "ERROR_0000".
            if (response instanceof JsonResponse) {
                JsonResponse jsonResponse = (JsonResponse) response;
                if (jsonResponse.isSuccess()) {
                    // With no success callback set, a successful response is silently consumed and
                    // its rdata is not checked.
                    if (sdpRequestCallback != null) {

                        // Success callbacks take non-null data, so a success flag with no rdata
                        // becomes a BusinessError carrying the server's code and message.
                        if (jsonResponse.getRdata() == null) {
                            processError(jsonResponse.getrMessage(), jsonResponse.getrCode(), SdpNetworkHelper.NetworkErrorType.BusinessError );
                            return;
                        }
                        sdpRequestCallback.onSuccess(jsonResponse.getRdata());
                    }
                } else {
                    ResponseErrorDataHandler errorDataHandler = request.getErrorDataHandler();
                    // The error-data handler is used only when it is set and the response carries
                    // error data; otherwise the server's code and message go to processError.
                    if (errorDataHandler != null && jsonResponse.getrErrorData() != null) {
                        handleErrorData(errorDataHandler, jsonResponse.getrErrorData());
                    } else {
                        processError(jsonResponse.getrMessage(), jsonResponse.getrCode(), SdpNetworkHelper.NetworkErrorType.BusinessError);
                    }
                }
            } else {
                if (response instanceof JsonBase) {
                    JsonBase jsonBase = (JsonBase) response;
                    if ("RET0000".equals(jsonBase.getrCode())) {
                        if (sdpRequestCallback != null) {
                            // The whole JsonBase is passed as the data, not a payload field.
                            sdpRequestCallback.onSuccess(jsonBase);
                        }
                    } else {
                        processError(jsonBase.getrMessage(), jsonBase.getrCode(), SdpNetworkHelper.NetworkErrorType.BusinessError);
                        return;
                    }
                } else {
                    processError(null, "ERROR_0000", SdpNetworkHelper.NetworkErrorType.BusinessError);
                }
            }
        }
    }

    /**
     * toErrorType produces every value except BusinessError, which response handling sets; Unknown
     * is produced only for a null error.
     */
    public enum NetworkErrorType {
        AuthError,
        ParseError,
        TimeoutError,
        ServerError,
        ConnectionError,
        BusinessError,
        Unknown
    }
}
