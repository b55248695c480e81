/*
 * Measures and reports one finished session as a Runnable. The analyzer measures over the timeline
 * and profiles, the calculator derives a start and end range, and that range is added to the
 * timeline as a TIME_TO_INTERACT bar. The result is then sent through sender.log. If measuring
 * failed with any exception other than InternalError, it is sent through sender.bounce with the
 * exception message instead.
 */
package com.telvilia.mobile.domain.search.monitoring.tti.autocomplete

import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.tti.Analyzer
import com.telvilia.mobile.tti.Calculator
import com.telvilia.mobile.tti.error.InternalError
import com.telvilia.mobile.tti.metrics.Profile
import com.telvilia.mobile.tti.metrics.TimeBar
import com.telvilia.mobile.tti.metrics.Timeline

class TimeAnalyzerTask(
    private val timeline: Timeline,
    private val parameters: MutableMap<String, Any>,
    private val apis: MutableList<Profile.Api>,
    private val images: MutableList<Profile.Image>,
    private val ixid: String,
    private val analyzer: Analyzer,
    private val calculator: Calculator,
    private val sender: Sender
) : Runnable {
    override fun run() {
        // Holds a measuring failure so that report() sends a bounce in place of the normal log.
        var bounce: Exception? = null
        try {
            measureTimeToInteract()
        } catch (ie: InternalError) {
            // Internal errors are neither logged nor reported.
            return
        } catch (e: Exception) {
            bounce = e
            L.log("TimeAnalyzerTask measure: $e")
        }

        try {
            report(bounce)
        } catch (ceo: Exception) {
            // Reporting failures are ignored.
        }
    }

    /**
     * measure runs before calculate, on the same timeline and lists. If either call throws, no
     * TIME_TO_INTERACT bar is added.
     */
    private fun measureTimeToInteract() {
        analyzer.measure(
            timeline,
            apis,
            images
        )
        val range = calculator.calculate(
            timeline,
            apis,
            images
        )
        timeline.addBar(
            TimeBar.create(
                TimeBar.Name.TIME_TO_INTERACT,
                range.startTime,
                range.endTime
            )
        )
    }

    /**
     * A null exception message is passed to sender.bounce unchanged.
     */
    private fun report(bounce: Exception?) {
        if (bounce != null) {
            sender.bounce(
                timeline,
                parameters,
                apis,
                images,
                ixid,
                bounce.message
            )
        } else {
            sender.log(
                timeline,
                parameters,
                apis,
                images,
                ixid
            )
        }
    }
}
