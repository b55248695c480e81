/*
 * Fluent builder contract for launching the recommendation activity: setters for title, styled
 * title, request url, feed id, search bar visibility and logging type each accept null and return
 * the builder for chaining. KEY_ constants name the intent extras, and the nested Companion
 * repeats them with identical values behind a single shared instance.
 */
package com.telvilia.mobile.domain.plp.common.deeplink;

import android.text.SpannableString;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RecommendationRemoteIntentBuilder extends ActivityIntentBuilderInterface<RecommendationRemoteIntentBuilder> {

    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    @NotNull
    String KEY_TITLE = "title";

    @NotNull
    String KEY_ATTRIBUTED_TITLE = "attributed_title";

    @NotNull
    String KEY_REQUEST_URL = "request_url";

    @NotNull
    String KEY_FEED_ID = "feed_id";

    @NotNull
    String KEY_SHOW_SEARCH_BAR = "showSearchBar";

    @NotNull
    public String KEY_LOGGING_SOURCE_TYPE = "loggingSourceType";

    @NotNull RecommendationRemoteIntentBuilder setTitle(@Nullable String value);

    /**
     * Takes a SpannableString, so styling spans travel with the title text.
     */
    @NotNull RecommendationRemoteIntentBuilder setAttributedTitle(@Nullable SpannableString value);

    @NotNull RecommendationRemoteIntentBuilder setRequestUrl(@Nullable String value);

    @NotNull RecommendationRemoteIntentBuilder setFeedId(@Nullable String value);

    /**
     * Boxed Boolean, so null is accepted as distinct from true or false.
     */
    @NotNull RecommendationRemoteIntentBuilder setShowSearchBar(@Nullable Boolean value);

    @NotNull RecommendationRemoteIntentBuilder setLoggingFeedType(@Nullable String value);

    /**
     * Its values must stay identical to the interface keys above, since code may read either set.
     */
    final class Companion {
        @NotNull
        public static final String KEY_ATTRIBUTED_TITLE = "attributed_title";
        @NotNull
        public static final String KEY_FEED_ID = "feed_id";
        @NotNull
        public static final String KEY_LOGGING_SOURCE_TYPE = "loggingSourceType";
        @NotNull
        public static final String KEY_REQUEST_URL = "request_url";
        @NotNull
        public static final String KEY_SHOW_SEARCH_BAR = "showSearchBar";
        @NotNull
        public static final String KEY_TITLE = "title";
        static final Companion INSTANCE = new Companion();

        private Companion() {}
    }
}
