/*
 * Carries a cart nudge's title text, a scroll target index, and impression and click logging. It
 * implements Parcelable by hand, writing each field to a Parcel and reading it back in the same
 * order.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto

import android.os.Parcel
import android.os.Parcelable

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class CartNudge(val title: List<TextAttributeVO>?,
        val scrolltoIndex: Int,
        val nudgeImpressionLogging: LoggingVO?,
        val nudgeClick: LoggingVO?): VO, Parcelable {

    /**
     * Fields are read in the order writeToParcel writes them: title, index, impression logging,
     * click logging. Changing one order without the other misaligns the values.
     */
    constructor(parcel: Parcel) : this(parcel.readSerializable() as? List<TextAttributeVO>,
            parcel.readInt(),
            parcel.readSerializable() as? LoggingVO,
            parcel.readSerializable() as? LoggingVO)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A title list that is not an ArrayList is written as null, so it reads back as null.
        parcel.writeSerializable(title as? ArrayList<TextAttributeVO>)
        parcel.writeInt(scrolltoIndex)
        parcel.writeSerializable(nudgeImpressionLogging)
        parcel.writeSerializable(nudgeClick)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartNudge> {
        override fun createFromParcel(parcel: Parcel): CartNudge {
            return CartNudge(parcel)
        }

        override fun newArray(size: Int): Array<CartNudge?> {
            return arrayOfNulls(size)
        }
    }
}
