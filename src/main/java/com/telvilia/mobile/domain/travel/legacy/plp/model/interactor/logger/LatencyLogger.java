/*
 * Contract for a latency logger: set it up, add string parameters, expose the underlying
 * TtiLogger, then send.
 */
package com.telvilia.mobile.domain.travel.legacy.plp.model.interactor.logger;

import com.telvilia.mobile.tti.TtiLogger;

public interface LatencyLogger {
    void initLogger();

    void addParam(String key, String value);

    TtiLogger getLogger();

    void sendLog();
}
