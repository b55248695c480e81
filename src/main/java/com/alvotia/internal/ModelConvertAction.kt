/*
 * Serializes a RequestBundle argument with MapPayloadJson; any other argument type fails the cast.
 */
package com.alvotia.internal

internal object ModelConvertAction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val customPayload = p1 as RequestBundle
        return MapPayloadJson.toJson(customPayload)
    }
}
