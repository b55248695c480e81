/*
 * Carries one cart item's ids, quantity and per-person purchase limit, plus a relation key and
 * group, so it can pass between Android components as a Parcelable. The parcel constructor and
 * writeToParcel must handle the same fields in the same order, because a Parcel stores values by
 * position and not by name.
 */
package com.telvilia.mobile.domain.cart.common.interstitial

import android.os.Parcel
import android.os.Parcelable

import com.telvilia.mobile.foundation.dto.VO

data class CartInterstitialItemVO @JvmOverloads constructor(
    val cartItemId: Long? = null,
    val quantity: Long? = null,
    val maximumBuyForPerson: Int? = null,

    val vendorItemId: Long? = null,
    val itemId: Long? = null,
    val productId: Long? = null,

    val relationKey: String? = null,
    val group: String? = null
) : VO, Parcelable {
    /**
     * readValue followed by as? yields null for a null or mistyped slot, so an absent id stays
     * null instead of throwing.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readString(),
            parcel.readString())

    /**
     * writeValue, unlike writeLong or writeInt, also records nulls, so the nullable numeric fields
     * survive the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(cartItemId)
        parcel.writeValue(quantity)
        parcel.writeValue(maximumBuyForPerson)
        parcel.writeValue(vendorItemId)
        parcel.writeValue(itemId)
        parcel.writeValue(productId)
        parcel.writeString(relationKey)
        parcel.writeString(group)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartInterstitialItemVO> {
        override fun createFromParcel(parcel: Parcel): CartInterstitialItemVO {
            return CartInterstitialItemVO(parcel)
        }

        override fun newArray(size: Int): Array<CartInterstitialItemVO?> {
            return arrayOfNulls(size)
        }
    }
}
