/*
 * Declares the search screen's text lookups. Fixed getters return specific messages, getString
 * maps a nullable SearchStrings key to non-null text, and getFromName resolves a nullable name to
 * a key that may be null.
 */
package com.telvilia.mobile.domain.search.presentation.resource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SearchStringResources {
    @NotNull
    String getMsgSearchText04();

    @NotNull
    String getRequestFail();

    @NotNull
    String getClickQuerySuggestion();

    @NotNull
    String getClickQuerySubstitutionReject();

    @NotNull
    String getClickSearchRcmdKeyword();

    @NotNull
    String getString(@Nullable SearchStrings keyName);

    @Nullable
    SearchStrings getFromName(@Nullable String string);
}
