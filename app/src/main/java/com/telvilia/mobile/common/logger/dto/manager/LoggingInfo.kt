/*
 * Describes one view to log: its id, optional data, the view, a LoggingInfoRule of sending
 * conditions and an optional event time, with equality and hashing over all five values.
 */
package com.telvilia.mobile.common.logger.dto.manager

import android.view.View

class LoggingInfo<DATA>(
    /**
     * View 로그에 대한 고유 ID
     */
    val id: String,
    /**
     * 로그와 함께 보내고 싶은 데이터
     */
    val loggingData: Any?,
    /**
     * 로그를 보내고 싶은 트리거가 발생하는 View
     */
    val view: View,
    /**
     * 로그 전송 조건
     */
    val rule: LoggingInfoRule = LoggingInfoRule(),
    /**
     * 이벤트 발생 시간
     */
    var eventTimestamp: Long? = null
) {

    /**
     * A LoggingInfo with any type argument can be equal to this one if all five values match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoggingInfo<*>) return false
        if (id != other.id) return false
        if (loggingData != other.loggingData) return false
        if (view != other.view) return false
        if (rule != other.rule) return false
        if (eventTimestamp != other.eventTimestamp) return false

        return true
    }

    /**
     * Mixes the five hashes by multiplying by 31, using 0 for a null loggingData or
     * eventTimestamp; assigning eventTimestamp later changes the hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (loggingData?.hashCode() ?: 0)
        result = 31 * result + view.hashCode()
        result = 31 * result + rule.hashCode()
        result = 31 * result + (eventTimestamp?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoggingInfo(id=$id, loggingData=$loggingData, view=$view, rule=$rule, eventTimestamp=$eventTimestamp)"
    }
}
