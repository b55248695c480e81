/*
 * Declares the start, stop and end of latency tracking, plus access to its TtiLogger.
 */
package com.telvilia.mobile.domain.intro.model.interactor.logger;

import com.telvilia.mobile.tti.TtiLogger;

public interface LatencyLogger {

    TtiLogger getTtiLogger();

    void stopTracking();

    void endTracking();

    void startTracking();
}
