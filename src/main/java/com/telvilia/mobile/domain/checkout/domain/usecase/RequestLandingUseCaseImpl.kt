/*
 * Loads the checkout landing page for the intent held by the repository and turns the reply into a
 * landing response or a typed error. invoke chooses between three paths: a legacy redirect that
 * returns at once, a redirect followed by the landing request, and a direct landing request. Both
 * request paths go through requestLanding, which first removes a stale delivery choice from the
 * intent, then through buildLandingResult. Last, they map HTTP 429 to ThrottlingError.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.domain.checkout.data.ApiDataError
import com.telvilia.mobile.domain.checkout.data.ThrottlingError
import com.telvilia.mobile.domain.checkout.data.repository.ApiLogRepository
import com.telvilia.mobile.domain.checkout.data.repository.CheckoutLandingRepository
import com.telvilia.mobile.domain.checkout.dto.CheckoutIntentDTO
import com.telvilia.mobile.domain.checkout.dto.JsonCheckoutPageDTO
import com.telvilia.mobile.network.core.error.HttpStatusError
import io.reactivex.rxjava3.core.Single

class RequestLandingUseCaseImpl(
    private val landingRepository: CheckoutLandingRepository,
    private val apiLogRepository: ApiLogRepository
) : RequestLandingUseCase {

    companion object {
        // Drops the saved delivery selection when the requested delivery type differs from the intent's address type
        fun clearMismatchedDelivery(landingIntent: CheckoutIntentDTO, params: RequestLandingParams) {
            // Example: the intent has addressTypes 2 and params has deliveryType ADDRESS, which
            // gives 2 against 1, so eventData loses deliveryType and addressBookSeq. With no
            // deliveryType in params the value is -1 and nothing changes.
            val postData = landingIntent.checkoutLandingDTO?.postData
            val intentData = postData?.get("data") as? Map<String, Any?>
            val savedDeliveryType = (intentData?.get("addressTypes") as? Number)?.toInt()
            val selectedDeliveryType = when (params.postData?.get("deliveryType")) {
                "ADDRESS" -> 1
                "CVS" -> 2
                else -> -1
            }

            if (savedDeliveryType != null && savedDeliveryType != selectedDeliveryType && selectedDeliveryType != -1) {
                // The removals change the intent's own map in place. Without a mutable eventData
                // map, the function does nothing.
                val eventData = (intentData?.get("eventData") as? MutableMap<String, Any?>) ?: return
                eventData.remove("deliveryType")
                eventData.remove("addressBookSeq")
            }
        }
    }

    override operator fun invoke(params: RequestLandingParams): Single<Any> {
        val intent = landingRepository.intent ?: return Single.error(RequestLandingError.NoCheckoutIntentError)

        // The redirect path is taken only when the intent has no landing DTO yet and asks for a
        // redirect.
        return if (intent.checkoutLandingDTO == null && intent.isNeedRedirect) {
            if (intent.isLegacyRedirectAPI) {
                UnusedChecking.logCheckingUnused("PEKTLO-3485", "checkout landing - legacy redirect API")
                // LegacyRedirect is emitted without any landing request being made.
                landingRepository.legacyRedirect(intent, params.activityHashCode)
                Single.just(RequestLandingResponse.LegacyRedirect)
            } else {
                // The redirect's result is ignored; it only has to succeed before the landing
                // request is sent.
                landingRepository.redirect(intent)
                    .flatMap { requestLanding(intent, params) }
                    .flatMap { buildLandingResult(it, intent, params.eventName) }
                    .onErrorResumeNext { throwable ->
                        // Built but not returned, so an ApiDataError passes through unchanged
                        if (throwable is ApiDataError) {
                            Single.error<Any>(
                                RequestLandingError.RequestLandingApiError(
                                    "checkoutlanding",
                                    "empty",
                                    "empty message"
                                )
                            )
                        }
                        when {
                            // HTTP 429 becomes ThrottlingError; any other error is emitted again
                            // as it arrived.
                            throwable is HttpStatusError && throwable.statusCode == 429 ->
                                Single.error(ThrottlingError("empty message"))

                            else -> Single.error(throwable)
                        }
                    }
            }
        } else {
            requestLanding(intent, params)
                .flatMap { buildLandingResult(it, intent, params.eventName) }
                .onErrorResumeNext { throwable ->
                    // Built but not returned, so an ApiDataError passes through unchanged
                    if (throwable is ApiDataError) {
                        Single.error<Any>(
                            RequestLandingError.RequestLandingApiError(
                                "checkoutlanding",
                                "empty",
                                "empty message"
                            )
                        )
                    }
                    when {
                        throwable is HttpStatusError && throwable.statusCode == 429 ->
                            Single.error(ThrottlingError("empty message"))

                        else -> Single.error(throwable)
                    }
                }
        }
    }

    /**
     * RET0018 is checked before rdata, so it yields ActionLogin even when data is present.
     * Otherwise rdata gives LandingSuccess stamped with the current time, and a missing rdata
     * gives an API error with the reply's code and message.
     */
    private fun buildLandingResult(jsonResponse: JsonCheckoutPageDTO, landingIntent: CheckoutIntentDTO, eventName: String?): Single<Any> {
        val data = jsonResponse.rdata
        if ("RET0018" == jsonResponse.rCode) {
            return Single.just(RequestLandingResponse.ActionLogin)
        }
        if (data != null) {
            if (data.tracking?.isNotEmpty() == true) {
                // The log is sent without waiting: errors go to an empty handler and the
                // subscription is not kept, so it never delays or fails the landing result.
                apiLogRepository.sendLog("landing", landingIntent)
                    .subscribe({}, {})
                landingRepository.saveLandingLog(data.tracking)
            }
            return Single.just(
                RequestLandingResponse.LandingSuccess(data, System.currentTimeMillis(), eventName)
            )
        }
        return Single.error(
            RequestLandingError.RequestLandingApiError(
                "checkoutlanding",
                jsonResponse.rCode,
                jsonResponse.rMessage
            )
        )
    }

    private fun requestLanding(dto: CheckoutIntentDTO, params: RequestLandingParams): Single<JsonCheckoutPageDTO> {
        // Runs before the request so the dto passed on already has the mismatched delivery fields
        // removed.
        clearMismatchedDelivery(dto, params)
        return landingRepository.requestLanding(
            dto,
            params.eventName,
            params.link,
            params.latencyTracker?.interceptor,
            params.postData
        )
    }
}
