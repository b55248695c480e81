/*
 * Holds one cache entry (a type, sequence, key, value, timestamp, attempt count and two optional
 * extra strings) and lets it be passed inside a Parcel. writeToParcel and the Parcel constructor
 * must handle the fields in the same order, because a Parcel is read back by position. Equality
 * and hashing cover all eight fields, so two items match only when every field matches.
 */
package com.telvilia.mobile.ads.cachebox

import android.os.Parcel
import android.os.Parcelable

class CbCacheItem(
        val type: Int,
        val sequence: Int,
        val key: String,
        val value: String,
        val timestamp: Long,
        var attemptTimes: Int,
        val ext1: String?,
        val ext2: String?
) : Parcelable {
    /**
     * Named CREATOR as Android's Parcelable contract requires; it rebuilds items through the
     * Parcel constructor and also holds the FIELD_ name strings.
     */
    companion object CREATOR : Parcelable.Creator<CbCacheItem> {
        override fun createFromParcel(parcel: Parcel): CbCacheItem {
            return CbCacheItem(parcel)
        }

        override fun newArray(size: Int): Array<CbCacheItem?> {
            return arrayOfNulls(size)
        }

        const val FIELD_SEQUENCE = "sequence"
        const val FIELD_KEY = "key"
        const val FIELD_VALUE = "value"
        const val FIELD_TIMESTAMP = "timestamp"
        const val FIELD_ATTEMPT_TIMES = "attempt_times"
        const val FIELD_EXT1 = "ext1"
        const val FIELD_EXT2 = "ext2"
    }

    /**
     * Reads fields in writeToParcel's order. A null key or value becomes an empty string, a
     * missing or non-Long timestamp becomes 0, and ext1 and ext2 stay null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readValue(Long::class.java.classLoader) as? Long ?: 0,
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeInt(sequence)
        dest.writeString(key)
        dest.writeString(value)
        // timestamp goes through writeValue rather than writeLong, so the constructor must read it
        // back with readValue and a Long cast.
        dest.writeValue(timestamp)
        dest.writeInt(attemptTimes)
        dest.writeString(ext1)
        dest.writeString(ext2)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is CbCacheItem) {
            return false
        }

        if (type != other.type) {
            return false
        }

        if (sequence != other.sequence) {
            return false
        }

        if (key != other.key) {
            return false
        }

        if (value != other.value) {
            return false
        }

        if (timestamp != other.timestamp) {
            return false
        }

        if (attemptTimes != other.attemptTimes) {
            return false
        }

        if (ext1 != other.ext1) {
            return false
        }

        if (ext2 != other.ext2) {
            return false
        }

        return true
    }

    /**
     * Uses the multiply-by-31 scheme over the same fields that equals compares. For type=1 and
     * sequence=2, the first two steps give 1, then 1*31+2=33. Because attemptTimes is a var
     * included here, changing it changes the item's hash code.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = result * 31 + sequence.hashCode()
        result = result * 31 + key.hashCode()
        result = result * 31 + value.hashCode()
        result = result * 31 + timestamp.hashCode()
        result = result * 31 + attemptTimes.hashCode()

        result = result * 31 + (ext1?.hashCode() ?: 0)
        result = result * 31 + (ext2?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "CbCacheItem(" +
                "type=" + type +
                ", sequence=" + sequence +
                ", key=" + key +
                ", value=" + value +
                ", timestamp=" + timestamp +
                ", attemptTimes=" + attemptTimes +
                ", ext1=" + ext1 +
                ", ext2=" + ext2 +
                ")"
    }
}
