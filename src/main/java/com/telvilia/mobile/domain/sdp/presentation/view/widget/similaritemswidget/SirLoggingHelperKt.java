/*
 * Holds constants only: four string keys and one int threshold of 100, with no methods. Each key's
 * string matches its constant name in camel case.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.similaritemswidget;

import org.jetbrains.annotations.NotNull;

public final class SirLoggingHelperKt {

    /**
     * Changing a string value changes the key that readers of these constants see, while renaming
     * the constant does not.
     */
    @NotNull
    public static final String KEY_MAX_USER_SEEN_WIDGET_HEIGHT_RATIO = "maxUserSeenWidgetHeightRatio";
    public static final int VISIBLE_THRESHOLD = 100;

    @NotNull
    public static final String KEY_TOTAL_VISIBLE_THRESHOLD = "totalVisibleThreshold";

    @NotNull
    public static final String KEY_TOTAL_VISIBLE_DURATION = "totalVisibleDuration";

    @NotNull
    public static final String KEY_WIDGET_TO_SCREEN_HEIGHT_RATIO = "widgetToScreenHeightRatio";
}
