/*
 * Runs the first page of a search and returns its deal list. It does nothing without search info;
 * otherwise it clears the exposure store and picks the request URL. A pending layoutId is taken as
 * the URL. Otherwise a "/v3/products" URL is built from the model, repositories, search term, the
 * last page name (consumed once) and extra-data JSON merged into the model's existing extra query
 * params. The URL becomes the model's searchId and filterParams is reset before the repository
 * fetch. The block given to n updates the header sections from the result's dealListHeaderVO.
 */
package com.telvilia.mobile.domain.search.domain.impl.search

import com.telvilia.mobile.common.data.repository.LegoCommonExposureTempStore
import com.telvilia.mobile.common.data.repository.UserPreferenceRepository
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.mornitoring.referrer.PageHistoryStore
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.search.data.repository.contract.comparison.ComparisonStateRepository
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchHeaderSectionsRepository
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchRepository
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel
import com.telvilia.mobile.domain.search.domain.contract.search.FirstPageSearchUseCase
import com.telvilia.mobile.domain.search.util.url.SearchRequestQueryBuilder
import com.telvilia.mobile.foundation.util.UrlUtil
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Maybe
import java.io.UnsupportedEncodingException

class FirstPageSearchUseCaseImpl(
        private val searchResultModel: SearchResultModel,
        private val searchRequestQueryBuilder: SearchRequestQueryBuilder,
        private val searchRepository: SearchRepository,
        private val searchFilterRepository: SearchFilterRepository,
        private val searchInfoRepository: SearchInfoRepository,
        private val searchHeaderSectionsRepository: SearchHeaderSectionsRepository,
        private val userPreferenceRepository: UserPreferenceRepository,
        private val tempCommonExposureTempStore: LegoCommonExposureTempStore,
        private val comparisonNudgeRepository: ComparisonStateRepository,
        private val pageHistoryStore: PageHistoryStore,
        private val commonGsonProvider: CommonGsonProvider,
        private val crashlyticsWrapper: CrashlyticsWrapper
) : FirstPageSearchUseCase {
    override fun invoke(searchTerm: String?): Maybe<DealListVO> {
        // Without search info, no state is changed and the Maybe completes empty.
        if (searchInfoRepository.getSearchInfo() == null) return Maybe.empty()
        tempCommonExposureTempStore.clearStore()

        // A pending URL on the model is used once as is; otherwise the URL is built from the current search state
        val layoutId = searchResultModel.layoutId
        val searchUrl = if (!layoutId.isNullOrBlank()) {
            // Cleared before use so a later call falls back to building the URL.
            searchResultModel.layoutId = null
            layoutId
        } else {
            val extraDataMap = mutableMapOf<String, Any>()
            // Each buying-guide flag is put in the map only when true, so the map is empty when
            // both are false or missing and no extra-data param is sent.
            val shouldShowBuyingGuide = searchInfoRepository.searchInfo?.showBuyingGuide ?: false
            if (shouldShowBuyingGuide) {
                extraDataMap["showBuyingGuide"] = searchInfoRepository.searchInfo?.showBuyingGuide ?: false
            }
            val shouldShowBuyingGuideSnackBar = searchInfoRepository.searchInfo?.showBuyingGuideSnackBar ?: false
            if (shouldShowBuyingGuideSnackBar) {
                extraDataMap["showBuyingGuideSnackBar"] = searchInfoRepository.searchInfo?.showBuyingGuideSnackBar ?: false
            }

            val encodedExtraDataParam = if (extraDataMap.isNotEmpty()) {
                // Merges the flags into the extra params already on the model, with these flags
                // replacing same-named keys.
                getOverrideExtraDataMap(searchResultModel.getExtraQueryParamsValue(), extraDataMap)
            } else {
                null
            }

            "/v3/products${searchRequestQueryBuilder.buildSearchUrl(
                    searchResultModel,
                    searchInfoRepository,
                    null,
                    null,
                    searchFilterRepository,
                    userPreferenceRepository,
                    searchTerm,
                    consumeLastPageUrl(),
                    encodedExtraDataParam,
                    comparisonNudgeRepository.selectedItemCategory
            )}"
        }

        // Any filterParams left from an earlier request are dropped so they do not carry into this
        // first page.
        searchResultModel.searchId = searchUrl
        searchResultModel.filterParams = null
        return searchRepository.getSearchResult(searchUrl, true)
                .n { searchHeaderSectionsRepository.updateSections(it.dealListHeaderVO) }
                .toMaybe()
    }

    /**
     * Returns the last page's name once and clears the history, so later searches get null until a
     * new page is recorded; with no last page nothing is cleared.
     */
    private fun consumeLastPageUrl(): String? {
        val url = pageHistoryStore.lastPage?.pageName ?: return null
        pageHistoryStore.clear()
        return url
    }

    /**
     * Returns null for an empty override map; otherwise returns the URL-encoded JSON of the merged
     * map. For example, existing params that decode to {"a":"x","showBuyingGuide":false} with
     * override showBuyingGuide=true give {"a":"x","showBuyingGuide":true}, encoded.
     */
    fun getOverrideExtraDataMap(existingExtraParam: String?, overrideMap: Map<String, Any>) : String? {
        if (overrideMap.isEmpty()) {
            return null
        }
        var newExtraDataMap: String? = null
        if (existingExtraParam != null) {
            try {
                val decodedExtraParam = UrlUtil.decodeUrl(existingExtraParam)
                val gson = commonGsonProvider.getDefaultGson()
                val extraDataMap = gson.fromJson<MutableMap<String, Any>>(
                    decodedExtraParam, object : TypeToken<MutableMap<String, Any>>() {}.type
                ) ?: mutableMapOf<String, Any>()
                extraDataMap.putAll(overrideMap)
                newExtraDataMap = UrlUtil.encodeUrl(gson.toJson(extraDataMap))
            } catch (e: UnsupportedEncodingException) {
                // Each of these three failures is logged and leaves newExtraDataMap null, which
                // triggers the override-only fallback below.
                crashlyticsWrapper.logException(e)
            } catch (e: JsonSyntaxException) {
                crashlyticsWrapper.logException(e)
            } catch (e: JsonParseException) {
                crashlyticsWrapper.logException(e)
            }
        }

        if (newExtraDataMap != null) {
            return newExtraDataMap
        }

        // Used when there is no existing param or it could not be parsed; the existing keys are
        // then dropped and only the override map is encoded.
        return UrlUtil.encodeUrl(
            commonGsonProvider.getDefaultGson().toJson(overrideMap)
        )
    }
}
