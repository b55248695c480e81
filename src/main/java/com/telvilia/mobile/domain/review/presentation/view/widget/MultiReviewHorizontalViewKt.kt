package com.telvilia.mobile.domain.review.presentation.view.widget

import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel

/**
 * 원본 clickSchemas 의 mandatory 에 값을 추가한 bypass 로깅용 LoggingVO 생성
 */
internal fun LoggingVO.transformLogging(block: (MutableMap<String, Any>) -> Unit): LoggingVO {
    // bypass 로깅을 위해 신규 LoggingVO 생성
    val newLoggingVO = LoggingVO().apply {
        // 원본 clickSchemas 를 복사하여 clickSchemas 영역에 적재
        setBypass(LoggingItemVO().apply {
            // Only the bypass clickSchemas are carried over. If the source has none, the result
            // holds an empty bypass item.
            this@transformLogging.loggingBypass?.clickSchemas?.let { schemas ->
                clickSchemas = schemas.map { eventModel ->
                    EventModel(eventModel!!).apply {
                        // The block edits a HashMap copy, so the source mandatory map is left as
                        // it was. A null schema entry throws.
                        mandatory = HashMap(eventModel.mandatory).also(block)
                    }
                }
            }
        })
    }
    return newLoggingVO
}
