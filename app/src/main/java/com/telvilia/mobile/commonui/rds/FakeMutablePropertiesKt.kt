@file:JvmName("FakeMutablePropertiesKt")

package com.telvilia.mobile.commonui.rds

import kotlin.reflect.KMutableProperty0

// Exposes a fixed value as a mutable property; writes are ignored.
internal fun <T> mutablePropertyOf(value: T): KMutableProperty0<T> {
    // The setter discards its argument, so reads always return the captured value.
    val holder = object {
        var x: T
            get() = value
            set(newValue) {}
    }
    return holder::x
}

// Exposes the getter's result as a mutable property; writes are ignored.
internal inline fun <T> mutablePropertyBy(crossinline getter: () -> T): KMutableProperty0<T> {
    val holder = object {
        var x: T
            get() = getter()
            set(newValue) {}
    }
    return holder::x
}
