/*
 * Times each Looper message dispatch by installing a message-logging printer that stamps start and
 * end times from the time provider. Finished frames collect in a list in dispatch order, and
 * getFrames binary-searches it by start and end time to return a range. stopCondition is checked
 * when collection starts and on every logged line, and stopping drops any unfinished frame.
 */
package com.telvilia.mobile.foundation.util.performance

import android.os.Looper
import com.telvilia.mobile.foundation.util.net.RelativeTimeProvider
import com.telvilia.mobile.foundation.util.net.SystemRelativeTimeProvider

class FramesCollectorImpl(
        private val looper: Looper,
        private val systemTimeProvider: RelativeTimeProvider = SystemRelativeTimeProvider(),
        private val stopCondition: () -> Boolean
) : FramesCollector {
    private var pendingFrame: Frame? = null
    private val frames = arrayListOf<Frame>()

    // The looper logs a line starting with '>' when dispatch starts and '<' when it finishes.
    private fun handleMessage(message: String) {
        if (stopCondition.invoke()) {
            stopCollectFrames()
            return
        }
        if (message.isEmpty()) return
        
        if (message[0] == '>') {
            pendingFrame = Frame(
                    startTime = systemTimeProvider.getTime(),
                    message = message
            )
        } else if(message[0] == '<') {
            // A '<' with no pending frame, for example when collection began mid-dispatch, records
            // nothing.
            val frame = pendingFrame
            if (frame != null) {
                frame.endTime = systemTimeProvider.getTime()
                frames.add(frame)
            }
        }
    }

    // Exclusive end index: just past the frames that end at or before the given time.
    private fun findEndIndex(fromIndex: Int, time: Long): Int {
        // The search starts at fromIndex, so only frames from the start frame onward count; -i-1
        // turns a miss into its insertion point.
        val i = frames.binarySearch(fromIndex = fromIndex) { frame -> (frame.endTime - time).toInt() }
        return if (i >= 0)
            i + 1
        else
            -i - 1
    }

    // Index of the last frame that starts at or before the given time.
    private fun findStartIndex(time: Long): Int {
        val i = frames.binarySearch { frame -> (frame.startTime - time).toInt() }
        // A miss gives -(insertion)-1, so -i-2 is the frame just before it. For example, with
        // starts 10, 20, 30 and a time of 25, i is -3 and the result is 1. A time before the first
        // start gives -1, which the caller clamps to 0.
        return if (i < 0)
            -i - 2
        else
            i
    }

    override fun clear() {
        stopCollectFrames()
        frames.clear()
    }

    override fun getFrames(definedRange: Pair<Long, Long>?): List<Frame> {
        // Both paths return views of the internal list, not snapshots.
        if (definedRange == null) return frames
        val start = findStartIndex(definedRange.first)
                .coerceAtLeast(0)
        val end = findEndIndex(start, definedRange.second)
                .coerceAtMost(frames.size)

        return frames.subList(start, end)
    }

    override fun startCollectFrames() {
        if (!this.stopCondition.invoke()) {
            // Replaces any printer already set on this looper.
            looper.setMessageLogging { handleMessage(it) }
        }
    }

    override fun stopCollectFrames() {
        looper.setMessageLogging(null)
        pendingFrame = null
    }
}
