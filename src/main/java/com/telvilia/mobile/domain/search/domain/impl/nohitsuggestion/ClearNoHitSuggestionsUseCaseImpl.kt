/*
 * Clears the stored no-hit suggestions by delegating to the repository. It returns nothing, so
 * callers get no signal about what was removed.
 */
package com.telvilia.mobile.domain.search.domain.impl.nohitsuggestion

import com.telvilia.mobile.domain.search.data.repository.contract.nohitsuggestion.NoHitSuggestionsRepository
import com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion.ClearNoHitSuggestionUseCase

class ClearNoHitSuggestionsUseCaseImpl (
    private val noHitSuggestionsRepository: NoHitSuggestionsRepository
    ) : ClearNoHitSuggestionUseCase{
    override operator fun invoke() {
        noHitSuggestionsRepository.clearSuggestions()
    }
}
