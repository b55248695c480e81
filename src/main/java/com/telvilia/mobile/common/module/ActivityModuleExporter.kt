/*
 * Registers factories into a shared container and remembers their keys. When its own owner is
 * destroyed, it removes exactly what it registered.
 */
package com.telvilia.mobile.common.module

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class ActivityModuleExporter(lifecycleOwner: LifecycleOwner, private val container: ActivityModuleContainer) {
    val qualifiers = HashSet<String>()

    init {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun clear() {
                // Only keys this exporter registered are removed, together with any instance
                // already resolved under them.
                for (qualifier in qualifiers) {
                    container.values.remove(qualifier)
                    container.factoryMap.remove(qualifier)
                }
                qualifiers.clear()
            }
        })
    }

    @JvmOverloads
    fun <T : Any> register(clazz: Class<T>, provider: Provider<T>? = null, qualifier: String? = null) {
        // Without a provider an interface has no constructor to call, so registration fails early.
        if (provider == null && clazz.isInterface) {
            throw IllegalArgumentException("The interface cannot be instantiated. The provider is empty!! - $clazz")
        }
        val key = ClassKey.getInstance().keyOf(clazz, qualifier)
        // A later registration with the same key replaces the earlier factory, but an instance
        // already cached under that key keeps being returned.
        container.factoryMap[key] = provider?.let { ActivityModuleProvider.ProviderFactory(provider) }
            ?: ActivityModuleProvider.NewInstanceFactory()
        qualifiers.add(key)
    }
}
