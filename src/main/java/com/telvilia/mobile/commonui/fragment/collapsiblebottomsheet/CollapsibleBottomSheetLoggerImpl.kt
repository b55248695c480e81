/*
 * Sends the bottom sheet's click and exposure logs through ComponentLogFacade. Click logs are
 * tagged with a click type first. A bypass type other than "click" or "impression_instant" sends
 * nothing.
 */
package com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade

class CollapsibleBottomSheetLoggerImpl : CollapsibleBottomSheetLogger {

    override fun logClickEvent(clickType: String, vo: LoggingVO?) {
        // This changes the passed LoggingVO in place before sending it. A null vo skips the
        // tagging but is still passed to the facade.
        vo?.addClickType(clickType)
        ComponentLogFacade.sendClickLogs(vo)
    }

    override fun handleByPassLogAsType(type: String, vo: LoggingVO?) {
        when (type) {
            "click" -> ComponentLogFacade.sendClickLogs(vo)
            "impression_instant" -> ComponentLogFacade.sendExposureLogs(vo)
        }
    }

    // Tags the first click schema with the kind of click that happened
    private fun LoggingVO.addClickType(clickType: String) {
        clickSchemas?.getOrNull(0)?.mandatory?.put("clickType", clickType)
    }
}
