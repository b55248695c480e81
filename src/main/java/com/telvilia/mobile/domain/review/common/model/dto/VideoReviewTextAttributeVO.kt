/*
 * Mutable text styling fields that Android can carry through a Parcel; writeToParcel and the
 * Parcel constructor must use the same field order.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import android.os.Parcel
import android.os.Parcelable
import com.telvilia.mobile.foundation.dto.VO
import kotlin.jvm.JvmField

class VideoReviewTextAttributeVO : Parcelable, VO {

    var text: String? = null
    var color: String? = null
    var bold: Boolean = false
    var size: Int = 0
    var strikethrough: Boolean = false

    constructor()

    /**
     * Each boolean goes out as one byte, 1 or 0, in the order the Parcel constructor reads it
     * back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(color)
        dest.writeByte((if (bold) 1 else 0).toByte())
        dest.writeInt(size)
        dest.writeByte((if (strikethrough) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    protected constructor(parcel: Parcel?) {
        // A null parcel leaves the defaults: null strings, false flags and size 0.
        if (parcel == null) return
        this.text = parcel.readString()
        this.color = parcel.readString()
        // Any nonzero byte reads as true, so a written 1 gives bold = true.
        this.bold = parcel.readByte().toInt() != 0
        this.size = parcel.readInt()
        this.strikethrough = parcel.readByte().toInt() != 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoReviewTextAttributeVO> = object : Parcelable.Creator<VideoReviewTextAttributeVO> {
            override fun createFromParcel(inputParcel: Parcel): VideoReviewTextAttributeVO {
                return VideoReviewTextAttributeVO(inputParcel)
            }

            // Gives a null-filled array of the requested size for Parcelable arrays.
            override fun newArray(size: Int): Array<VideoReviewTextAttributeVO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
