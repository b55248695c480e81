/*
 * Runs one autocomplete time-to-interact measurement through an AutocompleteTtiLogger. begin()
 * must come first because it creates the lateinit logger and seeds its parameters; any other call
 * made earlier throws UninitializedPropertyAccessException. startMeasuring() sets the tracking
 * flag, after which the view, draw and stop calls forward marks to the logger. Nothing resets the
 * flag.
 */
package com.telvilia.mobile.domain.search.monitoring.tti.autocomplete

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.tti.BasicAnalyzer
import com.telvilia.mobile.tti.SystemRelativeTimeProvider

class AutocompleteLatencyTrackerInteractor(
    private val autocompleteTtiLoggerFactory: AutocompleteTtiLoggerFactory,
    private val deviceUser: DeviceUser,
    private val ixid: String
) {
    private var tracking = false

    lateinit var autocompleteTtiLogger: AutocompleteTtiLogger

    /**
     * Each call replaces the logger with a fresh one but leaves tracking as it was.
     */
    fun begin(isAutocomplete: Boolean, query: String?) {
        autocompleteTtiLogger = autocompleteTtiLoggerFactory.create(
            AutocompleteSender(
                domain = "srp",
                page = "srp",
                deviceUser = deviceUser
            ),
            "autoComplete",
            SystemRelativeTimeProvider(),
            BasicAnalyzer(),
            AutocompleteTtiCalculator(),
            TimeAnalyzerTaskFactoryImpl(),
            ixid
        )

        autocompleteTtiLogger.putParameter("type", "autoComplete")

        query?.let {
            autocompleteTtiLogger.putParameter("query", it)
        }

        autocompleteTtiLogger.putParameter("isAutocomplete", isAutocomplete)
    }

    fun startMeasuring() {
        tracking = true
        autocompleteTtiLogger.markCreate()
    }

    fun stopMeasuring() {
        if (!tracking) {
            return
        }
        autocompleteTtiLogger.finish()
    }

    fun recordFirstDraw(timestamp: Long) {
        if (!tracking) {
            return
        }
        autocompleteTtiLogger.markSubmit(timestamp)
    }

    fun recordViewCreated(timestamp: Long) {
        if (!tracking) {
            return
        }
        // A zero or negative timestamp is treated as absent, so viewCreationTime is not stored,
        // but markInflated still runs.
        if (0 < timestamp) {
            autocompleteTtiLogger.putParameter("viewCreationTime", timestamp)
        }
        autocompleteTtiLogger.markInflated()
    }
}
