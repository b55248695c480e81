/*
 * Holds IM settings in read-only fields. The Builder starts from defaults, or from an existing
 * config through toBuilder, and build turns it into a new config. To change one value, copy the
 * config into a Builder first.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im.model

/**
 * IM 相关参数配置
 */
class ImConfig(
    val appId: Int,
    val retryCount: Int,
    val retryDuration: Long,
    val heartbeatDuration: Long
) {

    private constructor(builder: Builder) : this(
        builder.appId,
        builder.retryCount,
        builder.retryDuration,
        builder.heartbeatDuration
    )

    fun toBuilder(): Builder {
        return Builder(this)
    }

    class Builder() {
        var appId: Int = 0
        /**
         * Defaults: five retries, 3000 between retries, 10000 for heartbeat.
         */
        var retryCount: Int = 5
        var retryDuration: Long = 3000L
        var heartbeatDuration: Long = 10 * 1000L

        /**
         * Copies all four fields so that values left unchanged carry over.
         */
        constructor(config: ImConfig) : this() {
            appId = config.appId
            retryCount = config.retryCount
            retryDuration = config.retryDuration
            heartbeatDuration = config.heartbeatDuration
        }

        fun build(): ImConfig {
            return ImConfig(this)
        }
    }

    override fun toString(): String {
        return "Config{appId=$appId, retryCount=$retryCount, retryDuration=$retryDuration, heartbeatDuration=$heartbeatDuration}"
    }

}
