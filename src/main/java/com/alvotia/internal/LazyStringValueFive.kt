package com.alvotia.internal

internal object LazyStringValueFive : Function0<String?> {
    override operator fun invoke(): String? {
        return LazyHolder.stringValueFive.value as String
    }
}
