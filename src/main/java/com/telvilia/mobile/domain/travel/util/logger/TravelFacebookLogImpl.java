/*
 * Implements TravelFacebookLog by handing each parameter to the FacebookLogger supplied at
 * construction.
 */
package com.telvilia.mobile.domain.travel.util.logger;

import com.telvilia.mobile.common.logger.FacebookLogger;

public class TravelFacebookLogImpl implements TravelFacebookLog {
    private final FacebookLogger facebookLogger;

    public TravelFacebookLogImpl(final FacebookLogger facebookLogger) {
        this.facebookLogger = facebookLogger;
    }

    @Override
    public void send(final String param) {
        // newLogger() is called again on every send rather than kept, and its result receives the
        // string through sendEventViewWithZeroSum.
        facebookLogger.newLogger()
                .sendEventViewWithZeroSum(param);
    }
}
