/*
 * Builds a TimeAnalyzerTask by passing every argument through unchanged. FilterTtiLogger receives
 * it through the TimeAnalyzerTaskFactory interface and runs the returned task at once.
 */
package com.telvilia.mobile.commonui.filter.tti

import com.telvilia.mobile.tti.Analyzer
import com.telvilia.mobile.tti.Calculator
import com.telvilia.mobile.tti.metrics.Timeline

class TimeAnalyzerTaskFactoryImpl : TimeAnalyzerTaskFactory {
    override fun provide(
        timeline: Timeline,
        parameters: Map<*, *>,
        apis: List<*>,
        images: List<*>,
        ixid: String,
        analyzer: Analyzer,
        calculator: Calculator,
        sender: Sender
    ): TimeAnalyzerTask =
        TimeAnalyzerTask(
            timeline,
            parameters,
            apis,
            images,
            ixid,
            analyzer,
            calculator,
            sender,
        )
}
