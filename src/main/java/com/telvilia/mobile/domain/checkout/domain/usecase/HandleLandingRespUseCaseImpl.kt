/*
 * Turns a successful landing response into an ordered stream of UI actions for the checkout
 * screen. It first stores a fresh CheckoutExtModel in the delivery-and-discount repository and
 * loads the page into the landing repository. It then reads values back from that repository to
 * decide which actions to emit. A non-empty pay redirect URL ends the stream right after the
 * landing data. Otherwise scroll, popup, logging, follow-up landing, authentication, bottom sheet,
 * nudge and scheme actions follow in a fixed order. Because the work runs inside
 * Observable.create, it is repeated for each subscription.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.repository.CheckoutDeliveryAndDiscountRepository
import com.telvilia.mobile.domain.checkout.data.repository.CheckoutLandingRepository
import com.telvilia.mobile.domain.checkout.dto.CheckoutBuyInfoBottomSheetVO
import com.telvilia.mobile.domain.checkout.presentation.model.CheckoutExtModel

import io.reactivex.rxjava3.core.Observable

internal class HandleLandingRespUseCaseImpl(
    private val landingRepository: CheckoutLandingRepository,
    private val checkoutDeliveryAndDiscountRepository: CheckoutDeliveryAndDiscountRepository
) : HandleLandingRespUseCase {

    companion object {
        const val NEXT_EVENT = "nextEvent"
        const val NEXT_EVENT_PARAMS = "nextEventParams"
        const val POST_LANDING_CHECKOUT_SCHEME = "postLandingCheckoutScheme"
    }

    override operator fun invoke(
        params: RequestLandingResponse.LandingSuccess
    ): Observable<HandleLandingResponse> {
        return Observable.create { emitter ->
            val checkoutExtModel = CheckoutExtModel().apply {
                updateFixedBottomItems(params.pageVO)
            }.also {
                // The model is stored in the repository before its fixed bottom items are emitted,
                // so the repository and the emitted list come from the same instance.
                checkoutDeliveryAndDiscountRepository.checkoutExtModel = it
            }
            emitter.onNext(HandleLandingResponse.ActionInitFixedBottomViewList(checkoutExtModel.fixedBottomItems))

            landingRepository.intent?.apply {
                checkoutId = params.pageVO.checkoutId
            }
            // The repository reads below, from dataList to cardFloatingNudge, all come after this
            // call, so they are made after the page has been loaded.
            landingRepository.initLandingWithPageVO(
                pageVO = params.pageVO,
                eventName = params.eventName
            )

            emitter.onNext(HandleLandingResponse.ActionLandingData(landingRepository.dataList))

            val payRedirectUrl = landingRepository.payRedirectUrl
            if (!payRedirectUrl.isNullOrEmpty()) {
                emitter.onNext(HandleLandingResponse.ActionPayRedirect(payRedirectUrl))
                emitter.onComplete()
                return@create
            }

            val sectionPosition = landingRepository.findDateBySectionId(params.pageVO.scrollTo)
            // Only a result above zero scrolls; zero or a negative result emits no scroll action.
            if (sectionPosition > 0) {
                emitter.onNext(HandleLandingResponse.ActionListScroll(sectionPosition))
            }
            // For a createOrder event, the popup check is emitted even when the repository asks
            // for an alert before ordering.
            if ("createOrder" == params.eventName || !landingRepository.isShowAlertBeforeOrder) {
                emitter.onNext(HandleLandingResponse.ActionCheckPopup)
            }

            emitter.onNext(HandleLandingResponse.ActionSendLog(params.pageVO.tracking))

            if (!params.pageVO.sectionData.isNullOrEmpty()) {
                emitter.onNext(HandleLandingResponse.ActionSubmitTti)
            }

            // Any non-null nextEvent value triggers a follow-up landing. A value that is not a
            // String, or params that are not a Map, arrive as null through the safe casts.
            params.pageVO.extraData?.get(NEXT_EVENT)?.let {
                emitter.onNext(
                    HandleLandingResponse.ActionRequestLanding(
                        eventName = it as? String,
                        params = params.pageVO.extraData?.get(NEXT_EVENT_PARAMS) as? Map<*, *>
                    )
                )
            }

            landingRepository.payerAuthentication?.let {
                emitter.onNext(HandleLandingResponse.DdcInit(it))
            }

            // buyInfo is the first content item of the section whose sectionId equals
            // exposeSectionId. It is null when no section matches, the content is empty, or that
            // item is not a CheckoutBuyInfoBottomSheetVO.
            params.pageVO.bottomSheetData?.let {
                emitter.onNext(
                    HandleLandingResponse.ActionBuyerInfoBottomSheet(
                        buyInfo = params.pageVO.sectionData
                            ?.find { sectionData -> sectionData.sectionId == it.exposeSectionId }
                            ?.content?.firstOrNull() as? CheckoutBuyInfoBottomSheetVO,
                        loggings = it.loggings
                    )
                )
            }

            // Unlike the conditional actions around it, the nudge action is emitted on every path
            // that reaches this point.
            landingRepository.cardFloatingNudge.also {
                emitter.onNext(HandleLandingResponse.ActionCardFloatingNudge(it))
            }

            (params.pageVO.extraData?.get(POST_LANDING_CHECKOUT_SCHEME) as? String)?.let {
                emitter.onNext(HandleLandingResponse.ActionPostLandingScheme(it))
            }

            emitter.onComplete()
        }
    }
}
