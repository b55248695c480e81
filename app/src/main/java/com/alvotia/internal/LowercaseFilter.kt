/*
 * Adds each input text to the shared matches list when its Locale.ROOT lowercase form contains any
 * of the keywords.
 */
package com.alvotia.internal

import java.util.Locale

internal class LowercaseFilter(
    private val keywords: Set<String>,
    private val matches: ArrayList<String>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        // Keywords are not lowercased, so a keyword with uppercase letters never matches.
        val lowercased = text.lowercase(Locale.ROOT)
        for (keyword in keywords) {
            if (lowercased.contains(keyword)) {
                matches.add(text)
                // Stopping at the first hit adds a text only once, even when several keywords
                // match it.
                break
            }
        }
    }
}
