/*
 * Declares the contract for loading a product detail landing. invoke returns a stream of
 * LandingResponse items, either Success with a ProductDetail or Extra with a body size. Failures
 * come as LandingException, which carries a retry flag and an optional LandingErrorAction telling
 * the caller how to react.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.ToastVO
import com.telvilia.mobile.domain.sdp.dto.action.SdpPopUpAdultAuthActionVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailLatencyTracker
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailLandingParam
import com.telvilia.mobile.foundation.arch.UseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import io.reactivex.rxjava3.core.Observable
import java.io.IOException

interface LandingUseCase : UseCase {
    @Throws(LandingException::class)
    operator fun invoke(param: ProductDetailLandingParam, tracker: ProductDetailLatencyTracker): Observable<LandingResponse>

    /**
     * As an IOException it passes through I/O error handling; code and url stay private, so
     * callers can read only message, shouldRetry and errorAction.
     */
    class LandingException(
        private val code: String?,
        override val message: String?,
        private val url: String?,
        val shouldRetry: Boolean,
        val errorAction: LandingErrorAction?
    ) : IOException(message)

    sealed class LandingResponse : UseCaseContract.Response {
        data class Success(val data: ProductDetail) : LandingResponse()
        data class Extra(val bodySize: Int) : LandingResponse()
    }

    /**
     * Being sealed lets a when over these actions be exhaustive, covering adult authentication or
     * login, kids access, an adult access toast, or a generic ActionVO.
     */
    sealed class LandingErrorAction {
        data class AdultAuthPopup(val data: SdpPopUpAdultAuthActionVO?) : LandingErrorAction()
        object AdultAuth : LandingErrorAction()
        object AdultLogin : LandingErrorAction()
        object KidsAccess : LandingErrorAction()
        data class AdultAccess(val data: ToastVO?) : LandingErrorAction()
        data class CommonAction(val action: ActionVO) : LandingErrorAction()
    }
}
