/*
 * Answers the TuneWrapper queries by reading the Tune singleton on each call.
 */
package com.telvilia.mobile.common.wrapper.internal;

import com.telvilia.mobile.common.wrapper.TuneWrapper;
import com.tune.Tune;

public class TuneWrapperImpl implements TuneWrapper {
    @Override
    public boolean isGoogleAdTrackingEnabled() {
        // Negated because Tune reports whether tracking is limited, while this method reports
        // whether it is enabled.
        return !Tune.getInstance().getGoogleAdTrackingLimited();
    }

    @Override
    public String getGoogleAdvertisingId2() {
        return Tune.getInstance().getGoogleAdvertisingId();
    }
}
