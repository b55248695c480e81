/*
 * Defines how a referrer parameter map is handled and how follow-up work is plugged in. Each
 * ReferTag pairs an enum constant with a lowercase content tag. ReferTagKey lets
 * ReferrerReceivedAction instances be gathered into a map keyed by ReferTag. The implementation
 * matches the incoming content type against these tags and then runs the action mapped to the
 * matched tag.
 */
package com.telvilia.mobile.common.mornitoring.referrer;

import dagger.MapKey;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * App link referrer를 처리한다
 */
public interface InstallReferrerHandler {
    /**
     * referrer data 처리
     * @param dataReferrer
     */
    void handleReferrerData(@Nullable Map<String, String> dataReferrer);

    /**
     * 처리 한 후 콜백을 수행 한다
     */
    public interface ReferrerReceivedAction {
        /**
         * In the implementation, this receives the same map that was passed to handleReferrerData,
         * after the tag-specific handling has run.
         */
        void onReceived(@NotNull Map<String, String> params);
    }

    public enum ReferTag {
        REFER_TAG_DEAL("deal"),
        REFER_TAG_PRODUCT("product"),
        REFER_TAG_SEARCH("search"),
        REFER_TAG_HOME("home"),
        REFER_TAG_EVENT("event"),
        REFER_TAG_PROMOTION("promotion"),
        REFER_TAG_LIST("list"),
        REFER_TAG_COLLECTION("collection"),
        ;

        /**
         * Built once from values() when the class loads, and returned as is by getEntries.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        private final String tag;

        ReferTag(String tag) {
            this.tag = tag;
        }

        @NotNull
        public final String getTag() {
            return tag;
        }

        @NotNull
        public static EnumEntries<ReferTag> getEntries() {
            return $ENTRIES;
        }
    }

    @MapKey
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ReferTagKey {
        ReferTag value();
    }
}
