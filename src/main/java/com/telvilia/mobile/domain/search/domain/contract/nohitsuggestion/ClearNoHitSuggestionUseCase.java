/*
 * Use-case contract with one parameterless void invoke, so any effect it has lives in state held
 * by the implementation.
 */
package com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface ClearNoHitSuggestionUseCase extends UseCase {
    void invoke();
}
