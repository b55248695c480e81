/*
 * Collects one filter Time To Interact session: named time points on a Timeline, the API and image
 * profiles registered while the session is open, and a data size extra. The points gate each
 * other: CREATE enables INFLATED, RECEIVED enables SUBMIT and finishing, and FINISH or SUBMIT
 * close registration. Finishing records FINISH and runs a TimeAnalyzerTask on the calling thread,
 * passing the session id as the interaction id. tryFinish may defer that work onto the dispatcher
 * until the first images have ranges.
 */
package com.telvilia.mobile.commonui.filter.tti.logger

import com.telvilia.mobile.commonui.filter.tti.DataSizeLogger
import com.telvilia.mobile.commonui.filter.tti.Sender
import com.telvilia.mobile.commonui.filter.tti.TimeAnalyzerTaskFactory
import com.telvilia.mobile.tti.Analyzer
import com.telvilia.mobile.tti.Calculator
import com.telvilia.mobile.tti.RelativeTimeProvider
import com.telvilia.mobile.tti.metrics.Profile
import com.telvilia.mobile.tti.metrics.TimePoint
import com.telvilia.mobile.tti.metrics.Timeline
import java.io.IOException
import java.util.Random
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FilterTtiLogger(
    private val sender: Sender,
    private val key: String,
    private val timeProvider: RelativeTimeProvider,
    private val analyzer: Analyzer,
    private val calculator: Calculator,
    private val timeAnalyzerTaskFactory: TimeAnalyzerTaskFactory,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val stopDelay: Long = 100L
) : DataSizeLogger,
    ImageProfileLogger {

    companion object

    private val timeline: Timeline = Timeline()

    /**
     * A fresh id for each logger, built from System.nanoTime and a random long as the two halves
     * of a UUID.
     */
    val sessionId: String = generateSessionId()

    private val extras: MutableMap<String, Any> = mutableMapOf()

    private val apiProfiles = mutableListOf<Profile.Api>()

    private val imageProfiles = mutableListOf<Profile.Image>()

    private var stopJob: Job? = null

    private fun generateSessionId() =
        UUID(System.nanoTime(), Random().nextLong()).toString()

    private fun finishAndAnalyze() {
        recordTimePoint(TimePoint.Name.FINISH)
        timeAnalyzerTaskFactory.provide(
            timeline,
            extras,
            apiProfiles,
            imageProfiles,
            sessionId,
            analyzer,
            calculator,
            sender
        ).run()
    }

    /**
     * Timeline points are keyed by name, so this tests whether that point was ever recorded.
     */
    private fun hasTimePoint(name: TimePoint.Name) = timeline.points.containsKey(name)

    fun getKey(): String = key

    override fun addSizeToLog(size: Int) {
        // put replaces the earlier value, so only the last size stays, e.g. 1200 then 300 leaves
        // 300.
        extras.put("dataSize", size.toLong())
    }

    fun finishWithError(e: Exception?) {
        val exception = e ?: IOException("Unknown error")
        // The error goes only on the first registered API profile; with none registered it is not
        // stored.
        apiProfiles.getOrNull(0)?.error = exception
        recordTimePoint(TimePoint.Name.FINISH)
        timeAnalyzerTaskFactory.provide(
            timeline,
            extras,
            apiProfiles,
            imageProfiles,
            sessionId,
            analyzer,
            calculator,
            sender
        ).run()
    }

    fun recordTimePoint(name: TimePoint.Name) {
        timeline.addPoint(TimePoint(name, timeProvider.time))
    }

    fun markCreated() {
        recordTimePoint(TimePoint.Name.CREATE)
    }

    fun markReceived() {
        recordTimePoint(TimePoint.Name.RECEIVED)
    }

    fun tryFinish() {
        if (hasTimePoint(TimePoint.Name.FINISH) || !hasTimePoint(TimePoint.Name.RECEIVED)) return
        // check if image has timeRange required for TTI calculation
        // only the first few images are waited for; otherwise retry after stopDelay
        if (imageProfiles.isNotEmpty()) {
            // Only the first four images are checked, e.g. with six images whose first four have
            // ranges, the session finishes now even if the fifth has none.
            val images = imageProfiles.take(4)
            images.forEach { image ->
                if (image.range == null) {
                    // Cancelling the pending job first keeps a single retry scheduled. The new job
                    // waits stopDelay milliseconds, 100 by default, and calls tryFinish again,
                    // repeating until those images have ranges.
                    stopJob?.cancel()
                    stopJob = CoroutineScope(dispatcher).launch {
                        delay(stopDelay)
                        tryFinish()
                    }
                    return
                }
            }
        }
        finishAndAnalyze()
    }

    fun markInflated() {
        if (!hasTimePoint(TimePoint.Name.CREATE)) return
        recordTimePoint(TimePoint.Name.INFLATED)
    }

    fun markSubmitted() {
        if (hasTimePoint(TimePoint.Name.SUBMIT) || !hasTimePoint(TimePoint.Name.RECEIVED)) return
        recordTimePoint(TimePoint.Name.SUBMIT)
    }

    override fun registerApiProfile(profile: Profile.Api) {
        // late registeration - already data collected
        if (hasTimePoint(TimePoint.Name.FINISH)) {
            return
        }

        // late registeration - already data processing started
        if (hasTimePoint(TimePoint.Name.SUBMIT)) {
            return
        }

        // There is no duplicate check, so the same profile registered twice is added twice.
        apiProfiles.add(profile)
    }

    override fun registerImageProfile(profile: Profile.Image) {
        // late registeration - already data collected
        if (hasTimePoint(TimePoint.Name.FINISH)) {
            return
        }

        // late registeration - already data processing started
        if (hasTimePoint(TimePoint.Name.SUBMIT)) {
            return
        }

        imageProfiles.add(profile)
    }
}
