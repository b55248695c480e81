/*
 * Synchronous read of the current NoHitSuggestions value, returned as a single snapshot rather
 * than as a stream.
 */
package com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion;

import com.telvilia.mobile.domain.search.presentation.viewstate.NoHitSuggestions;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.Nullable;

public interface GetNoHitSuggestionValueUseCase extends UseCase {
    /**
     * Callers must handle a null result, which the annotation allows when no value is present.
     */
    @Nullable
    NoHitSuggestions invoke();
}
