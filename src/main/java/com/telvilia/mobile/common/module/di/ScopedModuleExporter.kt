/*
 * Registers factories for classes into a scope's container and removes exactly those registrations
 * when the given lifecycle owner is destroyed. exportModule computes the ClassKey, drops any
 * cached instance under it and installs a ProviderFactory or a NewInstanceFactory. The Builder
 * picks the activity or fragment whose container and lifecycle are used, then feeds each binding
 * through one shared exporter.
 */
package com.telvilia.mobile.common.module.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.telvilia.mobile.common.module.ClassKey

class ScopedModuleExporter(lifecycleOwner: LifecycleOwner, private val container: ScopedModuleContainer?) {

    /**
     * Keys this exporter registered, so cleanup removes only its own entries from a container that
     * others may share.
     */
    val keys: HashSet<String> = HashSet()

    init {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun clear() {
                for (key in keys) {
                    container?.run {
                        instances.remove(key)
                        factories.remove(key)
                    }
                }
                keys.clear()
            }
        })
    }

    fun exportModule(clazz: Class<*>, provider: Provider<*>?, tag: String?) {
        // Without a provider the class would be built by newInstance, which cannot create an
        // interface, so this case is rejected up front.
        if (provider == null && clazz.isInterface) {
            throw IllegalArgumentException("The interface cannot be instantiated. The provider is empty!! - $clazz")
        }
        // With a null container, nothing is registered and no error is raised.
        container?.run {
            val s = ClassKey.getInstance().createKey(clazz, tag)
            // Dropping the cached instance makes the next resolve use the new factory;
            // re-exporting the same key replaces its factory, and the set keeps one entry.
            instances.remove(s)

            factories[s] = if (provider != null) ScopedModuleProvider.ProviderFactory(
                provider
            ) else ScopedModuleProvider.NewInstanceFactory()
            keys.add(s)
        }
    }


    class Builder {
        /**
         * Set by forActivity or forFragment; calling bind before either of them fails on the
         * uninitialized lateinit property.
         */
        private lateinit var hasScopedModuleContainer: HasScopedModuleContainer
        private lateinit var lifecycleOwner: LifecycleOwner
        /**
         * Created on the first bind and reused, so a later forActivity or forFragment call does
         * not redirect bindings that are already made.
         */
        private var exporter: ScopedModuleExporter? = null

        fun forActivity(activity: FragmentActivity): Builder {
            hasScopedModuleContainer = activity.requireModuleContainer()
            lifecycleOwner = activity
            return this
        }

        fun forFragment(fragment: Fragment): Builder {
            hasScopedModuleContainer = fragment.requireModuleContainer()
            lifecycleOwner = fragment
            return this
        }

        fun bind(clazz: Class<*>, provider: Provider<*>?): Builder {
            return bindNamed(clazz, provider, null)
        }

        fun bindNamed(clazz: Class<*>, provider: Provider<*>? = null, tag: String? = null): Builder {

            if (exporter == null) {
                exporter = ScopedModuleExporter(lifecycleOwner, hasScopedModuleContainer.getModuleContainer())
            }

            exporter?.run {
                exportModule(clazz, provider, tag)
            }

            return this
        }
    }
}
