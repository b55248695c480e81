/*
 * Landing outcome: the repository's built list with input validity, or an error message.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.pickup

sealed class PickupLandingResult {
    data class Success(val listData: List<Any>, val valid: Boolean) : PickupLandingResult()
    data class Error(val info: String?) : PickupLandingResult()
}
