/*
 * Casts the value to ConfigSnapshot2 and returns ReportJsonMapper.toJson's output; any other type
 * makes the cast throw.
 */
package com.alvotia.internal

object PayloadEncodeAction : (Any?) -> Any? {
    override fun invoke(value: Any?): Any =
        ReportJsonMapper.toJson(value as ConfigSnapshot2)
}
