/*
 * Fluent intent builder for the web-URL deeplink: url sets a nullable value and returns the
 * builder for chaining. The Companion exposes the route link and the extra key "web_url". The
 * interface constant and the Companion constant hold the same string, so change both together.
 */
package com.telvilia.mobile.domain.eats.common.deeplink;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EatsInCoupangRemoteIntentBuilder extends ActivityIntentBuilderInterface<EatsInCoupangRemoteIntentBuilder> {
    @NotNull
    String EXTRA_WEB_URL = "web_url";

    @NotNull
    EatsInCoupangRemoteIntentBuilder url(@Nullable final String url);

    final class Companion {
        static final Companion INSTANCE = new Companion();

        @NotNull
        public static final String EXTRA_WEB_URL = "web_url";

        /**
         * One IntentLink for the "/eatsInCoupang" path, created when Companion is initialised and
         * returned by every getLink call.
         */
        private static final IntentLink link = new IntentLink("/eatsInCoupang");

        private Companion() {
        }

        public final IntentLink getLink() {
            return link;
        }

    }

    @NotNull
    Companion COMPANION = Companion.INSTANCE;
}
