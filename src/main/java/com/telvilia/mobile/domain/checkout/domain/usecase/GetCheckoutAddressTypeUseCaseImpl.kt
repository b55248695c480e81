/*
 * Reads the saved checkout address type from shared preferences and passes the caller's default
 * through to that preference read.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutSharedPreference

class GetCheckoutAddressTypeUseCaseImpl(
    private val pref: CheckoutSharedPreference
) : GetCheckoutAddressTypeUseCase {

    override fun invoke(defaultAddressType: Int): Int = pref.getCheckoutAddressType(defaultAddressType)
}
