/*
 * Describes one playable video: an id, playback options and an untyped payload, with resolvedId
 * preferring a FeedVideo payload's liveRoomBatchId over sourceId. Parceling writes nine fields in
 * a fixed order, and the parcel constructor reads them back in that same order. The payload is not
 * written, so a restored copy has a null payload and its resolvedId falls back to sourceId.
 */
package com.telvilia.mobile.domain.livestream.shortvideo.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.telvilia.mobile.domain.livestream.player.model.FeedVideo

open class VideoSource() : Parcelable {
    /**
     * For example, a FeedVideo payload with liveRoomBatchId 42 gives "42"; any other or null
     * payload gives sourceId, which is "" by default.
     */
    val resolvedId: String
        get() = payload.let {
            if (it is FeedVideo) return@let it.liveRoomBatchId.toString()
            sourceId
        }

    /**
     * Yields the same value as resolvedId, written as a safe-call chain.
     */
    val batchIdText get() = (payload as? FeedVideo)?.let { it.liveRoomBatchId.toString() } ?: sourceId

    var sourceId: String = ""
    var priority: Int = 2
    var retryCount: Int = 4
    var title: String? = null
    var url: String? = null
    var autoPlay: Boolean = true
    var muted: Boolean = false
    var looping: Boolean = false
    var timestamp: Long = 0L
    var payload: Any? = null

    constructor(parcel: Parcel) : this() {
        // A null string is stored as ""; every read here must follow writeToParcel's order
        // exactly.
        sourceId = parcel.readString() ?: ""
        priority = parcel.readInt()
        retryCount = parcel.readInt()
        title = parcel.readString()
        url = parcel.readString()
        // Booleans travel as ints: 1 reads as true, anything else as false.
        autoPlay = parcel.readInt() == 1
        muted = parcel.readInt() == 1
        looping = parcel.readInt() == 1
        timestamp = parcel.readLong()
    }

    companion object CREATOR : Parcelable.Creator<VideoSource> {
        /**
         * One shared instance whose fields are mutable vars, so a change to it is seen by every
         * user.
         */
        val emptySource = VideoSource()

        override fun createFromParcel(parcel: Parcel): VideoSource {
            return VideoSource(parcel)
        }

        override fun newArray(size: Int): Array<VideoSource?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sourceId)
        parcel.writeInt(priority)
        parcel.writeInt(retryCount)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeInt(if (autoPlay) 1 else 0)
        parcel.writeInt(if (muted) 1 else 0)
        parcel.writeInt(if (looping) 1 else 0)
        parcel.writeLong(timestamp)
    }

    override fun describeContents(): Int {
        // 0 means no special objects such as file descriptors are written.
        return 0
    }
}
