/*
 * Builds the interceptor lists that time search requests through a shared TTI logger, and stamps
 * that logger with search defaults. The filter list carries one named timer. The result list adds
 * Gson-backed parse timing, data size logging and, when the feature setting gives a positive
 * value, a delay. initTTILogger and resetTTILogger both reapply the defaults, so the tagging is
 * set again after a reset.
 */
package com.telvilia.mobile.domain.search.monitoring.tti.searchlatency;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.tti.DelayInterceptor;
import com.telvilia.mobile.common.tti.SearchCalculator;
import com.telvilia.mobile.common.tti.TTILoggerProvider;
import com.telvilia.mobile.common.tti.TimeInterceptor;
import com.telvilia.mobile.commonui.widgetplatform.ParseTimeInterceptor;
import com.telvilia.mobile.domain.search.features.SearchResultPageFeatures;
import com.telvilia.mobile.domain.search.monitoring.tti.datasize.DataSizeLoggingInterceptor;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SearchLatencyTrackerInteractor extends LatencyTrackerInteractor implements SearchLatencyInteractor {

    /**
     * Passed to the parse-time interceptor; only the public constructor assigns it.
     */
    private Gson gson;

    public SearchLatencyTrackerInteractor(TTILoggerProvider ttiLoggerProvider, Gson gson) {
        super("srp", "searchResult", ttiLoggerProvider);
        this.gson = gson;
    }

    /**
     * Tags the logger with type searchResult and hands a fresh SearchCalculator to the logger's o
     * method.
     */
    private void applyLoggerDefaults() {
        getTTILogger().k("type", "searchResult");
        getTTILogger().o(new SearchCalculator());
    }

    /**
     * Forwards the pair to the logger's k method, the same call used for the type tag.
     */
    public void setLogParam(String key, String value) {
        getTTILogger().k(key, value);
    }

    @Override
    public List<Interceptor> getLogInterceptorList() {
        List<Interceptor> timeInterceptors = new ArrayList<>();
        timeInterceptors.add(TimeInterceptor.createNamed(getTTILogger(), "searchFilter"));
        return timeInterceptors;
    }

    @Override
    public List<Interceptor> getLogInterceptorListForResult() {
        List<Interceptor> timeInterceptors = new ArrayList<>();
        timeInterceptors.add(TimeInterceptor.createNamed(getTTILogger(), "searchResult"));
        timeInterceptors.add(new ParseTimeInterceptor(getTTILogger(), "srp", gson));
        timeInterceptors.add(new DataSizeLoggingInterceptor(getTTILogger()));
        // Zero or below adds no delay; a value of 300, for example, appends a DelayInterceptor
        // after the data size logger.
        long delayTime = SearchResultPageFeatures.getDelayTime();
        if (delayTime > 0) {
            timeInterceptors.add(new DelayInterceptor(delayTime));
        }
        return timeInterceptors;
    }

    @Override
    public void initTTILogger() {
        // The defaults go on after the superclass call, so they apply to whatever logger state it
        // leaves.
        super.initTTILogger();
        applyLoggerDefaults();
    }

    @Override
    public void resetTTILogger() {
        super.resetTTILogger();
        applyLoggerDefaults();
    }

    /**
     * Leaves gson unassigned; used by subclasses that pass their own page and result names.
     */
    SearchLatencyTrackerInteractor(String pageName, String resultName, TTILoggerProvider ttiLoggerProvider) {
        super(pageName, resultName, ttiLoggerProvider);
    }

}
