/*
 * Loads the ad feedback survey from the URL in the sponsored properties and reports the result
 * through a Callback. fetchSurveyInfo builds a GET request with createAdInfoRequest and subscribes
 * to it. Successful responses go through handleSurveyInfo and stream errors go through
 * handleError, and both report to the same callback. The ids and entities passed in reach the
 * callback unchanged. Only the latest subscription is kept in requestDisposable, and a null
 * callback means results are dropped.
 */
package com.telvilia.mobile.domain.advertising.adfeedback.dialog.network

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.common.tti.TimeInterceptor
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.tti.TtiLogger

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

open class AdFeedbackSurveyInfoInteractor {

    /**
     * Exactly one of the two methods runs for each completed fetch. onError3 also covers responses
     * that arrived but were unusable.
     */
    interface Callback {
        fun onSurveyInfoLoaded(vo: SurveyInfoModuleEntityVO, sponsoredVO: SponsoredPropertiesVO, productId: String?, vendorItemId: String?, adProductId: String?, adVendorItemId: String?, entities: List<CommonListEntity>?)
        fun onError3(throwable: Throwable)
    }

    private var requestDisposable: Disposable? = null

    /**
     * Both branches add the common headers and exclude the auth check, and only a non-null logger
     * adds a TimeInterceptor. fetchSurveyInfo passes no logger.
     */
    private fun createAdInfoRequest(requestUri: String, logger: TtiLogger? = null): Single<SurveyInfoVO> {
        return if (null != logger) {
            Single.fromObservable(Network.get(requestUri, SurveyInfoVO::class.java)
                    .addHeaders(NetworkUtil.createHeaderInfo())
                    .addInterceptors(listOf(TimeInterceptor.create(logger)))
                    .excludeAuthCheck(true)
                    .buildObservable())
        } else {
            Single.fromObservable(Network.get(requestUri, SurveyInfoVO::class.java)
                    .addHeaders(NetworkUtil.createHeaderInfo())
                    .excludeAuthCheck(true)
                    .buildObservable())
        }
    }

    private fun handleSurveyInfo(callback: Callback?, sponsoredVO: SponsoredPropertiesVO, productId: String?, vendorItemId: String?, adProductId: String?, adVendorItemId: String?, entities: List<CommonListEntity>?, response: SurveyInfoVO) {
        val rData = response.rData
        val responseData = rData?.module?.entity

        // Success needs both the isSuccess flag and a non-null rData.module.entity. For example, a
        // success response with a null module still goes to onError3, with a Throwable that has no
        // message.
        if (response.isSuccess && null != responseData) {
            callback?.onSurveyInfoLoaded(responseData, sponsoredVO, productId, vendorItemId, adProductId, adVendorItemId, entities)
        } else {
            callback?.onError3(Throwable())
        }
    }

    private fun handleError(callback: Callback?, t: Throwable) {
        callback?.onError3(t)

    }

    /**
     * Calls i() on the held request and clears the field, so calling this again or before any
     * fetch does nothing.
     */
    fun cancel() {
        requestDisposable?.i()
        requestDisposable = null

    }

    fun fetchSurveyInfo(sponsoredVO: SponsoredPropertiesVO, productId: String?, vendorItemId: String?, adProductId: String?, adVendorItemId: String?, entities: List<CommonListEntity>?, callback: Callback?) {
        val requestUri = sponsoredVO.feedbackUrl

        // Any earlier request gets i() before the field is overwritten, so the field only ever
        // refers to the newest fetch.
        requestDisposable?.i()
        requestDisposable = createAdInfoRequest(requestUri)
                .v(Schedulers.b())
                .o(AndroidSchedulers.mainThread())
                .subscribe(Consumer { t: SurveyInfoVO -> handleSurveyInfo(callback, sponsoredVO, productId, vendorItemId, adProductId, adVendorItemId, entities, t) }, Consumer { t: Throwable -> handleError(callback, t) }
                )
    }

    /**
     * Same fetch, but all four ids reach the callback as null.
     */
    fun fetchSurveyInfoWithoutIds(sponsoredVO: SponsoredPropertiesVO, entities: List<CommonListEntity>?, callback: Callback?) {
        fetchSurveyInfo(sponsoredVO, null, null, null, null, entities, callback)
    }
}
