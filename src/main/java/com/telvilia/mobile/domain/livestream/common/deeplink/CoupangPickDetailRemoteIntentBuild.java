/*
 * Intent builder that adds one non-null title setter. Its page_title key is exposed both as an
 * interface constant and through a Companion singleton, and the two hold the same string.
 */
package com.telvilia.mobile.domain.livestream.common.deeplink;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;

public interface CoupangPickDetailRemoteIntentBuild extends ActivityIntentBuilderInterface<CoupangPickDetailRemoteIntentBuild> {
    @NotNull
    public static final String EXTRA_TITLE = "page_title";

    /**
     * Duplicates the interface constant so callers can use either form. Editing one value without
     * the other would give two different keys for the same extra.
     */
    static final class Companion {
        @NotNull
        public static final String EXTRA_TITLE = "page_title";
        static final Companion instance = new Companion();

        private Companion() {

        }
    }

    @NotNull
    CoupangPickDetailRemoteIntentBuild title(@NotNull String page_title);

    @NotNull
    static final CoupangPickDetailRemoteIntentBuild.Companion companion = CoupangPickDetailRemoteIntentBuild.Companion.instance;
}
