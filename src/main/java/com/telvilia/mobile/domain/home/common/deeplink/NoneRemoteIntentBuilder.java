/*
 * Declares a fluent builder with one extra key, "type", which a Companion also republishes, plus a
 * blockContribution option. The self-typed generic keeps inherited methods returning this builder.
 */
package com.telvilia.mobile.domain.home.common.deeplink;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NoneRemoteIntentBuilder extends ActivityIntentBuilderInterface<NoneRemoteIntentBuilder> {
    @NotNull
    String EXTRA_TYPE = "type";

    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        @NotNull
        public static final String EXTRA_TYPE = NoneRemoteIntentBuilder.EXTRA_TYPE;
    }

    @NotNull
    NoneRemoteIntentBuilder.Companion companion = NoneRemoteIntentBuilder.Companion.INSTANCE;

    /**
     * The type value may be null.
     */
    @NotNull
    NoneRemoteIntentBuilder type(@Nullable String type);

    @NotNull
    NoneRemoteIntentBuilder blockContribution();
}
