/*
 * Serializes a SessionConfig argument with SessionConfigJson; any other argument type fails the
 * cast.
 */
package com.alvotia.internal

internal object RequestTransformAction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val requestOutcome = p1 as SessionConfig
        return SessionConfigJson.toJson(requestOutcome)
    }
}
