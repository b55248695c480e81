/*
 * Wraps one TtiLogger. initLogger creates it, tags it with page "plp" and starts it. addParam
 * routes each parameter through TtiLoggerParamUtil, and sendLog ends the logger. initLogger must
 * run before the other methods, because the field stays null until then and sendLog would throw a
 * NullPointerException.
 */
package com.telvilia.mobile.domain.travel.legacy.plp.model.interactor.logger;

import com.telvilia.mobile.common.tti.TtiLoggerParamUtil;
import com.telvilia.mobile.tti.Falcon;
import com.telvilia.mobile.tti.TtiLogger;

public class LatencyTrackerLogger implements LatencyLogger {

    private TtiLogger logger;

    @Override
    public void initLogger() {
        logger = createLogger();
    }

    @Override
    public TtiLogger getLogger() {
        return logger;
    }

    @Override
    public void sendLog() {
        getLogger().end();
    }

    @Override
    public void addParam(String key, String value) {
        // The field is replaced with the util's return value, so later params and sendLog use
        // whichever logger the util returns.
        logger = TtiLoggerParamUtil.addParam(key, value, getLogger());
    }

    private TtiLogger createLogger() {
        // The param is set before start(), so it is present from the start of the measurement.
        logger = Falcon.createLogger();
        logger.putParam("page", "plp");
        logger.start();

        return logger;
    }
}
