package com.alvotia.internal

internal object DefaultCollectorList : Function0<Any?> {
    override fun invoke(): Any = listOf<LazyHolderBase>(
        DefaultInstance2.INSTANCE, IdleState2.INSTANCE, DefaultLazyHolder.instance, ScopeHolder.instance, DefaultRetryPolicy2.INSTANCE
    )
}
