/*
 * Creates one custom extension service provider per instance, registers under the action-handle
 * key a service wrapping the bottom-sheet handler, and returns that same provider on every call.
 */
package com.telvilia.mobile.domain.fbi.scopedmodule

import com.telvilia.mobile.domain.fbi.view.actionhandler.FbiActionHandlerService
import com.telvilia.mobile.domain.fbi.view.actionhandler.OpenBottomSheetActionHandler
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

/**
 * 액션 처리 서비스를 추가한 ServiceProvider
 */
class FbiRdsConfigImpl(openBottomSheetHandler: OpenBottomSheetActionHandler) : FbiRdsConfig {
    private val customServiceProvider = RdsCustomExtensionServiceProvider()

    init {
        // Registration runs in init, so the provider is already populated before any caller can
        // obtain it.
        customServiceProvider.putService(RDS_SERVICE_ACTION_HANDLE, FbiActionHandlerService(openBottomSheetHandler))
    }

    override fun getServiceExtensionProvider(): RdsExtensionServiceProvider = customServiceProvider
}
