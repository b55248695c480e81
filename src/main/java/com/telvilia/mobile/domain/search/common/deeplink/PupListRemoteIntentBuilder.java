/*
 * Declares a chainable builder for a list screen intent that takes an optional URL and an optional
 * title, both nullable, with each setter returning the builder for further calls.
 */
package com.telvilia.mobile.domain.search.common.deeplink;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PupListRemoteIntentBuilder extends ActivityIntentBuilderInterface<PupListRemoteIntentBuilder> {

    @NotNull
    PupListRemoteIntentBuilder url(@Nullable String url);

    @NotNull
    PupListRemoteIntentBuilder title(@Nullable String title);

}
