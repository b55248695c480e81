package com.alvotia.internal

internal object RequestMapperFunction : Function1<Object, Object>{
    override fun invoke(p0: Object): Object {
        return IdentifierKeyJson.toJson(p0 as IdentifierKey) as Object
    }
}
