/*
 * Resolves a module from a container on first access and caches it for later reads.
 */
package com.telvilia.mobile.common.module

import kotlin.reflect.KClass

class ActivityModuleLazy<T : Any>(
    private val clazz: KClass<T>,
    private val container: ActivityModuleContainer,
    private val qualifier: String?,
    private val factoryProducer: (() -> ActivityModuleProvider.Factory)?
) : Lazy<T> {
    /**
     * Stays null until a resolve succeeds, so a failed resolve is retried on the next read.
     */
    private var cachedValue: T? = null

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            var instance: T? = cachedValue
            if (instance == null) {
                instance = ActivityModuleProvider(container).resolve(
                    clazz = clazz.java,
                    qualifier = qualifier,
                    factoryProducer = factoryProducer
                )
                cachedValue = instance
            }

            // A failed resolve yields null, which is handed on unchecked
            return instance as T
        }

    /**
     * Reports true only after a resolve has returned a non-null instance.
     */
    override fun isInitialized(): Boolean = cachedValue != null
}
