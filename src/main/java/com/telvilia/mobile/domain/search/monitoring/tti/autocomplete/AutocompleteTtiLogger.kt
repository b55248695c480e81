/*
 * Collects the timing data for one autocomplete session. It records time points on a timeline,
 * stores free-form parameters, and keeps the API and image profiles that arrive through the
 * DataSizeLogger and ImageProfileLogger callbacks. Callers mark CREATE, INFLATED and SUBMIT as the
 * screen progresses. Then finish() adds FINISH and hands the timeline, parameters and profile
 * lists to a task from timeAnalyzerTaskFactory, which measures and sends them. The SUBMIT and
 * FINISH points in the timeline double as state: they decide whether later calls still record
 * anything.
 */
package com.telvilia.mobile.domain.search.monitoring.tti.autocomplete

import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.filter.tti.DataSizeLogger
import com.telvilia.mobile.commonui.filter.tti.logger.ImageProfileLogger
import com.telvilia.mobile.tti.Analyzer
import com.telvilia.mobile.tti.Calculator
import com.telvilia.mobile.tti.RelativeTimeProvider
import com.telvilia.mobile.tti.metrics.Profile
import com.telvilia.mobile.tti.metrics.TimePoint
import com.telvilia.mobile.tti.metrics.Timeline

class AutocompleteTtiLogger(
    private val sender: Sender,
    val key: String,
    private val timeProvider: RelativeTimeProvider,
    private val analyzer: Analyzer,
    private val calculator: Calculator,
    private val timeAnalyzerTaskFactory: TimeAnalyzerTaskFactory,
    private val ixid: String
) : DataSizeLogger,
    ImageProfileLogger {
    private var apiLimited: Boolean = false
    private var imageLimited: Boolean = false
    private var apiLimit: Int = 0
    private var imageLimit: Int = 0

    /**
     * These collections are passed to the factory-provided task, so anything recorded here before
     * finish() runs is part of what gets analyzed and sent.
     */
    private val timeline: Timeline =
        Timeline()
    private val parameters: MutableMap<String, Any> =
        mutableMapOf()
    private val apis: MutableList<Profile.Api> =
        mutableListOf()
    private val images: MutableList<Profile.Image> =
        mutableListOf()

    fun markCreate() = addTimePoint(TimePoint.Name.CREATE)

    fun markInflated() = addTimePoint(TimePoint.Name.INFLATED)

    /**
     * Only the first call records SUBMIT and the cancelled count. Repeat calls are ignored, so the
     * count always reflects the first submit.
     */
    fun markSubmit(cancelledRequestCount: Long) {
        if (!isSubmitted()) {
            addTimePoint(TimePoint.Name.SUBMIT)
            parameters["cancelledRequestCount"] = cancelledRequestCount
        }
    }

    fun finish() {
        // With the flag on, the task runs at most once and only when the image profile is ready.
        if (FeatureControl.isFeatureEnabled("SPE-7123")) {
            if (!isFinished() && isImageProfileReady()) {
                addTimePoint(TimePoint.Name.FINISH)
                // run() is called directly, so measuring and sending happen synchronously on the
                // thread that called finish().
                timeAnalyzerTaskFactory.provide(
                    timeline,
                    parameters,
                    apis,
                    images,
                    ixid,
                    analyzer,
                    calculator,
                    sender
                )
                    .run()
            }
        } else {
            if (!isFinished() || isImageProfileReady()) {
                addTimePoint(TimePoint.Name.FINISH)
                timeAnalyzerTaskFactory.provide(
                    timeline,
                    parameters,
                    apis,
                    images,
                    ixid,
                    analyzer,
                    calculator,
                    sender
                )
                    .run()
            }
        }
    }

    fun putParameter(key: String, value: Any) {
        parameters[key] = value
    }

    /**
     * A later call overwrites the earlier size, so the last reported size is the one sent.
     */
    override fun addSizeToLog(size: Int) {
        parameters["dataSize"] = size.toLong()
    }

    /**
     * Nothing is added after FINISH. With apiLimited set, profiles are accepted until the list
     * reaches apiLimit, even after SUBMIT; for example, with a limit of 3 the fourth profile is
     * dropped. Without it, profiles are accepted only until SUBMIT.
     */
    override fun registerApiProfile(profile: Profile.Api) {
        if (!isFinished()) {
            if (apiLimited) {
                if (apis.size < apiLimit) {
                    apis.add(profile)
                }
            } else if (!isSubmitted()) {
                apis.add(profile)
            }
        }
    }

    /**
     * Follows the same rules as registerApiProfile, using images, imageLimited and imageLimit.
     */
    override fun registerImageProfile(profile: Profile.Image) {
        if (!isFinished()) {
            if (imageLimited) {
                if (images.size < imageLimit) {
                    images.add(profile)
                }
            } else if (!isSubmitted()) {
                images.add(profile)
            }
        }
    }

    /**
     * Each point is stamped with the current time from timeProvider, and this method is public, so
     * callers can add named points beyond the mark methods.
     */
    fun addTimePoint(name: TimePoint.Name) {
        timeline.addPoint(TimePoint(name, timeProvider.time))
    }

    /**
     * Submitted and finished state is read from the timeline's points rather than kept in separate
     * flags.
     */
    private fun isSubmitted(): Boolean {
        return TimePoint.Name.SUBMIT in timeline.points
    }

    private fun isFinished(): Boolean {
        return TimePoint.Name.FINISH in timeline.points
    }

    /**
     * Only the first registered image is checked. For example, [A with no range and not loaded, B
     * loaded] counts as not ready, while an empty list counts as ready.
     */
    private fun isImageProfileReady(): Boolean {
        return images.size == 0 || images.first()
            .range != null || images.first().isLoaded
    }
}
