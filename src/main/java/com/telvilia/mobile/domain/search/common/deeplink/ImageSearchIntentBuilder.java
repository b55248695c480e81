/*
 * Declares a chainable image search intent builder that takes a session id and a source type code,
 * together with the keys those values are passed under.
 */
package com.telvilia.mobile.domain.search.common.deeplink;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ImageSearchIntentBuilder extends ActivityIntentBuilderInterface<ImageSearchIntentBuilder> {

    @NotNull
    ImageSearchIntentBuilder setSessionId(@Nullable String sessionId);

    /**
     * The source type is annotated non-null, unlike the session id, so callers must not pass null
     * here.
     */
    @NotNull
    ImageSearchIntentBuilder setSourceType(@NotNull String sourceTypeCode);

    @NotNull
    Companion companion = Companion.instance;

    @NotNull
    String KEY_SESSION_ID = "session_id";

    @NotNull
    String KEY_SOURCE_TYPE = "source_type";

    /**
     * Repeats the interface keys with identical literals, so any change must be made in both
     * places.
     */
    final class Companion {
        static final Companion instance = new Companion();

        @NotNull
        public static final String KEY_SESSION_ID = "session_id";

        @NotNull
        public static final String KEY_SOURCE_TYPE = "source_type";

        private Companion() {

        }
    }
}
