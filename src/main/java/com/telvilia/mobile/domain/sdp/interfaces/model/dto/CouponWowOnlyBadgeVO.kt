/*
 * Holds a badge image and label text and makes them Parcelable so the value can travel through a
 * Parcel. writeToParcel writes the badge, then the label list; the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import android.os.Parcel
import android.os.Parcelable
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * 로켓와우 쿠폰 뱃지 정보
 */
data class CouponWowOnlyBadgeVO(
        var badge: ImageVO?,
        var label: List<TextAttributeVO>?
) : Parcelable, VO {
    /**
     * Reads must follow the write order in writeToParcel; a label written as null comes back as an
     * empty list.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(ImageVO::class.java.classLoader),
            ArrayList<TextAttributeVO>().apply { parcel.readList(this, TextAttributeVO::class.java.classLoader)}
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(badge, 0)
        parcel.writeList(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable framework looks up this object by the name CREATOR to rebuild instances.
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
