/*
 * A search latency tracker variant that logs under its own page and result names and replaces the
 * result interceptor list with a single named timer, keeping the filter list and logger defaults
 * it inherits.
 */
package com.telvilia.mobile.domain.search.monitoring.tti.searchlatency;

import com.telvilia.mobile.common.tti.TTILoggerProvider;
import com.telvilia.mobile.common.tti.TimeInterceptor;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.ArrayList;
import java.util.List;

public class SearchLatencyAddImageLoadTrackerInteractor extends SearchLatencyTrackerInteractor {

    public SearchLatencyAddImageLoadTrackerInteractor(TTILoggerProvider ttiLoggerProvider) {
        // Uses the three-argument constructor, so the Gson field is never assigned; the result
        // list built here does not use it.
        super("srp_comp", "searchResult_comp", ttiLoggerProvider);
    }

    @Override
    public List<Interceptor> getLogInterceptorListForResult() {
        List<Interceptor> timeInterceptors = new ArrayList<>();
        timeInterceptors.add(TimeInterceptor.createNamed(getTTILogger(), "searchResult"));
        return timeInterceptors;
    }
}
