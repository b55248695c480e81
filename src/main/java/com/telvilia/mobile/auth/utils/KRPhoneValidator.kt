/*
 * Accepts only strings made entirely of 7 to 50 digits, so spaces, dashes or a leading plus fail.
 */
package com.telvilia.mobile.auth.utils

internal class KRPhoneValidator : PhoneValidator {
    override fun isValidPhoneNumber(phoneNumber: String): Boolean {
        return phonePattern.matches(phoneNumber)
    }
    companion object {
        private val phonePattern = Regex("^\\d{7,50}$")
    }
}
