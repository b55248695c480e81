/*
 * Holds one logged request together with its retry count and type, and can be stored either as a
 * Java Serializable or through a Parcel. The Parcel constructor must read the fields in exactly
 * the order writeToParcel writes them.
 */
package com.telvilia.mobile.domain.advertising.logger.store

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class UEStoreItem(
    val url: String,
    val eventId: String,
    val attemptTimes: Int,
    val type: Int,
    val payload: String? = null,
    val timeStamp: Long? = 0,
    val ext: String? = null,
) : Serializable, Parcelable {

    /**
     * Adds up the text lengths of all fields. For example, url "ab", eventId "e1", attemptTimes 3,
     * type 0, timeStamp 0 and a null payload and ext give 2+2+1+1+1 = 7.
     */
    val size: Int
        get() {
            var size = 0
            size += url.length
            size += eventId.length
            size += attemptTimes.toString().length
            size += type.toString().length
            size += payload?.length ?: 0
            size += timeStamp?.toString()?.length ?: 0
            size += ext?.length ?: 0
            return size
        }

    /**
     * Stores compare item.type with these ordinals (UE 0, Enriched 1), so reordering the entries
     * changes which store an item goes to.
     */
    enum class Type {
        UE,
        Enriched,
    }

    /**
     * A null url or eventId comes back as an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(eventId)
        parcel.writeInt(attemptTimes)
        parcel.writeInt(type)
        parcel.writeString(payload)
        // writeValue keeps a null timeStamp distinct from a number, and the constructor reads it
        // back with readValue.
        parcel.writeValue(timeStamp)
        parcel.writeString(ext)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UEStoreItem> {
        override fun createFromParcel(parcel: Parcel): UEStoreItem {
            return UEStoreItem(parcel)
        }

        override fun newArray(size: Int): Array<UEStoreItem?> {
            return arrayOfNulls(size)
        }
    }

}
