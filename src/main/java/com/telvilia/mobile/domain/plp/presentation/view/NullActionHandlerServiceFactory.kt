/*
 * Factory that never creates an action handle service; every create call returns null, so callers
 * must handle null.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import com.telvilia.mobile.commonui.widget.commonlist.handler.ActionHandlerServiceFactory
import com.telvilia.mobile.rds.extension.service.ActionHandleService

class NullActionHandlerServiceFactory : ActionHandlerServiceFactory {
    override fun create(): ActionHandleService? {
        return null
    }
}
