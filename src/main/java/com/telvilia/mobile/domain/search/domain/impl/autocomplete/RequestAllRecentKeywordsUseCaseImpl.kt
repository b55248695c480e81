/*
 * Builds the recent-keyword page for the autocomplete screen: it fetches a style response, falling
 * back to a fixed default on error, and assembles an ordered list of typed sections from it. That
 * list passes through the style wrapper and is grouped into sections using the response's request
 * id and view type. The grouped result is used to store attribute events, then returned with the
 * hint keyword as RecentKeywordPageData. The collapse item count is shared through
 * RecentSearchListRepository: the fetch stores it on success, and assembleItems reads it back with
 * the collapsed flag.
 */
package com.telvilia.mobile.domain.search.domain.impl.autocomplete

import com.telvilia.front.datamodel.common.definition.lego.LegoRectVO
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter
import com.telvilia.mobile.common.dto.modularwidget.DividerDataVO
import com.telvilia.mobile.common.dto.modularwidget.LayoutParamsVO
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.dto.search.enums.AutoComplete
import com.telvilia.mobile.common.dto.search.enums.AutoComplete.Type
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.domain.search.common.dto.PastViewedProductsEntity
import com.telvilia.mobile.domain.search.data.repository.contract.autocomplete.AutoCompleteRepository
import com.telvilia.mobile.domain.search.data.repository.contract.recentkeyword.RecentSearchListRepository
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.GetAutoCompleteAttributeEventUseCase
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.GetRecentKeywordMenuUseCase
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.GroupAutoCompleteByTypeUseCase
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.GroupAutoCompletesToSectionsUseCase
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.RequestAllRecentKeywordsUseCase
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.WrapRecentKeywordWithAttributeStyleUseCase
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.CheckIfRecentKeywordListEnabledUseCase
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.GetRecentKeywordsUseCase
import com.telvilia.mobile.domain.search.dto.AutoCompleteNoRecentKeywords
import com.telvilia.mobile.domain.search.dto.AutoCompleteNoRecentKeywords.Reason
import com.telvilia.mobile.domain.search.dto.AutoCompleteResponseVO
import com.telvilia.mobile.domain.search.dto.ModularAutoComplete
import com.telvilia.mobile.domain.search.dto.RecentKeywordCollapseHandle
import com.telvilia.mobile.domain.search.dto.RecentKeywordPageData
import com.telvilia.mobile.network.core.callback.InterceptorFactory

class RequestAllRecentKeywordsUseCaseImpl(
    private val recentKeywordsUseCase: GetRecentKeywordsUseCase,
    private val wrapRecentKeywordStyleUseCase: WrapRecentKeywordWithAttributeStyleUseCase,
    private val groupAutoCompletesToSectionsUseCase: GroupAutoCompletesToSectionsUseCase,
    private val recentKeywordListEnabledUseCase: CheckIfRecentKeywordListEnabledUseCase,
    private val recentKeywordMenuUseCase: GetRecentKeywordMenuUseCase,
    private val recentSearchListRepository: RecentSearchListRepository,
    private val autoCompleteRepository: AutoCompleteRepository,
    private val groupAutoCompleteByTypeUseCase: GroupAutoCompleteByTypeUseCase,
    private val autoCompleteAttributeEventUseCase: GetAutoCompleteAttributeEventUseCase,
    private val searchInfoRepository: SearchInfoRepository
) : RequestAllRecentKeywordsUseCase {
    /**
     * Built once, on the first fetch error, and the same instance is returned for every later
     * error.
     */
    private val defaultResponse: AutoCompleteResponseVO by lazy { createDefaultResponse() }
    /**
     * Each step runs after the previous one, so assembleItems sees the collapse count that
     * fetchRecentKeywordStyle just stored; the pre-selected filter is read once, when invoke is
     * called, and may be null.
     */
    override operator fun invoke(force: Boolean, interceptorFactory: InterceptorFactory) =
        fetchRecentKeywordStyle(
            force,
            interceptorFactory,
            searchInfoRepository.getSearchInfo()?.firstPreSelectedFilter
        )
            .map {
                // The response is kept next to the items because later steps still need its
                // request id, view type and hint keyword.
                this.assembleItems(
                    it
                ) to it
            }
            .map { wrapRecentKeywordStyleUseCase(it) }
            .map {
                groupAutoCompletesToSectionsUseCase(
                    it.second.requestId,
                    "",
                    it.first,
                    it.second.recentKeywordViewType,
                    false
                ) to it.second
            }
            .map {
                // Side effect: attribute events derived from the grouped sections are written to
                // the repository before the page data is built.
                autoCompleteRepository.setAutoCompleteAttributeEvents(autoCompleteAttributeEventUseCase(it.first))
                RecentKeywordPageData(
                    it.first,
                    it.second.hintKeyword
                )
            }

    /**
     * doOnSuccess comes before onErrorReturn, so a count is stored only for a real response; on
     * failure the default response is emitted instead of an error, and the stored count is left as
     * it was.
     */
    private fun fetchRecentKeywordStyle(
        force: Boolean,
        interceptorFactory: InterceptorFactory,
        selectedFilter: PreSelectedFilter?
    ) =
        autoCompleteRepository.getRecentKeywordStyle(force, interceptorFactory, selectedFilter)
            .doOnSuccess { recentSearchListRepository.setCollapseItemCount(it.expandData?.collapseItemCount) }
            .onErrorReturn { getDefaultResponse() }

    /**
     * Section order is fixed: past-viewed products, the keyword menu, then either a no-keywords
     * notice or the recent keywords with a collapse control, then the grouped autocompletes. With
     * no autocompletes, only the full recent keyword list follows the menu.
     */
    private fun assembleItems(vo: AutoCompleteResponseVO): List<Pair<AutoComplete.Type, List<Any>>> {
        val items = mutableListOf<Pair<AutoComplete.Type, List<Any>>>()

        val isAutoSaveEnabled = recentKeywordListEnabledUseCase()
        // With auto-save off, stored keywords are not read at all, so the recent keyword section
        // is empty.
        val recentKeywords = if (isAutoSaveEnabled) {
            recentKeywordsUseCase()
        } else {
            emptyList()
        }
        // A null stored count becomes 0, which turns off truncation below.
        val collapseCount = recentSearchListRepository.getCollapseItemCount() ?: 0
        val recentKeywordPair = Type.RECENT_KEYWORD to run {
            if (vo.autoCompletes.isEmpty()) {
                recentKeywords
            } else if (recentSearchListRepository.isRecentKeywordCollapsed() && collapseCount > 0) {
                recentKeywords.take(collapseCount)
            } else {
                recentKeywords
            }
        }
        // A null pastViewedProducts still adds this section, with an empty list.
        val pickupPair = (Type.PICK_UP_WHERE_YOU_LEFT to (vo.pastViewedProducts?.let { listOf(it) }
            ?: emptyList()))
        val pair = Type.AUTOCOMPLETE_RECENT_KEYWORD_MENU to listOf(recentKeywordMenuUseCase())

        items.add(pickupPair)
        items.add(pair)
        if (vo.autoCompletes.isNotEmpty()) {
            when {
                // Auto-save being off is checked first, so that reason wins when the list is also
                // empty.
                !isAutoSaveEnabled -> items.add(Type.NO_RECENT_KEYWORDS to listOf(AutoCompleteNoRecentKeywords(Reason.AUTO_SAVE_DISABLED)))
                recentKeywords.isEmpty() -> items.add(Type.NO_RECENT_KEYWORDS to listOf(AutoCompleteNoRecentKeywords(Reason.NO_SAVED_RECENT_KEYWORDS)))
                else -> {
                    items.add(recentKeywordPair)
                    appendCollapseControl(items, recentKeywords, recentKeywordPair, vo, collapseCount)
                }
            }
            appendAutoCompletes(items, vo)
        } else {
            items.add(recentKeywordPair)
        }
        return items.toList()
    }

    /**
     * Picks one trailer by comparing the full list with the shown one. With a limit of 5, 8
     * keywords showing 5 give an expand-title handle with collapsed false, 8 showing 8 give a
     * collapse-title handle with collapsed true, and 3 showing 3 give a divider section.
     */
    private fun appendCollapseControl(
        items: MutableList<Pair<AutoComplete.Type, List<Any>>>,
        recentKeywords: List<Any>,
        recentKeywordPair: Pair<AutoComplete.Type, List<Any>>,
        vo: AutoCompleteResponseVO,
        collapseLimit: Int
    ) {
        when {
            recentKeywords.size > recentKeywordPair.second.size ->
                items.add(Type.RECENT_KEYWORD_COLLAPSE_HANDLE to listOf(
                    RecentKeywordCollapseHandle(
                        text = vo.expandData?.expandTitle.orEmpty(),
                        collapsed = false
                    )
                ))
            recentKeywords.size == recentKeywordPair.second.size && recentKeywords.size > collapseLimit ->
                items.add(Type.RECENT_KEYWORD_COLLAPSE_HANDLE to listOf(
                    RecentKeywordCollapseHandle(
                        text = vo.expandData?.collapseTitle.orEmpty(),
                        collapsed = true
                    )
                ))
            else ->
                items.add(Type.MODULAR_AUTO_COMPLETE to listOf(ModularAutoComplete(null, ModularWidgetEntity(
                    sections = listOf(ModularSectionVO.ModularDividerSectionVO(
                        sectionName = "DIVIDER",
                        data = DividerDataVO(
                            colorValueId = 0,
                            colorValue = null
                        ),
                        layoutParams = LayoutParamsVO(layout = LegoRectVO(0F, 0F, 0F, 24F)),
                        action = null,
                        vitems = null
                    ))
                ), null, null)))
        }
    }

    /**
     * Groups are appended after everything already in items, in the order the grouping use case
     * returns them, and each call passes a fresh empty HashSet.
     */
    private fun appendAutoCompletes(
        items: MutableList<Pair<AutoComplete.Type, List<Any>>>,
        vo: AutoCompleteResponseVO
    ) {
        groupAutoCompleteByTypeUseCase(vo.autoCompletes, "", HashSet())
            .map { it.first to it.second }
            .forEach(items::add)
    }

    private fun getDefaultResponse(): AutoCompleteResponseVO = defaultResponse

    /**
     * Every argument is a constant, so each error yields the same content, with RECENT_KEYWORD as
     * its type.
     */
    private fun createDefaultResponse() = AutoCompleteResponseVO(
        "",
        emptyList(),
        PastViewedProductsEntity(),
        "",
        Type.RECENT_KEYWORD,
        null,
        null,
        null
    )
}
