/*
 * Wraps one TtiLogger that measures the intro screen's launch latency. The logger is created
 * lazily and tagged with page intro. initLatencyLogger must run before the lifecycle marks,
 * because those methods call the logger directly.
 */
package com.telvilia.mobile.domain.startup.splash.model.interactor.logger;

import com.telvilia.mobile.tti.Falcon;
import com.telvilia.mobile.tti.TtiLogger;

/**
 * Description : 앱 실행 Latency 로깅 레이어 구현체
 */

public class LatencyTrackerLogger implements LatencyLogger {

    private TtiLogger ttiLogger;

    private void createTtiLogger() {
        // Repeat calls keep the existing logger, so earlier marks and extras are not reset.
        if (ttiLogger != null) return;

        ttiLogger = Falcon.createLogger();
        ttiLogger.putExtra("page", "intro");
    }

    @Override
    public TtiLogger getTtiLogger() {
        return ttiLogger;
    }

    @Override
    public void initLatencyLogger() {
        createTtiLogger();
    }

    @Override
    public void onCreateTtiLogger() {
        ttiLogger.markCreate();
    }

    @Override
    public void onStopTtiLogger() {
        ttiLogger.finish();
    }

    @Override
    public void onViewCreatedTtiLogger() {
        ttiLogger.markInflated();
    }
}
