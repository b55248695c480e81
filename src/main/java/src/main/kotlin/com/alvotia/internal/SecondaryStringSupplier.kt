/*
 * Returns LazyHolder.secondaryString's value cast to String; a non-String value throws.
 */
package com.alvotia.internal

internal object SecondaryStringSupplier : () -> String {

    override fun invoke(): String {
        return LazyHolder.secondaryString.value as String
    }
}
