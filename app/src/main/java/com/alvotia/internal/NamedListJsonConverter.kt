package com.alvotia.internal

internal object NamedListJsonConverter : (NamedList2) -> Any? {
    override fun invoke(list: NamedList2): Any? = ListJsonWriter.toJson(list)
}
