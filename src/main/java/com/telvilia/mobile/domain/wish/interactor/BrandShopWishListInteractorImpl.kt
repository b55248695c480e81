/*
 * Fetches pages of a brand wish list as observables of JsonDealList. The list URL comes from a
 * template stored in NetworkSharedPref: its "{action}" placeholder is filled with the list action,
 * and a PlpUrlParamsBuilder then adds the next-page key. Both load methods post to that URL with a
 * timing interceptor for the given logger, attach a lambda that calls progressHandler.onResponse,
 * and deliver results on the Android main thread. Only loadData calls progressHandler.onStart
 * before posting.
 */
package com.telvilia.mobile.domain.wish.interactor

import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref
import com.telvilia.mobile.common.network.url.PlpUrlParamsBuilder
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.tti.TimeInterceptor
import com.telvilia.mobile.domain.wish.util.WishHandlerImpl
import com.telvilia.mobile.tti.TtiLogger

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * packageName : com.telvilia.mobile.domain.wish.interactor fileName : BrandShopWishListInteractorImpl
 */
class BrandShopWishListInteractorImpl(
    private val network: CoupangNetwork,
    private val progressHandler: NetworkProgressHandler,
    private val urlParamsBuilderProvider: UrlParamsBuilderProvider
) : BrandShopWishListInteractor {

    /**
     * Returns an empty string when no template is stored. Otherwise String.replace swaps every
     * "{action}" occurrence, so "a/{action}/b" with action "x" gives "a/x/b".
     */
    private fun buildActionUrl(
        action: String
    ): String {
        var url: String? = NetworkSharedPref.getInstance().brandWish
        return if (url == null) {
            ""
        } else {
            url.replace("{action}", action) ?: ""
        }
    }

    private fun buildListUrl(
        nextPageKey: String?
    ): String {
        // A missing template gives an empty base URL here, and the builder below is still applied
        // to it.
        val url: String = buildActionUrl(WishHandlerImpl.BRAND_WISH_ACTION.LIST.action)
        // The provider may return null, and any null along the setter chain gives an empty URL
        // instead of an exception.
        val builder = urlParamsBuilderProvider.newUrlParamsBuilder(
            PlpUrlParamsBuilder::class.java)
        return builder?.setBaseUrl(url)?.setNextPageKey(nextPageKey)?.url
            ?: ""
    }

    override fun loadData(
        nextPageKey: String?,
        logger: TtiLogger?
    ): Observable<JsonDealList?> {
        // onStart runs eagerly when loadData is called, before the request observable is built or
        // subscribed.
        progressHandler.onStart(null)
        return network.post(buildListUrl(nextPageKey), JsonDealList::class.java)
            .addInterceptor(TimeInterceptor.createForLogger(logger)).toObservable().B { progressHandler.onResponse(null) }
            .Q0(Schedulers.d()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun loadNextData(
        nextPageKey: String?,
        logger: TtiLogger?
    ): Observable<JsonDealList?> {
        // Same request as loadData but without onStart, while the onResponse lambda is still
        // attached.
        return network.post(buildListUrl(nextPageKey), JsonDealList::class.java)
            .addInterceptor(TimeInterceptor.createForLogger(logger)).toObservable()
            .B { progressHandler.onResponse(null) }
            .Q0(Schedulers.d()).observeOn(AndroidSchedulers.mainThread())
    }

    companion object
}
