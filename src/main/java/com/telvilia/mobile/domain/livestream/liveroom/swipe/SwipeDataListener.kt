package com.telvilia.mobile.domain.livestream.liveroom.swipe

/**
 * Listener interface for observing swipe data changes and fetch status updates.
 *
 * Fetch type constants: TYPE_PREVIOUS, TYPE_NEXT and TYPE_ALL.
 * Fetch status constants: FETCH_STATUS_NONE, FETCH_STATUS_START, FETCH_STATUS_SUCCESS and FETCH_STATUS_FAILURE.
 */
interface SwipeDataListener {
    /**
     * Called when the data at the specified index has been swiped to.
     *
     * @param swipeType The swipe type (e.g., TYPE_ALL)
     * @param index The current index of the data after swipe
     * @param beforeIndex The index before the swipe
     */
    fun onSwiped(swipeType: Int, index: Int, beforeIndex: Int)
    /**
     * Called when the fetch status for next, previous data is changed.
     */
    fun onFetchStatusChanged(fetchType: Int, fetchStatus: Int)
    /**
     * The TYPE_* values are separate bits (1, 2, 4) and so are the statuses START=1, FAILURE=2 and
     * SUCCESS=4, with NONE=0. Values can be ORed.
     */
    companion object {
        /** Fetching previous page. */
        const val TYPE_PREVIOUS = 1
        /** Fetching next page. */
        const val TYPE_NEXT = 1 shl 1
        /** Fetching all pages. */
        const val TYPE_ALL = TYPE_NEXT shl 1
        /** Initial state, no fetch in progress. */
        const val FETCH_STATUS_NONE = 0
        /** Fetch operation has started. */
        const val FETCH_STATUS_START = 1
        /** Fetch operation failed with error. */
        const val FETCH_STATUS_FAILURE = FETCH_STATUS_START shl 1
        /** Fetch operation completed successfully. */
        const val FETCH_STATUS_SUCCESS = FETCH_STATUS_FAILURE shl 1
        // Any value that is not a single known status, including combined bits, is named "none".
        fun fetchStatusName(status: Int): String {
            return when (status) {
                FETCH_STATUS_SUCCESS -> "success"
                FETCH_STATUS_FAILURE -> "failure"
                FETCH_STATUS_START -> "start"
                else -> "none"
            }
        }

        // Combined masks, e.g. TYPE_NEXT or TYPE_PREVIOUS (3), are named "none".
        fun swipeTypeName(type: Int): String {
            return when (type) {
                TYPE_ALL -> "all"
                TYPE_NEXT -> "next"
                TYPE_PREVIOUS -> "previous"
                else -> "none"
            }
        }
    }
}
