/*
 * Loads a benefit usage entity from a URL the caller supplies and reports it through callbacks.
 * The Disposable from each load is kept for two jobs: it refuses a second load while one is live,
 * and it lets cancel stop the request. Calling cancel and then load starts a fresh request.
 * setRetryCount must be called before load to take effect.
 */
package com.telvilia.mobile.domain.home.main.model.interactor

import com.telvilia.mobile.common.dto.widget.BenefitUsageEntity
import com.telvilia.mobile.common.dto.widget.JsonAsyncBenefitUsageVO
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * BenefitUsage 비동기 로드 인터랙터 구현체.
 *
 * @param network CoupangNetwork 구현체
 */
class LoadBenefitUsageInteractorImpl(
    private val network: CoupangNetwork
) : LoadBenefitUsageInteractor {

    private var disposable: Disposable? = null
    private var retryCount = -1

    /**
     * True while a subscription exists and has not been disposed. load relies on this to drop
     * overlapping calls.
     */
    private val isRequestInFlight: Boolean
        get() = disposable != null && disposable?.isDisposed == false

    override fun setRetryCount(retryCount: Int) {
        this.retryCount = retryCount
    }

    override fun load(
        url: String,
        onSuccess: (BenefitUsageEntity) -> Unit,
        onFail: (FailType) -> Unit
    ) {
        // 이미 요청 중이면 재요청하지 않음
        if (isRequestInFlight) return

        val networkObservable =
            network.create(url, JsonAsyncBenefitUsageVO::class.java)
                .headers(NetworkUtil.commonHeaders())
                .readTimeout(10000)

        if (retryCount >= 0) {
            networkObservable.retry(retryCount)
        }

        // A stream error is always reported as ERROR, never as EMPTY_RESPONSE.
        disposable = networkObservable.toObservable()
            .u0(Schedulers.b())
            .Z(AndroidSchedulers.mainThread())
            .subscribe(
                { response: JsonAsyncBenefitUsageVO? ->
                    dispatchBenefitUsageResponse(response, onSuccess, onFail)
                },
                { _: Throwable ->
                    onFail(FailType.ERROR)
                }
            )
    }

    /**
     * 네트워크 응답을 파싱하여 성공 또는 실패 콜백을 호출합니다.
     * modules[0].entity를 추출하여 전달합니다.
     */
    private fun dispatchBenefitUsageResponse(
        response: JsonAsyncBenefitUsageVO?,
        onSuccess: (BenefitUsageEntity) -> Unit,
        onFail: (FailType) -> Unit
    ) {
        // A null or unsuccessful response counts as ERROR. A successful response without content
        // counts as EMPTY_RESPONSE.
        if (response == null || !response.isSuccess) {
            onFail(FailType.ERROR)
            return
        }

        // Any null link in the chain, or an empty modules list, yields null here. For example,
        // with modules = [], getOrNull(0) returns null, so the result is EMPTY_RESPONSE.
        val entity = response.rData?.modules?.getOrNull(0)?.entity

        if (entity != null) {
            onSuccess(entity)
        } else {
            onFail(FailType.EMPTY_RESPONSE)
        }
    }

    override fun cancel() {
        if (disposable != null && disposable?.isDisposed == false) {
            disposable?.dispose()
        }
    }
}
