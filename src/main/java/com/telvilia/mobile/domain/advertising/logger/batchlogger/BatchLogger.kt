package com.telvilia.mobile.domain.advertising.logger.batchlogger

internal interface BatchLogger {

    /**
     * 주기적으로 Batch Logging 여부 판단 (주기는 설정된 값 사용)
     */
    fun startAutoSending()

    fun stopAutoSending()

    /**
     * Wraps the URL in a UEBatchLoggerItem and passes it to add.
     */
    fun addUeUrl(url: String) {
        add(UEBatchLoggerItem(url))
    }

    fun add(item: BatchLoggerItem)

    fun send()

    fun getConfig(): BatchLoggerConfig
}
