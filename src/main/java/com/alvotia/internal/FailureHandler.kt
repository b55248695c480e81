package com.alvotia.internal

/** Ends a failed [SessionManager] report: the fetch is over and the waiting entry is released. */
internal class FailureHandler(
    val state: SessionManager,
    val callback: LogDispatcher?
) : (Any?) -> Unit {

    override fun invoke(error: Any?) {
        ConditionalRunner.runIfAllowed(state) {
            state.fetchInProgress = false
            callback?.post(SessionManager.endpointUrl)
        }
    }
}
