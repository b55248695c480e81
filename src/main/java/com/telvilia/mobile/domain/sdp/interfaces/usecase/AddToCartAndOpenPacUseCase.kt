/*
 * Declares a single-result use case that takes a URL, parameters and an optional theme and returns
 * one of three outcomes: a cart add, a page to open, or failure.
 */
package com.telvilia.mobile.domain.sdp.interfaces.usecase

import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.platform.rds.theme.Theme

interface AddToCartAndOpenPacUseCase : SingleUseCase<AddToCartAndOpenPacUseCase.Params, AddToCartAndOpenPacUseCase.Response> {

    data class Params(
        val url: String?,
        val params: Map<*, *>?,
        val theme: Theme? = null
    )

    /**
     * Because this is sealed, a when over the three cases needs no else branch.
     */
    sealed interface Response {
        data class ATCSuccess(
            val quantity: Int?,
            val maximumBuyForPerson: Int?
        ) : Response

        data class OpenPac(
            val url: String, val params: Map<*, *>?
        ) : Response

        object Fail : Response
    }
}
