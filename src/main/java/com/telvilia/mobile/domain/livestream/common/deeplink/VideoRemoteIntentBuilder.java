/*
 * Intent builder for a video screen with nine keys, each matched by a setter of the same name. The
 * keys are declared on the interface and again, with identical values, on a Companion singleton.
 * type takes an int, logEvent and logPage accept null, and the remaining six setters require
 * non-null strings. The keys are short camelCase words such as id and type with no prefix.
 */
package com.telvilia.mobile.domain.livestream.common.deeplink;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VideoRemoteIntentBuilder extends ActivityIntentBuilderInterface<VideoRemoteIntentBuilder> {
    @NotNull
    public static final String EXTRA_AUTHOR = "author";
    @NotNull
    public static final String EXTRA_BUSINESS_TYPE = "businessType";
    @NotNull
    public static final String EXTRA_COVER_URL = "coverUrl";
    /**
     * The key is just id, so it is told apart from other extras only by the intent it travels in.
     */
    @NotNull
    public static final String EXTRA_ID = "id";
    @NotNull
    public static final String EXTRA_LOG_EVENT = "logEvent";
    @NotNull
    public static final String EXTRA_LOG_PAGE = "logPage";
    @NotNull
    public static final String EXTRA_TITLE = "title";
    @NotNull
    public static final String EXTRA_TYPE = "type";
    @NotNull
    public static final String EXTRA_VIDEO_URL = "videoUrl";

    /**
     * Copy of the interface constants with the same values. Changing one copy alone would split
     * the key that writers and readers use.
     */
    static final class Companion {
        @NotNull
        public static final String EXTRA_AUTHOR = "author";
        @NotNull
        public static final String EXTRA_BUSINESS_TYPE = "businessType";
        @NotNull
        public static final String EXTRA_COVER_URL = "coverUrl";
        @NotNull
        public static final String EXTRA_ID = "id";
        @NotNull
        public static final String EXTRA_LOG_EVENT = "logEvent";
        @NotNull
        public static final String EXTRA_LOG_PAGE = "logPage";
        @NotNull
        public static final String EXTRA_TITLE = "title";
        @NotNull
        public static final String EXTRA_TYPE = "type";
        @NotNull
        public static final String EXTRA_VIDEO_URL = "videoUrl";
        static final Companion instance = new Companion();

        private Companion() {}
    }

    @NotNull
    VideoRemoteIntentBuilder author(@NotNull String author);

    @NotNull
    VideoRemoteIntentBuilder businessType(@NotNull String businessType);

    @NotNull
    VideoRemoteIntentBuilder coverUrl(@NotNull String coverUrl);

    @NotNull
    VideoRemoteIntentBuilder id(@NotNull String id);

    /**
     * logEvent and logPage are the only nullable parameters, so callers may omit logging data but
     * not the content fields.
     */
    @NotNull
    VideoRemoteIntentBuilder logEvent(@Nullable String logEvent);

    @NotNull
    VideoRemoteIntentBuilder logPage(@Nullable String logPage);

    @NotNull
    VideoRemoteIntentBuilder title(@NotNull String title);

    /**
     * The only numeric setter here; every other video field is a string.
     */
    @NotNull
    VideoRemoteIntentBuilder type(int type);

    @NotNull
    VideoRemoteIntentBuilder videoUrl(@NotNull String videoUrl);

    /**
     * Without modifiers, this interface field is still implicitly public static final, matching
     * the explicit form in the sibling builders.
     */
    @NotNull
    VideoRemoteIntentBuilder.Companion companion = Companion.instance;

}
