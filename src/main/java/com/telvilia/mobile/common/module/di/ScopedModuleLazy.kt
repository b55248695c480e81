/*
 * Defers resolving a module until value is first read, then keeps the result. The container comes
 * from containerProducer at that moment, not when the lazy is built.
 */
package com.telvilia.mobile.common.module.di

import kotlin.reflect.KClass

class ScopedModuleLazy<T>(
    private val kotlinClass: KClass<*>? ,
    private val javaClass: Class<*>? ,
    private val containerProducer: () -> HasScopedModuleContainer,
    private val qualifier: String? ,
    private val factoryFunction: (() -> ScopedModuleProvider.Factory)? ): Lazy<T> {

    private var cachedValue: Any? = null

        override val value: T
            get() {
                // With neither class reference, the value is null.
                kotlinClass?.java ?: javaClass ?: return null as T

                // A null result is not cached, so every later read resolves again, and
                // isInitialized stays false.
                return (cachedValue ?: ScopedModuleProvider(containerProducer()).resolve(kotlinClass?.java ?: javaClass!!, qualifier, factoryFunction).also { cachedValue = it }) as T
            }
        override fun isInitialized(): Boolean = cachedValue != null
}
