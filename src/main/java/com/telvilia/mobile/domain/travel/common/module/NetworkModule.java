/*
 * Generic contract for one network request whose create overloads take a URL and a result class,
 * optionally with interceptors, a parameter map, or a parameter map and a ResponseParser.
 * executeAsync reports its result through a NetworkModuleCallback of the same T, and cancel and
 * isNotRunning complete the contract.
 */
package com.telvilia.mobile.domain.travel.common.module;

import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.parser.ResponseParser;

import java.util.List;
import java.util.Map;

public interface NetworkModule<T> {
    void create(String url, Class<T> classOfT);

    void create(String url, Class<T> classOfT, List<Interceptor> interceptors);

    void create(String url, Map<String, Object> paramMap, Class<T> classOfSrc);

    void create(String url, Map<String, Object> paramMap, Class<T> classOfSrc, ResponseParser responseParser);

    void executeAsync(NetworkModuleCallback<T> networkModuleCallback);

    void cancel();

    boolean isNotRunning();
}
