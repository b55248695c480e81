/*
 * Tracks the current exit method and sets it to BACKGROUND or OTHER when the application state
 * changes.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.browsedurtion

class SearchExitMethodTrackerImpl : SearchExitMethodTracker {
    override var exitMethod: ExitMethod = ExitMethod.OTHER

    override fun resetExit() {
        exitMethod = ExitMethod.OTHER
    }

    /**
     * Only state 1 gives BACKGROUND; 0 and any other value give OTHER.
     */
    override fun onApplicationStateChange(state: Int) {
        when (state) {
            0 -> exitMethod = ExitMethod.OTHER

            1 -> exitMethod = ExitMethod.BACKGROUND

            else -> exitMethod = ExitMethod.OTHER
        }
    }
}
