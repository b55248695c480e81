/*
 * Keeps one TtiLogger for the intro page, created lazily by startTracking and tagged page=intro.
 * stopTracking and endTracking need startTracking first, and getTtiLogger returns null before it.
 */
package com.telvilia.mobile.domain.intro.model.interactor.logger;

import com.telvilia.mobile.tti.Falcon;
import com.telvilia.mobile.tti.TtiLogger;

public class LatencyTrackerLogger implements LatencyLogger {

    private TtiLogger ttiLogger;


    /**
     * Repeated calls keep the first logger and do not restart it.
     */
    private void ensureLogger() {
        if (ttiLogger != null) {
            return;
        }

        ttiLogger = Falcon.createLogger();
        ttiLogger.putTag("page", "intro");
        ttiLogger.start();
    }

    @Override
    public TtiLogger getTtiLogger() {
        return ttiLogger;
    }

    @Override
    public void stopTracking() {
        ttiLogger.stop();
    }

    @Override
    public void endTracking() {
        ttiLogger.finish();
    }

    @Override
    public void startTracking() {
        ensureLogger();
    }
}
