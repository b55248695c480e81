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
