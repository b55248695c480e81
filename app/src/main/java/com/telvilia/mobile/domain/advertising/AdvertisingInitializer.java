/*
 * Declares the advertising setup contract: setup and deferred DCO init each take a Context, the
 * deferred one also a DeferredTiming value naming one of three moments, and updateAdInfo takes
 * nothing.
 */
package com.telvilia.mobile.domain.advertising;

import android.content.Context;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public interface AdvertisingInitializer {

    void setup(@NotNull Context context);

    void dcoDeferredInit(@NotNull Context context, @NotNull DeferredTiming timing);

    void updateAdInfo();

    /**
     * dcoDeferredInit() 호출 시점 구분을 위함
     */
    public static enum DeferredTiming {
        AFTER_APP_STARTUP,AFTER_APPLICATION_CREATED,AFTER_HOME_LOAD;

        /**
         * Built once from values() when the enum class initializes, so getEntries hands back the
         * same list on every call.
         */
        @NotNull
        private static final EnumEntries<DeferredTiming> $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries<DeferredTiming> getEntries() {
            return $ENTRIES;
        }
    }
}
