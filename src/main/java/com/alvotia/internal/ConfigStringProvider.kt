/*
 * Returns LazyHolder.configString's value each time this function is invoked.
 */
package com.alvotia.internal

internal object ConfigStringProvider : () -> String {
    override fun invoke(): String = LazyHolder.configString.value
}
