/*
 * Holds the latest no-hit suggestion state and republishes it through Rx processors. Both update
 * methods go through publishSuggestion, which stores the raw fields, adds the load type to the
 * loadTypes set and then picks an ExtendedSection, Available or NotAvailable value for
 * suggestions. getCombinedSuggestions merges user interest, suggestions and load types. It passes
 * suggestions through only when the user is interested and a results page load has been recorded,
 * and it then writes that load's searchId into the logging maps. clearSuggestions resets load
 * types and suggestions, but not the keyword fields or the interest flag.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.nohitsuggestion

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsTextViewDynamicViewItemVO
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.dto.search.ExtendedSearchSectionVO
import com.telvilia.mobile.common.dto.search.enums.nohit.NoHitSuggestionType
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.domain.search.data.repository.contract.nohitsuggestion.NoHitSuggestionsRepository
import com.telvilia.mobile.domain.search.presentation.viewstate.NoHitSuggestions
import com.telvilia.mobile.rds.extension.dynamicviewitem.extractLogging

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor

class NoHitSuggestionsRepositoryImpl : NoHitSuggestionsRepository {

    /**
     * Set equality removes duplicates: SrpLoadRequest is a data class, so equal searchIds count
     * once, and DedicatedRequest is a single object that is added only once.
     */
    private val loadTypes = BehaviorProcessor.createDefault<MutableSet<NoHitSuggestionLoadType>>(mutableSetOf())

    override var suggestedKeywords: List<String>? = null
    override var originalKeyword: String? = null
    override var suggestionType: String? = null
    override var suggestionTypeEnum: NoHitSuggestionType? = null
    /**
     * Has no initial value, so getSuggestion returns null and combineLatest emits nothing until
     * the first publish or clear.
     */
    private val suggestions: BehaviorProcessor<NoHitSuggestions> = BehaviorProcessor.create()
    /**
     * Starts at false, so the combined stream yields NotAvailable until interest is set to true.
     */
    private val userInterested: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)

    override fun getSuggestion(): NoHitSuggestions? = suggestions.value

    override fun updateSuggestion(
        originalKeyword: String,
        searchId: String?,
        suggestedKeywords: List<String>?,
        suggestionType: String?,
        suggestionTypeEnum: NoHitSuggestionType?,
        extendedSection: ModularWidgetEntity?
    ) {
        publishSuggestion(
            originalKeyword = originalKeyword,
            suggestedKeywords = suggestedKeywords,
            suggestionType = suggestionType,
            suggestionTypeEnum = suggestionTypeEnum,
            extendedSection = extendedSection,
            loadType = NoHitSuggestionLoadType.SrpLoadRequest(searchId),
        )
    }

    override fun updateSuggestionIfNotLoaded(extendedSearchSectionVO: ExtendedSearchSectionVO) {
        publishSuggestion(
            originalKeyword = extendedSearchSectionVO.originalKeyword,
            suggestedKeywords = extendedSearchSectionVO.extendedKeywords,
            suggestionType = extendedSearchSectionVO.extendedType?.typeName,
            suggestionTypeEnum = extendedSearchSectionVO.extendedType,
            extendedSection = extendedSearchSectionVO.extendedSection,
            loadType = NoHitSuggestionLoadType.DedicatedRequest,
        )
    }

    private fun publishSuggestion(
        originalKeyword: String?,
        suggestedKeywords: List<String>?,
        suggestionType: String?,
        suggestionTypeEnum: NoHitSuggestionType?,
        extendedSection: ModularWidgetEntity?,
        loadType: NoHitSuggestionLoadType,
    ) {
        this.suggestedKeywords = suggestedKeywords
        this.originalKeyword = originalKeyword
        this.suggestionType = suggestionType
        this.suggestionTypeEnum = suggestionTypeEnum

        // Changes the set the processor already holds and emits that same set again, so
        // combineLatest subscribers recompute. The new empty set is used only if the processor has
        // no value.
        loadTypes.run {
            value
                ?: mutableSetOf()
        }.also {
            it.add(loadType)
        }.let {
            loadTypes.onNext(it)
        }

        // The raw fields and the load type were already recorded above, even when this early
        // return skips the suggestion update.
        if (loadType.isDedicatedRequest() && suggestions.value is NoHitSuggestions.ExtendedSection) {
            // 이미 확장 섹션이 노출 중이면 전용 조회 결과는 무시
            return
        }

        when {
            // An extended section always wins. For example, keywords ["a"] with type "x" and no
            // section give Available, while keywords with a null type fall through to the later
            // branches.
            extendedSection != null -> NoHitSuggestions.ExtendedSection(extendedSection)
            suggestedKeywords != null && suggestionType != null -> NoHitSuggestions.Available(
                originalKeyword = originalKeyword,
                suggestedKeywords = suggestedKeywords,
                suggestionType = suggestionType,
                suggestionTypeEnum = this.suggestionTypeEnum,
            )
            // When nothing usable arrives, NotAvailable replaces any value except an
            // ExtendedSection. For an ExtendedSection nothing is emitted, so it stays in place.
            suggestions.value !is NoHitSuggestions.ExtendedSection -> NoHitSuggestions.NotAvailable
            else -> null
        }?.let {
            suggestions.onNext(it)
        }
    }

    override fun clearSuggestions() {
        // After this empty set is emitted, the combined stream yields NotAvailable because no
        // SrpLoadRequest remains.
        loadTypes.onNext(mutableSetOf())
        suggestions.onNext(NoHitSuggestions.NotAvailable)
    }

    override fun getSuggestions(): BehaviorProcessor<NoHitSuggestions> = suggestions

    override fun updateUserInterestInSuggestion(isInterested: Boolean) {
        userInterested.onNext(isInterested)
    }

    override fun isUserInterested(): BehaviorProcessor<Boolean> = userInterested

    /**
     * combineLatest emits only after all three sources have a value, and it then emits on every
     * change to any of them.
     */
    override fun getCombinedSuggestions(): Flowable<*> {
        return Flowable
            .combineLatest(
                isUserInterested(),
                getSuggestions(),
                loadTypes,
            ) { userInterested, suggestions, loadTypes ->

                if (userInterested && loadTypes.isNotEmpty() && loadTypes.any { it is NoHitSuggestionLoadType.SrpLoadRequest }) {
                    // Changes the suggestion's logging maps in place and runs again on every
                    // combined emission, each time rewriting the same searchId key.
                    attachSearchIdToLogging(loadTypes, suggestions)
                    suggestions
                } else {
                    NoHitSuggestions.NotAvailable
                }
            }
    }

    private fun attachSearchIdToLogging(
        loadTypes: Set<NoHitSuggestionLoadType>,
        suggestions: NoHitSuggestions
    ) {
        // mutableSetOf keeps insertion order, so the first recorded results page load wins. For
        // example, {Srp("s1"), Dedicated, Srp("s2")} gives "s1". A null searchId, or no such load,
        // tags nothing.
        val searchId = loadTypes.filterIsInstance<NoHitSuggestionLoadType.SrpLoadRequest>().firstOrNull()?.searchId ?: return

        // Only extended sections are tagged; Available and NotAvailable pass through unchanged.
        if (suggestions is NoHitSuggestions.ExtendedSection) {
            suggestions.extendedSection.resource?.logging?.loggingBypass?.apply {
                exposureSchemas?.onEach { schema ->
                    schema.mandatory["searchId"] = searchId
                }
                exposureSchema?.mandatory?.put("searchId", searchId)
            }

            // Collects text view items from the data maps of lego piece sections, then tags each
            // click schema. Any cast that fails skips that item without error.
            suggestions.extendedSection.sectionList?.filterIsInstance<ModularSectionVO.LegoPieceSectionVO>()?.flatMap { legoPieceSectionVO ->
                legoPieceSectionVO.data?.dataMap?.values?.filterIsInstance<RdsTextViewDynamicViewItemVO>() ?: emptyList()
            }?.also { legoItemList ->

                legoItemList.map { item ->
                    (item.extractLogging() as? Map<String, Any?>)?.apply {
                        (get("bypass") as? Map<String, Any?>)?.apply {
                            (get("clickSchemas") as? List<Map<String, Any?>>)?.onEach {
                                (it["mandatory"] as? MutableMap<String, Any?>)?.apply {
                                    // Written only when the mandatory entry really is a mutable
                                    // map.
                                    this["searchId"] = searchId
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
