/*
 * Builds an AutocompleteTtiLogger by passing every argument straight to its constructor in the
 * same order. This gives callers a factory they can depend on instead of constructing the logger
 * themselves.
 */
package com.telvilia.mobile.domain.search.monitoring.tti.autocomplete

import com.telvilia.mobile.tti.Analyzer
import com.telvilia.mobile.tti.Calculator
import com.telvilia.mobile.tti.RelativeTimeProvider

class AutocompleteTtiLoggerFactoryImpl : AutocompleteTtiLoggerFactory {
    override fun create(
        sender: Sender,
        key: String,
        timeProvider: RelativeTimeProvider,
        analyzer: Analyzer,
        calculator: Calculator,
        timeAnalyzerTaskFactory: TimeAnalyzerTaskFactory,
        ixid: String
    ): AutocompleteTtiLogger {
        return AutocompleteTtiLogger(
            sender, key, timeProvider, analyzer, calculator, timeAnalyzerTaskFactory, ixid
        )
    }
}
