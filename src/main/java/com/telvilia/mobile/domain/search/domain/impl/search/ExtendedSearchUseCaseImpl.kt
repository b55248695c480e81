/*
 * Fetches the extended search section for a keyword and rejects a section whose extendedType and
 * extendedSection disagree. A section that has extendedSection is passed to the no-hit suggestion
 * repository before it is emitted. A null keyword completes empty.
 */
package com.telvilia.mobile.domain.search.domain.impl.search

import com.telvilia.mobile.common.dto.search.ExtendedSearchSectionVO
import com.telvilia.mobile.domain.search.data.repository.contract.nohitsuggestion.NoHitSuggestionsRepository
import com.telvilia.mobile.domain.search.data.repository.contract.search.ExtendedSearchRepository
import com.telvilia.mobile.domain.search.domain.contract.search.ExtendedSearchUseCase

import io.reactivex.rxjava3.core.Maybe

class ExtendedSearchUseCaseImpl(
    private val extendedSearchRepository: ExtendedSearchRepository,
    private val noHitSuggestionsRepository: NoHitSuggestionsRepository
): ExtendedSearchUseCase{

    override operator fun invoke(keyword: String?): Maybe<*> {
        return keyword?.let {
            // Throwing inside doOnNext ends the stream with an error, and singleElement turns the
            // stream into a Maybe that fails if more than one result arrives.
            extendedSearchRepository.getSearchResult(it).doOnNext {
                if (hasConflictingExtendedFields(it)) {
                    throw IllegalStateException("ExtendedSearchSectionVO have conflicting extendedType and " +
                            "extendedSection")
                }

                if (it.extendedSection != null) {
                    noHitSuggestionsRepository.updateSuggestionIfNotLoaded(it)
                }
            }.singleElement()
        } ?: Maybe.empty()
    }


    private fun hasConflictingExtendedFields(vo: ExtendedSearchSectionVO?): Boolean {
        // Having exactly one of the two fields set is a conflict, while both null, both set, or a
        // null vo passes.
        return vo?.let {
            (it.extendedSection == null && it.extendedType != null) || (it.extendedSection != null && it.extendedType == null)
        } ?: false
    }

}
