/*
 * Five launch timing points. Each is passed with a time to AppLaunchLogger.traceActivityLifecycle.
 */
package com.telvilia.mobile.common.logger;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ActivityLifecycleStage {
    SplashActivityStartTime,
    SplashActivityInjectTime,
    MainActivityStartTime,
    MainActivityInjectTime,
    MainActivityCreateViewModelTime;

    @NotNull
    public static EnumEntries<ActivityLifecycleStage> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values() when the class loads; getEntries returns this same list, in
     * declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

}
