/*
 * Builds a key from the current millisecond time followed by a ten-digit, zero-padded random
 * number seeded with that time.
 */
package com.telvilia.mobile.logger

import java.util.Calendar
import java.util.Locale
import java.util.Random

object UniqueKeyGenerator {
    
    @JvmStatic
    fun generateUniqueKey(): String {
        val time = Calendar.getInstance().timeInMillis
        val random = Random(time).nextInt(Int.MAX_VALUE)
        return time.toString() + String.format(Locale.US, "%010d", random)
    }
}
