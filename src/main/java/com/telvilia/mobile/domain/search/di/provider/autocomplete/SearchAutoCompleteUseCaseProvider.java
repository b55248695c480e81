/*
 * Declares the contract supplying three autocomplete use cases, for recent keywords, suggestions
 * and the collapse toggle; the getters do not depend on one another.
 */
package com.telvilia.mobile.domain.search.di.provider.autocomplete;

import com.telvilia.mobile.domain.search.domain.contract.autocomplete.RequestAllRecentKeywordsUseCase;
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.RequestAutoCompletesUseCase;
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.ToggleRecentKeywordCollapseStateUseCase;

import org.jetbrains.annotations.NotNull;

public interface SearchAutoCompleteUseCaseProvider {

    @NotNull
    RequestAllRecentKeywordsUseCase getRequestAllRecentKeywordsUseCase();

    @NotNull
    RequestAutoCompletesUseCase getRequestAutoCompletesUseCase();

    /**
     * Unlike its siblings, this getter's name drops the UseCase suffix of the type it returns.
     */
    @NotNull
    ToggleRecentKeywordCollapseStateUseCase getToggleRecentKeywordCollapseState();
}
