/*
 * Stateless singleton RdsLoggingService whose tracking calls ignore their argument, null included,
 * and record nothing.
 */
package com.telvilia.mobile.rds.extension.service;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyRdsLoggingService implements RdsLoggingService {
    @NotNull
    public static final EmptyRdsLoggingService INSTANCE = new EmptyRdsLoggingService();

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private EmptyRdsLoggingService() {
    }

    @Override
    public void doClickTracking(@Nullable Object spm) {

    }

    @Override
    public void doExposureTracking(@Nullable Object spm) {

    }
}
