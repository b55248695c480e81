package com.alvotia.internal

internal object LazyStringValueSix : Function0<String?> {
    override operator fun invoke(): String? {
        return LazyHolder.stringValueSix.value as String
    }
}
