/*
 * Declares a latency-tracking lifecycle: start tracking, add parameters, expose the TtiLogger to
 * other code, and end tracking.
 */
package com.telvilia.mobile.domain.subscription.plp.model.interactor.logger;

import com.telvilia.mobile.tti.TtiLogger;

public interface LatencyLogger {
    void startLatencyTracking();
    void updateLatencyParam(String key, String value);
    TtiLogger getTtiLogger();
    void endLatencyTracking();
}
