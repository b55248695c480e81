/*
 * Builds the request URL for a product list page from a Param bundle. provide() takes the
 * section's request URI as the base and obtains a PlpUrlParamsBuilder from the builder provider.
 * It passes in paging, sort, ranking, filter, category, user-preference and flag values, then
 * appends a fixed filterVersion parameter. Any input it cannot use gives an empty string instead
 * of an exception. The false-ad-risk flag is read from MemberManager and then consumed there
 * before the URL is built.
 */
package com.telvilia.mobile.domain.plp.common.util

import com.telvilia.mobile.common.data.repository.UserPreferenceRepository
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.dto.UserPreferenceType
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.url.PlpUrlParamsBuilder
import com.telvilia.mobile.common.network.url.UrlParams
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.domain.plp.common.dto.ProductListPagingStrategy
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger
import com.telvilia.mobile.foundation.util.NameValuePair

class ProductListUrlProvider(
    private val urlParamsBuilderProvider: UrlParamsBuilderProvider,
    private var productListLogger: ProductListLogger? = null,
    private val referrerStore: ReferrerStore,
    private val sharedPref: CoupangSharedPref,
    private val userPreferenceRepository: UserPreferenceRepository,
    private val memberManager: MemberManager
): IProductListUrlProvider {

    /**
     * Inputs for one list request; by default paging uses SEPARATE_RESPONSE and removeOos and
     * priceDropSelected are both off.
     */
    data class Param(
        val sectionVO: SectionVO?,
        val nextPageKey: String?,
        val cartSessionId: String?,
        val rankingIndex: String?,
        val targetFilter: String?,
        val entrySize: Int,
        val categoryVO: CategoryVO?,
        val plpSort: NameValuePair? = null,
        val productListPagingStrategy: ProductListPagingStrategy = ProductListPagingStrategy.SEPARATE_RESPONSE,
        val removeOos: Boolean = false,
        val priceDropSelected: Boolean = false,
        val tabId: String? = null,
        val switchEmptyListToSingleOOS: String? = null
    ) : UrlParams

    /**
     * Returns "" when params is null or not a Param, when sectionVO is null, or when no
     * PlpUrlParamsBuilder can be obtained.
     */
    override fun provide(params: UrlParams?): String {
        (params as? Param)?.let {
            if (it.sectionVO == null) return ""
            var uri = it.sectionVO.requestUri
            // An empty request URI is only logged; building carries on with it as the base URL.
            if (it.sectionVO.requestUri.isNullOrEmpty()) {
                productListLogger?.logCategoryInfoError(referrerStore)
            }
            // When the image category URI has text, it takes the place of the request URI as the
            // base.
            if (it.sectionVO.imageCateRequestUri.hasText()) {
                uri = it.sectionVO.imageCateRequestUri
            }

            val urlParamsBuilder = urlParamsBuilderProvider.newUrlParamsBuilder(PlpUrlParamsBuilder::class.java) ?: return ""
            // The flag is kept in a local before it is consumed, so setFalseAdRisk below receives
            // the value that was read.
            val isFalseAdRiskUser = memberManager.isFalseAdRiskUser
            if (isFalseAdRiskUser) {
                memberManager.consumeFalseAdRiskFlag()
            }
            urlParamsBuilder.setBaseUrl(uri)
                .setNextPageKey(it.nextPageKey)
                .setSwitchEmptyListToSingleOOS(it.switchEmptyListToSingleOOS)
                .setCartSessionId(it.cartSessionId)
                .setRankingIndex(it.rankingIndex)
                .setSortKeys(it.plpSort)
                .setRanking(it.sectionVO.rankKey, sharedPref.getString(it.sectionVO.rankKey, ""))
                .setFilter(it.targetFilter)
                .setEntrySize(it.entrySize)
                .setInAppChannel(it.categoryVO?.inAppChannel)
                .setWidgetName(it.categoryVO?.widgetName)
                .setSourceType(it.categoryVO?.sourceType)
                .setUserPreferences(userPreferenceRepository.getUserPreference(UserPreferenceType.values()))
                .setProductListPagingStrategy("lazyLoadStrategy", it.productListPagingStrategy.value)
                .replaceRemoveOos(it.removeOos)
                .setPriceDropSelected(it.priceDropSelected)
                .setFalseAdRisk(isFalseAdRiskUser)
            val plpUrl = urlParamsBuilder.url

            // The suffix is joined with '&', so a builder URL "…?a=1" becomes
            // "…?a=1&filterVersion=V2".
            return "$plpUrl&filterVersion=V2"
        }
        // Reached when params is null or is not a Param; every path inside the let block returns
        // on its own.
        return ""
    }
}
