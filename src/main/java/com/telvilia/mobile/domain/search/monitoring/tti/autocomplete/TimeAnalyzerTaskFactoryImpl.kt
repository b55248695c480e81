/*
 * Creates a new TimeAnalyzerTask on each provide() call, passing the timeline, parameters, profile
 * lists, ixid, analyzer, calculator and sender through unchanged and in order. The task therefore
 * works on the same objects the logger holds, so each finish() that reaches the factory gets its
 * own task over shared data.
 */
package com.telvilia.mobile.domain.search.monitoring.tti.autocomplete

import com.telvilia.mobile.tti.Analyzer
import com.telvilia.mobile.tti.Calculator
import com.telvilia.mobile.tti.metrics.Profile
import com.telvilia.mobile.tti.metrics.Timeline

class TimeAnalyzerTaskFactoryImpl : TimeAnalyzerTaskFactory {
    override fun provide(
        timeline: Timeline,
        parameters: MutableMap<String, Any>,
        apis: MutableList<Profile.Api>,
        images: MutableList<Profile.Image>,
        ixid: String,
        analyzer: Analyzer,
        calculator: Calculator,
        sender: Sender
    ): TimeAnalyzerTask {
        return TimeAnalyzerTask(
            timeline,
            parameters,
            apis,
            images,
            ixid,
            analyzer,
            calculator,
            sender
        )
    }
}
