/*
 * Declares a chainable builder for the intent that opens the notification screen. It adds a
 * contribution block and a reload flag on top of the base activity builder.
 */
package com.telvilia.mobile.domain.notification.interfaces.deeplink;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;

public interface NotificationRemoteIntentBuilder extends ActivityIntentBuilderInterface<NotificationRemoteIntentBuilder> {

    @NotNull
    String KEY_RELOAD = "KEY_RELOAD";

    /**
     * Holder object reached through COMPANION. Its private constructor makes the static field the
     * only instance.
     */
    final class Companion {
        static final Companion Companion = new Companion();
        @NotNull
        public static final String KEY_RELOAD = "KEY_RELOAD";

        /**
         * A single link for the "/noti" path, built once; getNotificationLink returns this same
         * object to every caller.
         */
        private static final IntentLink notificationLink = new IntentLink("/noti");

        private Companion() {
        }

        public final IntentLink getNotificationLink() {
            return notificationLink;
        }
    }

    @NotNull
    NotificationRemoteIntentBuilder blockContribution();

    @NotNull
    NotificationRemoteIntentBuilder setReload(boolean reload);

    @NotNull
    Companion COMPANION = Companion.Companion;

}
