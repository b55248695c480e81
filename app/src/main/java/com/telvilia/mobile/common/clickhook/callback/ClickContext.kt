package com.telvilia.mobile.common.clickhook.callback

/**
 * 클릭 이벤트 컨텍스트
 */
data class ClickContext(
    val viewClassName: String,
    val viewIdName: String?,
    val listenerClassName: String,
    val activityClassName: String?,
    val fragmentClassName: String?,
    val timestamp: Long,
    val threadId: Long
)
