/*
 * Builds intents for the "/recommendation" deep link, carrying a request URL, a plain title, a
 * styled title and a feed id. Callers obtain an IntentBuilder from createIntentBuilder and chain
 * its setters. putExtras then copies the four values onto the intent under the KEY_ constants,
 * which are the names a receiving screen reads them back by.
 */
package com.telvilia.mobile.domain.recommendation.common.deeplink;

import android.content.Intent;
import android.text.SpannableString;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;

public class RecommendationRemoteIntentBuilder {

    public static final IntentLink RECOMMENDATION = new IntentLink("/recommendation");
    public static final String KEY_REQUEST_URL = "request_url";
    public static final String KEY_TITLE = "title";
    public static final String KEY_ATTRIBUTED_TITLE = "attributed_title";
    public static final String KEY_FEED_ID = "feed_id";

    /**
     * The private constructor blocks instances, since only the static members are used.
     */
    private RecommendationRemoteIntentBuilder() {
    }

    public static IntentBuilder createIntentBuilder() {
        return new IntentBuilder(RECOMMENDATION.getLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {

        /**
         * The string fields default to empty rather than null, so any value left unset is written
         * to the intent as an empty string. attributedTitle has no default and stays null unless
         * it is set.
         */
        private String requestUrl = "";
        private String title = "";
        private String feedId = "";
        private SpannableString attributedTitle;

        IntentBuilder(String deepLink) {
            super(deepLink);
            // Every builder registers a ContributionIntentProvider, constructed with false,
            // alongside the deep link.
            addIntentProvider(new ContributionIntentProvider(false));
        }

        public IntentBuilder setRequestUrl(String requestUrl) {
            this.requestUrl = requestUrl;
            return this;
        }

        public IntentBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public IntentBuilder setAttributedTitle(SpannableString attributedTitle) {
            this.attributedTitle = attributedTitle;
            return this;
        }

        public IntentBuilder setFeedId(String feedId) {
            this.feedId = feedId;
            return this;
        }

        @Override
        protected void putExtras(Intent intent) {
            intent.putExtra(KEY_REQUEST_URL, requestUrl);
            intent.putExtra(KEY_TITLE, title);
            intent.putExtra(KEY_FEED_ID, feedId);
            // This goes through the CharSequence overload of putExtra, and the value may be null
            // when the setter was never called.
            intent.putExtra(KEY_ATTRIBUTED_TITLE, attributedTitle);
        }
    }
}
