package com.alvotia.internal

internal object LazyStringValueThree : Function0<String?> {
    override operator fun invoke(): String? {
        return LazyHolder.stringValueThree.value as String
    }
}
