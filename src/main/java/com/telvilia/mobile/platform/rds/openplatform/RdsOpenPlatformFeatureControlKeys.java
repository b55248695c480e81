/*
 * String keys that name feature-control toggles for the component library, held with no other
 * state. Each value is a compile-time constant, so Java code referencing it gets the string
 * inlined and must be recompiled if the value changes. Editing a value changes which toggle that
 * code names, so keep values unique. The private constructor leaves INSTANCE as the only instance.
 */
package com.telvilia.mobile.platform.rds.openplatform;

import org.jetbrains.annotations.NotNull;

public final class RdsOpenPlatformFeatureControlKeys {
    @NotNull
    public static final String OPEN_PLATFORM_IMAGE_WATCHER = "ECFS-71636_OPEN_PLATFORM_IMAGE_WATCHER";
    @NotNull
    public static final String FIX_BADGE_ONLY_ICON_ISSUE = "RDS-5863";
    @NotNull
    public static final String FIX_MESSAGEBOX_RADIUS = "ECFS-66751";
    @NotNull
    public static final String MESSAGEBOX_CHANGE_FONT_COLOR = "RDS-3723-MESSAGEBOX_CHANGE_FONT_COLOR";
    @NotNull
    public static final String FIX_BUTTON_MIN_WIDTH_ISSUE = "RDS-5962";
    @NotNull
    public static final String FIX_MESSAGEBOX_END_BUTTON_THEME_ISSUE = "RDS-5967";
    @NotNull
    public static final String FIX_BUTTON_ICON_XML_PREVIEW_ISSUE = "RDS-5064";
    @NotNull
    public static final String APPLY_LABEL_LINE_HEIGHT_SPAN = "RDS-4961";

    @NotNull
    public static final RdsOpenPlatformFeatureControlKeys INSTANCE = new RdsOpenPlatformFeatureControlKeys();

    private RdsOpenPlatformFeatureControlKeys() {}
}
