/*
 * Returns a new list holding four fixed SdkStatus values, in the same order on every call.
 */
package com.alvotia.internal

internal object ProviderListSupplier : Function0<List<SdkStatus>> {
    override fun invoke(): List<SdkStatus> {
        return listOf(SdkStatus.NotInitializedState, SdkStatus.ActiveState, SdkStatus.DefaultPolicy, SdkStatus.ErrorState2)
    }
}
