/*
 * Returns the text between a leading start and an end whose first occurrence finishes the string;
 * otherwise null.
 */
package com.telvilia.mobile.ads.dco.util

import kotlin.text.indexOf
import kotlin.text.startsWith

fun String.substringBetween(start: String, end: String) :String? {
    val endIndex = indexOf(end)
    return if (startsWith(start) && endIndex + end.length == length) {
        substring(start.length, endIndex)
    } else {
        null
    }
}
