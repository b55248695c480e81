/*
 * Adapts a lambda to Provider, running it again on every provide() call.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.common.module.di.Provider

class FunctionProvider(private val function: () -> Any?) : Provider<Any?> {
    override fun provide() = function()
}
