package com.telvilia.mobile.domain.advertising.logger.tti

/**
 * 서버 응답 latency 기록용 데이터
 */
data class ApiLatency(var start: Long = 0,
                      var end: Long = 0) {
}
