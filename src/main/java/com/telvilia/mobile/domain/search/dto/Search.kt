/*
 * Search carries one search request: the keyword and how it was entered, tracking channels,
 * pre-selected and query filters, redirect data and display flags. Callers fill a Builder through
 * chainable setters and call build(), which passes each builder field into the constructor.
 * Builder.from turns an existing Search back into a builder, so a caller can change a few values
 * and build a new request. The derived properties all read from the first pre-selected filter, the
 * autocomplete type or the redirect data. Search is Java-serializable under a fixed
 * serialVersionUID.
 */
package com.telvilia.mobile.domain.search.dto

import androidx.annotation.Keep

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.search.FilterVO
import com.telvilia.mobile.common.dto.search.GuidedSearchVO
import com.telvilia.mobile.common.dto.search.PreSearch
import com.telvilia.mobile.common.dto.search.RedirectKeywordVO
import com.telvilia.mobile.common.dto.search.enums.AutoComplete
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.domain.search.common.deeplink.SearchIntentMode
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.foundation.util.CollectionUtil

import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy use every constructor property, parentScreenName
 * included. That property is a var, so it can be changed after build, which also changes equality.
 * Java serialization writes every non-transient property, so each non-null referenced object must
 * itself be serializable, or writing fails with NotSerializableException.
 */
data class Search(
    val keyword: String?,
    val keywordType: String?,
    var parentScreenName: String?,
    val inAppChannel: String?,
    val filterResetType: FilterResetType?,
    val channel: String?,
    val preSelectedFilterList: List<PreSelectedFilter>?,
    val eventName: String?,
    val filterQuery: String?,
    val filterVO: FilterVO?,
    val autoCompleteType: AutoComplete.Type?,
    val preGuidedSearch: GuidedSearchVO?,
    val preSearch: PreSearch?,
    val categoryId: String?,
    val requestSearchType: String?,
    val isFetchAllResultsChecked: Boolean,
    val isExternalSearch: Boolean,
    val searchIntentMode: SearchIntentMode,
    val isSearchedByHintKeyword: Boolean,
    val resultType: String?,
    val redirectKeywordVO: RedirectKeywordVO?,
    val filter: Filter?,
    val userTypedKeyword: String?,
    val subSourceType: String?,
    val recentKeywordSubtitle: String?,
    val saveFilterQueryInRecentKeywords: Boolean,
    val subChannel: String?,
    val sourceType: String?,
    val isOrganic: Boolean,
    val productIds: String?,
    val widgetId: String?,
    val filterType: String?,
    val clickedRelatedKeywords: String?,
    val fashionVisualFilterQuery: String?,
    val previousSearchId: String?,
    val showBuyingGuide: Boolean?,
    val showBuyingGuideSnackBar: Boolean?,
    val contextualFilterKeySelected: String? = null,
    val extraQueryParams: String? = null
) : Serializable, DTO {

    /**
     * Null both when the list is null and when it is empty, so the two derived properties below
     * cannot tell those cases apart.
     */
    val firstPreSelectedFilter: PreSelectedFilter?
        get() = preSelectedFilterList?.firstOrNull()
    /**
     * Safe-call chain: null whenever there is no first filter or that filter has no category id.
     */
    val categoryIdFirstPreselectedFilter: String?
        get() = firstPreSelectedFilter?.categoryId

    val categoryOfFirstPreselectedFilter: CategoryVO?
        get() = firstPreSelectedFilter?.categoryVO

    /**
     * True only for AutoComplete.Type.TRAVEL. A null autoCompleteType falls through the elvis to
     * false, and any other type gives false through the else branch.
     */
    val isRedirectKeywordType: Boolean
        get() = autoCompleteType?.let {
            when (it) {
                AutoComplete.Type.TRAVEL -> true
                else -> false
            }
        } ?: false

    /**
     * scheme?.isNotEmpty() is a nullable Boolean, and equals(true) maps it to a plain one. For
     * example, a null redirectKeywordVO gives null.equals(true), which is false; scheme "" gives
     * false; scheme "abc" gives true.
     */
    val isRedirectScheme: Boolean
        get() = (redirectKeywordVO?.scheme?.isNotEmpty()).equals(true)

    /**
     * Defaults to false when the list is null or empty.
     */
    val isSaveFilterInfo: Boolean
        get() = firstPreSelectedFilter?.isSaveFilterInfo ?: false

    @Keep
    class Builder {
        private var keyword: String? = null
        private var keywordType: String? = null
        private var inAppChannel: String? = null
        private var filterResetType: FilterResetType? = null
        private var subChannel: String? = null
        private var channel: String? = null
        /**
         * The builder owns this list. build() hands the same list object to the Search, so
         * addPreSelectedFilter calls made on this builder after build also change the list inside
         * the already built Search.
         */
        private var preSelectedFilterList: MutableList<PreSelectedFilter>? = null
        /**
         * No setter assigns this field. Only from() fills it, so a builder made with the
         * constructor always builds a Search whose eventName is null.
         */
        private var eventName: String? = null
        private var filterQuery: String? = null
        private var filterVO: FilterVO? = null
        private var autoCompleteType: AutoComplete.Type? = null
        private var preGuidedSearch: GuidedSearchVO? = null
        private var preSearch: PreSearch? = null
        private var categoryId: String? = null
        private var requestSearchType: String? = null
        private var fetchAllResults: Boolean = false
        private var isExternalSearch: Boolean = false
        private var searchIntentMode: SearchIntentMode = SearchIntentMode.NORMAL
        private var isSearchedByHintKeyword: Boolean = false
        private var resultType: String? = null
        private var redirectKeywordVO: RedirectKeywordVO? = null
        private var filter: Filter? = null
        private var userTypedKeyword: String? = null
        private var subSourceType: String? = null
        private var recentKeywordSubtitle: String? = null
        private var saveFilterQueryInRecentKeywords: Boolean = false
        private var sourceType: String? = null
        private var isOrganic: Boolean = true
        private var productIds: String? = null
        private var widgetId: String? = null
        private var filterType: String? = null
        private var clickedRelatedKeywords: String? = null
        private var fashionVisualFilterQuery: String? = null
        private var previousSearchId: String? = null
        private var showBuyingGuide: Boolean? = null
        private var showBuyingGuideSnackBar: Boolean? = null
        private var searchCount: Int? = null
        private var selectedGuidedFilterIdsList: List<String>? = null
        private var parentScreenName: String? = null
        private var contextualFilterKeySelected: String? = null
        private var extraQueryParams: String? = null
        private var redirectionUri: String? = null

        fun setKeyword(keyword: String?) = apply { this.keyword = keyword }
        fun setKeywordType(keywordType: String?) = apply { this.keywordType = keywordType }
        fun setInAppChannel(inAppChannel: String?) = apply { this.inAppChannel = inAppChannel }
        fun setFilterResetType(filterResetType: FilterResetType?) =
            apply { this.filterResetType = filterResetType }

        fun setSubChannel(subChannel: String?) = apply { this.subChannel = subChannel }
        fun setChannel(channel: String?) = apply { this.channel = channel }
        fun setPreSelectedFilterList(list: List<PreSelectedFilter>?) = apply {
            // toMutableList copies the caller's list, so later add or clear calls on the builder
            // never change it. A null argument leaves the list null until an add method creates
            // one.
            this.preSelectedFilterList = list?.toMutableList()
        }

        fun setFilterQuery(filterQuery: String?) = apply { this.filterQuery = filterQuery }
        fun setFilterVO(filterVO: FilterVO?) = apply { this.filterVO = filterVO }
        fun setAutoCompleteType(autoCompleteType: AutoComplete.Type?) =
            apply { this.autoCompleteType = autoCompleteType }

        fun setPreGuidedSearch(preGuidedSearch: GuidedSearchVO?) =
            apply { this.preGuidedSearch = preGuidedSearch }

        fun setPreSearch(preSearch: PreSearch?) = apply {
            this.preSearch = preSearch
        }

        fun setCategoryId(categoryId: String?) = apply { this.categoryId = categoryId }
        fun setRequestSearchType(requestSearchType: String?) =
            apply { this.requestSearchType = requestSearchType }

        fun setFetchAllResultsChecked(fetchAllResults: Boolean) =
            apply { this.fetchAllResults = fetchAllResults }

        fun setExternalSearch(isExternalSearch: Boolean) =
            apply { this.isExternalSearch = isExternalSearch }

        fun setSearchIntentMode(searchIntentMode: SearchIntentMode) =
            apply { this.searchIntentMode = searchIntentMode }

        fun setSearchedByHintKeyword(isSearchedByHintKeyword: Boolean) =
            apply { this.isSearchedByHintKeyword = isSearchedByHintKeyword }

        fun setResultType(resultType: String?) = apply { this.resultType = resultType }
        fun setRedirectKeywordVO(redirectKeywordVO: RedirectKeywordVO?) =
            apply { this.redirectKeywordVO = redirectKeywordVO }

        fun setFilter(filter: Filter?) = apply { this.filter = filter }
        fun setUserTypedKeyword(userTypedKeyword: String?) =
            apply { this.userTypedKeyword = userTypedKeyword }

        fun setRecentKeywordSubtitle(recentKeywordSubtitle: String?) =
            apply { this.recentKeywordSubtitle = recentKeywordSubtitle }

        fun setSaveFilterQueryInRecentKeywords(saveFilterQueryInRecentKeywords: Boolean) =
            apply { this.saveFilterQueryInRecentKeywords = saveFilterQueryInRecentKeywords }

        fun setSubSourceType(subSourceType: String?) = apply { this.subSourceType = subSourceType }
        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }
        fun setIsOrganic(isOrganic: Boolean) = apply { this.isOrganic = isOrganic }
        fun setProductIds(productIds: String?) = apply { this.productIds = productIds }
        fun setWidgetId(widgetId: String?) = apply { this.widgetId = widgetId }
        fun setFilterType(filterType: String?) = apply { this.filterType = filterType }
        fun setClickedRelatedKeywords(clickedRelatedKeywords: String?) =
            apply { this.clickedRelatedKeywords = clickedRelatedKeywords }

        fun setFashionVisualFilterQuery(fashionVisualFilterQuery: String?) =
            apply { this.fashionVisualFilterQuery = fashionVisualFilterQuery }

        fun setPreviousSearchId(previousSearchId: String?) =
            apply { this.previousSearchId = previousSearchId }

        fun setShowBuyingGuide(showBuyingGuide: Boolean?) =
            apply { this.showBuyingGuide = showBuyingGuide }

        fun setShowBuyingGuideSnackBar(showBuyingGuideSnackBar: Boolean?) =
            apply { this.showBuyingGuideSnackBar = showBuyingGuideSnackBar }

        fun setParentScreenName(parentScreenName: String?) =
            apply { this.parentScreenName = parentScreenName }

        fun setContextualFilterKeySelected(contextualFilterKeySelected: String?) =
            apply { this.contextualFilterKeySelected = contextualFilterKeySelected }

        fun setExtraQueryParams(extraQueryParams: String?) =
            apply { this.extraQueryParams = extraQueryParams }

        // A null filter clears the pre-selected filters instead of being added
        fun addPreSelectedFilter(filter: PreSelectedFilter?) = apply {
            // Creates the list on first use, so the !! calls below cannot meet null.
            preSelectedFilterList ?: run { preSelectedFilterList = arrayListOf() }
            // Example: add(A), then add(B), then add(null) leaves an empty list rather than a null
            // one. The built Search then has a non-null but empty preSelectedFilterList.
            filter?.let {
                preSelectedFilterList!!.add(it)
            } ?: run {
                preSelectedFilterList!!.clear()
            }
        }

        /**
         * Appends to any filters already held instead of replacing them, unlike
         * setPreSelectedFilterList.
         */
        fun addPreSelectedFilters(preSelectedFilters: List<PreSelectedFilter>) = apply {
            // Runs even when the argument adds nothing, so calling this with an empty list still
            // turns a null list into an empty one.
            preSelectedFilterList ?: run { preSelectedFilterList = arrayListOf() }
            if (CollectionUtil.isNotEmpty(preSelectedFilters)) {
                preSelectedFilterList!!.addAll(preSelectedFilters)
            }
        }

        /**
         * Each call builds a new Search from the current builder state, so one builder can produce
         * several requests. Those requests share the builder's pre-selected filter list.
         */
        fun build() = Search(
            keyword = keyword,
            keywordType = keywordType,
            parentScreenName = parentScreenName,
            inAppChannel = inAppChannel,
            filterResetType = filterResetType,
            channel = channel,
            preSelectedFilterList = preSelectedFilterList,
            eventName = eventName,
            filterQuery = filterQuery,
            filterVO = filterVO,
            autoCompleteType = autoCompleteType,
            preGuidedSearch = preGuidedSearch,
            preSearch = preSearch,
            categoryId = categoryId,
            requestSearchType = requestSearchType,
            isFetchAllResultsChecked = fetchAllResults,
            isExternalSearch = isExternalSearch,
            searchIntentMode = searchIntentMode,
            isSearchedByHintKeyword = isSearchedByHintKeyword,
            resultType = resultType,
            redirectKeywordVO = redirectKeywordVO,
            filter = filter,
            userTypedKeyword = userTypedKeyword,
            subSourceType = subSourceType,
            recentKeywordSubtitle = recentKeywordSubtitle,
            saveFilterQueryInRecentKeywords = saveFilterQueryInRecentKeywords,
            subChannel = subChannel,
            sourceType = sourceType,
            isOrganic = isOrganic,
            productIds = productIds,
            widgetId = widgetId,
            filterType = filterType,
            clickedRelatedKeywords = clickedRelatedKeywords,
            fashionVisualFilterQuery = fashionVisualFilterQuery,
            previousSearchId = previousSearchId,
            showBuyingGuide = showBuyingGuide,
            showBuyingGuideSnackBar = showBuyingGuideSnackBar,
            contextualFilterKeySelected = contextualFilterKeySelected,
            extraQueryParams = extraQueryParams
        )

        companion object {
            // Copies a search into a new builder; recentKeywordSubtitle and saveFilterQueryInRecentKeywords are not copied
            @JvmStatic
            fun from(search: Search): Builder {
                // inAppChannel and isOrganic are not copied either. The new builder therefore
                // starts with inAppChannel null and isOrganic true, whatever the source search
                // held.
                return Builder().apply {
                    keyword = search.keyword
                    keywordType = search.keywordType
                    parentScreenName = search.parentScreenName
                    filterResetType = search.filterResetType
                    channel = search.channel
                    subChannel = search.subChannel
                    // Copied so that adding to or clearing the new builder's list leaves the
                    // source search's list untouched.
                    preSelectedFilterList = search.preSelectedFilterList?.toMutableList()
                    eventName = search.eventName
                    filterQuery = search.filterQuery
                    filterVO = search.filterVO
                    autoCompleteType = search.autoCompleteType
                    preGuidedSearch = search.preGuidedSearch
                    preSearch = search.preSearch
                    categoryId = search.categoryId
                    requestSearchType = search.requestSearchType
                    fetchAllResults = search.isFetchAllResultsChecked
                    isExternalSearch = search.isExternalSearch
                    searchIntentMode = search.searchIntentMode
                    isSearchedByHintKeyword = search.isSearchedByHintKeyword
                    resultType = search.resultType
                    redirectKeywordVO = search.redirectKeywordVO
                    filter = search.filter
                    userTypedKeyword = search.userTypedKeyword
                    subSourceType = search.subSourceType
                    sourceType = search.sourceType
                    productIds = search.productIds
                    widgetId = search.widgetId
                    filterType = search.filterType
                    clickedRelatedKeywords = search.clickedRelatedKeywords
                    fashionVisualFilterQuery = search.fashionVisualFilterQuery
                    previousSearchId = search.previousSearchId
                    showBuyingGuide = search.showBuyingGuide
                    showBuyingGuideSnackBar = search.showBuyingGuideSnackBar
                    contextualFilterKeySelected = search.contextualFilterKeySelected
                    extraQueryParams = search.extraQueryParams
                }
            }
        }
    }


    /**
     * Pre-selected filters appear only as the count returned by CollectionUtil.size, not with
     * their contents. The other values are the raw property values, so nulls print as "null".
     */
    override fun toString(): String {
        val num = CollectionUtil.size(preSelectedFilterList)
        return "## keyword[$keyword] // channel[$channel] // reset [$filterResetType] // event[$eventName] presel[$num] filterquery[$filterQuery]"
    }

    companion object {
        /**
         * Fixed so that serialized Search instances stay readable after the class changes.
         * Changing this value makes Java deserialization of previously written instances fail with
         * InvalidClassException.
         */
        private const val serialVersionUID = -3496981160503523943L
    }
}
