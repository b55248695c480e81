/*
 * Fluent intent builder for the category menu that carries four string parameters. Its self type
 * parameter lets each setter return the builder for chaining.
 */
package com.telvilia.mobile.domain.category.common.deeplink;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;

public interface RplusCategoryMenuRemoteIntentBuilder extends ActivityIntentBuilderInterface<RplusCategoryMenuRemoteIntentBuilder> {
    /**
     * The parameter is non-null; a call returns the builder itself, so calls can be chained before
     * the intent is built.
     */
    @NotNull RplusCategoryMenuRemoteIntentBuilder setRequestCategoryId(@NotNull String requestCategoryId);

    @NotNull RplusCategoryMenuRemoteIntentBuilder setSelectedCategoryId(@NotNull String selectedCategoryId);

    @NotNull RplusCategoryMenuRemoteIntentBuilder setSourceType(@NotNull String sourceType);

    @NotNull RplusCategoryMenuRemoteIntentBuilder setSubSourceType(@NotNull String subSourceType);
}
