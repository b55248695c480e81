/*
 * Defines a use case that, given an optional logging interactor, emits a Response bundling the
 * all-checked state, a control bar section index, supplement data, a nullable sourceType and a
 * required pvid.
 */
package com.telvilia.mobile.domain.cart.domain.contract.landing

import com.telvilia.mobile.domain.cart.dto.vo.CartSupplementVO
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Single

interface RequestSupplementUseCase : UseCase {
    operator fun invoke(loggingInteractor: CartLoggingInteractor?): Single<Response>

    data class Response(
        val isAllChecked: Boolean,
        val controlBarSectionIndex: Int,
        val supplementVO: CartSupplementVO,
        val sourceType: String?,
        val pvid: String
    )
}
