/*
 * Defines the extra keys that FullScreenVideoActivity and its callers share, plus a fluent builder
 * bound to the full-screen player deep link. The setters only store values, and putExtras copies
 * the video URI, start position, autoplay flag, orientation, volume and optional callback into the
 * launch intent. The activity reuses the same constants for its result intent, and
 * VIDEO_PLAY_POSITION_KEY for its saved-instance bundle.
 */
package com.telvilia.mobile.commonui.video.deeplink;

import android.content.Intent;
import android.net.Uri;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;
import com.telvilia.mobile.commonui.module.CommonUiIntentLinkInfo;
import com.telvilia.mobile.commonui.video.VideoPlayerCallback;

public class FullScreenVideoRemoteIntentBuilder {
    public static final String VIDEO_URI_EXTRA = "VIDEO_URI_EXTRA";
    public static final String VIDEO_AUTOPLAY_EXTRA = "VIDEO_AUTOPLAY_EXTRA";
    public static final String VIDEO_PLAY_POSITION_EXTRA = "VIDEO_PLAY_POSITION_EXTRA";
    public static final String VIDEO_PLAY_ORIENTATION_EXTRA = "VIDEO_PLAY_ORIENTATION_EXTRA";
    /**
     * Used only for the saved-instance bundle, whereas VIDEO_PLAY_POSITION_EXTRA is used for the
     * launch intent and the result.
     */
    public static final String VIDEO_PLAY_POSITION_KEY = "VIDEO_PLAY_POSITION_KEY";
    public static final String VIDEO_VOLUME_EXTRA = "VIDEO_VOLUME_EXTRA";
    public static final String VIDEO_PLAYER_CALLBACK = "VIDEO_PLAYER_CALLBACK";

    /**
     * Returns a fresh builder on each call. Unset fields keep Java defaults: null URI, position 0,
     * false flags and volume 0f. With a null URI, the activity closes immediately.
     */
    public static IntentBuilder newIntentBuilder() {
        return new IntentBuilder(CommonUiIntentLinkInfo.FULL_SCREEN_VIDEO_PLAYER.getDeepLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        private Uri videoUri;
        private boolean autoplay;
        private int playPosition;
        private boolean playOrientation;
        private float volume;
        private VideoPlayerCallback playerCallback;

        IntentBuilder(String deepLink) {
            super(deepLink);
        }

        @Override
        protected void putExtras(Intent intent) {
            addProvider(new ContributionIntentProvider(false));
            intent.putExtra(VIDEO_URI_EXTRA, videoUri);
            intent.putExtra(VIDEO_PLAY_POSITION_EXTRA, playPosition);
            intent.putExtra(VIDEO_AUTOPLAY_EXTRA, autoplay);
            intent.putExtra(VIDEO_PLAY_ORIENTATION_EXTRA, playOrientation);
            intent.putExtra(VIDEO_VOLUME_EXTRA, volume);
            // The callback goes in as a parcelable, and the activity reads it back under this key;
            // it is null when no callback was set.
            intent.putExtra(VIDEO_PLAYER_CALLBACK, playerCallback);

        }

        public IntentBuilder setAutoplay(boolean autoplay) {
            this.autoplay = autoplay;
            return this;
        }

        public IntentBuilder setPlayPosition(int playPosition) {
            this.playPosition = playPosition;
            return this;
        }

        /**
         * true requests portrait and false requests landscape, matching how the activity reads
         * VIDEO_PLAY_ORIENTATION_EXTRA.
         */
        public IntentBuilder setPlayOrientation(boolean portrait) {
            this.playOrientation = portrait;
            return this;
        }

        public IntentBuilder setPlayerCallback(VideoPlayerCallback playerCallback) {
            this.playerCallback = playerCallback;
            return this;
        }

        public IntentBuilder setVideoUri(Uri videoUri) {
            this.videoUri = videoUri;
            return this;
        }

        /**
         * Passed to the activity as its starting player volume; 0f is used when this setter is
         * never called.
         */
        public IntentBuilder setVolume(float volume) {
            this.volume = volume;
            return this;
        }
    }
}
