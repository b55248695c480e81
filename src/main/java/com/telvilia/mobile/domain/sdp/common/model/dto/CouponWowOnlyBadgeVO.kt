/*
 * Holds a badge image and label text and makes them Parcelable by hand: writeToParcel writes the
 * badge and then the label list, and the Parcel constructor reads them back in that order.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import android.os.Parcel
import android.os.Parcelable

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class CouponWowOnlyBadgeVO(
    var badge: ImageVO?,
    var label: List<TextAttributeVO>?
) : Parcelable, VO {
    /**
     * A label list that reads back null becomes an empty list, and any element that is not a
     * TextAttributeVO is dropped.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ImageVO::class.java.classLoader),
        mutableListOf<TextAttributeVO>().also { list ->
            parcel.readArrayList(TextAttributeVO::class.java.classLoader)
                ?.filterIsInstance<TextAttributeVO>()
                ?.let { list.addAll(it) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(badge, 0)
        parcel.writeList(label)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes the static field Android looks up to rebuild instances
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CouponWowOnlyBadgeVO> {
        override fun createFromParcel(parcel: Parcel): CouponWowOnlyBadgeVO {
            return CouponWowOnlyBadgeVO(parcel)
        }

        override fun newArray(size: Int): Array<CouponWowOnlyBadgeVO?> {
            return arrayOfNulls(size)
        }
    }
}
