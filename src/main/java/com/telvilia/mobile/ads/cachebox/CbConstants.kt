/*
 * Holds shared string keys, default values and limits as compile-time constants. CbConfig.Builder
 * takes its starting type count, mmap limit, batch size, batch suspend and daemon interval from
 * here.
 */
package com.telvilia.mobile.ads.cachebox

object CbConstants {
    const val MODEL_NAME = "cachebox"

    const val INTENT_SERVICE_KEY_NAME = "name"
    const val INTENT_SERVICE_KEY_TAG = "tag"

    const val DEFAULT_TYPE_COUNT = 1
    const val DEFAULT_MMAP_LIMIT = 200
    const val DEFAULT_WORK_DELAY_INTERVAL = 10_000L

    const val DEFAULT_DAEMON_WORK_INTERVAL: Long = 5 * 60 * 1000
    const val MEMORY_LIMIT = 1000
    const val LIMIT_DAEMON_WORK_INTERVAL: Long = 5 * 1000

    const val DEFAULT_BATCH_SUSPEND = 1000L
    const val DEFAULT_BATCH_SIZE = 20

    const val DEFAULT_BIND_SERVICE_RETRY_TIMES = 10

    const val DEFAULT_PREVENT_OVERWORK = 1000
}
