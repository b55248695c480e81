/*
 * Carries one address result (coordinates, names, ids, distance, zip code and eligible areas);
 * @Parcelize makes it Parcelable so it can travel in Android Bundles.
 */
package com.telvilia.mobile.domain.address.common.dto

import android.os.Parcelable
import com.telvilia.mobile.foundation.dto.VO
import kotlinx.parcelize.Parcelize

/**
 * Each parameter has a default, so AddressItem() yields coordinates 0.0, 0.0, distance 0 and null
 * strings and areas.
 */
@Parcelize
data class AddressItem(
    override val longitude: Double = 0.0,
    override val latitude: Double = 0.0,
    override val placeName: String? = null,
    override val placeId: String? = null,
    override val addressName: String? = null,
    override val legacyAddressName: String? = null,
    override val distance: Int = 0,
    override val zipCode: String? = null,
    val eligibleAreas: List<String>? = null
) : IAddressItem, VO, Parcelable
