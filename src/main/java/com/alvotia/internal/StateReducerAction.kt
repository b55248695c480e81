/*
 * Serializes a MapWrapper argument with FieldNames.toJson; any other argument type fails the cast.
 */
package com.alvotia.internal

internal object StateReducerAction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val idMapWrapper = p1 as MapWrapper

        return FieldNames.toJson(idMapWrapper)
    }
}
