/*
 * Requests the cart total summary from the URL held by the repository's list model and reports it
 * as a stream of Result. invoke defers the work through Observable.create, so each subscription
 * sends a fresh request. fetchTotalSummary builds the request body from the list model, the
 * repository's coupon ids and the stored sid, then sends it through the repository. It turns the
 * combined response map into Success, or a request failure into Fail.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.domain

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.domain.cart.business.interstitial.data.repository.CartReminderRepository
import com.telvilia.mobile.domain.cart.business.interstitial.dto.InterstitialPageMode
import com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.logger.CartReminderLoggingInteractor
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.toCartItemIdSet
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface
import com.telvilia.mobile.domain.cart.common.rx.RxEx
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary
import com.telvilia.mobile.domain.cart.dto.JsonTotalSummaryDTO
import com.telvilia.mobile.domain.cart.dto.vo.RequestTotalSummaryFromCartReminderVO
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

class LoadTotalSummaryUseCaseImpl(
    private val repository: CartReminderRepository,
    private val loggingInteractor: CartReminderLoggingInteractor?,
    private val cartSharedPrefInterface: CartSharedPrefInterface
) : LoadTotalSummaryUseCase {

    override fun <T : JsonResponse?> invoke(clazz: Class<T>?): Observable<LoadTotalSummaryUseCase.Result> {
        return Observable.create { fetchTotalSummary(clazz, it) }
    }

    private fun fetchTotalSummary(clazz: Class<*>?, emitter: ObservableEmitter<LoadTotalSummaryUseCase.Result>) {
        val summaryUrl = repository.listModel.getTotalSummaryUrl()
        // A null or empty URL is reported through onError rather than as a Fail result, so
        // subscribers see a stream error here instead of a value.
        if (summaryUrl.isNullOrEmpty()) {
            emitter.onError(Throwable(ERROR_EMPTY_URL))
            emitter.onComplete()
        } else {
            // The remote response is zipped with an empty response map using the collector for
            // JsonTotalSummaryDTO, which yields a map keyed by response class.
            RxEx.emptyResponseMap<MutableMap<Class<*>, JsonResponse?>>().zipWith(
                repository.requestRemoteData(
                    summaryUrl,
                    buildRequestVo(),
                    JsonTotalSummaryDTO::class.java,
                    true,
                    buildRequestMap(),
                    loggingInteractor?.getTTILogger()
                ),
                RxEx.responseCollector<MutableMap<Class<*>, JsonResponse?>, JsonTotalSummaryDTO>(
                    JsonTotalSummaryDTO::class.java
                )
            ).subscribe(
                {
                    // totalSummary is the DTO entry's rdata and binding is whatever the map holds
                    // under clazz. success is true only when the DTO's response code equals the
                    // fixed code.
                    emitter.onNext(
                        LoadTotalSummaryUseCase.Result.Success(
                            (it[JsonTotalSummaryDTO::class.java] as? JsonResponse?)?.rdata as CartTotalSummary?,
                            it[clazz],
                            (it[JsonTotalSummaryDTO::class.java] as? JsonResponse?)?.rCode.equals("RET0000")
                        )
                    )
                    emitter.onComplete()
                },
                {
                    // Request errors become a Fail value followed by completion, so the stream
                    // itself ends normally on this path.
                    emitter.onNext(
                        LoadTotalSummaryUseCase.Result.Fail(
                            repository.listModel.hasMultiCouponTipsWidget(),
                            it
                        )
                    )
                    emitter.onComplete()
                }
            )
        }
    }

    private fun buildRequestMap(): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        map[SID] = cartSharedPrefInterface.sid
        return map
    }

    /**
     * selectedAll is always true, and pageType falls back to NORMAL when the list model has no
     * fresh recommendation VO.
     */
    private fun buildRequestVo(): RequestTotalSummaryFromCartReminderVO {
        return RequestTotalSummaryFromCartReminderVO(
            pageType = repository.listModel.getFreshRecoVO()?.pageType ?: InterstitialPageMode.NORMAL,
            selectedAll = true,
            sid = cartSharedPrefInterface.sid,
            selectAllItemOfCartYn = repository.listModel.getSelectAllItemOfCartYn(),
            selectItemIds = repository.listModel.getFreshRecoVO()?.selectedItems.toCartItemIdSet(),
            couponListIds = repository.getCouponListIds(),
            cartMessageType = repository.listModel.getCartMessageType()
        )
    }

    companion object {
        const val SID = "sid"
        const val ERROR_EMPTY_URL = "url is empty"
    }
}
