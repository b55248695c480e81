package com.telvilia.mobile.common.module.di

import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

fun <T> RecyclerView.ViewHolder.createLazy(
    kc: KClass<*>? = null,
    c: Class<*>? = null,
    s: String? = null,
    containerProducer: () -> HasScopedModuleContainer,
    function: (() -> ScopedModuleProvider.Factory)? = null
): Lazy<T> {
    return ScopedModuleLazy(kc, c, containerProducer, s, function)
}

fun <T> RecyclerView.ViewHolder.injectLazy(clazz: Class<*>): Lazy<T> {
    // The container is looked up on the first value read, not here.
    return createLazy(c = clazz, containerProducer = { resolveContainer() })
}

private fun RecyclerView.ViewHolder.resolveContainer(): HasScopedModuleContainer {
    return this.findModuleContainer()
}

/**
 * A ViewHolderScopeModule prefers its RecyclerView's container; if that is null, lookup falls back
 * to the item view's hierarchy.
 */
fun RecyclerView.ViewHolder.findModuleContainer():  HasScopedModuleContainer {
    (this as? ViewHolderScopeModule)?.run {
        val rvParent = requireHasScopedModuleContainerFromRecyclerView()
        if (rvParent != null) {
            return rvParent
        }
    }
    return this.itemView.findModuleContainer()
}

/**
 * Property delegate: `val x: T? by inject()` resolves T from the holder's module container on the
 * first read.
 */
inline fun <reified T : Any> RecyclerView.ViewHolder.inject(): Lazy<T> {
    return injectLazy(T::class.java)
}

/**
 * Property delegate: `val x: Lazy<T?> by lazyInject()` hands on the lazy itself, so the container
 * is looked up only when its value is read.
 */
inline fun <reified T : Any> RecyclerView.ViewHolder.lazyInject(): Lazy<Lazy<T>> {
    return lazyOf(injectLazy(T::class.java))
}
