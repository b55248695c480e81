/*
 * A single process-wide holder for the Paybox configuration, set by configure or configureWith,
 * plus a cache of the TTI logger made from it. Because config is lateinit, configure must run
 * before loadTtiLogger or any other read of config, or that read throws.
 */
package com.telvilia.mobile.paybox.foundation

import com.telvilia.mobile.paybox.foundation.config.PayboxConfig
import com.telvilia.mobile.paybox.foundation.config.PayboxConfigBuilder
import com.telvilia.mobile.paybox.foundation.config.TtiLogger

object PayboxClient {
    lateinit var config: PayboxConfig

    private lateinit var cachedTtiLogger: TtiLogger

    /** The logger last created by [loadTtiLogger], or null if none was created yet. */
    val ttiLogger: TtiLogger?
        get() = if (::cachedTtiLogger.isInitialized) cachedTtiLogger else null

    fun configure(config: PayboxConfig) {
        this.config = config
    }

    fun configureWith(block: PayboxConfigBuilder.() -> Unit) {
        val builder = PayboxConfigBuilder().apply(block)
        val config = builder.build()
        configure(config)
    }

    /**
     * Invokes the configured factory on every call and caches whatever it returns, so ttiLogger
     * then reports the most recent result.
     */
    fun loadTtiLogger(): TtiLogger {
        return config.lazyTtiLogger().also { cachedTtiLogger = it }
    }
}
