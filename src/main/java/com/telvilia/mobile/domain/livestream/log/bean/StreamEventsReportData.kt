package com.telvilia.mobile.domain.livestream.log.bean

/**
 * Data class: two events are equal only if time, code and description all match.
 */
data class StreamEventsReportData(
    val eventTime: Long, // 이벤트 발생 시간
    val eventCode: Int,  // 이벤트 코드 번호
    val eventDesc: String
)
