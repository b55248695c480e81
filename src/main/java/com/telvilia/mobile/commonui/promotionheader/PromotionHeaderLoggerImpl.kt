/*
 * Adds the given domain value to a log's mandatory fields and passes the log to
 * ComponentLogFacade. Click logs are tagged only in their first click schema. Missing schemas skip
 * the tagging, but the log is still sent.
 */
package com.telvilia.mobile.commonui.promotionheader

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.promotionheader.interfaces.Domain
import com.telvilia.mobile.commonui.promotionheader.interfaces.PromotionHeaderLogger

/**
 * 로그에 domain 값을 채워서 전송한다.
 */
class PromotionHeaderLoggerImpl : PromotionHeaderLogger {
    override fun sendClickLog(
        loggingVO: LoggingVO,
        domain: Domain,
    ) {
        loggingVO.clickSchemas?.getOrNull(0)?.mandatory?.put("domain", domain.value)
        ComponentLogFacade.sendClickLogs(loggingVO)
    }

    override fun sendImpressionLog(
        loggingVO: LoggingVO,
        domain: Domain,
    ) {
        // Cleared on every call so the VO is passed to the facade marked as unsent.
        loggingVO.logSent = false
        loggingVO.exposureSchema?.mandatory?.put("domain", domain.value)
        ComponentLogFacade.sendExposureLogs(loggingVO)
    }
}
