/*
 * Singleton LoggingConfig that switches on both exposure logging and component exposure logging.
 * Each getter returns a constant true, so the answers never change at runtime.
 */
package com.telvilia.mobile.commonui.rds.renderengine.logging;

import org.jetbrains.annotations.NotNull;

public final class DefaultLoggingConfig implements LoggingConfig {

    @NotNull
    public static final DefaultLoggingConfig INSTANCE = new DefaultLoggingConfig();

    private static final boolean sendComponentExposureLogging = true;
    private static final boolean sendExposureLogging = true;

    /**
     * The private constructor keeps INSTANCE the only object of this class.
     */
    private DefaultLoggingConfig() {
    }

    @Override
    public boolean getSendExposureLogging() {
        return sendExposureLogging;
    }

    @Override
    public boolean getSendComponentExposureLogging() {
        return sendComponentExposureLogging;
    }
}
