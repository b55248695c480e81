/*
 * Contract for senders that act on a tapped push intent inside an Activity. It also defines the
 * "type" extra key for the push kind and the "/push" tracking referrer.
 */
package com.telvilia.mobile.business.ecommerce.landing.push;

import android.app.Activity;
import android.content.Intent;

import org.jetbrains.annotations.NotNull;

public interface PushSender {
    @NotNull String EXTRA_PUSH_TYPE = "type";
    @NotNull String TRACKING_REFERRER = "/push";

    void send(@NotNull Intent intent, @NotNull Activity activity);

    @NotNull Companion COMPANION = Companion.INSTANCE;

    /**
     * Repeats the same two constants on a single instance, reachable through COMPANION.
     */
    final class Companion {
        @NotNull public static final String EXTRA_PUSH_TYPE = "type";
        @NotNull public static final String TRACKING_REFERRER = "/push";
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
}
