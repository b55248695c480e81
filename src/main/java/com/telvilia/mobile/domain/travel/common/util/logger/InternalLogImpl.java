/*
 * Sends each reported error two ways: a debug log entry tagged with the reporting class's simple
 * name, then the shared error collector.
 */
package com.telvilia.mobile.domain.travel.common.util.logger;

import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject;
import com.telvilia.mobile.foundation.util.L;

public class InternalLogImpl implements InternalLog {

    @Override
    public void log(Class clazz, Exception e) {
        // A null clazz throws NullPointerException here, so the collector is never reached.
        L.d(clazz.getSimpleName(), e);
        ErrorCollectorFacadeObject.INSTANCE.startActionCrashlyticsCollect(e);
    }

    @Override
    public void log(Class clazz, Throwable e) {
        L.d(clazz.getSimpleName(), e);
        ErrorCollectorFacadeObject.INSTANCE.startActionCrashlyticsCollect(e);
    }
}
