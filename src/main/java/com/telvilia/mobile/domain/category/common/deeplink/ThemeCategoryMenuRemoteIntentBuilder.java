/*
 * Fluent intent builder for the theme category menu that takes an optional title. The extra key
 * "title" is held in a nested holder and mirrored as an interface constant.
 */
package com.telvilia.mobile.domain.category.common.deeplink;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ThemeCategoryMenuRemoteIntentBuilder extends ActivityIntentBuilderInterface<ThemeCategoryMenuRemoteIntentBuilder> {
    /**
     * Private-constructor holder whose single INSTANCE is exposed through COMPANION.
     */
    final class Companion {
        static final Companion INSTANCE = new Companion();
        public static final String TITLE = "title";

        private Companion() {
        }
    }

    /**
     * Mirrors Companion.TITLE so callers can read the key straight from the interface.
     */
    @NotNull String TITLE = Companion.TITLE;
    @NotNull Companion COMPANION = Companion.INSTANCE;

    /**
     * Accepts null, unlike the other category builders' setters.
     */
    @NotNull ThemeCategoryMenuRemoteIntentBuilder title(@Nullable String title);
}
