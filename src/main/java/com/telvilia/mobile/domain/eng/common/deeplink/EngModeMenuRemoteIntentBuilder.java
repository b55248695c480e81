/*
 * Declares a builder for intents that open the engineering-mode menu, along with that menu's fixed
 * link. getENGMODE_MENU reads the link through the COMPANION singleton, so every call returns the
 * one IntentLink created when the companion class loads.
 */
package com.telvilia.mobile.domain.eng.common.deeplink;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;

/**
 * The self type parameter lets chained builder calls keep returning this interface, as setTestMode
 * does.
 */
public interface EngModeMenuRemoteIntentBuilder extends ActivityIntentBuilderInterface<EngModeMenuRemoteIntentBuilder> {
    @NotNull
    EngModeMenuRemoteIntentBuilder setTestMode(boolean testMode);

    @NotNull
    Companion COMPANION = Companion.INSTANCE;
    @NotNull
    static IntentLink getENGMODE_MENU() {
       return COMPANION.getEngModeMenuLink();
    }
    static final class Companion {
        private static final IntentLink engModeMenuLink = new IntentLink("/engmode_menu");

        public final IntentLink getEngModeMenuLink() {
            return engModeMenuLink;
        }

        private Companion() {
        }

        static final Companion INSTANCE = new Companion();
    }
}
