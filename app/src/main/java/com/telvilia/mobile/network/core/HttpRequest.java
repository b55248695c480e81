/*
 * Represents one HTTP request and carries its request data, policy, tag, result, response parser
 * and callback manager to a network-parts object that runs it. execute() builds fresh interceptors
 * from the stored factories, installs them as the callback manager's secondary interceptors, then
 * passes the request to networkParts.start. cancel() sets a flag and asks networkParts to cancel
 * the request. A callback manager must be set before execute or copy is called, because both
 * dereference it.
 */
package com.telvilia.mobile.network.core;

import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.callback.CallbackManager;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.callback.InterceptorFactory;
import com.telvilia.mobile.network.core.parser.ResponseParser;
import com.telvilia.mobile.network.core.parts.HttpNetworkParts;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class HttpRequest<T> implements IRequest<T> {

    private HttpNetworkParts networkParts;
    private CallbackManager callbackManager;
    /**
     * Holds InterceptorFactory objects; the list is raw, so each element is cast when it is read.
     */
    private List interceptorFactories;
    private RequestPolicy policy;
    private HttpRequestVO requestVO;
    private Object result;
    private Object tag;
    private ResponseParser responseParser;
    /**
     * Set only by cancel(); copy() does not carry it over, so a copy starts out not canceled.
     */
    private boolean canceled = false;

    public HttpRequest(HttpNetworkParts networkParts) {
        this.networkParts = networkParts;
    }

    /**
     * Creates a fresh interceptor from each non-null factory; null when there are no factories.
     */
    private final List buildInterceptors() {
        Object interceptors;
        build:
        {
            List factories = this.interceptorFactories;
            if (factories != null) {
                if (factories.isEmpty() == false) {
                    interceptors = (List) (new LinkedList());
                    Iterator iterator = factories.iterator();

                    while (iterator.hasNext()) {
                        InterceptorFactory factory = (InterceptorFactory) iterator.next();
                        // Null factories are skipped, so a list holding only null still yields an
                        // empty list, not null.
                        if (factory != null) {
                            ((Collection) interceptors).add(factory.makeInterceptor());
                        }
                    }
                    // Leaves the labeled block without reaching the null assignment, so the filled
                    // list is returned.
                    break build;
                }
            }

            interceptors = null;
        }

        return (List) interceptors;
    }

    public HttpRequest copy() {
        HttpRequest newRequest = new HttpRequest(this.networkParts);
        newRequest.requestVO = this.requestVO;
        newRequest.result = this.result;
        newRequest.policy = this.policy;
        newRequest.tag = this.tag;
        newRequest.interceptorFactories = this.interceptorFactories;
        // The copy gets a new callback manager that takes only the interceptor list and enabled
        // flag from this one; the callback is not passed on here.
        CallbackManager callbackManager = new CallbackManager();
        callbackManager.setInterceptors(this.callbackManager.getInterceptors());
        callbackManager.setEnabled(this.callbackManager.isEnabled());
        newRequest.callbackManager = callbackManager;
        newRequest.responseParser = responseParser;
        return newRequest;
    }

    public CallbackManager getCallbackManager() {
        return this.callbackManager;
    }

    public ResponseParser getResponseParser() { return this.responseParser; }

    public void cancel() {
        // The flag is set before networkParts.cancel, so isUserCanceled already reports true
        // during that call.
        canceled = true;
        this.networkParts.cancel(this);
    }

    public RequestPolicy getPolicy() {
        return this.policy;
    }

    public HttpRequestVO getRequestVO() {
        return this.requestVO;
    }

    public void execute(HttpResponseCallback<T> callback) {
        // The callback is stored first so it is in place when execute() hands the request to
        // networkParts.
        this.callbackManager.setCallback(callback);
        this.execute();
    }

    public Object getResult() {
        return this.result;
    }

    public Object getTag() {
        return this.tag;
    }

    public void setCallbackManager(CallbackManager callbackManager) {
        this.callbackManager = callbackManager;
    }

    public void setResponseParser(ResponseParser responseParser) { this.responseParser = responseParser; }

    public boolean isFinished() {
        // True while no result is stored, including after setResult(null).
        return this.result == null;
    }

    public boolean isUserCanceled() {
        return this.canceled;
    }

    public void setInterceptorFactories(List interceptorFactories) {
        this.interceptorFactories = interceptorFactories;
    }

    public void setPolicy(RequestPolicy policy) {
        this.policy = policy;
    }

    public void setRequestVO(HttpRequestVO requestVO) {
        this.requestVO = requestVO;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void execute() {
        // Interceptors are rebuilt on each execute, so every run gets new instances from the
        // factories, or null when there are none.
        this.callbackManager.setSecondaryInterceptors(this.buildInterceptors());
        this.networkParts.start(this);
    }
}
