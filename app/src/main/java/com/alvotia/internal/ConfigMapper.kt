package com.alvotia.internal

internal object ConfigMapper : (RecordData2) -> Any? {
    override fun invoke(rule: RecordData2) = RuleJsonParser.toJson(rule)
}
