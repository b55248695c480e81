package com.alvotia.internal

internal object EventToRequestMapper : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = (p as ListPairHolder).toJson()
}
