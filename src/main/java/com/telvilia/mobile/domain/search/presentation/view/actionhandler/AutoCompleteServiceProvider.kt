/*
 * Builds an extension service provider that registers the auto-complete action handler, wrapping
 * the default provider's action handler, and falls back to the default provider for other
 * services.
 */
package com.telvilia.mobile.domain.search.presentation.view.actionhandler

import com.telvilia.mobile.commonui.widget.util.EventListener
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProviderImpl
import com.telvilia.mobile.rds.extension.service.Service

class AutoCompleteServiceProvider(
    listener: EventListener?,
    private val defaultServiceProvider: RdsExtensionServiceProvider
): RdsExtensionServiceProviderImpl() {
    init {
        //actionhandle
        addService(RDS_SERVICE_ACTION_HANDLE, AutoCompleteActionHandlingServiceV2(
            defaultServiceProvider.get(RDS_SERVICE_ACTION_HANDLE) as ActionHandleService, listener))

    }
    override fun get(serviceClass: Class<*>): Service? {
        // An IllegalStateException from the local registry sends the lookup to the default
        // provider; other exceptions propagate.
        return try {
            super.get(serviceClass)
        } catch (ex: IllegalStateException) {
            defaultServiceProvider.get(serviceClass)
        }
    }
}
