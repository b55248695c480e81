/*
 * Returns LazyHolder.defaultString's value each time this function is invoked.
 */
package com.alvotia.internal

internal object DefaultStringProvider : () -> String {
    override fun invoke(): String = LazyHolder.defaultString.value
}
