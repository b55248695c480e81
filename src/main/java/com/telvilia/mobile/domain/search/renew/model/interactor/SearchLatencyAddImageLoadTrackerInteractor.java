/*
 * Variant of the search latency tracker that reports under srp_comp with finish event
 * searchResult_comp.
 */
package com.telvilia.mobile.domain.search.renew.model.interactor;

import com.telvilia.mobile.common.tti.TimeInterceptor;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.ArrayList;
import java.util.List;

public class SearchLatencyAddImageLoadTrackerInteractor extends SearchLatencyTrackerInteractor {

    public SearchLatencyAddImageLoadTrackerInteractor() {
        super("srp_comp", "searchResult_comp");
    }

    /**
     * Returns a new list with one TimeInterceptor labelled searchResult on this tracker, the same
     * as the parent's version.
     */
    @Override
    public List<Interceptor> createInterceptors() {
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(TimeInterceptor.create(getLatencyTracker(), "searchResult"));

        return interceptors;
    }

}
