/*
 * Tracks a screen's timing through one TtiLogger: initLogger creates it with the given id and
 * marks creation, logOnViewCreated marks inflation and logOnStop finishes it. Before initLogger,
 * both log calls do nothing and getTtiLogger returns null.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor;

import com.telvilia.mobile.domain.travel.legacy.guell.model.interactor.TravelLogInteractor;
import com.telvilia.mobile.domain.travel.legacy.guell.model.interactor.TravelLogTtiInteractor;
import com.telvilia.mobile.tti.Falcon;
import com.telvilia.mobile.tti.TtiLogger;

public class TravelOverseasHotelDetailLogInteractor implements TravelLogInteractor, TravelLogTtiInteractor {
    private TtiLogger ttiLogger;

    @Override
    public TtiLogger getTtiLogger() {
        return ttiLogger;
    }

    @Override
    public void initLogger(String loggerId) {
        ttiLogger = Falcon.createLoggerWithId(loggerId);
        ttiLogger.markCreate();
    }

    @Override
    public void logOnViewCreated() {
        if (ttiLogger != null) {
            ttiLogger.markInflated();
        }
    }

    @Override
    public void logOnStop() {
        if (ttiLogger != null) {
            ttiLogger.finish();
        }
    }
}
