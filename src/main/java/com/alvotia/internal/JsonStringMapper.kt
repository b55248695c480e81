/*
 * Mapper that turns a value into JSON using the supplied function, then serializes that JSON into
 * bytes.
 */
package com.alvotia.internal

import org.json.JSONObject

internal class JsonStringMapper(
    private val function: (Any?) -> JSONObject
) : Mapper2<Any?, Any?> {
    override fun map(value: Any?): Any? {
        val json = function(value)

        // The bytes are the UTF-8 encoding of the compact JSON text, returned through the untyped
        // Any? result.
        return json
            .toString()
            .toByteArray()
    }
}
