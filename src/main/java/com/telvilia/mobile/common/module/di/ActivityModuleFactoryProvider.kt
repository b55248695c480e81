/*
 * Always hands out the shared NewInstanceFactory, so resolve builds modules by reflection instead
 * of using registered factories.
 */
package com.telvilia.mobile.common.module.di

object ActivityModuleFactoryProvider: () -> ScopedModuleProvider.Factory {
    override fun invoke(): ScopedModuleProvider.Factory {
        return  ScopedModuleProvider.NewInstanceFactory.getInstance()
    }
}
