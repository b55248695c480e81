/*
 * Runs a checkout landing update through the repository and turns the reply into a success value
 * or a typed error, retrying when the reply has the fallback code. invoke checks that the
 * repository holds an intent and that parameters were given, stores them on the repository, then
 * passes the request to handleUpdate. On the fallback code, handleUpdate calls retryLandingUpdate,
 * which sends the request again from the intent and parameters kept on the repository and feeds
 * the result back into handleUpdate. The repository's fallBackRetryTime counter is shared by these
 * calls and limits how many retries happen.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.ApiDataError
import com.telvilia.mobile.domain.checkout.data.repository.CheckoutLandingRepository
import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO
import com.telvilia.mobile.domain.checkout.dto.JsonCheckoutPageDTO
import com.telvilia.mobile.network.core.error.HttpNetworkError
import io.reactivex.rxjava3.core.Single
import java.util.NoSuchElementException

class RequestLandingUpdateUseCaseImpl(
    private val landingRepository: CheckoutLandingRepository
) : RequestLandingUpdateUseCase {

    companion object {
        const val NETWORK_ERROR_MESSAGE: String = "update network error"
    }

    override fun invoke(vo: CheckoutUpdateParamVO?): Single<Any> {
        val intent = landingRepository.intent ?: return Single.error(RequestLandingUpdateError.NoCheckoutIntentError)
        val updateParam = vo ?: return Single.error(RequestLandingUpdateError.NoRequestParamError)
        // Stored before the request because retryLandingUpdate reads the parameters back from the
        // repository, not from this call.
        landingRepository.updateParamModel = updateParam
        val landingUpdate = landingRepository.requestLandingUpdate(intent, updateParam)
        return handleUpdate(landingUpdate, intent.isRepayment)
    }

    /**
     * Each nested retry runs its own copy of this mapping, so an error it has already turned into
     * RequestLandingUpdateApiError reaches the outer onErrorResumeNext and goes through the else
     * branch unchanged.
     */
    private fun handleUpdate(updateSingle: Single<JsonCheckoutPageDTO>, isRepayment: Boolean): Single<Any> {
        return updateSingle.flatMap { response ->
            // "RET9998" asks for a fallback retry of the update request
            if ("RET9998" == response.rCode) {
                // If either value was cleared after the request went out, no retry is made and the
                // stream ends with HideLoading rather than an error.
                if (landingRepository.updateParamModel == null || landingRepository.intent == null) {
                    Single.just(RequestLandingUpdateResponse.HideLoading)
                } else {
                    return@flatMap retryLandingUpdate(isRepayment, response)
                }
            } else if (response.rdata != null) {
                // A reply with data, or one with a non-retry code, resets the counter, so the next
                // fallback sequence starts again from zero.
                landingRepository.fallBackRetryTime = 0
                Single.just(
                    RequestLandingUpdateResponse.UpdateLandingSuccess(
                        response.rdata,
                        System.currentTimeMillis(),
                        "updating"
                    )
                )
            } else {
                landingRepository.fallBackRetryTime = 0
                Single.error(
                    RequestLandingUpdateError.RequestLandingUpdateApiError(
                        landingTypeName(isRepayment),
                        response.rCode,
                        response.rMessage
                    )
                )
            }
        }.onErrorResumeNext { throwable ->
            when (throwable) {
                is ApiDataError, is NoSuchElementException ->
                    Single.error(
                        RequestLandingUpdateError.RequestLandingUpdateApiError(
                            landingTypeName(isRepayment),
                            "empty",
                            "empty message"
                        )
                    )

                is HttpNetworkError ->
                    Single.error(
                        RequestLandingUpdateError.RequestLandingUpdateApiError(
                            landingTypeName(isRepayment),
                            throwable.statusCode.toString(),
                            NETWORK_ERROR_MESSAGE
                        )
                    )

                else -> Single.error(throwable)
            }
        }
    }

    /**
     * Sends the update again after a fallback reply. It fails with jsonResponse's code and message
     * if the order state is missing, the retry limit is reached, or the intent or parameters are
     * gone. Example: with the counter at 0, three fallback replies in a row raise it to 3, and the
     * fourth fails here.
     */
    fun retryLandingUpdate(isRepayment: Boolean, jsonResponse: JsonCheckoutPageDTO): Single<Any> {
        // Copies the repository's current store onto the saved parameters so the request sent
        // again carries it.
        landingRepository.updateParamModel?.store = landingRepository.store
        val orderRequest = landingRepository.store?.orderRequest
        if (orderRequest?.serializedState.isNullOrEmpty()) {
            return Single.error(
                RequestLandingUpdateError.RequestLandingUpdateApiError(
                    landingTypeName(isRepayment),
                    jsonResponse.rCode,
                    jsonResponse.rMessage
                )
            )
        }

        // At most three fallback retries
        if (landingRepository.fallBackRetryTime >= 3) {
            return Single.error(
                RequestLandingUpdateError.RequestLandingUpdateApiError(
                    landingTypeName(isRepayment),
                    jsonResponse.rCode,
                    jsonResponse.rMessage
                )
            )
        }

        // Counted before the request is sent, so a retry that fails on the network still uses one
        // of the three.
        landingRepository.fallBackRetryTime += 1
        val intent = landingRepository.intent
        val updateParam = landingRepository.updateParamModel
        return if (intent == null || updateParam == null) {
            Single.error(
                RequestLandingUpdateError.RequestLandingUpdateApiError(
                    landingTypeName(isRepayment),
                    jsonResponse.rCode,
                    jsonResponse.rMessage
                )
            )
        } else {
            handleUpdate(landingRepository.requestLandingUpdate(intent, updateParam), isRepayment)
        }
    }

    private fun landingTypeName(isRepayment: Boolean): String =
        if (isRepayment) "repayment_landing" else "checkoutlanding"
}
