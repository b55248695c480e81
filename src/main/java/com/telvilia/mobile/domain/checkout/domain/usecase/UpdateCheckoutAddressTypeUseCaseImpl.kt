/*
 * Saves the given address type in CheckoutSharedPreference's checkoutAddressType as passed,
 * replacing the earlier value.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutSharedPreference

class UpdateCheckoutAddressTypeUseCaseImpl(
    private val pref: CheckoutSharedPreference
) : UpdateCheckoutAddressTypeUseCase {

    override fun invoke(addressType: Int) {
        pref.checkoutAddressType = addressType
    }
}
