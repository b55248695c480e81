/*
 * Contract for changing filters by key: one setter for a scope value, and add and remove pairs for
 * filter labels and for exclude labels. All of them accept a nullable key and value, and getState
 * is inherited from ViewStateProvider.
 */
package com.telvilia.mobile.domain.mlp.main.model;

import org.jetbrains.annotations.Nullable;

public interface MlpFilterManager extends ViewStateProvider {

    void setScopeFilter(@Nullable String filterKey, @Nullable String newValue);

    void addFilterLabel(@Nullable String filterKey, @Nullable String newValue);

    void removeFilterLabel(@Nullable String filterKey, @Nullable String newValue);

    void addExcludeLabel(@Nullable String filterKey, @Nullable String newValue);

    void removeExcludeLabel(@Nullable String filterKey, @Nullable String newValue);
}
