/*
 * Fluent intent builder for the eats deeplink: entryPoint sets a nullable value and returns the
 * builder for chaining. The Companion exposes the "/eats" route link and the "entryPoint"
 * parameter key. The interface constant and the Companion constant duplicate the same string, so
 * edit them together.
 */
package com.telvilia.mobile.domain.eats.common.deeplink;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EatsRemoteIntentBuilder extends ActivityIntentBuilderInterface<EatsRemoteIntentBuilder> {
    @NotNull
    String EATS_SCHEME_PARAMS_ENTRY_POINT = "entryPoint";

    @NotNull
    EatsRemoteIntentBuilder entryPoint(@Nullable final String entryPoint);

    final class Companion {
        static final Companion INSTANCE = new Companion();

        @NotNull
        public static final String EATS_SCHEME_PARAMS_ENTRY_POINT = "entryPoint";

        /**
         * One IntentLink for the "/eats" path, created when Companion is initialised and shared by
         * every getLink call.
         */
        private static final IntentLink link = new IntentLink("/eats");

        private Companion() {
        }

        public final IntentLink getLink() {
            return link;
        }

    }

    @NotNull
    Companion COMPANION = Companion.INSTANCE;
}
