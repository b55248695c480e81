/*
 * Finds or creates module instances by walking a chain of containers from the given one up through
 * getParentContainer. At each level, a cached instance of the right class wins; otherwise a
 * factory creates one, which is then cached in that level's container.
 */
package com.telvilia.mobile.common.module.di

import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.ClassKey

class ScopedModuleProvider(private val container: HasScopedModuleContainer) {

    interface Factory {
        fun <T> create(clazz: Class<T>): T
    }

    /**
     * Builds instances through Class.newInstance, so the class needs an accessible no-argument
     * constructor.
     */
    class NewInstanceFactory : Factory {

        override fun <T> create(clazz: Class<T>): T {
            return try {
                clazz.newInstance()
            } catch (e: InstantiationException) {
                throw RuntimeException("Can't create an instance of $clazz", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Can't create an instance of $clazz", e)
            }
        }

        companion object {
            @Volatile
            private var instance: NewInstanceFactory? = null

            /**
             * Double-checked locking on a volatile field: every caller shares one instance,
             * created at most once.
             */
            fun getInstance(): NewInstanceFactory {
                if (instance == null) {
                    synchronized(this) {
                        if (instance == null) {
                            instance =
                                NewInstanceFactory()
                        }
                    }
                }
                return instance!!
            }
        }
    }

    class ProviderFactory(private val provider: Provider<*>) : Factory {

        /**
         * Ignores clazz and returns whatever the provider supplies, cast unchecked to T.
         */
        override fun <T> create(clazz: Class<T>): T {
            return provider.provide() as T
        }
    }

    operator fun get(clazz: Class<*>): Any? {
        return resolve(clazz)
    }

    /**
     * Example: the child has no instance and no factory for the key, but its parent has a
     * ProviderFactory. The child step moves up, the parent misses its cache, creates the object,
     * stores it in the parent's instances and returns it. Later calls from the child find it in
     * the parent in the same way.
     */
    fun resolve(
        clazz: Class<*>,
        qualifier: String? = null,
        factoryFunction: (() -> Factory)? = null
    ): Any? {
        val moduleKey = (ClassKey.getInstance().createKey(clazz, qualifier))
        var tempProducer: HasScopedModuleContainer? = container
        while (true) {
            tempProducer ?: return null
            // A missing container at any level ends the search with null.
            val tempContainer = tempProducer.getModuleContainer() ?: return null
            val instance: Any? = tempContainer.instances[moduleKey]
            if (clazz.isInstance(instance)) {
                return instance
            }
            try {
                val newInstance: Any?
                if (factoryFunction != null) {
                    newInstance = factoryFunction()?.create(clazz)
                } else if (tempContainer.factories[moduleKey] != null) {
                    newInstance = tempContainer.factories[moduleKey]?.create(clazz)
                } else {
                    // When no factory is registered here, the search moves to the parent's
                    // factories before anything is built; only the root falls back to
                    // NewInstanceFactory.
                    if (tempProducer.getParentContainer() != null) {
                        // 부모 타고가라 그리고 parent 는 parent factories 타야한다.
                        tempProducer = tempProducer.getParentContainer()
                        continue
                    } else {
                        // 부모없어 쓰는 놈이 만들어
                        newInstance = NewInstanceFactory.getInstance().create(clazz)
                    }
                }
                // A null result, or an exception reported to the error collector below, sends the
                // search to the parent; past the root it returns null.
                if (newInstance != null) {
                    tempContainer.instances[moduleKey] = newInstance
                    return newInstance
                }
                //newinstance 가 없어 그래 지금 container 에서 해결 안되자나 부모도가자!!.
            } catch (e: Exception) {
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(e)
            }
            tempProducer = tempProducer?.getParentContainer()
        }
    }
}
