package com.alvotia.internal

internal object Key23Supplier : Function0<Any?> {
    override fun invoke(): Any? {
        return LazyHolder.key23.value
    }
}
