/*
 * Declares a store that can be told to notify the intro callback. It also defines a
 * completion-callback interface, the two callback kinds, and a Dagger map-key annotation that lets
 * callbacks be bound in a map keyed by kind.
 */
package com.telvilia.mobile.common.abtest.data;

import dagger.MapKey;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public interface ABTestActionStore {

    void notifyIntroCallback();

    /**
     * ABTest 완료 콜백.
     */
    interface ABTestCompletedCallback {
        void onABTestCompletedCallback();
    }

    /**
     * Each constant is a possible key in the callback map.
     */
    enum ABTestCompletedCallbackType {
        COMMON_MODULE,
        APPLICATION_MODULE;

        @NotNull
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries<ABTestCompletedCallbackType> getEntries() {
            return $ENTRIES;
        }
    }

    @Retention(RetentionPolicy.RUNTIME)
    @MapKey
    @interface ABTestCompletedCallbackTypeKey {
        ABTestCompletedCallbackType value();
    }

}
