/*
 * Intent builder with a single non-null inviteCode setter. Its key invite_code is exposed both as
 * an interface constant and through a Companion singleton holding the same string.
 */
package com.telvilia.mobile.domain.livestream.common.deeplink;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;

public interface RouletteRemoteIntentBuilder extends ActivityIntentBuilderInterface<RouletteRemoteIntentBuilder> {
    @NotNull
    public static final String EXTRA_INVITE_CODE = "invite_code";

    static final class Companion {
        @NotNull
        public static final String EXTRA_INVITE_CODE = "invite_code";
        static final Companion instance = new Companion();

        private Companion() {}
    }

    @NotNull
    RouletteRemoteIntentBuilder inviteCode(@NotNull String inviteCode);

    /**
     * The bare Companion type resolves to the nested class above, the same type the sibling
     * builders name in qualified form.
     */
    @NotNull
    static final Companion companion = RouletteRemoteIntentBuilder.Companion.instance;
}
