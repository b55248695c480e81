/*
 * Process-wide singleton holding the current screen type for frame metrics. setScreenType writes
 * it, getScreenType reads it and resetScreenType clears it to null.
 */
package com.telvilia.mobile.common.logger;

import com.telvilia.mobile.monitoring.metric.frame.ScreenTypeProvider;

import org.jetbrains.annotations.NotNull;

public final class FrameMetricScreenTypeProvider implements ScreenTypeProvider {
    @NotNull
    public static final FrameMetricScreenTypeProvider INSTANCE = new FrameMetricScreenTypeProvider();
    /**
     * Static, so every caller shares one value and the last write wins. It is null until first set
     * and after a reset.
     */
    private static String screenType;

    private FrameMetricScreenTypeProvider() {
    }

    public final void setScreenType(String value) {
        screenType = value;
    }

    @Override
    public String getScreenType() {
        return screenType;
    }

    @Override
    public void resetScreenType() {
        screenType = null;
    }
}
