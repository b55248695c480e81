/*
 * Sends banner impression and click logs, so the presenter can log without calling a logging
 * facade itself.
 */
package com.telvilia.mobile.domain.plp.common.widget.multiplelink

import com.telvilia.mobile.common.dto.logging.LoggingVO

interface MultiLinkAnimatedBannerLoggingInteractor {
    fun logImpression(logging: LoggingVO?)
    fun logClick(logging: LoggingVO?)
}
