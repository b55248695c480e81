/*
 * Intent builder type for the splash screen that also exposes one shared IntentLink for the
 * "/splash" path through a nested companion holder.
 */
package com.telvilia.mobile.domain.intro.common.deeplink;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;

public interface SplashRemoteIntentBuilder extends ActivityIntentBuilderInterface<SplashRemoteIntentBuilder> {
    @NotNull
    Companion companion = SplashRemoteIntentBuilder.Companion.INSTANCE;

    @NotNull
    static IntentLink getSPLASH() {
        // Returns the same IntentLink instance on every call, created once when Companion is
        // initialised.
        return companion.getSplashLink();
    }

    public static final class Companion {

        static final Companion INSTANCE = new Companion();

        @NotNull
        private static final IntentLink splashLink = new IntentLink("/splash");

        /**
         * Private so INSTANCE stays the only Companion object.
         */
        private Companion() {
        }

        @NotNull
        public final IntentLink getSplashLink() {
            return splashLink;
        }
    }
}
