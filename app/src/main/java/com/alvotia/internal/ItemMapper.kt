/*
 * Casts its argument to QuadTokenRecord and returns DeviceInfoJson.toJson of it, so any other type
 * throws ClassCastException.
 */
package com.alvotia.internal

internal object ItemMapper : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return DeviceInfoJson.toJson(p1 as QuadTokenRecord)
    }
}
