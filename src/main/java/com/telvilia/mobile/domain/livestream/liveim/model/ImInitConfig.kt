/*
 * Holds the IM setup values (app id, retry count, retry interval, heartbeat interval) as read-only
 * fields. They are passed in directly or through the mutable builder, whose defaults are 0, 5,
 * 3000 and 10000.
 */
package com.telvilia.mobile.domain.livestream.liveim.model

class ImInitConfig(
    val imAppId: Int,
    val retryCount: Int,
    val retryDuration: Long,
    val heartbeatDuration: Long
) {

    /**
     * Copies the builder's current values; being private, it is reached only through the builder's
     * build().
     */
    private constructor(builder: ImInitConfigBuilder) : this(
        builder.imAppId,
        builder.retryCount,
        builder.retryDuration,
        builder.heartbeatDuration
    )

    /**
     * application init setting
     */
    class ImInitConfigBuilder {

        /** IM Appid */
        var imAppId: Int = 0

        /** 最大重试次数 */
        var retryCount = 5

        /** 重试间隔 */
        var retryDuration = 3000L

        /** 心跳间隔 */
        var heartbeatDuration = 10000L

        /** 创建 InitConfig */
        fun build() = ImInitConfig(this)
    }

    override fun toString(): String {
        return "InitConfig(imAppId=$imAppId, retryCount=$retryCount, retryDuration=$retryDuration, heartbeatDuration=$heartbeatDuration)"
    }
}
