/*
 * Wraps ElementMapperUtil.toJson as a one-argument function; the argument must be a ListPair, or
 * the cast throws.
 */
package com.alvotia.internal

object ElementMapper : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return ElementMapperUtil.toJson(p1 as ListPair)
    }
}
