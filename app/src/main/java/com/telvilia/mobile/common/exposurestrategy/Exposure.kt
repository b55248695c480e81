package com.telvilia.mobile.common.exposurestrategy

import com.telvilia.mobile.foundation.dto.VO

/**
 * A value object to hold exposure state. It also provides adjusted copies of itself when operations such as a visit
 * happen.
 *
 * @param appLivesWithExposure The number of unique appLives during which an exposure occurred.
 * @param sessionsWithExposure The number of unique sessions during which an exposure occurred.
 * @param daysWithExposure The number of unique days during which an exposure occurred.
 * @param daysWithVisit The number of unique days during which a visit occurred.
 */
data class Exposure(
  val lastExposureEpochSeconds: Long = 0L,
  val lastImpressionEpochSeconds: Long = 0L,
  val lastVisitEpochSeconds: Long = 0L,
  val lastDismissalEpochSeconds: Long = 0L,
  val firstExposureEpochSeconds: Long = 0L,
  val firstImpressionEpochSeconds: Long = 0L,
  val firstVisitEpochSeconds: Long = 0L,
  val firstDismissalEpochSeconds: Long = 0L,
  val dayStartingEpochSeconds: Long = 0L,
  val lastAppLifeId: String? = null,
  val lastSessionId: String? = null,
  val appLivesWithExposure: Long = 0L,
  val sessionsWithExposure: Long = 0L,
  val daysWithExposure: Long = 0L,
  val impressions: Long = 0L,
  val impressionsDuringAppLife: Long = 0L,
  val impressionsDuringSession: Long = 0L,
  val impressionsDuringDay: Long = 0L,
  val visits: Long = 0L,
  val visitsDuringAppLife: Long = 0L,
  val visitsDuringSession: Long = 0L,
  val visitsDuringDay: Long = 0L,
  val daysWithVisit: Long = 0L,
  val dismissals: Long = 0L,
  val dismissalsDuringAppLife: Long = 0L,
  val dismissalsDuringSession: Long = 0L,
  val dismissalsDuringDay: Long = 0L
) : VO {

  /**
   * A class to indicate a period and parameters for a desired Exposure incrementation operation.
   *
   * @param epochSeconds The Unix timestamp indicating the moment when the probable exposure occurred.
   * @param appLifeId To be compared with the last appLifeId passed in. If different, it is regarded as implicit confirmation of a new
   * exposed appLife.
   * @param sessionId To be compared with the last sessionId passed in. If different, it is regarded as implicit confirmation of a new
   * exposed session.
   * @param shouldApplyLastExposureEpochSeconds Whether the epochSeconds should be applied to the `lastExposureEpochSeconds` in
   * [Exposure].
   */
  class Period(
    val epochSeconds: Long,
    val appLifeId: String,
    val sessionId: String,
    val shouldApplyLastExposureEpochSeconds: Boolean
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Period) return false

      if (epochSeconds != other.epochSeconds) return false
      if (appLifeId != other.appLifeId) return false
      if (sessionId != other.sessionId) return false
      if (shouldApplyLastExposureEpochSeconds != other.shouldApplyLastExposureEpochSeconds) return false

      return true
    }

    /**
     * This uses the same fields as equals, so equal Periods hash alike. Changing one method
     * requires changing the other.
     */
    override fun hashCode(): Int {
      var result = epochSeconds.hashCode()
      result = 31 * result + appLifeId.hashCode()
      result = 31 * result + sessionId.hashCode()
      result = 31 * result + shouldApplyLastExposureEpochSeconds.hashCode()
      return result
    }

    override fun toString(): String {
      return "Period(epochSeconds=$epochSeconds, appLifeId=$appLifeId, sessionId=$sessionId, " +
        "shouldApplyLastExposureEpochSecondsForAllOperations=$shouldApplyLastExposureEpochSeconds)"
    }
  }

  /**
   * An interface that mimics the incrementing functions in [Exposure].
   */
  interface Incrementer {

    fun incrementVisit(exposure: Exposure): Exposure
    fun incrementImpression(exposure: Exposure): Exposure
    fun incrementDismissal(exposure: Exposure): Exposure
    fun incrementDaysWithVisit(exposure: Exposure): Exposure
  }

  /**
   * Sets [firstDismissalEpochSeconds] if it has not been set yet.
   */
  private fun updateFirstDismissalEpochSeconds(period: Period): Exposure {
    // 0 means "not set", so an event at epoch second 0 would be overwritten by the next one. The
    // same holds for the other first* timestamps.
    return if (firstDismissalEpochSeconds == 0L) {
      copy(firstDismissalEpochSeconds = period.epochSeconds)
    } else {
      // Returning this instead of a copy avoids allocating when nothing changes.
      this
    }
  }

  /**
   * Sets [firstExposureEpochSeconds] if it has not been set yet.
   */
  private fun updateFirstExposureEpochSeconds(period: Period): Exposure {
    return if (firstExposureEpochSeconds == 0L) {
      copy(firstExposureEpochSeconds = period.epochSeconds)
    } else {
      this
    }
  }

  /**
   * Sets [firstImpressionEpochSeconds] if it has not been set yet.
   */
  private fun updateFirstImpressionEpochSeconds(period: Period): Exposure {
    return if (firstImpressionEpochSeconds == 0L) {
      copy(firstImpressionEpochSeconds = period.epochSeconds)
    } else {
      this
    }
  }

  /**
   * Sets [firstVisitEpochSeconds] if it has not been set yet.
   */
  private fun updateFirstVisitEpochSeconds(period: Period): Exposure {
    return if (firstVisitEpochSeconds == 0L) {
      copy(firstVisitEpochSeconds = period.epochSeconds)
    } else {
      this
    }
  }

  /**
   * Updates [lastExposureEpochSeconds] if specified.
   */
  private fun updateLastExposureEpochSeconds(period: Period): Exposure {
    return if (period.shouldApplyLastExposureEpochSeconds) {
      copy(lastExposureEpochSeconds = period.epochSeconds)
    } else {
      this
    }
  }

  /**
   * Resets all appLife-specific values besides [appLivesWithExposure] if the new appLifeId does not match the last appLifeId passed in, then
   * updates [appLivesWithExposure] to account for the new appLife as an exposed instance.
   */
  private fun updateOnAppLifeIdChange(period: Period): Exposure {
    // lastAppLifeId starts as null and appLifeId is non-null, so the first event always counts as
    // a new appLife.
    return if (period.appLifeId != lastAppLifeId) {
      copy(
        lastAppLifeId = period.appLifeId,
        appLivesWithExposure = appLivesWithExposure + 1,
        impressionsDuringAppLife = 0,
        visitsDuringAppLife = 0,
        dismissalsDuringAppLife = 0
      )
    } else {
      this
    }
  }

  /**
   * Resets all day-specific values besides [daysWithExposure] if at least a day (86400 seconds) has passed since
   * [dayStartingEpochSeconds], then updates [daysWithExposure] to account for the new day as an exposed instance.
   */
  private fun updateOnDayChange(period: Period): Exposure {
    // Days are rolling 86400-second windows that begin at the first event after the previous
    // window, not calendar days. For example, with dayStartingEpochSeconds = 1000, an event at
    // 87399 stays in the same day, while one at 87400 starts a new day at 87400. Because the
    // default start is 0, any real first timestamp opens a day.
    return if (period.epochSeconds - dayStartingEpochSeconds >= 86400L) {
      copy(
        dayStartingEpochSeconds = period.epochSeconds,
        daysWithExposure = daysWithExposure + 1,
        impressionsDuringDay = 0,
        visitsDuringDay = 0,
        dismissalsDuringDay = 0
      )
    } else {
      this
    }
  }

  /**
   * Resets all session-specific values besides [sessionsWithExposure] if the new sessionId does not match the last sessionId passed in,
   * then updates [sessionsWithExposure] to account for the new session as an exposed instance.
   */
  private fun updateOnSessionIdChange(period: Period): Exposure {
    // lastSessionId starts as null, so the first event always counts as a new session. Any
    // differing id counts as new, even one seen before.
    return if (period.sessionId != lastSessionId) {
      copy(
        lastSessionId = period.sessionId,
        sessionsWithExposure = sessionsWithExposure + 1,
        impressionsDuringSession = 0,
        visitsDuringSession = 0,
        dismissalsDuringSession = 0
      )
    } else {
      this
    }
  }

  /**
   * Returns an adjusted Exposure that accounts for a visit having occurred on a new day.
   */
  fun daysWithVisitIncremented(period: Period): Exposure {
    // This shares dayStartingEpochSeconds with updateOnDayChange. A visit that opens a window here
    // means a later impression inside that window neither counts a new exposure day nor resets the
    // day counters. visitsDuringDay is not reset here; only updateOnDayChange clears it.
    return if (period.epochSeconds - dayStartingEpochSeconds >= 86400L) {
      copy(
        dayStartingEpochSeconds = period.epochSeconds,
        daysWithVisit = daysWithVisit + 1
      )
    } else {
      this
    }
  }

  /**
   * Returns an adjusted Exposure that accounts for a potential dismissal having occurred. Adjustments include dismissal-specific values, and
   * those for session and appLife.
   */
  fun dismissalIncremented(period: Period): Exposure {
    // There is no day check here, so dismissalsDuringDay keeps growing until an impression rolls
    // the day over.
    val adjusted = this
      .updateOnAppLifeIdChange(period)
      .updateOnSessionIdChange(period)
      .updateLastExposureEpochSeconds(period)
      .updateFirstExposureEpochSeconds(period)
      .updateFirstDismissalEpochSeconds(period)

    return adjusted.copy(
      lastDismissalEpochSeconds = period.epochSeconds,
      dismissals = adjusted.dismissals + 1,
      dismissalsDuringAppLife = adjusted.dismissalsDuringAppLife + 1,
      dismissalsDuringSession = adjusted.dismissalsDuringSession + 1,
      dismissalsDuringDay = adjusted.dismissalsDuringDay + 1
    )
  }

  /**
   * Returns an adjusted Exposure that accounts for a potential impression having occurred. Adjustments include impression-specific values, and
   * those for day, session, and appLife.
   */
  fun impressionIncremented(period: Period): Exposure {
    val adjusted = this
      .updateOnAppLifeIdChange(period)
      .updateOnSessionIdChange(period)
      .updateOnDayChange(period)
      .updateLastExposureEpochSeconds(period)
      .updateFirstExposureEpochSeconds(period)
      .updateFirstImpressionEpochSeconds(period)
    // An impression always leaves lastExposureEpochSeconds at period.epochSeconds. With the flag
    // set, the value already applied by updateLastExposureEpochSeconds is kept; without it, the
    // timestamp is written here instead.
    return adjusted.copy(
      lastExposureEpochSeconds = if (period.shouldApplyLastExposureEpochSeconds) {
        adjusted.lastExposureEpochSeconds
      } else {
        period.epochSeconds
      },
      lastImpressionEpochSeconds = period.epochSeconds,
      impressions = adjusted.impressions + 1,
      impressionsDuringAppLife = adjusted.impressionsDuringAppLife + 1,
      impressionsDuringSession = adjusted.impressionsDuringSession + 1,
      impressionsDuringDay = adjusted.impressionsDuringDay + 1
    )
  }

  /**
   * Returns an adjusted Exposure that accounts for a visit having occurred. Adjustments include visit-specific values, and those for days
   * with visit, session, and appLife.
   */
  fun visitIncremented(period: Period): Exposure {
    // The appLife and session checks run before the increments below. A new appLife or session
    // therefore zeroes its counters first and ends at 1, not at the previous count plus 1.
    val adjusted = this
      .updateOnAppLifeIdChange(period)
      .updateOnSessionIdChange(period)
      .daysWithVisitIncremented(period)
      .updateLastExposureEpochSeconds(period)
      .updateFirstExposureEpochSeconds(period)
      .updateFirstVisitEpochSeconds(period)
    return adjusted.copy(
      lastVisitEpochSeconds = period.epochSeconds,
      visits = adjusted.visits + 1,
      visitsDuringAppLife = adjusted.visitsDuringAppLife + 1,
      visitsDuringSession = adjusted.visitsDuringSession + 1,
      visitsDuringDay = adjusted.visitsDuringDay + 1
    )
  }
}
