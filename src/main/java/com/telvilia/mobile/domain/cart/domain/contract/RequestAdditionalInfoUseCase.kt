/*
 * Contract for fetching additional cart info for one vendor item id, with a loading flag. Its
 * single emission is either the info or a ReloadCart carrying a result code and an optional
 * message.
 */
package com.telvilia.mobile.domain.cart.domain.contract

import com.telvilia.mobile.domain.cart.dto.vo.CartAdditionalInfo

import io.reactivex.rxjava3.core.Single

interface RequestAdditionalInfoUseCase {
    operator fun invoke(vendorItemId: Long, showLoading: Boolean): Single<Response>

    sealed class Response {
        data class Success(val additionalInfo: CartAdditionalInfo) : Response()

        data class ReloadCart protected constructor(var rCode: String, var rMessage: String?) : Response()
    }
}
