/*
 * Process-wide singleton that turns a NetworkConfigurator into a Volley request queue backed by an
 * OkHttp stack. It also holds the network parts, URL rewriter and global interceptor list that
 * requests read. init stores the application context and configurator, then applies them at once
 * or defers them. getGlobalInterceptors, getNetworkParts, getUrlRewriter, setNetworkParts and stop
 * all call applyConfigurator first, so configuration happens on first use. getRequestQueue does
 * not, so it returns null until the configuration has been applied.
 */
package com.telvilia.mobile.network.core;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;
import com.telvilia.mobile.network.core.parser.ResponseParser;
import com.telvilia.mobile.network.core.parts.HttpNetworkParts;
import com.telvilia.mobile.network.core.parts.VolleyNetworkParts;
import com.telvilia.mobile.network.core.serializer.JsonSerializer;
import com.telvilia.mobile.network.http2.OkHttpStack;

import java.util.ArrayList;
import java.util.List;

/**
 * Protocol 및 수행 결과 파서를 구현해 놓은 객체
 * 최초에 init을 한 다음, Protocol 구현을 바꿔야하는 상황일 경우에 대비하여
 * getter/setter를 제공
 */
public class RequestManager implements IRequestManager {

    private static final RequestManager instance = new RequestManager();

    private Context context;
    private RequestQueue requestQueue;
    private NetworkConfigurator configurator;
    private UrlRewriter urlRewriter;
    private final List globalInterceptors = new ArrayList();
    private HttpNetworkParts networkParts;

    private RequestManager() {}

    public static RequestManager getInstance() { return instance; }

    public RequestQueue getRequestQueue() { return this.requestQueue; }

    public void init(Context context, final NetworkConfigurator config, boolean immediately) {
        // Stored as the application context and cleared once the configurator has been applied.
        this.context = context.getApplicationContext();
        this.configurator = config;
        if (immediately) {
            applyConfigurator();

        }
    }

    /**
     * 설정된 NetworkConfigurator를 한 번만 적용하고 이후 참조를 해제
     */
    public void applyConfigurator() {
        // Double-checked test: the unlocked check skips locking once applied, and the check inside
        // the lock stops a second thread from building another queue.
        if (configurator == null) {
            return;
        }

        synchronized (this) {
            if (configurator == null) {
                return;
            }
            requestQueue = Volley.newRequestQueue(
                    context,
                    new OkHttpStack(
                            configurator.provideOkHttpInterceptor(),
                            configurator.provideOkHttpNetworkInterceptor(),
                            configurator.provideOkHttpNetworkInterceptors(),
                            configurator.provideEventListenerFactory()
                    )
            );
            ResponseParser responseParser = configurator.provideResponseParser();

            JsonSerializer jsonSerializer = configurator.provideJsonSerializer();
            urlRewriter = configurator.provideUrlRewriter();

            networkParts = new VolleyNetworkParts(requestQueue, responseParser, jsonSerializer);
            // Cleared before refilling, so applying after a new init replaces the global
            // interceptors rather than adding to them.
            globalInterceptors.clear();

            List protocolInterceptors = configurator.provideGlobalInterceptors();
            if (protocolInterceptors != null) {
                globalInterceptors.addAll(protocolInterceptors);
            }

            VolleyLog.DEBUG = configurator.isVerbose();

            // A null configurator marks the configuration as applied; the context is dropped once
            // the queue is built.
            configurator = null;
            context = null;
        }
    }

    @Override
    public List getGlobalInterceptors() {
        applyConfigurator();
        return globalInterceptors;
    }

    @Override
    public HttpNetworkParts getNetworkParts() {
        applyConfigurator();
        return networkParts;
    }

    @Override
    public UrlRewriter getUrlRewriter() {
        applyConfigurator();
        return urlRewriter;
    }

    @Override
    public void setNetworkParts(HttpNetworkParts parts) {
        applyConfigurator();
        // applyConfigurator runs first so a pending configuration cannot later overwrite the parts
        // set here.
        networkParts = parts;
    }

    @Override
    public void stop() {
        applyConfigurator();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
