/*
 * An ActionHandlerServiceFactory whose create() returns null, so it supplies no
 * ActionHandleService.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.commonui.widget.commonlist.handler.ActionHandlerServiceFactory
import com.telvilia.mobile.rds.extension.service.ActionHandleService

class ProductDetailActivityRegisterScopedModules2Factory : ActionHandlerServiceFactory {
    /**
     * The result type is nullable, so callers must handle null.
     */
    override fun create(): ActionHandleService? {
        return null
    }
}
