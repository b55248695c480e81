/*
 * Assembles RdsCustomExtensionServiceProvider instances. One holds action handling, logging and
 * image loading, one holds only image loading, and one copies just action handling and logging
 * from an existing provider.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product

import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_IMAGE_LOADER
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGING
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsImageLoaderService
import com.telvilia.mobile.rds.extension.service.Service
import kotlin.Lazy

object LegoExtensionServiceProviderInstance {

    fun createServiceProvider(
        actionHandlerService: ProductLevelActionHandleService,
        loggingServiceProvider: Lazy<*>,
        injectedImageLoaderHandleService: RdsImageLoaderService
    ): RdsExtensionServiceProvider {
        return RdsCustomExtensionServiceProvider().apply {
            putService(RDS_SERVICE_ACTION_HANDLE, actionHandlerService)

            // Reading Lazy.value here initializes the logging provider when the service provider
            // is built; the cast throws if that value is not a Service.
            putService(RDS_SERVICE_LOGGING, loggingServiceProvider.value as Service)
            putService(RDS_SERVICE_IMAGE_LOADER, injectedImageLoaderHandleService)
        }
    }

    fun createImageLoaderProvider(
        injectedImageLoaderHandleService: RdsImageLoaderService
    ): RdsExtensionServiceProvider {
        return RdsCustomExtensionServiceProvider().apply {
            putService(RDS_SERVICE_IMAGE_LOADER, injectedImageLoaderHandleService)
        }
    }

    /**
     * The copy carries only the action-handle and logging entries, so the image loader is left out
     * and callers that need it must add their own.
     */
    fun copyCoreServices(from: RdsExtensionServiceProvider): RdsExtensionServiceProvider {
        return RdsCustomExtensionServiceProvider().apply {
            putService(RDS_SERVICE_ACTION_HANDLE, from.get(RDS_SERVICE_ACTION_HANDLE))
            putService(RDS_SERVICE_LOGGING, from.get(RDS_SERVICE_LOGGING))
        }
    }
}
