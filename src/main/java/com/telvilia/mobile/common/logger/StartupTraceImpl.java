/*
 * Implements StartupTrace by setting the AMP monitoring domain to "startup" on start and clearing
 * it on end.
 */
package com.telvilia.mobile.common.logger;

import com.telvilia.mobile.monitoring.AMP;

public final class StartupTraceImpl implements StartupTrace {

    @Override
    public void start() {
        AMP.INSTANCE.setDomain("startup");
    }

    @Override
    public void end() {
        AMP.INSTANCE.clearDomain();
    }
}
