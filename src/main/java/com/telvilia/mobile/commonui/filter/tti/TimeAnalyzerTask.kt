/*
 * Runs the Time To Interact analysis over a finished timeline and hands the outcome to a Sender.
 * The analyzer first measures the timeline against the API and image profiles. The calculator then
 * derives the start and end of the interaction, which is added to the same timeline as a
 * TIME_TO_INTERACT bar before sending.
 */
package com.telvilia.mobile.commonui.filter.tti

import com.telvilia.mobile.tti.Analyzer
import com.telvilia.mobile.tti.Calculator
import com.telvilia.mobile.tti.error.FalconError
import com.telvilia.mobile.tti.error.InternalError
import com.telvilia.mobile.tti.metrics.TimeBar
import com.telvilia.mobile.tti.metrics.Timeline

/**
 * Performs Time To Interact measurement.
 * Reports the result through the sender.
 */
class TimeAnalyzerTask(
    private val timeline: Timeline,
    private val parameters: Map<*, *>,
    private val apis: List<*>,
    private val images: List<*>,
    private val ixid: String,
    private val analyzer: Analyzer,
    private val calculator: Calculator,
    private val sender: Sender
) : Runnable {

    @Throws(FalconError::class)
    private fun measureTimeToInteract() {
        analyzer.measure(timeline, apis, images)
        // The bar is only added once both measure and calculate succeed; if either throws, the
        // timeline is bounced without a TIME_TO_INTERACT bar.
        val timeToInteractRange = calculator.calculate(timeline, apis, images)
        val timeToInteractBar = TimeBar.create(
            TimeBar.Name.TIME_TO_INTERACT,
            timeToInteractRange.startTime,
            timeToInteractRange.endTime
        )
        timeline.addBar(timeToInteractBar)
    }

    private fun sendResult(e: Exception?) {
        if (e != null) {
            sender.bounce(timeline, parameters, apis, images, ixid, e.message)
        } else {
            sender.log(timeline, parameters, apis, images, ixid)
        }
    }

    override fun run() {
        // An InternalError ends the run with nothing sent. Any other Exception is kept and
        // reported through bounce with its message, which may be null; success goes to log
        // instead.
        val error: Exception? = try {
            measureTimeToInteract()
            null
        } catch (e: InternalError) {
            // internal errors are not reported
            return
        } catch (e: Exception) {
            e
        }

        try {
            sendResult(error)
        } catch (e: Exception) {
            // sending failures are ignored
        }
    }
}
