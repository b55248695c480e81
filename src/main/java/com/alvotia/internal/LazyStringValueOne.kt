package com.alvotia.internal

internal object LazyStringValueOne : Function0<String?> {
    override operator fun invoke(): String? {
        return LazyHolder.stringValueOne.value as String
    }
}
