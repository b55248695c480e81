package com.telvilia.mobile.domain.advertising.logger.batchlogger

import com.telvilia.mobile.domain.advertising.logger.store.UEStoreItem

data class BatchLoggerConfig(
    val type: UEStoreItem.Type, // 고려할 수 있는 타입이 UE, Enriched 만 있음
    val maxRetryCount: Int, // 전송 실패시 retry 횟수
    val limitContentLengthByte: Long, // Single contents 길이 제한
    val batchCycleMs: Long, // 주기적으로 Batch throttle 메시지 발생 주기
    val mainAppLaunchId: String,
    val diskStoreNamePostfix: String? = null // 디스크 저장소 이름 Postfix
) {
    val endpointUrl: String
        get() {
            // This when is exhaustive over Type, so a new Type does not compile until it gets an
            // endpoint here.
            return when (type) {
                UEStoreItem.Type.UE -> "https://events.example/bulk-event"
                UEStoreItem.Type.Enriched -> "https://events.example/enriched-view-event"
            }
        }
}
