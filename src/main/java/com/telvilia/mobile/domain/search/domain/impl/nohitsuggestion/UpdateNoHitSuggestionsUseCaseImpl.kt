/*
 * Records a no-hit search outcome by passing all six values unchanged to the repository. Before
 * that, it sends a feature-tracking event when the no-hit type is something other than the two
 * standard values. The tracking step runs first but only reads the type, so the repository
 * receives the same arguments either way.
 */
package com.telvilia.mobile.domain.search.domain.impl.nohitsuggestion

import com.telvilia.mobile.common.abtest.schema.FeatureTracking
import com.telvilia.mobile.common.dto.search.enums.nohit.NoHitSuggestionType
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.domain.search.data.repository.contract.nohitsuggestion.NoHitSuggestionsRepository
import com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion.UpdateNoHitSuggestionsUseCase

class UpdateNoHitSuggestionsUseCaseImpl(
    private val noHitSuggestionsRepository: NoHitSuggestionsRepository
) : UpdateNoHitSuggestionsUseCase
{
    // Matching is exact and case-sensitive, so a value such as Suggest-Strong counts as
    // non-standard and is tracked.
    private fun isStandardNoHitType(type: String) =
        type == "suggest-strong" || type == "suggest-weak"

    private fun trackUnknownNoHitType(noHitType: String?) {
        // A null type is neither tracked nor treated as unknown. Only non-null, non-standard
        // values reach the logger, where the raw type is sent as the additional comment.
        noHitType?.takeUnless(::isStandardNoHitType)?.let {
            FluentLogger.createEventBuilder()
                .setFeatureTracking(
                    FeatureTracking.Builder()
                        .setFeatureName("Search_noHit_client-code")
                        .setSchemaName("no-hit-type")
                        .setAdditionalComment(it)
                        .build()
                )
                .send()
        }
    }

    override operator fun invoke(
        originalKeyword: String,
        suggestedKeyword: String?,
        suggestedKeywordList: List<*>?,
        noHitType: String?,
        searchResultControllerType: NoHitSuggestionType?,
        suggestWidgetEntity: ModularWidgetEntity?
    ) {
        trackUnknownNoHitType(noHitType)
        noHitSuggestionsRepository.updateSuggestion(
            originalKeyword,
            suggestedKeyword,
            suggestedKeywordList,
            noHitType,
            searchResultControllerType,
            suggestWidgetEntity
        )
    }
}
