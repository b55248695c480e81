/*
 * Assembles the extension service provider for search results from three given services,
 * registering the action handler, image loader and logging service under their RDS keys in a fresh
 * RdsCustomExtensionServiceProvider.
 */
package com.telvilia.mobile.domain.search.presentation.view.actionhandler

import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_IMAGE_LOADER
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGING
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsImageLoaderService
import com.telvilia.mobile.rds.extension.service.RdsLoggingService

object SearchResultExtensionServiceProvider {
    fun createExtensionServiceProvider(
        searchActionHandlerService: SearchActionHandlerService,
        imageLoaderService: RdsImageLoaderService,
        loggingService: RdsLoggingService
    ): RdsExtensionServiceProvider {
        // Each call builds a new provider instance, so registrations made in one call never appear
        // in the provider returned by another.
        val rdsExtensionServiceProvider = RdsCustomExtensionServiceProvider()
        rdsExtensionServiceProvider.putService(RDS_SERVICE_ACTION_HANDLE, searchActionHandlerService)
        rdsExtensionServiceProvider.putService(RDS_SERVICE_IMAGE_LOADER, imageLoaderService)
        rdsExtensionServiceProvider.putService(RDS_SERVICE_LOGGING, loggingService)

        return rdsExtensionServiceProvider
    }
}
