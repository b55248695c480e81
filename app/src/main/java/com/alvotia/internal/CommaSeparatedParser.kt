/*
 * Splits input on commas, dropping empty and literal "null" parts; empty input yields null.
 */
package com.alvotia.internal

internal object CommaSeparatedParser {
    internal fun splitCommaList(input: String): List<String>? = input
        .takeIf { it.isNotEmpty() }
        ?.split(",")
        ?.filter { it.isNotEmpty() && it != "null" }
}
