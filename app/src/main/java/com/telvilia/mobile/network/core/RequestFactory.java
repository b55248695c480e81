/*
 * Assembles IRequest objects from a request VO and a callback, filling gaps from the shared
 * RequestManager. createRequest takes network parts from the manager when none were set, and
 * passes the URL through the manager's rewriter if one exists. It builds a callback manager
 * holding the factory's interceptors plus the global ones, enabled according to whether the
 * network parts are queued. The Builder collects non-null interceptors and a policy but never sets
 * network parts, so built factories fall back to the manager unless setNetworkParts is called
 * afterwards.
 */
package com.telvilia.mobile.network.core;

import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.callback.CallbackManager;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.parts.HttpNetworkParts;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class RequestFactory {

    private final static RequestManager requestManager = RequestManager.getInstance();

    private HttpNetworkParts networkParts;
    private RequestPolicy policy;
    private List interceptors;

    public static class Builder {
        private List interceptors = (List) (new ArrayList());
        private HttpNetworkParts networkParts;
        private RequestPolicy policy;

        public Builder() {
        }

        public RequestFactory.Builder addInterceptor(Interceptor interceptor) {
            if (interceptor != null) {
                interceptors.add(interceptor);
            }

            return this;
        }

        public RequestFactory build() {
            RequestFactory factory = new RequestFactory();
            factory.setNetworkParts(networkParts);
            factory.setPolicy(policy);
            factory.setInterceptors(interceptors);
            return factory;
        }

        public RequestFactory.Builder setPolicy(RequestPolicy policy) {
            this.policy = policy;
            return this;
        }
    }

    public IRequest createRequest(HttpRequestVO requestVO, HttpResponseCallback callback) {
        if (this.networkParts == null) {
            this.networkParts = requestManager.getNetworkParts();
        }

        UrlRewriter urlRewriter;
        if ((urlRewriter = requestManager.getUrlRewriter()) != null) {
            // The rewritten URL is written back into the caller's VO, so the object passed in is
            // modified.
            requestVO.setUrl(urlRewriter.rewrite(requestVO.getUrl(), requestVO.isAsync()));
        }

        CallbackManager callbackManager = new CallbackManager();
        callbackManager.setCallback(callback);
        if (this.interceptors == null) {
            this.interceptors = new ArrayList();
        }

        // Global interceptors are appended to this factory's own list, which persists between
        // calls, and that same list object is handed to the callback manager.
        this.interceptors.addAll(requestManager.getGlobalInterceptors());

        callbackManager.setInterceptors(this.interceptors);
        // Callbacks are enabled only when the network parts report that they are queued.
        callbackManager.setEnabled(this.networkParts.isQueued());
        HttpRequest request;
        (request = new HttpRequest(this.networkParts)).setRequestVO(requestVO);
        request.setPolicy(this.policy);
        request.setCallbackManager(callbackManager);
        return request;
    }

    public void setInterceptors(List interceptors) {
        this.interceptors = interceptors;
    }

    public void setNetworkParts(HttpNetworkParts networkParts) {
        this.networkParts = networkParts;
    }

    public void setPolicy(RequestPolicy policy) {
        this.policy = policy;
    }
}
