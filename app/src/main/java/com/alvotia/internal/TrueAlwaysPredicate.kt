/*
 * Casts the payload to DeviceMetrics and then returns true, so null or any other type makes the
 * cast throw.
 */
package com.alvotia.internal

object TrueAlwaysPredicate : (Any?) -> Boolean {
    override fun invoke(payload: Any?): Boolean = (payload as DeviceMetrics).let { true }
}
