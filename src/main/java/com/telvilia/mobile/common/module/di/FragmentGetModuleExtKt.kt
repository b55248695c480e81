/*
 * Fragment extensions: one casts the fragment to its container or throws, and the other wraps its
 * arguments into a ScopedModuleLazy.
 */
package com.telvilia.mobile.common.module.di

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

fun Fragment.requireModuleContainer(): HasScopedModuleContainer {
    if (this !is HasScopedModuleContainer) {
        throw RuntimeException("Fragment does not implement HasScopedModuleContainer!! $this")
    }
    return this
}

fun <T> Fragment.createLazy(
    kc: KClass<*>? = null,
    c: Class<*>? = null,
    s: String? = null,
    containerProducer: () -> HasScopedModuleContainer,
    function: (() -> ScopedModuleProvider.Factory)? = null
): Lazy<T> {
    // s is passed as the qualifier, kc is preferred over c, and when both are null the lazy yields
    // null.
    return ScopedModuleLazy(kc, c, containerProducer, s, function)
}
