/*
 * Inline wrapper over a nullable string whose mask is "null" when there is no value and the whole
 * string when it is short: "abc" gives "****abc".
 */
package com.telvilia.mobile.platform.member.util

@JvmInline
value class Credential(private val value: String?) {

    // Shows only the last 8 characters of the value.
    fun maskValue(): String {
        val maskedValue: String = value?.run {
            try {
                "****${takeLast(minOf(8, length).coerceAtLeast(0))}"
            } catch (error: Exception) {
                "has value"
            }
        } ?: "null"

        return maskedValue
    }
}
