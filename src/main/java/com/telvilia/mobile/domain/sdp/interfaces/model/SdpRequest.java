/*
 * Describes one HTTP call for SdpNetworkHelper: method, URL key, response type, params,
 * interceptors, body, and callbacks for success, failure, extra info and server error data.
 * Instances come from the nested Builder, which copies its fields in build(). After sending, the
 * helper stores the live call back through setRequest. execute hands the request to a helper, and
 * getUniqueKey gives the identity the helper uses to detect duplicates.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.network.response.ResponseErrorDataHandler;
import com.telvilia.mobile.domain.sdp.interfaces.util.SdpDialogHelperInterface;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SdpRequest {

    private ResponseErrorDataHandler errorDataHandler;
    private IRequest request;
    private boolean ignoreDuplicates;
    private SdpRequestCallback successCallback;
    private ErrorCallback errorCallback;
    private Map headers;
    private ExtraInfoCallback extraInfoCallback;
    private HttpMethod method = HttpMethod.GET;
    private String key;
    private Class responseType;
    private SdpDialogHelperInterface dialogHelper;
    private boolean ignoreIdentity = false;


    private List interceptors;
    private List extraParams;
    private Object body;


    public interface ExtraInfoCallback {
        void onGetResponseExtraInfo(int code, int contentLength);
    }


    public interface SdpRequestCallback {
        void onSuccess(@NonNull Object response);
    }

    public SdpRequest() {
    }

    public ResponseErrorDataHandler getErrorDataHandler() {
        return this.errorDataHandler;
    }

    public SdpDialogHelperInterface getDialogHelper() {
        return this.dialogHelper;
    }

    /**
     * Never null: a missing key reads as "", which makes sendRequest skip the request.
     */
    public String getKey() {
        return this.key != null ? this.key : "";
    }

    public boolean isIgnoreDuplicates() {
        return this.ignoreDuplicates;
    }

    public boolean isIgnoreIdentity(){return  this.ignoreIdentity;}

    public void setRequest(IRequest request) {
        this.request = request;
    }

    /**
     * A null helper makes this a no-op; the same object is returned either way, for chaining.
     */
    public SdpRequest execute(SdpNetworkHelper helper) {
        if(helper != null) {
            helper.sendRequest(this);
        }

        return this;
    }


    /**
     * Starts with the GET method, empty param and interceptor lists, and every other field unset.
     */
    public static class Builder {
        private ErrorCallback errorCallback;
        private boolean ignoreDuplicates;
        private SdpRequestCallback successCallback;
        private ResponseErrorDataHandler errorDataHandler;
        private Map headers;
        private ExtraInfoCallback extraInfoCallback;
        private HttpMethod method = HttpMethod.GET;
        private String key;
        private List extraParams = new ArrayList();
        private Object body;
        private Class responseType;
        private List interceptors = new ArrayList();
        private SdpDialogHelperInterface dialogHelper;
        private boolean ignoreIdentity;

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Null interceptors are dropped, so the list passed on holds only real ones.
         */
        public Builder addInterceptor(Interceptor interceptor) {
            if (interceptor != null) {
                this.interceptors.add(interceptor);
            }

            return this;
        }

        /**
         * Nothing is added when the list is empty.
         */
        public Builder addInterceptors(List list) {
            if (CollectionUtil.isNotEmpty(list)) {
                this.interceptors.addAll(list);
            }

            return this;
        }


        /**
         * Lists are handed over by reference, not copied. Adding to this builder after build also
         * changes the built request, and two requests built from one builder share their lists.
         */
        public SdpRequest build() {
            SdpRequest requestWrapper = new SdpRequest();
            requestWrapper.key = key;
            requestWrapper.extraParams = extraParams;
            requestWrapper.method = method;
            requestWrapper.responseType = responseType;
            requestWrapper.interceptors = interceptors;
            requestWrapper.dialogHelper = dialogHelper;
            requestWrapper.successCallback = successCallback;
            requestWrapper.errorCallback = errorCallback;
            requestWrapper.extraInfoCallback = extraInfoCallback;
            requestWrapper.body = body;
            requestWrapper.ignoreDuplicates = ignoreDuplicates;
            requestWrapper.errorDataHandler = errorDataHandler;
            requestWrapper.headers = headers;
            requestWrapper.ignoreIdentity = ignoreIdentity;

            return requestWrapper;

        }

        public Builder setSuccessCallback(SdpRequestCallback successCallback) {
            this.successCallback = successCallback;
            return this;
        }

        public Builder setErrorCallback(ErrorCallback errorCallback) {
            this.errorCallback = errorCallback;
            return this;
        }

        public Builder setHeaders(Map headers) {
            this.headers = headers;
            return this;
        }


        public Builder setMethod(HttpMethod method) {
            this.method = method;
            return this;
        }

        /**
         * When true, sending a newer ignore-duplicates request through the helper drops this one's
         * response and hides its error.
         */
        public Builder setIgnoreDuplicates(Boolean ignoreDuplicates) {
            this.ignoreDuplicates = ignoreDuplicates;
            return this;
        }

        /**
         * Appends to the existing params, so repeated calls accumulate.
         */
        public Builder addExtraParams(List params) {
            this.extraParams.addAll(params);
            return this;
        }

        public Builder setBody(Object body) {
            this.body = body;
            return this;
        }

        public Builder setResponseType(Class responseType) {
            this.responseType = responseType;
            return this;
        }

        /**
         * The key also forms part of the unique key, so it decides, together with the method,
         * which requests count as duplicates.
         */
        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

    }

    public SdpRequestCallback getSuccessCallback() {
        return this.successCallback;
    }

    public ErrorCallback getErrorCallback() {
        return this.errorCallback;
    }

    public Map getHeaders() {
        return this.headers;
    }

    public ExtraInfoCallback getExtraInfoCallback() {
        return this.extraInfoCallback;
    }

    public HttpMethod getMethod() {
        return this.method;
    }

    /**
     * Joins the method name and key with a colon; POST with key /cart gives "POST:/cart". Params
     * and body are not part of it, so requests that differ only in those count as duplicates.
     */
    public String getUniqueKey() {
        return "" + this.method.name() + ":" + this.key;
    }


    public List getInterceptors() {
        return this.interceptors;
    }

    public List getExtraParams() {
        return this.extraParams;
    }

    public Object getBody() {
        return this.body;
    }

    public IRequest getRequest() {
        return this.request;
    }

    public Class getResponseType() {
        return this.responseType;
    }

}
