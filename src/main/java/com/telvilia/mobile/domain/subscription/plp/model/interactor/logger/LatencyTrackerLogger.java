/*
 * Creates and starts a TtiLogger, tagged with page plp, when startLatencyTracking is called. Later
 * calls add parameters to that logger or end it.
 */
package com.telvilia.mobile.domain.subscription.plp.model.interactor.logger;

import com.telvilia.mobile.common.tti.TtiLoggerParamUtil;
import com.telvilia.mobile.tti.Falcon;
import com.telvilia.mobile.tti.TtiLogger;

public class LatencyTrackerLogger implements LatencyLogger {

    private TtiLogger ttiLogger;

    @Override
    public void startLatencyTracking() {
        ttiLogger = createTtiLogger();
    }

    @Override
    public TtiLogger getTtiLogger() {
        return ttiLogger;
    }

    @Override
    public void endLatencyTracking() {
        // Requires startLatencyTracking to have run first. Until then the field is null and this
        // call throws NullPointerException.
        getTtiLogger().end();
    }

    @Override
    public void updateLatencyParam(String key, String value) {
        // The field is replaced with whatever addParam returns, so later calls use that logger.
        ttiLogger = TtiLoggerParamUtil.addParam(key, value, getTtiLogger());
    }

    private TtiLogger createTtiLogger() {
        ttiLogger = Falcon.newTtiLogger();
        ttiLogger.putParam("page", "plp");
        ttiLogger.start();
        return ttiLogger;
    }

}
