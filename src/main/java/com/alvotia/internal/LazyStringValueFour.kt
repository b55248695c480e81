package com.alvotia.internal

internal object LazyStringValueFour : Function0<String?> {
    override operator fun invoke(): String? {
        return LazyHolder.stringValueFour.value as String
    }
}
