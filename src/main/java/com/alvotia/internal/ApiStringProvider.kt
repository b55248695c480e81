/*
 * Returns LazyHolder.apiString's value each time this function is invoked.
 */
package com.alvotia.internal

internal object ApiStringProvider : () -> String {
    override fun invoke(): String = LazyHolder.apiString.value
}
