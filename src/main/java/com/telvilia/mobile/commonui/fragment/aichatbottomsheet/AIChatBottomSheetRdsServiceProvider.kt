/*
 * Resolves extension services for the chat sheet. The logging service class maps to the fragment's
 * chat logging service. Every other class is looked up through the default provider, which may
 * return null.
 */
package com.telvilia.mobile.commonui.fragment.aichatbottomsheet

import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGING
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.Service

class AIChatBottomSheetRdsServiceProvider(private val fragment: AIChatBottomSheetFragment) :
    RdsExtensionServiceProvider {
    override fun get(serviceClass: Class<*>): Service? {
        return when (serviceClass) {
            RDS_SERVICE_LOGGING -> fragment.aiChatLoggingService
            else -> {
                RdsExtensionServiceProvider.defaultProvider()[serviceClass]
            }
        }
    }
}
