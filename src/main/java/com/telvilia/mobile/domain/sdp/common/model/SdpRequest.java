/*
 * Carries one HTTP call's settings and callbacks for SdpNetworkHelper. Builder fills the fields,
 * and execute hands the request to a helper. The helper reads the getters to build the call and
 * route its result, and stores the live IRequest through setRequest so the call can be cancelled.
 * getKey identifies the request for duplicate and exclusive checks.
 */
package com.telvilia.mobile.domain.sdp.common.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.response.ResponseErrorDataHandler;
import com.telvilia.mobile.domain.sdp.common.util.SdpDialogHelperInterface;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SdpRequest {
    /**
     * Set by SdpNetworkHelper.send after building, and replaced on each resend.
     */
    @Nullable
    private IRequest request;
    @NonNull
    private HttpMethod method = HttpMethod.GET;
    @Nullable
    private String url;
    @Nullable
    private List<Map.Entry<String, String>> headers;
    @Nullable
    private List<Interceptor> interceptors;
    @Nullable
    private Object body;
    @Nullable
    private Class responseType;
    @Nullable
    private ErrorCallback errorCallback;
    @Nullable
    private SdpRequestCallback successCallback;
    @Nullable
    private ExtraInfoCallback extraInfoCallback;
    @Nullable
    private ResponseErrorDataHandler errorDataHandler;
    @Nullable
    private SdpDialogHelperInterface dialogHelper;
    /**
     * When true, the helper drops this request's result if a newer exclusive request was sent
     * meanwhile.
     */
    private boolean exclusive;

    public boolean isExclusive() {
        return exclusive;
    }

    public void setRequest(@Nullable IRequest request) {
        this.request = request;
    }

    @NonNull
    public SdpRequest execute(@Nullable SdpNetworkHelper helper) {
        if (helper != null) {
            helper.send(this);
        }
        return this;
    }

    @Nullable
    public SdpRequestCallback getSuccessCallback() {
        return successCallback;
    }

    @Nullable
    public ErrorCallback getErrorCallback() {
        return errorCallback;
    }

    @Nullable
    public ExtraInfoCallback getExtraInfoCallback() {
        return extraInfoCallback;
    }

    @NonNull
    public HttpMethod getMethod() {
        return method;
    }

    @NonNull
    public String getKey() {
        // Method and URL only, so two requests that differ just in body or headers share a key and
        // the second is skipped while the first is in flight; e.g. POST to "/items" gives
        // "POST:/items", and a null url gives "GET:null" for a GET.
        return method.name() + ":" + url;
    }

    @Nullable
    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    @Nullable
    public List<Map.Entry<String, String>> getHeaders() {
        return headers;
    }

    @Nullable
    public Object getBody() {
        return body;
    }

    @Nullable
    public IRequest getRequest() {
        return request;
    }

    @Nullable
    public Class getResponseType() {
        return responseType;
    }

    @Nullable
    public ResponseErrorDataHandler getErrorDataHandler() {
        return errorDataHandler;
    }

    @Nullable
    public SdpDialogHelperInterface getDialogHelper() {
        return dialogHelper;
    }

    @NonNull
    public String getUrl() {
        // A null url becomes "", which send treats as invalid and skips.
        return url == null ? "" : url;
    }

    public interface SdpRequestCallback {
        /**
         * The helper passes either a non-null JsonResponse rdata or the JsonBase itself.
         */
        void onSuccess(@NonNull Object data);
    }

    public interface ExtraInfoCallback {
        /**
         * The helper calls this with current set to -1 and max set to the received byte count.
         */
        void onProgress(int current, int max);
    }

    public static class Builder {
        @NonNull
        private List<Interceptor> interceptors;
        @Nullable
        private String url;
        @NonNull
        private List<Map.Entry<String, String>> headers;
        @NonNull
        private HttpMethod method;
        @Nullable
        private Class responseType;

        @Nullable
        private ResponseErrorDataHandler errorDataHandler;
        @Nullable
        private SdpDialogHelperInterface dialogHelper;

        @Nullable
        private SdpRequestCallback successCallback;
        @Nullable
        private ErrorCallback errorCallback;
        @Nullable
        private ExtraInfoCallback extraInfoCallback;
        @Nullable
        private Object body;
        private boolean exclusive;

        /**
         * Lists start empty and the method defaults to GET, so build always yields non-null
         * headers and interceptors.
         */
        public Builder() {
            this.interceptors = new ArrayList<>();
            this.headers = new ArrayList<>();
            this.method = HttpMethod.GET;
        }

        @NonNull
        public static Builder create() {
            return new Builder();
        }

        @NonNull
        public Builder addInterceptor(@Nullable Interceptor interceptor) {
            if (interceptor != null) {
                this.interceptors.add(interceptor);
            }
            return this;
        }

        /**
         * Header and interceptor lists are shared by reference, so adding to this builder after
         * build also changes requests already built from it.
         */
        @NonNull
        public SdpRequest build() {
            SdpRequest sdpRequest = new SdpRequest();

            sdpRequest.url = this.url;
            sdpRequest.headers = this.headers;
            sdpRequest.method = this.method;
            sdpRequest.responseType = this.responseType;
            sdpRequest.interceptors = this.interceptors;
            sdpRequest.dialogHelper = this.dialogHelper;
            sdpRequest.successCallback = this.successCallback;
            sdpRequest.errorCallback = this.errorCallback;
            sdpRequest.extraInfoCallback = this.extraInfoCallback;
            sdpRequest.body = this.body;
            sdpRequest.exclusive = this.exclusive;
            sdpRequest.errorDataHandler = this.errorDataHandler;

            return sdpRequest;
        }

        @NonNull
        public Builder setSuccessCallback(@Nullable SdpRequestCallback successCallback) {
            this.successCallback = successCallback;
            return this;
        }

        @NonNull
        public Builder setErrorCallback(@Nullable ErrorCallback errorCallback) {
            this.errorCallback = errorCallback;
            return this;
        }

        public Builder setExtraInfoCallback(@Nullable ExtraInfoCallback extraInfoCallback) {
            this.extraInfoCallback = extraInfoCallback;
            return this;
        }

        @NonNull
        public Builder setMethod(@NonNull HttpMethod method) {
            this.method = method;
            return this;
        }

        @NonNull
        public Builder setExclusive(@Nullable Boolean exclusive) {
            // A null argument means not exclusive.
            this.exclusive = Boolean.TRUE.equals(exclusive);
            return this;
        }

        @NonNull
        public Builder addHeaders(@NonNull List<Map.Entry<String, String>> headers) {
            // Appends to any headers already added; a null list throws NullPointerException from
            // addAll.
            this.headers.addAll(headers);
            return this;
        }

        @NonNull
        public Builder setBody(@Nullable Object body) {
            this.body = body;
            return this;
        }

        @NonNull
        public Builder addProgressHandler(@NonNull NetworkProgressHandler networkProgressHandler, boolean progressVisible) {
            // The handler is registered as an interceptor only when progress is to be shown;
            // otherwise the call is a no-op.
            if (progressVisible) {
                this.interceptors.add(networkProgressHandler);
            }
            return this;
        }

        @NonNull
        public Builder setResponseType(@Nullable Class responseType) {
            // A null type makes send skip the request.
            this.responseType = responseType;
            return this;
        }

        @NonNull
        public Builder setErrorDataHandler(@Nullable ResponseErrorDataHandler errorDataHandler) {
            this.errorDataHandler = errorDataHandler;
            return this;
        }

        @NonNull
        public Builder setDialogHelper(@NonNull SdpDialogHelperInterface dialogHelper) {
            this.dialogHelper = dialogHelper;
            return this;
        }

        @NonNull
        public Builder setUrl(@Nullable String url) {
            // A null or empty URL makes send skip the request.
            this.url = url;
            return this;
        }
    }
}
