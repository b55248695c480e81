/*
 * Holds the add and remove reminder text lists and makes them Parcelable. Each list is written as
 * one Serializable value, and the lists are read back in the same order, add before remove.
 */
package com.telvilia.mobile.domain.cart.dto

import android.os.Parcel
import android.os.Parcelable

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class CartReminderMessageInfoVO(val addMessage: List<TextAttributeVO>?,
                                     val removeMessage: List<TextAttributeVO>?)
    : VO, Parcelable {

    /**
     * Reads the two values in the order writeToParcel wrote them. A value that is not a List
     * becomes null through the safe cast.
     */
    constructor(parcel: Parcel) : this(
            addMessage = parcel.readSerializable() as? List<TextAttributeVO>,
            removeMessage = parcel.readSerializable() as? List<TextAttributeVO>
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(addMessage as? ArrayList<TextAttributeVO>)
        parcel.writeSerializable(removeMessage as? ArrayList<TextAttributeVO>)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CartReminderMessageInfoVO> {
        override fun createFromParcel(parcel: Parcel) = CartReminderMessageInfoVO(parcel)
        override fun newArray(size: Int) = arrayOfNulls<CartReminderMessageInfoVO>(size)
    }

}
