/*
 * Phone validator that accepts every input, including empty strings.
 */
package com.telvilia.mobile.auth.utils

internal class DefaultPhoneValidator : PhoneValidator {
    override fun isValidPhoneNumber(
        phoneNumber: String
    ) = true
}
