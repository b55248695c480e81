/*
 * Declares operations to read and refresh A/B-test-driven settings (startup-time experiment,
 * network error monitoring, debug logging), plus an enum that pairs each experiment with its
 * ABTestInfo.
 */
package com.telvilia.mobile.common.module;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import lombok.Getter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CachedABTestSharedPref {

    @Nullable CommonFeatureFlag.StartupTimeExperiment getStartupTimeExperiment();

    boolean isNetworkErrorMonitoringEnable();

    boolean isDebugLogEnabled();

    void updateExtraInfo();

    void updateLazyNetworkErrorMonitoringEnable();

    void updateStartupTimeExperiment();

    void clearSimilarButtonExposed();

    @Getter
    enum Info {
        DEBUG_LOGGING(new ABTestInfo(21908, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY));

        /**
         * Enum static fields initialize after the constants, so values() already holds every
         * constant here, in declaration order.
         */
        private static final EnumEntries<Info> $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        private final ABTestInfo value;

        Info(final ABTestInfo value) {
            // toString() returns the constant name, such as "DEBUG_LOGGING", because Enum sets the
            // name before this body runs and Info does not override toString.
            value.description = toString();
            this.value = value;
        }

        @NotNull
        public ABTestInfo getValue() {
            return value;
        }

        @NotNull
        public static EnumEntries<Info> getEntries() {
            return $ENTRIES;
        }
    }
}
