package com.alvotia.internal

internal object LazyStringValueTwo : Function0<String?> {
    override operator fun invoke(): String? {
        return LazyHolder.stringValueTwo.value as String
    }
}
