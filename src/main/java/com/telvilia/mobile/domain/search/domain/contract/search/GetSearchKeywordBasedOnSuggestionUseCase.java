/*
 * Argument-free synchronous call that returns a keyword string, or null.
 */
package com.telvilia.mobile.domain.search.domain.contract.search;

import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.Nullable;

public interface GetSearchKeywordBasedOnSuggestionUseCase extends UseCase {
    @Nullable
    String invoke();
}
