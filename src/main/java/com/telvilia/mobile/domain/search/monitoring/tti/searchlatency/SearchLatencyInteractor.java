/*
 * Contract for supplying the interceptors applied when a search result is fetched.
 */
package com.telvilia.mobile.domain.search.monitoring.tti.searchlatency;

import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.List;

public interface SearchLatencyInteractor {

    List<Interceptor> getLogInterceptorListForResult();
}
