/*
 * Wraps a possibly null credential string and renders it for logs with part of its middle replaced
 * by asterisks.
 */
package com.telvilia.mobile.platform.coupanglogin.internal

import kotlin.jvm.JvmInline

@JvmInline
value class Credential internal constructor(val value: String?) {

    /**
     * For a 30-char value this keeps chars 0-7, writes "****", then the last 16 chars, so 6 chars
     * are hidden. A 3-char value becomes "***", and null becomes the text "null".
     */
    fun mask(): String {
        val value = this.value ?: return "null"
        val prefixLength = 8
        val mask = "*"
        val maskLength = 4
        val suffixLength = 16

        val totalLength = value.length

        val actualMaskLength = maskLength.coerceAtMost(totalLength)
        val actualPrefixLength = prefixLength.coerceAtMost(totalLength - actualMaskLength).coerceAtLeast(0)
        val actualSuffixLength = suffixLength.coerceAtMost(totalLength - (actualPrefixLength + actualMaskLength)).coerceAtLeast(0)

        val masked = value.take(actualPrefixLength) + mask.repeat(actualMaskLength) + value.takeLast(actualSuffixLength)
        return masked
    }
}
