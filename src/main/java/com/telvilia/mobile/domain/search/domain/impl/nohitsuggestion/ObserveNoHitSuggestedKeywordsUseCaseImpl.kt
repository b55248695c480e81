/*
 * Exposes the repository's combined no-hit suggestions as a star-typed Flowable, so subscribers
 * must cast emitted items themselves. The use case adds no filtering or threading of its own.
 */
package com.telvilia.mobile.domain.search.domain.impl.nohitsuggestion

import com.telvilia.mobile.domain.search.data.repository.contract.nohitsuggestion.NoHitSuggestionsRepository
import com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion.ObserveNoHitSuggestedKeywordsUseCase
import io.reactivex.rxjava3.core.Flowable

class ObserveNoHitSuggestedKeywordsUseCaseImpl(repo:NoHitSuggestionsRepository):
    ObserveNoHitSuggestedKeywordsUseCase
{
    private val noHitSuggestionsRepository = repo

    override fun invoke(): Flowable<*> {
        return noHitSuggestionsRepository.getCombinedSuggestions()
    }
}
