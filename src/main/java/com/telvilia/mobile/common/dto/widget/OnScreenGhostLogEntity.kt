/*
 * Wraps an optional LoggingVO as a list entity of the on-screen ghost log view type, routed
 * through the logging manager.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO

data class OnScreenGhostLogEntity(
        val logging: LoggingVO? = null
) : CommonListEntity {

    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.ON_SCREEN_GHOST_LOG
    }

    override fun getLoggingUniqueId(): String {
        // Comes from the data-class hashCode, so entities with equal logging values share one id.
        return hashCode().toString()
    }

    override fun getLoggingVO(): LoggingVO? {
        return logging
    }

    override fun isUsingLoggingManager(): Boolean {
        return true
    }
}
