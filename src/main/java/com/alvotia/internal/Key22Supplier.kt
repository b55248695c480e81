package com.alvotia.internal

internal object Key22Supplier : Function0<Any?> {
    override fun invoke(): Any? {
        return LazyHolder.key22.value
    }
}
