/*
 * Accepts 10 digits starting with 09, or 9 to 10 digits starting with 02 through 08; "0912345678"
 * passes.
 */
package com.telvilia.mobile.auth.utils

internal class TWPhoneValidator : PhoneValidator {
    override fun isValidPhoneNumber(
        phoneNumber: String
    ) = phonePattern.matches(phoneNumber)

    companion object {
        private val phonePattern = Regex("^(09\\d{8}|0[2-8]\\d{7,8})$")
    }
}
