/*
 * Acts as a factory producer that always returns the shared reflective no-argument factory.
 */
package com.telvilia.mobile.common.module

internal object ActivityScopeModuleFactory : () -> ActivityModuleProvider.Factory {
    override fun invoke(): ActivityModuleProvider.Factory {
        return ActivityModuleProvider.NewInstanceFactory.getInstance()
    }
}
