/*
 * Loads the member's product wish list, its later pages, and similar "you may like" items. Each
 * posts a JSON body through the network client and exposes the reply as an observable observed on
 * the Android main thread. The wish-items path depends on an A/B test: a fixed path, or one with
 * the member serial formatted in. Only loadData drives the progress handler, honours a feature
 * flag that lets the caller supply a URL, and adds the API validation interceptor. The other two
 * methods post without these.
 */
package com.telvilia.mobile.domain.wish.interactor

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.common.tti.TimeInterceptor
import com.telvilia.mobile.domain.wish.common.dto.WishSimilarPayload
import com.telvilia.mobile.domain.wish.vo.JsonWishSimilarDTO
import com.telvilia.mobile.domain.wish.vo.WishListParamsDTO
import com.telvilia.mobile.tti.TtiLogger

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * packageName : com.telvilia.mobile.domain.wish.interactor fileName : ProductWishListInteractorImpl
 */
class ProductWishListInteractorImpl(
    private val network: CoupangNetwork,
    private val progressHandler: NetworkProgressHandler,
    private val deviceUser: DeviceUser?,
    private val apiValidationInterceptor: EcommerceAbnormalApiValidationInterceptor?
) : ProductWishListInteractor {

    private var loadDisposable: Disposable? = null

    private fun getWishItemsUrl(): String {
        // When the test is on, the path carries no member identifier. Otherwise the serial goes
        // into %s, and a null deviceUser or memberSrl is formatted as the text "null".
        return if (CommonABTest.isWishApiMemberSrlRemoved()) {
            "/modular/v1/endpoints/12940/v3/members/wish-items-v2"
        } else {
            String.format("/modular/v1/endpoints/12364/v3/members/%s/wish-items",
                deviceUser?.memberSrl)
        }
    }

    /**
     * Disposes only when a subscription is held and not yet disposed, so repeated calls are
     * harmless.
     */
    override fun cancelLoadData() {
        if (loadDisposable != null && !loadDisposable!!.isDisposed) {
            loadDisposable?.dispose()
        }
    }

    override fun loadData(
        requestUrl: String?,
        logger: TtiLogger?,
        paramsDTO: WishListParamsDTO?
    ): Observable<JsonDealList?> {
        // The value from onStart is discarded. The let chain only orders onStart before URL
        // selection and posting.
        return progressHandler
            .onStart(null)
            .let {
                // The first lambda uses requestUrl unless it is null or blank, so "  " falls back
                // to getWishItemsUrl(). The second lambda always uses the default wish-items path.
                FeatureControl.runFeature(
                    CommonFeatureControl.WISH_NEWLY_DISCOUNTED_WIDGET.featureId,
                    { requestUrl?.takeIf { url -> !url.isBlank() } ?: getWishItemsUrl() },
                    { getWishItemsUrl() })
            }
            .let {
                network.post(it as String?, JsonDealList::class.java)
                    .addInterceptor(TimeInterceptor.createForLogger(logger))
                    .addInterceptor(apiValidationInterceptor)
                    .body(paramsDTO).toObservable()
                    .B {
                        progressHandler.onResponse(null)
                    }.Q0(Schedulers.d()).observeOn(AndroidSchedulers.mainThread())
            }
    }

    /**
     * Always posts to the default wish-items path, with neither the validation interceptor nor
     * progress callbacks.
     */
    override fun loadNextData(logger: TtiLogger?, paramsDTO: WishListParamsDTO?): Observable<JsonDealList?> {
        return network.post(getWishItemsUrl(), JsonDealList::class.java)
            .addInterceptor(TimeInterceptor.createForLogger(logger))
            .body(paramsDTO)
            .toObservable().Q0(Schedulers.d()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun loadWishSimilarData(paramsDTO: WishSimilarPayload?): Observable<JsonWishSimilarDTO?> {
        // Fixed endpoint. The payload is sent as the body, with no timing or validation
        // interceptor.
        return network.post("/modular/v1/endpoints/125722/v3/products/wish-list/you-may-like",
            JsonWishSimilarDTO::class.java).body(paramsDTO).toObservable().Q0(Schedulers.d())
            .observeOn(AndroidSchedulers.mainThread())
    }

    companion object
}
