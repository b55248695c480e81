/*
 * Provides RDS extension services for the product level. An action-handle request gets the given
 * action handler, and a logging request resolves the lazy logging service. Any other class, or a
 * null or non-Service result, is delegated to the shared RdsExtensionServiceProvider instance.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product

import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGING
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.Service

@Deprecated(message = "Use LegoExtensionServiceProvider for customization instead")
internal class ProductLevelExtensionServiceProvider(
    actionHandlerService: ProductLevelActionHandleService,
    loggingServiceProvider: Lazy<LegoLoggingService?>
): RdsExtensionServiceProvider {
    private val actionHandleService = actionHandlerService
    private val loggingServiceProvider = loggingServiceProvider

    @Suppress("UNCHECKED_CAST")
    override fun <T : Service> get(serviceClass: Class<out T>): T {
        return ((if (serviceClass == RDS_SERVICE_ACTION_HANDLE) {
            actionHandleService as? Service
        } else if (serviceClass == RDS_SERVICE_LOGGING) {
            // The lazy logging service resolves on the first logging request; if it is null, the
            // shared instance answers instead of this method returning null.
            loggingServiceProvider.value as? Service
        } else {
            null
        }) as T?) ?: RdsExtensionServiceProvider.getInstance().get(serviceClass)
    }
}
