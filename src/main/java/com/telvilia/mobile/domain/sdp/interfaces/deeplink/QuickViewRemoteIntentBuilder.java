/*
 * Declares a fluent builder for the quick view screen intent: each setter takes a nullable value
 * and returns the builder itself, passed as the type argument of ActivityIntentBuilderInterface,
 * so calls can be chained.
 */
package com.telvilia.mobile.domain.sdp.interfaces.deeplink;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface QuickViewRemoteIntentBuilder extends ActivityIntentBuilderInterface<QuickViewRemoteIntentBuilder> {
    @NotNull
    QuickViewRemoteIntentBuilder sourceType(@Nullable String sourceType);

    @NotNull
    QuickViewRemoteIntentBuilder url(@Nullable String url);

    @NotNull
    QuickViewRemoteIntentBuilder bottomButtonType(@Nullable String bottomButtonType);

    @NotNull
    QuickViewRemoteIntentBuilder itemId(@Nullable String itemId);

    @NotNull
    QuickViewRemoteIntentBuilder vendorItemId(@Nullable String vendorItemId);

    @NotNull
    QuickViewRemoteIntentBuilder layoutScenario(@Nullable String layoutScenario);

    /**
     * A boxed Boolean, so null is accepted as well as true and false.
     */
    @NotNull
    QuickViewRemoteIntentBuilder hideBtfToolBar(@Nullable Boolean hideBtfToolBar);
}
