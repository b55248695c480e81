/*
 * Resolves objects by class and optional qualifier, caching each one in the container's values map
 * under a key built by ClassKey. On a cache miss it builds the object with a caller-supplied
 * factory, else the factory registered in the container's factoryMap for that key, else a shared
 * reflective factory. Failures are logged and yield null.
 */
package com.telvilia.mobile.common.module

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper

class ActivityModuleProvider(private val container: ActivityModuleContainer) {

    @Suppress("UNCHECKED_CAST")
    @JvmOverloads
    fun <T : Any> resolve(
        clazz: Class<T>,
        qualifier: String? = null,
        factoryProducer: (() -> Factory)? = null
    ): T? {
        val key = ClassKey.getInstance().createKey(clazz, qualifier)
        container.values[key]?.let {
            // A cached value of the wrong type is skipped, then overwritten by a fresh instance.
            if (clazz.isInstance(it)) {
                return it as T
            }
        }

        try {
            // A supplied factoryProducer takes precedence over any registered factory.
            val instance: Any? = if (factoryProducer != null) {
                factoryProducer().create(clazz)
            } else {
                (container.factoryMap[key] ?: NewInstanceFactory.getInstance()).create(clazz)
            }

            if (instance != null) {
                container.values[key] = instance
                return instance as T
            } else {
                throw RuntimeException("Can't create an instance of $clazz")
            }
        } catch (e: Exception) {
            // Every exception here, including the one thrown above, is logged instead of rethrown,
            // so callers must handle a null result.
            ModuleLazy<CrashlyticsWrapper>(CommonModule.CRASHLYTICS).get().logException(e)
        }
        return null
    }

    interface Factory {
        fun <T : Any> create(clazz: Class<T>): T
    }

    class ProviderFactory(private val provider: Provider<*>) : Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : Any> create(clazz: Class<T>): T {
            // The cast is unchecked, so a provider of the wrong type fails only later, where the
            // result is used.
            return provider.get() as T
        }
    }

    class NewInstanceFactory : Factory {

        override fun <T : Any> create(clazz: Class<T>): T {
            try {
                // Needs an accessible no-argument constructor.
                return clazz.newInstance()
            } catch (e: InstantiationException) {
                throw RuntimeException("Can't create an instance of $clazz", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Can't create an instance of $clazz", e)
            }
        }

        companion object {
            @Volatile
            private var instance: NewInstanceFactory? = null

            @JvmStatic
            fun getInstance(): NewInstanceFactory {
                // Double-checked locking with the volatile field creates at most one shared
                // factory.
                return instance ?: synchronized(this) {
                    instance ?: NewInstanceFactory().also { instance = it }
                }
            }
        }
    }
}
