/*
 * Intent builder adding one non-null feedId setter. No key constant is declared here, so the extra
 * key used is fixed by the implementing class.
 */
package com.telvilia.mobile.domain.livestream.common.deeplink;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;

public interface ShortFormRemoteIntentBuilder extends ActivityIntentBuilderInterface<ShortFormRemoteIntentBuilder> {
    @NotNull
    ShortFormRemoteIntentBuilder feedId(@NotNull String feedId);
}
