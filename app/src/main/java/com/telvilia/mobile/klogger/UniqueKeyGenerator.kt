/*
 * Builds a key from the current epoch milliseconds followed by a random non-negative int padded
 * with zeros to ten digits.
 */
package com.telvilia.mobile.klogger

import java.util.Calendar
import java.util.Locale
import java.util.Random
import kotlin.jvm.JvmStatic

/**
 * Generates a time-based unique key.
 */
object UniqueKeyGenerator {
    @JvmStatic
    fun generateKey(): String {
        val now = Calendar.getInstance()
        val currentTimeMillis: Long = now.timeInMillis
        val randomValue = Random(currentTimeMillis).nextInt(Int.MAX_VALUE)
        // For example, a random value of 42 becomes the suffix "0000000042".
        return "$currentTimeMillis${String.format(Locale.US, "%010d", randomValue)}"
    }
}
