/*
 * Declares a chainable builder for activity intents tied to the "/recently_viewed" path. Every
 * method shown returns a RecentlyViewedRemoteIntentBuilder, so calls can be strung together before
 * the intent is built through the inherited ActivityIntentBuilderInterface. The shared Companion,
 * reached through COMPANION, supplies the fixed IntentLink for that path.
 */
package com.telvilia.mobile.domain.recentlyviewed.common.deeplink;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RecentlyViewedRemoteIntentBuilder extends ActivityIntentBuilderInterface<RecentlyViewedRemoteIntentBuilder> {

    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    @NotNull
    RecentlyViewedRemoteIntentBuilder blockContribution();

    @NotNull
    RecentlyViewedRemoteIntentBuilder navigateIfEmpty(@Nullable String link);

    @NotNull
    RecentlyViewedRemoteIntentBuilder query(@Nullable String query);

    @NotNull
    RecentlyViewedRemoteIntentBuilder sourceType(@Nullable String sourceType);

    @NotNull
    RecentlyViewedRemoteIntentBuilder clearTop();

    @NotNull
    RecentlyViewedRemoteIntentBuilder searchId(@Nullable String searchId);

    @NotNull
    RecentlyViewedRemoteIntentBuilder enableQuickMoveToRecentlyViewed(boolean enabled);

    @NotNull
    RecentlyViewedRemoteIntentBuilder enableUiImproveV2(boolean enabled);

    @NotNull
    RecentlyViewedRemoteIntentBuilder feedContinuationToken(@Nullable String continuationToken);

    final class Companion {
        /**
         * Created once when Companion is initialised, so getLink returns the same IntentLink
         * instance on every call.
         */
        private static final IntentLink link = new IntentLink("/recently_viewed");

        static final Companion INSTANCE = new Companion();
        /**
         * The private constructor leaves INSTANCE as the only Companion. COMPANION is implicitly
         * static in the interface, so it refers to that same object.
         */
        private Companion() {}


        public final IntentLink getLink() {
            return link;
        }
    }
}
