/*
 * Models one customer address as a parcelable value; its overridden coordinate, place, name,
 * distance and zip fields satisfy IAddressItem.
 */
package com.telvilia.mobile.domain.address.common.dto

import android.os.Parcelable
import com.telvilia.mobile.foundation.dto.VO
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so Address() builds an empty address with 0.0 coordinates and a
 * distance of 0.
 */
@Parcelize
data class Address(
    val customerAddressId: String = "",
    val defaultAddress: Boolean = false,
    val addressLevel: Int? = null,
    val deliveryLabels: List<String>? = null,
    val localizedAddressName: String? = null,
    override val longitude: Double = 0.0,
    override val latitude: Double = 0.0,
    override val placeName: String? = null,
    override val placeId: String? = null,
    override val addressName: String? = null,
    override val legacyAddressName: String? = null,
    override val distance: Int = 0,
    override val zipCode: String? = null
) : VO, IAddressItem, Parcelable
