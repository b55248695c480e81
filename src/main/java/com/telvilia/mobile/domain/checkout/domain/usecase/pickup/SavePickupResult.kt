/*
 * Outcome of saving pickup info: Success with the returned ids, or FAIL with the non-success code.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.pickup

sealed class SavePickupResult {
    data class Success(val retCode: String?,
                       val customerAddressId: String?,
                       val addressSnapshotId: String?) : SavePickupResult()

    data class FAIL(val retCode: String?) : SavePickupResult()
}
