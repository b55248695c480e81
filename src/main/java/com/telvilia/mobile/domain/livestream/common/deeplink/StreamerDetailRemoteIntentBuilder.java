/*
 * Intent builder for a streamer detail screen with six setters, one for each of the six key
 * constants. Every key is declared on the interface and again, with identical values, on a
 * Companion singleton. Only streamerUserId accepts null; liveType takes an int and the other
 * setters take non-null strings. Some keys share a name with the live room builder's constants but
 * differ in value, so the two sets cannot be swapped.
 */
package com.telvilia.mobile.domain.livestream.common.deeplink;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StreamerDetailRemoteIntentBuilder extends ActivityIntentBuilderInterface<StreamerDetailRemoteIntentBuilder> {
    /**
     * The key is liveType, whereas the live room builder stores its live type under extra_type.
     */
    @NotNull
    public static final String EXTRA_LIVE_TYPE = "liveType";
    @NotNull
    public static final String EXTRA_PREVIOUS_PAGE = "previousPage";
    /**
     * room_id is the only snake_case key here; the other keys are camelCase.
     */
    @NotNull
    public static final String EXTRA_ROOM_ID = "room_id";
    @NotNull
    public static final String EXTRA_SOURCE = "source";
    /**
     * Same string as the live room builder's EXTRA_STREAMER_ID, so both builders write the
     * streamer id under one key.
     */
    @NotNull
    public static final String EXTRA_STREAMER_ID = "streamerUserId";
    @NotNull
    public static final String EXTRA_STREAMER_TYPE = "streamerType";

    /**
     * Mirror of the interface constants, whose values must be kept identical to them.
     */
    static final class Companion {
        @NotNull
        public static final String EXTRA_LIVE_TYPE = "liveType";
        @NotNull
        public static final String EXTRA_PREVIOUS_PAGE = "previousPage";
        @NotNull
        public static final String EXTRA_ROOM_ID = "room_id";
        @NotNull
        public static final String EXTRA_SOURCE = "source";
        @NotNull
        public static final String EXTRA_STREAMER_ID = "streamerUserId";
        @NotNull
        public static final String EXTRA_STREAMER_TYPE = "streamerType";
        static final Companion instance = new Companion();

        private Companion() {}
    }

    @NotNull
    StreamerDetailRemoteIntentBuilder liveType(int liveType);

    @NotNull
    StreamerDetailRemoteIntentBuilder previousPage(@NotNull String previousPage);

    @NotNull
    StreamerDetailRemoteIntentBuilder roomId(@NotNull String roomId);

    @NotNull
    StreamerDetailRemoteIntentBuilder source(@NotNull String source);

    @NotNull
    StreamerDetailRemoteIntentBuilder streamerType(@NotNull String streamerType);

    /**
     * The only nullable setter here, unlike roomId, source and the other strings, which must be
     * non-null.
     */
    @NotNull
    StreamerDetailRemoteIntentBuilder streamerUserId(@Nullable String streamerUserId);

    @NotNull
    static final StreamerDetailRemoteIntentBuilder.Companion companion = StreamerDetailRemoteIntentBuilder.Companion.instance;
}
