/*
 * Gathers the search screen's launch parameters through chained setters and, when the base builder
 * calls configureIntent, writes them as extras on the intent for the SEARCH_REDESIGN deep link.
 * Each setter only stores its argument and returns the builder, so calls can come in any order and
 * a later call overwrites an earlier one. configureIntent reads every field once, registers a
 * ContributionIntentProvider from the blocked flag, and puts each value under a fixed string key
 * that the receiving screen must read with the same name and type.
 */
package com.telvilia.mobile.domain.search.presentation.navigation.deeplink

import android.content.Intent

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.dto.search.GuidedSearchVO
import com.telvilia.mobile.common.dto.search.PreSearch
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider
import com.telvilia.mobile.domain.search.common.deeplink.SearchIntentLinkInfo
import com.telvilia.mobile.domain.search.common.deeplink.SearchIntentMode
import com.telvilia.mobile.domain.search.common.deeplink.SearchRenewRemoteIntentBuilder

import java.io.Serializable

class SearchRenewRemoteIntentBuilderImpl : BaseRemoteIntentBuilder<SearchRenewRemoteIntentBuilder>(SearchIntentLinkInfo.SEARCH_REDESIGN.getDeepLink()), SearchRenewRemoteIntentBuilder {
    private var keyword: String? = null
    private var inAppChannel: String? = null
    private var reference: String? = null
    private var filterQuery: String? = null
    private var preGuidedSearch: GuidedSearchVO? = null
    private var preSearch: PreSearch? = null
    private var presetFilterList: List<*>? = null
    private var contributionBlocked = false
    private var categoryId: String? = null
    private var resultType: String? = null
    /**
     * Starts as NORMAL, so the mode extra is set without any setter call;
     * setSearchIntentMode(null) replaces it, and a null extra is then written.
     */
    private var searchIntentMode: SearchIntentMode? = SearchIntentMode.NORMAL
    private var ignoreContribution = false
    private var requestSearchType: String? = null
    private var subSourceType: String? = null
    private var useForHistory = false
    private var historySubtitle: String? = null
    private var uiqQuery: RdsTextViewVO? = null
    private var unfinishedCategorySearchKeyword: String? = null
    private var subChannel: String? = null
    private var sourceType: String? = null
    /**
     * Defaults to true, so the isOrganic extra reads true unless setIsOrganic(false) is called.
     */
    private var isOrganic = true
    private var productIds: String? = null
    private var widgetId: String? = null
    private var isAutoEasyLogin = false
    /**
     * This field and the other String fields that start as an empty string are written as empty
     * strings when never set, whereas the nullable String fields are written as null; in both
     * cases the key is present in the intent.
     */
    private var autoEasyLoginV2Result: String = ""
    private var isAutoEasyLoginMultiAccounts = false
    private var parentScreenName: String? = null
    private var clickedRelatedKeywords: String = ""
    private var enableAutoEasyLoginFromFailedUser: String = ""
    private var fashionVisualFilterQuery: String = ""
    private var contextualFilterKeySelected: String = ""
    /**
     * Nullable, unlike its neighbours; the setter takes a non-null String, so this extra is null
     * only when setExtraQueryParams is never called.
     */
    private var extraQueryParams: String? = null
    private var previousSearchId: String = ""
    /**
     * Only sets the flag and nothing on this builder clears it, so every intent configured
     * afterwards gets a provider built with true.
     */
    override fun        blockContribution(): SearchRenewRemoteIntentBuilderImpl {
        contributionBlocked = true
        return this
    }

    override fun filterQuery(filterQuery: String?): SearchRenewRemoteIntentBuilderImpl {
        this.filterQuery = filterQuery
        return this
    }

    /**
     * A null keyword is stored as is and still written under the keyword key.
     */
    override fun keyword(keyword: String?): SearchRenewRemoteIntentBuilderImpl {
        this.keyword = keyword
        return this
    }

    override fun parentScreenName(parentScreenName: String?): SearchRenewRemoteIntentBuilderImpl {
        this.parentScreenName = parentScreenName
        return this
    }

    /**
     * Stores the caller's list reference, not a copy, so changes the caller makes before
     * configureIntent show up in the written extra.
     */
    override fun preselectedFilterList(presetFilterList: List<*>?): SearchRenewRemoteIntentBuilderImpl {
        this.presetFilterList = presetFilterList
        return this
    }

    override fun reference(reference: String?): SearchRenewRemoteIntentBuilderImpl {
        this.reference = reference
        return this
    }

    override fun setAutoEasyLoginV2Result(autoEasyLoginV2Result: String): SearchRenewRemoteIntentBuilderImpl {
        this.autoEasyLoginV2Result = autoEasyLoginV2Result
        return this
    }

    override fun setCategoryId(categoryId: String?): SearchRenewRemoteIntentBuilderImpl {
        this.categoryId = categoryId
        return this
    }

    override fun setClickedRelatedKeywords(clickedRelatedKeywords: String): SearchRenewRemoteIntentBuilderImpl {
        this.clickedRelatedKeywords = clickedRelatedKeywords
        return this
    }

    override fun setContextualFilterKeySelected(contextualFilterKeySelected: String): SearchRenewRemoteIntentBuilderImpl {
        this.contextualFilterKeySelected = contextualFilterKeySelected
        return this
    }

    override fun setExtraQueryParams(extraQueryParams: String): SearchRenewRemoteIntentBuilderImpl {
        this.extraQueryParams = extraQueryParams
        return this
    }

    override fun setFashionVisualFilterQuery(fashionFilterQuery: String): SearchRenewRemoteIntentBuilderImpl {
        this.fashionVisualFilterQuery = fashionFilterQuery
        return this
    }

    override fun setHistorySubTitle(historySubtitle: String?): SearchRenewRemoteIntentBuilderImpl {
        this.historySubtitle = historySubtitle
        return this
    }

    /**
     * Only travels to the receiver as an extra; it has no effect on the
     * ContributionIntentProvider, which uses contributionBlocked instead.
     */
    override fun setIgnoreContribution(ignoreContribution: Boolean): SearchRenewRemoteIntentBuilderImpl {
        this.ignoreContribution = ignoreContribution
        return this
    }

    /**
     * Returns the interface type rather than the implementation, as do the next three setters, so
     * a chain continuing from here sees only interface methods.
     */
    override fun setEnableAutoEasyLoginFromFailedUser(enableAutoEasyLoginFromFailedUser: String): SearchRenewRemoteIntentBuilder {
        this.enableAutoEasyLoginFromFailedUser = enableAutoEasyLoginFromFailedUser
        return this
    }

    override fun setInAppChannel(inAppChannel: String?): SearchRenewRemoteIntentBuilder {
        this.inAppChannel = inAppChannel
        return this
    }

    override fun setRequestSearchType(requestSearchType: String?): SearchRenewRemoteIntentBuilder {
        this.requestSearchType = requestSearchType
        return this
    }

    override fun setUnfinishedCategoryKeyword(unfinishedCategorySearchKeyword: String?): SearchRenewRemoteIntentBuilder {
        this.unfinishedCategorySearchKeyword = unfinishedCategorySearchKeyword
        return this
    }

    override fun setIsAutoEasyLogin(isAutoEasyLogin: Boolean): SearchRenewRemoteIntentBuilderImpl {
        this.isAutoEasyLogin = isAutoEasyLogin
        return this
    }

    override fun setIsAutoEasyLoginMultiAccounts(isAutoEasyLoginMultiAccounts: Boolean): SearchRenewRemoteIntentBuilderImpl {
        this.isAutoEasyLoginMultiAccounts = isAutoEasyLoginMultiAccounts
        return this
    }

    override fun setIsOrganic(isOrganic: Boolean): SearchRenewRemoteIntentBuilderImpl {
        this.isOrganic = isOrganic
        return this
    }

    override fun setPreGuidedSearch(preGuidedSearch: GuidedSearchVO?): SearchRenewRemoteIntentBuilderImpl {
        this.preGuidedSearch = preGuidedSearch
        return this
    }

    override fun setPreSearch(preSearch: PreSearch?): SearchRenewRemoteIntentBuilderImpl {
        this.preSearch = preSearch
        return this
    }

    override fun setPreviousSearchId(previousSearchId: String): SearchRenewRemoteIntentBuilderImpl {
        this.previousSearchId = previousSearchId
        return this
    }

    override fun setProductIds(productIds: String?): SearchRenewRemoteIntentBuilderImpl {
        this.productIds = productIds
        return this
    }

    override fun setResultType(resultType: String?): SearchRenewRemoteIntentBuilderImpl {
        this.resultType = resultType
        return this
    }

    override fun setSearchIntentMode(searchIntentMode: SearchIntentMode?): SearchRenewRemoteIntentBuilderImpl {
        this.searchIntentMode = searchIntentMode
        return this
    }

    override fun setSourceType(sourceType: String?): SearchRenewRemoteIntentBuilderImpl {
        this.sourceType = sourceType
        return this
    }

    override fun setSubChannel(subChannel: String?): SearchRenewRemoteIntentBuilderImpl {
        this.subChannel = subChannel
        return this
    }

    override fun setSubSourceType(subSourceType: String?): SearchRenewRemoteIntentBuilderImpl {
        this.subSourceType = subSourceType
        return this
    }

    override fun setUnfinishedIntentQuery(uiqQuery: RdsTextViewVO?): SearchRenewRemoteIntentBuilderImpl {
        this.uiqQuery = uiqQuery
        return this
    }

    override fun setUseForHistoryFlag(useForHistory: Boolean?): SearchRenewRemoteIntentBuilderImpl {
        // A null argument counts as false, so the useForHistory extra is always a plain boolean.
        this.useForHistory = useForHistory ?: false
        return this
    }

    override fun setWidgetId(widgetId: String?): SearchRenewRemoteIntentBuilderImpl {
        this.widgetId = widgetId
        return this
    }

    /**
     * Reads the fields as they are at call time, so every setter must run first; null fields still
     * create their keys, because each putExtra call is made unconditionally.
     */
    override fun configureIntent(intent: Intent) {
        // Built from the flag's value at this point, so calling blockContribution after
        // configuration does not affect this intent.
        addProvider(ContributionIntentProvider(contributionBlocked))
        intent.putExtra("keyword", keyword)
        intent.putExtra("inAppChannel", inAppChannel)
        intent.putExtra("reference", reference)
        intent.putExtra("filterQuery", filterQuery)
        intent.putExtra("preGuidedSearch", preGuidedSearch)
        intent.putExtra("requestSearchType", requestSearchType)
        intent.putExtra("preSearch", preSearch)
        // Held as List<*> but cast to Serializable here, so the list passed in must be
        // serializable or null; otherwise this line throws ClassCastException.
        intent.putExtra("presetFilterList", presetFilterList as Serializable?)
        // An enum is Serializable, so this goes in as a Serializable extra and the receiver has to
        // read it back that way and cast it to SearchIntentMode.
        intent.putExtra("searchIntentMode", searchIntentMode)
        intent.putExtra("categoryId", categoryId)
        // Boolean fields are written as primitive boolean extras, so on intents from this builder
        // they are always present and are read with getBooleanExtra.
        intent.putExtra("ignoreContribution", ignoreContribution)
        intent.putExtra("subSourceType", subSourceType)
        intent.putExtra("useForHistory", useForHistory)
        intent.putExtra("historySubtitle", historySubtitle)
        intent.putExtra("resultType", resultType)
        intent.putExtra("uiqQuery", uiqQuery)
        // The key name differs from the setter name setUnfinishedCategoryKeyword, and the reader
        // must use this exact key.
        intent.putExtra(
            "unfinishedCategorySearchKeyword",
            unfinishedCategorySearchKeyword
        )
        intent.putExtra("subChannel", subChannel)
        intent.putExtra("sourceType", sourceType)
        intent.putExtra("isOrganic", isOrganic)
        intent.putExtra("productIds", productIds)
        intent.putExtra("widgetId", widgetId)
        intent.putExtra("isAutoEasyLogin", isAutoEasyLogin)
        intent.putExtra("autoEasyLoginV2Result", autoEasyLoginV2Result)
        intent.putExtra("isAutoEasyLoginMultiAccounts", isAutoEasyLoginMultiAccounts)
        intent.putExtra("parentScreenName", parentScreenName)
        intent.putExtra("clickedRelatedKeywords", clickedRelatedKeywords)
        intent.putExtra("enableAutoEasyLoginFromFailedUser", enableAutoEasyLoginFromFailedUser)
        intent.putExtra("fashionVisualFilterQuery", fashionVisualFilterQuery)
        intent.putExtra("contextualFilterKeySelected", contextualFilterKeySelected)
        intent.putExtra("extraQueryParams", extraQueryParams)
        intent.putExtra("previousSearchId", previousSearchId)
    }
}
