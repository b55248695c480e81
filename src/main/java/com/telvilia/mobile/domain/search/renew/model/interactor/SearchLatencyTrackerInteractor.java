/*
 * Search-result latency tracker built on LatencyTrackerInteractor: it names itself srp with finish
 * event searchResult, configures the tracker when tracking starts, and hands out TimeInterceptor
 * lists tied to that tracker for result and filter requests.
 */
package com.telvilia.mobile.domain.search.renew.model.interactor;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.tti.SearchCalculator;
import com.telvilia.mobile.common.tti.TimeInterceptor;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.ArrayList;
import java.util.List;

public class SearchLatencyTrackerInteractor extends LatencyTrackerInteractor implements SearchLatencyInteractor {

    public SearchLatencyTrackerInteractor() {
        super("srp", "searchResult");
    }

    /**
     * Package-private so subclasses such as the srp_comp variant can supply their own names.
     */
    SearchLatencyTrackerInteractor(@NonNull String name, @NonNull String finishEventName) {
        super(name, finishEventName);
    }

    @Override
    public List<Interceptor> createFilterInterceptors() {
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(TimeInterceptor.create(getLatencyTracker(), "searchFilter"));

        return interceptors;
    }

    @Override
    public void startTracking() {
        // Base start runs first; the type param and SearchCalculator are then set on the tracker
        // that getLatencyTracker returns.
        super.startTracking();

        getLatencyTracker().addParam("type", "searchResult");
        getLatencyTracker().setCalculator(new SearchCalculator());
    }

    public List<Interceptor> createInterceptors() {
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(TimeInterceptor.create(getLatencyTracker(), "searchResult"));

        return interceptors;
    }
}
