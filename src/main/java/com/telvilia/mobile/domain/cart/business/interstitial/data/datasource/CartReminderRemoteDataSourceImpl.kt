/*
 * Sends cart reminder POST requests over the shared network client and returns the responses as
 * DataOrError streams. Every method builds the final URL through CartUrlUtil. The checkout and
 * generic requests first append campaign parameters, whose first flag comes from
 * isRequestFromPageUrl. Synchronous generic requests are guarded by the request controller: it
 * must be acquired before sending and is released once the request emits or fails.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.data.datasource

import com.telvilia.mobile.common.logger.util.CampaignLogHelper
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.tti.TimeInterceptor
import com.telvilia.mobile.domain.cart.business.interstitial.dto.JsonCartReminderPageDTO
import com.telvilia.mobile.domain.cart.business.interstitial.dto.request.CartReminderListPayload
import com.telvilia.mobile.domain.cart.business.interstitial.util.CartReminderRequestController
import com.telvilia.mobile.domain.cart.dto.JsonValidateCartDTO
import com.telvilia.mobile.domain.cart.dto.vo.RequestValidItemsFromCartReminderVO
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.cart.util.CartUrlUtil
import com.telvilia.mobile.tti.TtiLogger

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer

class CartReminderRemoteDataSourceImpl(
        private val network: CoupangNetwork,
        private val requestController: CartReminderRequestController
) : CartReminderRemoteDataSource {
    /**
     * Sends the selection context and source type as the body and times the call through an
     * interceptor named Landing. Unlike the other two requests, it appends no campaign parameters
     * to the URL.
     */
    override fun requestReminderList(url: String, selectItemContext: String, ttiLogger: TtiLogger?, sourceType: String?): Single<DataOrError<JsonCartReminderPageDTO>> {
        return network.post(CartUrlUtil.buildFormattedUrl(network, url), JsonCartReminderPageDTO::class.java)
                .addInterceptor(TimeInterceptor.createNamed(ttiLogger, "Landing"))
                .body(CartReminderListPayload(selectItemContext, sourceType))
                .toObservable()
                .L0()
                .compose(CartApiDataHandler<JsonCartReminderPageDTO>(false, JsonCartReminderPageDTO::class, null, null))
    }

    override fun requestCheckout(url: String, selectedCartItemIds: Set<String>, giftWrappingSelected: Boolean, checkoutSourceType: String?, clearAllBundlePacKey: Boolean, earlyAdd2Cart: Boolean): Single<DataOrError<JsonValidateCartDTO>> {
        var mUrl = url
        // The flag is true when the URL holds either marker; for example, a URL containing
        // hasPacSavingAmount passes true.
        mUrl += CampaignLogHelper.getCampaignParams(isRequestFromPageUrl(mUrl), true)
        val requestCheckoutVO = RequestValidItemsFromCartReminderVO(
                checkoutSourceType = checkoutSourceType,
                earlyAdd2Cart = earlyAdd2Cart, clearAllBundlePacKey = clearAllBundlePacKey)

        // An empty selection is stored as null rather than as an empty set.
        requestCheckoutVO.setSelectedCartItemIds(if (selectedCartItemIds.isEmpty()) null else selectedCartItemIds)
        requestCheckoutVO.setGiftWrappingSelected(giftWrappingSelected)

        return network.post(CartUrlUtil.buildFormattedUrl(network, mUrl), JsonValidateCartDTO::class.java)
                .body(requestCheckoutVO)
                .toObservable()
                .L0()
                .compose(CartApiDataHandler<JsonValidateCartDTO>(false, JsonValidateCartDTO::class, null, null))
    }

    /**
     * A case-sensitive substring test over the whole URL, so a marker found anywhere counts, even
     * inside another parameter's value.
     */
    fun isRequestFromPageUrl(url: String): Boolean {
        return url.contains("requestFromPage") || url.contains("hasPacSavingAmount")
    }

    override fun <DTO> requestRemoteData(url: String, body: Any?, clazz: Class<DTO>, sync: Boolean, queries: Map<String, String>?,
                                         ttiLogger: TtiLogger?): Observable<DataOrError<DTO>> {
        // When sync is set and tryAcquire returns false, nothing is sent and an error stream is
        // returned. Calls without sync never touch the controller.
        if (sync && !requestController.tryAcquire()) {
            return Observable.error(Throwable("error_request_controller_not_release"))
        } else {
            // The body and queries are passed through as given. No CartApiDataHandler step is
            // composed here, unlike the other two methods.
            val mUrl = url + CampaignLogHelper.getCampaignParams(isRequestFromPageUrl(url), true)
            // A synchronous request frees the controller once it has emitted or failed
            return network.post(CartUrlUtil.buildFormattedUrl(network, mUrl), clazz)
                    .addInterceptor(TimeInterceptor.createNamed(ttiLogger, "TotalSummary"))
                    .body(body)
                    .queries(queries)
                    .toObservable()
                    .H(Consumer { if (sync) requestController.release() })
                    .doOnError(Consumer { if (sync) requestController.release() })
        }
    }
}
