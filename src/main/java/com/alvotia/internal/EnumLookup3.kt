/*
 * Resolves a string to a LabeledValue by lower-casing it and taking the first entry in
 * LabeledValue.lazyFactory whose name equals it exactly; no match raises IllegalArgumentException
 * quoting the original input.
 */
package com.alvotia.internal

import java.util.Locale

public abstract class EnumLookup3 {

    companion object {
        @JvmStatic
        public fun fromString(value: String): LabeledValue {
            // Locale.US keeps case folding independent of the device locale, and stored names
            // containing upper-case letters can never match.
            val lowercase: String = value.lowercase(Locale.US)
            return try {
                (LabeledValue.lazyFactory.value as List<LabeledValue>).first { it.name == lowercase }
            } catch (e: NoSuchElementException) {
                throw IllegalArgumentException("Invalid value: $value")
            }
        }
    }
}
