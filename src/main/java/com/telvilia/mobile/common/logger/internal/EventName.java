package com.telvilia.mobile.common.logger.internal;

import org.jetbrains.annotations.NotNull;

/**
 * Common Service 내에서 사용하는 Event 명칭 별 정의
 */
public final class EventName {
    /**
     * Event name constants. The private constructor keeps INSTANCE the only instance.
     */
    @NotNull public static final String BOTTOM_TAB_BAR = "BottomTabBar";
    @NotNull public static final EventName INSTANCE = new EventName();

    private EventName() {}
}
