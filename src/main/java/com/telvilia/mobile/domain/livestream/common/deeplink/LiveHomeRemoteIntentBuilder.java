/*
 * Intent builder whose chained setters cover category, default page, source, tag and an
 * already-open flag. The string constants supply the page-type values main, follow and special,
 * and the keys category, source and tag. EXTRA_PAGE_TYPE names the extra that carries the chosen
 * page type. Every constant is declared twice with identical values, once on the interface and
 * once on its Companion singleton.
 */
package com.telvilia.mobile.domain.livestream.common.deeplink;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LiveHomeRemoteIntentBuilder extends ActivityIntentBuilderInterface<LiveHomeRemoteIntentBuilder> {
    @NotNull
    public static final String EXTRA_PAGE_TYPE = "EXTRA_PAGE_TYPE";
    @NotNull
    public static final String PAGE_CATEGORY = "category";
    @NotNull
    public static final String PAGE_SOURCE = "source";
    @NotNull
    public static final String PAGE_TAG = "tag";
    @NotNull
    public static final String PAGE_TYPE_FOLLOW = "follow";
    @NotNull
    public static final String PAGE_TYPE_MAIN = "main";
    @NotNull
    public static final String PAGE_TYPE_SPECIAL = "special";

    /**
     * Both the Java and Kotlin retentions are SOURCE, so the annotation is dropped from class
     * files and has no members. Nothing at run time can check it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    static @interface PageType {
    }

    /**
     * Mirror of the interface constants. The values must stay identical, or Java and Kotlin
     * callers would write and read different keys.
     */
    static final class Companion {
        @NotNull
        public static final String EXTRA_PAGE_TYPE = "EXTRA_PAGE_TYPE";
        @NotNull
        public static final String PAGE_CATEGORY = "category";
        @NotNull
        public static final String PAGE_SOURCE = "source";
        @NotNull
        public static final String PAGE_TAG = "tag";
        @NotNull
        public static final String PAGE_TYPE_FOLLOW = "follow";
        @NotNull
        public static final String PAGE_TYPE_MAIN = "main";
        @NotNull
        public static final String PAGE_TYPE_SPECIAL = "special";
        static final Companion instance = new Companion();

        private Companion() {

        }
    }

    /**
     * category, source and tag accept null, while defaultPage requires a non-null string.
     */
    @NotNull
    LiveHomeRemoteIntentBuilder category(@Nullable String category);

    @NotNull
    LiveHomeRemoteIntentBuilder defaultPage(@NotNull String defaultPage);

    /**
     * Takes a primitive boolean, so unlike the nullable string setters it always passes a definite
     * true or false.
     */
    @NotNull
    LiveHomeRemoteIntentBuilder existLiveHomeAlready(boolean exist);

    @NotNull
    LiveHomeRemoteIntentBuilder source(@Nullable String source);

    @NotNull
    LiveHomeRemoteIntentBuilder tag(@Nullable String tag);

    @NotNull
    static final LiveHomeRemoteIntentBuilder.Companion companion = LiveHomeRemoteIntentBuilder.Companion.instance;
}
