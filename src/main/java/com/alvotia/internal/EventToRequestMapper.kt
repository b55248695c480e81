/*
 * Casts its argument to ListPairHolder and returns JsonListBuilder.toJson's result; any other
 * argument type throws ClassCastException.
 */
package com.alvotia.internal

internal object EventToRequestMapper : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = JsonListBuilder.toJson(p as ListPairHolder)
}
