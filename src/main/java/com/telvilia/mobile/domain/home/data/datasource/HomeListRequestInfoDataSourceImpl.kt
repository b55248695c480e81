/*
 * Holds the paging state for the home list and turns it into the next request URL. After a
 * response arrives, setRequestInfo copies that response's paging fields into this object, and the
 * next getRequestUrl call builds from them. resetRequestInfo returns the state to the first page.
 * Each update publishes a NextPageInfo through a BehaviorSubject, which getNextPageInfo exposes as
 * a Flowable. All state lives in mutable fields shared by these methods.
 */
package com.telvilia.mobile.domain.home.data.datasource

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.data.sharedpref.SecondDepthCategoryDataSharedPref
import com.telvilia.mobile.common.domainmodel.product.ProductListUrl
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.network.url.PlpUrlParamsBuilder
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.domain.home.common.module.HomeDataStore
import com.telvilia.mobile.domain.home.dto.homelist.NextPageInfo
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class HomeListRequestInfoDataSourceImpl(
    private val urlParamsBuilderProvider: UrlParamsBuilderProvider,
    private val homeDataSource: HomeDataStore,
    private val deviceUser: DeviceUser,
    private val secondDepthCategoryDataSharedPref: SecondDepthCategoryDataSharedPref,
) : HomeListRequestInfoDataSource {

    /**
     * Computed on first access from the home section's request URI, falling back to an empty
     * string when the section or URI is null. resetRequestInfo re-reads that same source later.
     */
    private val baseUrls: MutableMap<ProductListUrl, String> by lazy {
        mutableMapOf(
            ProductListUrl.PRODUCT to (homeDataSource.homeSection?.requestUri
                ?: "")
        )
    }
    private var nextPageKey: String? = null
    private var nextUrl: String? = null
    private var cartSessionId: String? = null
    private var rankingIndex: String? = null
    private var curPage: String? = null

    @Suppress("unused")
    private var asyncRefreshBundles: Map<*, *>? = null

    /**
     * A BehaviorSubject replays its latest NextPageInfo to each new subscriber; before the first
     * emit there is nothing to replay.
     */
    private val nextPageInfoSubject: BehaviorSubject<NextPageInfo> = BehaviorSubject.create()

    override fun getNextPageInfo(): Flowable<NextPageInfo> {
        // LATEST keeps only the newest item for a slow consumer, and hide stops callers from
        // casting back to the subject.
        return nextPageInfoSubject.toFlowable(BackpressureStrategy.LATEST).hide()
    }

    private fun emitNextPageInfo(pageIndex: Int) {
        nextPageInfoSubject.onNext(NextPageInfo(nextPageKey, nextUrl, pageIndex))
    }

    override fun getRequestUrl(
        apiCall: Boolean?,
        displayedM1Banners: String?,
        lastViewTypes: String?
    ): String? {
        // Returns null when the provider supplies no builder. The stored paging fields are always
        // set, while the three parameters are applied only when non-null. A/B options and the last
        // visited category are read fresh on every call.
        return urlParamsBuilderProvider.newUrlParamsBuilder(PlpUrlParamsBuilder::class.java)
            ?.apply {
                setBaseUrl(baseUrls[ProductListUrl.PRODUCT])
                setNextPageKey(nextPageKey)
                setRankingIndex(rankingIndex)
                setCartSessionId(cartSessionId)
                setCurPage(curPage)
                apiCall?.let { setApiCall(it) }
                displayedM1Banners?.let { setDisplayedM1Banners(it) }
                lastViewTypes?.let { setLastViewTypes(it) }
                setABOptions(CommonABTestMap.getABOptions())
                setMostRecentCategory(secondDepthCategoryDataSharedPref.lastVisitedSecondDepthCategory)
            }
            ?.url
    }

    /**
     * Returns to the first page and emits page index 0. rankingIndex is left as it is.
     */
    override fun resetRequestInfo() {
        baseUrls[ProductListUrl.PRODUCT] = homeDataSource.homeSection?.requestUri ?: ""
        nextPageKey = null
        cartSessionId = null
        nextUrl = null
        curPage = null
        emitNextPageInfo(0)
    }

    /**
     * The emit runs after the fields are updated, so subscribers see the new key and URL along
     * with the response's requestPosition.
     */
    override fun setRequestInfo(dealListVO: DealListVO, isPagedRequest: Boolean) {
        if (isPagedRequest) {
            setPagedRequestInfo(dealListVO)
        } else {
            setDefaultRequestInfo(dealListVO)
        }
        emitNextPageInfo(dealListVO.requestPosition)
    }

    /**
     * Unlike the default path, this one stores asyncRefreshBundles and leaves cartSessionId
     * unchanged.
     */
    private fun setPagedRequestInfo(dealListVO: DealListVO) {
        nextPageKey = dealListVO.nextPageKey
        nextUrl = dealListVO.nextUrl
        rankingIndex = dealListVO.rankingIndex?.toString()
        curPage = dealListVO.curPage?.toString()
        asyncRefreshBundles = dealListVO.asyncRefreshBundles
        // A null or empty nextUrl keeps the previous base URL. For example, nextUrl "" sets the
        // nextUrl field to "" while baseUrls keeps its old value.
        if (!dealListVO.nextUrl.isNullOrEmpty()) {
            baseUrls[ProductListUrl.PRODUCT] = dealListVO.nextUrl
        }
    }

    private fun setDefaultRequestInfo(dealListVO: DealListVO) {
        nextPageKey = dealListVO.nextPageKey
        nextUrl = dealListVO.nextUrl
        rankingIndex = dealListVO.rankingIndex?.toString()
        // Only non-paged responses refresh the cart session ID, taking it from the device user's
        // sid.
        cartSessionId = deviceUser.sid
        curPage = dealListVO.curPage?.toString()
        if (!dealListVO.nextUrl.isNullOrEmpty()) {
            baseUrls[ProductListUrl.PRODUCT] = dealListVO.nextUrl
        }
    }
}
