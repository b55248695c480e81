/*
 * Sends SdpRequest objects through the injected network client and routes each outcome to that
 * request's own callbacks. sendRequest builds a call from the request's method, key, params,
 * interceptors and body, and records it in the requests map under its unique key so the same
 * method and key cannot run twice at once. An HttpNetworkCallback then removes the entry,
 * classifies failures as a NetworkErrorType, and may show a retry dialog that resends the request.
 * lastIgnoreKey, shared by sendRequest and the callbacks, marks the latest ignore-duplicates
 * request, and earlier ones lose their results.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model;

import android.os.Handler;
import android.os.Looper;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.JsonBase;
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.common.network.response.ResponseErrorDataHandler;
import com.telvilia.mobile.domain.sdp.interfaces.module.SdpLogWrapper;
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

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SdpNetworkHelper {
    public static final String TAG = "SdpNetworkHelper";
    private final CoupangNetwork network;
    /**
     * Only onParse posts to this handler, so the extra-info callback runs on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SdpLogWrapper logWrapper;
    /**
     * Holds in-flight requests keyed by getUniqueKey; an entry lives from sendRequest until
     * onResponse or onError removes it, or until cancelAll clears the map.
     */
    private Map requests = new ConcurrentHashMap();
    /**
     * Unique key of the most recent ignore-duplicates request, or empty; it is cleared when that
     * same request finishes.
     */
    private String lastIgnoreKey = "";


    public SdpNetworkHelper(CoupangNetwork coupangNetwork, SdpLogWrapper logWrapper) {
        this.network = coupangNetwork;
        this.logWrapper = logWrapper;
    }

    /**
     * POST and DELETE get their own calls; any other method is sent as GET.
     */
    private Network buildNetwork(HttpMethod method, String url, Class responseType) {
        Network result;
        switch(method) {
            case POST:
                result = this.network.post(url, responseType);
                break;
            case DELETE:
                result = this.network.delete(url, responseType);
                break;
            default:
                result = this.network.get(url, responseType);
        }

        return result;
    }

    /**
     * Cancels the live call of each tracked request, skipping wrappers whose call was never built,
     * then empties the map. lastIgnoreKey is not reset here.
     */
    public void cancelAll() {
        Iterator iterator = this.requests.values().iterator();

        while(iterator.hasNext()) {
            SdpRequest sdpRequest = (SdpRequest)iterator.next();
            if (sdpRequest != null) {
                IRequest request = sdpRequest.getRequest();
                if (request != null) {
                    request.cancel();
                }
            }
        }

        this.requests.clear();
    }

    public void sendRequest(SdpRequest requestWrapper) {
        String key = requestWrapper.getKey();
        Class tClass = requestWrapper.getResponseType();
        // Skipped when the key is empty, the response type is missing, or the same method and key
        // is in flight. For example, a second GET for /item while the first is pending logs
        // "skipped request: GET:/item".
        if (!StringUtil.isEmpty(key) && tClass != null && !this.requests.containsKey(requestWrapper.getUniqueKey())) {
            // Also skipped while this unique key equals lastIgnoreKey.
            if (!this.lastIgnoreKey.equals(requestWrapper.getUniqueKey())) {
                String identityKey = requestWrapper.getUniqueKey();
                logWrapper.log("SendRequest: " + identityKey);
                // Registered before the call is built and executed, so the duplicate check sees it
                // from this point on.
                this.requests.put(identityKey, requestWrapper);
                Network builder = this.buildNetwork(requestWrapper.getMethod(), key, tClass).paramEntries(requestWrapper.getExtraParams()).interceptors(requestWrapper.getInterceptors());
                if (requestWrapper.getBody() != null) {
                    builder.setBody(requestWrapper.getBody());
                }

                IRequest request = builder.build();
                // Stored on the wrapper so cancelAll can reach the live call.
                requestWrapper.setRequest(request);
                // Marking this key as the latest means an earlier ignore-duplicates request still
                // running will have its response dropped and its error unreported.
                if (requestWrapper.isIgnoreDuplicates()) {
                    this.lastIgnoreKey = requestWrapper.getUniqueKey();
                }
                request.execute(new HttpNetworkCallback(identityKey, requestWrapper));
                return;
            }
        }

        L.d("SdpNetworkHelper", "skipped request: " + requestWrapper.getUniqueKey());

    }

    private class HttpNetworkCallback extends HttpResponseCallback {
        String requestKey;
        SdpRequest request;

        public HttpNetworkCallback(String identityKey, SdpRequest item) {
            this.requestKey = identityKey;
            request = item;
        }

        /**
         * Null maps to Unknown, and the four known error classes map to their own types. Any other
         * error counts as ConnectionError.
         */
        private NetworkErrorType toErrorType(HttpNetworkError error) {
            NetworkErrorType type;
            if (error == null) {
                type = NetworkErrorType.Unknown;
            } else if (error instanceof AuthorizationError) {
                type = NetworkErrorType.AuthError;
            } else if (error instanceof HttpStatusError) {
                type = NetworkErrorType.ServerError;
            } else if (error instanceof ParseError) {
                type = NetworkErrorType.ParseError;
            } else if (error instanceof TimeoutError) {
                type = NetworkErrorType.TimeoutError;
            } else {
                type = NetworkErrorType.ConnectionError;
            }

            return type;
        }


        /**
         * The handler acts on the server's error action first, then BusinessError is reported with
         * no code or message. This path never shows the retry dialog.
         */
        private void handleErrorData(ResponseErrorDataHandler handler, ActionVO action) {
            handler.handleAction(action);

            ErrorCallback errorCallback = request.getErrorCallback();
            if (errorCallback != null) {
                errorCallback.fail(null, null, NetworkErrorType.BusinessError);
            }

        }

        // These result codes never show the retry dialog.
        private boolean isIgnorableCode(String code) {
            // An empty code is not ignorable, so an onError with no error object, which yields
            // code "", still shows the dialog.
            return StringUtil.isNotEmpty(code) && ("RET4003".equals(code) || "RET4004".equals(code) || "RET4005".equals(code));
        }

        private static void notifyExtraInfo(SdpRequest.ExtraInfoCallback callback, int length) {
            // Reports -1 as the code together with the body length in bytes.
            callback.onGetResponseExtraInfo(-1, length);
        }


        /**
         * The error callback runs first. The retry dialog follows only when a dialog helper is set
         * and the code is not ignorable.
         */
        private void processError(String message, String code, NetworkErrorType type) {
            logWrapper.log("processError: " + this.requestKey);
            ErrorCallback errorCallback = this.request.getErrorCallback();
            if (errorCallback != null) {
                errorCallback.fail(code, message, type);
            }

            if (this.request.getDialogHelper() != null && !this.isIgnorableCode(code)) {
                this.request.getDialogHelper().showRetryDialog(message, new GenericCallback<Object>() {
                    @Override
                    public void onSuccess(Object value) {
                        HttpNetworkCallback callback = HttpNetworkCallback.this;
                        // Resends the same wrapper. sendRequest accepts it because onError or
                        // onResponse already removed it from requests and cleared lastIgnoreKey if
                        // it held this key.
                        callback.getOuter().sendRequest(callback.request);
                    }
                });
            }

        }

        @Override
        public void onError(HttpNetworkError error) {
            // Removed before anything else so the request can be sent again, for example from the
            // retry dialog.
            requests.remove(this.requestKey);
            // A request that ignores duplicates only reports errors while it is still the latest one.
            if (!this.request.isIgnoreDuplicates() || StringUtil.isEqual(this.requestKey, lastIgnoreKey)) {
                if (this.requestKey.equals(lastIgnoreKey)) {
                    lastIgnoreKey = "";
                }
                // The code is the HTTP status as text, such as "404", or "" when no error object
                // is given; the message here is null.
                processError(null, error != null ? String.valueOf(error.getStatusCode()) : "", this.toErrorType(error));
            }

        }

        @Override
        public void onParse(int code, Map headers, byte[] data, long elapsed, HttpRequestVO requestVO) {
            SdpRequest.ExtraInfoCallback callback = this.request.getExtraInfoCallback();
            // Runs only when the request has an extra-info callback and a body arrived; the length
            // is captured before posting to the main thread.
            if (callback != null && data != null) {
                int length = data.length;
                mainHandler.post(() -> notifyExtraInfo(callback, length));
            }

        }

        @Override
        public void onResponse(Object response) {
            // Removed whether or not the response is used, so a later send of the same method and
            // key is not blocked.
            requests.remove(this.requestKey);
            // Drop the response when a newer ignore-duplicates request has replaced this one.
            if (this.request.isIgnoreDuplicates() && StringUtil.isNotEmpty(lastIgnoreKey) && !StringUtil.isEqual(this.requestKey, lastIgnoreKey)) {
                // A dropped response reaches neither callback; only these debug logs record it.
                L.d("SdpNetworkHelper", "identityKey : " + this.requestKey);
                L.d("SdpNetworkHelper", "lastIgnoreKey : " + lastIgnoreKey);
            } else {
                // Clears the marker only when this was the latest ignore-duplicates request; other
                // requests leave it untouched.
                if (this.requestKey.equals(lastIgnoreKey)) {
                    lastIgnoreKey = "";
                }

                logWrapper.log("onResponse: " + this.requestKey);
                SdpRequest.SdpRequestCallback callback = this.request.getSuccessCallback();
                if (response instanceof JsonResponse) {
                    JsonResponse jsonResponse = (JsonResponse)response;
                    // On success with no success callback, nothing happens, not even the
                    // null-rdata check.
                    if (jsonResponse.isSuccess()) {
                        if (callback != null) {
                            // A successful envelope without rdata is still reported as a business
                            // error, using the envelope's own code and message.
                            if (jsonResponse.getRdata() == null) {
                                this.processError(jsonResponse.getrMessage(), jsonResponse.getrCode(), NetworkErrorType.BusinessError);
                            } else {
                                callback.onSuccess(jsonResponse.getRdata());
                            }
                        }
                    } else {
                        ResponseErrorDataHandler handler = this.request.getErrorDataHandler();
                        // Server error data goes to the request's handler when both exist;
                        // otherwise the failure takes the normal error path, which may show the
                        // retry dialog.
                        if (handler != null && jsonResponse.getrErrorData() != null) {
                            this.handleErrorData(handler, jsonResponse.getrErrorData());
                        } else {
                            this.processError(jsonResponse.getrMessage(), jsonResponse.getrCode(), NetworkErrorType.BusinessError);
                        }
                    }
                } else if (response instanceof JsonBase) {
                    JsonBase jsonBase = (JsonBase)response;
                    // For a plain JsonBase, only code RET0000 counts as success, and the callback
                    // receives the whole object rather than an inner payload.
                    if ("RET0000".equals(jsonBase.getrCode())) {
                        if (callback != null) {
                            callback.onSuccess(jsonBase);
                        }
                    } else {
                        this.processError(jsonBase.getrMessage(), jsonBase.getrCode(), NetworkErrorType.BusinessError);
                    }
                } else {
                    // Any other response type is reported as a business error with code ERROR_0000
                    // and no message.
                    this.processError(null, "ERROR_0000", NetworkErrorType.BusinessError);
                }
            }

        }

        /**
         * Gives the anonymous retry listener a way back to the helper's sendRequest.
         */
        final SdpNetworkHelper getOuter() {
            return SdpNetworkHelper.this;
        }
    }


    /**
     * Unknown and AuthError through ConnectionError come from toErrorType; BusinessError marks
     * failures found in the response content or its type.
     */
    public static enum NetworkErrorType {
        AuthError,
        ParseError,
        TimeoutError,
        ServerError,
        ConnectionError,
        BusinessError,
        Unknown;

        private NetworkErrorType() {
        }
    }
}
