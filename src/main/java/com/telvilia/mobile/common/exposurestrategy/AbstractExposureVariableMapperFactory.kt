/*
 * Builds variable mappers that let conditions read exposure counters and elapsed times by operand
 * name. The create method captures the current time and the exposure in a closure. Each operand
 * lookup resolves one name through resolveOperand, yielding a Figure or Error.
 */
package com.telvilia.mobile.common.exposurestrategy

internal abstract class AbstractExposureVariableMapperFactory : ExposureVariableMapperFactory {

    /**
     * Read only by create, once per mapper.
     */
    protected abstract val currentEpochSeconds: Long

    /**
     * Count operands become Long figures. SECONDS_FROM_ operands subtract the stored epoch seconds
     * from the captured time. For example, a time of 1000 with lastVisitEpochSeconds 400 gives
     * SECONDS_FROM_LAST_VISIT 600. Names must match exactly, so "visits" falls to the else branch
     * and yields Error.
     */
    private fun resolveOperand(epochSeconds: Long, exposure: Exposure, name: String) = runCatching {
        // Any exception thrown while resolving is caught by runCatching and also turned into Error
        // through getOrDefault.
        when (name) {
            "APP_LIVES_WITH_EXPOSURE" -> Figure(figure = exposure.appLivesWithExposure.toLong())
            "DAYS_WITH_EXPOSURE" -> Figure(figure = exposure.daysWithExposure.toLong())
            "DAYS_WITH_VISIT" -> Figure(figure = exposure.daysWithVisit.toLong())
            "DISMISSALS" -> Figure(figure = exposure.dismissals.toLong())
            "DISMISSALS_DURING_APP_LIFE" -> Figure(figure = exposure.dismissalsDuringAppLife.toLong())
            "DISMISSALS_DURING_DAY" -> Figure(figure = exposure.dismissalsDuringDay.toLong())
            "DISMISSALS_DURING_SESSION" -> Figure(figure = exposure.dismissalsDuringSession.toLong())
            "IMPRESSIONS" -> Figure(figure = exposure.impressions.toLong())
            "IMPRESSIONS_DURING_APP_LIFE" -> Figure(figure = exposure.impressionsDuringAppLife.toLong())
            "IMPRESSIONS_DURING_DAY" -> Figure(figure = exposure.impressionsDuringDay.toLong())
            "IMPRESSIONS_DURING_SESSION" -> Figure(figure = exposure.impressionsDuringSession.toLong())
            "SECONDS_FROM_FIRST_DISMISSAL" -> Figure(figure = epochSeconds - exposure.firstDismissalEpochSeconds)
            "SECONDS_FROM_FIRST_EXPOSURE" -> Figure(figure = epochSeconds - exposure.firstExposureEpochSeconds)
            "SECONDS_FROM_FIRST_IMPRESSION" -> Figure(figure = epochSeconds - exposure.firstImpressionEpochSeconds)
            "SECONDS_FROM_FIRST_VISIT" -> Figure(figure = epochSeconds - exposure.firstVisitEpochSeconds)
            "SECONDS_FROM_LAST_DISMISSAL" -> Figure(figure = epochSeconds - exposure.lastDismissalEpochSeconds)
            "SECONDS_FROM_LAST_EXPOSURE" -> Figure(figure = epochSeconds - exposure.lastExposureEpochSeconds)
            "SECONDS_FROM_LAST_IMPRESSION" -> Figure(figure = epochSeconds - exposure.lastImpressionEpochSeconds)
            "SECONDS_FROM_LAST_VISIT" -> Figure(figure = epochSeconds - exposure.lastVisitEpochSeconds)
            "SESSIONS_WITH_EXPOSURE" -> Figure(figure = exposure.sessionsWithExposure.toLong())
            "VISITS" -> Figure(figure = exposure.visits.toLong())
            "VISITS_DURING_APP_LIFE" -> Figure(figure = exposure.visitsDuringAppLife.toLong())
            "VISITS_DURING_DAY" -> Figure(figure = exposure.visitsDuringDay.toLong())
            "VISITS_DURING_SESSION" -> Figure(figure = exposure.visitsDuringSession.toLong())
            else -> Error
        }
    }.getOrDefault(Error)

    override fun create(exposure: Exposure): VariableMapper {
        // The current time is read once, when the mapper is created
        val epochSeconds = currentEpochSeconds
        // Because time is captured outside the lambda, every SECONDS_FROM_ operand read through
        // one mapper measures from the same instant, however long a condition takes to evaluate.
        return VariableMapper { operandName: String ->
            resolveOperand(
                epochSeconds = epochSeconds,
                exposure = exposure,
                name = operandName
            )
        }
    }
}
