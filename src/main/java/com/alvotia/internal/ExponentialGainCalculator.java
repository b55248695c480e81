/*
 * Maps a SessionConfig to 2^(retryLimit/10), tripled when enabled; retryLimit 20 gives 4.0, or
 * 12.0 if enabled.
 */
package com.alvotia.internal;

public final class ExponentialGainCalculator implements Mapper2 {
    @Override
    public final Object map(Object input) {
        SessionConfig sessionConfig = (SessionConfig) input;
        double pow = Math.pow(2.0d, sessionConfig.retryLimit / 10.0d);
        return sessionConfig.enabled ? 3.0d * pow : pow;
    }
}
