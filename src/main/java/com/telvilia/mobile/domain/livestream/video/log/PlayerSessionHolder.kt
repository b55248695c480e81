package com.telvilia.mobile.domain.livestream.video.log

import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource
import java.util.Deque
import java.util.UUID
import kotlin.math.max

/**
 * Session data and state flags per video, managed in a 1:N relationship with [PlayerRecorder].
 */
class PlayerSessionHolder(
    video: VideoSource,
    index: Int) {
    /** Video shown in this session */
    private val video: VideoSource
    /** Array index of the video in the video list */
    private val index: Int
    // state flags
    private var sessionCount = 0
    private var sessionEnded = true
    private var maxPosition = 0L
    private var position = 0L
    /** Rendered status */
    var isRendered: Boolean = false
    /** Whether the video has started */
    var isStarted: Boolean = false
    /** Video ready status */
    var isReady: Boolean = false
    private var session: PlayerSession

    /**
     * Creates and initializes a new session holder for the given video.
     *
     * @param video Video object to manage in this session
     * @param index Array index of the video in the video list
     */
    init {
        this.video = video
        this.index = index
        // createdAt is 0 here, so onRenderStart and onPlaybackStart do nothing until a real
        // session replaces this one.
        session = PlayerSession(EMPTY_SESSION_ID, 0)
    }

    /**
     * Adds a player event.
     * Maintains the most recent events up to a maximum of 20 entries.
     *
     * @param event Player event to add
     */
    fun addEvent(event: PlayerEvent) {
        val list = session.getEvents()
        // If the list is not a Deque, the event is dropped; otherwise the 21st event pushes out
        // the oldest one.
        val deque: Deque<PlayerEvent>? = list as? Deque<PlayerEvent>
        if (deque != null) {
            deque.offer(event)
            if (deque.size > 20) {
                deque.poll()
            }
        }
    }

    /**
     * Creates a new holder for a different video in the same sequence.
     * The source session's sessionId is inherited.
     */
    fun forkFor(video: VideoSource, index: Int): PlayerSessionHolder {
        val holder = PlayerSessionHolder(video, index)
        // The fork counts as this holder's first session, and that session is left open.
        holder.sessionCount++
        holder.sessionEnded = false
        // The session id is carried over, but timing starts fresh at the moment of the fork.
        holder.session = PlayerSession(session.getSessionId(), System.currentTimeMillis())
        return holder
    }

    /**
     * Returns the current playback position.
     */
    fun getPosition(): Long {
        return position
    }

    /**
     * Returns the PlayerSession object for this video.
     */
    fun getSession(): PlayerSession {
        return session
    }

    /**
     * Returns the session count.
     */
    fun getSessionCount(): Int {
        return sessionCount
    }

    /**
     * Returns the video of this session holder.
     */
    fun getVideo(): VideoSource {
        return video
    }

    /**
     * Returns the video index.
     */
    fun getIndex(): Int {
        return index
    }

    /**
     * Marks the current session as ended.
     */
    fun markSessionEnded() {
        sessionEnded = true
    }

    /**
     * Records a playback exception.
     * Stores the error code in [PlayerSession].
     */
    fun setSessionError(code: Int) {
        session.setErrorCode(code)
    }

    /**
     * Ends the buffering state.
     *
     * @return true only if the buffer was recorded
     */
    fun endBuffering(): Boolean {
        return session.recordBufferEnd()
    }

    /**
     * Marks the start of buffering.
     */
    fun beginBuffering() {
        session.beginBuffering()
    }

    /**
     * Marks the pause start.
     */
    fun beginPause() {
        session.startPause()
    }

    /**
     * Updates the playback position.
     * Records the playback position in PlayerSession and sets video.timestamp
     * to the given duration when it is not known yet.
     *
     * @param pos Playback position (millis)
     * @param duration Actual player duration (millis, 0 if unknown)
     */
    fun updatePosition(pos: Long, duration: Long) {
        position = pos
        // maxPosition only grows, so seeking back lowers position but leaves maxPosition as it
        // was.
        maxPosition = max(maxPosition, pos)

        // set actual playback position in session
        session.setPosition(pos)

        // set to actual duration if video.timestamp is 0 or unknown
        if (video.timestamp <= 0 && duration > 0) {
            // This writes into the VideoSource object itself, so anything holding the same object
            // sees the new duration.
            video.timestamp = duration
        }
    }

    /**
     * Ends the pause state and accumulates its time.
     */
    fun pausePlayback(): Boolean {
        return session.accumulatePlayTime()
    }

    /**
     * Closes the current session and starts a new one.
     */
    fun startNewSession() {
        sessionCount++
        sessionEnded = false
        session = PlayerSession(UUID.randomUUID().toString(), System.currentTimeMillis())
    }

    /**
     * Sets session endTime if the session was created and hasn't ended yet,
     * and marks the session ended when it never started or has no position.
     */
    fun onRenderStart(): Boolean {
        var renderStarted = false
        // This runs once per session: the first call sets the end time, and later calls return
        // false.
        if (session.createdAt > 0 && 0L == session.getEndTime()) {
            session.setEndTime(System.currentTimeMillis())

            // ended without ever playing → mark session ended
            if (session.getStartTime() == 0L) {
                sessionEnded = true
            } else {
                // A started session whose position is 0 is also marked ended, and an ended flag is
                // never cleared here.
                sessionEnded = sessionEnded || session.getPosition() == 0L
                if (maxPosition == 0L) {
                    // Without a reported position, the value comes from the span: an end of 12000,
                    // a start of 2000 and a play time of 3000 give 7000.
                    maxPosition = session.getEndTime() - session.getStartTime() - session.getPlayTime()
                }
            }
            renderStarted = true
        }
        return renderStarted
    }

    /**
     * Called on playback start.
     * Sets session startTime.
     */
    fun onPlaybackStart(): Boolean {
        var startStarted = false
        // Only the first start of a real session is recorded, and later calls return false.
        if (0L == session.getStartTime() && session.createdAt > 0) {
            // A buffer left open before the start is closed first, and because startTime is still
            // 0 it is discarded rather than counted.
            session.recordBufferEnd()
            session.setStartTime(System.currentTimeMillis())
            startStarted = true
        }
        return startStarted
    }

    /**
     * Synchronizes the sessionId of this holder based on the source holder.
     * Copies the sessionId from the existing session holder and inherits it.
     * If this holder's session has already started (startTime > 0), the session count is increased.
     *
     * @return whether a new session was created
     */
    fun syncSessionFrom(srcHolder: PlayerSessionHolder): Boolean {
        val sessionCreated: Boolean
        val sessionId = srcHolder.session.getSessionId()
        if (session.getSessionId() != sessionId) {
            // The count rises only if the replaced session had started; a session that never
            // started is replaced without being counted.
            if (session.getStartTime() > 0) {
                sessionCount++
                sessionEnded = false
            }
            sessionCreated = true
            // The new session takes the source's id but its own creation time, and the old
            // session's events and timings are dropped.
            session = PlayerSession(sessionId, System.currentTimeMillis())
        } else {
            sessionCreated = false
        }
        return sessionCreated
    }

    companion object {
        /** Default session ID */
        val EMPTY_SESSION_ID: String = "empty"
    }
}
