/*
 * Returns a new list of four EmptyBase instances in fixed order.
 */
package com.alvotia.internal

object DefaultProvidersSupplier2 : Function0<List<EmptyBase>> {
    override fun invoke(): List<EmptyBase> =
            listOf(EmptyState.INSTANCE, FallbackPolicy.INSTANCE, DefaultEmptyBase.instance, IdleState.INSTANCE)
}
