package com.telvilia.mobile.domain.livestream.video.log

import java.util.LinkedList

/**
 * Represents the data structure for a single playback session.
 */
class PlayerSession internal constructor(
    private val sessionId: String,
    createdAt: Long) {
    /**
     * Session creation time (millis). 0 means the session wasn't started.
     */
    val createdAt: Long
    // Playback tracking data (fields tracked within the session)
    private var errorCode = 0
    private var recordedBufferCount = 0
    private var bufferTotalTime = 0L
    private var bufferStartTime = 0L
    private var endTime: Long = 0
    private var startTime = 0L
    private var pauseStartTime = 0L // start time of the current pause
    private var pauseCount = 0
    private var playedTime = 0L // accumulated time (millis)
    private var position = 0L

    // Event history (max 20 kept by the holder)
    private val events: MutableList<PlayerEvent> = LinkedList()

    init {
        this.createdAt = createdAt
    }

    /**
     * Removes all event history.
     */
    fun clearEvents() {
        events.clear()
    }

    /**
     * Returns the current accumulated buffer count.
     */
    val bufferCount: Int
        get() = if (bufferStartTime > 0 && startTime > 0) {
            recordedBufferCount + 1 // count the in-progress buffer
        } else {
            recordedBufferCount
        }

    /**
     * Returns the current accumulated buffer time in millis.
     */
    fun getBufferTime(): Long {
        // An open buffer adds its elapsed time only once playback has started; before that the
        // stored total is returned.
        return if (bufferStartTime > 0 && startTime > 0) {
            bufferTotalTime + (System.currentTimeMillis() - bufferStartTime)
        } else {
            bufferTotalTime
        }
    }

    /**
     * Returns the error code.
     */
    fun getErrorCode(): Int {
        return errorCode
    }

    /**
     * Ends buffering and accumulates the buffer duration.
     * Updates the buffer count and time only if playback had started and not ended yet.
     * @return whether the buffer was recorded
     */
    fun recordBufferEnd(): Boolean {
        var recorded = false
        if (bufferStartTime > 0) {
            // accumulate this buffer if a session has started and hasn't ended yet
            if (startTime > 0 && 0L == endTime) {
                // record only when buffer duration is more than 200ms
                val bufferDuration = System.currentTimeMillis() - bufferStartTime
                // A buffer of exactly 200 ms is not counted, but one of 201 ms is.
                if (bufferDuration > MIN_BUFFER_DURATION_MS) {
                    recordedBufferCount++
                    bufferTotalTime += bufferDuration
                    recorded = true
                }
            }
            // The open buffer is closed even when it is not recorded, so a second end without a
            // new begin does nothing.
            bufferStartTime = 0L
        }
        return recorded
    }

    /**
     * Returns the event history list.
     */
    fun getEvents(): List<PlayerEvent> {
        // The live list is returned, and the holder relies on it being a Deque to append events
        // and trim them in place.
        return events
    }

    /**
     * Returns the current accumulated playback time in millis.
     */
    fun getPlayTime(): Long {
        return if (pauseStartTime > 0) {
            // While a pause is open, its elapsed time is included in the returned value.
            playedTime + (System.currentTimeMillis() - pauseStartTime)
        } else {
            playedTime
        }
    }

    /**
     * Returns the session start time millis.
     */
    fun getStartTime(): Long {
        return startTime
    }

    /**
     * Returns the session end time millis.
     */
    fun getEndTime(): Long {
        return endTime
    }

    /**
     * Returns the session ID.
     */
    fun getSessionId(): String {
        return sessionId
    }

    /**
     * Returns the current playback position in millis.
     */
    fun getPosition(): Long {
        return position
    }

    /**
     * Returns the actual watch time in millis.
     * Calculated by subtracting playback time from total elapsed time between session start and end.
     * If endTime is 0 (not ended), uses current time as end time.
     */
    fun getWatchTime(): Long {
        if (startTime == 0L) {
            return 0L
        }
        val endTime1 = if (this.endTime == 0L) {
            System.currentTimeMillis() // if session hasn't ended, use current time as end time
        } else {
            this.endTime
        }
        val playTime = getPlayTime()
        // If the session starts at 1000, ends at 11000 and has a play time of 4000, the result is
        // 6000.
        return endTime1 - startTime - playTime
    }

    fun beginBuffering() {
        // Calling this again before the buffer ends restarts the timer, so the earlier interval is
        // lost.
        bufferStartTime = System.currentTimeMillis()
    }

    /**
     * Records the pause start time.
     */
    fun startPause() {
        pauseStartTime = System.currentTimeMillis()
        // Every call counts a pause, even when a pause is already open, and the earlier pause
        // start is overwritten.
        pauseCount++

    }

    /**
     * Accumulates the time since the pause start.
     * @return always false
     */
    fun accumulatePlayTime(): Boolean {
        if (pauseStartTime > 0) {
            val pausedDuration = System.currentTimeMillis() - pauseStartTime
            // If the clock moved backwards nothing is added, but the pause is still closed.
            if (pausedDuration > 0) {
                playedTime += pausedDuration
            }
            pauseStartTime = 0
        }
        return false
    }

    /**
     * Sets the error code.
     */
    fun setErrorCode(code: Int) {
        errorCode = code
    }

    /**
     * Sets the start time.
     */
    fun setStartTime(time: Long) {
        startTime = time
    }

    /**
     * Sets the end time.
     */
    fun setEndTime(time: Long) {
        endTime = time
    }

    /**
     * Sets the playback position.
     */
    fun setPosition(pos: Long) {
        position = pos
    }

    companion object {
        /** Buffers not longer than this (millis) are ignored. */
        private const val MIN_BUFFER_DURATION_MS = 200L
    }
}
