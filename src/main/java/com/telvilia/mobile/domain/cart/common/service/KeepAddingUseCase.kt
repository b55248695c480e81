/*
 * Defines a single-result use case that takes a URL and an optional snackbar map, and answers
 * Success or Fail, each with an optional snackbar, or Invalid with no payload.
 */
package com.telvilia.mobile.domain.cart.common.service

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.foundation.arch.SingleUseCase

interface KeepAddingUseCase : SingleUseCase<KeepAddingUseCase.Params, KeepAddingUseCase.Response> {

    data class Params(
        val url: String,
        val snackbarMap: Map<String, Any>?
    )

    sealed interface Response {
        data class Success(val snackbarVO: SnackbarVO?) : Response
        data class Fail(val snackbarVO: SnackbarVO?) : Response
        object Invalid : Response
    }
}
