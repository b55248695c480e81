/*
 * Defines the closed set of autocomplete screen events, so a `when` over AutoCompleteEvent can be
 * exhaustive without an else branch. Cases with no payload are singleton objects, and the rest are
 * data classes that compare by value.
 */
package com.telvilia.mobile.domain.search.presentation.event

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.search.enums.Keyword
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO
import com.telvilia.mobile.domain.search.dto.AutoCompleteAttributeKeywordVO
import com.telvilia.mobile.domain.search.dto.AutoCompleteExtrasVO

sealed class AutoCompleteEvent {
    data class ShowSuggestedKeywordsOrVisualGuidedSearch(val extras: AutoCompleteExtrasVO) : AutoCompleteEvent()
    /**
     * preSelectedFilter is nullable, so a handler must also accept a click that comes without a
     * filter.
     */
    data class AutoCompleteItemClicked(val keyword: Keyword, val preSelectedFilter: PreSelectedFilter?) : AutoCompleteEvent()
    object AutoCompleteSearchKeywordBoxClicked : AutoCompleteEvent()
    data class AutoCompleteKeywordClicked(val keyword: String, val channel: String) : AutoCompleteEvent()
    object AutoCompleteRecentMenuOptionClicked : AutoCompleteEvent()
    /**
     * The deleted keyword and its position travel together, and this type does not check that
     * position is in range.
     */
    data class AutoCompleteItemDeleted(val recentKeyword: RecentKeywordWithCategoryVO, val position: Int) : AutoCompleteEvent()
    data class AutoCompleteSearchActionButtonClicked(val keyword: String) : AutoCompleteEvent()

    object NoResultsFoundForRequestedKeyword : AutoCompleteEvent()
    object AutoCompletesRequestedWithEmptyKeyword : AutoCompleteEvent()
    data class SearchInputHintReceived(val hint: TextAttributeVO) : AutoCompleteEvent()
    /**
     * filter and requestId may be null, and index is not range-checked here.
     */
    data class AutoCompleteAttributeKeywordClicked(val keyword: AutoCompleteAttributeKeywordVO, val filter: PreSelectedFilter?, val index :Int, val requestId:String?) : AutoCompleteEvent()
    object BackButtonPressedOnRecentKeyword : AutoCompleteEvent()
}
