/*
 * Returns LazyHolder.tertiaryString's value cast to String; a non-String value throws.
 */
package com.alvotia.internal

internal object TertiaryStringSupplier : () -> String {

    override fun invoke(): String {
        return LazyHolder.tertiaryString.value as String
    }
}
