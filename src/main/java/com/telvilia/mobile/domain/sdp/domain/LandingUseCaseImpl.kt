/*
 * Turns the repository's landing product-detail stream into LandingResponse values, and turns its
 * failures into LandingException carrying an error action. A ProductDetailFailException is mapped
 * first by its server action, then by its error code. Failures left with no error action are
 * reported to the availability logger before the error is passed on.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.ToastVO
import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import com.telvilia.mobile.domain.sdp.data.model.ProductDetailFailException
import com.telvilia.mobile.domain.sdp.data.model.ProductDetailResponse
import com.telvilia.mobile.domain.sdp.data.repository.ProductDetailRepository
import com.telvilia.mobile.domain.sdp.data.repository.StatusProvider
import com.telvilia.mobile.domain.sdp.data.repository.WowTwoPriceRepository
import com.telvilia.mobile.domain.sdp.dto.action.SdpPopUpAdultAuthActionVO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailLatencyTracker
import com.telvilia.mobile.domain.sdp.monitoring.log.availablelog.SDPAvailabilityLogger
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailLandingParam
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.SdpLandingApiPrefetchAgent

import io.reactivex.rxjava3.core.Observable

internal class LandingUseCaseImpl(
    private val repository: ProductDetailRepository,
    private val twoPriceRepo: WowTwoPriceRepository,
    private val schedulersProvider: SchedulersProvider,
    private val landingApiPrefetchAgent: SdpLandingApiPrefetchAgent,
    private val statusProvider: StatusProvider,
) : LandingUseCase {

    override fun invoke(
        params: ProductDetailLandingParam,
        latencyTracker: ProductDetailLatencyTracker,
    ): Observable<LandingUseCase.LandingResponse> {
        // The tracker, prefetch agent and status provider are handed straight to the repository,
        // and this method reads none of them itself.
        val productDetailObservable = repository.getLandingProductDetail(
            params,
            latencyTracker,
            landingApiPrefetchAgent,
            statusProvider,
        )
        return productDetailObservable.flatMap { data ->
            when (data) {
                is ProductDetailResponse.Data -> Observable.just(LandingUseCase.LandingResponse.Success(data.a()))
                is ProductDetailResponse.ExtraInfo -> {
                    val entryPoint = data.a().a()
                    if (entryPoint != null) {
                        // Only this branch switches to the UI scheduler, so Success items arrive
                        // on whatever thread the repository stream uses. Extra carries just the
                        // entry point's size: three entries give Extra(3).
                        Observable.just(LandingUseCase.LandingResponse.Extra(entryPoint.size))
                            .observeOn(schedulersProvider.ui())
                    } else {
                        // An empty Observable adds no item to flatMap, so an ExtraInfo without an
                        // entry point is skipped and the outer stream keeps going.
                        Observable.empty()
                    }
                }
            }
        }.onErrorResumeNext { throwable ->
            val exceptionToForward =
                if (throwable is ProductDetailFailException) {
                    val action = throwable.action
                    // A non-null action wins, and mapAction always returns a value, so the code is
                    // consulted only when no action came. With no action, code RET4005 gives
                    // KidsAccess and an unknown code gives null.
                    val exception = action?.let { mapAction(it) } ?: mapErrorCode(throwable.code)

                    // If attachCause returns null, the original ProductDetailFailException is
                    // forwarded instead of the LandingException.
                    SDPAvailabilityLogger.attachCause(
                        LandingUseCase.LandingException(
                            code = throwable.code,
                            description = throwable.message,
                            url = throwable.url,
                            isRetry = throwable.retry,
                            errorAction = exception,
                        ),
                        throwable,
                    ) ?: throwable
                } else {
                    // Other errors pass through unchanged, and they are reported below only if
                    // they already are a LandingException without an error action.
                    throwable
                }

            // This reports only when no handling was found, meaning no action and a code outside
            // RET4003 to RET4005. isReportable is checked on the original throwable, not on the
            // wrapper.
            if (exceptionToForward is LandingUseCase.LandingException && exceptionToForward.errorAction == null) {
                if (SDPAvailabilityLogger.isReportable(throwable)) {
                    SDPAvailabilityLogger.report(
                        CspUnavailableEvent.EventType.RENDER,
                        "sdpPage",
                        "landingRequestFailed",
                        "Error action is null: ${throwable.message}",
                        reason = "apiError",
                    )
                }
            }
            // The error is re-emitted even after reporting, so subscribers still see the failure.
            Observable.error(exceptionToForward)
        }
    }

    /**
     * A null or unmatched code yields null, which leaves the LandingException without an error
     * action and lets it be reported.
     */
    private fun mapErrorCode(code: String?): LandingUseCase.LandingErrorAction? {
        return when (code) {
            "RET4003" -> LandingUseCase.LandingErrorAction.AdultLogin
            "RET4004" -> LandingUseCase.LandingErrorAction.AdultAuth
            "RET4005" -> LandingUseCase.LandingErrorAction.KidsAccess
            else -> null
        }
    }

    /**
     * This returns a value for every action, so a failure carrying any action is never reported as
     * lacking one. The as? casts give a null payload instead of throwing when the types differ.
     */
    private fun mapAction(action: ActionVO): LandingUseCase.LandingErrorAction {
        // type에 매칭된 LandingErrorAction입니다. 여기에 없는 경우는 CommonAction으로 분류합니다.
        return when (action.type) {
            "SDP_POP_UP_ADULT_AUTH" ->
                LandingUseCase.LandingErrorAction.AdultAuthPopup(action as? SdpPopUpAdultAuthActionVO)

            "SDP_GO_TO_ADULT_AUTH" ->
                LandingUseCase.LandingErrorAction.AdultAuth

            "SDP_GO_TO_ADULT_LOGIN" ->
                LandingUseCase.LandingErrorAction.AdultLogin

            "SDP_ADULT_ACCESS_ERROR" ->
                LandingUseCase.LandingErrorAction.AdultAccess(action.data as? ToastVO)

            else -> LandingUseCase.LandingErrorAction.CommonAction(action)
        }
    }
}
