/*
 * Serializes a ParsedVersion through JsonLocaleSerializer.toJson and returns the result untyped.
 */
package com.alvotia.internal

internal object EventMapperDelegate : (ParsedVersion) -> Any? {
    override fun invoke(value: ParsedVersion): Any? = JsonLocaleSerializer.toJson(value)
}
