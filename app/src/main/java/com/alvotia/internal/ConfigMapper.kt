/*
 * Wraps EventJson2.toJson so a RecordData2 can be converted wherever a function is expected.
 */
package com.alvotia.internal

internal object ConfigMapper : (RecordData2) -> Any? {
    override fun invoke(rule: RecordData2) = EventJson2.toJson(rule)
}
