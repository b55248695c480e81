/*
 * Defines a chainable builder for an Intent that opens the passkey screen, with setters for a
 * register flag, a service type and a page name. A shared Companion reads those values back from a
 * received Intent under the extra keys "registerPasskey", "serviceType" and "pageName". Each
 * reader accepts a null Intent and falls back to a default, so the receiving screen needs no
 * checks of its own.
 */
package com.telvilia.mobile.platform.member.passkey.navigation;

import android.content.Intent;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PasskeyRemoteIntentBuilder extends ActivityIntentBuilderInterface<PasskeyRemoteIntentBuilder> {

    @NotNull
    PasskeyRemoteIntentBuilder registerPasskey(boolean willRegister);

    @NotNull
    PasskeyRemoteIntentBuilder serviceType(@Nullable String serviceType);

    @NotNull
    PasskeyRemoteIntentBuilder pageName(@Nullable String pageName);

    /**
     * Exposes the one Companion instance as an interface constant, so callers reach the Intent
     * readers without creating anything.
     */
    @NotNull PasskeyRemoteIntentBuilder.Companion Companion = PasskeyRemoteIntentBuilder.Companion.INSTANCE;

    final class Companion {
        static final PasskeyRemoteIntentBuilder.Companion INSTANCE = new PasskeyRemoteIntentBuilder.Companion();

        private Companion() {
        }

        public final boolean getRegisterPasskey(@Nullable Intent intent) {
            // A null Intent and a missing extra both yield true, so registering is the default
            // path.
            return intent != null ? intent.getBooleanExtra("registerPasskey", true) : true;
        }

        @NotNull
        public final String getServiceType(@Nullable Intent intent) {
            if (intent != null) {
                String serviceType = intent.getStringExtra("serviceType");
                if (serviceType != null) {
                    return serviceType;
                }
            }

            // Returns an empty string, never null, both when the Intent is null and when the extra
            // is absent; getPageName below follows the same rule.
            return "";
        }

        @NotNull
        public final String getPageName(@Nullable Intent intent) {
            if (intent != null) {
                String pageName = intent.getStringExtra("pageName");
                if (pageName != null) {
                    return pageName;
                }
            }

            return "";
        }
    }
}
