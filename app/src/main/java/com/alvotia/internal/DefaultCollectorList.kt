package com.alvotia.internal

internal object DefaultCollectorList : Function0<Any?> {
    override fun invoke(): Any = listOf<LazyHolderBase>(
        DefaultInstance2, IdleState2, DefaultLazyHolder.instance, ScopeHolder.instance, DefaultRetryPolicy2
    )
}
