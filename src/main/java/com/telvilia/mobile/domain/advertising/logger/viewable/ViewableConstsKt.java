/*
 * Constants shared by the viewable-impression code: three event-source labels that tag what
 * triggered a check, plus numeric timing and area values used as thresholds.
 */
package com.telvilia.mobile.domain.advertising.logger.viewable;

import org.jetbrains.annotations.NotNull;

public final class ViewableConstsKt {
    @NotNull
    public static final String EVENT_SOURCE_TIMER = "timer";
    @NotNull
    public static final String EVENT_SOURCE_SCROLL = "scroll";
    @NotNull
    public static final String EVENT_SOURCE_SHORTEN_TIMER = "shorten_timer";
    /**
     * 화면에 보여졋다고 판단할 시간 반경, 50ms
     */
    public static final long sampleDuration = 50L;
    public static final long backfillValue = 10000L;
    public static final float exposedArea = 0.5F;
}
