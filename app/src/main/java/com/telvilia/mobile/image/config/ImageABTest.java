/*
 * Answers one A/B test question for image code: Info pairs each flag with an ABTestInfo, and
 * isCacheUrlExtractCdnEnabled gets the test manager through the Hilt application entry point and
 * passes that entry's testId to isB. ImageABTest holds no state and is used through INSTANCE.
 */
package com.telvilia.mobile.image.config;

import android.content.Context;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;

import dagger.hilt.android.EntryPointAccessors;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public final class ImageABTest {

    @NotNull
    public static final ImageABTest INSTANCE = new ImageABTest();

    private ImageABTest() {}

    public enum Info {
        CACHE_URL_EXTRACT_CDN_INFO(new ABTestInfo(63383, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY));

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        private final ABTestInfo value;

        /**
         * Info does not override toString, so this writes the constant's name, such as
         * CACHE_URL_EXTRACT_CDN_INFO, into the shared ABTestInfo when the enum is initialised.
         */
        Info(ABTestInfo value) {
            this.value = value;
            value.description = this.toString();
        }

        @NotNull
        public final ABTestInfo getValue() { return value; }

        @NotNull
        public static EnumEntries<Info> getEntries() { return $ENTRIES; }
    }

    public final boolean hasContext(Context context) {
        return context != null;
    }

    public final boolean isCacheUrlExtractCdnEnabled(Context context) {
        // A null context returns false before any Hilt lookup, so a caller without a context
        // always takes the disabled path.
        if (context == null) {
            return false;
        }

        return ((ImageModule)EntryPointAccessors.fromApplication(context, ImageModule.class))
                .getAbTestManager()
                .isB(Info
                        .CACHE_URL_EXTRACT_CDN_INFO
                        .getValue()
                        .testId);
    }
}
