/*
 * Assembles one HTTP request through a chain of calls, then hands it to the rest of the network
 * layer. The static factories fix the request manager, URL, response type and HTTP method. The
 * chained calls gather headers, path substitutions, query parameters, interceptors, a body and
 * retry settings in instance fields. build() reads all of that together with the manager's
 * rewriter, global interceptors and network parts, and produces an HttpRequest; observe() and
 * single() call build() and wrap the result in RxJava streams. Settings must be made before
 * build(), because later changes to scalar fields do not reach a request that was already built.
 */
package com.telvilia.mobile.network;

import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.IRequestManager;
import com.telvilia.mobile.network.core.RequestManager;
import com.telvilia.mobile.network.core.RequestPolicy;
import com.telvilia.mobile.network.core.UrlRewriter;
import com.telvilia.mobile.network.core.callback.CallbackManager;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.callback.InterceptorFactory;
import com.telvilia.mobile.network.core.callback.RequestTagProvider;
import com.telvilia.mobile.network.core.parser.ResponseParser;
import com.telvilia.mobile.network.core.parts.HttpNetworkParts;
import com.telvilia.mobile.network.core.rx.RequestEnqueueObservable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Network<T> {
    private final String url;
    private final Class responseType;
    private final HttpMethod method;
    /**
     * Per-request interceptors kept in the order they were added; build() appends the manager's
     * global interceptors to this same list.
     */
    private final List interceptors = new LinkedList();
    private final List interceptorFactories = new LinkedList();
    /**
     * Kept as a list of entries rather than a map, so order is preserved and repeated keys
     * survive: param("id","1") then param("id","2") keeps both.
     */
    private final List params = new LinkedList();
    /**
     * A repeated header key replaces the earlier value, while LinkedHashMap keeps the key's first
     * insertion position.
     */
    private final Map headers = new LinkedHashMap();
    /**
     * Maps a placeholder name to its value; build() substitutes each "{name}" in the URL.
     */
    private final Map urlParams = new LinkedHashMap();
    private Object body;
    private Object tag;
    /**
     * These three defaults are packed into a RequestPolicy in build(); the backoff multiplier has
     * no setter in this builder.
     */
    private int timeoutMillis = 5000;
    private int maxRetries = 1;
    private float backoffMultiplier = 1.0F;
    private IRequestManager requestManager;
    private boolean cached;
    private boolean async;
    private ResponseParser parser;

    /**
     * Private, so instances come only from the static factories, which pass the manager and
     * method.
     */
    private Network(IRequestManager requestManager, String url, Class responseType, HttpMethod method) {
        this.requestManager = requestManager;
        this.url = url;
        this.responseType = responseType;
        this.method = method;
    }

    /**
     * Create a new network request builder for DELETE url with parameterized response type.
     */
    public static Network delete(RequestManager requestManager, String url, Class responseType) {
        return new Network<>(requestManager, url, responseType, HttpMethod.DELETE);
    }

    /**
     * Create a new network request builder for GET url with parameterized response type.
     */
    public static Network get(RequestManager requestManager, String url, Class responseType) {
        return new Network<>(requestManager, url, responseType, HttpMethod.GET);
    }

    /**
     * Create a new network request builder for GET url with parameterized response type.
     * <p/>
     * uses the default request manager instance
     */
    public static Network getWithDefaultManager(String url, Class responseType) {
        // Reads the manager from RequestManager.getInstance() instead of taking one as an
        // argument.
        return new Network<>(RequestManager.getInstance(), url, responseType, HttpMethod.GET);
    }

    /**
     * Create a new network request builder for POST url with parameterized response type.
     */
    public static Network post(RequestManager requestManager, String url, Class responseType) {
        return new Network<>(requestManager, url, responseType, HttpMethod.POST);
    }

    /**
     * Create a new network request builder for PUT url with parameterized response type.
     */
    public static Network put(RequestManager requestManager, String url, Class responseType) {
        return new Network<>(requestManager, url, responseType, HttpMethod.PUT);
    }

    /**
     * Substitutes path parameters in the given url.
     */
    public static String substitutePathParams(String url, Map pathParams) {
        // Null URL or null map returns the URL unchanged, so callers need no null check.
        if (url == null || pathParams == null) {
            return url;
        }

        Set set = pathParams.entrySet();
        for (Iterator it = set.iterator(); it.hasNext(); ) {
            Map.Entry<String, String> e = (Map.Entry<String, String>) it.next();
            // The key goes into a regular expression and the value is used as a replacement
            // string, so regex characters in the key and '$' or '\' in the value are interpreted.
            // Example: "/users/{id}/items" with id->"42" becomes "/users/42/items", and every
            // occurrence is replaced.
            url = url.replaceAll("\\{" + e.getKey() + "\\}", e.getValue());
        }
        return url;
    }

    // Headers
    public Network header(String key, String value) {
        // An empty or null key, or a null value, is dropped silently instead of being stored.
        if (key != null && key.length() > 0 && value != null) {
            headers.put(key, value);
        }
        return this;
    }

    public Network headers(Map entries) {
        if (entries != null) {
            Set set = entries.entrySet();
            for (Iterator it = set.iterator(); it.hasNext(); ) {
                // The cast is unchecked; a non-String key or value fails with ClassCastException
                // when it is passed to header.
                Map.Entry<String, String> e = (Map.Entry<String, String>) it.next();
                header(e.getKey(), e.getValue());
            }
        }
        return this;
    }

    /**
     * Add interceptor
     */
    public Network interceptor(Interceptor interceptor) {
        if (interceptor != null) {
            interceptors.add(interceptor);
        }
        return this;
    }

    /**
     * Add interceptor factory
     */
    public Network interceptorFactory(InterceptorFactory interceptorFactory) {
        if (interceptorFactory != null) {
            interceptorFactories.add(interceptorFactory);
        }
        return this;
    }

    /**
     * Each element is cast to Interceptor; null elements are skipped by interceptor().
     */
    public Network interceptors(List idTokenList) {
        if (idTokenList != null) {
            Iterator it = idTokenList.iterator();
            while (it.hasNext()) {
                interceptor((Interceptor) it.next());
            }
        }
        return this;
    }

    /**
     * Sets key/value to URL param. Each "{key}" in the url is replaced by the value.
     *
     * @param key   url parameter key
     * @param value url parameter value
     */
    public Network urlParam(String key, String value) {
        // Unlike header(), an empty key is accepted here; only nulls are rejected.
        if (key != null && value != null) {
            urlParams.put(key, value);
        }
        return this;
    }

    /**
     * Add key/value request parameter.
     *
     * @param key   request parameter key
     * @param value request parameter value
     */
    public Network param(String key, String value) {
        // A null value is still stored here, unlike in header(); only a null or empty key is
        // dropped.
        if (key != null && key.length() > 0) {
            params.add(new AbstractMap.SimpleEntry(key, value));
        }
        return this;
    }

    public Network paramMap(Map params) {
        if (params != null) {
            Set entries = params.entrySet();
            for (Iterator it = entries.iterator(); it.hasNext(); ) {
                Map.Entry<String, String> e = (Map.Entry<String, String>) it.next();
                // Null entries are skipped; the key and value checks happen in param().
                if (e != null) {
                    param(e.getKey(), e.getValue());
                }
            }
        }
        return this;
    }

    public Network paramEntries(List params) {
        if (params != null) {
            Iterator it = params.iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> e = (Map.Entry<String, String>) it.next();
                if (e != null) {
                    param(e.getKey(), e.getValue());
                }
            }
        }
        return this;
    }

    /**
     * Build network request.
     *
     * @return IRequest
     */
    public IRequest<T> build() {
        String actualUrl = this.url;
        UrlRewriter rewriter = requestManager.getUrlRewriter();
        if (rewriter != null) {
            // The rewriter sees the raw URL before path substitution, so any "{name}" placeholders
            // it keeps are substituted on the next line.
            actualUrl = rewriter.rewrite(this.url, this.async);
        }
        actualUrl = substitutePathParams(actualUrl, this.urlParams);
        HttpRequestVO requestVO = new HttpRequestVO();
        requestVO.setUrl(actualUrl);
        requestVO.setAsync(async);
        requestVO.setCached(cached);
        requestVO.setMethod(method);
        requestVO.setResponseType(responseType);
        // The builder's own collections are passed as they are, so later calls on this builder
        // that add params or headers affect what the VO holds.
        requestVO.setParams(params);
        requestVO.setHeaders(headers);
        requestVO.setBody(body);
        // Global interceptors run after the per-request ones. build() appends them to the
        // builder's list, so a second build() on the same builder appends them again.
        interceptors.addAll(requestManager.getGlobalInterceptors());
        HttpNetworkParts networkParts = requestManager.getNetworkParts();
        CallbackManager callbackManager = new CallbackManager();
        callbackManager.setInterceptors(interceptors);
        // Callbacks are enabled only when the network parts report queued mode.
        callbackManager.setEnabled(networkParts.isQueued());
        HttpRequest request = new HttpRequest(networkParts);
        request.setRequestVO(requestVO);
        request.setPolicy(new RequestPolicy(timeoutMillis, maxRetries, backoffMultiplier));
        request.setCallbackManager(callbackManager);
        request.setTag(tag);
        // An explicit tag wins. Otherwise every RequestTagProvider is asked, and each overwrites
        // the last: with providers A then B, B's tag is used.
        if (request.getTag() == null) {
            Iterator it = interceptors.iterator();
            while (it.hasNext()) {
                Interceptor i = (Interceptor) it.next();
                if (i instanceof RequestTagProvider) {
                    RequestTagProvider rtp = (RequestTagProvider) i;
                    request.setTag(rtp.providesTag());
                }
            }
        }
        request.setInterceptorFactories(this.interceptorFactories);
        request.setResponseParser(parser);
        return request;
    }

    public Observable<T> observe() {
        IRequest request = build();
        // The request is built once, when observe() is called. RxJavaPlugins.onAssembly applies
        // any assembly hook registered globally.
        RequestEnqueueObservable observable = new RequestEnqueueObservable(request);
        return RxJavaPlugins.onAssembly(observable);
    }

    public Single single() {
        // singleOrError signals an error if the stream completes without an item or emits more
        // than one.
        return observe().singleOrError();
    }

    // Setter
    public Network setAsync(boolean async) {
        // The async flag is used twice in build(): it is passed to the URL rewriter and also
        // stored in the VO.
        this.async = async;
        return this;
    }

    public Network<T> setBody(Object entity) {
        this.body = entity;
        return this;
    }

    public Network setTimeout(int millis) {
        // No range check is made; the value goes straight into RequestPolicy at build time.
        this.timeoutMillis = millis;
        return this;
    }

    public Network setMaxRetries(int retries) {
        this.maxRetries = retries;
        return this;
    }

    public Network setCached(boolean cached) {
        this.cached = cached;
        return this;
    }

    public Network<T> setParser(ResponseParser responseParser) {
        this.parser = responseParser;
        return this;
    }
}
