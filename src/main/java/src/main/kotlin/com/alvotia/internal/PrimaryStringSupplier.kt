/*
 * Returns LazyHolder.primaryString's value cast to String; a non-String value throws.
 */
package com.alvotia.internal

internal object PrimaryStringSupplier : () -> String {

    override fun invoke(): String {
        return LazyHolder.primaryString.value as String
    }
}
