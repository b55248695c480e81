/*
 * Declares a no-argument use case that builds the recent keyword menu value object for
 * autocomplete, whose result is declared non-null.
 */
package com.telvilia.mobile.domain.search.domain.contract.autocomplete;

import com.telvilia.mobile.domain.search.dto.AutocompleteRecentKeywordMenuVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface GetRecentKeywordMenuUseCase extends UseCase {
    @NotNull
    AutocompleteRecentKeywordMenuVO invoke();
}
