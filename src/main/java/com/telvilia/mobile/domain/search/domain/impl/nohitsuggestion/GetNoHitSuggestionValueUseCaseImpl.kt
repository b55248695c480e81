/*
 * Reads the current no-hit suggestion state from the repository and returns it unchanged. Unlike
 * the observe use case, it gives one snapshot at call time rather than a stream.
 */
package com.telvilia.mobile.domain.search.domain.impl.nohitsuggestion

import com.telvilia.mobile.domain.search.data.repository.contract.nohitsuggestion.NoHitSuggestionsRepository
import com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion.GetNoHitSuggestionValueUseCase
import com.telvilia.mobile.domain.search.presentation.viewstate.NoHitSuggestions

class GetNoHitSuggestionValueUseCaseImpl (
    private val noHitSuggestionsRepository: NoHitSuggestionsRepository
    )  :GetNoHitSuggestionValueUseCase
{
    override operator fun invoke(): NoHitSuggestions {
        return noHitSuggestionsRepository.getSuggestion()
    }
}
