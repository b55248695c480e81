/*
 * Supplies the RDS extension services for cart screens: each instance builds one provider that
 * registers a CartCommonActionHandler wrapping the given action under the action-handling service
 * key.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util

import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

class CartRdsConfigImpl(private val action: CartCommonActionHandler.Action) : CartRdsConfig {
    private val serviceProvider =
        RdsCustomExtensionServiceProvider().also { provider ->
            provider.putService(RDS_SERVICE_ACTION_HANDLE, CartCommonActionHandler(action))
        }
    /**
     * Returns the same provider every call, so the handler is created once per config.
     */
    override fun getExtensionServiceProvider(): RdsExtensionServiceProvider = serviceProvider
}
