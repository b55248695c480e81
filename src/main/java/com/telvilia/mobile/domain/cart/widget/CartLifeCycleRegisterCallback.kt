/*
 * A contract for adding and removing CartLifeCycleListener instances.
 */
package com.telvilia.mobile.domain.cart.widget

interface CartLifeCycleRegisterCallback {
    fun registerLifeCycleListener(listener: CartLifeCycleListener)

    fun unregisterLifeCycleListener(listener: CartLifeCycleListener)
}
