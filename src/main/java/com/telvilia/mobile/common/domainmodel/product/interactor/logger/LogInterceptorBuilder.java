/*
 * Collects time interceptors for a TtiLogger into a list; withLogger adds one with a null key,
 * addTimeInterceptor one with a given key, and a null logger is skipped, so the list can stay
 * empty.
 */
package com.telvilia.mobile.common.domainmodel.product.interactor.logger;

import com.telvilia.mobile.common.tti.TimeInterceptor;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.ArrayList;
import java.util.List;

public class LogInterceptorBuilder {

    private List interceptors;

    public LogInterceptorBuilder() {
        interceptors = new ArrayList();
    }

    /**
     * Returns the builder's own list, not a copy.
     */
    public List build() {
        return interceptors;
    }

    public LogInterceptorBuilder withLogger(TtiLogger logger) {
        return addTimeInterceptor(logger, null);
    }

    public LogInterceptorBuilder addTimeInterceptor(final TtiLogger logger, final String key) {
        if (logger != null) {
            interceptors.add(TimeInterceptor.createNamed(logger, key));
        }
        return this;
    }
}
